/*
 * Declares a bare hasNext, next and remove contract over untyped Object elements.
 */
package com.sylelio.util;

/**
 * Minimal iterator interface.
 */
public interface Iterator {
    public abstract boolean hasNext();
    public abstract Object next();
    public abstract void remove();
}
