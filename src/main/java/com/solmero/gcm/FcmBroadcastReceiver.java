package com.solmero.gcm;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.notification.TTNotificationManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.web.NetworkUtils;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForIntents;

import timber.log.Timber;

/**
 * Reacts to registration-complete, registration-failed and connectivity broadcasts. Dialogs go
 * over the activity the tracker reports as current and are skipped when there is none.
 */
public class FcmBroadcastReceiver extends BroadcastReceiver {
    private final GenericActivityLifecycleTracker activityLifecycleTracker;

    public FcmBroadcastReceiver(GenericActivityLifecycleTracker activityLifecycleTracker) {
        this.activityLifecycleTracker = activityLifecycleTracker;
    }

    /**
     * Display a dialog telling the user that registration cannot recover, with a button
     * that dismisses the dialog and one that opens the contact-support chooser.
     *
     * @param activity    activity to show the dialog over; nothing is shown if null
     */
    private void showIrrecoverableRegistrationDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        String message = activity.getString(R.string.gcm_failed_irrecoverable_message);
        String secondAction = activity.getString(R.string.ok);
        String cancel = activity.getString(R.string.gcm_failed_irrecoverable_negative);
        TTAlertsUtil.getDialogWithTitleAndTwoActions(activity,
                activity.getString(R.string.gcm_failed_irrecoverable_title),
                message,
                cancel,
                FcmBroadcastReceiver::dismissDialog,
                secondAction,
                (dialog, which) -> openSupportChooser(activity, dialog, which))
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void openSupportChooser(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before leaving, so it is not still showing when the user comes
        // back.
        activity.startActivity(Intent.createChooser(TTUtilsForIntents.getContactSupportIntent(activity, "Via Menu"),
                activity.getString(R.string.settings_help_email_prompt)));
    }

    /**
     * Type 1 retries with a refresh. Any other value, including the default 4 used when the extra
     * is absent, starts a fresh registration.
     */
    private static void onNoInternetRetry(int regFilureType, DialogInterface dialog, int which){
        dialog.dismiss();
        if (regFilureType == 1) {
            FcmRegisterer.refresh();
        } else {
            FcmRegisterer.register();
        }
    }

    /** this opens the dialog asking the user to update play services
     */
    private static void showGpsRequiredDialog(Activity activity, int resultCode, View v) {
        Timber.e("showGpsRequiredDialog - about to show");
        GoogleApiAvailability gAPI = GoogleApiAvailability.getInstance();
        // getErrorDialog returns null for codes that are not user-resolvable. This is only reached
        // after isUserResolvableError passed for the same code.
        Dialog errorDialog = gAPI.getErrorDialog(activity, resultCode, 0 /*requestCode*/);
        // Shows error dialog
        errorDialog.show();
    }

