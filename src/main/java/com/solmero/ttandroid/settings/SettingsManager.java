/*
 * Stores and reads per-account settings and user preferences through SecureSharedPrefsManager.
 * Each entry is keyed by its enum constant's name, and whether it is stored as an integer, string
 * or boolean depends on which Settings set holds the constant. insertAccountSettings unpacks a
 * server account JSON object into single settings in a fixed order: login fields first, then
 * sound, DND, identity, contact and capability fields. hasDisabledCapability later parses the
 * capabilities array stored there. When the push sound value lacks the expected marker, default
 * sound settings are written locally and also sent to the server through the account manager.
 * insertUserPreferences handles preferences, which here cover only quick replies.
 */
package com.solmero.ttandroid.settings;

import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.prefs.SecureSharedPrefsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SettingsManager {

    /**
     * Values get returns for keys never stored: 0 and false; string settings fall back to "".
     */
    private static final Integer DEFAULT_INTEGER = 0;
    private static final Boolean DEFAULT_BOOLEAN = false;

    private final SecureSharedPrefsManager securePrefs;

    public SettingsManager(SecureSharedPrefsManager securePrefs) {
        this.securePrefs = securePrefs;
    }

    /**
     * Checks the integer, string and boolean sets in that order and returns the stored value boxed
     * as Object, so callers must cast to the matching type. A setting in none of the sets throws
     * IllegalStateException.
     */
    public Object get(@NonNull UserSetting userSetting) throws IllegalStateException {
        if (Settings.INTEGER_ACCOUNT_SETTINGS.contains(userSetting)) {
            return securePrefs.getSecureInteger(userSetting.name(), DEFAULT_INTEGER);
        } else if (Settings.STRING_ACCOUNT_SETTINGS.contains(userSetting)) {
            return securePrefs.getSecureString(userSetting.name(), "");
        } else if (Settings.BOOLEAN_ACCOUNT_SETTINGS.contains(userSetting)) {
            return securePrefs.getSecureBoolean(userSetting.name(), DEFAULT_BOOLEAN);
        } else {
            throw new IllegalStateException("Unknown UserSetting type: " + userSetting.name());
        }
    }

    /**
     * Parses the stored JSON array text and looks for an exact, case-sensitive match. For example,
     * stored ["video","voice"] with "voice" gives true, and an empty stored string gives false
     * without parsing. Any exception, such as malformed JSON, a failed cast or a null capability,
     * is logged and reported as false.
     */
    public boolean hasDisabledCapability(String capability) {
        try {
            JSONArray disabled_capabilities_array;
            String capabilities_string = (String) get(UserSetting.DISABLED_CAPABILITIES);
            if (!TextUtils.isEmpty(capabilities_string)) {
                disabled_capabilities_array = new JSONArray(capabilities_string);
                for (int i = 0; i < disabled_capabilities_array.length(); i++) {
                    if (capability.equals(disabled_capabilities_array.optString(i))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Error while looking for disabled capabilities of self user...");
        }

        return false;
    }

    /**
     * A null argument changes nothing. The getString and getBoolean calls throw JSONException on a
     * missing key, and the catch at the end then skips every later field. For example, a missing
     * "dnd" leaves verified, names, emails and everything after it at their old values, while the
     * login and sound settings are already written.
     */
    public void insertAccountSettings(JSONObject details) {
        if (details == null) {
            return;
        }

        try {
            // Runs first, so a missing login field stops the method before any sound setting is
            // touched.
            insertLogInAccountSettings(details);

            // push_sound holds a JSON object as text. The "ttjson" substring decides between
            // reading that object and falling back to defaults.
            String ttjson = details.getString("push_sound");
            if (ttjson.contains("ttjson")) {
                JSONObject obj = new JSONObject(ttjson);
                String val = obj.optString("ringtone");
                // An empty ringtone means the device's default notification sound. If the system
                // has none, Uri.EMPTY is used so RINGTONE still gets a string.
                if (TextUtils.isEmpty(val)) {
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    if (null == uri) {
                        uri = Uri.EMPTY;
                    }
                    set(UserSetting.RINGTONE, uri.toString());
                } else {
                    Uri uri = Uri.parse(val);
                    set(UserSetting.RINGTONE, uri.toString());
                }
                // If notifflag or vibrateflag is missing, the method aborts after the ringtone has
                // already been saved.
                Boolean bPushAlert = obj.getBoolean("notifflag");
                set(UserSetting.NOTIF_FLAG, bPushAlert);

                Boolean vibrate_flag = obj.getBoolean("vibrateflag");
                set(UserSetting.VIBRATE_FLAG, vibrate_flag);
            } else {
                set(UserSetting.NOTIF_FLAG, true);
                set(UserSetting.VIBRATE_FLAG, true);
                // Fallback path: notifications and vibration are turned on and the default
                // ringtone is chosen, mirroring the structured case with an empty ringtone.
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if (null == uri) {
                    uri = Uri.EMPTY;
                }
                set(UserSetting.RINGTONE, uri.toString());

                // The same three values are pushed to the server so its copy matches the local
                // one. A failure there is only logged and the local values stay.
                final Map<UserSetting, Object> values = new HashMap<>(3);   // update server
                values.put(UserSetting.NOTIF_FLAG, true);
                values.put(UserSetting.VIBRATE_FLAG, true);
                values.put(UserSetting.RINGTONE, uri.toString());

                try {
                    TT.getInstance().getAccountManager().modifyUserSettings(values, null);
                } catch (Exception e) {
                    Timber.e("Error fixing sound settings");
                }
            }
            Boolean dnd = details.getBoolean("dnd");
            set(UserSetting.DND, dnd);

            Boolean verified = details.getBoolean("verified");
            set(UserSetting.VERIFIED, verified);

            String dnd_text = details.getString("dnd_text");
            set(UserSetting.DND_TEXT, dnd_text);

            String distinguished_name = details.getString("distinguished_name");
            set(UserSetting.DISTINGUISHED_NAME, distinguished_name);

            // Missing emails or phones are stored as "[]", so readers can still parse them as an
            // empty array.
            if (details.has("emails")) {
                String emails = details.getString("emails");
                set(UserSetting.EMAILS, emails);
            } else {
                JSONArray emailsJSON = new JSONArray();
                set(UserSetting.EMAILS, emailsJSON.toString());
            }

            if (details.has("phones")) {
                String phones = details.getString("phones");
                set(UserSetting.PHONES, phones);
            } else {
                JSONArray phonesJSON = new JSONArray();
                set(UserSetting.PHONES, phonesJSON.toString());
            }

            // Unlike emails, an absent or empty blocked list is stored as "" rather than "[]".
            JSONArray disabledPersonal = details.optJSONArray("blocked_personal");
            if (disabledPersonal != null && disabledPersonal.length() > 0) {
                set(UserSetting.CONTACTS_ORG_DISABLED, disabledPersonal.toString());
            } else {
                set(UserSetting.CONTACTS_ORG_DISABLED, "");
            }

            // Stored as JSON array text or "", which are the two forms hasDisabledCapability
            // expects.
            JSONArray disabledCapabilities = details.optJSONArray("disabled_capabilities");
            set(UserSetting.DISABLED_CAPABILITIES, disabledCapabilities != null ? disabledCapabilities.toString() : "");
        } catch (IllegalAccessException iae) {
            Timber.e(iae, "excp");
        } catch (JSONException jex) {
            Timber.e(jex, "excp");
        }
    }

    /**
     * Each key is required. The first missing one throws, and the fields before it have already
     * been saved.
     */
    public void insertLogInAccountSettings(JSONObject jObj) throws JSONException, IllegalAccessException {
        set(UserSetting.STATUS, jObj.getString("status"));
        set(UserSetting.FIRST_NAME, jObj.getString("first_name"));
        set(UserSetting.LAST_NAME, jObj.getString("last_name"));
        set(UserSetting.DISPLAY_NAME, jObj.getString("display_name"));
        set(UserSetting.USERNAME, jObj.getString("username"));
        set(UserSetting.AVATAR_URL, jObj.getString("avatar"));
    }

    /**
     * The JSON key is the enum name in lower case, so QUICK_REPLIES reads "quick_replies". A
     * missing array is stored as "", and any exception is logged rather than thrown.
     */
    public void insertUserPreferences(JSONObject userPreferences) {
        if (userPreferences == null) {
            Timber.e("Unexpected: User preferences is null");
            return;
        }

        try {
            JSONArray quickReplies = userPreferences.optJSONArray(UserPreference.QUICK_REPLIES.name().toLowerCase(Locale.ROOT));
            set(UserPreference.QUICK_REPLIES, quickReplies != null ? quickReplies.toString() : "");
        } catch (Exception e) {
            Timber.e(e, "Error inserting user preferences");
        }

    }

    /**
     * Checks boolean, integer and string in that order and casts value to match. A value of the
     * wrong type throws ClassCastException, and null for a boolean or integer setting fails on
     * unboxing. An unknown setting throws UnsupportedOperationException, whereas get throws
     * IllegalStateException.
     */
    public void set(@NonNull UserSetting userSetting, Object value) throws IllegalAccessException {
        if (Settings.BOOLEAN_ACCOUNT_SETTINGS.contains(userSetting)) {
            securePrefs.setSecure(userSetting.name(), (boolean)value);
        } else if (Settings.INTEGER_ACCOUNT_SETTINGS.contains(userSetting)) {
            securePrefs.setSecure(userSetting.name(), (int)value);
        } else if (Settings.STRING_ACCOUNT_SETTINGS.contains(userSetting)) {
            securePrefs.setSecure(userSetting.name(), (String)value);
        } else {
            throw new UnsupportedOperationException("Unknown UserSetting type: " + userSetting.name());
        }
    }

    /**
     * Preferences exist only as strings; any preference outside STRING_USER_PREFERENCES throws.
     */
    public Object get(@NonNull UserPreference userPreference) throws IllegalStateException {
        if (Settings.STRING_USER_PREFERENCES.contains(userPreference)) {
            return securePrefs.getSecureString(userPreference.name(), "");
        } else {
            throw new IllegalStateException("Unknown UserPreference type: " + userPreference.name());
        }
    }

    public void set(@NonNull UserPreference userPreference, Object value) throws IllegalAccessException {
        if (Settings.STRING_USER_PREFERENCES.contains(userPreference)) {
            securePrefs.setSecure(userPreference.name(), (String)value);
        } else {
            throw new UnsupportedOperationException("Unknown UserPreference type: " + userPreference.name());
        }
    }

    /**
     * Releases nothing, since the only state held is the prefs reference.
     */
    public void close() {}
}
