/*
 * Answers display size and density questions, choosing the pixel source once at construction. On
 * API 30 and later it uses the current window bounds from the WindowManager; earlier it uses the
 * Resources' DisplayMetrics. Height and width go through the IAndroidMetrics strategy, while the
 * density values always read Resources. getScreenHeight and getScreenWidth turn the two sides into
 * the longer and shorter length, so their results do not swap with orientation.
 */
package cz.dorvezo.ali;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class AndroidMetrics {

    private final Resources mResources;
    /**
     * On API 30 and later this wraps the WindowMetrics captured in the constructor, so its bounds
     * describe the window as it was at construction.
     */
    private final IAndroidMetrics mIDisplayMetrics;

    public AndroidMetrics(WindowManager windowManager, Resources resources) {
        mResources = resources;
        if (Build.VERSION.SDK_INT >= 30) {
            mIDisplayMetrics = new AndroidMetrics.Api30(windowManager.getCurrentWindowMetrics());
        } else {
            mIDisplayMetrics = new AndroidMetrics.Api21(resources.getDisplayMetrics());
        }
    }

    /**
     * @see DisplayMetrics
     */
    @CheckResult
    @NonNull
    public DisplayMetrics getDisplayMetrics() {
        return mResources.getDisplayMetrics();
    }


    /**
     * <p>Height of the display in pixels.</p>
     * <p>
     * <p>On API 30 and later this is taken from the current window metrics,
     * otherwise from {@link DisplayMetrics#heightPixels}.</p>
     */
    @IntRange(from = 0)
    public int getMetricsHeightPixels() {
        return mIDisplayMetrics.getMetricsHeightPixels();
    }

    /**
     * <p>Width of the display in pixels.</p>
     * <p>
     * <p>On API 30 and later this is taken from the current window metrics,
     * otherwise from {@link DisplayMetrics#widthPixels}.</p>
     */
    @IntRange(from = 0)
    public int getMetricsWidthPixels() {
        return mIDisplayMetrics.getMetricsWidthPixels();
    }

    /**
     * The logical density of the display that takes font size settings into account.
     *
     * @see DisplayMetrics
     */
    public float getScaledDensity() {
        return getDisplayMetrics().scaledDensity;
    }

    /**
     * The logical density of the display.  This is a scaling factor for the
     * density-independent pixel unit.
     *
     * @see DisplayMetrics
     */
    @FloatRange(from = 0)
    public float getScreenDensity() {
        // densityDpi divided by DisplayMetrics.DENSITY_DEFAULT, which is 160. A 480 dpi screen
        // gives 3.0, and a 160 dpi screen gives 1.0.
        return (mResources.getConfiguration().densityDpi) / (float) DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * The length of the longer side of the device screen
     */
    @IntRange(from = 0)
    public int getScreenHeight() {
        // For a window of 1080 by 2400 pixels, this returns 2400 and getScreenWidth returns 1080,
        // in both portrait and landscape.
        return Math.max(getMetricsHeightPixels(), getMetricsWidthPixels());
    }

    /**
     * The length of the shorter side of the device screen
     */
    @IntRange(from = 0)
    public int getScreenWidth() {
        return Math.min(getMetricsHeightPixels(), getMetricsWidthPixels());
    }

    /**
     * Strategy behind the two pixel getters, picked once by the constructor's SDK check.
     */
    interface IAndroidMetrics {
        int getMetricsHeightPixels();

        int getMetricsWidthPixels();
    }

    /**
     * Reads pixel sizes directly from the DisplayMetrics object passed in at construction.
     */
    @TargetApi(21)
    private static class Api21 implements AndroidMetrics.IAndroidMetrics {
        DisplayMetrics mDisplayMetrics;

        Api21(DisplayMetrics displayMetrics) {
            mDisplayMetrics = displayMetrics;
        }


        @Override
        @IntRange(from = 0)
        public int getMetricsHeightPixels() {
            return mDisplayMetrics.heightPixels;
        }

        @Override
        @IntRange(from = 0)
        public int getMetricsWidthPixels() {
            return mDisplayMetrics.widthPixels;
        }
    }

    /**
     * Sizes come from getBounds, which covers the whole window area without subtracting insets
     * such as the system bars.
     */
    @TargetApi(30)
    private static class Api30 implements AndroidMetrics.IAndroidMetrics {
        WindowMetrics mWindowMetrics;

        Api30(WindowMetrics windowMetrics) {
            mWindowMetrics = windowMetrics;
        }


        @Override
        @IntRange(from = 0)
        public int getMetricsHeightPixels() {
            return mWindowMetrics.getBounds().height();
        }

        @Override
        @CheckResult
        @IntRange(from = 0)
        public int getMetricsWidthPixels() {
            return mWindowMetrics.getBounds().width();
        }
    }
}
