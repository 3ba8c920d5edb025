/*
 * Private composable bodies for settings preference screens: cancel and setup button labels,
 * explanatory texts, and a refresh-data card whose click does nothing. The text blocks share
 * bodyTextStyle and padding from SettingsPreferencesComposables, so they line up with that
 * screen's other rows. Most resources come from the shared UI module's R, imported here, while the
 * refresh and OTP strings name the app module's R in full.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase

import com.solmero.utils.ui.R

@Composable
private fun RowScope.cancelButtonContent() {
    // The "cancel" test tag lets UI tests find this label.
    Text(
        text = stringResource(id = R.string.cancel),
        modifier = Modifier.testTag("cancel"),
        color = colorResource(id = R.color.tt_dark_blue)
    )
}

@Composable
private fun ColumnScope.debugMessageContent() {
    // The debug message fills the column width, but the refresh label below keeps its natural
    // width.
    Text(
        text = stringResource(id = R.string.settings_debug_message),
        color = MaterialTheme.colorScheme.onSurface,
        style = SettingsPreferencesComposables.bodyTextStyle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(SettingsPreferencesComposables.padding)
    )
}

@Composable
private fun ColumnScope.refreshDataLabelContent() {
    Text(
        text = stringResource(id = com.solmero.R.string.refresh_data),
        color = MaterialTheme.colorScheme.onSurface,
        style = SettingsPreferencesComposables.bodyTextStyle,
        modifier = Modifier.padding(SettingsPreferencesComposables.padding)
    )
}

@Composable
private fun RowScope.otpSetupButtonContent() {
    // Uppercasing with Locale.current applies the casing rules of the user's language.
    Text(
        text = stringResource(id = com.solmero.R.string.account_settings_otp_login_setup_button).toUpperCase(Locale.current),
        color = colorResource(R.color.secondary_500),
        fontWeight = FontWeight.Medium
    )
}

@Composable
private fun refreshDataCardContent() {
    // The empty lambda means a tap on refresh triggers nothing here.
    SettingsPreferencesComposables.RefreshDataCard(onRefreshDataClick = { })
}

@Composable
private fun RowScope.outlinedCancelContent() {
    // This cancel label is drawn in plain Color.Red instead of the tt_dark_blue resource used by
    // cancelButtonContent.
    Text(
        text = stringResource(R.string.cancel),
        color = Color.Red
    )
}
