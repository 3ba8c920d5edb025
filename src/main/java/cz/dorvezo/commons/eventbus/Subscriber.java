/*
 * Callback interface for bus events; each call also receives an EventOrigin that gives the stack
 * trace captured where the event was emitted.
 */
package cz.dorvezo.commons.eventbus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

@FunctionalInterface
public interface Subscriber<T extends Event> {

    void onEvent(@NonNull T event, @NonNull EventOrigin origin);

    interface EventOrigin {
        @NonNull
        List<StackTraceElement> getStackTrace();

        @NonNull
        @Contract(pure = true)
        static EventOrigin create(@Nullable List<StackTraceElement> stackTrace) {
            // A null trace yields a new empty list on every call; otherwise the given list itself
            // is returned.
            if (stackTrace == null)
                return ArrayList::new;
            return () -> stackTrace;
        }
    }
}
