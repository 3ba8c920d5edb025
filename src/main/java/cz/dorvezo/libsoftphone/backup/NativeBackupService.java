/*
 * Java side of a native backup and restore bridge. The static native methods start a backup or
 * restore with a key, a file, a set of BackupItem filters and optional callbacks, and return a
 * nullable NativeHandle. Extra string key/value data travels in both directions:
 * getUnstructuredPlatformDataFromRestore reads it back natively. During a backup, native code
 * calls createUnstructuredPlatformDataForBackup, which asks the single provider registered through
 * Impl. Only one provider is kept at a time.
 */
package cz.dorvezo.libsoftphone.backup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.callback.NativeHandle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class NativeBackupService
{
    private NativeBackupService()
    {}

    // Main API

    @JNI
    @CheckResult
    @Nullable
    public static native NativeHandle restore(@NonNull String key, @NonNull File input, @Nullable NativeSuccessCallback success, @Nullable NativeFailureCallback failure);

    @JNI
    @CheckResult
    @Nullable
    public static native NativeHandle backup(@NonNull String key, @NonNull File output, @NonNull Set<BackupItem> filters, @Nullable NativeSuccessCallback success, @Nullable NativeFailureCallback failure);

    // Unstructured Platform Data

    @JNI
    @Nullable
    public static native Map<String, String> getUnstructuredPlatformDataFromRestore();

    /**
     * Registers the supplier that fills the backup's unstructured data, replacing any earlier one.
     * The returned Disposable clears the slot.
     */
    public static Disposable addUnstructuredPlatformDataFromRestoreProvider(Supplier<Map<String, String>> consumer)
    {
        return Impl.getInstance().addUnstructuredPlatformDataFromRestoreProvider(consumer);
    }

    @JNI
    public static Map<String, String> createUnstructuredPlatformDataForBackup()
    {
        return Impl.getInstance().createUnstructuredPlatformDataForBackup();
    }

    // Implementation

    private final static class Impl
    {
        /**
         * Eagerly created singleton, so the static methods above all share one provider slot.
         */
        private static final Impl INSTANCE = new Impl();

        static Impl getInstance()
        {
            return INSTANCE;
        }

        private Supplier<Map<String, String>> mProvider = null;

        /**
         * Disposing any Disposable returned here sets mProvider to null without checking which
         * provider is current. An older handle can therefore remove a provider registered after
         * it.
         */
        Disposable addUnstructuredPlatformDataFromRestoreProvider(Supplier<Map<String, String>> provider)
        {
            mProvider = provider;
            return Disposable.fromRunnable(() -> {
                mProvider = null;
            });
        }

        Map<String, String> createUnstructuredPlatformDataForBackup()
        {
            // The field is read once into a local, so a dispose that runs between the null check
            // and get() cannot make the call fail on null.
            final Supplier<Map<String, String>> provider = mProvider;

            if (provider != null)
            {
                return provider.get();
            }

            return new HashMap<>();
        }
    }
}
