/*
 * Keeps one event type's subscribers grouped by the Handler they asked to be called on, with the
 * null key meaning delivery on the emitting thread. emit delivers to each group, posting one batch
 * per non-null handler; unsubscribe removes a subscriber from every group and drops groups left
 * empty.
 */
package cz.dorvezo.commons.eventbus;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.commons.util.CollectionUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class Dispatcher<T extends Event> {

    // Map (handler -> subscribers)
    private final Map<Handler, Set<Subscriber<T>>> mSubscribers = new HashMap<>();

    synchronized <R extends Event> boolean contains(@NonNull Subscriber<R> subscriber) {
        for (Set<Subscriber<T>> subscribers : mSubscribers.values())
            if (subscribers.contains(subscriber))
                return true;

        return false;
    }

    void emit(@NonNull T event, Subscriber.EventOrigin origin) {
        // The sets are copied under the lock so that a posted batch delivers to the subscribers
        // present at emit time, not to whoever is subscribed when the handler runs, and so that
        // subscribers are called outside the lock and may subscribe or dispose meanwhile.
        Map<Handler, Set<Subscriber<T>>> groups = new HashMap<>();
        synchronized (this) {
            for (var entry : mSubscribers.entrySet())
                groups.put(entry.getKey(), new HashSet<>(entry.getValue()));
        }

        for (var entry : groups.entrySet()) {
            Set<Subscriber<T>> subscribers = entry.getValue();

            Handler handler = entry.getKey();

            if (handler != null) {
                handler.post(() -> {
                    for (Subscriber<T> subscriber : subscribers)
                        subscriber.onEvent(event, origin);
                });
            } else {
                for (Subscriber<T> subscriber : subscribers)
                    subscriber.onEvent(event, origin);
            }

        }
    }

    synchronized boolean isEmpty() {
        return mSubscribers.isEmpty();
    }

    synchronized void subscribe(@Nullable Handler handler, @NonNull Subscriber<T> subscriber) {
        // A repeat subscription with the same handler is ignored by the set; the same subscriber
        // under two handlers is called once per handler.
        CollectionUtil.getPutIfAbsent(mSubscribers, handler, new HashSet<>())
                .add(subscriber);
    }

    synchronized void unsubscribe(@NonNull Subscriber<T> subscriber) {
        Iterator<Map.Entry<Handler, Set<Subscriber<T>>>> iterator =
                mSubscribers.entrySet().iterator();

        while (iterator.hasNext()) {
            Set<Subscriber<T>> subscribers = iterator.next().getValue();
            if (subscribers.remove(subscriber) && subscribers.isEmpty())
                iterator.remove();
        }
    }
}
