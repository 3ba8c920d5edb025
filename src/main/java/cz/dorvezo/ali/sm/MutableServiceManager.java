/*
 * A service manager that services can be registered with, each under its contract type, and then
 * be looked up by that type.
 */
package cz.dorvezo.ali.sm;

import androidx.annotation.NonNull;

public interface MutableServiceManager<Base extends ServiceBase<Base>, Impl extends ServiceImpl<Base>> {
    <T extends Base> void register(@NonNull Class<T> contract, @NonNull Impl service);

    <T extends Base> boolean has(@NonNull Class<T> type);

    @NonNull
    <T extends Base> T get(@NonNull Class<T> type);
}
