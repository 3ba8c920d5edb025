/*
 * Decides whether the PIN screen must be shown and opens it. requiresPinEntry turns several inputs
 * into a result code: whether the organization manager is ready, a one-shot external-activity
 * flag, the stored PIN, network availability, each organization's PIN_LOCK setting and the time
 * since the last PIN entry. The two check methods turn that code into a PinEntryActivity intent
 * through createPinEntryActivityIntent. All state is static and shared. It holds the last-entry
 * timestamp (kept in memory and persisted by update), an enforcement flag raised when an intent is
 * built and cleared by reset, and the external-activity flag, which the next check consumes.
 */
package com.solmero.settings.activities.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.gcm.GenericActivityLifecycleTracker;
import com.solmero.settings.activities.PinEntryActivity;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;
import com.solmero.voip.VoIPCallActivity;

import java.util.Map;

import timber.log.Timber;

public class PinSecurity
{
    /**
     * Zero means the value has not been loaded yet, so loadLastPinEntryTime reads the persisted
     * value only while this stays zero.
     */
    private static long lastPinEntryTime = 0l; //timestamp representing last time the pin was entered, used in order to calculate the pin enforcement time
    /**
     * While true and a PIN is set, requiresPinEntry keeps returning the duration-timeout code, and
     * onActivityStop stops refreshing the timestamp; reset is what clears it.
     */
    private static boolean pinBeingEnforced;
    private static boolean comingFromExternalActivity = false;

    /**
     * requiresPinEntry also returns the literals 0 (no network) and 1 (organization manager not
     * initialized) alongside these codes.
     */
    public static final int PIN_NOT_SET = -1;
    public static final int RESULT_PIN_REQUIRED_BY_ADMIN=3;
    public static final int RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT=4;
    public static final int RESULT_OK=2;
    public static final int PIN_LENGTH = 4;

    /**
     * True as soon as one non-pending organization has a PIN_LOCK value other than -1; an empty
     * organization map gives false.
     */
    private static boolean isAnyOrgPinEnabled(OrganizationManager organizationManager)
    {
        for (Organization org : organizationManager.getOrganizations().values())
        {
            if (hasPinLockSetting(org) && getPinLockMinutes(org) != PIN_NOT_SET)
                return true;
        }
        return false;
    }

    /**
     * Takes the smallest PIN_LOCK minutes over eligible organizations and converts it to
     * milliseconds, e.g. values 15 and 5 give 5 * 60000 = 300000; if no organization has one, -1
     * comes back unconverted.
     */
    private static long getShortestPinTimeoutMillis(OrganizationManager organizationManager)
    {
        long minPinTimeoutMinutes = PIN_NOT_SET;

        for (Organization org : organizationManager.getOrganizations().values())
        {
            if (hasPinLockSetting(org))
            {
                int orgPinTimeoutMinute = getPinLockMinutes(org);

                // -1 means nothing found yet, so the first enabled value replaces it and later
                // values replace it only when smaller.
                if(orgPinTimeoutMinute != PIN_NOT_SET && (minPinTimeoutMinutes == PIN_NOT_SET || orgPinTimeoutMinute < minPinTimeoutMinutes))
                    minPinTimeoutMinutes = orgPinTimeoutMinute;
            }
        }

        return minPinTimeoutMinutes <= PIN_NOT_SET ? minPinTimeoutMinutes : minPinTimeoutMinutes*60000L;
    }

    /**
     * Callers check hasPinLockSetting first, so the PIN_LOCK entry is present here; its value is
     * cast to Integer.
     */
    private static int getPinLockMinutes(Organization org)
    {
        return (Integer)org.getSettings().get(OrgSetting.PIN_LOCK).getValue();
    }

    /**
     * A duration timeout opens the screen in verify mode and an admin requirement opens it in
     * create mode; every other code is only logged.
     */
    public static void checkPinAndLaunchPinEntryActivityIfNeeded(Context context)
    {
        Intent intent = null;

        int requiresPinEntry = requiresPinEntry();

        switch (requiresPinEntry)
        {
            case RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT:
                Timber.v("checkPinAndLaunchPinEntryActivityIfNeeded - pin duration timeout");
                intent = createPinEntryActivityIntent(context, requiresPinEntry);
                break;

            case RESULT_PIN_REQUIRED_BY_ADMIN:
                Timber.v(" checkPinAndLaunchPinEntryActivityIfNeeded - pin required by admin");
                intent = createPinEntryActivityIntent(context, requiresPinEntry);
                break;

            case RESULT_OK:
                Timber.v("checkPinAndLaunchPinEntryActivityIfNeeded - pin is NOT required");
                break;

            case 0:
                Timber.v("checkPinAndLaunchPinEntryActivityIfNeeded - no internet connection");
                break;

            case 1:
                Timber.v("checkPinAndLaunchPinEntryActivityIfNeeded - org manager not initialized");
                break;
        }

        if (intent != null)
            context.startActivity(intent);
    }

