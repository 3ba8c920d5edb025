/*
 * Stores the signed-in user's profile, account, notification, PIN-lock and test settings in the
 * app's default SharedPreferences. The static getters and setters are keyed by the constants
 * below, and instance wrappers supply the application context. Email, phone, blocked-org and
 * organization collections are kept twice: as JSON strings in preferences and as lazily filled
 * static caches that each of their setters replaces and re-saves together. The saveClientSettings
 * overloads take server replies and write each field through those setters; where an overload does
 * so, incoming emails or organizations are first compared with the stored ones so that newly
 * verified items raise Mixpanel events and a data-store change. toHash goes the other way, packing
 * stored fields into a map, while message drafts and the service used to send outgoing stanzas
 * live only in static memory.
 */
package com.sylelio.refactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.VerifiedCompanyEvent;
import com.sylelio.mixpanel.VerifiedUserEvent;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.util.CoreUtil;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.SettingsBlockedPersonalOrg;
import com.sylelio.xmppsystem.interfaceclasses.SettingsEmail;
import com.sylelio.xmppsystem.interfaceclasses.SettingsPhone;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_AccountSettings;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_AddEmailAndValidateStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_AddPhoneNumberAndValidateStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_DeleteEmailStanza;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_DeletePhoneNumberStanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetAccountOrgsList;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * All storage goes through static methods; the single instance from getInstance only adds
 * context-free wrappers and the settingsWereMigrated flag, so instance and static callers share
 * one store.
 */
public class UserSettingsManager {

    /**
     * Holds the avatar image as a Base64 string because preferences cannot store raw bytes;
     * setAvatarBytes encodes and getAvatarBytes decodes.
     */
    public static final String KEY_AVATAR_BYTES = "avatarBytes";
    public static final String KEY_STATUSDATE = "statusDate";
    public static final String KEY_FACEBOOK_ID = "facebookId";
    public static final String KEY_FIRSTNAME = "firstName";
    public static final String KEY_LASTNAME = "lastName";
    public static final String KEY_PROFILEPUB = "profilepublic";
    public static final String KEY_ACCAUTHKEY = "accauthkey";
    public static final String KEY_USERNAME = "username_key";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PUSH_ID = "pushId";
    public static final String KEY_DISPLAYNAME = "displayName";
    /**
     * Written as a real boolean by setAuthenticated but read through the lenient getBoolean
     * overload.
     */
    public static final String KEY_IS_AUTH = "is_authenticated";
    public static final String KEY_IS_ADMIN = "is_admin";
    /**
     * Holds a string, and isVerified treats only the exact value "1" as verified.
     */
    public static final String KEY_IS_VERIFIED = "is_verified";
    public static final String KEY_AUTOLOGOUTTIME = "autologouttime";
    public static final String KEY_LASTROSTERMODIFYTIME = "lastRosterModifyTime";
    public static final String KEY_PKGTYPE = "pkgtype";
    /**
     * Holds one of the two integers KEY_ALERT_VERIFY_ACCOUNT_YES or _NO declared below; an unset
     * value reads as 0, the same as NO.
     */
    public static final String KEY_ALERT_VERIFY_ACCOUNT = "KEY_ALERT_VERIFY_ACCOUNT";
    public static final String KEY_DNDTXT = "dndtxt";
    public static final String KEY_CREATEDONDATE = "createdOnDate";
    public static final String KEY_SELECTED_ORG_ID = "selected_org_id";
    /**
     * The stored preference key is "KEY_ORGANIZATIONS_JSON", not the constant's name; changing the
     * string would orphan the organization list already saved on devices.
     */
    public static final String KEY_ACCOUNT_ORGANIZATIONS_JSON = "KEY_ORGANIZATIONS_JSON";
    public static final String KEY_GLOBAL_ORGANIZATIONS_JSON = "KEY_GLOBAL_ORGANIZATIONS_JSON";
    public static final String KEY_EMAILS_JSON = "KEY_EMAILS_JSON";
    public static final String KEY_PHONES_JSON = "KEY_PHONES_JSON";
    public static final String KEY_BLOCKEDPERSONAL_JSON = "KEY_BLOCKEDPERSONAL_JSON";

    /**
     * Kept apart from KEY_AVATAR_URL, which every saveClientSettings overload overwrites; no
     * server reply path in this class writes the local value.
     */
    public static final String KEY_LOCAL_AVATAR_URL = "localavatar";
    public static final String KEY_AVATAR_URL = "avatarUrl";

    public static final String KEY_XMPPDURATION = "xmppDuration";
    public static final String KEY_USER_WANTS_VIBRATE = "user_wants_vibrate";
    /**
     * Read with a default of true, as is the vibrate flag above, so both are on until set
     * otherwise.
     */
    public static final String KEY_USER_WANTS_NOTIFICATIONS = "user_wants_notification";
    public static final String KEY_PIN_ENTRY_MODE = "pin_entry_mode";
    public static final String KEY_USER_WANTS_RINGTONE_URI = "user_wants_ringtone_uri";

    /**
     * Despite the name, the value is written and read as an int through setInteger and getInteger.
     */
    public static final String SERVER_PASSCODE_SETTINGS_LOCKED = "server_locked_passcode_settings_time";
    public static final String USER_PASSCODE_LOCK_CODE = "user_passcode_lock_code";
    public static final String USER_PASSCODE_LOCK_MILLIS = "user_passcode_lock_millis";
    /**
     * Written and read as a long of milliseconds through setLong and getLong; null when never
     * saved.
     */
    public static final String SAVED_MILLIS = "lastSavedMillis";

    public static final String APP_EVER_LAUNCHED = "APP_EVER_LAUNCHED";
    public static final String INBOX_FIRSTTIME_TOAST_HINT_SHOWN = "inbox_hint_shown";
    public static final String LAST_PIN_ENTRY_VALIDATED = "last_pin_entry_validated";
    public static final String LAST_PIN_ENTRY_FAILED = "last_pin_entry_failed";

    public static final String LAST_ADDRESSBOOK_UPLOAD = "last_addressbook_upload";
    /**
     * Both contact-match flags are read strictly with a default of false.
     */
    public static final String CONTACT_MATCH_TOGGLE = "contactMatchToggle";
    public static final String CONTACT_MATCH_REQUEST_ASKED = "contactMatchRequestAsked";

    /**
     * Only reachable through the private token accessors; the outgoing email and phone stanzas
     * read it from here.
     */
    private static final String KEY_TOKEN = "token";

    // Unit testing controls
    public static final String KEY_UNITTESTING_SIMULATOR_ON = "simulator_on_flag";
    public static final String KEY_UNITTESTING_FLOW_NUM = "flow_number";
    public static final String KEY_UNITTESTING_FLOW_NUM_2 = "flow_number_2";
    public static final String KEY_FIRST_MA_MSG_WARNING = "first_ma_msg_warning";
    public static final int KEY_ALERT_VERIFY_ACCOUNT_YES = 1;
    public static final int KEY_ALERT_VERIFY_ACCOUNT_NO = 0;

    /**
     * Set through the instance method setTTS; every use checks for null, so stanzas and change
     * notices are skipped until it is set.
     */
    public static SolmeRoService tts = null;
    /**
     * Ten in-memory draft slots: column 0 holds the conversation key, column 1 the draft text.
     * Nothing here persists them, and clearUserSettingsStaticMemory replaces the array with empty
     * slots.
     */
    public static String[][] draft = new String[10][2];
    /**
     * Output slot of matchMessageDraft: it holds the text of the last matched draft until
     * deleteMessageDraft or clearUserSettingsStaticMemory resets it.
     */
    public static String draftToBeLoaded = null;

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static UserSettingsManager _instance = null;
    private static ArrayList<DeviceContact> savedDeviceContacts = new ArrayList<DeviceContact>();
    /**
     * null means not yet loaded from KEY_EMAILS_JSON; getEmails fills it and setEmails overwrites
     * it.
     */
    public static Set<SettingsEmail> emails = null;
    /**
     * Same null-means-unloaded rule as emails, for KEY_BLOCKEDPERSONAL_JSON.
     */
    public static Set<SettingsBlockedPersonalOrg> blockedPersonalOrgList = null;
    /**
     * Same null-means-unloaded rule as emails, for KEY_PHONES_JSON.
     */
    public static Set<SettingsPhone> phones = null;
    /**
     * null means not yet read; once loaded it stays non-null, so an empty list here is returned as
     * is without reading preferences again.
     */
    public static List<Organization> accountOrganizations = null;
    /**
     * Starts as an empty list, and an empty list counts as unloaded, so getGlobalOrganizations
     * re-reads KEY_GLOBAL_ORGANIZATIONS_JSON whenever it is empty.
     */
    public static List<Organization> globalOrganizations = new ArrayList<Organization>();
    /**
     * Nothing in this class sets it to true; it is only read by isSettingsWereMigrated.
     */
    public boolean settingsWereMigrated = false;

    private UserSettingsManager() {
    }

    /**
     * Every context-free wrapper resolves its context here, so they all write to the
     * application-wide default preferences.
     */
    private static Context getContextForUSM() {
        return SolmeRoApplication.getAppContext();
    }

    /**
     * Empties both organization caches in place, removes the display name, avatar URL, first and
     * last name keys, and drops the email cache and drafts. The created-on date survives because
     * setCreatedOnDate ignores null. Stored organization JSON is not touched: global orgs reload
     * it on the next read since empty means unloaded, while an account list that had been loaded
     * stays empty and non-null, so later reads return that empty list instead of reloading. Phone
     * and blocked-org caches keep their contents.
     */
    public static void clearUserSettingsStaticMemory() {
        getGlobalOrganizations().clear();
        getAccountOrganizations().clear();

        setDisplayName(getContextForUSM(), null);
        setAvatarUrl(getContextForUSM(), null);
        setFirstName(getContextForUSM(), null);
        setLastName(getContextForUSM(), null);
        setCreatedOnDate(getContextForUSM(), null);

        emails = null;
        draftToBeLoaded = null;
        draft = new String[10][2];
        MixpanelManager.clearMemory();
    }

