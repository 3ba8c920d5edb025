/*
 * Hears how a request to elevate the process ended: the privileges were granted, or some could
 * not be had.
 */
package cz.dorvezo.libsoftphone.internal.service;

import java.util.EnumSet;

import cz.dorvezo.libsoftphone.internal.process.Privilege;

public interface ElevationStateChanged {
    void onSuccess();

    void onFailure(EnumSet<Privilege> privileges, Throwable throwable);
}
