/*
 * Callback that an Observable calls with itself and the notify argument.
 */
package com.sylelio.java.util;

public interface Observer {
    void update(final Observable obj, final Object arg);
}
