/*
 * Puts view-binding call log rows into Compose and draws a voicemail summary row directly in
 * Compose. CallLogItem and PatientCallLogItem inflate their layout once through
 * AndroidViewBinding. On each update pass they wrap that binding in a new view holder, bind the
 * entry content and then its list position. Calls started from a row are passed out through
 * StartCallListener. The isFirst and isLast flags decide which corners of a grouped list are
 * rounded.
 */
package com.solmero.inbox.calllog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Voicemail
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.solmero.databinding.ViewCallLogEntryBinding
import com.solmero.databinding.ViewPatientCallLogEntryBinding
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.R

object CallLogComposables {
    /**
     * Receives the call a row asks for: a plain entity target, or a PBX target together with the
     * entry it came from.
     */
    interface StartCallListener {
        fun startCall(target: TCEntity)
        fun startPbxCall(entry: CallLogEntry, target: PBXCallEntity)
    }

    @Composable
    fun CallLogItem(
        callLogEntry: CallLogEntry,
        isRead: Boolean,
        startCallListener: StartCallListener,
        login: Login?,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The factory inflates once per view, and update runs again when the arguments change, so
        // the row always shows the latest entry. A non-null onReset lets Compose reuse the view in
        // lazy lists, where it is then rebound by update.
        AndroidViewBinding(
            factory = ViewCallLogEntryBinding::inflate,
            modifier = modifier,
            onReset = { ignoreCallLogBinding(this) },
            update = {
                bindCallLogViewHolder(
                    startCallListener,
                    callLogEntry,
                    isRead,
                    login,
                    isFirst,
                    isLast,
                    this
                )
            }
        )
    }

    @Composable
    fun PatientCallLogItem(
        callLogEntry: CallLogEntry,
        isRead: Boolean,
        startCallListener: StartCallListener,
        login: Login?,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Same flow as CallLogItem, but with the patient layout and PatientCallLogViewHolder.
        AndroidViewBinding(
            factory = ViewPatientCallLogEntryBinding::inflate,
            modifier = modifier,
            onReset = { ignorePatientCallLogBinding(this) },
            update = {
                bindPatientCallLogViewHolder(
                    startCallListener,
                    callLogEntry,
                    isRead,
                    login,
                    isFirst,
                    isLast,
                    this
                )
            }
        )
    }

    @Composable
    fun VoiceMailRow(
        displayName: String,
        unreadCount: Int,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        val radius = dimensionResource(id = R.dimen.radius_card)
        // Example: a lone row has isFirst and isLast both true, so all four corners are rounded. A
        // middle row gets 0.dp on every corner, so stacked cards join into one block.
        val shape = RoundedCornerShape(
            topStart = if (isFirst) radius else 0.dp,
            topEnd = if (isFirst) radius else 0.dp,
            bottomEnd = if (isLast) radius else 0.dp,
            bottomStart = if (isLast) radius else 0.dp
        )
        val colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.neutral_100)
        )
        // The caller's modifier goes to the inner Row, not to the Card. Only the last row gets the
        // 8.dp bottom gap below the group.
        Card(
            shape = shape,
            colors = colors,
            modifier = Modifier.padding(bottom = if (isLast) 8.dp else 0.dp)
        ) {
            // height(IntrinsicSize.Min) gives the row a fixed height taken from its children, so
            // the square badge below gets its size from the row height and is not stretched.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .padding(15.dp)
                    .height(IntrinsicSize.Min)
            ) {
                // A null content description marks the icon as decorative, since the name beside
                // it is read instead.
                Icon(
                    Icons.Rounded.Voicemail,
                    null
                )
                Text(
                    text = displayName,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(1.0f)
                        .padding(horizontal = 15.dp)
                )
                // aspectRatio with matchHeightConstraintsFirst sets the width from the height, so
                // the circle's diameter equals the row height. Any count, including 0, is shown as
                // plain digits.
                Text(
                    text = unreadCount.toString(),
                    modifier = Modifier
                        .aspectRatio(1.0f, true)
                        .background(MaterialTheme.colorScheme.primary, CircleShape),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    /**
     * Does nothing, so the reused view keeps its old content until the next update binds it again.
     */
    private fun ignoreCallLogBinding(binding: ViewCallLogEntryBinding) {
    }

    private fun bindCallLogViewHolder(
        startCallListener: StartCallListener,
        callLogEntry: CallLogEntry,
        isRead: Boolean,
        login: Login?,
        isFirst: Boolean,
        isLast: Boolean,
        binding: ViewCallLogEntryBinding
    ) {
        // A new holder is made on every update and then dropped, so anything that must persist has
        // to be held in the binding's views. Content is bound before position.
        val callLogViewHolder = CallLogViewHolder(binding, startCallListener)
        callLogViewHolder.bindContent(callLogEntry, isRead, login)
        callLogViewHolder.bindPosition(isFirst, isLast)
    }

    private fun ignorePatientCallLogBinding(binding: ViewPatientCallLogEntryBinding) {
    }

    private fun bindPatientCallLogViewHolder(
        startCallListener: StartCallListener,
        callLogEntry: CallLogEntry,
        isRead: Boolean,
        login: Login?,
        isFirst: Boolean,
        isLast: Boolean,
        binding: ViewPatientCallLogEntryBinding
    ) {
        // Same steps as bindCallLogViewHolder, on the patient binding.
        val patientCallLogViewHolder =
            PatientCallLogViewHolder(binding, startCallListener)
        patientCallLogViewHolder.bindContent(callLogEntry, isRead, login)
        patientCallLogViewHolder.bindPosition(isFirst, isLast)
    }
}
