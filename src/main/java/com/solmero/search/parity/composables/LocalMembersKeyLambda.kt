/*
 * Turns a per-participant key function into an index-based one by looking the index up in a fixed
 * list.
 */
package com.solmero.search.parity.composables

import com.solmero.conversation.viewmodel.SendingAreaSubViewModel

/**
 * Maps a list index to the key of the item at that index.
 */
class LocalMembersKeyLambda(
  private val keyOf: (SendingAreaSubViewModel.ParticipantWrapper) -> Any,
  private val items: List<SendingAreaSubViewModel.ParticipantWrapper>
) : Function1<Int, Any> {
  /**
   * An index outside items throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any = keyOf(items[index])
}
