/*
 * Holds a process-wide Context set by init, defines integer permission codes with their Android
 * manifest names, and derives a device identifier cached in a static field. getDeviceId chooses
 * its source by API level: ANDROID_ID above Android P, otherwise the telephony device id, then the
 * serial-number system property, then the Wi-Fi MAC on versions before M. The empty string is the
 * last fallback. Each source helper returns null on any runtime failure, which makes getDeviceId
 * move on to the next source.
 */
package com.rendator.sdk.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

import com.rendator.sdk.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds static members only; the private constructor blocks instantiation.
 */
final class Utils {
    /**
     * Unknown permission
     */
    public static final int PermissionUnknown = 0;
    /**
     * Permission needed to record audio, i.e. make/receive a call and/or any other VoIP service that utilizes the
     * microphone
     */
    public static final int PermissionMicrophone = 1;
    /**
     * Permission needed to enable the camera
     */
    public static final int PermissionCamera = 2;
    /**
     * Permission needed to read any media from the filesystem, i.e. images, music, videos
     */
    public static final int PermissionReadFiles = 3;
    /**
     * Permisison needed to write any media to the filesystem, i.e. image, music, videos
     */
    public static final int PermissionWriteFiles = 4;
    /**
     * Permission needed to read the state of the phone for the device
     */
    public static final int PermissionAndroidReadPhoneState =
        5;

    private static final String LOG_TAG = "Utils";
    /**
     * Must be set through init before hasPermission runs, since that method calls checkPermission
     * on it.
     */
    static Context mContext;
    /**
     * Once non-null, including the empty-string fallback, it is returned without querying any
     * source again.
     */
    private static String deviceId;

    private Utils() {
    }

    private static boolean canReadFile(String path) {
        // Below API 19 the file is reported readable without touching the filesystem.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return true;
        }
        File file = new File(path);
        return file.canRead();
    }

    private static boolean canWriteFile(String path) {
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return true;
        }
        File file = new File(path);
        return file.canWrite();
    }

    @RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    public static String getDeviceId(Context context) {
        if (deviceId != null) {
            return deviceId;
        }

        final int sdk = android.os.Build.VERSION.SDK_INT;

        // Above SDK 28 the ANDROID_ID setting is used
        if (sdk > android.os.Build.VERSION_CODES.P) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            // For example, on API 22 with no telephony id and no serial property the MAC is tried
            // next, but on API 26 that step is skipped and the result becomes the empty string.
            deviceId = getTelephonyManagerDeviceId(context);
            if (deviceId == null) {
                deviceId = getSystemPropertySerialNo();
            }
            if (deviceId == null && sdk < android.os.Build.VERSION_CODES.M) {
                deviceId = getMacAddress(context);
            }
        }

        // Falls back to the empty string, so callers never receive null.
        if (deviceId == null) {
            Log.e(LOG_TAG, "Failed to determine a unique device ID");
            deviceId = "";
        }

        return deviceId;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_WIFI_STATE)
    private static String getMacAddress(Context context) {
        try {
            // A missing Wi-Fi service or connection info gives null.
            WifiManager wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    String mac = wifiInfo.getMacAddress();
                    Log.i(LOG_TAG, "Using instanceId from WifiManager mac address: " + mac);
                    return mac;
                }
            }
        } catch (RuntimeException e) {
            // ignore
        }

        return null;
    }

    private static String getSystemPropertySerialNo() {
        try {
            // SystemProperties is looked up reflectively; any lookup or invocation failure gives
            // null.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            String serialNo = (String) getMethod.invoke(systemPropertiesClass, "ro.serialno");
            Log.i(LOG_TAG, "Using instanceId from SystemProperties ro.serialno: " + serialNo);
            return serialNo;
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException ex) {
            // ignore
        } catch (RuntimeException e) {
            // ignore
        }

        return null;
    }

    @RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    private static String getTelephonyManagerDeviceId(Context context) {
        try {
            final TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (telephonyManager != null) {
                Log.i(LOG_TAG,
                    "Using instanceId from TelephonyManager.getDeviceId(): " + telephonyManager.getDeviceId());
                return telephonyManager.getDeviceId();
            }
        } catch (RuntimeException e) {
            // ignore
        }
        return null;
    }

    private static boolean hasPermission(String permissionStr) {
        final int pid = android.os.Process.myPid();
        final int uid = android.os.Process.myUid();
        return mContext.checkPermission(permissionStr, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Codes outside the switch, including PermissionUnknown, map to the empty string.
     */
    private static String getAndroidPermissionString(int permission) {
        String permissionStr = "";
        switch (permission) {
            case PermissionMicrophone:
                permissionStr = Manifest.permission.RECORD_AUDIO;
                break;
            case PermissionCamera:
                permissionStr = Manifest.permission.CAMERA;
                break;
            case PermissionReadFiles:
                permissionStr = Manifest.permission.READ_EXTERNAL_STORAGE;
                break;
            case PermissionWriteFiles:
                permissionStr = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case PermissionAndroidReadPhoneState:
                permissionStr = Manifest.permission.READ_PHONE_STATE;
                break;
            default:
                permissionStr = "";
                break;
        }
        return permissionStr;
    }
}
