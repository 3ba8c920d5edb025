/*
 * ComponentCallbacks2 whose callbacks do nothing unless overridden.
 */
package cz.dorvezo.ali.sm;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface DefaultComponentCallbacks2 extends ComponentCallbacks2 {
    @Override
    default void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    default void onLowMemory() {
    }

    @Override
    default void onTrimMemory(int level) {
    }
}