    /**
     * An instance method writing a static field, so the service set here is seen by every static
     * caller.
     */
    public void setTTS(SolmeRoService tts) {
        UserSettingsManager.tts = tts;
    }

    public static UserSettingsManager getInstance() {
        if (_instance == null) {
            _instance = new UserSettingsManager();
        }
        return _instance;
    }

    private void setMyAccountToken(String s) {
        setMyAccountToken(getContextForUSM(), s);
    }

    private static void setMyAccountToken(Context context, String s) {
        setStringNullSafe(context, KEY_TOKEN, s);
    }

    private String getMyAccountToken() {
        return getMyAccountToken(getContextForUSM());
    }

    /**
     * Returns null when no token has been saved; the stanzas built in setEmailAndValidate and
     * setPhoneAndValidate then carry a null token.
     */
    private static String getMyAccountToken(Context context) {
        return getString(context, KEY_TOKEN);
    }

    public static void setHasAppEverLaunched(boolean hasEverLaunched, Context context) {
        setBoolean(context, APP_EVER_LAUNCHED, hasEverLaunched);
    }

    /**
     * Strict read with default false, so a fresh install reports false until
     * setHasAppEverLaunched(true, ...) runs.
     */
    public static boolean hasAppEverLaunched(Context context) {
        return getBoolean(context, APP_EVER_LAUNCHED, false);
    }


    /**
     * Loads the set from KEY_EMAILS_JSON on first use and caches it in the static field. When
     * nothing is stored it returns a new empty set without caching it, so every call reads
     * preferences again until setEmails saves something, and adding to that returned set changes
     * nothing stored.
     */
    public Set<SettingsEmail> getEmails(Context ctx) {
        if (emails == null) {
            String json = getString(ctx, KEY_EMAILS_JSON);
            if (TTUtil.isEmpty(json)) {
                return new HashSet<SettingsEmail>(0);
            }
            emails = SettingsEmail.buildSetFromJson(json);
        }
        return emails;
    }

    /**
     * Replaces the cache and saves the serialised set; if buildJsonFromSet yields null the key is
     * removed rather than written. The caller's set is kept by reference, so later changes to it
     * show in the cache but reach preferences only when setEmails runs again.
     */
    public static void setEmails(Set<SettingsEmail> emailsIn) {
        emails = emailsIn;
        String json = SettingsEmail.buildJsonFromSet(emails);
        setStringNullSafe(getContextForUSM(), KEY_EMAILS_JSON, json);
    }

    /**
     * Same lazy load and uncached empty result as getEmails, for the blocked personal orgs.
     */
    public Set<SettingsBlockedPersonalOrg> getBlockedPersonalOrgs(Context ctx) {
        if (blockedPersonalOrgList == null) {
            String json = getString(ctx, KEY_BLOCKEDPERSONAL_JSON);
            if (TTUtil.isEmpty(json)) {
                return new HashSet<SettingsBlockedPersonalOrg>(0);
            }
            blockedPersonalOrgList = SettingsBlockedPersonalOrg.buildSetFromJson(json);
        }
        return blockedPersonalOrgList;
    }

    /**
     * Same write-through as setEmails: cache replaced by reference, then JSON saved or the key
     * removed on null.
     */
    public static void setBlockedPersonalOrgs(Set<SettingsBlockedPersonalOrg> orgsIn) {
        blockedPersonalOrgList = orgsIn;
        String json = SettingsBlockedPersonalOrg.buildJsonFromSet(blockedPersonalOrgList);
        setStringNullSafe(getContextForUSM(), KEY_BLOCKEDPERSONAL_JSON, json);
    }

    public void setAlertVerifyAccount(int alertVerifyAccount) {
        setAlertVerifyAccount(getContextForUSM(), alertVerifyAccount);
    }

    /**
     * Copies the value into Crashlytics as a custom key before saving it, so crash reports show
     * the last verify-alert state.
     */
    public static void setAlertVerifyAccount(Context context, int alertVerifyAccount) {
        Crashlytics.setInt(KEY_ALERT_VERIFY_ACCOUNT, alertVerifyAccount);
        setInteger(context, KEY_ALERT_VERIFY_ACCOUNT, alertVerifyAccount);
    }

    public int getAlertVerifyAccount() {
        return getAlertVerifyAccount(getContextForUSM());
    }

    /**
     * getInteger returns 0 rather than null for a missing or non-int entry, so unboxing to int
     * here cannot fail.
     */
    public static int getAlertVerifyAccount(Context context) {
        return getInteger(context, KEY_ALERT_VERIFY_ACCOUNT);
    }

    /**
     * Same lazy load as getEmails; an empty store yields a fresh uncached set.
     */
    public Set<SettingsPhone> getPhones(Context ctx) {
        if (phones == null) {
            String json = getString(ctx, KEY_PHONES_JSON);
            if (TTUtil.isEmpty(json)) {
                return new HashSet<SettingsPhone>(0);
            }

            phones = SettingsPhone.buildSetFromJson(json);
        }
        return phones;
    }

    /**
     * Replaces the cache and saves it as JSON, removing the key when serialisation yields null.
     */
    public static void setPhones(Set<SettingsPhone> phonesIn) {
        phones = phonesIn;
        String json = SettingsPhone.buildJsonFromSet(phones);
        setStringNullSafe(getContextForUSM(), KEY_PHONES_JSON, json);
    }

    public static List<Organization> getAccountOrganizations() {
        return getAccountOrganizations(getContextForUSM());
    }

    /**
     * A null context skips loading and yields an empty list. On first load the JSON set is copied
     * into a list and sorted by Organization's natural order; empty JSON returns a fresh uncached
     * list. The final null test covers a null context with an unloaded cache.
     */
    public static List<Organization> getAccountOrganizations(Context ctx) {
        if (accountOrganizations == null && ctx != null) {
            String json = getString(ctx, KEY_ACCOUNT_ORGANIZATIONS_JSON);
            if (TTUtil.isEmpty(json)) {
                return new ArrayList<Organization>(0);
            }
            accountOrganizations = new ArrayList<Organization>(Organization.buildSetFromJson(json));
            Collections.sort(accountOrganizations);
        }
        return accountOrganizations == null ? new ArrayList<Organization>(0) : accountOrganizations;
    }

    /**
     * Passing null makes getAccountOrganization look for Constants.TT_CONSUMER_ORG_ID.
     */
    public static Organization getConsumerOrganization() {
        return getAccountOrganization(null);
    }

