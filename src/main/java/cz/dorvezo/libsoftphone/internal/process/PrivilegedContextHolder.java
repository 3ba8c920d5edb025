/*
 * Tracks the running privileged contexts and the privileges each one needs, and keeps the set of
 * bound services equal to the union of those privileges. start registers a context and then binds
 * any missing service; stop and stopAll remove contexts and unbind services that no remaining
 * context needs. Each context's lifecycle follows the connected bindings: an observer on the
 * binding set moves a context to STARTED once all of its services are bound, and back to CREATED
 * otherwise. A failed bind drops every context that needed that service and tells each one why.
 * The context map is shared by the binding observer, the bind listener and the public methods.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.util.StandbyBucketUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

final class PrivilegedContextHolder {

    private static final Log LOG = PrivilegedLogProvider.createLog(PrivilegedContextHolder.class);

    private final Context mContext;
    private final ServiceConnectionOwner mServiceConnectionOwner;
    /**
     * Maps each context to the privileges it reported when it was started. The union of all values
     * is the target privilege set, so a service stays bound while any context still needs it.
     */
    private final Map<PrivilegedContext, EnumSet<Privilege>> mContexts =
            new HashMap<>();

    public PrivilegedContextHolder(
            @NonNull Context context,
            ServiceConnectionOwner serviceConnectionOwner) {
        mContext = context;
        mServiceConnectionOwner = serviceConnectionOwner;

        // Registered with observeForever and never removed here, so every change to the connected
        // bindings re-evaluates the lifecycle states of all held contexts.
        mServiceConnectionOwner
                .getConnectedBindings()
                .observeForever(this::updateContextStates);

        mServiceConnectionOwner.registerListener(new ServiceListener() {
            @Override
            public void onFailedBind(@NonNull ComponentName name, @NonNull Throwable e) {
                // Contexts to drop are gathered first and removed after the loop, because removing
                // from mContexts while iterating its entry set would throw
                // ConcurrentModificationException.
                final Set<PrivilegedContext> contextsToRemove = new HashSet<>();
                for (var entry : mContexts.entrySet()) {
                    // A privilege matches the failed component only by its service's fully
                    // qualified class name, so one failed service can affect several contexts at
                    // once.
                    final var clazz = name.getClassName();
                    final var matchingPrivilege = new HashSet<Privilege>();
                    for (Privilege privilege : entry.getValue()) {
                        if (clazz.equals(privilege.getService().getName())) {
                            matchingPrivilege.add(privilege);
                        }
                    }

                    if (!matchingPrivilege.isEmpty()) {
                        final var context = entry.getKey();
                        contextsToRemove.add(context);
                        final var registry = context.getLifecycleRegistry();
                        LOG.warning("Failed to bind to " + ComponentNameUtil.getSimpleName(name) +
                                " for " + context.getClass().getSimpleName() + " for privileges " +
                                matchingPrivilege.stream()
                                        .map(Privilege::name)
                                        .collect(Collectors.joining(", ")) +
                                ". Current state: " + registry.getCurrentState());

                        // Only a context that has reached at least CREATED is moved back to
                        // CREATED, so a context that was never started or is already destroyed
                        // keeps its state.
                        if (registry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            LOG.info("Resetting state to CREATED");
                            //noinspection RestrictedApi
                            registry.setCurrentState(Lifecycle.State.CREATED);
                        }

                        // EnumSet.copyOf throws on an empty non-EnumSet collection, but the
                        // isEmpty check above guarantees at least one matching privilege here.
                        context.onStartFailed(EnumSet.copyOf(matchingPrivilege), e);
                    }

                }

                for (PrivilegedContext context : contextsToRemove) {
                    mContexts.remove(context);
                }

                // With the failed contexts gone, this unbinds services that were held only for
                // them. Services still needed by other contexts stay bound.
                downgradeContext();
            }
        });
    }

    /**
     * Unbinds every connected component that is not in the current target set. When no contexts
     * remain, the target is empty and every bound service is released.
     */
    private void downgradeContext() {
        Set<ComponentName> currentBindings =
                mServiceConnectionOwner.getConnectedBindings().getValue();
        Set<ComponentName> targetBindings = getTargetComponentNames();
        // A copy is used to prevent ConcurrentModificationException
        for (ComponentName component : new HashSet<>(currentBindings)) {
            if (!targetBindings.contains(component)) {
                mServiceConnectionOwner.unbind(component);
            }
        }

        LOG.debug("Context downgrade finished");
    }

    /**
     * Turns each privilege into a component name built from the application context and the
     * privilege's service class. Privileges that share a service collapse into one entry because
     * the result is a set.
     */
    private static Set<ComponentName> getComponentNames(
            Context context,
            EnumSet<Privilege> privileges) {
        Set<ComponentName> targetComponents = new HashSet<>();
        for (Privilege privilege : privileges) {
            targetComponents.add(new ComponentName(context, privilege.getService()));
        }
        return targetComponents;
    }

    private Set<ComponentName> getTargetComponentNames() {
        return getComponentNames(mContext, getTargetPrivileges());
    }

    @NonNull
    private EnumSet<Privilege> getTargetPrivileges() {
        // Starts from an empty set, so with no held contexts the result is empty rather than null.
        EnumSet<Privilege> targetPrivileges = EnumSet.noneOf(Privilege.class);
        for (EnumSet<Privilege> privileges : mContexts.values()) {
            targetPrivileges.addAll(privileges);
        }
        return targetPrivileges;
    }

    private void logTargetPrivileges() {
        Set<String> names = getTargetComponentNames()
                .stream()
                .map(ComponentNameUtil::getSimpleName)
                .collect(Collectors.toSet());
        if (names.isEmpty()) {
            LOG.info("Target privileges: <none>");
        } else {
            LOG.info("Target privileges: " + TextUtils.join(", ", names));
        }
    }

    /**
     * Called by the binding observer and by upgradeContext. For example, a context needing
     * services A and B, while only A is connected, is set to CREATED; once B connects too, the
     * next call sets it to STARTED.
     */
    private void updateContextStates(@NonNull Set<ComponentName> currentBindings) {
        for (Map.Entry<PrivilegedContext, EnumSet<Privilege>> entry : mContexts.entrySet()) {
            Set<ComponentName> requiredBindings = getComponentNames(mContext, entry.getValue());
            //noinspection RestrictedApi
            LifecycleRegistry registry = entry.getKey().getLifecycleRegistry();
            if (currentBindings.containsAll(requiredBindings)) {
                registry.setCurrentState(Lifecycle.State.STARTED);
            } else {
                registry.setCurrentState(Lifecycle.State.CREATED);
            }
        }
    }

    /**
     * Binds every target service that is not connected yet, passing each privilege's restart
     * policy. A bind that returns false or throws marks the upgrade as failed, but the loop still
     * tries the remaining services. Returns true only when every attempted bind succeeded.
     */
    private boolean upgradeContext() {
        Set<ComponentName> currentBindings =
                mServiceConnectionOwner.getConnectedBindings().getValue();

        Map<String, Throwable> failedComponentLogs = new HashMap<>();

        boolean startedService = false;
        boolean success = true;
        for (Privilege privilege : getTargetPrivileges()) {
            Class<? extends ServiceBundle.ServiceBase> service = privilege.getService();
            ComponentName component = new ComponentName(mContext, service);
            if (!currentBindings.contains(component)) {
                LOG.debug("Upgrading context to include " +
                        ComponentNameUtil.getSimpleName(component));
                boolean started;
                try {
                    started = mServiceConnectionOwner.bind(
                            component,
                            privilege.getRestartPolicy());
                } catch (Throwable t) {
                    started = false;
                    failedComponentLogs.put(ComponentNameUtil.getSimpleName(component), t);
                }

                // Set for any bind attempt, even a failed one. It only decides whether the states
                // must be refreshed directly below.
                startedService = true;
                if (!started) {
                    success = false;
                }
            }
        }

        if (success) {
            LOG.debug("Context upgrade passed");

            // Nothing new was bound, so no binding change will reach the observer. The context
            // states are therefore refreshed here, so a newly added context whose services are
            // already connected can still reach STARTED.
            if (!startedService) {
                LOG.debug("No services needed, updating context states");
                updateContextStates(mServiceConnectionOwner.getConnectedBindings().getValue());
            }
        } else {
            LOG.debug("Context upgrade failed");
        }

        // Bind exceptions are logged only after the pass or fail summary. They are keyed by simple
        // component name, so a repeated name keeps only the last exception.
        for (Map.Entry<String, Throwable> e : failedComponentLogs.entrySet()) {
            LOG.warning("Component " + e.getKey() + " failed with exceptions " +
                    e.getValue().toString());
        }

        return success;
    }

    /**
     * The context is put into the map before upgrading, so its privileges count toward the target
     * set. If the upgrade fails, it is removed again and services bound only for it are unbound,
     * and the method returns null instead of the context.
     */
    @Nullable
    public <T extends PrivilegedContext> T start(@NonNull Supplier<T> createContext) {
        T context = createContext.get();
        EnumSet<Privilege> privileges = context.getPrivileges();
        mContexts.put(context, privileges);
        context.attachContext(mContext);
        logTargetPrivileges();
        StandbyBucketUtil.logCurrentStandbyBucket(mContext, true);
        if (!upgradeContext()) {
            mContexts.remove(context);
            downgradeContext();
            context = null;
        }

        return context;
    }

    /**
     * Throws when the context is not held, for example when it was already stopped or its start
     * failed. Otherwise it marks the context DESTROYED and unbinds services that no remaining
     * context needs.
     */
    public void stop(@NonNull PrivilegedContext context) throws RuntimeException {
        if (!mContexts.containsKey(context)) {
            throw new RuntimeException("Context not found");
        }

        mContexts.remove(context);
        markDestroyed(context.getLifecycleRegistry());
        logTargetPrivileges();
        StandbyBucketUtil.logCurrentStandbyBucket(mContext, true);
        downgradeContext();
    }

    private static void markDestroyed(@NonNull LifecycleRegistry registry) {
        // A lifecycle cannot move from INITIALIZED straight to DESTROYED, so it passes CREATED.
        if (registry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            registry.setCurrentState(Lifecycle.State.CREATED);
        }
        registry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void stopAll() {
        LOG.info("Stopping all contexts");
        // Every held context is marked DESTROYED before the map is cleared, so the following
        // downgrade sees an empty target set and unbinds everything.
        for (PrivilegedContext context : mContexts.keySet()) {
            markDestroyed(context.getLifecycleRegistry());
        }
        mContexts.clear();
        logTargetPrivileges();
        StandbyBucketUtil.logCurrentStandbyBucket(mContext, true);
        downgradeContext();
    }
}
