/*
 * Implements the patient-profile interface by reusing the view-based inbox row inside Compose and
 * by launching the call screen. A roster entry is rendered through the same view holder the inbox
 * uses, so a tap produces conversation arguments that go back to the caller through
 * onOpenConversation, while calling hands off to SelectCallActivity.
 */
package com.solmero.utils.compose.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.solmero.conversation.fragment.ConversationFragment
import com.solmero.databinding.ViewInboxRowBinding
import com.solmero.inbox.adapters.holders.InboxItemViewHolder
import com.solmero.patient_profile.PatientProfileInterface
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login
import com.solmero.voip.SelectCallActivity

class PatientProfileInterfaceImpl : PatientProfileInterface {

    @Composable
    override fun GetRosterEntry(
        context: Context,
        rosterEntry: RosterEntry,
        roleAssignmentGroupMap: Map<String, RoleAssignmentGroup>,
        onOpenConversation: (Bundle) -> Unit,
        login: Login
    ) {
        // The update block runs again on recomposition, building a new InboxItemViewHolder over
        // the inflated binding and rebinding it; long presses do nothing and an empty label map is
        // passed each time.
        AndroidViewBinding(
            factory = ViewInboxRowBinding::inflate,
            modifier = Modifier.fillMaxWidth(),
            update = {
                InboxItemViewHolder(
                    binding = this,
                    onItemClick = { onOpenConversation(ConversationFragment.getArgs(it, login.userId)) },
                    onItemLongPress = { }
                ).bindContent(
                    rosterEntry = rosterEntry,
                    initiator = null,
                    labelsToUpdate = HashMap(),
                    roleAssignmentGroupHashMap = roleAssignmentGroupMap,
                    newChatColor = { },
                    login = login,
                    isEntityEncounterLayout = false
                )
            }
        )
    }

    override fun getCallActivity(
        context: Context,
        login: Login,
        entityId: String,
        orgId: String,
    ) {
        // The entity kind is passed as a fixed string alongside the logged-in user's id, the
        // entity id and the organization id.
        context.startActivity(
            SelectCallActivity.getIntent(
                context,
                login.userId,
                "solmero:entity:account",
                entityId,
                orgId
            )
        )
    }
}
