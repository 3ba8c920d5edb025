/*
 * Lock helpers for try-with-resources.
 */
package cz.dorvezo.libsoftphone.internal.util;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Lock;

public final class LockUtil {
    /** A held lock that is released by close, without a checked exception. */
    public interface CloseableLock extends AutoCloseable {
        @Override
        void close();
    }

    private LockUtil() {
    }

    /** Takes the lock now; closing the result releases it. */
    @NonNull
    public static CloseableLock closeableLock(@NonNull Lock lock) {
        lock.lock();
        return lock::unlock;
    }
}
