/*
 * Passes lifecycle transitions from native code into Java: each private JNI-annotated method
 * forwards to the matching handleOn* call of a VoiceUnitLifecycleRegistry. The registry is built
 * with this object as its own lifecycle, so subclasses receive the DefaultVoiceUnitLifecycle
 * callbacks for every transition. Subclasses can also attach child lifecycles, which are caught up
 * to the current state.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.DefaultVoiceUnitLifecycle;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLifecycle;

/**
 * VoiceUnitManager receives the lifecycle transition callbacks of a VoiceUnit from JNI native code
 * and forwards them to its lifecycle and the attached child lifecycles.
 */
public abstract class VoiceUnitManager implements LifecycleOwner, DefaultVoiceUnitLifecycle {
    private static final Log LOG = VoiceUnitLog.createLog(VoiceUnitManager.class);
    /**
     * Initialized before the constructor body runs, so the logging observer below can be added to
     * it.
     */
    private final VoiceUnitLifecycleRegistry mLifecycleRegistry = new VoiceUnitLifecycleRegistry(this);

    @JNI
    public VoiceUnitManager(){
        // Logs every event with the runtime subclass's simple name; it is added while the state is
        // INITIALIZED, so no earlier events are replayed to it.
        mLifecycleRegistry.addObserver((LifecycleEventObserver) (source, event) -> logLifecycleEvent(event.name()));
    }

    @JNI
    private void create() {
        mLifecycleRegistry.handleOnCreate();
    }

    @JNI
    private void destroy() {
        mLifecycleRegistry.handleOnDestroy();
    }

    private String getMyClassName() {
        return this.getClass().getSimpleName();
    }

    private void logLifecycleEvent(String event) {
        LOG.debug("%s: %s", getMyClassName(), event);
    }

    @JNI
    private void pause() {
        // Redundant native calls, such as a pause while not resumed, are dropped by the registry's
        // guards.
        mLifecycleRegistry.handleOnPause();
    }

    @JNI
    private void resume() {
        mLifecycleRegistry.handleOnResume();
    }

    @JNI
    private void start() {
        mLifecycleRegistry.handleOnStart();
    }

    @JNI
    private void stop() {
        mLifecycleRegistry.handleOnStop();
    }

    protected final void attachChildLifecycle(VoiceUnitLifecycle lifecycle) {
        mLifecycleRegistry.attachChildLifecycle(lifecycle);
    }

    protected final void detachChildLifecycle(VoiceUnitLifecycle lifecycle) {
        mLifecycleRegistry.detachChildLifecycle(lifecycle);
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return mLifecycleRegistry.getLifecycle();
    }
}
