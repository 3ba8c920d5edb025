/*
 * Finds the registered service of a contract type.
 */
package cz.dorvezo.ali.sm;

import androidx.annotation.NonNull;

public interface ServiceResolver<Base> {
    @NonNull
    <T extends Base> T getService(@NonNull Class<T> type);
}
