/*
 * What the process may do in the background, each through the foreground service of its type:
 * use the microphone, the location, or hold a phone call. Only a call's service asks to be
 * started again after the process is killed.
 */
package cz.dorvezo.libsoftphone.internal.process;

import androidx.annotation.NonNull;

public enum Privilege {
    Microphone(ServiceBundle.MicrophoneService.class, ServiceRestartPolicy.NoRestart),
    Location(ServiceBundle.LocationService.class, ServiceRestartPolicy.NoRestart),
    PhoneCall(ServiceBundle.PhoneCallService.class, ServiceRestartPolicy.AttemptRestart);

    private final Class<? extends ServiceBundle.ServiceBase> mService;
    private final ServiceRestartPolicy mRestartPolicy;

    Privilege(Class<? extends ServiceBundle.ServiceBase> service, ServiceRestartPolicy restartPolicy) {
        mService = service;
        mRestartPolicy = restartPolicy;
    }

    @NonNull
    public Class<? extends ServiceBundle.ServiceBase> getService() {
        return mService;
    }

    @NonNull
    public ServiceRestartPolicy getRestartPolicy() {
        return mRestartPolicy;
    }
}
