/*
 * Wraps the Play in-app update API for one activity. showInlineUpdate queries update info and
 * keeps three persisted values in DeviceDataSaver: the latest available version code, a rejection
 * count and the last prompt time. When every gate passes, it starts a flexible flow through the
 * launcher registered at construction, and that launcher's callback counts a cancelled flow as a
 * rejection for later gating. Download progress arrives in onStateUpdate, and a finished download
 * shows a snackbar whose action completes the install. onResume re-checks state for the last
 * started flow type, and it and onDestroy must be driven from the matching activity callbacks.
 */
package com.solmero.sdk_common.update

import android.app.Activity
import android.content.IntentSender
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.solmero.sdk_common.R
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceIntKey
import com.solmero.sdk_common.data.DeviceLongKey
import com.solmero.utils.ui.TTThemeUtils
import timber.log.Timber

/**
 * Manages in-app updates via the Google Play In-App Updates API.
 *
 * Handles both immediate (forced) and flexible (background-download) update flows,
 * displaying appropriate UI feedback through a [Snackbar]. Also listens to install
 * state changes to prompt the user to restart when the update is ready.
 *
 * Its lifecycle methods ([onResume] / [onDestroy]) should be called from the
 * corresponding activity callbacks.
 *
 * @param activity The host [AppCompatActivity] for registering the update result launcher.
 * @param viewAnchor The root view used to anchor snackbar display.
 * @param deviceDataSaver Provides persisted keys for tracking version codes, rejection counts,
 * and the timestamp of the last displayed update prompt.
 * @param appUpdateManager The [AppUpdateManager] used to query and start update flows.
 */

