/*
 * Stores session and app state for the service as key/value preferences. Booleans, strings, longs
 * and ints go through SharedPrefsUtils, while the REST key and secret, XMPP password and XMPP
 * resource are written to SecureSharedPrefsManager and read from it first, falling back to the
 * plain preference under the older key when the secure value is empty. One shared instance comes
 * from i(), and the account token is also held in cachedAccToken, which every getMyAccountToken
 * call refreshes. removeAllPreferences wipes the default preferences, then writes back the upgrade
 * flag and, when that flag is false, the login credentials.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.sylelio.library.activityutils.TTUtil;

public class SharedPrefsManager {

    /**
     * Single shared instance, created on the first i() call and returned by every later one.
     */
    private static SharedPrefsManager _instance = null;
    /**
     * In-memory copy of the account token; getMyAccountToken overwrites it on each call, and
     * getCachedAccToken loads it only while it is null.
     */
    private String cachedAccToken = null;

    public final String KEY_TOKEN = "token";
    /**
     * Plain-preference keys for the REST key and secret; the setters write to
     * SecureSharedPrefsManager, so these are only read as fallbacks.
     */
    private final String KEY_RESTKEY = "rest_key";
    private final String KEY_RESTSECRET = "rest_secret";
    /**
     * Keys that getXmppPassword and getResource fall back to when the secure store has nothing.
     */
    public final String KEY_XMPPPASSWORD = "xmpppassword";
    public final String KEY_RESOURCE = "resource";
    private final String V4_UPGRADED = "v4_upgraded";

    /**
     * Flags for the first and second settings response and for the roster; each reads false until
     * it is set.
     */
    private final String KEY_SETTINGS_RCVD = "KEY_SETTINGS_RCVD";
    private final String KEY_SETTINGS_RCVD2 = "KEY_SETTINGS_RCVD2";
    private final String KEY_ROSTER_RCVD = "KEY_ROSTER_RCVD";

    private final String KEY_APP_VER = "TT_APP_VER";

    private final String LAST_ADDRESSBOOK_UPLOAD = "last_addressbook_upload";
    private final String LAST_PIN_ENTRY_VALIDATED = "last_pin_entry_validated";
    private final String LAST_PIN_ENTRY_FAILED = "last_pin_entry_failed";
    private final String KEY_FIRST_MA_MSG_WARNING = "first_ma_msg_warning";
    private final String KEY_PIN_ENTRY_MODE = "pin_entry_mode";
    private final String LAST_ADV_WIN_START = "last_adv_win_start";

    private final String USERNAME = "username";
    private final String KEY_DO_NOT_DISTURB = "do_not_disturb";

    SharedPrefsUtils sprefutils = new SharedPrefsUtils();

    private  SharedPrefsManager(){
    }

    public static SharedPrefsManager i() {
        if(_instance == null) {
            _instance = new SharedPrefsManager();
        }

        return _instance;
    }

    public void removeAllPreferences(Context context) {
        // The upgrade flag is read before the wipe because clear() removes it too; both branches
        // write it back with the same value.
        boolean v4upgradeFlag = isV4Upgraded(context);
        // Upgraded clients keep only the flag; nothing else from the default preferences is
        // restored.
        if(v4upgradeFlag) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            // commit() applies the clear synchronously, so it is done before the restore below
            // runs.
            editor.commit();
            setV4Upgraded(v4upgradeFlag, context);
        }else {
            // Not yet upgraded: token, XMPP password and resource are read first, through the
            // getters and their plain fallbacks, so they survive the wipe.
            String token = getMyAccountToken(context);
            String xmppPassword = getXmppPassword(context);
            String resource = getResource(context);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.commit();
            // The token goes back to plain preferences, while password and resource go through the
            // secure setters, so a value first read from a plain fallback ends up in the secure
            // store.
            setMyAccountToken(context, token);
            setXmppPassword(context, xmppPassword);
            setResource(context, resource);

            setV4Upgraded(v4upgradeFlag, context);
        }
    }
    //this method is used to store the account token into the local variable.
    public String getCachedAccToken(Context context){
        // Storage is read only while the cache is null, so with no stored token every call reads
        // again; a token saved by setMyAccountToken appears here only after the next
        // getMyAccountToken call.
        if (cachedAccToken == null) {
            cachedAccToken = getMyAccountToken(context);
        }

        return cachedAccToken;
    }

    /**
     * True only when token, XMPP password and resource are all non-empty by TTUtil.isEmpty; each
     * comes through its getter, so secure-store values take precedence over plain ones.
     */
    public boolean isXmppLoggedIn(Context context){
        String token = getMyAccountToken(context);
        String xmppPassword = getXmppPassword(context);
        String resource = getResource(context);

        return !TTUtil.isEmpty(token) && !TTUtil.isEmpty(xmppPassword) && !TTUtil.isEmpty(resource);
    }

    // Settings flags for first and second
    // received
    public void setSettingsRcvd1(boolean settingsRcvd, Context context) {
        sprefutils.setBoolean(context, KEY_SETTINGS_RCVD, settingsRcvd);
    }
    public boolean getSettingsRcvd1(Context context) {
        return sprefutils.getBoolean(context, KEY_SETTINGS_RCVD, false);
    }

    public void setSettingsRcvd2(boolean settingsRcvd, Context context) {
        sprefutils.setBoolean(context, KEY_SETTINGS_RCVD2, settingsRcvd);
    }
    public boolean getSettingsRcvd2(Context context) {
        return sprefutils.getBoolean(context, KEY_SETTINGS_RCVD2, false);
    }

    public void setRosterRcvd(boolean rosterRcvd, Context context) {
        sprefutils.setBoolean(context, KEY_ROSTER_RCVD, rosterRcvd);
    }
    public boolean getRosterRcvd(Context context) {
        return sprefutils.getBoolean(context, KEY_ROSTER_RCVD, false);
    }

    public void setRestKey(Context context, String token){
        SecureSharedPrefsManager.i().setRestKey(context, token);
    }

    /**
     * Secure store first; only when that value is empty by TTUtil.isEmpty is the plain KEY_RESTKEY
     * entry used. Example: secure value empty and a plain key saved earlier, so the plain key is
     * returned.
     */
    public String getRestKey(Context context){
        String keyval = SecureSharedPrefsManager.i().getRestKey(context);
        if (TTUtil.isEmpty(keyval)) {
            keyval = sprefutils.getString(context, KEY_RESTKEY);
        }
        return keyval;
    }

    public void setRestSecret(Context context, String token){
        SecureSharedPrefsManager.i().setRestSecret(context, token);
    }

    public String getRestSecret(Context context){
        // Same secure-then-plain lookup as getRestKey, falling back to KEY_RESTSECRET.
        String keyval = SecureSharedPrefsManager.i().getRestSecret(context);
        if (TTUtil.isEmpty(keyval)) {
            keyval = sprefutils.getString(context, KEY_RESTSECRET);
        }
        return keyval;
    }

    //this method is used to store the account token into the shared prefs.
    public void setMyAccountToken(Context context, String token){
        // Also records in crash reports, under key "token", whether a token is set.
        Crashlytics.setString("token", String.valueOf(!TTUtil.isEmpty(token)));
        // The token stays in plain preferences, unlike the password and resource, which go to
        // SecureSharedPrefsManager.
        sprefutils.setStringNullSafe(context, KEY_TOKEN, token);
    }

    public String getMyAccountToken(Context context){
        // Every call re-reads storage and replaces cachedAccToken with the result, null included.
        cachedAccToken = sprefutils.getString(context, KEY_TOKEN);
        return cachedAccToken;
    }



    public void setXmppPassword(Context context, String token){
        // Writes only to the secure store; the plain KEY_XMPPPASSWORD entry is left untouched and
        // still serves as the fallback.
        SecureSharedPrefsManager.i().setXmppPassword(context, token);
    }

    public String getXmppPassword(Context context){
        String keyval = SecureSharedPrefsManager.i().getXmppPassword(context);
        if (TTUtil.isEmpty(keyval)) {
            keyval = sprefutils.getString(context, KEY_XMPPPASSWORD);
        }
        return keyval;
    }

    public void setResource(Context context, String token){
        Crashlytics.setString("resource",token);
        SecureSharedPrefsManager.i().setXmppResource(context, token);
    }

    public String getResource(Context context){
        // Secure-then-plain lookup, falling back to KEY_RESOURCE.
        String keyval = SecureSharedPrefsManager.i().getXmppResource(context);
        if (TTUtil.isEmpty(keyval)) {
            keyval = sprefutils.getString(context, KEY_RESOURCE);
        }
        return keyval;
    }

    public void setV4Upgraded(boolean isClientUpgraded, Context context) {
        sprefutils.setBoolean(context, V4_UPGRADED, isClientUpgraded);
    }

    public boolean isV4Upgraded(Context context) {
        // False until setV4Upgraded(true, ...) is called; removeAllPreferences chooses its branch
        // on this value.
        return sprefutils.getBoolean(context, V4_UPGRADED, false);
    }

    public void setAppVersion(Context context, String token){
        sprefutils.setStringNullSafe(context, KEY_APP_VER, token);
    }

    public String getAppVersion(Context context){
        return sprefutils.getString(context, KEY_APP_VER);
    }

    public void setLastAddressBookUploadTime(Context context, long millis) {
          sprefutils.setLong(context, LAST_ADDRESSBOOK_UPLOAD, millis);
    }

    public long getLastAddressBookUploadTime(Context context) {
        // A null from getLong maps to 0; otherwise the stored millis are read a second time and
        // unboxed. Example: never set gives 0.
        return sprefutils.getLong(context, LAST_ADDRESSBOOK_UPLOAD) == null ? 0:
                sprefutils.getLong(context, LAST_ADDRESSBOOK_UPLOAD);
    }

    public void setLastPinEntryValidated(Context context, boolean validatedUnlock){
        sprefutils.setBoolean(context, LAST_PIN_ENTRY_VALIDATED, validatedUnlock);
    }

    public boolean isLastPinEntryValidated(Context context){
        return sprefutils.getBoolean(context, LAST_PIN_ENTRY_VALIDATED, false);
    }

    public void setLastPinEntryFailed(Context context, boolean failed) {
        sprefutils.setBoolean(context, LAST_PIN_ENTRY_FAILED, failed);
    }
    public boolean isLastPinEntryFailed(Context context) {
        return sprefutils.getBoolean(context, LAST_PIN_ENTRY_FAILED, false);
    }

    public void setIsMsgAnyone1stMsgWarningFired(Context context, String isMsgAnyone1stMsgWarningFired){
        Crashlytics.setString("first_ma_msg_warning", isMsgAnyone1stMsgWarningFired);
        sprefutils.setStringNullSafe(context, KEY_FIRST_MA_MSG_WARNING, isMsgAnyone1stMsgWarningFired);
    }

    public boolean isMsgAnyone1stMsgWarningFired(Context context){
        // Only the exact string "1" reads as fired; "true", "0", any other text or an unset value
        // all give false.
        return "1".equals(sprefutils.getString(context, KEY_FIRST_MA_MSG_WARNING));
    }

    public void setCurrentPINEntryMode(Context context, String mode){
        sprefutils.setStringNullSafe(context, KEY_PIN_ENTRY_MODE, mode);
    }

    public String getCurrentPINEntryMode(Context context){
        return sprefutils.getString(context, KEY_PIN_ENTRY_MODE);
    }

    public void setLastAdvWinStartTime(Context context, long millis) {
          sprefutils.setLong(context, LAST_ADV_WIN_START, millis);
    }

    public long getLastAdvWinStartTime(Context context) {
        // Same null-to-0 rule as getLastAddressBookUploadTime.
        return sprefutils.getLong(context, LAST_ADV_WIN_START) == null ? 0:
                sprefutils.getLong(context, LAST_ADV_WIN_START);
    }

    public void setUserName(Context context, String username) {
        sprefutils.setStringNullSafe(context, USERNAME, username);
    }

    public String getUserName(Context context) {
        return sprefutils.getString(context, USERNAME);
    }

    public void setDoNotDisturb(Context context, boolean dnd) {
        // Maps true to 1 and false to 0 and stores it through the int overload.
        if(dnd) {
            setDoNotDisturb(context, 1);
        }else {
            setDoNotDisturb(context, 0);
        }
    }

    public void setDoNotDisturb(Context context, int dnd) {
        sprefutils.setInteger(context, KEY_DO_NOT_DISTURB, dnd);
    }

    public boolean isDoNotDisturb(Context context) {
        // Only a stored 1 gives true; 0 and any other integer give false.
        return sprefutils.getInteger(context, KEY_DO_NOT_DISTURB) == 0 ?  false:
            sprefutils.getInteger(context, KEY_DO_NOT_DISTURB) == 1 ?  true : false;
    }

}
