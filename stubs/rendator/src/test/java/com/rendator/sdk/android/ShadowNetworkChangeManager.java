/*
 * STAND-IN for NetworkChangeManager's native callbacks (libcpcapi2 cannot be had): the engine is
 * told of the network transport and the private DNS state; the stand-in keeps the last of each.
 */
package com.rendator.sdk.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NetworkChangeManager.class, isInAndroidSdk = false)
public class ShadowNetworkChangeManager {

    public static int lastNetworkTransport = -1;
    public static boolean lastSecureDns;

    @Implementation
    protected static void onNetworkChange(int networkTransport) {
        lastNetworkTransport = networkTransport;
    }

    @Implementation
    protected static void onPrivateDnsChange(boolean secureDNS) {
        lastSecureDns = secureDNS;
    }
}
