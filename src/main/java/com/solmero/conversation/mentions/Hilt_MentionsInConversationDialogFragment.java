/*
 * Makes a DialogFragment injectable by Hilt and injects the subclass
 * MentionsInConversationDialogFragment through its injector interface. Both onAttach overloads
 * first make sure a Hilt context wrapper exists, then call inject, which runs at most once per
 * instance. The component manager is created lazily on first use. getContext, the layout inflater
 * and the default ViewModel factory are all routed through Hilt, so views and ViewModels created
 * by the fragment can reach its bindings.
 */
package com.solmero.conversation.mentions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MentionsInConversationDialogFragment extends DialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Set when the wrapper is created; when true, getContext returns the cached wrapper even after
     * the fragment has detached.
     */
    private boolean contextFixDisabled = false;

    private ContextWrapper contextWrapper;

    /**
     * Both onAttach overloads call inject, and this flag makes the injection happen only once.
     */
    private boolean injectionDone = false;

    private final Object componentManagerLock = new Object();

    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set; the second read, inside the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called at most once per instance, from componentManager while it holds the
     * lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_MentionsInConversationDialogFragment() {
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach is allowed only to the same activity; checkState fails with this message
        // if the host activity differs.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than the getContext override, because the override
            // calls back into this method and would recurse while the wrapper is still null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null, as the framework does, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The cast requires the fragment's component to implement the injector interface.
            MentionsInConversationDialogFragment_GeneratedInjector injector = (MentionsInConversationDialogFragment_GeneratedInjector) generatedComponent();
            MentionsInConversationDialogFragment mentionsInConversationDialogFragment = (MentionsInConversationDialogFragment) UnsafeCasts.unsafeCast(this);
            injector.injectMentionsInConversationDialogFragment(mentionsInConversationDialogFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context so that views inflated by this fragment
        // resolve bindings against its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
