package com.solmero.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.db.DB;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtilsForIntents;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Utility class to parse values and dump data.
 *
 */
public class MixpanelUtil {

    private MixpanelUtil() {
        // never called
    }

    public static final String PROFILE_CREATED = "$created";

    /**
     * The pattern has no offset suffix, so the output is UTC with no zone marker, e.g. 0 ms gives
     * "1970-01-01T00:00:00".
     */
    private static final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);

    static {
        // This must run before the first format call. Otherwise times would come out in the
        // device's default zone.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Uses a static reference for application device properties
    private static Map<String, String> deviceProperties;

    /**
     * Set common properties in event and people properties.
     *
     * @param mEventJsonProperties
     *            - Computed properties that will go into the event JSON.
     * @return - Properties for Mixpanel
     */
    private static Map<String, Object> getCommonProperties(final Map<String, Object> mEventJsonProperties) {

        // This fills two maps. It writes into the caller's event map and returns a separate map
        // for the person. For Paid Org and Org Type, the event map gets account-wide values and
        // the returned map gets the selected org's values.
        Context context = SolmeRoApplication.getApp();

        TT tt = TT.getInstance();

        Map<String, Object> mMixPanelMap = new HashMap<>();

        OrganizationManager orgManger = tt.getOrganizationManager();

        Map<String, Organization> organizations = orgManger.getOrganizations();
        mMixPanelMap.put("Time Of Event", getNowInUTC());
        mMixPanelMap.put("Number of Orgs", organizations.size());

        StringBuilder orgNames = new StringBuilder();
        for (Organization org : organizations.values()) {
            String name = org.getName();
            if (orgNames.length() > 0) {
                orgNames.append(",");
            }
            orgNames.append(name);
        }

        String orgType = "Personal";
        String paidOrg = "No";
        // Any paid org sets "Paid" and stops the loop. Otherwise any non-consumer org makes it
        // "Free". With no orgs, or only consumer orgs, it stays "Personal". Example: one consumer
        // org plus one unpaid non-consumer org gives "Free".
        for (Organization org : organizations.values()) {
            if (org.isPaid()) {
                paidOrg = "Yes";
                orgType = "Paid";
                break;
            }
            if (!org.isConsumerOrganization()) {
                orgType = "Free";
            }
        }

        // These are written before the selected-org override below, so the event keeps the
        // account-wide values.
        mEventJsonProperties.put("Paid Org", paidOrg);
        mEventJsonProperties.put("Org Type", orgType);

        // Person properties - Need to account for the currently selected org
        Organization selectedOrg;
        selectedOrg = orgManger.getOrganization(TTDataSaverUtil.getInstance().getLastOrganizationSelected());
        // If the last selected org is not found, the person properties keep the account-wide
        // values.
        if (selectedOrg != null) {
            // If an organization is selected and that organization is paid,
            // the ( paid user = Yes ) even if other organizations are free.
            // Otherwise we look at whether it's free or consumer (personal)
            if (selectedOrg.isPaid()) {
                orgType = "Paid";
                paidOrg = "Yes";
            } else if (selectedOrg.isConsumerOrganization()) { // Consumer (Personal)
                orgType = "Personal";
                paidOrg = "No";
            } else {
                orgType = "Free";
                paidOrg = "No";
            }
        }

        mMixPanelMap.put("Paid Org", paidOrg);
        mMixPanelMap.put("Org Type", orgType);

        // Report if user has any pending orgs
        String pendingOrgs = "No";
        Collection<Organization> orgs = orgManger.getOrganizations().values();
        if (!orgs.isEmpty()) {
            for (Organization org : orgs) {
                if (org.isPending() || org.isPendingAdminApproval()) {
                    pendingOrgs = "Yes";
                    break;
                }
            }
        }
        mEventJsonProperties.put("Has Pending Org", pendingOrgs);

        // Get battery life
        float batteryLife = TTUtilsForIntents.getDeviceBatteryLevel(context);
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, e.g. 0.5f
        // gives "0.50".
        String batteryLevel = String.format(Locale.ROOT, "%.2f", batteryLife);

        mMixPanelMap.put("Battery life", batteryLevel);
        mEventJsonProperties.put("Battery life", batteryLevel);

        // Roster counts are added only for a logged-in account. Otherwise these keys are absent
        // from both maps.
        if (tt.getAccountManager().isLoggedIn()) {
            try {
                SupportSQLiteDatabase db = tt.getDatabaseHelper().getReadableDatabase();
                if (db != null) {
                    // Contacts
                    int rosterTypeCount = DB.getRosterCountByType(db, "solmero:entity:account");
                    // A negative count is left out rather than reported.
                    if (rosterTypeCount >= 0) {
                        putProperty("# of Contacts", rosterTypeCount, mMixPanelMap, mEventJsonProperties);
                    }
                    // Groups
                    rosterTypeCount = DB.getRosterCountByType(db, "solmero:entity:group");
                    if (rosterTypeCount >= 0) {
                        putProperty("# of Groups", rosterTypeCount, mMixPanelMap, mEventJsonProperties);
                    }
                    // Total Privates
                    rosterTypeCount = DB.getRosterCountByType(db, null);
                    if (rosterTypeCount >= 0) {
                        putProperty("# of Roster", rosterTypeCount, mMixPanelMap, mEventJsonProperties);
                    }
                }
            } catch (Exception e) {
                // Any failure here is only logged. The counts are omitted and the event is still
                // built.
                Timber.e(e, "getCommonProperties - Couldn't get roster counts");
            }
        }

        // Amended list of organizations names
        mEventJsonProperties.put("Organization Names", orgNames.toString());

        // Last Log In
        SharedPreferences prefs = context.getSharedPreferences("analytics.shared.preferences.name", Context.MODE_PRIVATE);

        // Missing preferences put null values into the event map.
        String lastLogInTime = prefs.getString("last.login.flag.key", null);
        mEventJsonProperties.put("Last Log In", lastLogInTime);

        // Last Log out
        String lastLogOutTime = prefs.getString("last.logout.flag.key", null);
        mEventJsonProperties.put("Last Log Out", lastLogOutTime);

        // initial launch date
        String initialLaunchDate = prefs.getString("initial.app.launch.date.key", null);
        mEventJsonProperties.put("Initial Launch Date", initialLaunchDate);

        return mMixPanelMap;
    }

    /**
     * Puts the same value into every map given, in order.
     */
    @SafeVarargs
    private static void putProperty(String propertyName, Object value, Map<String, Object>... array) {
        for (Map<String, Object> props : array) {
            props.put(propertyName, value);
        }
    }

    /**
     * Built once and reused for the process. The Build fields it reads do not change while the app
     * runs.
     */
    private static Map<String, String> getDeviceProperties() {
        if (deviceProperties == null) {
            deviceProperties = new HashMap<>();
            deviceProperties.put("Device Make", android.os.Build.MANUFACTURER);
            deviceProperties.put("Device Model", android.os.Build.MODEL);
            deviceProperties.put("Device OS", "Android " + Build.VERSION.RELEASE);
            deviceProperties.put("Platform", "Android");
        }
        return deviceProperties;
    }

    /**
     * Get the current time in an ISO 8601 UTC timestamp
     *
     * @return - Current UTC time
     */
    public static String getNowInUTC() {
        Date now = new Date();
        return utcDateFormat.format(now);
    }

    /**
     * Get an ISO 8601 date format of a time in UTC zone.
     *
     * @param timeInMilliseconds - Time in epoch time (milliseconds elapsed since January 1, 1970 UTC).
     * @return - A formatted string with the ISO 8601 date format of the given time in UTC.
     */
    public static String getTimeInUTC(long timeInMilliseconds) {
        return utcDateFormat.format(new Date(timeInMilliseconds));
    }

    /**
     * Peforms the encoding of common  parameters to the modifier JSONObject
     *
     * @param modifier             - The JSONOBject to encode extra properties
     * @param mEventJsonProperties - Computed properties that will go into the event JSON.
     */

    public static void setExtraProperties(final JSONObject modifier, final Map<String, Object> mEventJsonProperties) {
        // Device properties go in first, so a common property with the same key replaces a device
        // property.
        Map<String, Object> eventMap = new HashMap<>();
        // Add all additional properties
        eventMap.putAll(getDeviceProperties());
        // This also fills mEventJsonProperties as a side effect. Only the returned map is copied
        // into modifier.
        eventMap.putAll(getCommonProperties(mEventJsonProperties));
        // Append common properties to each event and person object
        for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
            try {
                // A failing entry is logged and skipped, so the remaining properties are still
                // added.
                modifier.put(entry.getKey(), entry.getValue());
            } catch (JSONException exception) {
                Timber.d(exception, "Adding extra properties");
            }
        }
    }

    /**
     * Used when user is already logged in when called
     * Peforms the encoding of common  parameters to the modifier JSONObject
     *
     * @param modifier             - The JSONOBject to encode extra properties
     * @param mEventJsonProperties - Computed properties that will go into the event JSON.
     */

    public static void setExtraPropertiesFromLoginUser(final JSONObject modifier, final Map<String, Object> mEventJsonProperties) {
        // Runs the same steps as setExtraProperties.
        Map<String, Object> eventMap = new HashMap<>();
        // Add all additional properties
        eventMap.putAll(getDeviceProperties());
        eventMap.putAll(getCommonProperties(mEventJsonProperties));
        // Append common properties to each event and person object
        for (Map.Entry<String, Object> entry : eventMap.entrySet()) {
            try {
                modifier.put(entry.getKey(), entry.getValue());
            } catch (JSONException exception) {
                Timber.d(exception, "Adding extra properties");
            }
        }
    }
}
