package com.rendator.sdk.android;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Device facts the audio routing needs.
 */
class WebRtcAudioUtils {
    /**
     * Audio source to use per device model (Build.MODEL), where the default does not work.
     */
    static final Map<String, Integer> DEFAULT_AUDIO_SOURCE = new HashMap<String, Integer>();

    private static Context sContext;

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean runningOnChromeOS() {
        return sContext != null && sContext.getPackageManager().hasSystemFeature("org.chromium.arc.device_management");
    }

    static boolean isFastDeviceSwitchingBlacklisted() {
        return false;
    }

    static boolean isWiredHeadsetBluetoothSwap() {
        return false;
    }

    static boolean isWiredHeadsetSpeakerphone() {
        return false;
    }
}
