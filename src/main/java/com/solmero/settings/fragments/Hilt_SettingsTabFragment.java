/*
 * Provides field injection for a fragment subclass. On attach the host context is wrapped once and
 * inject() runs. It casts the lazily created component to SettingsTabFragment_GeneratedInjector
 * and injects into this instance as a SettingsTabFragment. Per-instance state (wrapper, injected
 * flag, component manager) stops repeated attaches from reinjecting. Hilt wrappers cover the
 * inflater's context and the default ViewModel factory as well.
 */
package com.solmero.settings.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsTabFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean injected;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  Hilt_SettingsTabFragment() {
    super();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Calling getContext() here instead of super.getContext() would recurse, since that override
      // calls this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from a previous attach must point at this same activity. Moving the fragment to
    // another activity instance throws here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    	"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // For an activity host, the super call already reaches onAttach(Activity), so
    // ensureContextWrapper and inject below return without work.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Null while not attached. The wrapper is kept across detach but only returned while attached.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Null is tested again inside the lock, so only one manager is ever assigned even when
          // several threads race on first use.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Raised before the injector runs. Every later call sees it and skips.
      injected = true;
      ((SettingsTabFragment_GeneratedInjector) generatedComponent()).injectSettingsTabFragment(UnsafeCasts.<SettingsTabFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper per call, around the inflater rather than the host context, gives inflated
    // views a context that carries this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  // Ensure that the get default ViewModel is provided with a delegate to this.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
