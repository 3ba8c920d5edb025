/*
 * Handles Firebase Cloud Messaging callbacks. New tokens start a registration or a refresh through
 * FcmRegistrationIntentService. Incoming messages go to TTGcm and may wake the background service.
 * A deleted-messages notice starts the service or downloads pending events directly. Both message
 * callbacks first require a logged-in account and skip the later work when hibernation mode is on.
 */
package com.solmero.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.gcm.TTGcm;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class FcmMessagingService extends FirebaseMessagingService {
    /**
     * Used only for the log line. 1 gives "high", 2 gives "normal", and any other value, such as
     * 0, is printed as its number ("0").
     */
    private static String priorityName(int priority) {
        switch (priority) {
            case 1: {
                return "high";
            }
            case 2: {
                return "normal";
            }
            default: {
                return String.valueOf(priority);
            }
        }
    }

    private static void handleNewToken(@NonNull String newToken) {
        if (!TextUtils.isEmpty(newToken)) {
            // Saved state is cleared before the new token is stored, so nothing kept for the
            // previous token carries over to it.
            FcmTokenSaver.getInstance().clearAll();
            // normal path - start registration to send token to server
            FcmTokenSaver.getInstance().setToken(newToken);
            Context context = SolmeRoApplication.getApp();
            Intent intent = new Intent(context, FcmRegistrationIntentService.class);
            intent.setAction("com.solmero.gcm.REGISTER");
            FcmRegistrationIntentService.handleRegistrationIntent(context, intent);
        } else if (TTUtils.hasValidPlayServices()) {
            // play services are available but the FCM token is empty
            Timber.wtf("Play services are there, still no FCM token received.");
            Context context = SolmeRoApplication.getApp();
            Intent intent = new Intent(context, FcmRegistrationIntentService.class);
            intent.setAction("com.solmero.gcm.REFRESH");
            FcmRegistrationIntentService.handleRegistrationIntent(context, intent);
        } else {
            // without play services FCM registration is not possible, so nothing is done
            Timber.i("No play services in this device, so FCM cant be registered.");
        }
    }

    @WorkerThread
    @Override
    public void onDeletedMessages() {
        Timber.d("onDeletedMessages");
        if (!TT.getInstance().getAccountManager().isLoggedIn()) {
            Timber.e("onDeletedMessages while logged out");
            return;
        }
        if (TT.getInstance().getAccountManager().isHibernationModeOn()){
            return;
        }
        // The service is started only while the app is open or background service is enabled;
        // otherwise missed events are fetched with a one-off download.
        if (SolmeRoApplication.getApp().isAppOpen() || (TTDataSaverUtil.getInstance().isBgServiceEnabled())){
            Timber.d("FCM onDeletedMessages, starting SSE");
            try{
                TT.getInstance().startService(false);
            } catch (IllegalStateException e){
                Timber.d(e, "Unable to start service, Fallback to manual download");
                Timber.d("Manual pending event download success: %b", TTGcm.downloadPendingEvents());
            }
        } else {
            Timber.d("Manual pending event download success: %b", TTGcm.downloadPendingEvents());
        }
    }

    @WorkerThread
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Timber.d("Remote message received via FCM: priority: %s data: %s", priorityName(message.getOriginalPriority()), message.getData());
        if (!TT.getInstance().getAccountManager().isLoggedIn()) {
            Timber.e("Received GCM while logged out, ignoring message");
            return;
        }
        // The payload is handed on before the age check, so even late messages are processed; only
        // the reconnect below is skipped.
        TTGcm.onMessageReceived(message.getFrom(), message.getData());
        // Example: a message sent at time T and received at T plus 61,000 ms exceeds T plus 60,000
        // ms, so it returns here without waking the service.
        if (System.currentTimeMillis() > message.getSentTime() + TimeUnit.MINUTES.toMillis(1)) {
            Timber.d("Remote message is older than 1 minute, skipping reconnect");
            return;
        }
        if (TT.getInstance().getAccountManager().isHibernationModeOn()) {
            return;
        }
        if (SolmeRoApplication.getApp().isAppOpen() || (TTDataSaverUtil.getInstance().isBgServiceEnabled())) {
            Timber.d("Gcm received, awaking SSE");
            try {
                boolean shouldCheck = true;
                TT.getInstance().startService(shouldCheck);
            } catch (IllegalStateException e) {
                Timber.d(e, "Unable to start service, FCM might not be high priority");
            }
        }
    }

    @WorkerThread
    @Override
    public void onNewToken(@NonNull String newToken) {
        Timber.d("onNewToken received");
        // Empty tokens are accepted here; handleNewToken decides between register, refresh and
        // doing nothing.
        handleNewToken(newToken);
    }
}
