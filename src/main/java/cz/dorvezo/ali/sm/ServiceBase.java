/*
 * A service of a service manager. Before it starts, the manager hands it a resolver to take the
 * other services it depends on; it is told when it has started and when it has stopped.
 */
package cz.dorvezo.ali.sm;

import androidx.annotation.NonNull;

public interface ServiceBase<Base extends ServiceBase<Base>> {
    default void acquireDependencies(@NonNull ServiceResolver<Base> resolver) {
    }

    default void onServiceStarted() {
    }

    default void onServiceStopped() {
    }
}
