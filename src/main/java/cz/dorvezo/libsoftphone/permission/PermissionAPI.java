/*
 * Central static front for checking and requesting Android runtime permissions; each public method
 * delegates to one implementation object chosen once by SDK level. Requests on API 23+ are queued
 * per permission, batched for a short delay and shown as one system prompt on the current
 * Activity. The result must be fed back through onRequestPermissionResult, which resolves the
 * queued listeners and starts the next batch if more were queued meanwhile. A separate registry of
 * OnPermissionDenied callbacks is notified whenever a resolved request is not granted. All static
 * maps and sets are unsynchronized and are meant for the main thread.
 */
package cz.dorvezo.libsoftphone.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.permission.Permission.Status;
import cz.dorvezo.libsoftphone.support.features.SystemFeatures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Background implementation for permission requests adapted to current Android API level.
 */
final class PermissionAPI {
    /**
     * Set once in the static block below to the newest subclass the running SDK supports; Api21
     * itself is never chosen there.
     */
    private static final Api21 API;

    private static final Log LOG = new Log(PermissionAPI.class);

    /**
     * Permission string mapped to the callbacks registered for it; notifyDenied reads it on every
     * denied result.
     */
    private static final HashMap<String, ArrayList<OnPermissionDenied>> sOnDenied = new HashMap<>();

    static Log getLog() {
        return LOG;
    }

    /**
     * Package-visible entry used by Api23.invokeCallbacks to reach the private notifyDenied.
     */
    static void dispatchDenied(String permission) {
        notifyDenied(permission);
    }

    /**
     * Is permission granted
     *
     * @param permissionString to check
     * @return true if the permission is granted
     */
    @MainThread
    public static boolean check(@NonNull String permissionString) {
        return API.check(permissionString);
    }

    /**
     * Is one time permission
     *
     * @param permissionString to check
     * @return {@code true} if the permission is one time permission
     */
    public static boolean isOneTimePermission(final String permissionString) {
        return API.isOneTimePermission(permissionString);
    }

    /**
     * Calls each registered callback in registration order; a permission with no list is ignored.
     */
    private static void notifyDenied(@NonNull String permissionString) {
        ArrayList<OnPermissionDenied> onPermissionDeniedArrayList = sOnDenied.get(permissionString);
        if (onPermissionDeniedArrayList != null) {
            for (OnPermissionDenied callback: onPermissionDeniedArrayList) {
                callback.onPermissionDenied(permissionString);
            }
        }
    }

    /**
     * Proxy for Activity.onRequestPermissionsResult.
     * Each request from multiple parties may be delivered via single call to this method.
     *
     * @param requestCode  The request code passed in
     *                     {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the
     *                     corresponding permissions which is either
     *                     {@link PackageManager#PERMISSION_GRANTED} or
     *                     {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public static void onRequestPermissionResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        API.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @MainThread
    static void register(@NonNull OnPermissionDenied callback, @NonNull String permission, boolean callbackWhenAlreadyDenied) {
        // Reuses the existing list or creates one; adding the same callback twice stores it twice,
        // so it is then notified twice per denial.
        ArrayList<OnPermissionDenied> onPermissionDeniedArrayList = sOnDenied.get(permission);
        if (onPermissionDeniedArrayList == null) {
            onPermissionDeniedArrayList = new ArrayList<>();
        }
        onPermissionDeniedArrayList.add(callback);
        sOnDenied.put(permission, onPermissionDeniedArrayList);

        // With callbackWhenAlreadyDenied, the callback also fires immediately if the permission is
        // not granted at registration time.
        if (callbackWhenAlreadyDenied && !check(permission)) {
            callback.onPermissionDenied(permission);
        }
    }

    public static void request(@NonNull String permissionString,
                               @Nullable OnSinglePermissionResult listener) {
        API.request(permissionString, listener);
    }

    /**
     * Asks the activity if it may be a good idea to show permission hint for given permission
     *
     * @param permissionString to inquiry the rationale for
     * @param activity         who is suppose to display the hint
     * @return true if the hint should be shown
     */
    public static boolean shouldShowRationale(String permissionString, Activity activity) {
        return API.shouldShowRationale(permissionString, activity);
    }

