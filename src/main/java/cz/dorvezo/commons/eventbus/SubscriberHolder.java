/*
 * Holds one namespace's subscriptions as a map from event class to a dispatcher for that class. An
 * event is delivered only to subscribers of its exact runtime class, so subscribing to a supertype
 * does not receive events of its subclasses. BoundDispatcher keeps the Class object, so events are
 * cast with a runtime check while subscribers are cast with an unchecked one.
 */
package cz.dorvezo.commons.eventbus;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.commons.util.CollectionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SubscriberHolder {

    // Map (eventClass -> dispatcher)
    private final Map<Class<? extends Event>, BoundDispatcher<? extends Event>> mDispatchers =
            new HashMap<>();

    <T extends Event> void emit(@NonNull T event, Subscriber.EventOrigin origin) {
        Class<?> eventClass = event.getClass();

        // A synthetic class, as a lambda's is, is looked up by its first implemented interface, so
        // an event created as a lambda reaches subscribers of that interface.
        if (eventClass.isSynthetic())
            eventClass = eventClass.getInterfaces()[0];

        BoundDispatcher dispatcher;
        synchronized (this) {
            dispatcher = mDispatchers.get(eventClass);
        }

        if (dispatcher == null)
            return;

        dispatcher.emit(event, origin);
    }

    synchronized boolean isEmpty() {
        return mDispatchers.isEmpty();
    }

    synchronized <T extends Event> void subscribe(@NonNull Class<T> eventClass,
                                                  @Nullable Handler handler,
                                                  @NonNull Subscriber<T> subscriber) {

        // A dispatcher for eventClass is created on the first subscription; the same subscriber
        // may sit in the dispatchers of several classes.
        CollectionUtil.getPutIfAbsent(mDispatchers, eventClass,
                new BoundDispatcher<>(eventClass, new Dispatcher<>()))
                .subscribe(handler, subscriber);
    }

    synchronized void unsubscribe(@NonNull Subscriber<? extends Event> subscriber) {
        Iterator<Map.Entry<Class<? extends Event>, BoundDispatcher<? extends Event>>> iterator =
                mDispatchers.entrySet().iterator();

        while (iterator.hasNext()) {
            BoundDispatcher<?> dispatcher = iterator.next().getValue();

            // The subscriber is removed from every event class here, and a dispatcher left empty
            // is dropped, so isEmpty becomes true once nothing remains.
            if (dispatcher.contains(subscriber)) {
                dispatcher.unsubscribe(subscriber);

                if (dispatcher.isEmpty())
                    iterator.remove();
            }
        }
    }




    /**
     * Class needed for conversion from raw type of {@link Class<T>}.
     */
    @SuppressWarnings("rawtypes")
    private static final class BoundDispatcher<T extends Event> {

        private final Class<T> mEventClass;
        private final Dispatcher<T> mDispatcher;

        BoundDispatcher(Class<T> eventClass, Dispatcher<T> dispatcher) {
            mEventClass = eventClass;
            mDispatcher = dispatcher;
        }

        <R extends Event> boolean contains(@NonNull Subscriber<R> subscriber) {
            return mDispatcher.contains(subscriber);
        }

        @SuppressWarnings("unchecked")
        <R extends Event> void emit(@NonNull R event, Subscriber.EventOrigin origin){
            // Class.cast throws ClassCastException if the event is not a T.
            T original = mEventClass.cast(event);
            mDispatcher.emit(original, origin);
        }

        boolean isEmpty() {
            return mDispatcher.isEmpty();
        }

        @SuppressWarnings("unchecked")
        <R extends Event> void subscribe(@Nullable Handler handler,
                                         @NonNull Subscriber<R> subscriber) {
            mDispatcher.subscribe(handler, (Subscriber<T>) (Subscriber) subscriber);
        }

        @SuppressWarnings("unchecked")
        <R extends Event> void unsubscribe(@NonNull Subscriber<R> subscriber) {
            mDispatcher.unsubscribe((Subscriber<T>) (Subscriber) subscriber);
        }
    }
}