    /**
     * Unlike the general check, this ignores duration timeouts and reacts only when an admin
     * requires a PIN that does not exist yet.
     */
    public static synchronized void checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded(Context context)
    {
        Intent intent = null;

        int requiresPinEntry = requiresPinEntry();
        switch (requiresPinEntry)
        {
            case RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT:
                Timber.v("checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded - pin duration timeout");
                break;

            case RESULT_PIN_REQUIRED_BY_ADMIN:
                Timber.v("checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded - pin required by admin");
                intent = createPinEntryActivityIntent(context, requiresPinEntry);
                // Stamps the time in memory only, so a re-check within the next 3 seconds hits the
                // grace window in requiresPinEntry and returns RESULT_OK instead of opening a
                // second creation screen.
                lastPinEntryTime = System.currentTimeMillis();
                break;

            case RESULT_OK:
                Timber.v("checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded - pin is NOT required");
                break;

            case 0:
                Timber.v("checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded - no internet connection");
                break;

            case 1:
                Timber.v("checkPinJustEnabledByAdminAndLaunchPinCreationIfNeeded - org manager not initialized");
                break;
        }

        if (intent != null)
            context.startActivity(intent);
    }

    public static void clearPin()
    {
        // Stores "-1", which is two characters long, so isPinSet and requiresPinEntry treat it as
        // no PIN.
        setPin(String.valueOf(PIN_NOT_SET));
    }

    /**
     * The enforcement flag is raised on every call, before the result code is checked; codes other
     * than admin or timeout give null.
     */
    public static Intent createPinEntryActivityIntent(Context context, int pinEntryResult)
    {
        setIsPinBeingEnforced(true);

        Intent intent = new Intent(context, PinEntryActivity.class);

        switch (pinEntryResult)
        {
            case RESULT_PIN_REQUIRED_BY_ADMIN:
                intent.putExtra("mode", PinEntryActivity.MODE_CREATE);
                intent.putExtra("required", true);
                intent.putExtra("admin", true);
                break;

            case RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT:
                intent.putExtra("mode", PinEntryActivity.MODE_VERIFY);
                intent.putExtra("required", true);
                break;

            default:
                return null;
        }

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        return intent;
    }

    private static boolean isComingFromExternalActivity()
    {
        return comingFromExternalActivity;
    }

    private static boolean isFirstActivityLaunched()
    {
        return GenericActivityLifecycleTracker.isFirstActivityLaunched();
    }

    private static boolean isOrgPendingOrAwaitingApproval(Organization org)
    {
        return org.isPending() || org.isPendingAdminApproval();
    }

    private static boolean isPinBeingEnforced()
    {
        return pinBeingEnforced;
    }

    public static String getPin()
    {
        return TT.getInstance().getAccountManager().getAppPIN();
    }

    private static boolean hasPinLockSetting(Organization org)
    {
        Map<OrgSetting, OrganizationSetting<?>> settings = org.getSettings();

        // Pending organizations, and those awaiting admin approval, are ignored even when they
        // carry a PIN_LOCK setting.
        return !isOrgPendingOrAwaitingApproval(org) && settings.get(OrgSetting.PIN_LOCK) != null;
    }

    private static void loadLastPinEntryTime()
    {
        if (lastPinEntryTime == 0)
            lastPinEntryTime = TTDataSaverUtil.getInstance().getLong("last_pin_entry_timestamp_key");
    }

    /**
     * Returns the caller's default unless the organization under this fixed key exists, is not
     * pending and has PIN_LOCK; in that case it returns whether the value differs from -1.
     */
    public static boolean isContactsOrgPinEnabled(boolean contactsOrgPinEnabled)
    {
        Organization contactsOrganization;

        if ((contactsOrganization = TT.getInstance().getOrganizationManager().getOrganizations().get("UpM28mnfW65vJkbqEATtKvxm")) != null)
        {
            if (hasPinLockSetting(contactsOrganization))
                contactsOrgPinEnabled = getPinLockMinutes(contactsOrganization) != PIN_NOT_SET;
        }

        return contactsOrgPinEnabled;
    }

    /**
     * Same test as isAnyOrgPinEnabled, but consumer organizations are skipped.
     */
    public static boolean isPinEnabledByAdmin()
    {
        Map<String, Organization> orgs = TT.getInstance().getOrganizationManager().getOrganizations();

        for (Organization org : orgs.values())
        {
            if (!org.isConsumerOrganization() && hasPinLockSetting(org) && getPinLockMinutes(org) != PIN_NOT_SET)
                return true;
        }

        return false;
    }

