/*
 * Wraps a mutable int handle. Two handles are equal only when both runtime class and value match,
 * so equal numbers in different subclasses stay distinct, and hashCode mixes the same pair.
 * Calling set changes the hash.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;

/**
 * Native handle backed by an integer value.
 */
public abstract class Handle implements Comparable<Handle> {



    @Override
    public boolean equals(Object o) {
        return o != null && getClass().equals(o.getClass()) && this.handle == ((Handle) o).handle;
    }



    public int get() {
    return handle;
}



    @Override
    public int hashCode() {
    return HashUtil.hash(this.getClass(), this.handle);
}



    public void set(int handle) {
        this.handle = handle;
    }



    @Override
    public String toString() {
    return getClass().getSimpleName() + ":" + handle;
}

    @Override
    public int compareTo(Handle another) {
        return handle - another.handle;
    }
    private int handle;


}