    @MainThread
    static void unregister(@NonNull OnPermissionDenied callback, @NonNull String permission) {
        // Removes one occurrence of the callback; an emptied list stays in the map, and an unknown
        // permission does nothing.
        ArrayList<OnPermissionDenied> onPermissionDeniedArrayList = sOnDenied.get(permission);
        if (onPermissionDeniedArrayList != null) {
            onPermissionDeniedArrayList.remove(callback);
        }
    }

    static {
        // Exactly 30 through 32 get Api30, 33 and above Api33, everything lower Api23.
        if (Build.VERSION.SDK_INT >= 33) {
            API = new Api33();
        } else if(Build.VERSION.SDK_INT >= 30) {
            API = new Api30();
        } else {
            API = new Api23();
        }

        LOG.info("Using permission API %s", API.getClass().getSimpleName());
    }

    @TargetApi(21)
    public static class Api21 {
        /**
         * Is permission granted
         *
         * @param permissionString to check
         * @return true if the permission is granted
         */
        @MainThread
        public boolean check(@NonNull String permissionString) {
            // Plain runtime check against the application Context returned by
            // AndroidUtil.getContext.
            return ContextCompat.checkSelfPermission(AndroidUtil.getContext(), permissionString) == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Is one time permission
         *
         * @param permissionString to check
         * @return {@code true} if the permission is one time permission
         */
        @CallSuper
        public boolean isOneTimePermission(final String permissionString) {
            // Base case of the @CallSuper chain: subclasses first ask super and then add their own
            // one-time permissions.
            return false;
        }

        /**
         * Proxy for Activity.onRequestPermissionsResult.
         * Each request from multiple parties may be delivered via single call to this method.
         *
         * @param requestCode  The request code passed in
         *                     {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}
         * @param permissions  The requested permissions. Never null.
         * @param grantResults The grant results for the
         *                     corresponding permissions which is either
         *                     {@link PackageManager#PERMISSION_GRANTED} or
         *                     {@link PackageManager#PERMISSION_DENIED}. Never null.
         * @see Activity#onRequestPermissionsResult(int, String[], int[])
         */
        public void onRequestPermissionResult(int requestCode,
                                              String[] permissions, int[] grantResults) {
            // This level never opens a system prompt, so any asynchronous result is logged as a
            // bug and otherwise dropped.
            getLog().bug("Unexpected asynchronous result for permission %s", Arrays.toString(permissions));
        }

        public void request(@NonNull String permissionString,
                            @Nullable OnSinglePermissionResult listener) {
            // Without a runtime prompt a missing permission cannot be asked for, so anything not
            // granted is reported as DeniedPermanently, synchronously.
            Permission.Status status = AndroidUtil.checkPermission(permissionString) ? Status.Granted : Status.DeniedPermanently;

            if (listener != null) {
                listener.onPermission(status);
            }
        }

        /**
         * Asks the activity if it may be a good idea to show permission hint for given permission
         *
         * @param permissionString to inquiry the rationale for
         * @param activity         who is suppose to display the hint
         * @return true if the hint should be shown
         */
        public boolean shouldShowRationale(String permissionString, Activity activity) {
            return false;
        }
    }

    @TargetApi(23)
    public static class Api23 extends Api21 {
        /**
         * True while a batched requestPermissions run or its system prompt is pending, so further
         * request calls only add to the queue instead of posting another run.
         */
        static boolean sRequestScheduled;
        /**
         * Permissions waiting for the next system prompt; as a set, asking for the same permission
         * twice before the prompt queues it once.
         */
        static HashSet<String> sPermissionsToRequest = new HashSet<>();

