/*
 * Defines the dispose and isDisposed contract and two factories: one returning an object that
 * reports itself already disposed, and one that turns a Runnable into a Disposable which runs it
 * on the first dispose call only. The Runnable-backed object guards its flag with its own monitor,
 * so even concurrent dispose calls run the action just once.
 */
package cz.dorvezo.commons;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import java.util.Objects;

import org.jetbrains.annotations.Contract;

/**
 * The <a href="https://en.wikipedia.org/wiki/Disposable_object">Disposable</a> design pattern to
 * allow for resource releasing when an object is no longer used.
 *
 * @see <a href="https://en.wikipedia.org/wiki/Disposable_object">Disposable</a>
 */
public interface Disposable {

    /**
     * Disposes the resources, if any. No more calls to methods of this Disposable are
     * then allowed.
     *
     * A newly created instance is not disposed.
     * Subsequent calls to {@code dispose} should have no effect.
     */
    void dispose();

    /**
     * Returns true if this {@code Disposable} has been disposed.
     *
     * @return {@code true} if this {@code Disposable} has been disposed
     */
    boolean isDisposed();

    /**
     * Provides a representation of a {@link Disposable} that has already been disposed.
     * <p>
     * Calls to its {@code dispose} method have no effect, and {@code isDisposed} method
     * returns {@code true}.
     *
     * @return a disposed {@code Disposable} instance.
     */
    @CheckResult
    @NonNull
    @Contract(" -> new")
    static Disposable disposed() {
        // A new instance on every call, as the contract annotation states; its dispose does
        // nothing and isDisposed is fixed at true.
        return new Disposable() {
            @Override
            public void dispose() {}
            @Override
            public boolean isDisposed() { return true; }
        };
    }

    /**
     * Constructs a {@link Disposable} wrapping a {@link Runnable}
     * <p>
     * The resulting disposable forwards its {@code dispose} action to the
     * wrapped {@code Runnable} exactly once. Therefore, the {@code Runnable}
     * is run at most once.
     * <p>
     * Calls to {@code isDisposed} method reflect whether the wrapped
     * {@code Runnable} has been run.
     *
     * @param run {@link Runnable} that will be called when {@link Disposable#dispose()} is called from the
     *             created {@link Disposable}. Must not be {@code null}.
     * @return created {@link Disposable}. Never {@code null}.
     */
    @CheckResult
    @NonNull
    @Contract("_ -> new")
    static Disposable fromRunnable(@NonNull Runnable run) {
        // Fails when the Disposable is created rather than later, when dispose would call the
        // Runnable.
        Objects.requireNonNull(run, "run is null");
        return new Disposable() {

            // Guarded by this anonymous object's monitor in both dispose and isDisposed.
            private boolean mDisposed = false;

            @Override
            public void dispose() {
                // Checking and setting the flag in one locked step picks exactly one caller to run
                // the action; all later or concurrent calls return early.
                synchronized (this) {
                    if (mDisposed) return;
                    mDisposed = true;
                }
                // Runs outside the lock, so the action does not hold this object's monitor, and
                // isDisposed already reports true while the action is still running.
                run.run();
            }

            @Override
            public synchronized boolean isDisposed() {
                return mDisposed;
            }
        };
    }

}
