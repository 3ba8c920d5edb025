/*
 * Lets callers read how long a registration stays valid and ask for it to be renewed, as an SDK
 * service.
 */
package cz.dorvezo.libsoftphone.internal.service.registration;

import androidx.annotation.NonNull;

import cz.dorvezo.libsoftphone.support.SDKServices;

import java.time.Duration;

public interface RegistrationService extends SDKServices.Service {
    @NonNull
    Duration getRegistrationExpiresPeriod();

    void scheduleReregistration();
}
