/*
 * Shows a rounded chip naming the participant that messages are sent as, and opens a dialog for
 * choosing another role or user. SendingAsPill animates the chip in or out depending on whether a
 * participant is given, and passes its AnimatedVisibilityScope down to the function that builds
 * the chip. The chip is coloured by the role's tag when one exists, and its label is a single bold
 * line. showSendingAsRoleDialog works apart from the composables: it sets the dialog's whitelist,
 * login id and listener before showing it, then passes the chosen item to setRole or setUser.
 */
package com.solmero.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import com.solmero.R
import com.solmero.roles.dialog.SendingAsRoleDialogFragment
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.group.Participant

object SendingAsPillComposables {

    @Composable
    fun SendingAsPill(
        modifier: Modifier = Modifier,
        participant: Participant?,
        onSendingAsPillClick: () -> Unit
    ) {
        // Visibility depends only on whether the participant is null, so losing the participant
        // animates the chip out instead of removing it at once.
        val visibilityState = participant != null
        val lastParticipant = remember { mutableStateOf(participant) }
        if (participant != null) lastParticipant.value = participant
        AnimatedVisibility(
            visible = visibilityState,
            modifier = modifier
        ) {
            SendingAsPillContent(lastParticipant.value, onSendingAsPillClick, this)
        }
    }

    @Composable
    private fun SendingAsPillContent(
        participant: Participant?,
        onSendingAsPillClick: () -> Unit,
        scope: AnimatedVisibilityScope
    ) {
        // The content can be composed with a null participant, and returning early then draws
        // nothing instead of dereferencing null.
        participant ?: return

        // Only a Role with a non-empty tag supplies its tag colour; plain users and untagged roles
        // fall back to the default role background resource.
        val backgroundTagColor = if (participant is Role
            && !participant.roleTag.isEmpty()) {
            Color(participant.roleTag.tagColorInt)
        } else {
            colorResource(R.color.default_role_background)
        }

        with(scope) {
            // The label and the arrow are white against the tag colour, and the arrow has no
            // content description because the chip's label already names the participant.
            AssistChip(
                onClick = onSendingAsPillClick,
                label = { DisplayNameText(participant) },
                modifier = Modifier
                    .heightIn(max = 40.dp)
                    .padding(bottom = 11.dp),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        tint = Color.White
                    )
                },
                shape = CircleShape,
                colors = AssistChipDefaults.assistChipColors(
                    containerColor = backgroundTagColor
                ),
                border = null
            )
        }
    }

    @Composable
    private fun DisplayNameText(participant: Participant) {
        // The display name is placed into a formatted string resource and kept to one ellipsised
        // line, so a long name cannot make the chip taller.
        Text(
            text = stringResource(R.string.sending_as_display_name, participant.displayName),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    fun showSendingAsRoleDialog(
        activity: FragmentActivity,
        loginId: String,
        whiteList: Set<String>? = null,
        setRole: (role: Role) -> Unit,
        setUser: (token: String) -> Unit
    ) {
        val dialogFragment = SendingAsRoleDialogFragment()
        // With a null whitelist the dialog's rolesWhiteList stays as the fragment created it; a
        // given set is added to it.
        if (whiteList != null) {
            dialogFragment.rolesWhiteList.addAll(whiteList)
        }
        dialogFragment.loginId = loginId
        // A checked item that carries a role goes to setRole; any other checked item sends its
        // token to setUser.
        dialogFragment.nextListener = object: SendingAsRoleDialogFragment.OnNextListener {
            override fun onCheckedItemNext(data: SendingAsAdapter.SendingAsData) {
                val role = data.mRole
                if (role != null) {
                    setRole.invoke(role)
                } else {
                    setUser.invoke(data.mToken)
                }
            }
            // Pressing next with nothing checked reports nothing to either callback.
            override fun onNextWithoutCheckedItem() {
                /* NO-OP */
            }
        }
        dialogFragment.show(
            activity.supportFragmentManager,
            SendingAsRoleDialogFragment::class.simpleName
        )
    }
}
