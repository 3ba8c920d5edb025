/*
 * Reports the device's network type and private DNS state to native code. A single instance is
 * shared; setContext must run before the first enableNetworkChangeManager call, because
 * registration needs the context and the connectivity manager. Registration happens when an
 * account enables and nothing is registered yet. Unregistration happens when the last account
 * disables. The broadcast receiver sorts each connectivity change into None, WiFi or WWAN and
 * passes it to native onNetworkChange. On API 28 and later, a network callback reports private DNS
 * changes. getNetworkTransport gives the same sorting on request.
 */
package com.rendator.sdk.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import androidx.annotation.RequiresPermission;

import com.rendator.sdk.Log;

import java.util.HashSet;

public final class NetworkChangeManager {

    private final static String LOG_TAG = "CPCAPI2 NetworkChangeManager";

    /**
     * Created by the first call to Instance() and reused after that.
     */
    private static NetworkChangeManager mInstance = null;

    /**
     * Account ids that are enabled. Because this is a set, enabling the same id twice counts once,
     * so one disable removes it.
     */
    private HashSet<Integer> mReceivers = new HashSet<Integer>();

    /**
     * Guards against registering twice. It is set only after the receiver is actually registered
     * and cleared in unregisterIntents.
     */
    private boolean mIntentsAreRegistered = false;
    /**
     * False until the receiver handles its first broadcast. It is never reset, so after a full
     * disable and re-enable, the sticky replay is ignored.
     */
    private boolean mInitialized = false;
    /**
     * The type found at registration. It stays 0 (None) when there is no active network info.
     */
    private int mConnectionAtStartup = 0;

	 /**
	  * Values sent to native code. Ethernet and Bluetooth count as WiFi, and every other type
	  * counts as WWAN.
	  */
	 static final int ConnectionType_None = 0;
	 static final int ConnectionType_WiFi = 1;
	 static final int ConnectionType_WWAN = 2;

    private Context mAppContext;

    private ConnectivityManager mConnectionMgr;

    static NetworkChangeManager Instance()
    {
        if (mInstance == null) {
            mInstance = new NetworkChangeManager();
        }

        return mInstance;
    }

    /**
     * The last private DNS state reported. Only changes are forwarded, so a first callback with
     * DNS inactive sends nothing.
     */
    private boolean mSecureDNS = false;
    private ConnectivityManager.NetworkCallback networkCb = null;

