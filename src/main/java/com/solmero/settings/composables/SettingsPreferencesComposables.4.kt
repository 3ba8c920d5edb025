/*
 * Builds the Compose content of the user settings screen: a logout card, an entry that opens alert
 * settings, and a row with a button for one-time-password login. The logout card reads the
 * username from SettingsViewModel and the login list from model.tt, so its labels and dialog text
 * recompose whenever either flow emits. Every logout goes through a confirmation dialog from
 * LogoutDialogUtil before model.logout runs, with false for the current account and true for all
 * accounts. Navigation and URL opening are left to callbacks from the caller, so these composables
 * keep no state of their own.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.logout.LogoutDialogUtil
import com.solmero.settings.viewmodels.SettingsViewModel

/**
 * User facing settings and preferences content
 */
object SettingsPreferencesComposables {
    /**
     * Shared body style for the card texts; the OTP detail text sets the same size and weight
     * directly, so a change here does not reach it.
     */
    private val bodyTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    private val cardPadding = 16.dp

    private val cardShape: RoundedCornerShape
        @Composable
        get() = RoundedCornerShape(dimensionResource(com.solmero.utils.ui.R.dimen.radius_card))

    @Composable
    fun LogoutCard(model: SettingsViewModel) {
        Card(shape = cardShape) {
            Column {
                // Read here because the click lambdas run outside composition, where LocalContext
                // cannot be read; the dialog and its messages are built from this captured
                // context.
                val context = LocalContext.current

                val tt = model.tt
                // collectAsState subscribes to both flows, so a change in username or in the
                // number of logins recomposes the card.
                val username by model.username.collectAsState()
                val logins by tt.logins.collectAsState()
                // With more than one login the label names the account: with two logins and
                // username "ann", logout_account is formatted with "ann". A null username becomes
                // an empty string. Zero or one login gives the plain pin_log_out text.
                val logoutText = if (logins.size > 1) {
                    stringResource(R.string.logout_account, username ?: "")

                } else  {
                    stringResource(R.string.pin_log_out)
                }

                Text(
                    text = logoutText,
                    color = MaterialTheme.colorScheme.primary,
                    style = bodyTextStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            Analytics.track(
                                "CCP Android | Admin + Settings | User Settings - Logout",
                                null
                            )
                            LogoutDialogUtil.logoutDialog(
                                context = context,
                                if (logins.size > 1) {
                                    // Uses context.getString because stringResource is composable
                                    // and cannot be called inside the click handler; the message
                                    // picks the same branch as the label above.
                                    context.getString(
                                        com.solmero.utils.ui.R.string.alert_dialog_logout_message_account,
                                        username ?: ""
                                    )
                                } else {
                                    context.getString(com.solmero.utils.ui.R.string.alert_dialog_logout_message_default)
                                },
                                onClickLogOut = {
                                    model.logout(false)
                                }).show()
                        })
                        .padding(17.dp, 24.dp),
                )
                // The log-out-all option appears only when more than one login exists; after
                // confirmation it calls logout(true). Unlike the single logout, it tracks no
                // analytics event.
                if (logins.size > 1) {
                    Text(
                        text = stringResource(R.string.logout_all),
                        color = MaterialTheme.colorScheme.primary,
                        style = bodyTextStyle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = {
                                LogoutDialogUtil.logoutDialog(
                                    context = context,
                                    context.getString(R.string.logout_all),
                                    onClickLogOut = {
                                        model.logout(true)

                                    }).show()

                            })
                            .padding(17.dp, 24.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun NotificationsCard(onSettingsNavigation: (String) -> Unit) {
        SettingsCard {
            val cardTitle = stringResource(com.solmero.R.string.settings_alerts_message)

            // The whole full-width text is the tap target, and it passes the route string
            // "alerts_and_data" to the caller's navigation callback.
            Text(
                text = cardTitle,
                color = MaterialTheme.colorScheme.onSurface,
                style = bodyTextStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        onSettingsNavigation("alerts_and_data")
                    })
                    .padding(cardPadding)

            )
        }
    }

    /**
     * Takes only a callback, so whatever URL is opened is decided by the caller.
     */
    @Composable
    private fun OtpLoginRow(
        openUrl: () -> Unit
    ) {
        Row(
            modifier = Modifier.padding(cardPadding),
        ) {
            // weight(1f) lets the text column take the remaining width, which keeps the button at
            // its own size at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.account_settings_otp_login_title),
                    style = bodyTextStyle,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = stringResource(R.string.account_settings_otp_login_detail),
                    color = colorResource(id = com.solmero.utils.ui.R.color.tt_subtext_color),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // A transparent container with a thin light gray border makes an outlined button; a
            // tap calls openUrl directly.
            Button(
                onClick = openUrl,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    Color.Transparent
                ),
                border = BorderStroke(0.5.dp, color = Color.LightGray),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 4.dp),
            ) {
                Text(
                    text = stringResource(R.string.account_settings_otp_login_button),
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
                )
            }
        }
    }
}
