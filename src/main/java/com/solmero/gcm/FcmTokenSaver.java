/*
 * Caches the FCM token and a sent-to-server flag in a private SharedPreferences file behind a
 * lazily created singleton whose accessors the registration service calls. Creating the singleton
 * also checks for a legacy GCM preferences file. If that file is found, it resets the Firebase
 * installation and token in the background and deletes the file.
 */
package com.solmero.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import bolts.Task;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solmero.application.SolmeRoApplication;

import java.io.File;

import timber.log.Timber;

public class FcmTokenSaver {
  /**
   * Created on the first getInstance call, so the store and the legacy check bind to
   * SolmeRoApplication.getApp() at that moment.
   */
  private static FcmTokenSaver instance;
  private final SharedPreferences prefs;
  /**
   * A null default makes getToken() return null when no token is stored.
   */
  private final static String defaultToken = null;

  private FcmTokenSaver() {
    Context context = SolmeRoApplication.getApp();
    prefs = context.getSharedPreferences("tt_fcm_shared_prefs", Context.MODE_PRIVATE);
    scheduleLegacyGcmCleanup(context);
  }

  /**
   * Returns Void so the lambda fits Task.callInBackground. If a Firebase call throws, the file
   * deletion is skipped and the file is found again the next time the singleton is created.
   */
  private static Void deleteLegacyGcmFile(final File sharedPrefsFile) throws Exception {
    FirebaseInstallations.getInstance().delete();
    FirebaseMessaging.getInstance().deleteToken();
    FirebaseMessaging.getInstance().getToken();
    Timber.d("Old GCM file deleted: %s", sharedPrefsFile.delete());
    return null;
  }

  public static FcmTokenSaver getInstance() {
    if (null == instance) {
      instance = new FcmTokenSaver();
    }
    return instance;
  }

  private void scheduleLegacyGcmCleanup(final Context context) {
    final File sharedPrefsFile = new File(
        context.getApplicationInfo().dataDir + "/shared_prefs/tt_gcm_shared_preferences.xml");
    if (sharedPrefsFile.isFile()) {
      Timber.d("Old GCM file found, refreshing");
      Task.callInBackground(() -> deleteLegacyGcmFile(sharedPrefsFile));
    }
  }

  /**
   * Removes the token and the sent flag together, so a later REGISTER waits for a new token and
   * then sends it.
   */
  void clearAll() {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.apply();
  }

  @Nullable
  String getToken() {
    return prefs.getString("tt_fcm_token", defaultToken);
  }

  /**
   * Defaults to false, so a fresh install counts as not sent.
   */
  boolean isTokenSentToServer() {
    return prefs.getBoolean("tt_fcm_token_received_by_tt_server", false);
  }

  /**
   * Keeps the token but forces the next REGISTER to enqueue the server sync again.
   */
  void clearSentToServerFlag() {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.remove("tt_fcm_token_received_by_tt_server");
    editor.apply();
  }

  void setToken(@Nullable final String token) {
    final SharedPreferences.Editor editor = prefs.edit();
    // Removing the key, rather than storing null, makes getToken() fall back to its null default.
    if (null == token) {
      editor.remove("tt_fcm_token");
    } else {
      editor.putString("tt_fcm_token", token);
    }
    editor.apply();
  }

  void markTokenSentToServer() {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("tt_fcm_token_received_by_tt_server", true);
    editor.apply();
  }
}
