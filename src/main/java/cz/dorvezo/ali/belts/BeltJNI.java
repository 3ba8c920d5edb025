/*
 * Holds a native belt pointer along with its element type and the thread that created the object.
 * Disposing closes the native belt once and zeroes the pointer, and a zero pointer is what marks
 * the belt as disposed. BeltLiveData uses the stored thread id to reject calls made from other
 * threads.
 */
package cz.dorvezo.ali.belts;

import android.annotation.SuppressLint;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cz.dorvezo.ali.FinalizerPointerPool;
import cz.dorvezo.ali.JNI;
import cz.dorvezo.commons.Disposable;

/**
 * Access to belt from the Java/Kotlin side.
 *
 * This class is to be instantiated in JNI only.
 *
 * @param <T> type of Belt's messages
 */
public class BeltJNI<T> implements AutoCloseable, Disposable {

    /**
     * Captured at construction, so isOnMyThread compares against the constructing thread.
     */
    private final long mMyThreadId = Thread.currentThread().getId();

    @NonNull
    private final Class<T> mActualType;

    private long mPtr;

    @JNI
    @SuppressLint("A3MissingBinding")
    public BeltJNI(@NonNull Class<T> cls, long ptr) {
        mActualType = cls;
        mPtr = ptr;
    }

    @NonNull
    public Class<T> getActualType() {
        return mActualType;
    }

    /**
     * Express this belt as {@link LiveData} object.
     *
     * Caution: The {@code this} belt is consumed. The {@link LiveData} object
     * needs to be still closed separately.
     * @return new {@link LiveData} wrapping this belt
     */
    @CheckResult
    @NonNull
    public LiveData<BeltEvent<T>> asLiveData() {
        // BeltLiveData.of throws IllegalStateException if this belt is already disposed or is
        // called from a thread other than the creator.
        return BeltLiveData.of(this);
    }

    @Override
    public void close() {
        dispose();
    }

    /**
     * Close the belt. Can be called multiple times.
     */
    @Override
    public void dispose() {
        if (!isDisposed()) {
            // The native close runs only while the pointer is non-zero; zeroing it afterwards
            // makes repeated calls no-ops.
            closeNative(mPtr);
        }
        mPtr = 0;
    }

    @Override
    protected void finalize() throws Throwable {
        if (!isDisposed()) {
            // A belt never disposed is reported as leaked rather than closed here, then zeroed so
            // the report happens only once.
            FinalizerPointerPool.reportLeakedPointerFromFinalizer(mPtr);
            mPtr = 0;
        }
        super.finalize();
    }

    public long getBeltPtr() {
        return mPtr;
    }

    @Override
    public boolean isDisposed() {
        return mPtr == 0;
    }

    @JNI
    private static native void closeNative(long ptr);

    public boolean isOnMyThread() {
        return Thread.currentThread().getId() == mMyThreadId;
    }
}
