/*
 * Builds two settings screen pieces in Compose: a timer picker whose hour and minute wheels read
 * from and write to the view model's timerHours and timerMin state, and a card wrapper that adds
 * an optional uppercased title above caller content. The timer content collects both values as
 * Compose state, so each pick triggers recomposition. On recomposition the minute range, the
 * initial minute index and the confirm button's enabled flag are worked out again from the new
 * values. Cancel and confirm hand control back to the view model, directly or through applyTimer.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.settings.viewmodels.SettingsViewModel

/**
 * Both composables are ColumnScope extensions, so they must be called from inside a Column's
 * content.
 */
object SettingsPreferencesComposables {

    private val cardPadding = 16.dp
    internal val bodyTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
    private val captionTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)

    // Read the currently selected hour / minute of the timer pickers
    private fun State<Int?>.readHours(): Int? = value

    private fun State<Int?>.readMinutes(): Int? = value

    @Composable
    fun ColumnScope.AvailabilityTimerContent(model: SettingsViewModel) {
        // collectAsState subscribes for as long as this composable is in the composition. A new
        // hour or minute value recomposes the whole body below.
        val hours = model.timerHours.collectAsState()
        val minutes = model.timerMin.collectAsState()
        // Always 24 entries, the same whatever is selected.
        val hoursRange = (0..23).toList()
        // minutes start at 5 unless a non-zero hour is picked
        val minutesRange =
            (if (hours.readHours() != null && hours.readHours() != 0) (0..59) else (5..59)).toList()
        val initialHoursIndex = 0
        // Chosen by the same hour test as minutesRange, so the two always switch together when the
        // hour moves between zero or null and a non-zero value.
        val initialMinutesIndex = if (hours.readHours() != null && hours.readHours() != 0) 0 else 5
        // Confirm needs both values. With hours 0 and minutes still null it stays false, and so
        // does the button enabled by it.
        val enableConfirm = hours.readHours() != null && minutes.readMinutes() != null

        // mergeDescendants = false keeps each child's semantics node separate instead of merging
        // them into this Column's node.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) {
                    enableTestTagsAsResourceId(this)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unweighted header row, measured first. The two weighted rows below share whatever
            // height is left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.hours),
                    modifier = Modifier
                        .padding(end = 4.dp),
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = stringResource(id = R.string.minutes),
                    modifier = Modifier.padding(start = 20.dp),
                    fontWeight = FontWeight.SemiBold
                )
            }

            // Weight 0.5 against the bottom row's 0.2 gives this row 0.5 / 0.7, about 71 percent
            // of the remaining height, and the button row about 29 percent.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.5f)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Whatever CircularList passes to selectedAtindex is stored straight into
                // timerHours. That write recomposes this screen and can switch minutesRange, for
                // example from 5..59 (55 entries) with hour 0 to 0..59 (60 entries) with hour 3.
                CircularList(
                    70.dp,
                    hoursRange,
                    initialHoursIndex,
                    textColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    selectedAtindex = {
                        model.timerHours.value = it
                    })
                // Gets a new range and initial index whenever the hour moves between zero or null
                // and a non-zero value.
                CircularList(
                    70.dp,
                    minutesRange,
                    initialMinutesIndex,
                    textColor = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    selectedAtindex = {
                        model.timerMin.value = it
                    }
                )
            }

            Row(
                modifier = Modifier
                    .weight(0.2f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The view model's cancelTimer is passed as the click handler, with no check on
                // the current selection.
                Button(
                    model::cancelTimer,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                ) {
                    val btnTextStyle = TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(com.solmero.utils.ui.R.color.neutral_900)
                    )
                    Text(
                        text = stringResource(id = R.string.btn_cancel),
                        style = btnTextStyle
                    )
                }
                // disabledContainerColor is transparent too, so the container looks the same
                // whether or not both values are picked.
                Button(
                    { applyTimer(model) },
                    enabled = enableConfirm,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent
                    ),

                    ) {
                    // Gets the same enableConfirm value that gates the click, plus this button's
                    // RowScope.
                    renderSaveButtonText(enableConfirm, this)
                }
            }
        }
    }

    /**
     * A null title skips the header entirely, and content is drawn right under the top padding.
     */
    @Composable
    fun ColumnScope.settingsCardContent(
        title: Int?,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // title is a string resource id, resolved on every composition.
            title?.let {
                // Uppercasing follows the device's current locale, so letter case rules vary by
                // language.
                val upperCaseTitle = stringResource(id = title).toUpperCase(Locale.current)
                Text(
                    text = upperCaseTitle,
                    modifier = Modifier.padding(start = cardPadding),
                    color = colorResource(id = com.solmero.utils.ui.R.color.cool_neutral_800),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Called inside the inner Column, so weights and alignment used by the caller's
            // content apply to this Column, not to the outer scope.
            content()
        }
    }
}
