/*
 * Collects Android network information: DNS servers, the addresses of interfaces that are up,
 * whether private DNS is active, and host name resolution. It also has hooks that pass the context
 * to the network change manager and switch Wi-Fi. All methods are private and static, and most of
 * them read the shared Utils.mContext, so it must be set before they are called. query hands its
 * result to the native onDnsResult callback instead of returning it, while the DNS and interface
 * lookups catch their failures and return whatever they gathered, possibly an empty array.
 */
package com.rendator.sdk.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import androidx.annotation.RequiresPermission;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

final class AndroidNetworking {

    private static final String LOG_TAG = "CPCAPI2 Android DNS";

    /**
     * Returns 0 no matter what the network change manager does with the context.
     */
    private static int enableNetworkChangeManager() {

        NetworkChangeManager.Instance().enableNetworkChangeManager(9999, Utils.mContext);
        return 0;
    }

    @SuppressLint("NewApi")
    @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
    private static String[] getDnsServers() {
        // Up to three sources fill this list in turn, and each later one is tried only while the
        // list is still empty: the active network's link properties (API 23+), then a network
        // whose type and subtype match the active one (API 21+), then system properties.
        final List<String> result = new ArrayList<String>();

        // Get current DNS servers from the ConnectivityManager by using the
        // LinkProperties of
        // the currently active network
        try {
            if (Build.VERSION.SDK_INT >= 23) { // 23 == M
                final ConnectivityManager cm = (ConnectivityManager) Utils.mContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                final Network ni = cm.getActiveNetwork();
                // With no active network the list stays empty, so the API 21 search below runs.
                if (ni != null) {
                    for (InetAddress dns : cm.getLinkProperties(ni).getDnsServers())
                        result.add(dns.getHostAddress());
                }
            }

            if (result.size() == 0 && Build.VERSION.SDK_INT >= 21) { // 21 ==
                // LOLLIPOP
                final ConnectivityManager cm = (ConnectivityManager) Utils.mContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                Network[] networks = cm.getAllNetworks();
                // loop through the list of networks until we find one that
                // matches the activeNetworkInfo
                if (networks != null && activeNetworkInfo != null) {
                    for (Network ni : networks) {
                        NetworkInfo ani = cm.getNetworkInfo(ni);
                        // A network counts as active when its type and subtype equal those of the
                        // active NetworkInfo. Only the first such network supplies DNS servers,
                        // because the break ends the loop.
                        if (ani != null && ani.getType() == activeNetworkInfo.getType()
                                && ani.getSubtype() == activeNetworkInfo.getSubtype()) {

                            for (InetAddress dns : cm.getLinkProperties(ni).getDnsServers())
                                result.add(dns.getHostAddress());
                            break;
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // A failure in either lookup ends both of them, keeping whatever addresses were
            // already added. The system property fallback still runs if the list is empty.
            String message = e.getMessage();
        }

        // If we still have no DNS servers listed in our result, last resort is
        // to use some system properties
        if (result.size() == 0) {
            // Reads net.dns1 through net.dns6 by reflection on android.os.SystemProperties. Null
            // or empty values are skipped, and a failure on one key does not stop the later keys.
            for (int i = 1; i <= 6; i++) {
                try {
                    final Class<?> c = Class.forName("android.os.SystemProperties");
                    final java.lang.reflect.Method get = c.getMethod("get", String.class);
                    final String dns = (String) get.invoke(c, "net.dns" + i);

                    if (dns != null && !dns.isEmpty()) {
                        result.add(dns);
                    }
                } catch (final Exception e) {
                    String message = e.getMessage();
                }
            }
        }

        // Convert to a String array
        String[] strings = new String[result.size()];
        result.toArray(strings);

        // Empty when no source produced a server.
        return strings;
    }

    @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
    private static NetworkInterfaceAddress[] getNetworkInterfaces() {

        final List<NetworkInterfaceAddress> result = new ArrayList<NetworkInterfaceAddress>();

        try {
            final Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                final NetworkInterface networkInterface = interfaces.nextElement();
                // Interfaces that are down contribute nothing.
                if (!networkInterface.isUp()) {
                    continue;
                }
                try {
                    final List<InterfaceAddress> interfaceAddresses = networkInterface
                            .getInterfaceAddresses();
                    // Each address of an up interface becomes one entry with the interface display
                    // name, the address text and its IPv6, loopback and link-local flags.
                    for (InterfaceAddress address : interfaceAddresses) {
                        result.add(new NetworkInterfaceAddress(networkInterface.getDisplayName(),
                                address.getAddress().getHostAddress(),
                                address.getAddress() instanceof Inet6Address,
                                address.getAddress().isLoopbackAddress(),
                                address.getAddress().isLinkLocalAddress()));
                    }
                } catch (SecurityException ex) {
                    // A SecurityException here skips only this interface's addresses, while a
                    // SocketException from the outer loop ends the scan with the entries gathered
                    // so far.
                    String message = ex.getMessage();
                }
            }
        } catch (SocketException ex) {
            String message = ex.getMessage();
        }

        // Convert to a NetworkInterfaceAddress array
        NetworkInterfaceAddress[] strings = new NetworkInterfaceAddress[result.size()];
        result.toArray(strings);

        return strings;
    }

    @TargetApi(Build.VERSION_CODES.P)
    @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
    private static boolean isPrivateDnsActive() {
        if (Build.VERSION.SDK_INT >= 28) { // 28 == P
            final ConnectivityManager cm = (ConnectivityManager) Utils.mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network ni = cm.getActiveNetwork();
            // False below API 28 or when there is no active network.
            return ni != null ? cm.getLinkProperties(ni).isPrivateDnsActive() : false;
        }
        return false;
    }

    @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
    private static void query(String hostname, long query_handle) {
        // The Runnable is run directly on the calling thread, not posted, so the lookup blocks the
        // caller and onDnsResult is called before query returns.
        new Runnable() {
            @Override
            public void run() {
                final List<iAddress> result = new ArrayList<iAddress>();

                try {
                    final InetAddress[] addresses = InetAddress.getAllByName(hostname);
                    for (int i = 0; i < addresses.length; i++) {
                        byte[] bytes = addresses[i].getAddress();
                        String message = hostname + " -> " + addresses[i].getHostAddress();
                        // Each address is stored as its raw byte count and bytes, so an IPv4 entry
                        // has length 4 and an IPv6 entry has length 16.
                        result.add(new iAddress(bytes.length, bytes));
                    }
                } catch (UnknownHostException ex) {
                    // On an unknown host or a SecurityException no addresses are added, and
                    // onDnsResult is still called below with an empty array and the same
                    // query_handle.
                    String message = "InetAddress.getAllByName threw UnknownHostException: " + ex.getMessage();
                } catch (SecurityException ex) {
                    String message = "InetAddress.getAllByName threw SecurityException: " + ex.getMessage();
                }

                // Convert to an iAddress array of lengths and byte arrays
                iAddress[] strings = new iAddress[result.size()];
                result.toArray(strings);

                onDnsResult(hostname, strings, query_handle);
            }
        }.run();
    }

    /**
     * Implemented in native code; it receives the hostname, the resolved addresses and the
     * caller's query_handle unchanged.
     */
    private static native void onDnsResult(String hostname, iAddress[] iAddresses, long query_handle);

    private static int setNetworkManagerContext() {
        // Returns 0 regardless of what setContext does.
        NetworkChangeManager.Instance().setContext(Utils.mContext);
        return 0;
    }

    @RequiresPermission(value = "android.permission.CHANGE_WIFI_STATE")
    private static int setWifiEnabled(boolean wifiActive) {
        ((WifiManager) Utils.mContext.getSystemService(Context.WIFI_SERVICE))
                .setWifiEnabled(wifiActive);
        // Returns 0 whatever WifiManager.setWifiEnabled reports.
        return 0;
    }
}
