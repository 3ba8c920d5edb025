/*
 * Registers this device for Firebase Cloud Messaging and retries failed attempts, running each
 * incoming intent through handleRegistrationIntent on the IntentService worker thread. A REGISTER
 * intent reads the token cached by FcmTokenSaver. If the user is logged in and the token is not
 * yet marked as sent, it enqueues SyncPushTokenWorker, marks the token sent and broadcasts
 * completion. Failures reschedule the same intent through AlarmManager with a growing delay, and
 * after the tenth failure a failure broadcast is sent instead. CANCEL drops pending retry alarms,
 * and REFRESH discards the current token so a new one is requested.
 */
package com.solmero.gcm;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkManager;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.workmanager.worker.SyncPushTokenWorker;
import com.solmero.utils.TTUtils;

import timber.log.Timber;

/**
 * Handles FCM registration: sends the registration token to the TT server, refreshes it and retries failed registrations.
 */
public class FcmRegistrationIntentService extends IntentService {
  /**
   * Failure codes carried as the REGISTRATION_FAILURE_TYPE extra of the failure broadcast:
   * scheduleRetry receives 1 when no token is cached and 4 for exceptions or a missing
   * AlarmManager.
   */
  public static final int REG_FAILED_TOKEN_EMPTY = 1;
  public static final int DEFAULT_FAILURE = 4;
  public static final String REGISTRATION_FAILURE_TYPE = "regFilureType";
  public static final String REGISTRATION_FAILED_ERROR = "com.solmero.gcm.REGISTRATION_FAILED_ERROR";
  public static final String ERROR_MISSING_INSTANCEID_SERVICE = "MISSING_INSTANCEID_SERVICE";
  public static final String ERROR_MISSING_ALARMMANAGER = "REGISTRATION_FAILED_ERROR_MISSING_ALARMMANAGER";

  /**
   * Both results go out through LocalBroadcastManager, so only receivers registered inside this
   * app process get them.
   */
  public static final String ACTION_REGISTRATION_COMPLETE = "com.solmero.gcm.REGISTRATION_COMPLETE";
  public static final String ACTION_REGISTRATION_FAILED = "com.solmero.gcm.REGISTRATION_FAILED";

  /**
   * FLAG_UPDATE_CURRENT lets a rescheduled retry replace the extras of an existing PendingIntent,
   * so the alarm carries the latest attempt count and delay. FLAG_IMMUTABLE exists only from API
   * 23, hence the version check.
   */
  private static final int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

  private static void broadcastRegistrationFailed(final Context context, final int reason, final String message) {
    final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
    final Intent i = new Intent(ACTION_REGISTRATION_FAILED);
    i.putExtra(REGISTRATION_FAILED_ERROR, message);
    i.putExtra(REGISTRATION_FAILURE_TYPE, reason);
    broadcastManager.sendBroadcast(i);
  }

  private static void broadcastRegistrationComplete(final Context context) {
    final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
    final Intent i = new Intent(ACTION_REGISTRATION_COMPLETE);
    broadcastManager.sendBroadcast(i);
  }

