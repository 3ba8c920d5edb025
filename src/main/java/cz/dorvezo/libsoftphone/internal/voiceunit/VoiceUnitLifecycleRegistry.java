/*
 * Lets an androidx LifecycleRegistry drive a set of VoiceUnitLifecycle callbacks. The handleOn*
 * methods push events into the registry, and an observer registered in the constructor turns each
 * registry callback into a call on VoiceUnitLifecycleDispatcher. The dispatcher forwards that call
 * to the lifecycle given at construction and to any attached children. A child attached or
 * detached mid-life is stepped directly to or from the current state. The mutating methods are
 * synchronized on this instance, so catch-ups and transitions run one at a time.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLifecycle;

public final class VoiceUnitLifecycleRegistry implements LifecycleOwner {
    /**
     * Fan-out target for every transition; it holds the constructor's lifecycle plus the attached
     * children.
     */
    private final VoiceUnitLifecycleDispatcher mVoiceUnitLifecycleDispatcher = new VoiceUnitLifecycleDispatcher();
    /**
     * Owned by this object and starts in INITIALIZED, so observers added to it receive nothing
     * until handleOnCreate.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Constructs a new registry with its own {@link androidx.lifecycle.Lifecycle} instance. Every state transition
     * of that lifecycle is forwarded to the {@code lifecycle} parameter and to all attached child
     * {@code VoiceUnitLifecycle} instances.
     *
     * @see cz.dorvezo.libsoftphone.internal.voiceunit.api.voiceunit.VoiceUnitLifecycle
     */
    public VoiceUnitLifecycleRegistry(@NonNull VoiceUnitLifecycle lifecycle) {
        // Registered before the observer, so the constructor's lifecycle receives the very first
        // ON_CREATE.
        mVoiceUnitLifecycleDispatcher.addVoiceUnitLifecycle(lifecycle);
        // Each androidx callback maps to one dispatcher call. LifecycleRegistry steps observers
        // through intermediate events, so a jump from CREATED to RESUMED arrives as onStart and
        // then onResume.
        mLifecycleRegistry.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onCreate();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onDestroy();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onPause();
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onResume();
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onStart();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                mVoiceUnitLifecycleDispatcher.onStop();
            }
        });
    }

    /**
     * Adds observer to the owner's {@link androidx.lifecycle.Lifecycle}.
     */
    public synchronized void addObserver(@NonNull LifecycleObserver observer) {
        mLifecycleRegistry.addObserver(observer);
    }

    /**
     * Adds child {@code VoiceUnitLifecycle} instance to the stack. This will represent an attachment of a lifecycle which
     * is created separately in another part of the code and now it has a parent lifecycle.
     * The method will then trigger a catch-up to up-to three states, Created, Start, Resumed, depending on the
     * current state of the registry's owner.
     *
     * @param lifecycle the lifecycle of the child that the owner of this {@code VoiceUnitLifecycleRegistry}
     *                  received.
     */
    public synchronized void attachChildLifecycle(VoiceUnitLifecycle lifecycle) {
        // Added before the replay, so every transition after this synchronized call reaches the
        // child through the dispatcher.
        mVoiceUnitLifecycleDispatcher.addVoiceUnitLifecycle(lifecycle);
        // Replays, in order, the forward events the child missed. Example: with the registry at
        // STARTED the child gets onCreate and onStart but not onResume. In DESTROYED or
        // INITIALIZED nothing is replayed, because both rank below CREATED.
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)){
            lifecycle.onCreate();
        }
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
            lifecycle.onStart();
        }
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
            lifecycle.onResume();
        }
    }

    /**
     * Detaches the child {@code lifecycle} of the owner of {@code this} {@code VoiceUnitLifecycleRegistry}. That means that the
     * implementation of this owner is no longer relying on its services.
     * The method will then trigger a catch-down of the child, to up-to three lifecycle states depending on the
     * current state of the registry's owner.
     *
     * @param lifecycle the lifecycle to detach
     */
    public synchronized void detachChildLifecycle(VoiceUnitLifecycle lifecycle) {
        // Removed first so the dispatcher stops forwarding to the child; the direct calls then
        // unwind in reverse order. Example: from RESUMED the child gets onPause, onStop and
        // onDestroy; from CREATED it gets only onDestroy.
        mVoiceUnitLifecycleDispatcher.removeVoiceUnitLifecycle(lifecycle);
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycle.onPause();
        }
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycle.onStop();
        }
        if(mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.onDestroy();
        }
    }

    /**
     * Returns the current state of the owner's {@link androidx.lifecycle.Lifecycle}.
     *
     * @return the current lifecycle state
     */
    @NonNull
    public synchronized Lifecycle.State getCurrentState() {
        return mLifecycleRegistry.getCurrentState();
    }


    /**
     * {@inheritDoc }
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} to {@link Lifecycle.State#CREATED} state.
     */
    public synchronized void handleOnCreate() {
        // Unlike the other handlers there is no state guard here, so the event is passed to the
        // registry whatever the current state.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} to {@link Lifecycle.State#DESTROYED} state.
     */
    public synchronized void handleOnDestroy() {
        // With no guard, a destroy while RESUMED makes the registry dispatch ON_PAUSE and ON_STOP
        // before ON_DESTROY.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} to {@link Lifecycle.State#STARTED} state from {@link
     * Lifecycle.State#RESUMED} state. The method does not have any effect, if not in the required state.
     */
    public synchronized void handleOnPause() {
        // ON_PAUSE targets STARTED; the guard skips the event in every other state, so a pause
        // outside RESUMED changes nothing.
        if (mLifecycleRegistry.getCurrentState() == Lifecycle.State.RESUMED) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} to {@link Lifecycle.State#RESUMED} state.
     */
    public synchronized void handleOnResume() {
        // From CREATED the registry passes through ON_START before ON_RESUME, so observers still
        // see both steps; when already resumed nothing is sent.
        if (!mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} to {@link Lifecycle.State#STARTED} state.
     */
    public synchronized void handleOnStart() {
        // The guard also matters in RESUMED, where sending ON_START would move the state down to
        // STARTED.
        if (!mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /**
     * Moves the owner's {@link androidx.lifecycle.Lifecycle} from {@link Lifecycle.State#STARTED} state to {@link
     * Lifecycle.State#CREATED} state.
     * The method does not have any effect, if not in the required state.
     */
    public synchronized void handleOnStop() {
        // ON_STOP targets CREATED; from RESUMED the registry dispatches ON_PAUSE first, so a stop
        // while resumed still unwinds both steps.
        if (mLifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Removes observer from the owner's {@link androidx.lifecycle.Lifecycle}.
     */
    public synchronized void removeObserver(@NonNull LifecycleObserver observer) {
        mLifecycleRegistry.removeObserver(observer);
    }
}
