/*
 * Gives the application one main-thread entry point for running tasks that need foreground
 * services. A lazily created singleton wires together the notification owner, the service
 * connection owner, the context holder and the after-restart manager, all sharing the same
 * connection owner. start and stop forward to the context holder and wrap the outcome in a
 * TaskResult. In debug builds a thrown error is rethrown; in other builds it is logged and
 * returned as a Failure. The notification and restart calls forward unchanged to their owners.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import cz.dorvezo.ali.AndroidUtil;
import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;
import cz.dorvezo.commons.util.ThreadUtil;
import cz.dorvezo.libsoftphone.internal.util.AssertUtil;

import java.util.Objects;
import java.util.function.Supplier;

public final class PrivilegedManager {

    /**
     * Outcome of start or stop: a Success that holds the context, or a Failure that holds the
     * thrown error. The default methods tell the two apart by runtime type, so any other
     * implementation counts as a failure.
     */
    public interface TaskResult<T extends PrivilegedContext> {

        default boolean isSuccess() {
            return this instanceof Success;
        }

        /**
         * Returns null for a Failure. A Success from start can also hold null when the holder
         * could not bind the required services, so a caller needs both isSuccess and a non-null
         * value to know a task is running.
         */
        @Nullable
        default T get() {
            if (isSuccess()) {
                return ((Success<T>) this).value;
            } else {
                return null;
            }
        }

        /**
         * Returns the stored error for a Failure and null for a Success.
         */
        @Nullable
        default Throwable getError() {
            if (!isSuccess()) {
                return ((Failure<T>) this).error;
            } else {
                return null;
            }
        }

        class Success<T extends PrivilegedContext> implements TaskResult<T> {
            public final T value;

            public Success(T value) {
                this.value = value;
            }
        }

        class Failure<T extends PrivilegedContext> implements TaskResult<T> {
            public final Throwable error;

            public Failure(Throwable error) {
                this.error = error;
            }
        }
    }

    /**
     * Fixed values handed to the notification defaults provider as suppliers. They give the
     * channel and notification identity used with the foreground services unless the owner is
     * given something else.
     */
    @VisibleForTesting
    public static final String DEFAULT_CHANNEL_ID = "SDKForegroundServiceRepository";

    @VisibleForTesting
    public static final String DEFAULT_CHANNEL_NAME = "App status";

    @VisibleForTesting
    public static final Integer DEFAULT_NOTIFICATION_ID = 404942406;

    private static final Log LOG = PrivilegedLogProvider.createLog(PrivilegedManager.class);

    @Nullable
    private static PrivilegedManager sPrivilegedManager = null;

    private final PrivilegedContextHolder mContextHolder;
    private final AfterRestartManager mAfterRestartManager;
    private final NotificationOwner mNotificationOwner;
    private final ServiceConnectionOwner mConnectionOwner;

    private PrivilegedManager() {
        this(AndroidUtil.getApplicationContext());
    }

    /**
     * Builds the components in dependency order. The notification owner is needed by the
     * connection owner, which is in turn shared by the context holder and the after-restart
     * manager. The context holder starts observing the connection owner's bindings during
     * construction.
     */
    @VisibleForTesting
    public PrivilegedManager(Context applicationContext) {
        ThreadUtil.assertMainThread();

        final NotificationDefaultsProvider defaultsProvider =
                new NotificationDefaultsProvider.Builder()
                        .setNotificationId(() -> DEFAULT_NOTIFICATION_ID)
                        .setChannelId(() -> DEFAULT_CHANNEL_ID)
                        .setChannelName(() -> DEFAULT_CHANNEL_NAME)
                        .build();

        mNotificationOwner = new NotificationOwner(
                applicationContext,
                ContextCompat.getSystemService(applicationContext, NotificationManager.class),
                defaultsProvider);
        mConnectionOwner = new ServiceConnectionOwner(applicationContext, mNotificationOwner);
        mContextHolder = new PrivilegedContextHolder(applicationContext, mConnectionOwner);
        mAfterRestartManager = new AfterRestartManager(mConnectionOwner);
    }

    /**
     * Getter for singleton instance of this class.
     *
     * @return the singleton instance
     */
    @MainThread
    public static PrivilegedManager getInstance() {
        // Lazy creation is not synchronized; the main-thread assertion is what keeps a second
        // instance from being created concurrently.
        ThreadUtil.assertMainThread();

        if (sPrivilegedManager == null) {
            sPrivilegedManager = new PrivilegedManager();
        }
        return sPrivilegedManager;
    }

    /**
     * Whether the process is binding any services.
     *
     * @return true if the process is bound to any services. False otherwise.
     */
    @MainThread
    public boolean isActive() {
        ThreadUtil.assertMainThread();

        return mConnectionOwner.anyBound();
    }

    /**
     * Publish an event that the main looper had settled after process restart.
     */
    @MainThread
    public void notifyProcessSettledAfterRestart() {
        ThreadUtil.assertMainThread();

        mAfterRestartManager.notifyProcessSettledAfterRestart();
    }


    /**
     * Register a listener that will be notified when the backing foreground service has restarted.
     * See {@link PrivilegedManager#notifyProcessSettledAfterRestart} for more details about
     * restarts.
     *
     * @param listener the listener
     * @return a disposable that unregisters the listener
     */
    public Disposable registerOnBackingServiceStartedAfterRestart(@NonNull Runnable listener) {
        // Unlike the other public methods, this one does not assert the main thread before
        // delegating.
        Objects.requireNonNull(listener, "listener");
        return mAfterRestartManager.registerOnBackingServiceStartedAfterRestart(listener);
    }


    /**
     * Set the notification shown with the long-running foreground services.
     *
     * @param notification the notification to show
     */
    @MainThread
    public void setNotification(Notification notification) {
        ThreadUtil.assertMainThread();

        mNotificationOwner.setNotification(notification);
    }

    /**
     * Start a task as a
     * {@link PrivilegedContext}. This binds the foreground services required by the task.
     * <p>
     * Multiple tasks can be started, the required foreground services are kept until all
     * tasks end. These foreground services are chosen by sum of all tasks.
     * <p>
     * This method must be called on main thread. Calling it on background thread is an error.
     *
     * @param createContext a factory to create the task context
     * @param <T>           the {@link PrivilegedContext}
     *                      type
     * @return A TaskResult that captures whether the task was started successfully and either its
     * result or error.
     */
    @MainThread
    public <T extends PrivilegedContext> TaskResult<T> start(@NonNull Supplier<T> createContext) {
        ThreadUtil.assertMainThread();

        // When the services cannot be bound, the holder returns null without throwing, and that
        // null is still wrapped in a Success. Only thrown errors become a Failure.
        try {
            return new TaskResult.Success<>(mContextHolder.start(createContext));
        } catch (Throwable t) {
            // Rethrowing a caught Throwable compiles without a throws clause because the try block
            // can only throw unchecked exceptions.
            if (AssertUtil.isDebug()) {
                // Crash in debug mode
                throw t;
            } else {
                LOG.error("start failed, reason: " + t.getMessage());
                return new TaskResult.Failure<>(t);
            }
        }
    }

    /**
     * Stop the given context and unbind with foreground services required by it (unless needed
     * by another context running in parallel).
     * <p>
     * This method must be called on main thread. Calling it on background thread is an error.
     *
     * @param context the context to stop
     * @return Returns the stopped context in a TaskResult
     */
    @MainThread
    public <T extends PrivilegedContext> TaskResult<T> stop(@NonNull T context) {
        ThreadUtil.assertMainThread();

        try {
            // Throws when the context is not currently held. Outside debug builds that becomes a
            // Failure carrying the "Context not found" error.
            mContextHolder.stop(context);
            return new TaskResult.Success<>(context);
        } catch (Throwable t) {
            if (AssertUtil.isDebug()) {
                // Crash in debug mode
                throw t;
            } else {
                LOG.error("stop failed, reason: " + t.getMessage());
                return new TaskResult.Failure<>(t);
            }
        }
    }

    /**
     * Stop all contexts and all services.
     * <p>
     * This method must be called on main thread. Calling it on background thread is an error.
     */
    @MainThread
    public void stopAll() {
        ThreadUtil.assertMainThread();

        // Marks every context DESTROYED and unbinds all services. It has no result and does not
        // catch errors.
        mContextHolder.stopAll();
    }
}