        // Each request that contains a system permission prompt has a request code that is then
        // delivered to onRequestPermissionsResult.
        static int REQUEST_CODE = 0;

        /**
         * Listeners waiting for each queued permission; an entry is removed once its result is
         * delivered, so each listener fires at most once.
         */
        static HashMap<String, ArrayList<OnSinglePermissionResult>> sPermissionCallbacks = new HashMap<>();

        /**
         * Delivers the status to every waiting listener, then also tells the global denied
         * registry when the status is not Granted.
         */
        private void invokeCallbacks(@NonNull String permissionString, @NonNull Status status) {
            ArrayList<OnSinglePermissionResult> onSinglePermissionResultArrayList = sPermissionCallbacks.get(permissionString);
            if (onSinglePermissionResultArrayList != null) {
                for (OnSinglePermissionResult callback : onSinglePermissionResultArrayList) {
                    callback.onPermission(status);
                }
            }

            if (!status.isGranted()) {
                dispatchDenied(permissionString);
            }
        }

        /**
         * Handles the result of the permission request in case the request was handled asynchronously
         * via activity callback.
         *
         * @param permissionString The permission as provided when requesting permission.
         * @param grantResult     The grant result provided on activity callback.
         */
        public void handleResult(@NonNull final String permissionString, int grantResult) {
            // Status needs the Activity to ask about rationale; without one the result is logged
            // and the listeners stay registered.
            Context ctx = AndroidUtil.getContext();
            if (ctx instanceof Activity) {
                Activity a = (Activity) ctx;
                Status status;
                // Denied results are split: one-time permissions, or ones the Activity would still
                // explain, give DeniedForNow; the rest give DeniedPermanently.
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    status = Status.Granted;
                } else if (isOneTimePermission(permissionString) || Permission.shouldShowPermissionRationale(permissionString, a)) {
                    status = Status.DeniedForNow;
                } else {
                    status = Status.DeniedPermanently;
                }

                if (status != Status.Granted) {
                    LOG.warning("Permission %s denied%s", permissionString, status == Status.DeniedPermanently ? " permanently" : "");
                }

                invokeCallbacks(permissionString, status);
                // Removing after delivery means a later request for the same permission starts a
                // fresh listener list.
                sPermissionCallbacks.remove(permissionString);
            } else {
                LOG.bug("Can't handle permission result without activity");
            }
        }

        /**
         * Proxy for Activity.onRequestPermissionsResult.
         * Each request from multiple parties may be delivered via single call to this method.
         *
         * @param requestCode  The request code passed in
         *                     {@link ActivityCompat#requestPermissions(android.app.Activity, String[], int)}
         * @param permissions  The requested permissions. Never null.
         * @param grantResults The grant results for the
         *                     corresponding permissions which is either
         *                     {@link PackageManager#PERMISSION_GRANTED} or
         *                     {@link PackageManager#PERMISSION_DENIED}. Never null.
         * @see Activity#onRequestPermissionsResult(int, String[], int[])
         */
        @Override
        public void onRequestPermissionResult(int requestCode,
                                              @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Results are matched by index, so permissions and grantResults must have the same
            // length; requestCode is not used.
            for (int i = 0; i < permissions.length; i++) {
                handleResult(permissions[i], grantResults[i]);
            }

            // Requests that arrived while the prompt was showing are posted for the next prompt
            // without the initial delay; an empty queue clears the scheduled flag.
            if (!sPermissionsToRequest.isEmpty()) {
                final Runnable callback = this::requestPermissions;
                AndroidUtil.handler.post(callback);
            } else {
                sRequestScheduled = false;
            }
        }

