package com.solmero.gcm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.saml.SAMLReAuthenticateActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.api.TT
import com.solmero.upgrade.ForceUpgradeActivity
import com.solmero.webviewer.WebViewerActivity

import kotlin.jvm.JvmStatic

import timber.log.Timber

/**
 *
 * This class listens for activity lifecycle events and launches the
 * PIN screen whenever an activity is started.
 */
@SuppressLint("StaticFieldLeak")
object GenericActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var currentActivity: Activity? = null
    /**
     * Counts activities started but not yet stopped. Zero means the app is in the background.
     */
    private var startedActivityCount: Int = 0

    /**
     * True only while exactly one activity is started, such as the first one after returning from
     * the background.
     */
    @JvmStatic
    val isFirstActivityLaunched: Boolean
        get() = startedActivityCount == 1 // First activity launched

    fun getCurrentActivity() = currentActivity

    fun isBackgrounded(): Boolean {
        return startedActivityCount == 0
    }

    /**
     * @return If the app is currently in hibernation mode.
     */
    private fun isHibernationModeEnabled(): Boolean {
        return TT.getInstance().accountManager.isHibernationModeOn
    }

    /**
     * @return Whether an activity is able to trigger a re-authorization when app enters hibernation mode, or if we are
     * already in a re-authorization or force upgrade screen.
     */
    private fun isRedirectableActivity(activity: Activity): Boolean {
        return activity !is SAMLReAuthenticateActivity
            && activity !is WebViewerActivity
            && activity !is ForceUpgradeActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.i("onActivityCreated %s", activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.i("onActivityDestroyed %s", activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.i("onActivityPaused %s", activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.i("onActivityResumed %s", activity)
        /*
         * Note: Due to the way the Activity Lifecycle works, there is a very small window during which both the previous
         * and current activity may exist.  The previous activity's onStop method will be called, but after this point,
         * there is small window before it gets destroyed and the next activity's onResume will be called.
         * This may introduce subtle bugs where the wrong activity is the current activity, however this is unavoidable.
         */
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.i("onActivitySaveInstanceState %s", activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.i("onActivityStarted %s", activity)
        // The count goes up before the checks, so isFirstActivityLaunched and isBackgrounded
        // already include this activity during them.
        startedActivityCount++
        when {
            // Force update takes priority over the hibernation and PIN checks.
            activity !is ForceUpgradeActivity && with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.FORCE_UPDATE_APP) -> {
                activity.startActivity(Intent(activity, ForceUpgradeActivity::class.java))
            }
            // Only the first matching branch runs, so hibernation skips the PIN check.
            isHibernationModeEnabled() -> {
                // Skipping these screens keeps re-authentication from being launched over itself,
                // the web viewer or the force upgrade screen on every start.
                if (isRedirectableActivity(activity)) {
                    activity.startActivity(Intent(activity, SAMLReAuthenticateActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    })
                }
            }

            // PIN screen
            !PinSecurity.isPinIgnoredForActivity(activity) -> {
                PinSecurity.checkPinAndLaunchPinEntryActivityIfNeeded(activity)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.i("onActivityStopped %s", activity)
        // The PIN stop hook runs only for activities that take part in PIN checks.
        if (!PinSecurity.isPinIgnoredForActivity(activity)) {
            PinSecurity.onActivityStop()
        }
        startedActivityCount--
        if (startedActivityCount == 0) {
            currentActivity = null
        }
    }

    /**
     * Check PIN status for the current activity, if required, once orgs have been initialized.
     */
    fun onOrgsInitialized() {
        // With no current activity the app is backgrounded, and the PIN check happens on the next
        // onActivityStarted.
        val currentActivity = currentActivity ?: return
        if (!PinSecurity.isPinIgnoredForActivity(currentActivity)) {
            PinSecurity.checkPinAndLaunchPinEntryActivityIfNeeded(currentActivity)
        }
    }
}
