/*
 * Native pointers reported from finalizers collect in a list whose own monitor guards it. The
 * first report posts one cleanup message to the main looper, and later reports only add to the
 * list until that message is handled. On the main thread, the handler copies and clears the list
 * under the lock, arms a new message, and then frees the copied pointers natively outside the
 * lock.
 */
package cz.dorvezo.ali;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Any pointer that was not closed by corresponding native class in a Java class' finalizer
 * is reported here to the pool. The pool stores them.
 * <p>
 * When a pointer is stored and no cleanup is pending, a cleanup message is posted to the main
 * thread, which hands all stored pointers to a native method to be freed and clears the pool.
 */
@SuppressWarnings("unused")
public class FinalizerPointerPool {

    private static final FinalizerPointerPool instance = new FinalizerPointerPool();
    private final List<Long> mPointers = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            closePointersOf(FinalizerPointerPool.this);
        }
    };

    /**
     * Non-null means no cleanup is queued. storePointer sends it and sets it to null, and
     * closePointers obtains a fresh one, so at most one cleanup message is pending at a time.
     */
    private Message mCleanupMessage = mHandler.obtainMessage();

    private FinalizerPointerPool() {}

    private void closePointers() {
        List<Long> pointers;
        synchronized (mPointers) {
            pointers = new ArrayList<>(mPointers);
            mPointers.clear();
            // Re-armed under the same lock as the clear, so a pointer stored right after this
            // posts a new cleanup instead of waiting on a message that has already run.
            mCleanupMessage = mHandler.obtainMessage();
        } // Unlock the mPointers so that next pointer can be stored.
        // Boxed Longs are unboxed into a primitive array for the native call, which runs after the
        // lock is released.
        long[] pointerArray = new long[pointers.size()];
        int index = 0;
        for (long pointer : pointers) {
            pointerArray[index++] = pointer;
        }
        closePointersNative(pointerArray);
    }

    static void closePointersOf(FinalizerPointerPool instance) {
        instance.closePointers();
    }

    @JNI
    private static native void closePointersNative(long[] pointers);

    public static FinalizerPointerPool getInstance() {
        return instance;
    }


    /**
     * Reports a pointer that was not closed by corresponding native class in a Java class' finalizer.
     *
     * @param nativePtr The pointer to the native object that was not closed by corresponding native class.
     */
    public static void reportLeakedPointerFromFinalizer(long nativePtr) {
        FinalizerPointerPool.instance.storePointer(nativePtr);
    }

    private void storePointer(long pointer) {
        // A zero pointer is ignored, so it never reaches the native free and never triggers a
        // cleanup.
        if (pointer == 0) {
            return;
        }
        synchronized (mPointers) {
            mPointers.add(pointer);
            if (mCleanupMessage != null) {
                mCleanupMessage.sendToTarget();
                mCleanupMessage = null;
            }
        }
    }
}
