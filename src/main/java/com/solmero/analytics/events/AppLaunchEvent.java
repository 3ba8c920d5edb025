/*
 * Records an app launch with three properties: whether this is the first launch, a fixed
 * loading-screen value, and how the app was opened, which is inferred from the Intent passed to
 * the constructor.
 */
package com.solmero.analytics.events;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.utils.TTUtilsForIntents;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AppLaunchEvent extends MixpanelEvent {

    private Context context;
    private Intent intent;

    public AppLaunchEvent(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public String getEventName() {
        return "App Launched";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Initial App Launch", AnalyticsWrapper.isFirstLaunch(context, true));
            o.put("Loading Screen Viewed", getLoadingScreenViewed());
            o.put("Method", getLaunchMethod(intent));

            MixpanelUtil.setExtraProperties(o, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for app launch event failed");
        }
        return o;
    }

    /**
     * Always returns the constant "N/A"; no screen state is read.
     */
    private String getLoadingScreenViewed() {
        return "N/A";
    }

    /**
     * The checks run in order and the first match wins. A null intent counts as the launcher icon,
     * any non-empty action counts as a notification (TextUtils.isEmpty treats null and "" alike),
     * and history flags count as recent apps. For example, an intent with no action whose flags
     * mark a launch from history yields "Recent Apps".
     */
    private String getLaunchMethod(Intent intent) {
        if (intent == null) {
            return "App Launcher Icon";
        }

        // first make sure event is not from any kind of notification
        if (!TextUtils.isEmpty(intent.getAction())) {
            return "Notification";
        }

        // now make sure it's not from Android recent apps
        if (TTUtilsForIntents.isLaunchedFromHistory(intent.getFlags())) {
            return "Recent Apps";
        }

        // An intent with no action and no history flag falls back to the launcher icon.
        return "App Launcher Icon";
    }
}
