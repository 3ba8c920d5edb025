/*
 * Process-wide singleton that collects the components of services the system restarted on its own
 * and publishes that set as LiveData. notifyServiceRestarted adds to the set and posts it.
 * clearRestartedServices empties the set without posting.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.ComponentName;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.Set;

final class RestartedServiceRegistry {

    /**
     * Holds restarted components until cleared. Repeated restarts of one component keep a single
     * entry.
     */
    private final Set<ComponentName> mRestartedServices = new HashSet<>();

    private final MutableLiveData<Set<ComponentName>> mRestartedServicesLiveData =
            new MutableLiveData<>();

    private RestartedServiceRegistry() {
    }

    static RestartedServiceRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    public void clearRestartedServices() {
        mRestartedServices.clear();
    }

    public LiveData<Set<ComponentName>> getRestartedServices() {
        return mRestartedServicesLiveData;
    }

    public void notifyServiceRestarted(ComponentName component) {
        mRestartedServices.add(component);
        // postValue delivers on the main thread, and it posts this same mutable set instance, not
        // a snapshot.
        mRestartedServicesLiveData.postValue(mRestartedServices);
    }

    /**
     * The singleton is created when this holder class is first loaded, which the JVM's class
     * initialization makes lazy and thread-safe.
     */
    private static final class InstanceHolder {
        private static final RestartedServiceRegistry INSTANCE = new RestartedServiceRegistry();

        static RestartedServiceRegistry getInstance() {
            return INSTANCE;
        }
    }
}
