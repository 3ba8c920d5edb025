/*
 * Renders one care team member as an elevated card. The card shows an avatar, the member's full
 * name in bold with a role or title beneath it and, when the member has an account token, a call
 * button and a message button. The avatar falls back to initials when no usable image URL exists.
 * The call button goes through the optional profile interface, while the message button hands the
 * patient context and token to the caller's callback. No state is kept between recompositions, so
 * every value is read from the member on each pass.
 */
package com.solmero.patient_profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.patient_profile.PatientProfileInterface
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.R

object CareTeamComposables {

    @Composable
    fun CardCareTeamItem(
        careTeamMember: CareTeamMember,
        ppi: PatientProfileInterface?,
        login: Login,
        patientContext: PatientContext,
        onCreateConversationCareTeam: (PatientContext, String) -> Unit
    ) {
        // The context is read during composition because LocalContext can only be read inside a
        // composable; the initials avatar and the call click handler both reuse this captured
        // value.
        val context = LocalContext.current
        ElevatedCard(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(R.color.neutral_100)
            )
        )
        {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name is built once so the initials and the bold heading always come from the
                // same text.
                val fullName = "${careTeamMember.firstName} ${careTeamMember.lastName}"
                val avatar = careTeamMember.avatar
                // Initials are used when the avatar is null, empty or rejected by
                // AvatarUtils.isBlacklistedUrl; for example, an empty avatar gives initials from
                // fullName, while a non-empty URL that is not rejected is loaded as an image.
                val avatarType =
                    if (avatar.isNullOrEmpty() || AvatarUtils.isBlacklistedUrl(avatar)) {
                        AvatarType.Initials.user(
                            context, AvatarUtils.getInitials(
                                fullName = fullName
                            )
                        )
                    } else {
                        AvatarType.Url(url = avatar)
                    }

                AvatarComposables.Avatar(
                    avatarType,
                    size = 45.dp,
                    modifier = Modifier
                        .padding(16.dp),
                )

                // weight(1f) gives the text column all the width left over after the avatar, which
                // keeps the action row pushed to the card's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Text(
                        fontSize = 16.sp,
                        text = fullName,
                        fontWeight = FontWeight.Bold,
                    )
                    // The subtitle prefers the first rolName entry and falls back to title, then
                    // to an empty string; rolName ["Nurse", "Lead"] shows "Nurse", and an empty
                    // rolName with a null title shows a blank line.
                    Text(
                        fontSize = 16.sp,
                        text = if (careTeamMember.rolName.isNotEmpty()) {
                            careTeamMember.rolName.first()
                        } else {
                            careTeamMember.title ?: ""
                        },
                        color = colorResource(R.color.tt_subtext_color)
                    )
                }
                Row(
                    modifier = Modifier
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The buttons are only composed when the token is non-empty, and the !!
                    // assertions in both click handlers depend on this check.
                    if (!careTeamMember.accountToken.isNullOrEmpty()) {
                        IconButton(
                            onClick = {
                                if (ppi != null) {
                                    // A call is only started when a profile interface was
                                    // supplied; with a null ppi the button still shows but a tap
                                    // does nothing.
                                    ppi.getCallActivity(
                                        context,
                                        login,
                                        careTeamMember.accountToken!!,
                                        careTeamMember.orgId
                                    )
                                }
                            },
                        ) {
                        }
                        // Messaging passes the patient context along with the member's token, so
                        // the callback decides how to open the conversation; the end padding keeps
                        // the button off the card's edge.
                        IconButton(
                            onClick = {
                                onCreateConversationCareTeam(
                                    patientContext,
                                    careTeamMember.accountToken!!
                                )
                            },
                            modifier = Modifier
                                .padding(end = 8.dp),
                        ) {
                        }
                    }
                }
            }
        }
    }
}
