/*
 * A Java object that owns an object of the native engine, by its address, which the engine sets
 * when it builds its side. Closing or disposing releases the native object once; one that is
 * garbage collected still open hands its address to FinalizerPointerPool for release.
 */
package cz.dorvezo.ali;

import cz.dorvezo.commons.Disposable;

public class Pointer implements AutoCloseable, Disposable {
    @JNI
    protected long mPtr;

    protected Pointer() {
    }

    public long getPtr() {
        return mPtr;
    }

    @Override
    public void close() {
        dispose();
    }

    @Override
    public synchronized void dispose() {
        if (!isDisposed()) {
            closeNative(mPtr);
        }
        mPtr = 0;
    }

    @Override
    public synchronized boolean isDisposed() {
        return mPtr == 0;
    }

    @Override
    protected void finalize() throws Throwable {
        synchronized (this) {
            if (!isDisposed()) {
                FinalizerPointerPool.reportLeakedPointerFromFinalizer(mPtr);
                mPtr = 0;
            }
        }
        super.finalize();
    }

    @JNI
    private static native void closeNative(long ptr);
}
