/*
 * STAND-IN for the native half of SipPhoneAndroid (libcpcapi2 cannot be had). Shadowing the class
 * makes Robolectric instrument it, and Robolectric turns System.loadLibrary in an instrumented
 * class into a no-op, so loading "cpcapi2" succeeds without a library. There is no native media
 * layer, so init0 reports that it was not initialized; the feature switches are kept as flags.
 */
package com.rendator.sdk.android;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SipPhoneAndroid.class, isInAndroidSdk = false)
public class ShadowSipPhoneAndroid {

    private int backgrounding;
    private int networkChangeManager;
    private int bluetoothManager;

    @Implementation
    protected static boolean init0(Context context, boolean videoEnabled, String fatalMessageSavePath) {
        return false;
    }

    @Implementation
    protected void enableBackgroundingSupportImpl(Context context, int flags) {
        backgrounding = flags;
    }

    @Implementation
    public void disableBackgroundingSupport(int flags) {
        backgrounding = 0;
    }

    @Implementation
    protected void enableNetworkChangeManagerImpl(int flags) {
        networkChangeManager = flags;
    }

    @Implementation
    public void disableNetworkChangeManagerImpl(int flags) {
        networkChangeManager = 0;
    }

    @Implementation
    protected void enableBluetoothManagerImpl(int flags) {
        bluetoothManager = flags;
    }

    @Implementation
    protected void disableBluetoothManagerImpl(int flags) {
        bluetoothManager = 0;
    }

    @Implementation
    public void enableLogging(int option, Object target) {
    }

    @Implementation
    public void disableLogging(int option) {
    }

    @Implementation
    protected String getCertificateInfo() {
        return "";
    }
}
