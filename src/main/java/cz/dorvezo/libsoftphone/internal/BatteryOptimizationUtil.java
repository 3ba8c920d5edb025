/*
 * Produces the intents that send the user to exempt this app from battery optimization, and
 * reports whether the app is already exempt. getIgnoreIntent opens the per-app request dialog only
 * when the app holds the permission that dialog needs. Otherwise it falls back to the general
 * settings list from getManageIntent. isIgnoring asks PowerManager about the application's own
 * package.
 */
package cz.dorvezo.libsoftphone.internal;

import static android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS;
import static android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.ali.AndroidUtil;

@RequiresApi(api = Build.VERSION_CODES.M)
public class BatteryOptimizationUtil {

    @SuppressLint("BatteryLife")
    @NonNull
    public static Intent getIgnoreIntent() {
        if (hasRequestPermission()) {
            Intent intent = new Intent(ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The data URI takes the form package:<packageName>, and opaquePart keeps it free of
            // slashes.
            intent.setData(new Uri.Builder()
                    .scheme("package")
                    .opaquePart(AndroidUtil.getApplication().getPackageName())
                    .build());
            return intent;
        }
        return getManageIntent();
    }

    @NonNull
    public static Intent getManageIntent() {
        return new Intent(ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }

    public static boolean hasRequestPermission() {
        return AndroidUtil.checkPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
    }

    public static boolean isIgnoring() {
        PowerManager powerManager = AndroidUtil.getApplicationContext().getSystemService(PowerManager.class);
        // A missing PowerManager service counts as not exempt.
        if (powerManager == null)
            return false;
        return powerManager.isIgnoringBatteryOptimizations(AndroidUtil.getApplicationContext().getPackageName());
    }

}
