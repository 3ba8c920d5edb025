/*
 * Lets a fragment subclass receive field injection. The first attach builds a context wrapper
 * around the host context and calls inject(), which casts the fragment component to
 * OrganizationPendingFragment_GeneratedInjector and injects into this object as an
 * OrganizationPendingFragment. The stored wrapper and the injected flag make later attaches cheap
 * no-ops. The component manager is created lazily on first use. Contexts handed out by getContext
 * and the layout inflater are wrapped, and ViewModels default to Hilt's fragment factory.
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

public abstract class Hilt_OrganizationPendingFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean injected;

  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  Hilt_OrganizationPendingFragment() {
    super();
  }

  private void ensureContextWrapper() {
    // Built once and kept afterwards. It uses super.getContext() because calling the overridden
    // getContext here would loop back into this method.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes only on the first attach or on a reattach to the activity the existing wrapper
    // already wraps. Any other activity throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
    	"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // With an activity host, this super call already dispatches to onAttach(Activity), so the
    // calls below see their guards set and return at once.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null while not attached. Once attached, the stored wrapper is returned.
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
        // Second null check inside the lock keeps concurrent first callers from building two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Flag flips before the injector call, so injection runs at most once per instance.
      injected = true;
      ((OrganizationPendingFragment_GeneratedInjector) generatedComponent()).injectOrganizationPendingFragment(UnsafeCasts.<OrganizationPendingFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Makes a new wrapper around the inflater on every call, separate from contextWrapper, so
    // inflated views get a context carrying this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  // Ensure that the get default ViewModel is provided with a delegate to this.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
