/*
 * Static helpers that run code only when the device's SDK_INT is at least a given level. ifAPI
 * returns nothing. ifAPIOrElse returns either the supplier's value or a fallback. The
 * ChecksSdkIntAtLeast annotations tell lint that the lambda argument runs only at that level, so
 * API calls inside it need no separate version check.
 */
package cz.dorvezo.ali;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import java.util.function.Supplier;

/**
 * This class provides convenience methods allowing execution of code based on Android API level
 * (needed to support a wide range of API levels).
 */
@SuppressWarnings("unused")
public final class APIUtil {
    private APIUtil() {
        // Prevent instantiation of this class
    }


    /**
     * Execute the given runnable if the application is running on Android API version
     * of at least {@code apiLevel}.
     * @param apiLevel the API level for which the condition should be checked.
     * @param runnable the {@link Runnable} to execute if this device is running on API version
     *                 greater or equal than {@code apiLevel}.
     */
    @ChecksSdkIntAtLeast(lambda = 1, parameter = 0)
    public static void ifAPI(int apiLevel, Runnable runnable) {
        // Equality counts as met: ifAPI(30, r) runs r on an API 30 device and does nothing on API
        // 29. The runnable is dereferenced only when the level is met.
        if (Build.VERSION.SDK_INT >= apiLevel) {
            runnable.run();
        }
    }

    /**
     * Execute the given supplier if the application is running on Android API version
     * of at least {@code apiLevel}.
     * @param apiLevel the API level for which the condition should be checked.
     * @param supplier the {@link Supplier} to execute if this device is running on API
     *                 version greater or equal than {@code apiLevel}.
     * @param otherwise the value to return if the device is running on API version lower than {@code apiLevel}.
     * @return the result of the supplier if the API level is met, otherwise {@code otherwise}
     * @param <T> the type of the value to return
     */
    @ChecksSdkIntAtLeast(lambda = 1, parameter = 0)
    public static <T> T ifAPIOrElse(
            int apiLevel,
            Supplier<T> supplier, T otherwise
    ) {
        // The caller evaluates the otherwise argument before this call, so that value is always
        // computed, even when the supplier's result is returned.
        if (Build.VERSION.SDK_INT >= apiLevel) {
            return supplier.get();
        }
        return otherwise;
    }
}
