/*
 * Renders the PIN and password settings card and the auto-forward section of a settings screen.
 * Each function collects SettingsViewModel flows as Compose state and hands taps to caller
 * callbacks or view-model methods, so the view model owns the state. The object-level text styles
 * are shared by every call and must be assigned before the PIN card composes. Analytics events
 * fire on change-password taps and when auto-forward is switched off.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.settings.viewmodels.SettingsViewModel

object SettingsPreferencesComposables {
    private val cardPadding = 16.dp
    /**
     * Kotlin lateinit: reading either style before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bodyTextStyle: TextStyle
    private lateinit var captionTextStyle: TextStyle

    // Content of the pin and password settings card.
    @Composable
    private fun PinAndPasswordCardContent(model: SettingsViewModel, onPinLockToggled: (Boolean) -> Unit, onChangePin: () -> Unit, onPinDurationChanged: (Int, Int) -> Unit, onChangePassword: () -> Unit, settingsCard: ColumnScope) {
        val isPinEnabled by model.isPinEnabled.collectAsState()
        val isBiometricEnabled by model.useBiometricUnlock.collectAsState()
        // Both duration indices are nullable and are only read through let below.
        val pinDuration by model.pinDurationIndex.collectAsState()
        val maxPinDuration by model.maxPinDurationIndex.collectAsState()
        val isPinLockedByAdmin by model.isPinEnabledByAdmin.collectAsState()

        // The duration label is looked up by position in this array.
        val options = stringArrayResource(R.array.settings_pin_duration_options)
        // While the admin flag is set the switch is disabled, so the user cannot change the PIN
        // lock.
        SwitchSetting(
            isChecked = isPinEnabled,
            labelRes = R.string.settings_pin_lock,
            weight = 0.3f,
            onCheckedChange = onPinLockToggled,
            enabled = !isPinLockedByAdmin
        )

        // The biometric, change-PIN and duration rows exist only while the PIN is on; the
        // change-password row below is always shown.
        if (isPinEnabled) {
            SettingsDivider()
            // This toggle calls the view model directly instead of going through a caller
            // callback.
            if (model.supportsFingerprint) {
                SwitchSetting(
                    isChecked = isBiometricEnabled,
                    labelRes = R.string.use_fingerprint,
                    onCheckedChange = model::setUseBiometricUnlock
                )
                SettingsDivider()
            }

            // Clickable comes before padding, so the whole padded row takes taps.
            Text(
                text = stringResource(id = R.string.settings_change_pin_lock),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onChangePin)
                    .padding(cardPadding),
                style = bodyTextStyle,
                color = MaterialTheme.colorScheme.onSurface,
            )

            SettingsDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The callback fires only when both indices are known; if either is null
                        // the tap does nothing. For example, duration 2 and max 4 call
                        // onPinDurationChanged(2, 4).
                        pinDuration?.let { duration ->
                            maxPinDuration?.let { maxDuration ->
                                onPinDurationChanged(duration, maxDuration)
                            }
                        }
                    }
                    .padding(cardPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.settings_pin_duration),
                    style = bodyTextStyle,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The index must be within the options array; an index equal to or greater than
                // its size throws.
                pinDuration?.let { index ->
                    Text(
                        text = options[index],
                        style = captionTextStyle,
                        color = colorResource(id = com.solmero.utils.ui.R.color.tt_subtext_color),
                        modifier = Modifier.padding(top = 5.dp)
                    )
                }
            }
        }

        SettingsDivider()

        Text(
            text = stringResource(id = R.string.settings_change_password),
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The callback runs first and the event is tracked afterwards.
                    onChangePassword()
                    Analytics.track("CCP Android | Admin + Settings | User Settings - Change Password", null)
                }
                .padding(cardPadding),
            style = bodyTextStyle,
            color = MaterialTheme.colorScheme.onSurface
        )
    }


    @Composable
    private fun AutoForwardSection(
        model: SettingsViewModel,
        onOpenAutoForwardSettings: () -> Unit,
        autoForwardTarget: String?,
    ) {
        // Shared so both dividers in this section match.
        val thickness = 0.5.dp
        HorizontalDivider(
            modifier = Modifier.padding(top = 10.dp),
            thickness = thickness,
            color = colorResource(com.solmero.utils.ui.R.color.neutral_500)
        )
        // The switch keeps no state of its own: it shows checked only while the caller passes a
        // non-null target. Turning it on just opens the settings, so it stays unchecked until a
        // new target arrives.
        SwitchSetting(
            isChecked = autoForwardTarget != null,
            labelRes = R.string.auto_forward,
            onCheckedChange = { enabled ->
                if (enabled) {
                    onOpenAutoForwardSettings()
                } else {
                    // The event is tracked before the view model clears the setting.
                    Analytics.track("CCP Android | Admin + Settings | Settings - Unavailable Auto-Forward Disable", null)
                    model.clearAutoForward(true)
                }
            },
            padding = PaddingValues(start = 0.dp, top = cardPadding, end = 0.dp, bottom = 10.dp)
        )

        // Target details appear only while forwarding is set, and tapping them reopens the
        // auto-forward settings.
        if (autoForwardTarget != null) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 10.dp),
                thickness = thickness,
                color = colorResource(com.solmero.utils.ui.R.color.neutral_500)
            )

            // Show forwarding target details
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = cardPadding)
                    .clickable { onOpenAutoForwardSettings() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Fixed 14sp sizes are used here instead of the shared text styles.
                Text(stringResource(R.string.forward_to), fontSize = 14.sp)
                // A non-null String is allowed here because the enclosing check rules out null.
                Text(autoForwardTarget, modifier = Modifier.padding(top = 8.dp), fontSize = 14.sp)
            }
        }

    }

}