    private static void dismissAlert(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private static void dismissAndClick(AlertDialog alertDialog, View.OnClickListener listener, View v) {
        alertDialog.dismiss();
        listener.onClick(v);
    }


    /**
     * Runs on every connectivity broadcast. register() also refuses on its own while a run is in
     * progress or once the token was sent.
     */
    private void onConnectivityChanged(Context context) {
        Timber.v("onConnectivityChanged");
        if (needsRegistration(context)) {
            Timber.v("onConnectivityChanged still requires registration");
            FcmRegisterer.register();
        }
    }

    private void onRegistrationFailed(Intent intent) {
        Activity currentActivity = activityLifecycleTracker.getCurrentActivity();
        // A missing error extra yields null, which takes the generic retry dialog path below.
        String error = intent.getStringExtra("com.solmero.gcm.REGISTRATION_FAILED_ERROR");
        int regFilureType = intent.getIntExtra("regFilureType", 4);

        if ("MISSING_INSTANCEID_SERVICE".equals(error)) {
            // This is an unrecoverable error - Google Play Services aren't installed.
            if (!TTUtils.hasValidPlayServices()) {
                // This return also skips the log, the analytics event and the failed-registration
                // notification below.
                return;
            }
            // unlikely, but if play services are installed, but for some reason we still get this
            // message, check for play services here to ensure that's the case
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            // Checked against the application context, so the check still runs when no activity is
            // current. Each dialog method then just logs and returns.
            final int errorCheck = googleApiAvailability.isGooglePlayServicesAvailable(SolmeRoApplication.getApp());
            if (googleApiAvailability.isUserResolvableError(errorCheck)) {
                showGpsUpdateDialog(currentActivity, errorCheck);
            } else {
                showIrrecoverableRegistrationDialog(currentActivity);
            }
        } else {
            showRegistrationFailedDialog(regFilureType, currentActivity);
        }
        // On every path except the early return above, this runs even when no dialog could be
        // shown.
        Timber.e("onRegistrationFailed %s", error);
        AnalyticsWrapper.trackGcmRegistrationFailedEvent(error);
        TTNotificationManager.INSTANCE.createRegFailedPn();
    }

    /**
     * Should check if we are still online and logged in.
     * @param context
     * @return true if we should do a full registraton with fcm
     */
    private boolean needsRegistration(Context context){
        FcmTokenSaver fcmTokenSaver = FcmTokenSaver.getInstance();
        // skip unless fcm is not completed or is still requries token2
        return(!fcmTokenSaver.isTokenSentToServer() || fcmTokenSaver.getToken() == null)
                // Skip unless we when we are logged in to take in to account we might still
                // have a token but we have logged out and will not be able to update tokens.
                && TT.getInstance().getAccountManager().isLoggedIn()
                // skip unless we are online
                && NetworkUtils.isUserOnline(context);
    }

    /** This is called if there is an error during registration
     *
     * @param regFilureType int to determine type of error
     * @param currentActivity Activity to show alerts over. returned due to some error situations.
     */
    private void showRegistrationFailedDialog(int regFilureType, Activity currentActivity) {
        if(currentActivity==null){
            Timber.e("showFcmRegistrationfailedError - current activity is null");
            return;
        }
        AlertDialog.Builder alertDialogBuilder = TTAlertsUtil.getBlankAlertDialogBuilder(currentActivity);
        alertDialogBuilder.setMessage(R.string.gcm_failed_no_internet_message)
        .setPositiveButton(R.string.gcm_failed_no_internet_button, (dialog, which) -> onNoInternetRetry(regFilureType, dialog, which))
        .show();
    }

    /**
     * Display a dialog asking user to upgrade Google Play services, with an explanation
     * of the requirement.
     *
     * @param resultCode   resultCode returned by GoogleAPI
     */
    private void showGpsUpdateDialog(Activity currentActivity, int resultCode) {
        if(currentActivity==null){
            Timber.e("showGpsRequiredDialog - current activity is null");
            return;
        }
        // Update dismisses this dialog first, then opens the Play Services error dialog with the
        // same result code.
        View.OnClickListener positiveClickListener
                = v -> showGpsRequiredDialog(currentActivity, resultCode, v);

        AlertDialog.Builder alertDialogBuilder = TTAlertsUtil.getBlankAlertDialogBuilder(currentActivity);
        final LayoutInflater inflater = LayoutInflater.from(currentActivity);
        // No parent is passed because the dialog supplies the container through setView.
        final View dialogView = inflater.inflate(R.layout.security_dialog_update, null);
        TextView header = dialogView.findViewById(R.id.security_header);
        header.setText(R.string.gcm_failed_gps_update_title);
        TextView message = dialogView.findViewById(R.id.security_message);
        message.setText(R.string.gcm_failed_gps_update_message);
        // allow   clicking backgound to cancel/dismiss and apply your own title
        alertDialogBuilder.setTitle(null);
        alertDialogBuilder.setView(dialogView);
        // The dialog is created before the click listeners are attached, so both lambdas can
        // capture it to dismiss it.
        AlertDialog alertDialog = alertDialogBuilder.create();

        View noView = dialogView.findViewById(R.id.no_thanks);
        noView.setOnClickListener(v -> dismissAlert(alertDialog, v));
        View okView = dialogView.findViewById(R.id.update);
        okView.setOnClickListener(v -> dismissAndClick(alertDialog, positiveClickListener, v));
        alertDialog.show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Completion removes any failed-registration notification posted by onRegistrationFailed.
        // Actions not listed here are ignored.
        if ("com.solmero.gcm.REGISTRATION_COMPLETE".equals(action)) {
            TTNotificationManager.INSTANCE.clearRegFailedPn();
        } else if ("com.solmero.gcm.REGISTRATION_FAILED".equals(action)) {
            onRegistrationFailed(intent);
        } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            onConnectivityChanged(context);
        }
    }
}
