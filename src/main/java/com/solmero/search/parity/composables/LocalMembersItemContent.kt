/*
 * Draws one list row per index, choosing by the wrapper's subtype. Headers become section dividers
 * titled from a string resource. Items become member rows that use the model's org id and user
 * status manager, and they carry the click and selection callbacks.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel

/**
 * Renders one row of the local members list: a section divider for headers,
 * a member row for participants.
 */
class LocalMembersItemContent(
  private val items: List<SendingAreaSubViewModel.ParticipantWrapper>,
  private val onItemClick: (String) -> Unit,
  private val model: SendingAreaSubViewModel,
  private val onSelection: (String, String, List<String>, Boolean) -> Unit
) {
  /**
   * The LazyItemScope parameter is not read in the body; only index decides which row is drawn.
   */
  @Composable
  operator fun invoke(
    LazyColumn: LazyItemScope,
    index: Int
  ): Unit {
    // This when is an expression with no else branch, so it must cover every ParticipantWrapper
    // subtype. A new subtype needs its own branch here.
    return when (val wrap = items[index]) {
      is SendingAreaSubViewModel.ParticipantWrapper.Header -> TextContentComposables.SectionDivider(
        stringResource(wrap.title),
      )

      is SendingAreaSubViewModel.ParticipantWrapper.Item -> SearchPageComposables.LocalMemberRow(
        participant = wrap.participant,
        onProfileClick = onItemClick,
        includePadding = false,
        orgId = model.orgId,
        onSelection = onSelection,
        myStatusProvider = model.login.userStatusManager
      )
    }
  }
}