  /**
   * PendingIntents match on action, target class and request code, ignoring extras, so these
   * cancel REGISTER and REFRESH alarms whatever attempt counters they hold.
   */
  private static void cancelRetryAlarms(final Context context) {
    final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager == null) {
      Timber.e("retryRegistration failed due to null alarm manager");
      return;
    }
    final Intent intent = new Intent("com.solmero.gcm.REGISTER").setClass(context, FcmRegistrationIntentService.class);
    final PendingIntent pi1 = PendingIntent.getService(context, 0, intent, pendingIntentFlags);
    alarmManager.cancel(pi1);
    final Intent intent2 = new Intent("com.solmero.gcm.REFRESH").setClass(context, FcmRegistrationIntentService.class);
    final PendingIntent pi2 = PendingIntent.getService(context, 0, intent2, pendingIntentFlags);
    alarmManager.cancel(pi2);
  }

  private static void reportRegistrationFailure(final Context context, final int failType, final String message) {
    broadcastRegistrationFailed(context, failType, message);
  }

  private static void handleRegistrationSuccess(final Context context) {
    Timber.d("FCM registration successful.");
    broadcastRegistrationComplete(context);
  }

  /**
   * Deletes the Firebase installation and token, clears the cached token and sent flag, then asks
   * Firebase for a new token. Exceptions are only logged, so REFRESH never schedules a retry.
   */
  private static void resetFcmToken() {
    try {
      FirebaseInstallations.getInstance().delete();
      FirebaseMessaging.getInstance().deleteToken();
      FcmTokenSaver.getInstance().clearAll();
      FirebaseMessaging.getInstance().getToken();
    } catch (Exception e) {
      Timber.wtf("Exception while deleting and reregistering fcm token");
      SolmeRoApplication.logException(e);
    }
  }

  /**
   * Uses only the token already cached by FcmTokenSaver and never fetches one here. When the user
   * is logged out, nothing is sent and neither success nor failure is broadcast.
   */
  private static void registerFcmToken(final Context context, final Intent intent) {
    if (!TTUtils.hasValidPlayServices()) {
      cancelRetryAlarms(context);
      return;
    }
    try {
      final String token = FcmTokenSaver.getInstance().getToken();
      // No token is cached yet, so the same intent is rescheduled for a later attempt to pick one
      // up.
      if (null == token) {
        scheduleRetry(context, intent, REG_FAILED_TOKEN_EMPTY, "InstanceID returned a null token.");
        Timber.wtf("onHandleIntent - FCM Registration Token is null");
        return;
      }

      final SolmeRoAccountManager solmeRoAccountManager = TT.getInstance().getAccountManager();
      if (solmeRoAccountManager.isLoggedIn()) {
        // The sent flag stops a second enqueue for an unchanged token. It is set as soon as the
        // worker is enqueued, so only clearing it (clearSentToServerFlag or clearAll) makes a
        // later REGISTER send again.
        if (!FcmTokenSaver.getInstance().isTokenSentToServer()) {
          Timber.v("onHandleIntent - has not sent the token to server, sending now");
          SyncPushTokenWorker.Companion.enqueue(WorkManager.getInstance(context),
              solmeRoAccountManager.getUserId(), token, "FCM");
          AnalyticsWrapper.initPushNotification(token);
          FcmTokenSaver.getInstance().markTokenSentToServer();
        }

        handleRegistrationSuccess(context);
      }

      Timber.v("onHandleIntent  - FINISHED");
    }

    catch (Exception e) {
      Timber.e(e, "onHandleIntent");
      SolmeRoApplication.logException(e);
      // Any exception above, including from enqueueing, is retried with DEFAULT_FAILURE and the
      // exception message.
      scheduleRetry(context, intent, DEFAULT_FAILURE, e.getMessage());
    }
  }

  private static void scheduleRetry(final Context context, final Intent intent,
                                    final int failType, final String errorMsg) {
    // Attempts count up from the intent's own extras. Traced: failures 1 through 9 schedule delays
    // of 1000, 5000, 25000 and so on up to 390625000 ms. At the tenth failure failedAttempts is
    // 10, so no alarm is set and the failure is broadcast.
    final int failedAttempts = intent.getIntExtra("failed_attempts", 0) + 1;
    if (failedAttempts < 10) {
      int delay = intent.getIntExtra("last_delay", 0);
      // start with a 1 sec delay, then multiply the delay by five each time
      if (delay == 0) {
        delay = 1000;
      } else {
        delay *= 5;
      }
      Timber.v("retryRegistration delay: %d", delay);
      // The counters are written onto the incoming intent, which becomes the alarm's
      // PendingIntent, so the next delivery reads them back.
      intent.putExtra("failed_attempts", failedAttempts);
      intent.putExtra("last_delay", delay);
      final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      if (alarmManager != null) {
        final PendingIntent pi = PendingIntent.getService(context, 0, intent, pendingIntentFlags);
        // RTC_WAKEUP fires at wall-clock time and wakes the device if it is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, pi);
      } else {
        // Without an AlarmManager no retry can be scheduled, so failure is reported at once with
        // its own message instead of failType.
        reportRegistrationFailure(context, DEFAULT_FAILURE, ERROR_MISSING_ALARMMANAGER);
      }
    } else {
      reportRegistrationFailure(context, failType, errorMsg);
    }
  }

  @WorkerThread
  protected static void handleRegistrationIntent(final Context context, final Intent intent) {
    // Play services are checked even before the null intent, and pending retry alarms are
    // cancelled so retries stop on devices that cannot register.
    if (!TTUtils.hasValidPlayServices()) {
      cancelRetryAlarms(context);
      return;
    }

    if (null == intent) {
      Timber.e("handleRegistrationIntent - intent is null");
      return;
    }

    final String action = intent.getAction();
    if (TextUtils.isEmpty(action)) {
      Timber.e("handleRegistrationIntent - registration action is empty");
    } else {
      switch (action) {
        case "com.solmero.gcm.REGISTER":
          try {
            // The finally block clears the flag even when registerFcmToken throws, so
            // isRegistrationInProgress cannot stay true.
            registrationInProgress = true;
            registerFcmToken(context, intent);
          } finally {
            registrationInProgress = false;
          }
          break;
        case "com.solmero.gcm.CANCEL":
          cancelRetryAlarms(context);
          break;
        case "com.solmero.gcm.REFRESH":
          resetFcmToken();
          break;
        default:
          Timber.e("handleRegistrationIntent - unknown registration extra : %s", action);
      }
    }
  }

  /**
   * Called from other threads; the field is volatile so a write from the worker thread is seen
   * there.
   */
  public static boolean isRegistrationInProgress() {
    return registrationInProgress;
  }

  private static volatile boolean registrationInProgress;

  public FcmRegistrationIntentService() {
    // IntentService handles intents one at a time on this named worker thread, so REGISTER, CANCEL
    // and REFRESH never overlap inside this service.
    super("TTFcmRegIntentService");
  }

  @Override
  @WorkerThread
  protected void onHandleIntent(final Intent intent) {
    // The application context outlives this service instance and is what the broadcasts, alarms
    // and WorkManager calls receive.
    handleRegistrationIntent(getApplicationContext(), intent);
  }
}
