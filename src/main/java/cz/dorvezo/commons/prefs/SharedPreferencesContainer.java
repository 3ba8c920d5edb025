/*
 * Hands out Eventual preference bindings for a single preferences store by passing its stored
 * context and preferences suppliers to SharedPreferencesUtil. The overload is chosen by the static
 * type of the default, so key("k", 5) gives an Integer binding and key("k", 5L) a Long binding.
 */
package cz.dorvezo.commons.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cz.dorvezo.commons.ref.Eventual;

import java.util.Set;
import java.util.function.Supplier;

public class SharedPreferencesContainer {

    /**
     * Queried again by each key call, both to check whether the user is unlocked and to register
     * for the unlock broadcast.
     */
    @NonNull
    private final Supplier<Context> mContextSupplier;
    /**
     * Kept as a supplier so the SharedPreferences instance is requested only when a binding is
     * actually built.
     */
    @NonNull
    private final Supplier<SharedPreferences> mSupplier;

    public SharedPreferencesContainer(@NonNull Supplier<Context> contextSupplier, @NonNull Supplier<SharedPreferences> supplier) {
        mContextSupplier = contextSupplier;
        mSupplier = supplier;
    }

    public Eventual<SharedPreference<Boolean>> key(String key, boolean def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

    public Eventual<SharedPreference<String>> key(String key, String def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

    public Eventual<SharedPreference<Integer>> key(String key, int def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

    public Eventual<SharedPreference<Long>> key(String key, long def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

    public Eventual<SharedPreference<Float>> key(String key, float def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

    public Eventual<SharedPreference<Set<String>>> key(String key, Set<String> def) {
        return SharedPreferencesUtil.of(mContextSupplier, mSupplier, key, def);
    }

}
