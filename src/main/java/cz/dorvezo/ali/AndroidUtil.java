/*
 * Reaches the Android side from anywhere in the SDK: the application (the one the process started
 * with, through AppGlobalsReflect), its system services, identity and resources, permission checks,
 * and a Handler on the main looper.
 */
package cz.dorvezo.ali;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.permission.Permission;

public class AndroidUtil {
    /** Runs work on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    protected AndroidUtil() {
    }

    public static boolean hasContext() {
        return AppGlobalsReflect.getInitialApplication() != null;
    }

    @NonNull
    public static Application getApplication() {
        Application application = AppGlobalsReflect.getInitialApplication();
        if (application == null) {
            throw new IllegalStateException("No application context");
        }
        return application;
    }

    @NonNull
    public static Context getContext() {
        return getApplication();
    }

    @NonNull
    public static Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    @SuppressLint("NewApi")
    public static <T> T getSystemService(@NonNull Class<T> serviceClass) {
        return getContext().getSystemService(serviceClass);
    }

    @NonNull
    public static String getApplicationId() {
        return getContext().getPackageName();
    }

    public static int getApplicationUid() {
        return getContext().getApplicationInfo().uid;
    }

    @NonNull
    public static String getApplicationName() {
        ApplicationInfo info = getContext().getApplicationInfo();
        CharSequence label = getContext().getPackageManager().getApplicationLabel(info);
        return label.toString();
    }

    public static boolean checkPermission(@NonNull String permission) {
        return getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(@NonNull Permission permission) {
        return permission.isGranted();
    }

    /** The app's string resource of that name, or null when it has none. */
    @Nullable
    public static String getText(@NonNull String name) {
        Context context = getContext();
        @SuppressLint("DiscouragedApi")
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    @NonNull
    public static Integer getDimension(@NonNull Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
