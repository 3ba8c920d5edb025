/*
 * Builds the Jetpack Compose settings screen for voice assist as a lazy list: runtime-permission
 * rows, a badge connection status row, a duress recipient picker row and an incoming-alerts
 * switch. The only state the screen keeps is each permission row's granted flag. The badge state,
 * the recipient and the switch value come in as parameters, and user actions go back out through
 * callbacks. A permission row checks its grant status when first composed and again on every
 * resume, and takes the result of the system request dialog, so its icon and request button follow
 * the real permission state.
 */
package com.solmero.voiceassist.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.R

/**
 * Grouping the composables in one object lets the screen and its rows share private helpers such
 * as the permission check and the status icon.
 */
object VoiceAssistSettingsComposables {
    /**
     * Returns true only when the system reports PERMISSION_GRANTED for this context, so a denied
     * permission and one never asked for both give false.
     */
    private fun isPermissionGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    private fun LazyListScope.addPermissionItem(
        permission: String,
        permissionLabel: Int,
        permissionDesc: Int,
    ) {
        // The key includes the permission string, so the microphone and Bluetooth rows stay
        // distinct and each keeps its own remembered state across recompositions of the list.
        item(key = "permission_$permission") {
            val context = LocalContext.current
            // Seeding the flag from a synchronous check means the first frame already shows the
            // right icon, before any resume callback has run.
            var granted by remember { mutableStateOf(isPermissionGranted(context, permission)) }
            // The permission may have been changed outside the app, so check again on every resume.
            LifecycleResumeEffect(Unit) {
                granted = isPermissionGranted(context, permission)
                // The effect block must end with an onPauseOrDispose result, and there is nothing
                // to undo on pause here.
                onPauseOrDispose { }
            }

            // The launcher is remembered in composition so it stays registered with the activity's
            // result registry. Its callback writes the user's answer straight into granted, which
            // recomposes the row.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                granted = isGranted
            }
            PermissionItem(
                stringResource(permissionLabel),
                stringResource(permissionDesc),
                granted,
            ) {
                // Opens the system dialog for the single permission this row represents, and the
                // answer arrives in the launcher callback above.
                launcher.launch(permission)
            }
        }
    }

    /**
     * A stateless row, where the caller owns granted and decides what the button does. When
     * granted is true the trailing button is not composed at all, so an already granted permission
     * offers no request action. The description defaults to the microphone message.
     */
    @Composable
    internal fun PermissionItem(
        title: String,
        permissionDesc: String = stringResource(com.solmero.voiceassist.R.string.microphone_permission_message),
        granted: Boolean,
        onRequestPermission: () -> Unit,
    ) {
        ListItem(
            headlineContent = {
                Text(title)
            },
            supportingContent = {
                Text(permissionDesc)
            },
            leadingContent = {
                statusIcon(granted)
            },
            trailingContent = {
                if (!granted) {
                    IconButton(onClick = onRequestPermission) {
                        Icon(
                            imageVector = Icons.Rounded.ChevronRight,
                            contentDescription = "Check Permissions"
                        )
                    }
                }
            }
        )
    }

    /**
     * Shows a check icon with the success colour for true and an error icon with the error colour
     * for false. The null contentDescription leaves the meaning to the surrounding row text.
     */
    @Composable
    private fun statusIcon(success: Boolean) {
        Icon(
            imageVector =
            if (success) Icons.Rounded.CheckCircle else Icons.Rounded.Error,
            contentDescription = null,
            tint = colorResource(if (success) R.color.success_700 else R.color.error_700)
        )
    }

    /**
     * Every value shown is passed in and every action is reported through a callback, so the
     * caller must supply updated values, such as the new switch state, for the screen to change.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("ParamsComparedByRef")
    @Composable
    fun VoiceAssistSettingsScreen(
        onBackClick: () -> Unit,
        isBadgeConnected: Boolean,
        duressRecipient: Participant?,
        onSelectDuressRecipientClick: () -> Unit,
        voiceIncomingAlerts: Boolean,
        onVoiceIncomingAlertsChange: (Boolean) -> Unit,
    ) {
        // The scaffold applies the safeDrawing insets through innerPadding. The list uses that
        // padding as content padding, so at rest its rows start clear of the top bar and system
        // bars.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { }, navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    })
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            LazyColumn(contentPadding = innerPadding) {
                addPermissionItem(
                    Manifest.permission.RECORD_AUDIO,
                    com.solmero.voiceassist.R.string.microphone_permission,
                    com.solmero.voiceassist.R.string.microphone_permission_message
                )

                // BLUETOOTH_CONNECT is a runtime permission only from API 31 (Android 12), so on
                // older versions this row is left out entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    addPermissionItem(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        com.solmero.voiceassist.R.string.bluetooth_permission,
                        com.solmero.voiceassist.R.string.bluetooth_permission_message
                    )
                }

                // The headline is empty, so the supporting text and the status icon alone tell
                // whether the badge is connected.
                item("is_badge_connected") {
                    ListItem(
                        headlineContent = { },
                        supportingContent = {
                            Text(
                                stringResource(if (isBadgeConnected) com.solmero.voiceassist.R.string.connected else com.solmero.voiceassist.R.string.disconnected)
                            )
                        },
                        leadingContent = {
                            statusIcon(isBadgeConnected)
                        })
                }
                // With a recipient, the row shows their avatar at 24dp and their display name.
                // With null, it shows the error icon and the generic select prompt instead. The
                // trailing button always calls onSelectDuressRecipientClick, whichever case
                // applies.
                item("duress_recipient") {
                    ListItem(
                        headlineContent = { },
                        supportingContent = {
                            Text(
                                duressRecipient?.getDisplayName() ?: stringResource(R.string.select_an_item)
                            )
                        },
                        leadingContent = {
                            duressRecipient?.let {
                                AvatarComposables.Avatar(
                                    avatarType = AvatarType.toAvatarType(
                                        it, LocalContext.current
                                    ),
                                    size = 24.dp
                                )
                            } ?: Icon(
                                Icons.Rounded.Error,
                                null,
                                tint = colorResource(id = R.color.error_700)
                            )
                        },
                        trailingContent = {
                            IconButton(onClick = onSelectDuressRecipientClick) {
                                Icon(
                                    imageVector = Icons.Rounded.PersonAdd,
                                    contentDescription = "Select duress recipient"
                                )
                            }
                        }
                    )
                }

                item("background_launch_permission") {
                }

                // The switch shows exactly voiceIncomingAlerts, and toggling it only calls
                // onVoiceIncomingAlertsChange. It stays where it is until the caller passes the
                // new value back.
                item("voice_incoming_alerts") {
                    ListItem(
                        headlineContent = { "" },
                        trailingContent = {
                            Switch(
                                checked = voiceIncomingAlerts,
                                onCheckedChange = onVoiceIncomingAlertsChange,
                            )
                        }
                    )

                }
            }
        }
    }
}