    /**
     * Linear search by id; returns null when no org matches or none are stored.
     */
    public static Organization getAccountOrganization(String orgId) {
        if (orgId == null) {
            orgId = Constants.TT_CONSUMER_ORG_ID;
        }

        for (Organization o : getAccountOrganizations()) {
            if (orgId.equals(o.getId())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Builds a new list with the entry whose id matches replaced by orgToUpdate, keeping
     * positions; an id not in the list is not added. Example: cached [A, B] with B' gives [A, B'];
     * with C it stays [A, B] and is still re-saved. Saving goes through setAccountOrganizations,
     * which compares against the old cache first.
     */
    public static void updateAccountOrganization(Organization orgToUpdate) {
        List<Organization> newOrgList = new ArrayList<Organization>();
        for (Organization o : getAccountOrganizations()) {
            if (orgToUpdate.getId().equals(o.getId())) {
                newOrgList.add(orgToUpdate);
            } else {
                newOrgList.add(o);
            }
        }
        setAccountOrganizations(newOrgList);
    }

    /**
     * The verification check must run before the cache is replaced, because it compares orgsIn
     * with the current cache; swapping these lines would compare the list with itself and never
     * see a change. The list is kept in the caller's order; only a load from preferences sorts it.
     */
    public static void setAccountOrganizations(List<Organization> orgsIn) {
        testForNewlyVerifiedOrganizations(orgsIn);

        accountOrganizations = orgsIn;
        String json = Organization.buildJsonFromCollection(accountOrganizations);
        setStringNullSafe(getContextForUSM(), KEY_ACCOUNT_ORGANIZATIONS_JSON, json);
    }

    /**
     * Pairs every cached org with every incoming org by email domain and acts only when the cached
     * one was unverified and the incoming one is verified. For a non-consumer match a Mixpanel
     * event is recorded whose list holds every email collected so far in this call: two matches
     * give events carrying [e1] and then [e1, e2]. Consumer orgs skip the event, but each match
     * builds a change notice naming the org and hands it to the service when one is set.
     */
    public static void testForNewlyVerifiedOrganizations(List<Organization> orgsIn) {

        ArrayList<String> verifiedEmails = new ArrayList<String>();

        for (Organization existingOrg : getAccountOrganizations()) {
            for (Organization incomingOrg : orgsIn) {

                // Test for change from not verified to verified org
                if (TTUtil.nullSafeEquals(existingOrg.getEmailDomain(), incomingOrg.getEmailDomain())) {
                    if (!existingOrg.isVerified() && incomingOrg.isVerified()) {

                        if (!incomingOrg.isConsumerOrg()) {
                            VerifiedCompanyEvent eventVerifiedCompany = new VerifiedCompanyEvent(); // Mixpanel Org Event

                            verifiedEmails.add(incomingOrg.getEmail());
                            eventVerifiedCompany.setVerifiedEmailUnionList(verifiedEmails);

                            MixpanelManager.recordEvent(getContextForUSM(), eventVerifiedCompany);
                        }

                        // Notify listeners of the newly verified organization
                        MessageDataStoreChange mdschg = new MessageDataStoreChange();
                        mdschg.addOrganizationCreated(incomingOrg);
                        if (tts != null) {
                            tts.fireMessageDataStoreChanged(mdschg);
                        }
                    }
                }
            }
        }
    }


    /**
     * Compares the stored emails, loaded through getEmails, with the incoming set by address and
     * records a Mixpanel event for each address that goes from unverified to verified; as in the
     * org check, each event carries every address collected so far. It must run before setEmails
     * replaces the stored set, which is why callers invoke it first.
     */
    public static void testNewlyVerifiedUserEmails(Set<SettingsEmail> listEmails) {

        // Starts empty so the loops are skipped when no application context exists.
        Set<SettingsEmail> deviceEmails = Collections.emptySet();

        ArrayList<String> verifiedEmails = new ArrayList<String>();

        if (getContextForUSM() != null) {
            deviceEmails = UserSettingsManager.getInstance().getEmails(getContextForUSM());
        }

        for (SettingsEmail localEmail : deviceEmails) {
            for (SettingsEmail incomingEmail : listEmails) {

                // Test for change from not verified to verified USER EMAIL
                if (TTUtil.nullSafeEquals(localEmail.getEmailAddress()
                        , incomingEmail.getEmailAddress())) {
                    if (!localEmail.isVerified() && incomingEmail.isVerified()) {

                        VerifiedUserEvent event = new VerifiedUserEvent(); // Mixpanel Event
                        verifiedEmails.add(incomingEmail.getEmailAddress());
                        event.setVerifiedEmailUnionList(verifiedEmails);

                        MixpanelManager.recordEvent(getContextForUSM(), event);
                    }
                }
            }
        }
    }

    /**
     * Removes the first cached org with the same id; breaking straight after the removal keeps the
     * for-each iterator from advancing over a modified list, which would throw
     * ConcurrentModificationException. The remaining list is then re-saved; because the cache
     * itself is passed in, the verification check compares the list with itself and fires nothing.
     */
    public static void removeAccountOrganization(Organization orgToRemove) {
        for (Organization o : getAccountOrganizations()) {
            if (orgToRemove.getId().equals(o.getId())) {
                accountOrganizations.remove(o);
                break;
            }
        }
        setAccountOrganizations(getAccountOrganizations());
    }

    /**
     * Returns a fresh empty list while the application context is not available.
     */
    public static List<Organization> getGlobalOrganizations() {
        return getContextForUSM() == null ? new ArrayList<Organization>() : getGlobalOrganizations(getContextForUSM());
    }

    /**
     * Reloads from KEY_GLOBAL_ORGANIZATIONS_JSON whenever the cache is null or empty, then sorts
     * it. When nothing is stored it returns a new empty list and leaves the cache as it was.
     */
    public static List<Organization> getGlobalOrganizations(Context ctx) {
        if (globalOrganizations == null || globalOrganizations.size() == 0) {
            String json = getString(ctx, KEY_GLOBAL_ORGANIZATIONS_JSON);
            if (TTUtil.isEmpty(json)) return new ArrayList<Organization>(0);

            globalOrganizations = new ArrayList<Organization>(Organization.buildSetFromJson(json));
            Collections.sort(globalOrganizations);
        }
        return globalOrganizations;
    }

    /**
     * Same lookup as getAccountOrganization but over the global list; null again means the
     * consumer org id.
     */
    public static Organization getGlobalOrganization(String orgId) {
        if (orgId == null) {
            orgId = Constants.TT_CONSUMER_ORG_ID;
        }

        for (Organization o : getGlobalOrganizations()) {
            if (orgId.equals(o.getId())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Upserts by id: loads the cache if needed, then either starts a one-item list or rebuilds the
     * list with the matching entry replaced in place, appending orgToUpdate when its id is absent.
     * Example: cached [A, B] with B' gives [A, B']; with C gives [A, B, C]. No verification check
     * runs and the result is not re-sorted.
     */
    public static void updateGlobalOrganization(Organization orgToUpdate) {
        if (globalOrganizations == null || globalOrganizations.size() == 0) {
            getGlobalOrganizations();
        }

        // Still empty after loading means nothing was stored, so the org becomes the only entry.
        if (globalOrganizations == null || globalOrganizations.size() == 0) {
            globalOrganizations = new ArrayList<Organization>();
            globalOrganizations.add(orgToUpdate);
        } else {
            List<Organization> newOrgList = new ArrayList<Organization>();
            boolean wasFound = false;

            for (Organization currentOrg : globalOrganizations) {
                if (orgToUpdate.getId().equals(currentOrg.getId())) {
                    newOrgList.add(orgToUpdate);
                    wasFound = true;
                } else {
                    newOrgList.add(currentOrg);
                }
            }

            if (!wasFound) {
                newOrgList.add(orgToUpdate);
            }

            globalOrganizations = newOrgList;
        }

        setGlobalOrganizations(globalOrganizations);
    }

    /**
     * Replaces the cache by reference and persists it; a null JSON result removes the key.
     */
    public static void setGlobalOrganizations(List<Organization> orgsIn) {
        globalOrganizations = orgsIn;
        String jsonDude = Organization.buildJsonFromCollection(globalOrganizations);
        setStringNullSafe(getContextForUSM(), KEY_GLOBAL_ORGANIZATIONS_JSON, jsonDude);
    }

    /**
     * Loads the cache first so removal works on what is stored, removes the first entry with the
     * same id and stops at once so iteration never continues over the modified list, then saves.
     * An absent id still re-saves the unchanged list.
     */
    public static void removeGlobalOrganization(Organization orgToRemove) {
        getGlobalOrganizations();
        if (globalOrganizations != null) {
            for (Organization o : globalOrganizations) {
                if (orgToRemove.getId().equals(o.getId())) {
                    globalOrganizations.remove(o);
                    break;
                }
            }
            setGlobalOrganizations(globalOrganizations);
        }
    }

    public void setMyProfilePublic(String profilePublic) {
        setMyProfilePublic(getContextForUSM(), profilePublic);
    }

    /**
     * Mirrors the value into Crashlytics before saving; a null value removes the key, since
     * setStringNullSafe deletes on null.
     */
    public static void setMyProfilePublic(Context context, String profilePublic) {
        Crashlytics.setString(KEY_PROFILEPUB, profilePublic);
        setStringNullSafe(context, KEY_PROFILEPUB, profilePublic);
    }

    public String getMyProfilePublic() {
        return getMyProfilePublic(getContextForUSM());
    }

    public static String getMyProfilePublic(Context context) {
        return getString(context, KEY_PROFILEPUB);
    }

    public String getFirstName() {
        return getFirstName(getContextForUSM());
    }

    public static String getFirstName(Context context) {
        return getString(context, KEY_FIRSTNAME);
    }

    public void setFirstName(String s) {
        setFirstName(getContextForUSM(), s);
    }

    public static void setFirstName(Context context, String s) {
        setStringNullSafe(context, KEY_FIRSTNAME, s);
    }

    public String getLastName() {
        return getLastName(getContextForUSM());
    }

    public static String getLastName(Context context) {
        return getString(context, KEY_LASTNAME);
    }

    public void setLastName(String s) {
        setLastName(getContextForUSM(), s);
    }

    public static void setLastName(Context context, String s) {
        setStringNullSafe(context, KEY_LASTNAME, s);
    }

    public Date getCreatedOnDate() {
        return getCreatedOnDate(getContextForUSM());
    }

    /**
     * Stored as epoch milliseconds; returns null when never saved, never a zero date.
     */
    public static Date getCreatedOnDate(Context context) {
        Date d = null;
        Long millis = getLong(context, KEY_CREATEDONDATE);
        if (millis != null) d = new Date(millis);
        return d;
    }

    public void setCreatedOnDate(Date d) {
        setCreatedOnDate(getContextForUSM(), d);
    }

    /**
     * A null date is ignored rather than removing the key, so the previous date survives
     * clearUserSettingsStaticMemory and server replies without one.
     */
    public static void setCreatedOnDate(Context context, Date d) {
        if (d != null) {
            setLong(context, KEY_CREATEDONDATE, d.getTime());
        }
    }

    public String getStatus() {
        return getStatus(getContextForUSM());
    }

    public static String getStatus(Context context) {
        return getString(context, KEY_STATUS);
    }

    /**
     * Null or empty status becomes a single space before reaching the static setter, which repeats
     * the mapping; the key is therefore never removed this way and getStatus returns " " rather
     * than null afterwards. Example: setStatus("") stores " ".
     */
    public void setStatus(String s) {
        if (s == null) s = " ";
        if (s.equals("")) s = " ";
        setStatus(getContextForUSM(), s);
    }

    public static void setStatus(Context context, String status) {
        if (status == null) status = " ";
        if (status.equals("")) status = " ";
        setStringNullSafe(context, KEY_STATUS, status);
    }

    public String getFacebookId() {
        return getFacebookId(getContextForUSM());
    }

    public static String getFacebookId(Context context) {
        return getString(context, KEY_FACEBOOK_ID);
    }

    public void setFacebookId(String s) {
        setFacebookId(getContextForUSM(), s);
    }

    public static void setFacebookId(Context context, String s) {
        setStringNullSafe(context, KEY_FACEBOOK_ID, s);
    }

    public String getStatusDate() {
        return getStatusDate(getContextForUSM());
    }

    public static String getStatusDate(Context context) {
        return getString(context, KEY_STATUSDATE);
    }

    public void setStatusDate(String s) {
        setStatusDate(getContextForUSM(), s);
    }

    public static void setStatusDate(Context context, String s) {
        setStringNullSafe(context, KEY_STATUSDATE, s);
    }

    public String getAvatarUrl() {
        return getAvatarUrl(getContextForUSM());
    }

    public static String getAvatarUrl(Context context) {
        return getString(context, KEY_AVATAR_URL);
    }

    public void setAvatarUrl(String s) {
        setAvatarUrl(getContextForUSM(), s);
    }

    public static void setAvatarUrl(Context context, String s) {
        setStringNullSafe(context, KEY_AVATAR_URL, s);
    }

    /**
     * Read only through this static form; the key is separate from KEY_AVATAR_URL.
     */
    public static String getLocalOnlyAvatarUrl(Context context) {
        return getString(context, KEY_LOCAL_AVATAR_URL);
    }

    public void setLocalOnlyAvatarUrl(String s) {
        setLocalOnlyAvatarUrl(getContextForUSM(), s);
    }

    public static void setLocalOnlyAvatarUrl(Context context, String s) {
        setStringNullSafe(context, KEY_LOCAL_AVATAR_URL, s);
    }

    public Integer getXmppDuration() {
        return getXmppDuration(getContextForUSM());
    }

    /**
     * Returns 0, not null, when no duration was saved, because getInteger maps a missing key to 0.
     */
    public static Integer getXmppDuration(Context context) {
        return getInteger(context, KEY_XMPPDURATION);
    }

    public void setXmppDuration(Integer dur) {
        setXmppDuration(getContextForUSM(), dur);
    }

    public static void setXmppDuration(Context context, Integer dur) {
        setInteger(context, KEY_XMPPDURATION, dur);
    }

    public String getDisplayName() {
        return getDisplayName(getContextForUSM());
    }

    public static String getDisplayName(Context context) {
        return getString(context, KEY_DISPLAYNAME);
    }

    public void setDisplayName(String s) {
        setDisplayName(getContextForUSM(), s);
    }

    /**
     * Mirrors to Crashlytics; null removes the key, which is how clearUserSettingsStaticMemory
     * erases the display name.
     */
    public static void setDisplayName(Context context, String s) {
        Crashlytics.setString(KEY_DISPLAYNAME, s);
        setStringNullSafe(context, KEY_DISPLAYNAME, s);
    }

    /**
     * Stored as a string; only the exact string "1" means admin, so "0", "true" or a missing key
     * all read as false.
     */
    public boolean isAdmin() {
        return "1".equals(getIsAdmin());
    }

    private String getIsAdmin() {
        return getIsAdmin(getContextForUSM());
    }

    private static String getIsAdmin(Context context) {
        return getString(context, KEY_IS_ADMIN);
    }

    public void setIsAdmin(String s) {
        setIsAdmin(getContextForUSM(), s);
    }

    public static void setIsAdmin(Context context, String s) {
        Crashlytics.setString(KEY_IS_ADMIN, s);
        setStringNullSafe(context, KEY_IS_ADMIN, s);
    }

    /**
     * Uses the lenient getBoolean; an absent key reads as false until setInboxHintShown runs.
     */
    public boolean hasInboxHintBeenShown(Context context) {
        return getBoolean(context, INBOX_FIRSTTIME_TOAST_HINT_SHOWN);
    }

    public void setInboxHintShown(Context context) {
        setBoolean(context, INBOX_FIRSTTIME_TOAST_HINT_SHOWN, true);
    }

    /**
     * Same exact-"1" rule as isAdmin, applied to KEY_IS_VERIFIED.
     */
    public static boolean isVerified(Context context) {
        return "1".equals(getIsVerified(context));
    }

    private String getIsVerified() {
        return getIsVerified(getContextForUSM());
    }

    private static String getIsVerified(Context context) {
        return getString(context, KEY_IS_VERIFIED);
    }

    public void setIsVerified(String s) {
        setIsVerified(getContextForUSM(), s);
    }

    public static void setIsVerified(Context context, String s) {
        Crashlytics.setString(KEY_IS_VERIFIED, s);
        setStringNullSafe(context, KEY_IS_VERIFIED, s);
    }

    private String getAutoLogoutTime() {
        return getAutoLogoutTime(getContextForUSM());
    }

    private static String getAutoLogoutTime(Context context) {
        return getString(context, KEY_AUTOLOGOUTTIME);
    }

    public void setAutoLogoutTime(String s) {
        setAutoLogoutTime(getContextForUSM(), s);
    }

    /**
     * Stores the string form written by saveClientSettings and mirrors it to Crashlytics; null
     * removes the key.
     */
    public static void setAutoLogoutTime(Context context, String s) {
        Crashlytics.setString(KEY_AUTOLOGOUTTIME, s);
        setStringNullSafe(context, KEY_AUTOLOGOUTTIME, s);
    }

    public String getLastRosterModifyTime() {
        return getLastRosterModifyTime(getContextForUSM());
    }

    private static String getLastRosterModifyTime(Context context) {
        return getString(context, KEY_LASTROSTERMODIFYTIME);
    }

    public void setLastRosterModifyTime(String s) {
        setLastRosterModifyTime(getContextForUSM(), s);
    }

    public static void setLastRosterModifyTime(Context context, String s) {
        Crashlytics.setString(KEY_LASTROSTERMODIFYTIME, s);
        setStringNullSafe(context, KEY_LASTROSTERMODIFYTIME, s);
    }

    private String getPackageType() {
        return getPackageType(getContextForUSM());
    }

    private static String getPackageType(Context context) {
        return getString(context, KEY_PKGTYPE);
    }

    public void setPackageType(String s) {
        setPackageType(getContextForUSM(), s);
    }

    public static void setPackageType(Context context, String s) {
        Crashlytics.setString(KEY_PKGTYPE, s);
        setStringNullSafe(context, KEY_PKGTYPE, s);
    }

    public String getDndText() {
        return getDndText(getContextForUSM());
    }

    public static String getDndText(Context context) {
        return getString(context, KEY_DNDTXT);
    }

    public void setDndText(String s) {
        setDndText(getContextForUSM(), s);
    }

    public static void setDndText(Context context, String s) {
        Crashlytics.setString(KEY_DNDTXT, s);
        setStringNullSafe(context, KEY_DNDTXT, s);
    }

    public String getSelectedOrgId() {
        return getSelectedOrgId(getContextForUSM());
    }

    public static String getSelectedOrgId(Context context) {
        return getString(context, KEY_SELECTED_ORG_ID);
    }

    public void setSelectedOrgId(String val) {
        setSelectedOrgId(getContextForUSM(), val);
    }

    public static void setSelectedOrgId(Context context, String val) {
        Crashlytics.setString(KEY_SELECTED_ORG_ID, val);
        setStringNullSafe(context, KEY_SELECTED_ORG_ID, val);
    }

    /**
     * Only the exact string "1" counts; a missing key reads as false.
     */
    public boolean isMsgAnyone1stMsgWarningFired() {
        String warningFlag = getIsMsgAnyone1stMsgWarningFired();
        return warningFlag != null ? "1".equals(warningFlag) : false;
    }

    public boolean isMsgAnyone1stMsgWarningFired(Context context) {
        String warningFlag = getIsMsgAnyone1stMsgWarningFired(context);
        return warningFlag != null ? "1".equals(warningFlag) : false;
    }

    private String getIsMsgAnyone1stMsgWarningFired() {
        return getIsMsgAnyone1stMsgWarningFired(getContextForUSM());
    }

    public static String getIsMsgAnyone1stMsgWarningFired(Context context) {
        return getString(context, KEY_FIRST_MA_MSG_WARNING);
    }

    public void setIsMsgAnyone1stMsgWarningFired(String s) {
        setIsMsgAnyone1stMsgWarningFired(getContextForUSM(), s);
    }

    public static void setIsMsgAnyone1stMsgWarningFired(Context context, String s) {
        Crashlytics.setString(KEY_FIRST_MA_MSG_WARNING, s);
        setStringNullSafe(context, KEY_FIRST_MA_MSG_WARNING, s);
    }

    public boolean isSettingsWereMigrated() {
        return settingsWereMigrated;
    }

    /**
     * Each accessor opens the default shared preferences for the given context; a missing key
     * gives null. Android's getString throws ClassCastException when the key holds another type,
     * and nothing here catches it.
     */
    private static String getString(Context ctx, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getString(key, null);
    }

    /**
     * Central string writer: a null value deletes the key instead of storing null, which is what
     * lets setters clear a field. commit writes synchronously and its success flag is ignored.
     */
    private static void setStringNullSafe(Context ctx, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * Never returns null despite its Integer type: a missing key and a value of another type both
     * give 0, so callers cannot tell an unset value from a stored 0.
     */
    private static Integer getInteger(Context ctx, String key) {
        Integer result = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        if (sp.contains(key)) {
            try {
                int value = sp.getInt(key, 0);
                result = new Integer(value);
            } catch (Exception e) {
                result = 0;
            }
        } else {
            result = 0;
        }
        return result;
    }

    private static void setInteger(Context ctx, String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Unlike getInteger, returns null for a missing key so callers can tell "never saved" apart; a
     * value of another type is not caught.
     */
    private static Long getLong(Context ctx, String key) {
        Long l = null;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        if (sp.contains(key)) {
            long value = sp.getLong(key, 0);
            l = new Long(value);
        }
        return l;
    }

    private static void setLong(Context ctx, String key, long value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Lenient reader used for the authentication, inbox hint and simulator flags. It reads the
     * entry as a boolean with default false, then tries a string read; for a boolean entry that
     * string read throws ClassCastException, which is ignored, so the boolean decides.
     */
    @SuppressWarnings("ResourceType")
    private static boolean getBoolean(Context ctx, String key) {
        boolean defReturn = false;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        Boolean data = new Boolean(sp.getBoolean(key, defReturn));
        String val = null;
        try {
            val = sp.getString(key, null);
        } catch (ClassCastException e) {
            // casting boolean objects to string causes class cast exception, just ignore it
        }
        // A string value of exactly "1" or "true" forces the result to true.
        if (val != null && ("1".equals(val) || "true".equals(val))) {
            data = true;
        }
        // data is never null at this point, so the default branch is not taken.
        return data != null ? data.booleanValue() : defReturn;
    }

    @SuppressWarnings("ResourceType")
    private static boolean getBoolean(Context ctx, String key, boolean defReturn) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getBoolean(key, defReturn);
    }

    /**
     * commit is synchronous; its returned success flag is not checked.
     */
    private static void setBoolean(Context ctx, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setPushId(String s) {
        setPushId(getContextForUSM(), s);
    }

    /**
     * Mirrors the push id to Crashlytics before saving; null removes the key.
     */
    public static void setPushId(Context context, String s) {
        Crashlytics.setString(KEY_PUSH_ID, s);
        setStringNullSafe(context, KEY_PUSH_ID, s);
    }

    public String getPushId() {
        return getPushId(getContextForUSM());
    }

    public static String getPushId(Context context) {
        return getString(context, KEY_PUSH_ID);
    }

    public String getAuthKey() {
        return getAuthKey(getContextForUSM());
    }

    public static String getAuthKey(Context context) {
        return getString(context, KEY_ACCAUTHKEY);
    }

    public void setAuthKey(String s) {
        setAuthKey(getContextForUSM(), s);
    }

    public static void setAuthKey(Context context, String s) {
        setStringNullSafe(context, KEY_ACCAUTHKEY, s);
    }

    public boolean isAuthenticated() {
        return isAuthenticated(getContextForUSM());
    }

    /**
     * Uses the lenient getBoolean overload, so an absent key means not authenticated.
     */
    public static boolean isAuthenticated(Context context) {
        return getBoolean(context, KEY_IS_AUTH);
    }

    public void setAuthenticated(boolean value) {
        setAuthenticated(getContextForUSM(), value);
    }

    /**
     * The flag also goes to Crashlytics as a custom boolean.
     */
    public static void setAuthenticated(Context context, boolean value) {
        Crashlytics.setBool(KEY_IS_AUTH, value);
        setBoolean(context, KEY_IS_AUTH, value);
    }

    /**
     * Maps a never-saved time to 0 ms; preferences are read twice, once for the null test and once
     * for the value.
     */
    public Long getLastAddressBookUploadTime() {
        return getLastAddressBookUploadTime(getContextForUSM()) == null ? Long.valueOf(0) : getLastAddressBookUploadTime(getContextForUSM());
    }

    public static Long getLastAddressBookUploadTime(Context ctx) {
        return getLong(ctx, LAST_ADDRESSBOOK_UPLOAD);
    }

    public void setLastAddressBookUploadTime(long ms) {
        setLastAddressBookUploadTime(getContextForUSM(), ms);
    }

    public static void setLastAddressBookUploadTime(Context ctx, long ms) {
        setLong(ctx, LAST_ADDRESSBOOK_UPLOAD, ms);
    }

    public void setServerPinSettingsLocked(int val) {
        setServerPinSettingsLocked(getContextForUSM(), val);
    }

    public static void setServerPinSettingsLocked(Context context, int val) {
        setInteger(context, SERVER_PASSCODE_SETTINGS_LOCKED, val);
    }

    public int getServerPinSettingsLocked() {
        return getServerPinSettingsLocked(getContextForUSM());
    }

    /**
     * Returns 0 when unset, via getInteger.
     */
    public static int getServerPinSettingsLocked(Context context) {
        return getInteger(context, SERVER_PASSCODE_SETTINGS_LOCKED);
    }

    public void setUserPinLockCode(String code) {
        setUserPinLockCode(getContextForUSM(), code);
    }

    public static void setUserPinLockCode(Context context, String code) {
        setStringNullSafe(context, USER_PASSCODE_LOCK_CODE, code);
    }

    public String getUserPinLockCode() {
        return getUserPinLockCode(getContextForUSM());
    }

    public static String getUserPinLockCode(Context context) {
        return getString(context, USER_PASSCODE_LOCK_CODE);
    }

    /**
     * Returns 0 when unset, via getInteger.
     */
    public Integer getUserPinLockMillis() {
        return getUserPasscodeLockMillis(getContextForUSM());
    }

    public static Integer getUserPasscodeLockMillis(Context context) {
        return getInteger(context, USER_PASSCODE_LOCK_MILLIS);
    }

    public void setUserPinLockMillis(int lockMillis) {
        setUserPinLockMillis(getContextForUSM(), lockMillis);
    }

    public static void setUserPinLockMillis(Context context, int lockMillis) {
        Crashlytics.setInt(USER_PASSCODE_LOCK_MILLIS, lockMillis);
        setInteger(context, USER_PASSCODE_LOCK_MILLIS, lockMillis);
    }

    /**
     * Returns null when never saved, unlike getLastAddressBookUploadTime which maps that case to
     * 0.
     */
    public Long getLastExitedMillis() {
        return getLastExitedMillis(getContextForUSM());
    }

    public static Long getLastExitedMillis(Context ctx) {
        return getLong(ctx, SAVED_MILLIS);
    }

    public void setLastExitedMillis(long lastExitedMillis) {
        setLastExitedMillis(getContextForUSM(), lastExitedMillis);
    }

    public static void setLastExitedMillis(Context ctx, long lastExitedMillis) {
        setLong(ctx, SAVED_MILLIS, lastExitedMillis);
    }

    public boolean isLastPinEntryValidated() {
        return isLastPinEntryValidated(getContextForUSM());
    }

    /**
     * Strict read with default false; the failed-entry flag below follows the same rule.
     */
    public static boolean isLastPinEntryValidated(Context context) {
        return getBoolean(context, LAST_PIN_ENTRY_VALIDATED, false);
    }

    public void setLastPinEntryValidated(boolean isCurrentlyLockded) {
        setLastPinEntryValidated(getContextForUSM(), isCurrentlyLockded);
    }

    public static void setLastPinEntryValidated(Context context, boolean isCurrentlyLockded) {
        setBoolean(context, LAST_PIN_ENTRY_VALIDATED, isCurrentlyLockded);
    }

    public static boolean isLastPinEntryFailed(Context context) {
        return getBoolean(context, LAST_PIN_ENTRY_FAILED, false);
    }

    public static void setLastPinEntryFailed(Context context, boolean isCurrentlyLockded) {
        setBoolean(context, LAST_PIN_ENTRY_FAILED, isCurrentlyLockded);
    }

    public boolean getContactMatchEnabled() {
        return getContactMatchEnabled(getContextForUSM());
    }

    public static boolean getContactMatchEnabled(Context context) {
        return getBoolean(context, CONTACT_MATCH_TOGGLE, false);
    }

    public void setContactMatchEnabled(boolean val) {
        setContactMatchEnabled(getContextForUSM(), val);
    }

    public static void setContactMatchEnabled(Context context, boolean val) {
        setBoolean(context, CONTACT_MATCH_TOGGLE, val);
    }

    public static boolean getContactMatchRequestAsked(Context context) {
        return getBoolean(context, CONTACT_MATCH_REQUEST_ASKED, false);
    }

    public void setContactMatchRequestAsked(boolean val) {
        setContactMatchRequestAsked(getContextForUSM(), val);
    }

    public static void setContactMatchRequestAsked(Context context, boolean val) {
        setBoolean(context, CONTACT_MATCH_REQUEST_ASKED, val);
    }

    public Hashtable toHash() {
        Hashtable h = new Hashtable();
        boolean vibrateflag = getUserWantsVibrate();
        boolean notifflag = getUserWantsNotifications();
        Uri ringtoneuri = getUserWantsRingtoneUri();
        // getUserWantsRingtoneUri already maps a missing key to silence, so in practice this
        // catches an entry stored as an empty or blank string.
        if (ringtoneuri == null || ringtoneuri.toString().trim().length() == 0) {
            ringtoneuri = Uri.parse("content://silence");
            setUserWantsRingtoneUri(ringtoneuri);
        }
        String pushSoundJSON = encodeRingToneJSONBody(vibrateflag, notifflag, ringtoneuri.toString());
        if (Validator.isOk(getFirstName())) {
            h.put("first_name", this.getFirstName());
        }
        if (Validator.isOk(getLastName())) {
            h.put("last_name", this.getLastName());
        }
        if (Validator.isOk(getStatus(), false)) {
            h.put("status", this.getStatus());
        }
        if (Validator.isOk(getAvatarBytes())) {
            h.put("avatar", this.getAvatarBytes());
        }
        if (Validator.isOk(getDisplayName())) {
            h.put("display_name", this.getDisplayName());
        }
        if (Validator.isOk(getFacebookId())) {
            h.put("facebook_id", this.getFacebookId());
        }
        if (Validator.isOk(getPushId())) {
            h.put("push", this.getPushId());
        }
        if (Validator.isOk(getIsAdmin())) {
            h.put("is_admin", this.getIsAdmin());
        }
        if (Validator.isOk(getUserWantsRingtoneUri())) {
            h.put("push_sound", pushSoundJSON);
        }
        if (Validator.isOk(getDndText())) {
            h.put("dnd_text", getDndText());
        }
        return h;
    }

    /**
     * Context form of the same mapping, including the silence write-back; it leaves out the push
     * entry.
     */
    public static Hashtable toHash(Context context) {
        Hashtable h = new Hashtable();
        boolean vibrateflag = getUserWantsVibrate(context);
        boolean notifflag = getUserWantsNotifications(context);
        Uri ringtoneuri = getUserWantsRingtoneUri(context);
        if (ringtoneuri == null || ringtoneuri.toString().trim().length() == 0) {
            ringtoneuri = Uri.parse("content://silence");
            setUserWantsRingtoneUri(context, ringtoneuri);
        }
        String pushSoundJSON = encodeRingToneJSONBody(vibrateflag, notifflag, ringtoneuri.toString());
        if (Validator.isOk(getFirstName(context))) {
            h.put("first_name", getFirstName(context));
        }
        if (Validator.isOk(getLastName(context))) {
            h.put("last_name", getLastName(context));
        }
        if (Validator.isOk(getStatus(context), false)) {
            h.put("status", getStatus(context));
        }
        if (Validator.isOk(getAvatarBytes(context))) {
            h.put("avatar", getAvatarBytes(context));
        }
        if (Validator.isOk(getDisplayName(context))) {
            h.put("display_name", getDisplayName(context));
        }
        if (Validator.isOk(getFacebookId(context))) {
            h.put("facebook_id", getFacebookId(context));
        }
        if (Validator.isOk(getIsAdmin(context))) {
            h.put("is_admin", getIsAdmin(context));
        }
        if (Validator.isOk(getUserWantsRingtoneUri(context))) {
            h.put("push_sound", pushSoundJSON);
        }
        if (Validator.isOk(getDndText(context))) {
            h.put("dnd_text", getDndText(context));
        }
        return h;
    }

    /**
     * Applies an account-settings result: token, profile visibility and do-not-disturb mode first,
     * then the push sound, then each profile field, and finally the collections. The email
     * comparison must run before setEmails overwrites the stored set, and setAccountOrganizations
     * does its own comparison before replacing the cache. Fields the reply leaves null are removed
     * from preferences, except status, which becomes a single space, and the created-on date,
     * whose setter ignores null.
     */
    public void saveClientSettings(IncomingIQResult_AccountSettings stanza) {

        setMyAccountToken(stanza.getToken());
        setMyProfilePublic(stanza.getProfilePublic() + "");
        SharedPrefsManager.i().setDoNotDisturb(getContextForUSM(), stanza.getDndMode());

        String ringtoneStr = stanza.getRingtoneStr();

        // If the server delivers no push_sound, leave the local push_sound setting alone
        if (TTUtil.isEmpty(ringtoneStr)) {
        } else  // server has supplied a non-blank push_sound preference ...
        {
            // Is the push_sound an encoded JSON string?
            if (ringtoneStr.contains("ttjson")) {
                // It appears to be ... so process the JSON encoded string and generate a User Push Ringtone Pref from it ...
                processUserWantsRingtoneStr(getContextForUSM(), ringtoneStr);
            } else {
                // Any other non-blank value is stored as a plain ringtone URI, leaving the vibrate
                // and notification flags as they were.
                setUserWantsRingtoneUri(getContextForUSM(), Uri.parse(ringtoneStr));
            }
        }

        setFirstName(stanza.getFirstName());
        setLastName(stanza.getLastName());
        setStatus(stanza.getStatus());
        setFacebookId(stanza.getFacebookid());
        setStatusDate(stanza.getStatusDate());
        setAvatarUrl(stanza.getAvatarUrl());
        setXmppDuration(Integer.valueOf(stanza.getXmppDuration()));
        setDisplayName(stanza.getDisplayName());
        // Concatenation stores the string form of the admin value, so isAdmin is true only when
        // that form is exactly "1".
        setIsAdmin("" + stanza.getIs_admin());
        setIsVerified("" + stanza.getVerified());
        setAutoLogoutTime("" + stanza.getAutologout_time());
        setPackageType(stanza.getPkg());
        setDndText(stanza.getDnd_text());
        setCreatedOnDate(stanza.getCreatedOnDate());

        Set<SettingsEmail> emails = stanza.getEmails();
        Set<SettingsPhone> phones = stanza.getPhones();
        testNewlyVerifiedUserEmails(emails);
        setPhones(phones);
        setEmails(emails);
        List<Organization> organizations = stanza.getOrganizations();
        setAccountOrganizations(organizations);
    }

    /**
     * Turns the REST organization list into Organization objects and replaces the whole account
     * list, so orgs missing from the reply are dropped. The server token becomes the org id,
     * pending is true only for "true" in any letter case, and each optional setting is applied
     * only when findVal returns a non-empty string, otherwise the Organization's default stays.
     * When the response part is null nothing changes.
     */
    public void saveClientSettings(Context ctx, IncomingRest_GetAccountOrgsList stanza) {
        if (stanza.getGetOrgsResponse() != null) {
            IncomingRest_GetAccountOrgsList.Organisation[] orgs = stanza.getGetOrgsResponse().getReply();
            List<Organization> orgList = new ArrayList<Organization>();
            IncomingRest_GetAccountOrgsList.Organisation org = null;
            Organization orgToUpdate = null;
            // A reply with zero orgs saves an empty account list.
            for (int i = 0; i < orgs.length; i++) {
                orgToUpdate = new Organization();
                org = orgs[i];
                orgToUpdate.setPaid(org.isPaid());
                orgToUpdate.setId(org.getToken());
                orgToUpdate.setName(org.getName());
                orgToUpdate.setTotalMembers(org.getMembers());
                orgToUpdate.setPending(org.getPending().equalsIgnoreCase("true"));

                String val = org.findVal("message_preview");
                if (val.length() > 0) orgToUpdate.setMessage_preview(val);

                val = org.findVal("repeat_push");
                if (val.length() > 0) orgToUpdate.setRepeatPush(val);

                val = org.findVal("pin_lock");
                if (val.length() > 0) orgToUpdate.setPinLock(val);

                val = org.findVal("dor");
                // dor, ttl and forward also carry whether the server locked that setting.
                if (val.length() > 0) orgToUpdate.setDor(val, org.isLocked("dor"));

                val = org.findVal("ttl");
                if (val.length() > 0) orgToUpdate.setTtl(val, org.isLocked("ttl"));

                val = org.findVal("forward");
                if (val.length() > 0) orgToUpdate.setForward(val, org.isLocked("forward"));

                val = org.findVal("copy");
                if (val.length() > 0) orgToUpdate.setCopy(val);

                val = org.findVal("department");
                if (val.length() > 0) orgToUpdate.setDepartment(val);

                val = org.findVal("title");
                if (val.length() > 0) orgToUpdate.setTitle(val);

                orgList.add(orgToUpdate);
            }

            setAccountOrganizations(orgList);
        }
    }

    /**
     * Static form of the instance IQ-result overload, writing each profile field to the given
     * context; the same ordering rules apply.
     */
    public static void saveClientSettings(Context ctx, IncomingIQResult_AccountSettings stanza) {
        setMyAccountToken(ctx, stanza.getToken());
        setMyProfilePublic(ctx, stanza.getProfilePublic() + "");
        SharedPrefsManager.i().setDoNotDisturb(ctx, stanza.getDndMode());

        String ringtoneStr = stanza.getRingtoneStr();

        // If the server delivers no push_sound, leave the local push_sound setting alone
        if (TTUtil.isEmpty(ringtoneStr)) {
        } else  // server has supplied a non-blank push_sound preference ...
        {
            // Is the push_sound an encoded JSON string?
            if (ringtoneStr.contains("ttjson")) {
                // It appears to be ... so process the JSON encoded string and generate a User Push Ringtone Pref from it ...
                processUserWantsRingtoneStr(getContextForUSM(), ringtoneStr);
            } else {
                setUserWantsRingtoneUri(getContextForUSM(), Uri.parse(ringtoneStr));
            }
        }

        setFirstName(ctx, stanza.getFirstName());
        setLastName(ctx, stanza.getLastName());
        setStatus(ctx, stanza.getStatus());
        setFacebookId(ctx, stanza.getFacebookid());
        setStatusDate(ctx, stanza.getStatusDate());
        setAvatarUrl(ctx, stanza.getAvatarUrl());
        setXmppDuration(ctx, Integer.valueOf(stanza.getXmppDuration()));
        setDisplayName(ctx, stanza.getDisplayName());
        setIsAdmin(ctx, "" + stanza.getIs_admin());
        setIsVerified(ctx, "" + stanza.getVerified());
        setAutoLogoutTime(ctx, "" + stanza.getAutologout_time());
        setPackageType(ctx, stanza.getPkg());
        setDndText(ctx, stanza.getDnd_text());
        setCreatedOnDate(ctx, stanza.getCreatedOnDate());

        Set<SettingsEmail> emails = stanza.getEmails();
        Set<SettingsPhone> phones = stanza.getPhones();
        testNewlyVerifiedUserEmails(emails);
        setPhones(phones);
        setEmails(emails);
        List<Organization> organizations = stanza.getOrganizations();
        setAccountOrganizations(organizations);
    }

    /**
     * Applies a REST account-information reply; a null stanza or reply changes nothing. The
     * account is marked verified when any top-level email, or failing that any phone, is verified;
     * when none is, the stored flag is left as it was rather than cleared. Admin is always reset
     * to "0". Phones, emails and blocked orgs are rebuilt from the reply's arrays and replace the
     * stored sets wholesale, and unlike the IQ overloads no email verification comparison runs
     * here.
     */
    public static void saveClientSettings(Context ctx, IncomingRest_AccountInformation stanza) {
        if (stanza != null && stanza.getReply() != null) {
            String ringtoneStr = stanza.getReply().getPush_sound();

            // If the server delivers no push_sound, leave the local push_sound setting alone
            if (TTUtil.isEmpty(ringtoneStr)) {
            } else  // server has supplied a non-blank push_sound preference ...
            {
                // Is the push_sound an encoded JSON string?
                if (ringtoneStr.contains("ttjson")) {
                    // It appears to be ... so process the JSON encoded string and generate a User Push Ringtone Pref from it ...
                    processUserWantsRingtoneStr(getContextForUSM(), ringtoneStr);
                } else {
                    setUserWantsRingtoneUri(getContextForUSM(), Uri.parse(ringtoneStr));
                }
            }

            setFirstName(ctx, stanza.getReply().getFirst_name());
            setLastName(ctx, stanza.getReply().getLast_name());
            setStatus(ctx, stanza.getReply().getStatus());
            setAvatarUrl(ctx, stanza.getReply().getAvatar());
            setDisplayName(ctx, stanza.getReply().getDisplay_name());
            setIsAdmin(ctx, "0");

            // Example: emails [unverified] and phones [verified] make the email loop find nothing,
            // the phone loop set the flag, and "1" be stored.
            boolean accverified = false;
            if (stanza.getEmails() != null) {
                IncomingRest_AccountInformation.Email[] emails = stanza.getEmails();
                IncomingRest_AccountInformation.Email email = null;
                for (int index = 0; index < emails.length; index++) {
                    email = emails[index];
                    if (email.isVerified()) {
                        accverified = true;
                        break;
                    }
                }
            }
            if (!accverified) {
                if (stanza.getPhones() != null) {
                    IncomingRest_AccountInformation.Phone[] phones = stanza.getPhones();
                    IncomingRest_AccountInformation.Phone phone = null;
                    for (int index = 0; index < phones.length; index++) {
                        phone = phones[index];
                        if (phone.isVerified()) {
                            accverified = true;
                            break;
                        }
                    }
                }
            }
            if (accverified) {
                setIsVerified(ctx, 1 + "");
            }
            setDndText(ctx, stanza.getReply().getDnd_text());

            // These arrays come from the reply object, not the top-level ones used for the
            // verification flag above.
            IncomingRest_AccountInformation.Email[] emails = stanza.getReply().getEmails();
            IncomingRest_AccountInformation.Phone[] phones = stanza.getReply().getPhones();
            SettingsPhone obj = null;
            IncomingRest_AccountInformation.Phone restPhone = null;

            Set<SettingsPhone> phonesIn = new HashSet<SettingsPhone>();

            for (IncomingRest_AccountInformation.Phone phone : phones) {
                restPhone = phone;
                obj = new SettingsPhone();
                obj.setPhoneNumber(restPhone.getNumber());
                obj.setVerified(restPhone.isVerified());
                phonesIn.add(obj);
            }
            setPhones(phonesIn);

            Set<SettingsEmail> emailsIn = new HashSet<SettingsEmail>();
            SettingsEmail objEmail = null;
            IncomingRest_AccountInformation.Email restEmail = null;
            for (IncomingRest_AccountInformation.Email email : emails) {
                restEmail = email;
                objEmail = new SettingsEmail();
                objEmail.setEmailAddress(restEmail.getAddress());
                objEmail.setVerified(restEmail.isVerified());
                emailsIn.add(objEmail);
            }
            setPhones(phonesIn);
            setEmails(emailsIn);

            Set<SettingsBlockedPersonalOrg> blockedPersonalOrg = new HashSet<SettingsBlockedPersonalOrg>();
            String blkpersorgid;
            SettingsBlockedPersonalOrg bporg;
            // A missing blocked list still saves an empty set, clearing earlier blocked orgs.
            if (stanza.getReply().getBlockedPersonal() != null) {
                for (String blockedPer : stanza.getReply().getBlockedPersonal()) {
                    blkpersorgid = blockedPer;
                    bporg = new SettingsBlockedPersonalOrg();
                    bporg.setBlockedOrg(blkpersorgid);
                    blockedPersonalOrg.add(bporg);
                }
            }

            setBlockedPersonalOrgs(blockedPersonalOrg);
        }
    }

    /**
     * Same steps and ordering as the instance IQ-result overload, applied to an incoming IQ set
     * stanza.
     */
    public void saveClientSettings(IncomingIQSet_AccountSettings stanza) {
        setMyAccountToken(stanza.getToken());
        setMyProfilePublic(stanza.getProfilePublic() + "");
        SharedPrefsManager.i().setDoNotDisturb(getContextForUSM(), stanza.getDndMode());

        String ringtoneStr = stanza.getRingtoneStr();

        // If the server delivers no push_sound, leave the local push_sound setting alone
        if (TTUtil.isEmpty(ringtoneStr)) {
        } else  // server has supplied a non-blank push_sound preference ...
        {
            // Is the push_sound an encoded JSON string?
            if (ringtoneStr.contains("ttjson")) {
                // It appears to be ... so process the JSON encoded string and generate a User Push Ringtone Pref from it ...
                processUserWantsRingtoneStr(getContextForUSM(), ringtoneStr);
            } else {
                setUserWantsRingtoneUri(getContextForUSM(), Uri.parse(ringtoneStr));
            }
        }
        setFirstName(stanza.getFirstName());
        setLastName(stanza.getLastName());
        setStatus(stanza.getStatus());
        setFacebookId(stanza.getFacebookid());
        setStatusDate(stanza.getStatusDate());
        setAvatarUrl(stanza.getAvatarUrl());
        setXmppDuration(Integer.valueOf(stanza.getXmppDuration()));
        setDisplayName(stanza.getDisplayName());
        setIsAdmin("" + stanza.getIs_admin());
        setIsVerified("" + stanza.getVerified());
        setAutoLogoutTime("" + stanza.getAutologout_time());
        setPackageType(stanza.getPkg());
        setDndText(stanza.getDnd_text());
        setCreatedOnDate(stanza.getCreatedOnDate());

        Set<SettingsEmail> emails = stanza.getEmails();
        Set<SettingsPhone> phones = stanza.getPhones();
        testNewlyVerifiedUserEmails(emails);
        setPhones(phones);
        setEmails(emails);
        List<Organization> organizations = stanza.getOrganizations();
        setAccountOrganizations(organizations);
    }

    public void setAvatarBytes(byte[] avatarBytes) {
        setAvatarBytes(getContextForUSM(), avatarBytes);
    }

    /**
     * Base64-encodes the bytes; if the encoder yields null, the key is removed.
     */
    public static void setAvatarBytes(Context context, byte[] avatarBytes) {
        String avatarBytesString = CoreUtil.base64Encode(avatarBytes);
        setStringNullSafe(context, KEY_AVATAR_BYTES, avatarBytesString);
    }

    public byte[] getAvatarBytes() {
        return getAvatarBytes(getContextForUSM());
    }

    /**
     * Returns null when nothing is stored, otherwise the decoded bytes.
     */
    public static byte[] getAvatarBytes(Context context) {
        String avatarBytesString = getString(context, KEY_AVATAR_BYTES);
        return avatarBytesString != null ? CoreUtil.base64Decode(avatarBytesString) : null;
    }

    public void setAvatar(Bitmap avatarIn) {
        setAvatar(getContextForUSM(), avatarIn);
    }

    /**
     * Compresses the bitmap to PNG, a lossless format for which Android ignores the quality
     * argument, and stores the bytes. Any exception, a null bitmap included, is printed and
     * swallowed, leaving the previous avatar in place.
     */
    public static void setAvatar(Context context, Bitmap avatarIn) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            avatarIn.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] avatarBytes = baos.toByteArray();
            setAvatarBytes(context, avatarBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getUserWantsVibrate() {
        return getUserWantsVibrate(getContextForUSM());
    }

    /**
     * Defaults to true when never set, so vibration is on for a new install.
     */
    public static boolean getUserWantsVibrate(Context context) {
        return getBoolean(context, KEY_USER_WANTS_VIBRATE, true);
    }

    public void setUserWantsVibrate(boolean b) {
        setUserWantsVibrate(getContextForUSM(), b);
    }

    public static void setUserWantsVibrate(Context context, boolean value) {
        setBoolean(context, KEY_USER_WANTS_VIBRATE, value);
    }

    public boolean getUserWantsNotifications() {
        return getUserWantsNotifications(getContextForUSM());
    }

    /**
     * Defaults to true when never set, like the vibrate flag.
     */
    public static boolean getUserWantsNotifications(Context context) {
        return getBoolean(context, KEY_USER_WANTS_NOTIFICATIONS, true);
    }

    public void setUserWantsNotifications(boolean value) {
        setUserWantsNotifications(getContextForUSM(), value);
    }

    public static void setUserWantsNotifications(Context context, boolean value) {
        setBoolean(context, KEY_USER_WANTS_NOTIFICATIONS, value);
    }

    /**
     * Returns null when no mode has been saved.
     */
    public static String getCurrentPINEntryMode(Context context) {
        return getString(context, KEY_PIN_ENTRY_MODE);
    }

    public static void setCurrentPINEntryMode(Context context, String pinEntryMode) {
        setStringNullSafe(context, KEY_PIN_ENTRY_MODE, pinEntryMode);
    }

    public Uri getUserWantsRingtoneUri() {
        return getUserWantsRingtoneUri(getContextForUSM());
    }

    public static Uri getUserWantsRingtoneUri(Context context) {
        String uriString = getString(context, KEY_USER_WANTS_RINGTONE_URI);
        if (uriString == null) {
            uriString = "content://silence";
        }
        return Uri.parse(uriString);
    }

    public void setUserWantsRingtoneUri(Uri uri) {
        setUserWantsRingtoneUri(getContextForUSM(), uri);
    }

    /**
     * A null URI stores the silence URI instead of removing the key, so the key, once written,
     * always holds a value.
     */
    public static void setUserWantsRingtoneUri(Context context, Uri uri) {
        if (uri == null) {
            String defaultUriString = "content://silence";
            setStringNullSafe(context, KEY_USER_WANTS_RINGTONE_URI, defaultUriString);
        } else {
            setStringNullSafe(context, KEY_USER_WANTS_RINGTONE_URI, uri.toString());
        }
    }

    public String appName() {
        return "solmero";
    }

    /**
     * Has no body, so calling it has no effect on any state here.
     */
    public void shutdown() {
    }


    /**
     * Acts only when the new address differs from the old: sends a delete stanza for the old
     * address, then an add-and-validate stanza for the new one, both with the stored token.
     * Without a service both stanzas are built and dropped. onSuccess fires right after sending,
     * not on a server reply, and when the addresses are equal neither callback fires.
     */
    public void setEmailAndValidate(String newEmail, String oldEmail, ValidationResult result) {

        if (!TTUtil.nullSafeEquals(newEmail, oldEmail)) {
            // old:
            OutgoingIQSet_DeleteEmailStanza deleteEmailStanza = new OutgoingIQSet_DeleteEmailStanza();
            deleteEmailStanza.setAccountToken(getMyAccountToken());
            deleteEmailStanza.setEmailToDelete(oldEmail);
            if (tts != null) {
                tts.deliverStanza(deleteEmailStanza);
            }

            // new: ..
            OutgoingIQSet_AddEmailAndValidateStanza addEmailStanza = new OutgoingIQSet_AddEmailAndValidateStanza();
            addEmailStanza.setAccountToken(getMyAccountToken());
            addEmailStanza.setEmailChange(newEmail);

            if (tts != null) {
                tts.deliverStanza(addEmailStanza);
            }

            if (result != null) {
                result.onSuccess();
            }
        }
    }

    /**
     * Normalises both numbers with getInternationalPhoneNumber before comparing. The old number is
     * deleted only when it differs from the new one, but the add-and-validate stanza is sent in
     * each case that passes the empty check, even for an unchanged number. onSuccess fires right
     * after sending.
     */
    public void setPhoneAndValidate(String newPhoneRaw, String oldPhoneRaw, ValidationResult result) {
        String newPhone = TTUtil.getInternationalPhoneNumber(newPhoneRaw);
        String oldPhone = TTUtil.getInternationalPhoneNumber(oldPhoneRaw);

        // Failure is reported only when a callback exists; with a null result the method carries
        // on with the empty number.
        if (result != null && TTUtil.isEmpty(newPhone)) {
            result.onFailure();
            return;
        }

        if (!TTUtil.nullSafeEquals(newPhone, oldPhone)) {
            // delete the old phone number separately from adding the new one ...
            OutgoingIQSet_DeletePhoneNumberStanza deletePhoneStanza = new OutgoingIQSet_DeletePhoneNumberStanza();
            deletePhoneStanza.setAccountToken(getMyAccountToken());
            deletePhoneStanza.setPhoneToDelete(oldPhone);
            if (tts != null) {
                tts.deliverStanza(deletePhoneStanza);
            }
        }
        // new: ..
        OutgoingIQSet_AddPhoneNumberAndValidateStanza stanza = new OutgoingIQSet_AddPhoneNumberAndValidateStanza();
        stanza.setAccountToken(getMyAccountToken());
        stanza.setPhoneChange(newPhone);
        if (tts != null) {
            tts.deliverStanza(stanza);
        }

        if (result != null) {
            result.onSuccess();
        }
    }

    /**
     * Callback for the two methods above; onSuccess reports that stanzas were handed over, not any
     * server outcome.
     */
    public interface ValidationResult {
        public void onSuccess();

        public void onFailure();
    }

    public boolean isSimulatorOn() {
        return isSimulatorOn(getContextForUSM());
    }

    /**
     * Lenient boolean read; false when never set.
     */
    public static boolean isSimulatorOn(Context context) {
        return getBoolean(context, UserSettingsManager.KEY_UNITTESTING_SIMULATOR_ON);
    }

    public void setSimulatorOn(boolean value) {
        setSimulatorOn(getContextForUSM(), value);
    }

    public static void setSimulatorOn(Context context, boolean value) {
        setBoolean(context, UserSettingsManager.KEY_UNITTESTING_SIMULATOR_ON, value);
    }

    /**
     * Returns 0 when unset, via getInteger; the second flow number behaves the same.
     */
    public static int getRegFlowNum(Context context) {
        return getInteger(context, UserSettingsManager.KEY_UNITTESTING_FLOW_NUM);
    }

    public int getRegFlowNum() {
        return getRegFlowNum(getContextForUSM());
    }

    public void setRegFlowNum(int value) {
        setRegFlowNum(getContextForUSM(), value);
    }

    public static void setRegFlowNum(Context context, int value) {
        setInteger(context, UserSettingsManager.KEY_UNITTESTING_FLOW_NUM, value);
    }

    public static int getRegFlowNum2(Context context) {
        return getInteger(context, UserSettingsManager.KEY_UNITTESTING_FLOW_NUM_2);
    }

    public int getRegFlowNum2() {
        return getRegFlowNum2(getContextForUSM());
    }

    public void setRegFlowNum2(int value) {
        setRegFlowNum2(getContextForUSM(), value);
    }

    public static void setRegFlowNum2(Context context, int value) {
        setInteger(context, UserSettingsManager.KEY_UNITTESTING_FLOW_NUM_2, value);
    }

    /**
     * Stores a draft in the first slot whose key matches or is empty, scanning from slot 0.
     * Example: slots [A, empty, B] and a new draft for B land in slot 1, leaving the old B draft
     * in slot 2; matchMessageDraft finds slot 1 first and deleteMessageDraft clears both. When all
     * ten slots hold other keys the draft is not stored. Null keys and null or empty text are
     * ignored, so an empty draft does not clear an existing one.
     */
    public static void saveMessageDraft(String superKey, String draftMsg) {
        if (superKey == null || draftMsg == null || draftMsg.isEmpty() || draft == null)
            return;
        for (int i = 0; i < draft.length; i++) {
            if (superKey.equals(draft[i][0]) || draft[i][0] == null || draft[i][0].isEmpty()) {
                draft[i][0] = superKey;
                draft[i][1] = draftMsg;
                break;
            }
        }
    }

    /**
     * Returns true for the first slot with the key and copies its text into draftToBeLoaded for
     * the caller to read; on no match draftToBeLoaded keeps its previous value.
     */
    public static boolean matchMessageDraft(String superKey) {
        boolean isDraftMsgExists;
        if (superKey == null || draft == null)
            return false;
        for (int i = 0; i < draft.length; i++) {
            if (draft[i][0] != null && superKey.equals(draft[i][0])) {
                draftToBeLoaded = draft[i][1];
                isDraftMsgExists = true;
                return isDraftMsgExists;
            }

        }
        return false;
    }

    /**
     * Resets draftToBeLoaded even when superKey is null, then clears every slot with that key, not
     * just the first, so duplicates left by saveMessageDraft go too.
     */
    public static void deleteMessageDraft(String superKey) {
        draftToBeLoaded = null;

        if (superKey == null || draft == null)
            return;
        for (int i = 0; i < draft.length; i++) {
            if (draft[i][0] != null && draft[i][0].equals(superKey)) {
                draft[i][0] = null;
                draft[i][1] = null;
            }
        }

    }

    /**
     * Serialises the three settings with Gson; the marker field is always written, which lets
     * readers recognise the format by the substring "ttjson".
     */
    public static String encodeRingToneJSONBody(boolean vf, boolean nf, String rt) {
        RingTone_JSON_Body jsonBody = new RingTone_JSON_Body(vf, nf, rt);
        Gson gson = new Gson();
        return gson.toJson(jsonBody);
    }

    /**
     * Parses a JSON push-sound string and, when parsing succeeds, stores ringtone, notification
     * and vibrate settings together. Malformed input is swallowed and leaves all three unchanged.
     * Flags absent from the JSON come out false.
     */
    public static void processUserWantsRingtoneStr(Context ctx, String ringtonestr) {
        Gson gson = new Gson();
        RingTone_JSON_Body json_body = null;
        try {
            json_body = gson.fromJson(ringtonestr, RingTone_JSON_Body.class);
        } catch (IllegalStateException | JsonSyntaxException ex) {
        }
        if (json_body != null) {
            setUserWantsRingtoneUri(ctx, Uri.parse(json_body.ringtone));
            setUserWantsNotifications(ctx, json_body.notifflag);
            setUserWantsVibrate(ctx, json_body.vibrateflag);
        }
    }

    /**
     * Wire shape of the push-sound preference; Gson reads and writes its private fields directly,
     * so the field names are the JSON keys and renaming them changes the stored and sent format.
     */
    public static class RingTone_JSON_Body {
        /**
         * This value is the text the saveClientSettings overloads test for with contains before
         * parsing.
         */
        private String marker = "ttjson";
        private boolean vibrateflag, notifflag;
        private String ringtone;

        public RingTone_JSON_Body(boolean vf, boolean nf, String rt) {
            this.vibrateflag = vf;
            this.notifflag = nf;
            this.ringtone = rt;
        }
    }
}
