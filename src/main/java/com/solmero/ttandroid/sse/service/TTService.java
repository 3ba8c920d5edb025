/*
 * Android service that owns one SSEManager and publishes the running instance through a static
 * field, so static accessors can report connection state and download counts without binding.
 * onCreate builds the manager, onStartCommand asks it to connect on its SSE thread once an auth
 * token exists, and onDestroy closes it. Every static accessor first checks that both the instance
 * and its manager exist, falling back to disconnected or zero.
 */
package com.solmero.ttandroid.sse.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.api.TT;

import timber.log.Timber;

public class TTService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy; read by the static accessors from any caller.
     */
    private static TTService instance;

    public static final String FORCE_RECONNECT = "force_reconnect";

    private SSEManager sseManager;

    private TTBinder binder;

    public TTService() {
        super();
    }

    @NonNull
    public static String getCurrentSSEConnectionAction() {
        // With no service or no manager, and for any state other than 0 or 1, the result is
        // disconnected.
        if (null != instance && null != instance.sseManager) {
            final byte conState = instance.sseManager.getConState();
            // 0 = connected, 1 = connecting
            if (conState == 0) {
                return SSEActions.ACTION_CONNECTED;
            } else if (conState == 1) {
                return SSEActions.ACTION_CONNECTING;
            }
        }

        return SSEActions.ACTION_DISCONNECTED;
    }

    public static boolean isSSEConnected() {
        // isServiceRunning guarantees sseManager is non-null before it is dereferenced here.
        return isServiceRunning() && instance.sseManager.isConnected();
    }

    public static int getDownloadCount() {
        return isServiceRunning() ? instance.sseManager.getDownloadCount() : 0;
    }

    public static int getDownloadTotalCount() {
        return isServiceRunning() ? instance.sseManager.getDownloadTotalCount() : 0;
    }

    public static boolean isServiceRunning() {
        return instance != null && instance.sseManager != null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Created lazily and reused for later binds on this service instance.
        if (binder == null) {
            binder = new TTBinder();
        }

        return binder;
    }

    @Override
    public void onCreate() {
        Timber.d("TTService onCreate()");
        super.onCreate();

        // instance is replaced anyway, so the newest service wins.
        if (instance != null) {
            Timber.wtf("sTTService is NOT null in onCreate");
        }
        instance = this;

        try {
            // If construction throws, sseManager stays null: the service stops itself,
            // isServiceRunning reports false and any onStartCommand returns START_NOT_STICKY.
            sseManager = new SSEManager(TT.getInstance());
        } catch (Exception e) {
            Timber.e(e, "Error creating SSEManager");
            stopSelf();
            NonFatalErrorReporter.INSTANCE.reportException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the static reference only when it still points here, so a newer instance is not
        // wiped out.
        if (instance == this) {
            instance = null;
        } else {
            Timber.wtf("sTTService might be running: %s", instance);
        }

        if (sseManager != null) {
            sseManager.close();
            sseManager = null;
        }
        Timber.d("TT SSE Service destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("TT SSE Service onStartCommand");

        if (sseManager == null) {
            // Without a manager there is nothing to connect, and START_NOT_STICKY keeps the system
            // from recreating the service.
            return START_NOT_STICKY;
        }

        // Without an auth token no connection is attempted, but the service still stays sticky.
        if (TT.getInstance().getAccountManager().getAuthToken() != null) {
            // A sticky restart can deliver a null intent, which counts as no forced reconnect.
            boolean forceReconnect = intent != null && intent.getBooleanExtra(FORCE_RECONNECT, false);
            Timber.d("Calling SSE Connect, forceReconnect: %b", forceReconnect);
            sseManager.connectOnSSEThread(forceReconnect);
        }

        return START_STICKY;
    }

    public class TTBinder extends Binder {

        @NonNull
        public TTService getService() {
            return TTService.this;
        }
    }
}
