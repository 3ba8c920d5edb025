/*
 * Network helpers built on the platform ConnectivityManager. getActiveNetInfo is the common
 * source: getNetworkType maps its type and subtype to a small code, isUserOnline tests whether it
 * exists, and isBehindFirewallOrProxy uses that online check before trying a short TCP connection
 * to a fixed service on port 443. A failed lookup yields null, which the others treat as offline.
 */
package com.solmero.ttandroid.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import timber.log.Timber;

public class NetworkUtils {

    @Nullable
    public static NetworkInfo getActiveNetInfo(Context context) {
        NetworkInfo info = null;
        try {
            // Any exception from the lookup is logged and turned into a null result rather than
            // thrown.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connectivityManager) {
                info = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            Timber.e(e, "Got exception while trying to get NetworkInfo from ConnectivityManager");
        }
        return info;
    }

    /**
     * Returns -1 if there is no network, 1 for WIFI, 2/3/4 for 2G/3G/4G cellular
     * and 0 for an unknown cellular type.
     */
    public static short getNetworkType(Context context, NetworkInfo info) {
        if (info == null) {
            // Callers may pass null to have the active network looked up here.
            info = getActiveNetInfo(context);
        }

        if (info != null) {
            // Every non-WiFi network, not only cellular, is classified by its subtype in the
            // switch below.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1; // WIFI
            } else {
                // For example LTE returns 4 and HSPA returns 3; a subtype not listed returns 0.
                switch (info.getSubtype()) {

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case 16: // TelephonyManager.NETWORK_TYPE_GSM
                        return 2; // 2G

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return 3; // 3G

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 4; // 4G

                    default:
                        return 0; // unknown
                }
            }
        }
        return -1; // no network
    }

    /**
     * Use this method to check if the device is behind a proxy or firewall
     * blocking the client access to services required to connect to server and
     * retrieve messages.
     */
    public static boolean isBehindFirewallOrProxy(Context context) {

        // When offline this returns false without any network attempt.
        if (isUserOnline(context)) {
            boolean proxyNotReached = false;
            try {
                // Blocks the calling thread for up to the one-second connect timeout.
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress("www.chat-service.example", 443), 1000); // One second timeout
                }
            } catch (IOException e) {
                Timber.e(e, "isBehindFirewallOrProxy");
                // A refused, unreachable or timed-out connection counts as blocked.
                return true;
            }
            return proxyNotReached;
        }
        return false;
    }

    /**
     * Checks the user online
     *
     * @return true iff user is online
     */
    public static boolean isUserOnline(Context context) {
        // Only the presence of an active NetworkInfo is checked.
        return getActiveNetInfo(context) != null;
    }
}
