/*
 * Watches the registry of services that were restarted along with the process. It runs registered
 * listeners when restarted services appear. After notifyProcessSettledAfterRestart, it unbinds
 * every restarted service that has no live connection. The settled flag divides the object's life
 * in two. Before it, listeners can be added and the registry observer is active. After it,
 * listeners are dropped, registration returns a disposed handle, and the registry is cleared.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Tracks services restarted together with the process, notifies listeners about them
 * and unbinds those that are not connected once the process settles.
 */
class AfterRestartManager {
    private static final Log LOG = PrivilegedLogProvider.createLog(AfterRestartManager.class);

    private final ServiceConnectionOwner mConnectionOwner;
    /**
     * Main-thread handler that posts a new listener when restarted services already exist at
     * registration time.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    @NonNull
    private final RestartedServiceRegistry mRestartedServiceRegistry = RestartedServiceRegistry.getInstance();

    /**
     * Kept in a field so the same observer instance can be removed later.
     */
    private final Observer<Set<ComponentName>> mRestartedServicesObserver = this::onRestartedServicesChanged;

    private boolean mProcessSettledAfterRestart = false;

    private final List<Runnable> mBackingServiceStartedAfterRestartListeners = new ArrayList<>();

    public AfterRestartManager(@NonNull ServiceConnectionOwner connectionOwner) {
        mConnectionOwner = connectionOwner;

        // LiveData.observeForever must be called on the main thread, so this manager has to be
        // constructed there. The observer stays registered until it is removed below.
        mRestartedServiceRegistry.getRestartedServices().observeForever(mRestartedServicesObserver);
    }

    private void onRestartedServicesChanged(Set<ComponentName> components) {
        if (components.isEmpty()) {
            LOG.warning("Bogus empty set of restarted services");
            return;
        }
        // Once the process has settled, restarts are only logged. Otherwise the observer removes
        // itself below, so only the first non-empty change reaches the listeners.
        if (mProcessSettledAfterRestart) {
            LOG.warning("Service restarted after process settled: %s", ComponentNameUtil.getSimpleNameList(components));
            return;
        }
        // we must remove ourselves at first call of this method
        mRestartedServiceRegistry.getRestartedServices().removeObserver(mRestartedServicesObserver);

        // notify listeners about the restarted service. we do not care which service it is
        for (Runnable listener : mBackingServiceStartedAfterRestartListeners) {
            listener.run();
        }
    }

    public void notifyProcessSettledAfterRestart() {
        if (mProcessSettledAfterRestart) {
            return;
        }
        mProcessSettledAfterRestart = true;
        // The listeners are discarded so that none of them can run after settling.
        mBackingServiceStartedAfterRestartListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
        mRestartedServiceRegistry.getRestartedServices().removeObserver(mRestartedServicesObserver);

        Set<ComponentName> restartedServices = mRestartedServiceRegistry.getRestartedServices().getValue();
        Set<ComponentName> connectedServices = mConnectionOwner.getConnectedBindings().getValue();
        if (restartedServices == null || connectedServices == null) {
            return;
        }

        // Keeps only restarted services that have no connection. For example, restarted {A, B} and
        // connected {B} leaves {A}, so only A is unbound.
        restartedServices.removeAll(connectedServices);
        LOG.debug("Unbinding services that are not connected after restart: " + ComponentNameUtil.getSimpleNameList(restartedServices));

        for (final ComponentName cn : restartedServices) {
            // Each unbind is caught separately so that one failure does not stop the remaining
            // ones.
            try {
                mConnectionOwner.unbind(cn);
            } catch (Throwable t) {
                LOG.error("Failed to unbind service %s: %s", ComponentNameUtil.getSimpleName(cn), t);
            }
        }

        // now we can forget about it
        mRestartedServiceRegistry.clearRestartedServices();
        LOG.info("Process settled after restart");
    }

    public Disposable registerOnBackingServiceStartedAfterRestart(@NonNull Runnable onBackingServiceStartedAfterRestart) {
        if (mProcessSettledAfterRestart) {
            // process already settled and all services are well managed
            return Disposable.disposed();
        }
        Set<ComponentName> restartedServices = mRestartedServiceRegistry.getRestartedServices().getValue();
        // The callback is posted rather than run inline, so it executes on the main thread after
        // this method returns. It is still added to the list below, so a later notification runs
        // it as well.
        if (restartedServices != null && !restartedServices.isEmpty()) {
            // if some services are already restarted, we can immediately run the callback
            mHandler.post(onBackingServiceStartedAfterRestart);
        }
        mBackingServiceStartedAfterRestartListeners.add(onBackingServiceStartedAfterRestart);
        return Disposable.fromRunnable(() -> {
            mBackingServiceStartedAfterRestartListeners.remove(onBackingServiceStartedAfterRestart);
            mHandler.removeCallbacks(onBackingServiceStartedAfterRestart);
        });
    }
}
