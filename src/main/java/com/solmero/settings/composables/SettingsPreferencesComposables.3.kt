/*
 * Provides Compose building blocks for the settings screen. CircularList is a vertical wheel of
 * integers: it pads the list so the first and last entries can scroll to the middle, watches where
 * each row is laid out, and calls back with the value of a row that enters a window near the
 * middle. ItemList draws one centred number per row. UnavailabilityCard shows the user's
 * unavailable-until time with a cancel button, a row that opens the quick status message screen,
 * and an auto-forward row. That card reads its values from SettingsViewModel flows and the State
 * objects passed in, and cancels by asking the view model to select NO_OPTION.
 */
package com.solmero.settings.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.network.common.NetworkDateUtils
import com.solmero.settings.activities.QuickStatusMessageActivity
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.utils.ui.views.TTUtilsForTimes
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

object SettingsPreferencesComposables {
    /**
     * Renders items as a fixed-height list whose vertical content padding is half the list height
     * minus half the item height, so every row, including the first and last, can be scrolled to
     * the middle. For example, with listHeight 150.dp and itemHeight 50.dp, the padding is 50.dp
     * above and below. onItemSelected receives the item's value, never its index.
     */
    @Composable
    fun CircularList(
        itemHeight: Dp,
        items: List<Int>,
        startIndex: Int,
        listHeight: Dp,
        listTextStyle: TextStyle? = null,
        textColor: Color = Color.Black,
        onItemSelected: (item: Int) -> Unit
    ) {
        // Get an instance of the LazyListState for the list
        val listState = rememberLazyListState()

        // Half of the item height in pixels, used as the tolerance around the list's center
        val itemHalfHeight = with(LocalDensity.current) {
            itemHeight.toPx() / 2f
        }

        // Index of the item last reported to the parent
        var temp by remember { mutableIntStateOf(startIndex) }

        // Initial center position
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this scroll runs only when the composable enters composition. A
            // later change to startIndex does not move the list. Because temp already starts at
            // startIndex, the first item is not reported again by the layout callback.
            listState.scrollToItem(startIndex)
        }

