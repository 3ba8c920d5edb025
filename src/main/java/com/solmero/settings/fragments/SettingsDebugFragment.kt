/*
 * Builds a Compose debug settings screen inside a fragment: onCreateView hosts SettingsDebugPage,
 * which wraps a themed scaffold around drawSettingsList. The list combines navigation and action
 * rows (actionRow), persisted toggles (switchRow) and a count slider (sendMultipleMessagesRow),
 * all reading and writing through key-value stores exposed by the view model. Several toggles also
 * set static flags on the networking, GCM and security classes, so the change reaches the running
 * process without anyone rereading the store. The row composables seed remembered state from an
 * initial value and report each change back through a callback.
 */
package com.solmero.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.MdcTheme
import com.solmero.R
import com.solmero.counterpath.CounterPathLoginActivity
import com.solmero.counterpath.CounterPathStatusActivity
import com.solmero.gcm.FcmRegisterer
import com.solmero.settings.viewmodels.SettingsDebugViewModel
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.gcm.TTGcm
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.security.SecurityEnforcer
import com.solmero.upgrade.ForceUpgradeActivity
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtilsForIntents
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Hilt generates the Hilt_SettingsDebugFragment base that this class extends, and the annotation
 * lets viewModels() below supply a Hilt-built SettingsDebugViewModel.
 */
@AndroidEntryPoint
/**
 * Behavior for the Debug Settings Screen
 */
class SettingsDebugFragment : Hilt_SettingsDebugFragment() {

    /**
     * The view model is created lazily on first access and scoped to this fragment, so the stores
     * and managers it exposes stay the same across recompositions.
     */
    private val viewModel: SettingsDebugViewModel by viewModels()

    @Composable
    private fun drawSettingsList() {
        // This is read once per composition, and both PBX buttons are disabled while it is false.
        // The non-null assertion in the reset handler is therefore only reached if the manager
        // existed when the row was composed.
        val isPBXEnabled = viewModel.counterPathManager != null

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Feature Flags
            actionRow(R.drawable.ic_flag, stringResource(R.string.feature_flags)) {
                // This navigates through a generated directions action, so the navigation graph
                // must declare this action from the debug fragment to the feature flags screen.
                findNavController().navigate(
                    SettingsDebugFragmentDirections.actionSettingsDebugFragmentToFeatureFlagsFragment()
                )
            }
            // This row uses the same flag icon and navigation pattern as the row above, but
            // targets the org settings destination.
            actionRow(R.drawable.ic_flag, stringResource(R.string.org_settings)) {
                findNavController().navigate(
                    SettingsDebugFragmentDirections.actionSettingsDebugFragmentToOrgSettingsFragment()
                )
            }


            // PBX
            Button(
                modifier = Modifier.padding(12.dp),
                onClick = {
                    // Go directly to active, if there is a profile.
                    // Else to login
                    val intent =
                        if (viewModel.pbxSharedPreferences.voiceProfile != null) {
                            Intent(requireContext(), CounterPathStatusActivity::class.java)
                        } else {
                            Intent(requireContext(), CounterPathLoginActivity::class.java)
                        }
                    startActivity(intent)
                },
                enabled = isPBXEnabled,
            ) {
                Text("Start PBX Connection")
            }

            // PBX
            Button(
                modifier = Modifier.padding(12.dp),
                onClick = {
                    viewModel.counterPathManager!!.reset()
                    Toast.makeText(requireContext(), "PBX Reset", Toast.LENGTH_SHORT).show()
                },
                enabled = isPBXEnabled,
            ) {
                Text("Reset PBX Network")
            }
            actionRow(R.drawable.ic_round_refresh, "Refresh FCM") {
                FcmRegisterer.refresh()
            }

            // Send hibernate event
            actionRow(R.drawable.security, stringResource(R.string.settings_debug_trigger_hibernate)) {
                // The toast is shown before viewModel.hibernate() is called. It therefore appears
                // regardless of what the request later does.
                Toast.makeText(
                    requireContext(),
                    "Telling server to hibernate in 5 seconds…",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.hibernate()
            }

            // The steps run in a fixed order: dump logcat to a cache file, wrap that file in a
            // content URI, then hand it to a mail chooser. The file must exist and be complete
            // before the URI is attached.
            actionRow(R.drawable.ic_email, "Email Logs") {
                // * Create a Logcat file in cache
                var outputFile = TTTempFileUtil.getTempDestinationFile(requireContext(), "logcat.txt")

                try {
                    // logcat -d dumps the log into the file and exits, so the chooser below opens
                    // on a complete file. If exec throws, the error is only logged and the mail
                    // intent is still sent with whatever the file holds.
                    Runtime.getRuntime().exec("logcat -d -f ${outputFile.absolutePath}").waitFor()
                } catch (e: IOException) {
                    Timber.e(e, "Error getting logcat")
                }

                // * Start an intent to email cache file to support
                val contactSupportIntent = TTUtilsForIntents.getContactSupportIntent(requireContext(), null)
                // The authority string must match a FileProvider declared in the manifest whose
                // paths cover the temp file. Otherwise getUriForFile throws
                // IllegalArgumentException and the chooser is never shown.
                val logcatUri =
                    FileProvider.getUriForFile(requireContext(), "com.solmero.fileprovider", outputFile)

                // Without this grant, the receiving mail app could not open the content URI passed
                // in EXTRA_STREAM.
                contactSupportIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                contactSupportIntent.putExtra(Intent.EXTRA_STREAM, logcatUri)
                // Wrapping the intent in a chooser lets the user pick a mail client each time,
                // with the prompt taken from string resources.
                startActivity(
                    Intent.createChooser(
                        contactSupportIntent, getString(R.string.settings_help_email_prompt)
                    )
                )
            }

            // Each switch reads its starting value from a store key and writes the same key back
            // on change. Renaming a key string in one place but not the other would leave the
            // switch and the stored value out of step. This key and the next one live in
            // ttDataSaverUtil, while the rest use deviceDataSaverUtil.
            switchRow(
                R.drawable.ic_close,
                "Disable reading conversation",
                viewModel.ttDataSaverUtil.getBoolean(
                    "disable_marking_conversation_as_read",
                    false
                )
            ) {
                viewModel.ttDataSaverUtil.putBoolean(
                    "disable_marking_conversation_as_read",
                    it
                )
            }

            switchRow(
                R.drawable.ic_round_call,
                "Disable C2C Caller ID (Show Org Default)",
                viewModel.ttDataSaverUtil.getBoolean(
                    "disable_c2c_caller_id",
                    false
                )
            ) {
                viewModel.ttDataSaverUtil.putBoolean(
                    "disable_c2c_caller_id",
                    it
                )
            }

            switchRow(
                R.drawable.security,
                "Disable Time Security Check",
                viewModel.deviceDataSaverUtil.getBoolean(
                    "time.security.disabled.key",
                    false
                )
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "time.security.disabled.key",
                    it
                )
                // The static flag is updated alongside the stored value, so the running process
                // follows the new setting immediately. The stored value only matters when
                // something reads it later.
                SecurityEnforcer.SECURITY_ENFORCER_DISABLED = it
            }

            switchRow(
                R.drawable.ic_download_error,
                "Disable GCM SSE Download",
                viewModel.deviceDataSaverUtil.getBoolean(
                    "gcm.sse.download.disabled.key",
                    false
                )
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "gcm.sse.download.disabled.key",
                    it
                )
                // Like the time security switch, this both persists the choice and flips the
                // static field that the GCM code consults in this process.
                TTGcm.PENDING_EVENTS_FETCHER_DISABLED = it
            }

