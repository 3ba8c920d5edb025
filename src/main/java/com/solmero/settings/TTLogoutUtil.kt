package com.solmero.settings

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.solmero.analytics.SendMessageAnalyticAssistant
import com.solmero.application.SolmeRoApplication
import com.solmero.notification.TTNotificationManager
import com.solmero.onboarding.activities.OnboardingWelcomeActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.utils.TTAttachmentUtil
import com.solmero.utils.TTDataSaverUtil

/**
 * The app's side of a logout. By the time logout runs, the SDK has already logged the account out
 * and wiped its own data (a logout the user asked for, a remote wipe, a forced logout or
 * inactivity). What is left is the app's own state, its open screens, and the welcome screen.
 */
object TTLogoutUtil {

    /**
     * Stops the event stream, clears the app's data, closes every screen and opens the welcome
     * screen with the reason: 0 for a logout the user asked for, 1 for a remote wipe, 2 for a
     * forced logout (device clock out of sync), 3 for inactivity. The welcome screen explains
     * 1 to 3 in a dialog and, with any reason, does not sign in again on its own.
     */
    @JvmStatic
    fun logout(context: Context, logoutReason: Int) {
        SolmeRoApplication.app.terminateSSEService()
        clearData(context)
        finishAllTasks(context)
        val intent = Intent(context, OnboardingWelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(OnboardingWelcomeActivity.EXTRA_LOGOUT_REASON, logoutReason)
        context.startActivity(intent)
    }

    /**
     * Removes what the app keeps for the signed-in user: its preferences, the PIN state, unsent
     * attachments, conversation shortcuts and every notification.
     */
    @JvmStatic
    fun clearData(context: Context) {
        TTDataSaverUtil.getInstance(context).clear()
        PinSecurity.reset()
        SendMessageAnalyticAssistant.INSTANCE.clear()
        TTAttachmentUtil.clearAttachmentsDirectory(context)
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        TTNotificationManager.clearAllMessageNotifications()
        TTNotificationManager.clearAllPriorityNotifications()
        TTNotificationManager.clearAllPatientCareNotifications()
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * Closes every task of the app, whatever screen is in front.
     */
    @JvmStatic
    fun finishAllTasks(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.appTasks.forEach { it.finishAndRemoveTask() }
    }
}