        LazyColumn(
            state = listState,
            modifier = Modifier.height(listHeight),
            contentPadding = PaddingValues(
                vertical = (listHeight / 2) - (itemHeight / 2)
            )
        ) {
            itemsIndexed(items) { index, item ->
                Box(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        // Report the item once it sits within half an item height of the list's center
                        val y = coordinates.positionInParent().y - itemHalfHeight
                        // If the parent coordinates are missing, the height counts as 0, and the
                        // window is measured around the top edge instead.
                        val parentHalfHeight = (coordinates.parentCoordinates?.size?.height ?: 0) / 2f
                        // The bounds are strict, and the temp != index check stops repeat
                        // callbacks. onGloballyPositioned runs again on every layout pass while
                        // scrolling, so without this check the same row would be reported on every
                        // frame.
                        if (y > parentHalfHeight - itemHalfHeight &&
                            y < parentHalfHeight + itemHalfHeight &&
                            temp != index
                        ) {
                            onItemSelected(item)
                            // Records the reported index after the callback. A row that leaves the
                            // window and comes back is reported again only if another row was
                            // reported in between.
                            temp = index
                        }
                    }
                ) {
                    ItemList(
                        index = index,
                        item = item,
                        height = itemHeight,
                        textStyle = listTextStyle,
                        textColor = textColor
                    )
                }
            }
        }
    }

    /**
     * Draws one wheel entry as a full-width box of the given height, with the number centred in
     * it. LocalTextStyle.merge keeps the surrounding text style when textStyle is null, and
     * overrides it with any fields textStyle sets.
     */
    @Composable
    fun ItemList(
        index: Int,
        item: Int,
        height: Dp,
        textStyle: TextStyle?,
        textColor: Color,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        ) {
            // Uses the plain toString of the Int, so single digits appear without a leading zero
            // (5 shows as "5").
            Text(
                text = item.toString(),
                modifier = Modifier.fillMaxSize(),
                textAlign = TextAlign.Center,
                color = textColor,
                style = LocalTextStyle.current.merge(textStyle)
            )
        }
    }

    /**
     * Builds the card shown while the user is unavailable. pushUntil holds the end time as a
     * string, or null or empty when there is no end. forwardsToEntities chooses which auto-forward
     * source is displayed, and onAutoForwardClick is passed through unchanged to AutoForwardRow.
     */
    @Composable
    private fun UnavailabilityCard(
        context: Context,
        model: SettingsViewModel,
        pushUntil: State<String?>,
        forwardsToEntities: State<Boolean>,
        onAutoForwardClick: () -> Unit
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The label and a space are appended first, and only the time part that
                        // follows is drawn in bold.
                        append(stringResource(R.string.unavailable_until))
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // A null or empty value means no end time, so the indefinite text is
                            // shown instead of a time.
                            if (pushUntil.value.isNullOrEmpty()) {
                                append(stringResource(R.string.indefinite))
                            } else {
                                // The string passes through NetworkDateUtils.shiftTimeInMillis,
                                // and the result is treated as epoch milliseconds in the device's
                                // time zone.
                                val pushUntilTime = NetworkDateUtils.shiftTimeInMillis(pushUntil.value!!)
                                val zdt = ZonedDateTime.ofInstant(
                                    Instant.ofEpochMilli(pushUntilTime),
                                    ZoneId.systemDefault()
                                )
                                // An end time on a later local day shows both date and time. An
                                // end time today, or on an earlier day, shows only the time. For
                                // example, tomorrow at 08:00 shows the date and time, while today
                                // at 18:00 shows just the time.
                                if (zdt.toLocalDate().isAfter(LocalDate.now())) {
                                    append(
                                        TTUtilsForTimes.getFormattedNumericDateAndTime(
                                            LocalContext.current,
                                            zdt.toInstant().toEpochMilli()
                                        )
                                    )
                                } else {
                                    append(
                                        TTUtilsForTimes.getFormattedTime(
                                            LocalContext.current,
                                            zdt.toInstant().toEpochMilli()
                                        )
                                    )
                                }
                            }
                        }
                    },
                    modifier = Modifier.weight(0.7f),
                    fontSize = 14.sp,
                    maxLines = 2,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Records an analytics event tagged with the Settings location, then asks the view
                // model to select NO_OPTION, which is how this card cancels the unavailable
                // period.
                OutlinedButton(
                    onClick = {
                        Analytics.track(
                            "CCP Android | Admin + Settings | Settings - Unavailable Cancel",
                            mapOf("UnavailableCancelLocation" to "Settings")
                        )
                        model.selectUnavailableOption(SettingsViewModel.UnavailableTime.NO_OPTION)
                    },
                    modifier = Modifier
                        .height(37.dp)
                        .weight(0.3f),
                    border = BorderStroke(1.dp, Color.Red)
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = Color.Red,
                        fontWeight = MaterialTheme.typography.titleSmall.fontWeight
                    )
                }
            }
            // Tapping anywhere in the row, including its top padding, opens
            // QuickStatusMessageActivity with the user's id under "loginId". This expects
            // model.login to already hold a value.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        context.startActivity(
                            Intent(context, QuickStatusMessageActivity::class.java)
                                .putExtra("loginId", model.login.value!!.userId)
                        )
                    }
                    .padding(top = 15.dp)
            ) {
                Text(
                    text = stringResource(R.string.select_unavailable_message),
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = null,
                    tint = Color.Gray
                )
            }
            // Each branch collects only its own flow, so only the active auto-forward source is
            // observed. When forwardsToEntities changes, the other branch's collection leaves
            // composition.
            if (forwardsToEntities.value) {
                val autoForwardEntities by model.autoForwardEntities.collectAsState()
                AutoForwardRow(model, { onAutoForwardClick() }, autoForwardEntities)
            } else {
                val autoForwardReceiver by model.autoForwardReceiver.collectAsState()
                // If no receiver is set, a null display name is passed to AutoForwardRow.
                AutoForwardRow(model, { onAutoForwardClick() }, autoForwardReceiver?.displayName)
            }
        }
    }
}
