/*
 * Uses the same index-to-item lookup as the key adapter, but the mapped value may be null.
 */
package com.solmero.search.parity.composables

import com.solmero.conversation.viewmodel.SendingAreaSubViewModel

/**
 * Maps a list index to the content type of the item at that index.
 */
class LocalMembersContentTypeLambda(
  private val keyOf: (SendingAreaSubViewModel.ParticipantWrapper) -> Any?,
  private val items: List<SendingAreaSubViewModel.ParticipantWrapper>
) : Function1<Int, Any?> {
  /**
   * An out-of-range index throws; a null returned by keyOf is passed through unchanged.
   */
  override fun invoke(index: Int): Any? = keyOf(items[index])
}
