/*
 * Telecom helpers for mobile (GSM) calls placed by the SDK: whether the device can place them,
 * placing one through a chosen account, emergency numbers (left to the system dialer), the active
 * SIM accounts, whether a call outside the app is going on, and moving the engine calls of one
 * conference into another.
 */
package cz.dorvezo.libsoftphone.telecom;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.event.CallEvent;
import cz.dorvezo.libsoftphone.support.features.SystemFeatures;

public final class TelecomUtil {
    private static final Log LOG = new Log(TelecomUtil.class);

    private TelecomUtil() {
    }

    /** Whether the device has a phone radio that can place mobile calls. */
    public static boolean deviceHasGSMCallsCapability(@NonNull Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return false;
        }
        TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
        return telephonyManager != null && telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    @SuppressLint("MissingPermission")
    public static void callWithAccount(@NonNull Context context, @NonNull Uri uri, @NonNull PhoneAccountHandle account) {
        TelecomManager telecomManager = SystemFeatures.getTelecomManager(context);
        if (telecomManager == null) {
            referToSystemDialerApp(context, uri);
            return;
        }
        Bundle extras = new Bundle();
        extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        telecomManager.placeCall(uri, extras);
    }

    /** Whether the number is an emergency number; empty when that can't be told. */
    @NonNull
    public static Optional<Boolean> tryDetectEmergencyNumber(@NonNull Context context, @NonNull Uri uri) {
        final String number = uri.getSchemeSpecificPart();
        if (number == null) {
            return Optional.empty();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TelephonyManager telephonyManager = context.getSystemService(TelephonyManager.class);
                if (telephonyManager == null) {
                    return Optional.empty();
                }
                return Optional.of(telephonyManager.isEmergencyNumber(number));
            }
            //noinspection deprecation
            return Optional.of(PhoneNumberUtils.isEmergencyNumber(number));
        } catch (RuntimeException e) {
            LOG.error("Can't detect emergency number: %s", e);
            return Optional.empty();
        }
    }

    /** Opens the system dialer with the number filled in. */
    public static void referToSystemDialerApp(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.error("No dialer to refer %s to: %s", uri, e);
        }
    }

    /**
     * Emergency calls are placed by the system dialer only; true once it has the number, false
     * when there is no dialer to hand it to.
     */
    public static boolean handleEmergencyCall(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.error("No dialer for emergency number %s: %s", uri, e);
            return false;
        }
    }

    /** The call capable accounts backed by a SIM; empty when they can't be read. */
    @SuppressLint("MissingPermission")
    @NonNull
    public static Optional<List<PhoneAccountHandle>> getActiveSimPhoneAccountHandles(@NonNull Context context) {
        TelecomManager telecomManager = SystemFeatures.getTelecomManager(context);
        if (telecomManager == null) {
            return Optional.empty();
        }
        try {
            List<PhoneAccountHandle> sims = new ArrayList<>();
            for (PhoneAccountHandle handle : telecomManager.getCallCapablePhoneAccounts()) {
                PhoneAccount account = telecomManager.getPhoneAccount(handle);
                if (account != null && account.hasCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION)) {
                    sims.add(handle);
                }
            }
            return Optional.of(sims);
        } catch (SecurityException e) {
            LOG.error("Can't read phone accounts: %s", e);
            return Optional.empty();
        }
    }

    /**
     * Whether a call of another app (a managed phone account) is going on; the SDK's own calls
     * run on a self-managed account, which TelecomManager.isInManagedCall leaves out.
     */
    @SuppressLint("MissingPermission")
    public static boolean hasExternalCall() {
        TelecomManager telecomManager = SystemFeatures.getTelecomManager(AndroidUtil.getContext());
        if (telecomManager == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telecomManager.isInManagedCall();
            }
            return telecomManager.isInCall();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Moves every engine call of one conference into another. */
    public static void moveCalls(@NonNull String fromConferenceId, @NonNull String toConferenceId) {
        for (CallEvent call : Instance.Calls.Conferences.getCalls(fromConferenceId)) {
            Instance.Calls.Conferences.move(call, toConferenceId);
        }
    }
}
