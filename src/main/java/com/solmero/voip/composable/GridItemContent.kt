/*
 * Draws one participant cell of the video grid. The participant id at the index keys every lookup
 * into the shared maps, which are read through TwilioVideoComposables helpers. Flags are derived
 * per cell and passed, with a fixed-height, full-width, animated modifier, to VoipParticipantView.
 */
package com.solmero.voip.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.solmero.ttandroid.User
import com.solmero.twilio.TwilioParticipant
import com.solmero.voip.states.TwilioVideoSession
import com.solmero.voip.twilio.CallParticipantState
import com.solmero.voip.viewmodel.VoipCallViewModel
import com.twilio.video.VideoTrack

/**
 * items holds participant ids in grid order. The index passed to invoke must be valid for it.
 */
class GridItemContent(
    private val items: List<String>,
    private val session: TwilioVideoSession,
    private val itemHeight: Dp,
    private val isFlipped: Boolean,
    private val roleIdMapState: State<Map<String, Set<String>>?>,
    private val gridMapState: State<Map<String, TwilioParticipant?>?>,
    private val gridUsersState: State<Map<String, User?>?>,
    private val booleanState: State<Boolean>,
    private val userStatesState: State<Map<String, CallParticipantState>?>,
    private val stringState: State<String?>,
    private val remoteStateMapState: State<Map<String, VideoTrack?>?>,
    private val setState: State<Set<Any?>>
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item: LazyGridItemScope, index: Int) {
        val participantId = items[index]

        // The role map entry for this participant, with the participant itself removed. It is null
        // when the map has no entry for the id.
        val targets = TwilioVideoComposables.roleIdMapOf(roleIdMapState)[participantId]
            ?.filter { it != participantId }

        val participant = TwilioVideoComposables.gridMapOf(gridMapState)[participantId]
        val user = TwilioVideoComposables.gridUsersOf(gridUsersState)[participantId]
        val isEnabled = TwilioVideoComposables.booleanStateOf(booleanState)
        // A missing state entry counts as not ringing.
        val isRinging = TwilioVideoComposables.userStatesOf(userStatesState)[participantId] is CallParticipantState.Ringing
        val isCurrentUser = participantId == session.currentUserId
        // participantId is never null, so a null selection selects no cell.
        val isSelected = participantId == TwilioVideoComposables.stringValueOf(stringState)

        // Keeps the tracks whose key is a target. A null targets list makes the comparison with
        // true fail, so no tracks remain. For example, targets [b] with tracks {a, b} gives {b}.
        val participantVideoTracks = TwilioVideoComposables.remoteStateMapOf(remoteStateMapState)
            .filterKeys { targets?.contains(it) == true }

        val viewType = VoipCallViewModel.GroupViewType.Grid
        // True when the participant id appears in the set state.
        val isSelfViewRemoved = TwilioVideoComposables.setStateOf(setState).contains(participantId)

        TwilioVideoComposables.VoipParticipantView(
            participant,
            user,
            isEnabled,
            isSelected,
            isRinging,
            isCurrentUser,
            isFlipped,
            participantVideoTracks.values,
            viewType,
            isSelfViewRemoved,
            with(item) {
                // Runs in the item scope because animateItem is a member of LazyGridItemScope.
                Modifier
                    .height(itemHeight)
                    .fillMaxWidth()
                    .animateItem()
            }
        )
    }
}
