/*
 * Injects ScheduleMessageFragment on attach and gives it contexts that lead back to its fragment
 * component. Each onAttach overload builds the context wrapper a single time and then calls
 * inject(), which acts only on the first call and gets the component from componentManager(), a
 * FragmentComponentManager created lazily once. getContext() and onGetLayoutInflater() return
 * wrapped contexts, and the default view model factory is Hilt's fragment factory.
 */
package com.solmero.schedule.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScheduleMessageFragment extends Fragment implements
        GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and kept afterwards, so the onAttach(Activity) check compares
     * against it.
     */
    private ContextWrapper contextWrapper;
    private boolean disableContextFix;

    /**
     * Volatile plus a second check under the lock, so concurrent callers get one fully built
     * manager.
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
        // Throws when an earlier attach built the wrapper from another activity, which the kept
        // wrapper would still reference.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    Hilt_ScheduleMessageFragment() {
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
        // Gives null whenever the base context is null, before attach or after detach, unless an
        // earlier attach set disableContextFix, in which case that attach's wrapper comes back.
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
            // Set before the injector call so repeated onAttach calls from either overload inject
            // this instance only once.
            injected = true;
            ((ScheduleMessageFragment_GeneratedInjector) generatedComponent()).injectScheduleMessageFragment(UnsafeCasts.<ScheduleMessageFragment>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so inflated views can reach this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