    @SuppressLint("NewApi")
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    private void registerIntents(Context context)
    {
        Log.v(LOG_TAG, "Registering to receive CONNECTIVITY_CHANGE events");
        // Returns without setting mIntentsAreRegistered, so a later enable tries again once
        // setContext has run.
        if (null == mConnectionMgr) {
            Log.v(LOG_TAG, "NetworkChangeManager_Android::registerIntents(): connectivity manager not initialized");
            return;
        }

        // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at once, and
        // the receiver treats that as its first event.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mAppContext.registerReceiver(mReceiver, filter);
        mIntentsAreRegistered = true;

        // Determine connection state at startup
        NetworkInfo info = mConnectionMgr.getActiveNetworkInfo();
        if (null == info) {
          Log.v(LOG_TAG, "NetworkChangeManager_Android::registerIntents(): active network info not initialized");
        } else {
          // Wi-Fi gives 1 and mobile gives 2. The receiver compares its first broadcast against
          // this value.
          int type = info.getType();
          switch (type) {
            case ConnectivityManager.TYPE_ETHERNET:
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_BLUETOOTH: {
              mConnectionAtStartup = ConnectionType_WiFi;
              break;
            }
            default: {
              mConnectionAtStartup = ConnectionType_WWAN;
              break;
            }
          }
        }

        // The private DNS callback and isPrivateDnsActive exist only from API 28. Below that,
        // networkCb stays null.
        if (Build.VERSION.SDK_INT >= 28) {
            networkCb = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    boolean nowSecureDNS = linkProperties.isPrivateDnsActive();
                    // Example: a change from false to true calls onPrivateDnsChange(true), and
                    // another true that follows does nothing.
                    if (nowSecureDNS != mSecureDNS) {
                        Log.v(LOG_TAG, "onLinkPropertiesChanged received, isPrivateDnsActive changed (" + mSecureDNS + "->" + nowSecureDNS + ")");
                        mSecureDNS = nowSecureDNS;
                        Log.v(LOG_TAG, "JNI invoking NetworkChangeManager_Android::onPrivateDnsChange(" + mSecureDNS + ")");
                        onPrivateDnsChange(mSecureDNS);
                    }
                }
            };
            NetworkRequest networkRequest = new NetworkRequest.Builder().build();
            mConnectionMgr.registerNetworkCallback(networkRequest, networkCb);
        }
    }

    @SuppressLint("NewApi")
    private void unregisterIntents()
    {
        Log.v(LOG_TAG, "Unregistering receiver for CONNECTIVITY_CHANGE events");
        // Reached only while mIntentsAreRegistered is true, which means registerReceiver
        // succeeded.
        mAppContext.unregisterReceiver(mReceiver);

        if (Build.VERSION.SDK_INT >= 28) {
            if (networkCb != null && mConnectionMgr != null) {
                mConnectionMgr.unregisterNetworkCallback(networkCb);
            }
        }
        mIntentsAreRegistered = false;
    }

    void disableNetworkChangeManager(int accountId)
    {
        // Removing an id that was never added changes nothing. Unregistration happens only when
        // the set becomes empty while registered.
        mReceivers.remove(accountId);
        if (mReceivers.size() == 0 && mIntentsAreRegistered == true) {
            unregisterIntents();
        }
    }

    void enableNetworkChangeManager(int accountId, Context context)
    {
        mReceivers.add(accountId);
        // The size is always above zero after add, so only the flag decides whether to register.
        if (mReceivers.size() > 0 && mIntentsAreRegistered == false) {
            registerIntents(context);
        }
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
      int getNetworkTransport() {

        // Every branch below overwrites this value. None is returned when there is no connectivity
        // manager or no active network. Unlike the receiver, this method does not read broadcast
        // extras.
        int ret = ConnectionType_WiFi;
        if (null == mConnectionMgr) {
          Log.v(LOG_TAG, "NetworkChangeManager_Android::getNetworkTransport(): connectivity manager not initialized");
          ret = ConnectionType_None;
        } else {
          NetworkInfo info = mConnectionMgr.getActiveNetworkInfo();
          if (null == info) {
            Log.v(LOG_TAG, "NetworkChangeManager_Android::getNetworkTransport(): active network info not initialized");
            ret = ConnectionType_None;
          } else {
            int type = info.getType();
            switch (type) {
              case ConnectivityManager.TYPE_ETHERNET:
              case ConnectivityManager.TYPE_WIFI:
              case ConnectivityManager.TYPE_BLUETOOTH: {
                ret = ConnectionType_WiFi;
                break;
              }          
              default: {
                ret = ConnectionType_WWAN;
                break;
              }
            }
          }
        }
        return ret;
    }

    /**
     * Both fields are used by registerIntents and unregisterIntents, so this must run before any
     * enable or disable.
     */
    void setContext(Context context) {
        Log.v(LOG_TAG, "Set context for the network change manager");
        mAppContext = context;
        mConnectionMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Implemented in native code. The first takes one of the ConnectionType values; the second
     * takes the new private DNS flag.
     */
    private final static native void onNetworkChange(int networkTransport);
    private final static native void onPrivateDnsChange(boolean secureDNS);

    private NetworkChangeManager() {
    }

    /**
     * Turns each connectivity broadcast into a ConnectionType value. It forwards every value after
     * the first, and the first only if it differs from mConnectionAtStartup.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @SuppressLint("NewApi")
            @Override
        public void onReceive(Context context, Intent intent) {
            // Sticky replays are dropped only after the first event. The replay sent on the first
            // registration is therefore handled as the initial state.
            if (mInitialized && isInitialStickyBroadcast()) {
                Log.v(LOG_TAG, "Ignoring sticky CONNECTIVITY_CHANGE");
                return; // ignore "sticky" broadcasts of connectivity state after the initial
            }
            Log.v(LOG_TAG, "Received CONNECTIVITY_CHANGE event");
            String action = intent.getAction();
            NetworkInfo info = null;
            int ntf = ConnectionType_None;
            // Any other action is dropped without changing mInitialized.
            if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.v(LOG_TAG, "Wrong intent");
                return;
            }

            // get active network info to determine if we are connected or disconnected
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // No connectivity leaves ntf as None, so native code receives 0.
            if (noConnectivity) {
                Log.v(LOG_TAG, "NetworkChangeManager_Android::onNetworkChange(): no connectivity");
            }

            else {
              // have connectivity; what kind:
              info = null;
              if (mConnectionMgr != null) {
                info = mConnectionMgr.getActiveNetworkInfo();
              }
              // The active network can be null during a transition, so the network named in the
              // broadcast is used instead: the failover network if there is one, else the network
              // that changed.
              if (info == null) {
                // fall back to the network info carried by the broadcast
                info = (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
                if (info == null) {
                  info = (NetworkInfo)intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                }
              }

              // If neither the active network nor the broadcast extras give info, ntf stays None.
              if (info == null) {
                Log.v(LOG_TAG, "NetworkChangeManager_Android::onNetworkChange(): no connectivity even on non-active network");
              } else {
                int type = info.getType();
                switch (type) {
                  case ConnectivityManager.TYPE_ETHERNET:
                  case ConnectivityManager.TYPE_WIFI:
                  case ConnectivityManager.TYPE_BLUETOOTH: {
                    ntf = ConnectionType_WiFi;
                    break;
                  }
                  default: {
                    ntf = ConnectionType_WWAN;
                    break;
                 }
              }
            }
          }

          // After the first event, every value is forwarded, including repeats of the previous
          // one.
          if (mInitialized) {
            Log.v(LOG_TAG, "JNI invoking NetworkChangeManager_Android::onNetworkChange");
             onNetworkChange(ntf);
          } else {
            mInitialized = true;
            // Enqueue first Network change only if different than current one
            if (ntf != mConnectionAtStartup) {
              Log.v(LOG_TAG, "JNI invoking NetworkChangeManager_Android::onNetworkChange(" + ntf + ")");
              onNetworkChange(ntf);
            }
          }
        }
    };
}
