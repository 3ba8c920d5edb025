/*
 * Draws one participant row in a reaction list. The row holds an avatar whose modifier is built by
 * launchProfileOnClick from the participant and current user id, and the participant's display
 * name in bold. Only on the current user's own row, it also shows a delete button. The button's
 * click handler comes from CurrentPageSelectAction, which receives onSelect together with the
 * reaction pages and the pager state, so the row never picks a reaction itself. The index passed
 * in must be valid for participants.
 */
package com.solmero.conversation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.R
import com.solmero.views.AvatarUtilsComposables

import kotlinx.coroutines.Job

class ParticipantItemContent(private val participants:List<Participant>,
                             private val currentUserId: String,
                             private val onSelect:(Reaction) -> Job,
                             private val pages:List<Reaction>,
                             private val pagerState: PagerState):  @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val participant = participants[index]
        Row(modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The avatar type is built from the participant and the composition's current context
            // before it is drawn at a 45dp diameter.
            val avatar = AvatarType.toAvatarType(participant, LocalContext.current)
            AvatarComposables.Avatar(avatar = avatar,
                modifier = AvatarUtilsComposables.launchProfileOnClick(Modifier,participant,currentUserId),
                diameter = 45.dp)
            // The inner row fills the remaining width, so SpaceBetween and the spacer have room to
            // push the delete button to the far end.
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = participant.getDisplayName(),
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = colorResource(
                        id = R.color.neutral_1000),
                    fontWeight = FontWeight.Bold
                )
                // Only the row whose id equals currentUserId gets the delete button; every other
                // row shows just the avatar and name.
                if(participant.id == currentUserId) {
                    // The weighted spacer takes up the leftover width, which keeps the button
                    // against the end padding whatever the name's length.
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(onClick = CurrentPageSelectAction(onSelect, pages, pagerState),
                        modifier = Modifier
                            .padding(end = 8.dp)
                    ) {
                        IconButtonDelete()
                    }
                }
            }
        }
    }
}
