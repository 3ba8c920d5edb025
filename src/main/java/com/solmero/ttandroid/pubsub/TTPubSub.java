package com.solmero.ttandroid.pubsub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launchdarkly.sdk.android.LaunchDarklyException;
import com.solmero.ttandroid.NonFatalErrorReporter;

import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * TTPubSub provides a publish-subscribe model for delivering events
 *
 * Threadsafe (note that events will be dispatched on a single thread, with event ordering preserved)
 */
@Deprecated
public class TTPubSub {
    /**
     * Runs on the single dispatch thread, so events reach listeners in the order they were queued.
     * An exception from one listener is logged and reported, and the remaining listeners and later
     * events still run.
     */
    private final Runnable dispatcher = new Runnable() {
        @Override
        public void run() {
            while (true) {
                final PubSubEnvelope e;
                try {
                    e = eventQueue.take();
                } catch (final InterruptedException ex) {
                    // Interruption is the only way the loop exits; after that, queued events are
                    // never delivered.
                    Timber.d("Thread interrupted, closing");
                    return;
                }

                // iterating the copy-on-write set works on a snapshot of the listeners
                final Set<Listener> set = listenersByEvent.get(e.eventName);
                // The listener set is looked up again at dispatch time. Listeners removed after
                // publishing miss the event, and ones added in between receive it. Sets are
                // emptied but never removed from the map, hence the isEmpty check.
                if(set != null && set.isEmpty() == false) {
                    for (final Listener l : set) {
                        try {
                            l.onEventReceived(e.eventName, e.payload);
                        } catch (Exception ex) {
                            Timber.wtf(ex, "Exception in pubsub thread");
                            NonFatalErrorReporter.INSTANCE.reportException(ex);
                        }
                    }
                }
            }
        }
    };

    /**
     * Unbounded queue, so add in enqueueEvent does not block publishers on capacity.
     */
    private final BlockingQueue<PubSubEnvelope> eventQueue = new LinkedBlockingQueue<>();
    private final Map<String, Set<Listener>> listenersByEvent = new ConcurrentHashMap<>();
    private final Thread dispatchThread;

    public TTPubSub(final String threadName, int priority) {
        this.dispatchThread = new Thread(dispatcher, threadName);
        this.dispatchThread.setPriority(priority);
        dispatchThread.start();
    }

    private void subscribe(@NonNull String event, @NonNull Listener listener) {
        Set<Listener> listeners = this.listenersByEvent.get(event);
        if (listeners == null) {
            // The check is repeated under the lock so two first-time subscribers cannot each put a
            // new set, with one overwriting the other and losing its listener.
            synchronized(this) {
                listeners = this.listenersByEvent.get(event);
                if (listeners == null) {
                    listeners = new CopyOnWriteArraySet<>();
                    this.listenersByEvent.put(event, listeners);
                }
            }
        }

        listeners.add(listener);
    }

    private boolean enqueueEvent(@NonNull String eventName, @Nullable Object payload) {
        final Set<Listener> listeners = this.listenersByEvent.get(eventName);

        // Events with no current subscriber are dropped, not kept for listeners that subscribe
        // later.
        if (listeners == null || listeners.isEmpty()) {
            return false;
        }

        this.eventQueue.add(new PubSubEnvelope(eventName, payload));
        return true;
    }

    private void unsubscribe(@NonNull String event, @NonNull Listener listener) {
        Set<Listener> listeners = this.listenersByEvent.get(event);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Add listener for a single event
     */
    public void addListener(@NonNull String event, @NonNull Listener listener) {
        this.subscribe(event, listener);
    }

    /**
     * Add listener for multiple events
     */
    public void addListeners(@NonNull Listener listener, @NonNull String... events) {
        for (String event : events) {
            this.subscribe(event, listener);
        }
    }

    /**
     * Publish an event to listeners of the eventName
     * @return true if this event will be delivered, false otherwise
     */
    public boolean publishEvent(@NonNull String eventName) {
        return this.enqueueEvent(eventName, null);
    }

    /**
     * Remove listener for a single event
     */
    public void removeListener(@NonNull String event, @NonNull Listener listener) {
        this.unsubscribe(event, listener);
    }

    /**
     * Remove listener for multiple events
     */
    public void removeListeners(@NonNull Listener listener, @NonNull String... events) {
        for (String event : events) {
            this.unsubscribe(event, listener);
        }
    }

    /**
     * Publish an event to listeners with an accompanying payload
     * @param eventName event name
     * @param payload Payload object to be delivered to listeners
     * @return true if this event will be delivered, false otherwise
     */
    public boolean publishEvent(@NonNull String eventName, @NonNull Object payload) {
        // A null payload is reported but still queued, so listeners must handle null.
        if (payload == null) {
            NonFatalErrorReporter.INSTANCE.reportException(new IllegalArgumentException("Received " + eventName + " with null payload"));
        }
        return this.enqueueEvent(eventName, payload);
    }

    public interface Listener {
        /**
         * Declares checked exceptions, which the dispatcher catches as Exception alongside runtime
         * ones.
         */
        void onEventReceived(@NonNull String event, @Nullable Object payload) throws LaunchDarklyException, NoSuchAlgorithmException;
    }

    private static class PubSubEnvelope {
        @NonNull
        public final String eventName;
        @Nullable public final Object payload;
        PubSubEnvelope(@NonNull String eventName, @Nullable Object payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }
}
