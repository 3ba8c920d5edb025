/*
 * Holds the address of a native matrix and frees it through n_delete when the object is finalized.
 * The constructor rejects a zero address.
 */
package org.opencv.core;

public abstract class CleanableMat {

    public final long nativeObj;

    public CleanableMat(long addr) {
        if (addr == 0) {
            throw new IllegalStateException("Native object address is NULL");
        }
        this.nativeObj = addr;
    }

    private static native void n_delete(long thiz);

    @Override
    public void finalize() throws Throwable {
        n_delete(nativeObj);
        super.finalize();
    }

}
