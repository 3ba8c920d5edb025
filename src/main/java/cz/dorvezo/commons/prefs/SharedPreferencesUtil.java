/*
 * Turns one key in a SharedPreferences store into a SharedPreference binding that can write the
 * value, report later changes to that key and carry its current value. The public typed overloads
 * only supply a matching getter and Editor setter to one generic builder. The result is an
 * Eventual because preferences are not readable until the device user is unlocked: when the user
 * is already unlocked, the binding is built at once, otherwise it is built when the unlock
 * broadcast arrives. container and lazyContainer create the backing store under a name scoped by
 * the app's package.
 */
package cz.dorvezo.commons.prefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.UserManager;

import androidx.annotation.NonNull;

import cz.dorvezo.commons.ref.Eventual;
import cz.dorvezo.commons.ref.MutableEventual;

import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.jetbrains.annotations.Contract;

public final class SharedPreferencesUtil {

    @NonNull
    public static Eventual<SharedPreference<Boolean>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            boolean def) {
        return of(
                contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getBoolean(key, v),
                (e, v) -> e.putBoolean(key, v));
    }

    @NonNull
    public static Eventual<SharedPreference<String>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            String def) {
        return of(contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getString(key, v),
                (e, v) -> e.putString(key, v));
    }

    @NonNull
    public static Eventual<SharedPreference<Integer>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            int def) {
        return of(contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getInt(key, v),
                (e, v) -> e.putInt(key, v));
    }

    @NonNull
    public static Eventual<SharedPreference<Long>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            long def) {
        return of(contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getLong(key, v),
                (e, v) -> e.putLong(key, v));
    }

    @NonNull
    public static Eventual<SharedPreference<Float>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            float def) {
        return of(contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getFloat(key, v),
                (e, v) -> e.putFloat(key, v));
    }

    @NonNull
    public static Eventual<SharedPreference<Set<String>>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            Set<String> def) {
        return of(contextSupplier,
                preferences,
                key,
                def,
                (p, v) -> p.getStringSet(key, v),
                (e, v) -> e.putStringSet(key, v));
    }

    /**
     * The load function reads the key with a fallback default, and apply writes it into an Editor;
     * every typed overload is built this way.
     */
    @NonNull
    private static <T> Eventual<SharedPreference<T>> of(
            @NonNull Supplier<Context> contextSupplier,
            @NonNull Supplier<SharedPreferences> preferences,
            @NonNull String key,
            T def,
            BiFunction<SharedPreferences, T, T> load,
            BiFunction<SharedPreferences.Editor, T, SharedPreferences.Editor> apply) {
        Objects.requireNonNull(contextSupplier, "context is null");
        Objects.requireNonNull(key, "key is null");
        Objects.requireNonNull(preferences, "preferences are null");
        Objects.requireNonNull(load, "loader is null");
        Objects.requireNonNull(apply, "applier is null");
        Context context = contextSupplier.get();
        UserManager userManager = context.getSystemService(UserManager.class);
        if (userManager.isUserUnlocked()) {
            // The preferences supplier is called only here or in the unlock receiver, so nothing
            // touches storage while the user is locked.
            return Eventual.just(buildSharedPreferenceBinding(preferences.get(), key, def, load, apply));
        } else {
            // Preferences are not readable before the user unlocks the device; bind once unlocked
            MutableEventual<SharedPreference<T>> sharedPreferenceEventual = Eventual.create();
            // The receiver fires once: it completes the eventual with the new binding and then
            // unregisters itself, so a later unlock broadcast does nothing further.
            contextSupplier.get().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    sharedPreferenceEventual.accept(bindSharedPreference(preferences.get(), key, def, load, apply));
                    context.unregisterReceiver(this);
                }
            }, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
            return sharedPreferenceEventual;
        }
    }

    private SharedPreferencesUtil() {
    }

    @NonNull
    private static <T> SharedPreference<T> buildSharedPreferenceBinding(@NonNull SharedPreferences preferences, @NonNull String key, T def, BiFunction<SharedPreferences, T, T> load, BiFunction<SharedPreferences.Editor, T, SharedPreferences.Editor> apply) {
        // Writes go through Editor.apply(), which commits in the background, and the initial value
        // is read once, when the binding is built.
        return new SharedPreference<>(
                (newValue) -> apply.apply(preferences.edit(), newValue).apply(),
                (acceptor) -> {
                    SharedPreferences.OnSharedPreferenceChangeListener listen = (sharedPreferences, changedKey) -> {
                        // The store reports every changed key, so only changes to this key go to
                        // the acceptor, each reloaded with the default as a fallback.
                        if (key.equals(changedKey)) {
                            acceptor.onValue(load.apply(sharedPreferences, def));
                        }
                    };
                    // The disposal hook is attached before the listener is registered, so
                    // disposing the subscription always removes the listener.
                    acceptor.onDisposed(() -> preferences.unregisterOnSharedPreferenceChangeListener(listen));
                    preferences.registerOnSharedPreferenceChangeListener(listen);
                },
                load.apply(preferences, def)
        );
    }

    @NonNull
    @Contract(pure = true, value = "_, _ -> new")
    public static SharedPreferences container(@NonNull Context context, @NonNull String name) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(name, "name is null");
        // The store file name is the app package, a dot and the given name; for example, the name
        // "settings" becomes "<package>.settings", stored in private mode.
        return context.getSharedPreferences(context.getPackageName() + "." + name, Context.MODE_PRIVATE);
    }

    @NonNull
    @Contract(pure = true, value = "_, _ -> new")
    public static SharedPreferencesContainer lazyContainer(@NonNull Supplier<Context> contextSupplier, @NonNull String name) {
        // The context is not requested and getSharedPreferences is not called until the
        // container's preferences supplier is first used.
        return new SharedPreferencesContainer(contextSupplier, () -> container(contextSupplier.get(), name));
    }

    /**
     * Takes raw types so untyped callers can reach the generic builder, and it builds the binding
     * at once without checking whether the user is unlocked.
     */
    static SharedPreference bindSharedPreference(SharedPreferences preferences, String key, Object def, BiFunction load, BiFunction apply) {
        return buildSharedPreferenceBinding(preferences, key, def, load, apply);
    }
}
