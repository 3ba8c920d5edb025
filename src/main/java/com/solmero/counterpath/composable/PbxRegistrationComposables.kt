/*
 * Stateless Compose building blocks for a PBX registration screen: a top bar, an organization
 * header with a line count and a refresh button that only sometimes appears, a prompt for
 * activating an unassigned device, an empty-lines message, and one card per line showing its
 * metadata and registration status. Each function takes plain data and callbacks from its caller
 * and holds no state of its own, so every user action leaves through a lambda and the caller
 * decides what changes on screen. LineCard builds its label and value rows with RowPair and turns
 * the line type into localized text with toReadableString.
 */
package com.solmero.counterpath.composable

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.counterpath.PbxResourceTokenUseCase
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.pbx.LineRegistrationState
import com.solmero.pbx.PbxLine
import com.solmero.utils.ui.R as UiR

/**
 * Groups the screen's composables under one internal object, so callers reach them as
 * PbxRegistrationComposables members and the private RowPair stays hidden from them.
 */
internal object PbxRegistrationComposables {

    /**
     * Passing null for onActionClick removes the exit icon from the bar entirely rather than
     * showing it disabled; neither icon has a content description.
     */
    @Composable
    internal fun TopBar(onBackClick: () -> Unit, onActionClick: (() -> Unit)?) {
        CenterAlignedTopAppBar(
            title = { Text(text = "PBX") },
            navigationIcon = {
                IconButton(onClick = onBackClick, modifier = Modifier.padding(4.dp)) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (onActionClick != null) {
                    IconButton(onClick = onActionClick) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
                    }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(actionIconContentColor = MaterialTheme.colorScheme.onSurface)
        )
    }

    /**
     * The text column takes weight 1f, so it fills the width left over and pushes the refresh
     * button to the row's end. The subtitle formats lines.size into device_lines, so an empty list
     * still shows a count of zero.
     */
    @Composable
    internal fun OrgHeader(orgName: String, lines: List<PbxLine>, onRefreshStretto: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = orgName,
                    color = colorResource(UiR.color.neutral_1000),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.device_lines, lines.size),
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(R.color.new_inbox_subtitle_gray),
                )
            }

            // Refresh is offered only while some line has no user assigned.
            val canRefresh = lines.any { it.userId == null }
            // Example: lines whose userIds are 5 and null show the button, and all-assigned lines
            // hide it. An empty list never shows it, since any() is false when there is nothing to
            // test.
            if (canRefresh) {
                IconButton(onClick = onRefreshStretto) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
            }
        }
    }

    @Composable
    internal fun UnassignedUi(tokenState: PbxResourceTokenUseCase.State, onActivate: () -> Unit) {
        // Only the NotAssigned state gets the no_assigned_device message; every other token state,
        // whatever it is, falls through to different_device_pbx.
        val text = when (tokenState) {
            PbxResourceTokenUseCase.State.NotAssigned -> stringResource(R.string.no_assigned_device)
            else -> stringResource(R.string.different_device_pbx)
        }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
            )
            // The switch is always drawn unchecked and ignores the new value it receives. Toggling
            // only calls onActivate, so it springs back off unless the caller replaces this UI.
            Switch(
                modifier = Modifier.padding(start = 16.dp), checked = false, onCheckedChange = { onActivate() }
            )
        }
    }

    /**
     * The vertical padding is chained after the caller's modifier, so the caller's own modifiers
     * apply first and this padding is added inside them.
     */
    @Composable
    internal fun NoLines(modifier: Modifier = Modifier) {
        Text(
            modifier = modifier.padding(vertical = 10.dp),
            text = stringResource(R.string.no_assigned_lines),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * lineNumber comes from the caller and is not derived from the line, so numbering order is up
     * to whoever lists the cards.
     */
    @Composable
    internal fun LineCard(
        line: PbxLine,
        state: LineRegistrationState?,
        lineNumber: Int,
        modifier: Modifier = Modifier,
    ) {
        // The status is empty when state is null, and also when localText gives back an empty
        // string; both cases show the spinner below instead of text.
        val status = state?.localText(LocalContext.current) ?: ""
        ElevatedCard(
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.options_card_margin_side)),
            colors =
                CardDefaults.cardColors(containerColor = colorResource(UiR.color.neutral_100)),
            shape = RoundedCornerShape(dimensionResource(UiR.dimen.radius_card)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = stringResource(R.string.line, lineNumber),
                    color = colorResource(UiR.color.neutral_900),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                RowPair(
                    label = stringResource(R.string.line_type),
                    value = line.metadata.type.toReadableString(LocalContext.current),
                    colorRes = UiR.color.neutral_900,
                )
                RowPair(
                    label = stringResource(R.string.line_display_name),
                    value = line.displayName,
                    colorRes = UiR.color.neutral_900,
                )
                // A null extension number still draws the row, with an empty value beside its
                // label.
                RowPair(
                    label = stringResource(R.string.extension),
                    value = line.metadata.extensionNumber ?: "",
                    colorRes = UiR.color.neutral_900,
                )
                RowPair(
                    label = stringResource(R.string.location),
                    value = line.metadata.location,
                    colorRes = UiR.color.neutral_900,
                )
                RowPair(
                    label = stringResource(R.string.unit),
                    value = line.metadata.unitName,
                    colorRes = UiR.color.neutral_900,
                )
                // This last row repeats RowPair's layout but adds 20dp bottom padding to close the
                // card, and shows either a spinner or the status text.
                Row(
                    modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 20.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.pbx_status),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                    )
                    // An empty status reads as still pending, so a line with no registration state
                    // yet shows a small progress indicator rather than a blank.
                    if (status.isEmpty()) {
                        CircularProgressIndicator(Modifier.size(16.dp).padding(top = 4.dp))
                    } else {
                        Text(text = status, color = colorResource(state?.colorRes ?: UiR.color.error_500))
                    }
                }
            }
        }
    }

    /**
     * The when has no else branch, so it compiles only while these four cases cover every Type;
     * adding a Type needs a new branch here. The context is passed in because this is a plain
     * function, not a composable, and cannot read LocalContext itself.
     */
    fun SipAccountMetadata.Type.toReadableString(context: Context): String {
        return when (this) {
            SipAccountMetadata.Type.User -> context.getString(R.string.user)
            SipAccountMetadata.Type.Role -> context.getString(R.string.role)
            SipAccountMetadata.Type.ClinicalAlert -> context.getString(R.string.clinical_alert)
            SipAccountMetadata.Type.Device -> context.getString(R.string.device)
        }
    }

    /**
     * bottom defaults to 0 and LineCard never passes it, so stacked rows are spaced only by their
     * 12dp top padding. colorRes colours only the value; the label always uses the theme's
     * onSurface colour.
     */
    @Composable
    private fun RowPair(label: String, value: String, bottom: Dp = 0.dp, colorRes: Int) {
        Row(
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = bottom),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = label, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium,
            )
            Text(
                text = value,
                color = colorResource(colorRes),
            )
        }
    }
}
