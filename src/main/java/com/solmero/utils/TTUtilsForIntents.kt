/*
 * Builds and starts the intents the app uses to open settings, profile, conversation, media and
 * support email screens, and reads the device battery level. Several helpers pair an intent
 * builder with a launcher that also reports an analytics event when a source page is given.
 * Conversations open through InboxActivity with an "open_conversation" action and entity extras,
 * rather than through a screen of their own. The extra keys written here are the contract with the
 * activities that read them.
 */
package com.solmero.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.conversation.attachment_open.logic.MediaInfo
import com.solmero.inbox.activities.InboxActivity
import com.solmero.profile.activities.ProfileActivity
import com.solmero.ttandroid.RosterEntry
import kotlin.jvm.JvmStatic

object TTUtilsForIntents {

    @JvmStatic
    fun goToApplicationSettings(context: Context) {
        // Opens the system app details page for this package, where the user can change
        // permissions.
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(i)
    }

    @JvmStatic
    fun getProfileIntent(
        context: Context,
        id: String,
        orgId: String,
        entityType: String,
        featureService: String?
    ): Intent {
        // A null featureService is still written as an extra, holding null.
        return Intent(context, ProfileActivity::class.java)
            .putExtra("id", id)
            .putExtra("orgId", orgId)
            .putExtra("entityType", entityType)
            .putExtra("feature_service", featureService)
    }

    @JvmStatic
    fun launchProfileScreen(
        context: Context,
        intent: Intent,
        pageWhereProfileLaunchedFrom: ProfileLaunched.From?
    ) {
        // Tracking happens after the activity is started; a null source page skips tracking.
        context.startActivity(intent)
        if (pageWhereProfileLaunchedFrom != null) {
            AnalyticsWrapper.trackProfileLaunch(pageWhereProfileLaunchedFrom)
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N)
    fun startActivityInNewWindow(activity: Activity, intent: Intent) {
        // LAUNCH_ADJACENT asks for the adjacent split-screen window, while NEW_DOCUMENT with
        // MULTIPLE_TASK forces a new task even if one already exists for this activity; these
        // flags need API 24.
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        val options = ActivityOptionsCompat.makeBasic()
        val bounds = Rect()
        // The launch bounds are the current window's drawing rect shifted by the offset
        // dimensions, e.g. a 1080x1920 rect with offsets 40 and 40 becomes (40, 40, 1120, 1960).
        activity.window.decorView.getDrawingRect(bounds)
        bounds.offset(activity.resources.getDimensionPixelOffset(R.dimen.multi_window_offset_x), activity.resources.getDimensionPixelOffset(R.dimen.multi_window_offset_y))
        options.setLaunchBounds(bounds)
        activity.startActivity(intent, options.toBundle())
    }

    @JvmStatic
    fun launchRoleProfileScreen(
        context: Context,
        roleId: String,
        orgId: String,
        roleName: String?,
        pageWhereProfileLaunchedFrom: ProfileLaunched.From?
    ) {
        // The fixed account entity type and "role" feature service make the profile screen show a
        // role.
        val intent = getProfileIntent(context, roleId, orgId, "solmero:entity:account", "role")
        context.startActivity(intent)
        if (pageWhereProfileLaunchedFrom != null) {
            AnalyticsWrapper.trackRoleDetailLaunchedEvent(pageWhereProfileLaunchedFrom, roleName, orgId)
        }
    }

    /**
     * Without JvmStatic, Java callers reach this through the object instance.
     */
    fun getViewImageUrlIntent(context: Context, url: String): Intent {
        val mediaInfo = MediaInfo()
        mediaInfo.displayAvatarMode = true
        mediaInfo.extraUri = url
        val mediaIntent = Intent(context, MediaViewActivity::class.java)
        mediaIntent.putExtra("bundle_data", mediaInfo)
        return mediaIntent
    }

    @JvmStatic
    fun getContactSupportIntent(context: Context, methodCalledFrom: String?): Intent {
        // Fills in the default support subject from resources and a body with the user's details.
        return getContactSupportIntent(
            context,
            context.resources.getString(R.string.support_email_subject),
            TTUserMetadataUtil.getSupportEmailDetailsString(context),
            methodCalledFrom
        )
    }

    @JvmStatic
    fun getContactSupportIntent(context: Context, subject: String?, body: String?, methodCalledFrom: String?): Intent {
        val res = context.resources
        val i = Intent(Intent.ACTION_SEND).also {
            // The message/rfc822 type steers the chooser toward email apps, and EXTRA_EMAIL must
            // be a string array.
            it.type = "message/rfc822"
            it.putExtra(Intent.EXTRA_EMAIL, arrayOf(res.getString(R.string.support_email)))
            it.putExtra(Intent.EXTRA_SUBJECT, subject)
            it.putExtra(Intent.EXTRA_TEXT, body)
        }

        // A null or empty source skips analytics; the intent is returned for the caller to start.
        if (!TextUtils.isEmpty(methodCalledFrom)) {
            AnalyticsWrapper.trackCustomerServiceContacted(methodCalledFrom)
        }
        return i
    }

    @JvmStatic
    fun startConversation(context: Context, rosterEntry: RosterEntry) {
        context.startActivity(getConversationIntent(context, rosterEntry))
    }

    @JvmStatic
    fun getConversationIntent(context: Context, rosterEntry: RosterEntry): Intent {
        return getConversationIntent(context, rosterEntry.id, rosterEntry.orgId, rosterEntry.type, rosterEntry.featureService)
    }

    @JvmStatic
    fun getConversationIntent(
        context: Context,
        rosterId: String,
        orgId: String,
        rosterType: String,
        featureService: String?
    ): Intent {
        return Intent(context, InboxActivity::class.java).apply {
            action = "open_conversation"
            putExtra("entity_id", rosterId)
            putExtra("org_id", orgId)
            putExtra("entity_type", rosterType)
            putExtra("feature_service", featureService)
        }
    }

    @JvmStatic
    fun isLaunchedFromHistory(flags: Int): Boolean {
        // Masks the single flag bit, so other set bits don't matter: any flags containing
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY return true.
        return (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    @JvmStatic
    fun getDeviceBatteryLevel(context: Context): Float {
        // Registering a null receiver for the sticky battery broadcast only returns its last
        // intent and registers nothing; if there is no such intent, the result is 0.
        val batteryIntent = context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return 0f
        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // The result is a fraction, not a percent: level 45 with scale 100 gives 0.45. Missing
        // extras default to -1 and give 0.
        return if (level >= 0 && scale > 0) {
            level / scale.toFloat()
        } else {
            return 0f
        }
    }

}
