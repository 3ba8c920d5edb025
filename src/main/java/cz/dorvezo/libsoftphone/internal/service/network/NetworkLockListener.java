/*
 * Hears what happens to a network lock.
 */
package cz.dorvezo.libsoftphone.internal.service.network;

public interface NetworkLockListener {
    void onLockRequested();

    void onLockReleased();

    /** The requested network is there. */
    void onLockFulfilled();
}
