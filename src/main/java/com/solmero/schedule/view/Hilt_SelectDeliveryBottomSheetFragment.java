/*
 * Injects SelectDeliveryBottomSheetFragment, a BottomSheetDialogFragment, when it attaches and
 * gives it contexts tied to its fragment component. Both onAttach overloads build the context
 * wrapper once and then call inject(), which runs only the first time and obtains the component
 * through componentManager(), a FragmentComponentManager created lazily and only once.
 * getContext() and onGetLayoutInflater() return wrapped contexts, and view models are built
 * through Hilt's fragment factory.
 */
package com.solmero.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectDeliveryBottomSheetFragment extends BottomSheetDialogFragment implements
        GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and never reset, so the onAttach(Activity) check has something to
     * compare against.
     */
    private ContextWrapper contextWrapper;
    private boolean disableContextFix;

    /**
     * Volatile and rechecked under the lock, so two racing threads never build two managers or
     * read a half-built one.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws if an earlier attach built the wrapper from a different activity, which the kept
        // wrapper would still reference.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    Hilt_SelectDeliveryBottomSheetFragment() {
        this.disableContextFix = false;
        this.injected = false;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while the base context is null, before attach or after detach, unless
        // disableContextFix was set by an earlier attach; then that attach's wrapper is returned.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Flag set before injecting so a later onAttach from either overload does not inject
            // the same instance twice.
            injected = true;
            ((SelectDeliveryBottomSheetFragment_GeneratedInjector) generatedComponent()).injectSelectDeliveryBottomSheetFragment(UnsafeCasts.<SelectDeliveryBottomSheetFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated from it can find this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