    /**
     * Call screens are always exempt; other activities opt out by implementing PinIgnorable and
     * returning true.
     */
    public static boolean isPinIgnoredForActivity(@NonNull Activity activity)
    {
        return activity instanceof VoIPCallActivity ||
                (activity instanceof PinIgnorable && ((PinIgnorable) activity).isPinIgnored());
    }

    public static boolean isPinSet()
    {
        String pin = getPin();

        // Only a string of exactly four characters counts as a PIN.
        return pin != null && pin.length() == PIN_LENGTH;
    }

    /**
     * Refreshing the timestamp on stop makes the timeout run from when the user left the app; this
     * is skipped while the PIN screen is pending, so leaving it does not count as an entry.
     */
    public static void onActivityStop()
    {
        if (isPinSet() && TT.getInstance().getOrganizationManager().isInitialized() && !pinBeingEnforced)
            update();
    }

    /**
     * The checks run in a fixed order, and the earliest matching one decides the result.
     */
    public static int requiresPinEntry()
    {
        OrganizationManager organizationManager;

        if (!(organizationManager = TT.getInstance().getOrganizationManager()).isInitialized())
            return 1;

        // The flag is consumed here, so only the first check after returning from an external
        // activity is let through.
        if (isComingFromExternalActivity())
        {
            setIsComingFromExternalActivity(false);
            return RESULT_OK;
        }

        loadLastPinEntryTime();

        long now = System.currentTimeMillis();

        String pin = getPin();
        // No valid PIN is stored yet, so the only question is whether an admin requires one to be
        // created.
        if (pin == null || pin.length() != PIN_LENGTH)
        {
            // Without network the result is 0, before any organization setting is read.
            if(!TTUtils.isNetworkAvailable(SolmeRoApplication.getApp()))
                return 0;

            if (isAnyOrgPinEnabled(organizationManager))
            {
                final long DELTA_TIMEOUT_MILLIS = 3000;
                // This grace window pairs with the timestamp set just before a creation screen is
                // opened.
                if ((now - lastPinEntryTime) <= DELTA_TIMEOUT_MILLIS)
                    return RESULT_OK;

                return RESULT_PIN_REQUIRED_BY_ADMIN;
            }

            return RESULT_OK;
        }

        // Once enforcement has started and a PIN exists, verification keeps being demanded until
        // reset is called.
        if (isPinBeingEnforced())
            return RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT;

        // Timeouts are only enforced after the lifecycle tracker reports the first activity
        // launched.
        if (!isFirstActivityLaunched())
            return RESULT_OK;

        // The clock moved behind the stored entry time, so the device time may have been changed;
        // this is reported and treated as a timeout.
        if (now < lastPinEntryTime)
        {
            AnalyticsWrapper.trackSecurityTimeChangeDiscoveredByPin(now, lastPinEntryTime);
            return RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT;
        }

        // Example: shortest timeout 5 minutes gives 300000 + 3000 = 303000 ms, so 303000 ms of
        // inactivity or more requires verification.
        long inactiveTimeMillis = now - lastPinEntryTime;
        //adding small delay of 3 seconds as a grace period
        if (inactiveTimeMillis >= getShortestPinTimeoutMillis(organizationManager)+3000)
        {
            // With no organization enforcing a PIN, the threshold is -1 + 3000 = 2999 ms; the
            // stored PIN is then cleared and no screen is shown.
            if (!isAnyOrgPinEnabled(organizationManager))
            {
                clearPin();
                return RESULT_OK;
            }

            return RESULT_PIN_REQUIRED_BY_DURATION_TIMEOUT;
        }

        return RESULT_OK;
    }

    public static void reset()
    {
        setIsPinBeingEnforced(false);
        lastPinEntryTime = 0;
    }

    public static void setIsComingFromExternalActivity(boolean isComingFromExternalActivity)
    {
        comingFromExternalActivity = isComingFromExternalActivity;
    }

    public static void setIsPinBeingEnforced(boolean pinBeingEnforced)
    {
        PinSecurity.pinBeingEnforced = pinBeingEnforced;
    }

    public static void setPin(String pin)
    {
        TT.getInstance().getAccountManager().setAppPIN(pin);
    }

    public static void update()
    {
        // Persisting under this key lets loadLastPinEntryTime restore the value after the static
        // field is reset to zero.
        lastPinEntryTime = System.currentTimeMillis();
        TTDataSaverUtil.getInstance().putLong("last_pin_entry_timestamp_key", lastPinEntryTime);
    }

    public static void updateAndClosePinActivity()
    {
        update();
    }

    /**
     * Lets an activity skip PIN enforcement through isPinIgnoredForActivity.
     */
    public interface PinIgnorable
    {
        boolean isPinIgnored();
    }
}
