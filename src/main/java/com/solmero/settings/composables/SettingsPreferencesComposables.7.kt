/*
 * Groups the settings screen's Compose pieces with the small handlers behind them, which record an
 * Analytics event and then flip flags on the shared SettingsViewModel. Choosing a row in the
 * custom-unavailability sheet clears showCustomOptions before raising showDatePicker or showTimer,
 * so only one of them is requested at a time. Slider handlers keep the lifespan as an index into
 * SettingsTabFragment.LIFESPAN_OPTIONS, and the view model receives the value at that index.
 * Navigation helpers pass a fixed key to a callback supplied by the caller, or start
 * QuickStatusMessageActivity.
 */
package com.solmero.settings.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.settings.activities.QuickStatusMessageActivity
import com.solmero.settings.fragments.SettingsTabFragment
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.voip.composable.BottomSheetRow
import kotlin.math.roundToInt

object SettingsPreferencesComposables {

    /**
     * CUSTOM and INDEFINITE each get their own event. Every other option is a quick preset and is
     * logged with its minutes. In every case the choice is then passed on to the view model.
     */
    private fun trackUnavailableOption(model: SettingsViewModel, option: SettingsViewModel.UnavailableTime) {
        when (option) {
            SettingsViewModel.UnavailableTime.CUSTOM -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Custom", null)
            SettingsViewModel.UnavailableTime.INDEFINITE -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Indefinite", null)
            else -> Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Quick Set", mapOf("UnavailableMinutes" to option.minutes))
        }
        model.selectUnavailableOption(option)
    }

    /**
     * The slider reports a Float, so it is rounded to the nearest index before being stored. For
     * example, 2.6 becomes index 3 and 2.4 becomes index 2.
     */
    private fun updateSliderState(state: MutableIntState, value: Float) {
        setLifespanIndex(state, value.roundToInt())
    }

    private fun hideCustomOptions(model: SettingsViewModel) {
        model.showCustomOptions.value = false
    }

    /**
     * Reads the stored index back and passes the matching LIFESPAN_OPTIONS entry. An index outside
     * the list's range would throw, so the slider's range must match the list's size.
     */
    private fun updateMessageLifespan(model: SettingsViewModel, state: MutableIntState) {
        val options = SettingsTabFragment.LIFESPAN_OPTIONS
        model.updateMessageLifespan(options[lifespanIndex(state)])
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ColumnScope.bottomSheetContent(model: SettingsViewModel) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetRow(
                text = stringResource(R.string.pick_a_time),
                imageResId = null,
                onClick = { confirmDateTimeSelection(model) },
            )
            BottomSheetRow(
                text = stringResource(R.string.set_a_timer),
                imageResId = null,
                onClick = { confirmTimerSelection(model) },
            )
            // Reserves the navigation bar's height even while the bars are hidden, so the last row
            // stays clear of them when they reappear.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
        }
    }


    /**
     * The caller's handler decides what the "quick_reply" key opens. The event is tracked only
     * after that handler returns.
     */
    private fun onQuickReplyClick( actOnSearchItemClick: (String) -> Unit) {
        actOnSearchItemClick("quick_reply")
        Analytics.track("CCP Android | Admin + Settings | User Settings - Quick Reply", null)
    }

    private fun confirmDateTimeSelection(model: SettingsViewModel) {
        Analytics.track(
            "CCP Android | Admin + Settings | Settings - Unavailable Custom Confirm",
            mapOf("UnavailableCustomTimeType" to "Date Time")
        )
        model.showCustomOptions.value = false
        model.showDatePicker.value = true
    }

    private fun openQuickStatusMessages(
        context: Context,
        model: SettingsViewModel
    ) {
        // The !! throws if login holds no value yet, so this must run only after the login has
        // loaded.
        val intent = Intent(context, QuickStatusMessageActivity::class.java)
            .putExtra("loginId", model.login.value!!.userId)
            .putExtra("isManageMessages", true)
        context.startActivity(intent)
    }

    private fun confirmTimerSelection(model: SettingsViewModel) {
        Analytics.track(
            "CCP Android | Admin + Settings | Settings - Unavailable Custom Confirm",
            mapOf("UnavailableCustomTimeType" to "Timer")
        )
        model.showCustomOptions.value = false
        model.showTimer.value = true
    }

    /**
     * Invokes the given lambda at once on the calling thread and returns nothing from it.
     */
    private fun runAction(function: () -> Unit) {
        function.invoke()
    }


    /**
     * Follows the same pattern as the quick reply handler: it passes the key first and tracks the
     * event after.
     */
    private fun onDeviceContactsClick(actOnSearchItemClick: (String) -> Unit) {
        actOnSearchItemClick("device_contacts")
        Analytics.track("CCP Android | Admin + Settings | User Settings - Device Contacts", null)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AvailabilityTimer(model: SettingsViewModel) {
        // Keyed on model, so recompositions reuse the same dismiss handler, and a new one is built
        // only when a different view model is passed in.
        val dismissSheet = remember(model) { DismissTimerReference(model) }
        // With skipPartiallyExpanded set to false, the sheet may rest half-expanded before it
        // opens fully.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

        ModalBottomSheet(
            onDismissRequest = dismissSheet,
            modifier = Modifier.height(400.dp),
            sheetState = sheetState
        ) {
            AvailabilityTimerContent(model)
        }
    }

    @Composable
    fun AvailabilitySetting(
        viewModel: SettingsViewModel,
        showUnavailableError: Boolean,
        onSearch: () -> Unit
    ) {
        // When showUnavailableError is true, the card is drawn on a light gray background in the
        // card's own shape and faded to 60% opacity. Otherwise the plain Modifier leaves it
        // unstyled.
        SettingsCard(
            titleRes = R.string.make_me_unavailable_for,
            modifier = if (showUnavailableError)
                Modifier
                    .background(
                        color = colorResource(com.solmero.utils.ui.R.color.light_gray2),
                        shape = getCardShape()
                    )
                    .alpha(0.6f)
            else
                Modifier
        ) {
            // The error flag and search callback pass through unchanged to the card's inner
            // content.
            availabilitySetting(viewModel, showUnavailableError, onSearch)
        }
    }


}
