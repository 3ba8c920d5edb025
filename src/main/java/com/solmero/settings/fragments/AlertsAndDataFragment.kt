package com.solmero.settings.fragments

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.databinding.AlertsAndDataFragmentBinding
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.TTConstants.IntegerConstants
import com.solmero.utils.TTDataSaverUtil
import timber.log.Timber

/**
 * SettingsSubActivity's "alerts_and_data" page. Notifications, vibration and the ringtone are user
 * settings kept on the server; in-app alerts, overriding silent mode, missed call notifications,
 * the background service, the wake lock and the attachment download policy are kept on the device
 * by TTDataSaverUtil, under the keys the notification code and the SSE tracker read.
 */
class AlertsAndDataFragment : Fragment() {

    private lateinit var binding: AlertsAndDataFragmentBinding
    private val dataSaver: TTDataSaverUtil by lazy { TTDataSaverUtil.getInstance(requireContext()) }

    private val ringtoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A null pick is the silent entry of the picker, stored as "silent" as the notification code reads it.
        val uri: Uri? = result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        modifyUserSetting(UserSetting.RINGTONE, uri?.toString() ?: "silent",
            R.string.notification_settings_selected_ringtone, R.string.settings_ringtone_invalid_ringtone)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AlertsAndDataFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        val settingsManager = TT.getInstance().settingsManager

        bindSwitch(binding.enableNotificationsSwitch, settingsManager.get(UserSetting.NOTIF_FLAG) as? Boolean ?: true) {
            modifyUserSetting(UserSetting.NOTIF_FLAG, it,
                R.string.settings_alerts_notifications_updated, R.string.settings_alerts_notifications_error)
        }
        bindSwitch(binding.vibrationsSwitch, settingsManager.get(UserSetting.VIBRATE_FLAG) as? Boolean ?: true) {
            modifyUserSetting(UserSetting.VIBRATE_FLAG, it,
                R.string.settings_alerts_vibration_updated, R.string.settings_alerts_vibration_error)
        }
        bindSwitch(binding.inAppAlertsSwitch, dataSaver.getBoolean(TTDataSaverUtil.ENABLE_IN_APP_ALERTS_KEY, true)) {
            dataSaver.putBoolean(TTDataSaverUtil.ENABLE_IN_APP_ALERTS_KEY, it)
        }
        bindSwitch(binding.overrideSilentModeSwitch, dataSaver.getBoolean(TTDataSaverUtil.OVERRIDE_SILENT_MODE_KEY, false)) {
            dataSaver.putBoolean(TTDataSaverUtil.OVERRIDE_SILENT_MODE_KEY, it)
            toast(if (it) R.string.override_silent_mode_enabled else R.string.override_silent_mode_turned_off)
        }
        bindSwitch(binding.missedCallNotificationSwitch, dataSaver.getBoolean(TTDataSaverUtil.MISSED_CALL_NOTIFICATION_KEY, true)) {
            dataSaver.putBoolean(TTDataSaverUtil.MISSED_CALL_NOTIFICATION_KEY, it)
        }
        bindSwitch(binding.bgserviceSwitch, dataSaver.isBgServiceEnabled) { dataSaver.setEnableBgService(it) }
        bindSwitch(binding.wakelockSwitch, dataSaver.isWakelockEnabled) { dataSaver.setWakelock(it) }

        bindRingtone(settingsManager.get(UserSetting.RINGTONE) as? String)
        binding.settingsRingtoneArea.setOnClickListener { pickRingtone(settingsManager.get(UserSetting.RINGTONE) as? String) }
        binding.settingsNotificationChannelArea.setOnClickListener { openNotificationSettings() }
        binding.settingsAccessRingtoneArea.setOnClickListener { openNotificationSettings() }
        binding.settingsAutoDownloadAttachmentsArea.setOnClickListener { chooseAutoDownloadPolicy() }
        bindAutoDownloadPolicy()
    }

    private fun bindSwitch(switch: CompoundButton, checked: Boolean, onChanged: (Boolean) -> Unit) {
        switch.isChecked = checked
        switch.setOnCheckedChangeListener { _, isChecked -> onChanged(isChecked) }
    }

    private fun bindRingtone(ringtone: String?) {
        binding.ringtoneText.text = if (ringtone == null || "silent".equals(ringtone, ignoreCase = true)) {
            getString(R.string.settings_ringtone_silent_ringtone)
        } else {
            RingtoneManager.getRingtone(requireContext(), Uri.parse(ringtone))?.getTitle(requireContext())
                ?: getString(R.string.settings_ringtone_invalid_ringtone)
        }
    }

    private fun pickRingtone(current: String?) {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                if (current == null || "silent".equals(current, ignoreCase = true)) null else Uri.parse(current))
        try {
            ringtoneLauncher.launch(intent)
        } catch (e: Exception) {
            Timber.e(e, "Ringtone picker not found")
            toast(R.string.ringtone_activity_not_found)
        }
    }

    /**
     * From Android O the sound and vibration of each kind of notification belong to its channel,
     * set in the system's settings for this app.
     */
    private fun openNotificationSettings() {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e, "Notification settings not found")
            toast(R.string.settings_access_ringtone_toast_failed)
        }
    }

    private fun chooseAutoDownloadPolicy() {
        // The choices are listed in the order of the policy values: never, unmetered only, always.
        val choices = resources.getStringArray(R.array.settings_auto_download_attachments_options)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_auto_download_attachments_message)
            .setSingleChoiceItems(choices, dataSaver.autoDownloadAttachmentsPolicy) { dialog, which ->
                dataSaver.autoDownloadAttachmentsPolicy = which
                bindAutoDownloadPolicy()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun bindAutoDownloadPolicy() {
        val choices = resources.getStringArray(R.array.settings_auto_download_attachments_options)
        val policy = dataSaver.autoDownloadAttachmentsPolicy
        binding.settingsAutoDownloadAttachmentsDescription.text =
            choices.getOrNull(policy) ?: choices[IntegerConstants.AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS]
    }

    private fun modifyUserSetting(setting: UserSetting, value: Any, @StringRes success: Int, @StringRes error: Int) {
        TT.getInstance().accountManager.modifyUserSettings(mapOf(setting to value), object : GenericAPICallStatusListener {
            override fun onSuccess() {
                if (!isAdded) return
                if (setting == UserSetting.RINGTONE) bindRingtone(value as String)
                toast(success)
            }

            override fun onError(throwable: Throwable) {
                Timber.e(throwable, "Error modifying %s", setting)
                if (!isAdded) return
                toast(error)
            }
        })
    }

    private fun toast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
