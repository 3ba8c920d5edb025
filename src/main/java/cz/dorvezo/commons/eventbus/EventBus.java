/*
 * Routes events to subscribers by namespace and event class, with null as the root namespace.
 * Subscribing creates, under a lock, a SubscriberHolder for the namespace and returns a Disposable
 * that removes the subscriber again. Emitting walks from the given namespace up its parent chain,
 * handing the event to each namespace's holder until the stop namespace or the root has been
 * passed. The stack trace captured at emit is shared by every subscriber as the event's origin.
 */
package cz.dorvezo.commons.eventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.commons.util.CollectionUtil;
import cz.dorvezo.commons.util.ThreadUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EventBus {

    /**
     * The null key is the root namespace; a holder is removed once it has no subscribers left.
     */
    private final Map<Namespace, SubscriberHolder> mHolders = new HashMap<>();

    private void emitReal(@Nullable Namespace namespace, @Nullable Namespace stopNamespace,
                          @NonNull Event event) {

        Objects.requireNonNull(event, "event is null");

        Subscriber.EventOrigin origin = Subscriber.EventOrigin
                .create(ThreadUtil.getCurrentStackTrace(1));

        // Detect cyclic dependency
        Set<Namespace> seenNamespaces = new HashSet<>();

        // While there are any namespaces in inheritance chain
        while (!seenNamespaces.contains(namespace)) {
            // Trace for the chain E -> C -> B -> null: with no stop, the holders of E, C, B and
            // null receive the event and the loop returns at null because null == stopNamespace;
            // with stop B it returns after B; with stop D, all four are notified and then the
            // exception is thrown.
            SubscriberHolder holder;
            synchronized (this) {
                holder = mHolders.get(namespace);
            }
            // Called outside the lock, so a subscriber may wait for a thread that uses this bus.
            if (holder != null)
                holder.emit(event, origin);

            if (namespace == stopNamespace)
                return;

            // Reached only when stopNamespace is non-null and absent from the chain; subscribers
            // already notified keep the event.
            if (namespace == null) {
                // Stop namespace was not in the parent chain
                throw new IllegalArgumentException("Stop namespace is not in parent " +
                        "chain of namespace");
            }

            // Remembering each visited namespace ends the walk if parent() leads back to one, e.g.
            // A -> B -> A notifies A and B once each before the exception below.
            seenNamespaces.add(namespace);
            namespace = namespace.parent();
        }

        // Cyclic dependency was found
        String path = namespace.toString();
        // At this point namespace is the first namespace reached a second time.
        throw new RuntimeException("Namespace " + path + " has cyclic dependency");
    }

    /**
     * See {@link #subscribeReal(Namespace, Class, Handler, Subscriber)}
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribe(@NonNull Namespace namespace,
                                                 @NonNull Class<T> eventClass,
                                                 @NonNull Subscriber<T> subscriber) {
        Objects.requireNonNull(namespace, "namespace is null");
        return subscribeReal(namespace, eventClass, null, subscriber);
    }

    /**
     * See {@link #subscribeReal(Namespace, Class, Handler, Subscriber)}
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribe(@NonNull Class<T> eventClass,
                                                 @NonNull Subscriber<T> subscriber) {
        return subscribeReal(null, eventClass, null, subscriber);
    }

    /**
     * Equivalent to {@link #subscribeAsync(Class, Handler, Subscriber)} with {@link
     * Handler} associated with the current thread
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribeAsync(@NonNull Class<T> eventClass,
                                                      @NonNull Subscriber<T> subscriber) {
        Looper looper = Looper.myLooper();
        // The calling thread must have a Looper, since Looper.myLooper returns null otherwise; the
        // new Handler delivers on that thread.
        return subscribeAsync(eventClass, new Handler(looper), subscriber);
    }

    /**
     * Equivalent to {@link #subscribeAsync(Namespace, Class, Handler, Subscriber)} with
     * {@link Handler} associated with the current thread
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribeAsync(@NonNull Namespace namespace,
                                                      @NonNull Class<T> eventClass,
                                                      @NonNull Subscriber<T> subscriber) {
        Looper looper = Looper.myLooper();
        return subscribeAsync(namespace, eventClass, new Handler(looper), subscriber);
    }

    /**
     * Same as {@link #subscribeReal(Namespace, Class, Handler, Subscriber)} but guarantees that
     * all events will run in decided thread.
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribeAsync(@NonNull Class<T> eventClass,
                                                      @NonNull Handler handler,
                                                      @NonNull Subscriber<T> subscriber) {
        Objects.requireNonNull(handler, "handler is null");
        return subscribeReal(null, eventClass, handler, subscriber);
    }

    /**
     * Same as {@link #subscribeReal(Namespace, Class, Handler, Subscriber)} but guarantees that
     * all events will run in decided thread.
     */
    @CheckResult
    @NonNull
    public <T extends Event> Disposable subscribeAsync(@NonNull Namespace namespace,
                                                      @NonNull Class<T> eventClass,
                                                      @NonNull Handler handler,
                                                      @NonNull Subscriber<T> subscriber) {
        Objects.requireNonNull(namespace, "namespace is null");
        Objects.requireNonNull(handler, "handler is null");
        return subscribeReal(namespace, eventClass, handler, subscriber);
    }

    @NonNull
    private synchronized <T extends Event> Disposable subscribeReal(@Nullable Namespace namespace,
                                                                    @NonNull Class<T> eventClass,
                                                                    @Nullable Handler handler,
                                                                    @NonNull Subscriber<T>
                                                                            subscriber) {

        Objects.requireNonNull(eventClass, "eventClass is null");
        Objects.requireNonNull(subscriber, "subscriber is null");

        // The null namespace is a valid key, so the overloads without a namespace all share the
        // root holder.
        CollectionUtil.getPutIfAbsent(mHolders, namespace, new SubscriberHolder())
                .subscribe(eventClass, handler, subscriber);

        // Disposing removes the subscriber from every event class it is subscribed to in this
        // namespace, not only from eventClass, and drops the holder once it is empty.
        return Disposable.fromRunnable(() -> unsubscribe(namespace, subscriber));
    }

    private synchronized void unsubscribe(@Nullable Namespace namespace,
                                          @NonNull Subscriber<? extends Event> subscriber) {
        SubscriberHolder holder = mHolders.get(namespace);
        if (holder == null)
            return;
        holder.unsubscribe(subscriber);
        if (holder.isEmpty())
            mHolders.remove(namespace);
    }



    //--- Public interface ---//

    /**
     * @see #emit(Namespace, Namespace, Event)
     */
    public void emit(@NonNull Namespace namespace, @NonNull Event event) {
        Objects.requireNonNull(namespace, "namespace is null");
        // A null stop means the walk runs to the root and ends there without error.
        emitReal(namespace, null, event);
    }

    /**
     * @see #emit(Namespace, Namespace, Event)
     */
    public void emit(@NonNull Event event) {
        // Starting at null notifies only root subscribers, because the root is the last namespace
        // in every chain.
        emitReal(null, null, event);
    }

    /**
     * Sends an {@code event} to {@code namespace} hierarchy, from the specified {@code
     * namespace} and going to the root namespace. Optionally a {@code stopNamespace} may be
     * specified which denotes the last namespace that the event will be dispatched to.
     * <p>
     * For example, if a hierarchy looks like this:
     * <pre>
     *     Null
     *     \
     *     B
     *     |\
     *     C D
     *     \
     *     E
     * </pre>
     * And event is emitted to E, the propagation goes E, C, B, Null. If a subscriber is set
     * to listen in namespace D, it will not be called. If a event is emitted to C, the
     * propagation goes C, B, Null. If a event is emitted to D, then D, B, Null
     * namespaces will be notified but E and C not.
     *
     * <p>If specified stop namespace is not in the parent chain, propagation goes up to root
     * and then an {@link IllegalArgumentException} is thrown.
     *
     * @param namespace     Starting namespace
     * @param stopNamespace Namespace in the hierarchy where propagation stops
     */
    public void emit(@NonNull Namespace namespace, @NonNull Namespace stopNamespace,
                     @NonNull Event event) {

        Objects.requireNonNull(namespace, "namespace is null");
        Objects.requireNonNull(stopNamespace, "stopNamespace is null");
        emitReal(namespace, stopNamespace, event);
    }
}
