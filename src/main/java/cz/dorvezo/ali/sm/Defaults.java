/*
 * Falls back to a default when a value is null.
 */
package cz.dorvezo.ali.sm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.function.Supplier;

public class Defaults {
    protected Defaults() {
    }

    @NonNull
    public static <T> T orDefault(@Nullable T value, @NonNull T defaultValue) {
        return value != null ? value : defaultValue;
    }

    @NonNull
    public static <T> T orDefault(@Nullable T value, @NonNull Supplier<? extends T> defaultValue) {
        return value != null ? value : defaultValue.get();
    }
}