        @Override
        public void request(@NonNull String permissionString,
                            @Nullable OnSinglePermissionResult listener) {
            // Already granted: the listener is answered synchronously and nothing is queued.
            if (Permission.check(permissionString)) {
                if (listener != null) {
                    listener.onPermission(Status.Granted);
                }
            } else {
                // The list is created even when listener is null, so a request without a listener
                // still triggers a prompt.
                ArrayList<OnSinglePermissionResult> onSinglePermissionResultArrayList = sPermissionCallbacks.get(permissionString);
                if (onSinglePermissionResultArrayList == null) {
                    onSinglePermissionResultArrayList = new ArrayList<>();
                    sPermissionCallbacks.put(permissionString, onSinglePermissionResultArrayList);
                }
                if (listener != null) {
                    onSinglePermissionResultArrayList.add(listener);
                }

                sPermissionsToRequest.add(permissionString);
                // Only the first request in a batch posts the run; requests within the next 400 ms
                // join the same system prompt.
                if (!sRequestScheduled) {
                    sRequestScheduled = true;
                    AndroidUtil.handler.postDelayed(this::requestPermissions, 400);
                }
            }
        }

        /**
         * Runs on the handler: splits the queue into granted and still-missing permissions,
         * answers the granted ones and shows one prompt for the rest.
         */
        public void requestPermissions() {
            Context ctx = AndroidUtil.getContext();
            if (ctx instanceof Activity) {
                // Without an Activity context this branch is skipped, and the queue and waiting
                // listeners are kept for a later run.
                Activity a = (Activity) ctx;
                ArrayList<String> permissionsToRequest = new ArrayList<>();
                ArrayList<String> alreadyGranted = new ArrayList<>();
                for (String p : sPermissionsToRequest) {
                    if (Permission.check(p)) {
                        alreadyGranted.add(p);
                    } else {
                        permissionsToRequest.add(p);
                    }
                }
                // Cleared before the prompt, so requests made while it is showing build the next
                // batch instead of being lost.
                sPermissionsToRequest.clear();

                // A permission may have been granted between request and this run; its listeners
                // get Granted without a prompt.
                for (String permissionString : alreadyGranted) {
                    invokeCallbacks(permissionString, Status.Granted);
                    sPermissionCallbacks.remove(permissionString);
                }

                if (!permissionsToRequest.isEmpty()) {
                    // Each prompt gets the next request code; the result arrives later through
                    // onRequestPermissionResult.
                    ActivityCompat.requestPermissions(a, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), REQUEST_CODE);
                    REQUEST_CODE++;
                } else {
                    sRequestScheduled = false;
                }
            } else {
                sRequestScheduled = false;
                LOG.warning("Activity context required to process permission request. Request ignored.");
            }
        }