class InAppUpdateManager(
    private val activity: AppCompatActivity,
    private val viewAnchor: View,
    private val deviceDataSaver: DeviceDataSaver,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
) : InstallStateUpdatedListener {

    /**
     * Thresholds read only by showInlineUpdate's prompt gate.
     */
    private companion object {
        /**
         * Minimum gap between available and running version codes; e.g. running 100 with 102
         * available passes, while 101 available does not.
         */
        @Deprecated("Only used in showInlineUpdate which should be removed in a future cleanup")
        const val VERSION_CODE_DIFFERENCE = 2

        /**
         * 72 × 60 × 60 × 1000 = 259,200,000 ms, which still fits in an Int; it is subtracted from
         * the current time and compared with the saved last-shown timestamp.
         */
        @Deprecated("Only used in showInlineUpdate which should be removed in a future cleanup")
        const val SEVENTY_TWO_HOURS = 72 * 60 * 60 * 1000

        /**
         * Prompting stops once the stored count reaches 3, until a different version code resets
         * it to 0.
         */
        @Deprecated("Only used in showInlineUpdate which should be removed in a future cleanup")
        const val MAX_REJECTIONS = 3
    }

    // Update type of the most recently started update flow.
    private var updateFlowType = AppUpdateType.FLEXIBLE
    /**
     * registerForActivityResult has to run before the activity reaches STARTED, so this manager
     * must be constructed early, e.g. in onCreate.
     */
    private val updateLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        val updateResultCode = result.resultCode
        // Every non-OK code, cancel included, is logged, but only RESULT_CANCELED also changes
        // stored state.
        if (updateResultCode != Activity.RESULT_OK) {
            Timber.w("Update flow failed, result code: %d", updateResultCode)
        }
        // A cancelled update flow counts as a rejection.
        if (updateResultCode == Activity.RESULT_CANCELED) {
            // Read-modify-write of the persisted counter; e.g. 2 becomes 3, which makes
            // showInlineUpdate's rejection check fail from then on.
            deviceDataSaver[DeviceIntKey.REJECTION_VALUE] =
                deviceDataSaver[DeviceIntKey.REJECTION_VALUE] + 1
        }
    }

    init {
        // Install events arrive from construction on, so onDestroy must unregister to stop the
        // library holding this instance.
        appUpdateManager.registerListener(this)
    }

    // Listener method, to check when the flexible updates are done.
    override fun onStateUpdate(state: InstallState) {
        Timber.v(
            "onStateUpdate installStatus=%d installErrorCode=%d",
            state.installStatus(),
            state.installErrorCode()
        )
        // Only a finished download produces UI; every other status is just logged above.
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                showUpdateDownloadedSnackbar()
            }
        }
    }

    /**
     * Displays a [Snackbar] notifying the user that an update has been downloaded
     * and is ready to install. Provides a restart action that calls
     * [AppUpdateManager.completeUpdate].
     */
    private fun showUpdateDownloadedSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt visible until the user acts on or dismisses it.
        Snackbar.make(viewAnchor, R.string.update_downloaded, BaseTransientBottomBar.LENGTH_INDEFINITE).apply {
            setAction(R.string.restart) {
                // Installs the downloaded flexible update, which restarts the app.
                appUpdateManager.completeUpdate()
            }
            // Takes the secondary color from the activity's theme so the action matches the
            // current theme.
            setActionTextColor(
                TTThemeUtils.getAttrColor(
                    activity,
                    com.google.android.material.R.attr.colorSecondary
                )
            )
            show()
        }
    }

    /**
     * Starts the Play Store update flow for the given [type] using the
     * previously registered [updateLauncher].
     * Records the chosen [updateFlowType] so that [onResume] can re-launch
     * IMMEDIATE flows if needed.
     * @param type One of [AppUpdateType.IMMEDIATE] or [AppUpdateType.FLEXIBLE].
     */
    private fun startUpdateFlow(info: AppUpdateInfo, type: Int) {
        // The Play library shows its update UI through updateLauncher, so the user's answer lands
        // in the launcher's callback.
        appUpdateManager.startUpdateFlowForResult(
            info,
            updateLauncher,
            AppUpdateOptions.defaultOptions(type)
        )
        // Recorded only after the start call returns, so a start that throws leaves the previous
        // type in place.
        updateFlowType = type
    }

    /**
     * Must be called from [AppCompatActivity.onDestroy] to unregister
     * the [InstallStateUpdatedListener] and prevent memory leaks.
     */
    fun onDestroy() {
        // Pairs with the registration in init.
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Must be called from [AppCompatActivity.onResume] to check the
     * current update status.
     *
     * Handles two scenarios:
     * - **FLEXIBLE in progress**: If an install is already downloaded and pending, re-shows
     * the downloaded snackbar prompting a restart.
     * - **IMMEDIATE in progress**: If a previously chosen IMMEDIATE update is still
     * in its in-progress state, re-launches the update flow so the user
     * cannot dismiss it.
     */
    fun onResume() {
        // The query is asynchronous and only a success listener is attached, so a failed query
        // leaves the screen unchanged.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Timber.v("onResume - onSuccess - updateAvailability=%d", appUpdateInfo.updateAvailability())

            // Uses the type last started by this instance; a new instance begins at FLEXIBLE, so
            // IMMEDIATE re-launch only happens within one manager's lifetime.
            when (updateFlowType) {
                AppUpdateType.FLEXIBLE -> {
                    // Covers a download that finished while the activity was paused, when the
                    // onStateUpdate snackbar may not have been seen.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateDownloadedSnackbar()
                    }
                }

                AppUpdateType.IMMEDIATE -> {
                    // Play reports this state while an app-started immediate update is still
                    // running, so the flow is started again to put the user back into it.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    }
                }
            }
        }
    }

    /**
     * Returns the same Task the success listener is attached to, so callers can observe completion
     * or failure while the prompt logic runs inside the listener.
     */
    fun showInlineUpdate(currVersionCode: Int): Task<AppUpdateInfo> =
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Timber.v(
                "showInlineUpdate - onSuccess - updateAvailability=%d, availableVersionCode=%d",
                appUpdateInfo.updateAvailability(),
                appUpdateInfo.availableVersionCode()
            )

            // If there's a new version available, the saved rejection is reset.
            val availableVersionCode = appUpdateInfo.availableVersionCode()
            // A version code different from the stored one means a new release, so the rejection
            // count restarts at 0 and the new code is stored.
            if (availableVersionCode != deviceDataSaver[DeviceIntKey.LATEST_VERSION_CODE]) {
                deviceDataSaver[DeviceIntKey.REJECTION_VALUE] = 0
                deviceDataSaver[DeviceIntKey.LATEST_VERSION_CODE] = availableVersionCode
            }

            val lastUpdateShown =
                deviceDataSaver[DeviceLongKey.LAST_UPDATE_SHOWN_TIMESTAMP]
            // Example gate trace: available 105, current 103, last shown 80 hours ago and 1
            // rejection gives gap 2 ≥ 2, 80 h > 72 h and 1 < 3, so the flow starts.
            val rejectionValue = deviceDataSaver[DeviceIntKey.REJECTION_VALUE]

            // If the difference between the availableVersionCode and the current version
            // is at least VERSION_CODE_DIFFERENCE (2), and the previous update was shown more than
            // seventy two hours ago, and rejections are fewer than three, try to update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                && (availableVersionCode - currVersionCode) >= VERSION_CODE_DIFFERENCE
                && lastUpdateShown < System.currentTimeMillis() - SEVENTY_TWO_HOURS
                && rejectionValue < MAX_REJECTIONS
            ) {
                // The timestamp is written before the start, so even a start that throws counts as
                // shown and blocks another prompt for 72 hours.
                try {
                    deviceDataSaver[DeviceLongKey.LAST_UPDATE_SHOWN_TIMESTAMP] =
                        System.currentTimeMillis()
                    // A play store prompt will open asking whether the user wants to download the update.
                    startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE)
                } catch (e: IntentSender.SendIntentException) {
                    // A failed start is logged and swallowed; nothing else in the callback depends
                    // on it.
                    Timber.e(e, "SendIntentException")
                }
            }
        }

}
