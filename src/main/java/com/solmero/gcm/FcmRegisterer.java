/*
 * Static entry points that send REGISTER, REFRESH or CANCEL actions to
 * FcmRegistrationIntentService with startService. If the service cannot be started, the
 * IllegalStateException is logged, not thrown. register skips the request in three cases: a
 * registration is in progress, the token was already sent, or Play services are unusable. refresh
 * and onLogout send their action whenever they are called.
 */
package com.solmero.gcm;

import android.content.Context;
import android.content.Intent;

import com.solmero.application.SolmeRoApplication;
import com.solmero.utils.TTUtils;

import timber.log.Timber;

public class FcmRegisterer {
    /**
     * Private constructor; the class only offers static methods.
     */
    private FcmRegisterer() {
    }

    public static void onLogout() {
        // The sent-to-server flag is cleared even when the cancel request below cannot be started,
        // so the next login sends the token again.
        FcmTokenSaver.getInstance().clearSentToServerFlag();
        Context context = SolmeRoApplication.getApp();
        Intent cancelIntent = new Intent(context, FcmRegistrationIntentService.class);
        cancelIntent.setAction("com.solmero.gcm.CANCEL");
        try {
            // The cancel request runs in the service; a refused start is logged, so logout
            // continues either way.
            context.startService(cancelIntent);
        } catch (IllegalStateException e){
            Timber.e(e, "Unable to start cancel intent");
        }
    }

    public static void refresh() {
        Context context = SolmeRoApplication.getApp();
        Intent registrationIntent = new Intent(context, FcmRegistrationIntentService.class);
        registrationIntent.setAction("com.solmero.gcm.REFRESH");
        try{
            // No guard here, unlike register, so a refresh is requested even while a registration
            // is running or after the token was sent.
            context.startService(registrationIntent);
        } catch (IllegalStateException e){
            Timber.e(e, "Unable to start refresh intent");
        }
    }

    public static void register() {
        FcmTokenSaver fcmTokenSaver = FcmTokenSaver.getInstance();
        // Any one of these conditions blocks the request. For example, once the token is marked as
        // sent, register does nothing until that flag is cleared, as onLogout does.
        if (FcmRegistrationIntentService.isRegistrationInProgress() ||
                fcmTokenSaver.isTokenSentToServer() ||
                !TTUtils.hasValidPlayServices()) {
            // TODO - check!! should we throw an exception in this case?
            Timber.d("fcm register  - registration cannot be done");
            return;
        }

        Context context = SolmeRoApplication.getApp();
        Intent registrationIntent = new Intent(context, FcmRegistrationIntentService.class);
        registrationIntent.setAction("com.solmero.gcm.REGISTER");
        try {
            // Starting the service can be refused while the app is in the background; the request
            // is then dropped and only logged.
            context.startService(registrationIntent);
        } catch (IllegalStateException e){
            Timber.e(e, "Unable to start register intent");
        }
    }

}