        /**
         * Asks the activity if it may be a good idea to show permission hint for given permission
         *
         * @param permissionString to inquiry the rationale for
         * @param activity         who is suppose to display the hint
         * @return true if the hint should be shown
         */
        @Override
        public boolean shouldShowRationale(@NonNull String permissionString, @NonNull Activity activity) {
            return activity.shouldShowRequestPermissionRationale(permissionString);
        }
    }

    @TargetApi(30)
    public static class Api30 extends Api23 {
        /**
         * Permission string mapped to the app-op name used to double-check it; only
         * READ_PHONE_STATE is listed.
         */
        private static final Map<String, String> checkFailurePermissions = new HashMap<>();
        static {
            checkFailurePermissions.put(Manifest.permission.READ_PHONE_STATE, "android:read_phone_state");
        }

        /**
         * Asks AppOpsManager about the application's own uid and id; only a mode of 0 counts as
         * granted, any other mode as not granted.
         */
        private boolean checkWithAppOps(@NonNull final String opString) throws IllegalStateException {
            AppOpsManager appOpsManager = AndroidUtil.getSystemService(AppOpsManager.class);
            if (appOpsManager != null) {
                int origin = appOpsManager.unsafeCheckOpNoThrow(opString, AndroidUtil.getApplicationUid(), AndroidUtil.getApplicationId());

                // AppOpsManager.MODE_ALLOWED
                return origin == 0;
            } else {
                throw new IllegalStateException("Missing app ops manager.");
            }
        }

        /**
         * Fallback when app ops cannot be asked: requires the normal runtime grant, and for
         * READ_PHONE_STATE also calls getSelfManagedPhoneAccounts, treating any Throwable as not
         * granted.
         */
        private boolean testPermission(@NonNull final String permissionString) {
            boolean granted = super.check(permissionString);
            boolean test;
            if (!granted) {
                test = false;
            } else {
                switch (permissionString) {
                    case Manifest.permission.READ_PHONE_STATE:
                        try {
                            TelecomManager telecomManager = SystemFeatures.getTelecomManager(AndroidUtil.getContext());
                            Objects.requireNonNull(telecomManager, "TelecomManager is null");
                            telecomManager.getSelfManagedPhoneAccounts();
                            test = true;
                        } catch (final Throwable t) {
                            test = false;
                        }
                        break;
                    default:
                        test = true;
                        break;
                }
            }

            // Logged for both a missing grant and a failed probe.
            if (!test) {
                LOG.warning("Permission granted test failed : %s ", permissionString);
            }

            return test;
        }

        /**
         * Is permission granted
         * @param permissionString to check
         *
         * @return true if the permission is granted
         */
        @MainThread
        @Override
        public boolean check(@NonNull String permissionString) {
            // The app-ops path applies only on SDK exactly 30; on 31 and 32, which also use this
            // class, and on Api33, READ_PHONE_STATE falls through to the plain runtime check.
            if (Build.VERSION.SDK_INT == 30) {
                if (checkFailurePermissions.containsKey(permissionString)) {
                    try {
                        return checkWithAppOps(checkFailurePermissions.get(permissionString));
                    } catch (final IllegalStateException t) {
                        // Only a missing AppOpsManager lands here; the probe in testPermission
                        // then decides.
                        LOG.error("Failed to confirm app ops permission for : %s due to %s", permissionString, t.getMessage());
                        return testPermission(permissionString);
                    }
                }
            }
            return super.check(permissionString);
        }

        /**
         * Is one time permission
         *
         * @param permissionString to check
         * @return {@code true} if the permission is one time permission
         */
        @Override
        @CallSuper
        public boolean isOneTimePermission(final String permissionString) {
            // Keeps the @CallSuper chain: anything a base class reports as one-time stays
            // one-time.
            if (super.isOneTimePermission(permissionString)) {
                return true;
            }

            // The set is built on every call; only microphone, camera and location permissions are
            // one-time at this level.
            final var oneTimePermissions = Set.of(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            );

            return oneTimePermissions.contains(permissionString);
        }
    }

    @TargetApi(33)
    public static class Api33 extends Api30 {
        /**
         * Storage permissions reported as granted on API 33+ without asking the system.
         */
        static final Set<String> deprecatedPermissions = new HashSet<>();
        static {
            deprecatedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            deprecatedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        /**
         * Matches by equals against each entry, so the result is the same as contains on the set.
         */
        private boolean isDeprecated(@NonNull final String permission) {
            return deprecatedPermissions.stream().anyMatch(deprecatedPermission -> deprecatedPermission.equals(permission));
        }

        /**
         * Is permission granted
         * @param permissionString to check
         *
         * @return true if the permission is granted
         */
        @MainThread
        @Override
        public boolean check(@NonNull String permissionString) {
            // For notifications the result is whether the app's notifications are enabled, not the
            // runtime grant; requireNonNull throws if the NotificationManager service is missing.
            if (Manifest.permission.POST_NOTIFICATIONS.equals(permissionString)) {
                NotificationManager notificationManager = Objects.requireNonNull(
                        ContextCompat.getSystemService(AndroidUtil.getContext(), NotificationManager.class)
                );

                return notificationManager.areNotificationsEnabled();
            } else if (isDeprecated(permissionString)) {
                return true;
            } else {
                return super.check(permissionString);
            }
        }
    }
}
