/*
 * Implements the registration service in native code. The expiry period is the native minimum
 * expiry across agents, and rescheduling is handed entirely to native code. The service resolves
 * no dependencies.
 */
package cz.dorvezo.libsoftphone.internal.service.registration;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.time.Duration;

public class RegistrationServiceImpl extends ServiceImpl<SDKServices.Service> implements RegistrationService {
    @Override
    public void acquireDependencies(ServiceResolver<SDKServices.Service> resolver) {
    }

    @Override
    public @NonNull Duration getRegistrationExpiresPeriod() {
        // The native int is taken as whole seconds, so 3600 becomes a one-hour Duration.
        return Duration.ofSeconds(getMinimumExpiresForAgents());
    }

    @Override
    @JNI
    public native void scheduleReregistration();

    @JNI
    private native int getMinimumExpiresForAgents();
}
