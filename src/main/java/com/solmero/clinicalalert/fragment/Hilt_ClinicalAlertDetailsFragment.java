/*
 * Base bottom-sheet fragment that connects ClinicalAlertDetailsFragment to Hilt. On attach it
 * wraps the host context once, then injects the fragment exactly once. getContext and
 * onGetLayoutInflater expose wrapped contexts tied to the fragment's component. That component
 * comes from a manager built lazily under a lock.
 */
package com.solmero.clinicalalert.fragment;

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

public abstract class Hilt_ClinicalAlertDetailsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper from the host context; when true, getContext keeps returning the
   * wrapper after the base context becomes null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking with a volatile field, so concurrent first calls still produce only
    // one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeContext() {
    // The null check makes the wrapper one-time; a second attach keeps the first wrapper rather
    // than building a new one.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null here unless the fix is disabled, in which case the stored
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on every call, so inflated views resolve through
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check passes on the first attach (no wrapper yet) or on reattach to the same activity,
    // and throws for any other activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  protected void inject() {
    // The flag prevents a second injection when both attach overloads or a subclass call inject.
    if (!injected) {
      injected = true;
      ((ClinicalAlertDetailsFragment_GeneratedInjector) this.generatedComponent()).injectClinicalAlertDetailsFragment(UnsafeCasts.<ClinicalAlertDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
