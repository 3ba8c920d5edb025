/*
 * Keeps a kind of network up while requested: lock asks for it, unlock lets it go; listeners hear
 * when it is requested, released and available.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

import cz.dorvezo.commons.Disposable;

public interface NetworkLock {
    Disposable addListener(NetworkLockListener listener);

    boolean isLockFulfilled();

    boolean isLockRequested();

    void lock();

    void unlock();
}
