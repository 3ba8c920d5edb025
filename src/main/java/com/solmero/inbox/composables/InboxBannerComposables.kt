package com.solmero.inbox.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoNotDisturbOn
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.solmero.R
import com.solmero.databinding.InboxStatesTemplateBinding
import com.solmero.databinding.ViewDndAreaBinding
import com.solmero.databinding.ViewOptedIntoRolesBinding
import com.solmero.inbox.adapters.holders.RoleInboxCardViewHolder
import com.solmero.sdk_common.entity.RoleAssignmentGroup

/*
 * Builds the inbox's banners and status card, some drawn directly in Compose and others by
 * inflating XML layouts through AndroidViewBinding. Every function is stateless: the caller passes
 * in text, data and click callbacks, and clicks are only forwarded to those lambdas. In the
 * binding-based functions, views are set inside the update block, which Compose runs again on
 * recomposition, so new arguments reach the already inflated layout.
 */


object InboxBannerComposables {
    @Composable
    fun OldDndBanner(
        headerText: String,
        onCancelClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The listener is reassigned on every update, so a click always calls the latest
        // onCancelClick rather than one captured at inflation.
        AndroidViewBinding(ViewDndAreaBinding::inflate, modifier) {
            dndHeader.text = headerText
            cancelDnd.setOnClickListener { onCancelClick() }
        }
    }

    @Composable
    fun PatientAwayBanner(modifier: Modifier = Modifier) {
        // The caller's modifier comes first, then background, then padding, so the fill also
        // covers the 8dp padding around the icon and text; the colours are fixed literals, not
        // theme or resource values.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = modifier
            .background(Color(0xFFE1B386))
            .padding(8.dp)) {
            // A null contentDescription marks the icon as decorative, leaving the text beside it
            // to carry the meaning for accessibility.
            Icon(Icons.Filled.DoNotDisturbOn, contentDescription = null, tint = Color(0xFF856648), modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = stringResource(id = R.string.youre_set_to_away),
                color = Color(0xFF534020),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }


    @Composable
    fun PendingOrgView(
        orgName: String,
        email: String?,
        isRequestSent: Boolean,
        onFooterClick: () -> Unit
    ) {
        ElevatedCard(
            colors = CardDefaults.elevatedCardColors(containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100)),
            elevation = CardDefaults.elevatedCardElevation(defaultElevation = dimensionResource(id = com.solmero.utils.ui.R.dimen.elevation_card)),
            modifier = Modifier.padding(8.dp)
        ) {
            AndroidViewBinding(InboxStatesTemplateBinding::inflate, Modifier.fillMaxWidth()) {
                // The single isRequestSent flag picks the state for all four views: true gives the
                // request-sent header, image, footer and a subtext built from orgName, while false
                // gives the verify-email set with a subtext built from email.
                templateHeader.setText(if (isRequestSent) R.string.inb_s7_request_sent_text else R.string.inb_s6_verify_email_text)
                templateImage.setImageResource(if (isRequestSent) R.drawable.request_sent else R.drawable.verify_email)
                templateMessage.text = if (isRequestSent)
                    root.context.getString(R.string.inb_s7_request_sent_subtext, orgName)
                else root.context.getString(R.string.inb_s6_verify_email_subtext, email)
                templateFooter.setText(if (isRequestSent) R.string.inb_s7_label_next else R.string.inb_s6_label_next)
                // The footer is the card's only click target, and it is rebound on each update
                // like the other listeners.
                templateFooter.setOnClickListener { onFooterClick() }
            }
        }
    }

    @Composable
    fun RolesOnDutyBanner(
        roleAssignmentGroups: Collection<RoleAssignmentGroup>,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        AndroidViewBinding(ViewOptedIntoRolesBinding::inflate, modifier) {
            // A new holder is built on each update pass from this binding and onClick, so the
            // banner reflects the latest roleAssignmentGroups.
            RoleInboxCardViewHolder(this, onClick).bindTo(roleAssignmentGroups)
        }
    }
}