            // This row draws a slider with its own remembered state rather than a switch.
            sendMultipleMessagesRow()


            // The EULA reset is delegated entirely to the view model; the row itself only triggers
            // it.
            actionRow(R.drawable.ic_file_outline, stringResource(R.string.settings_debug_reset_eula)) {
                viewModel.resetEula()
            }

            // Unlike the store-backed switches, the initial state comes from the in-memory
            // HttpManager field, not from the "network.route.to.xmpp" key. The stored value and
            // the field are only kept in step by the writes below.
            switchRow(
                R.drawable.ic_search,
                "Route network to XMPP",
                HttpManager.DEBUG_ROUTE_TO_XMPP
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "network.route.to.xmpp",
                    it
                )
                HttpManager.DEBUG_ROUTE_TO_XMPP = it
            }

            switchRow(
                R.drawable.security,
                "Disable SSL Pinning",
                HttpManager.DEBUG_DISABLE_SSL_PINNING
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "network.disable.ssl.pinning",
                    it
                )
                // The field is set at once and the value is persisted. The toast then tells the
                // user to restart before relying on the change.
                HttpManager.DEBUG_DISABLE_SSL_PINNING = it
                Toast.makeText(requireContext(), "Restart to apply changes", Toast.LENGTH_SHORT)
                    .show()
            }

            // This switch and the next two only write deviceDataSaverUtil and set no static field.
            // Any effect depends on code reading these keys from the store.
            switchRow(
                R.drawable.icon_message,
                "Enable Multiple VoIP Calls",
                viewModel.deviceDataSaverUtil.getBoolean(
                    "voip.enable.multiple.calls", false
                )
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "voip.enable.multiple.calls",
                    it
                )
            }

            switchRow(
                R.drawable.ic_round_call,
                "Enable VoIP Debug",
                viewModel.deviceDataSaverUtil.getBoolean(
                    "voip.enable.debug", false
                )
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "voip.enable.debug",
                    it
                )
            }

            switchRow(
                R.drawable.ic_icon_avatar_empty,
                "Force Enable Screenshots",
                viewModel.deviceDataSaverUtil.getBoolean(
                    "force.enable.screenshots", false
                )
            ) {
                viewModel.deviceDataSaverUtil.putBoolean(
                    "force.enable.screenshots",
                    it
                )
            }

            // This launches the force upgrade activity directly, so its screen can be viewed
            // without any server condition triggering it.
            actionRow(R.drawable.security, "Launch Force Upgrade Screen") {
                startActivity(Intent(requireContext(), ForceUpgradeActivity::class.java))
            }

            // The footer shows the SDK version name and the current environment base URL, each
            // formatted into a string resource.
            Text(
                stringResource(R.string.settings_debug_sdk_version, TT.getVersionName()),
                modifier = Modifier.padding(16.dp)
            )
            Divider(color = MaterialTheme.colors.onSurface)
            Text(
                stringResource(R.string.settings_debug_current_environment, TTEnvironmentPointer.getBaseUrl()),
                modifier = Modifier.padding(16.dp)
            )

        }
    }

    /**
     * Draws one tappable row with an icon, a label and a divider. Because the clickable modifier
     * is on the outer Column, the divider area also triggers onClick.
     */
    @Composable
    private fun actionRow(
        @DrawableRes iconRes: Int,
        label: String,
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier.clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                )
                Text(
                    label,
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colors.onSurface,
                )
            }
            Divider(color = MaterialTheme.colors.onSurface)
        }
    }

    @Composable
    private fun sendMultipleMessagesRow() {
        // Remembered once per composition of this row, so the stored count is read only when the
        // row first appears. Drags change this state without touching the store.
        var sliderPosition by remember {
            mutableStateOf(
                viewModel.ttDataSaverUtil.getInt("send_multiple_messages").toFloat()
            )
        }
        // Values that round to 1 or less show the "off" string. For example, 1.4 rounds to 1 and
        // shows off, while 2.6 rounds to 3 and shows "3".
        val optionText =
            if (sliderPosition.roundToInt() <= 1) stringResource(R.string.off) else sliderPosition.roundToInt()
                .toString()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(R.drawable.add_message_white),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                )
                Text(
                    "Send Multiple Messages",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colors.onSurface,
                )
            }


            // The range is 1 to 100, with 1 meaning off. The store is written only in
            // onValueChangeFinished, with the rounded value, so one drag from 1 to 42.7 saves a
            // single 43.
            Slider(
                value = sliderPosition,
                onValueChange = { sliderPosition = it },
                modifier = Modifier.padding(horizontal = 24.dp),
                valueRange = 1f..100f,
                onValueChangeFinished = {
                    // * update ttDataSaverUtil
                    viewModel.ttDataSaverUtil.putInt(
                        "send_multiple_messages",
                        sliderPosition.roundToInt()
                    )
                },
            )
            Text(text = optionText)


            Divider(color = MaterialTheme.colors.onSurface)
        }
    }

    @Composable
    private fun switchRow(
        @DrawableRes iconRes: Int,
        label: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // Seeded from checked only on first composition. If the caller later passes a different
        // checked value, this switch keeps showing its own state.
        var checkedState by remember { mutableStateOf(checked) }

        Column(
            modifier = Modifier.clickable {
                // Tapping anywhere on the row flips the state first, then passes the new value to
                // the callback, so the stored value matches what the switch shows.
                checkedState = !checkedState
                onCheckedChange.invoke(checkedState)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                )
                Text(
                    label,
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1f),
                    color = MaterialTheme.colors.onSurface,
                )

                // Toggling the Switch itself follows the same order as a row tap: update local
                // state, then invoke the callback with the new value.
                Switch(
                    checked = checkedState,
                    onCheckedChange = {
                        checkedState = it
                        onCheckedChange.invoke(it)
                    },
                    modifier = Modifier.padding(16.dp)
                )
            }
            Divider(color = MaterialTheme.colors.onSurface)
        }
    }

    /**
     * This preview renders the full page, theme and scaffold included, through the same entry
     * point as onCreateView.
     */
    @Preview
    @Composable
    fun ComposablePreview() {
        SettingsDebugPage()
    }

    // Use composable implementation in our `onCreateView`
    @Composable
    fun SettingsDebugPage() {
        // MdcTheme maps the app's Material Components theme onto Compose MaterialTheme, which is
        // where the surface and onSurface colors used by the rows come from. The back arrow goes
        // through the activity's onBackPressed rather than the nav controller.
        MdcTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text("Settings Debug") },
                        navigationIcon = {
                            IconButton(
                                onClick = { requireActivity().onBackPressed() },
                                content = { Icon(Icons.Filled.ArrowBack, null) },
                            )
                        },
                        backgroundColor = MaterialTheme.colors.surface,
                        contentColor = MaterialTheme.colors.onSurface
                    )
                },
                content = {
                    drawSettingsList()
                }
            )
        }
    }

    /**
     * The fragment has no XML layout. It returns a ComposeView built with requireContext(), which
     * is valid here because onCreateView runs only while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { SettingsDebugPage() }
        }
    }

    companion object
}
