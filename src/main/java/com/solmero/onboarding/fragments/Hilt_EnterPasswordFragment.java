/*
 * Base class for EnterPasswordFragment that supplies its injected fields from Hilt's fragment
 * component and wraps its Context so lookups reach that component. Attaching creates the wrapper
 * on first use and runs inject, which acts only once. The component manager is built lazily under
 * a lock. The constructor is package-private, so only classes in this package can extend it.
 */
package com.solmero.onboarding.fragments;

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

public abstract class Hilt_EnterPasswordFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set alongside the wrapper from the host context; false means getContext follows the framework
   * and returns null while detached.
   */
  private boolean contextFixDisabled = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EnterPasswordFragment() {}

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    return !contextFixDisabled && super.getContext() == null ? null : contextWrapper();
  }

  private ContextWrapper contextWrapper() {
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    // Only the first attach builds the wrapper and reads the flag; later calls, including those
    // from getContext, reuse both.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone get a context that wraps the inflater's own and also carries
    // this fragment, so Hilt views inflated here can reach it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds its own ViewModels and passes other requests to the framework default
    // factory given here.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The unchecked cast of this to EnterPasswordFragment means only that class may extend this
      // base; the flag makes repeat calls no-ops.
      injected = true;
      ((EnterPasswordFragment_GeneratedInjector) this.generatedComponent()).injectEnterPasswordFragment(UnsafeCasts.<EnterPasswordFragment>unsafeCast(this));
    }
  }
}
