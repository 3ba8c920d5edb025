/*
 * Tracks one app-wide connection state and the download progress reported with it, combining
 * device network availability with the state of the SSE service, and reports changes to registered
 * listeners. All state is static. The first registerToConnectivityEvents call computes the current
 * state, reads download counts from TTService and registers one receiver with both the context and
 * the local broadcast manager. Later broadcasts move the state through setState, which notifies
 * listeners only on a real change. Receivers stay registered until unregisterBroadcastReceiver
 * runs, whatever happens to the listeners.
 */
package com.solmero.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.sse.service.TTService;
import com.solmero.utils.TTUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class ConnectionManager {

    /**
     * Source-only marker; nothing checks at run time that a value is one of these four.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {
        int NETWORK_DISCONNECTED = 0;
        int SSE_DISCONNECTED = 1;
        int SSE_CONNECTING = 2;
        int SSE_CONNECTED = 3;
    }

    public interface ConnectionListener {

        /**
         * Notify connecting state changes
         *
         * @param newState New connection state. See {@link ConnectionState}
         */
        void onStateChanged(@ConnectionState int newState);

        /**
         * Notify downloading changes
         *
         * @param downloaded  Amount of items downloaded
         * @param downloading Amount of items being downloaded
         */
        void onDownloadingChange(int downloaded, int downloading);
    }

    /**
     * Broadcast Receiver to check all notifications about connection and downloading
     */
    private static class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            Timber.v("sendEvent action: %s", action);
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // A restored network only lifts NETWORK_DISCONNECTED to SSE_DISCONNECTED and
                    // leaves any SSE state alone; the SSE broadcasts then report connecting or
                    // connected. Losing the network overrides the current state, and each such
                    // broadcast is tracked for analytics with the onboarding flag of the last
                    // registering context.
                    boolean networkAvailable = TTUtils.isNetworkAvailable(context);
                    Timber.v("sendEvent TTUtils.isNetworkAvailable(context): %b", networkAvailable);
                    if (networkAvailable) {
                        if (connectionState == ConnectionState.NETWORK_DISCONNECTED) {
                            setConnectionState(ConnectionState.SSE_DISCONNECTED);
                        }
                    } else {
                        setConnectionState(ConnectionState.NETWORK_DISCONNECTED);
                        AnalyticsWrapper.trackNoNetworkConnection(onboardingFlag);
                    }
                    break;
                case "com.solmero.ttandroid.sse.ACTION_CONNECTED":
                    setConnectionState(ConnectionState.SSE_CONNECTED);
                    break;
                case "com.solmero.ttandroid.sse.ACTION_DISCONNECTED":
                    // An SSE disconnect while the network is down is dropped, so the state keeps
                    // showing the more basic network loss.
                    if (connectionState != ConnectionState.NETWORK_DISCONNECTED) {
                        setConnectionState(ConnectionState.SSE_DISCONNECTED);
                    }
                    break;
                case "com.solmero.ttandroid.sse.ACTION_CONNECTING":
                    setConnectionState(ConnectionState.SSE_CONNECTING);
                    break;
                case "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_START":
                case "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_UPDATE":
                case "com.solmero.ttandroid.sse.ACTION_DOWNLOAD_STOP":
                    // Missing extras count as 0, which updateDownloadProgress treats as nothing
                    // downloading.
                    updateDownloadProgress(intent.getIntExtra("extra_download_count", 0),
                            intent.getIntExtra("extra_download_total_count", 0));
                    break;
            }
        }
    }

    /**
     * Shared by all callers; as a set, registering the same listener twice keeps one entry, and
     * notification order is not defined.
     */
    private static final Set<ConnectionListener> listeners = new HashSet<>();
    private static ConnectionReceiver receiver;
    // Whether the context that registered last is part of onboarding
    private static boolean onboardingFlag;
    /**
     * Starts as SSE_DISCONNECTED until the first registration computes the real state.
     */
    private static @ConnectionState
    int connectionState = ConnectionState.SSE_DISCONNECTED;
    /**
     * Last counts seen, kept so a newly registered listener can be told the current progress.
     */
    private static int downloadCount = 0;
    private static int downloadTotalCount = 0;

    /**
     * Set a connection state
     *
     * @param connectionState Connection state
     */
    /* package */
    static void setConnectionState(@ConnectionState int connectionState) {
        // Package-level entry that goes through setState, so an equal value notifies no one.
        setState(connectionState);
    }

    @ConnectionState
    private static int computeConnectionState(Context context) {
        int connectionState;

        // Order of checks decides the result: no network wins over everything, then a stopped
        // service, and only then the SSE action the service last reported.
        if (!TTUtils.isNetworkAvailable(context)) {
            connectionState = ConnectionState.NETWORK_DISCONNECTED;
        } else if (!TTService.isServiceRunning()) {
            connectionState = ConnectionState.SSE_DISCONNECTED;
        } else {
            String currentSSEConnectionAction = TTService.getCurrentSSEConnectionAction();
            switch (currentSSEConnectionAction) {
                case "com.solmero.ttandroid.sse.ACTION_CONNECTING":
                    connectionState = ConnectionState.SSE_CONNECTING;
                    break;
                case "com.solmero.ttandroid.sse.ACTION_DISCONNECTED":
                    connectionState = ConnectionState.SSE_DISCONNECTED;
                    break;
                case "com.solmero.ttandroid.sse.ACTION_CONNECTED":
                    connectionState = ConnectionState.SSE_CONNECTED;
                    break;
                // An unknown action is treated as connected and logged as an error.
                default:
                    connectionState = ConnectionState.SSE_CONNECTED;
                    Timber.e("Unexpected SSE action received: %s", currentSSEConnectionAction);
                    break;
            }
        }
        return connectionState;
    }

    private static void setState(@ConnectionState int connectionState) {
        // Repeated values return early, so listeners see each transition once; CONNECTED followed
        // by CONNECTED again yields a single callback.
        if (ConnectionManager.connectionState == connectionState) {
            return;
        }
        ConnectionManager.connectionState = connectionState;
        for (ConnectionListener listener : listeners) {
            listener.onStateChanged(ConnectionManager.connectionState);
        }
    }

    /**
     * Stores the counts before checking the state, so they survive while SSE is not connected,
     * then notifies listeners only when connected. Example: (12, 250) stores 12 and 250 and
     * notifies if connected; (12, 80) stores 12 and 0.
     */
    private static void updateDownloadProgress(int downloaded, int downloading) {
        // Totals of 100 or less are not reported as downloading
        if (downloading <= 100) {
            downloading = 0;
        }
        ConnectionManager.downloadCount = downloaded;
        ConnectionManager.downloadTotalCount = downloading;
        if (getConnectionState() != ConnectionState.SSE_CONNECTED) {
            return;
        }
        for (ConnectionListener listener : listeners) {
            listener.onDownloadingChange(downloadCount, downloadTotalCount);
        }
    }

    /**
     * Check current connection state
     *
     * @return Connection state
     */
    public static @ConnectionState
    int getConnectionState() {
        return connectionState;
    }

    /**
     * Register to Connectivity events. This way you can handle any changes on connection and downloading relateds to SSE.
     * <p>
     * <b>Note</b>: You <b>must</b> call the {@link #unregisterToConnectivityEvents(ConnectionListener)} method
     *
     * @param listener Listener to notify
     */
    public static synchronized void registerToConnectivityEvents(@NonNull Context context, @NonNull ConnectionListener listener) {
        //register full session
        Context applicationContext = context.getApplicationContext();
        // Only the first registration, or the first after unregisterBroadcastReceiver, builds the
        // receiver and refreshes state and progress; later ones reuse the running receiver.
        if (receiver == null) {
            receiver = new ConnectionReceiver();
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_CONNECTED");
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_DISCONNECTED");
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_CONNECTING");
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_DOWNLOAD_START");
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_DOWNLOAD_STOP");
            intentFilter.addAction("com.solmero.ttandroid.sse.ACTION_DOWNLOAD_UPDATE");

            // State and progress are read before the receivers are registered, so later broadcasts
            // update from this baseline.
            setState(computeConnectionState(applicationContext));
            updateDownloadProgress(TTService.getDownloadCount(), TTService.getDownloadTotalCount());
            // Global receiver for connectivity changes
            applicationContext.registerReceiver(receiver, intentFilter);
            // Local receiver for SSE events
            LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, intentFilter);
        }
        // Overwritten on every registration, so the flag used for analytics follows the most
        // recent context.
        onboardingFlag = context instanceof OnboardingNavigation;
        listeners.add(listener);

        // The new listener gets one immediate callback: download progress when a total above 100
        // is stored while connected, otherwise the current state only.
        if (downloadTotalCount > 0 && getConnectionState() == ConnectionState.SSE_CONNECTED) {
            listener.onDownloadingChange(downloadCount, downloadTotalCount);
        } else {
            listener.onStateChanged(getConnectionState());
        }
    }

    /**
     * Unregisters the global and local broadcast receivers, if registered.
     */
    public static void unregisterBroadcastReceiver(Context context) {
        // Clearing receiver lets the next registration rebuild it and recompute state; listeners
        // stay in place.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Unregister from Connectivity events.
     *
     * @param listener Listener to notify
     */
    public static void unregisterToConnectivityEvents(@NonNull ConnectionListener listener) {
        // Removes only the listener; the receivers keep running and state keeps updating.
        listeners.remove(listener);
    }
}
