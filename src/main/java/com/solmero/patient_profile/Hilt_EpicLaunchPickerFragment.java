/*
 * Base class for EpicLaunchPickerFragment that injects the fragment when it attaches. Both
 * onAttach overloads wrap the host context once and then call inject, which injects through the
 * fragment component only once. getContext and onGetLayoutInflater hand out the wrapped context,
 * so lookups from the fragment and its views reach that component.
 */
package com.solmero.patient_profile;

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

public abstract class Hilt_EpicLaunchPickerFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once and never reset, so repeated attaches do not inject again.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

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

  private android.content.ContextWrapper contextWrapper;

  /**
   * Read when the wrapper is first created; when true, getContext keeps returning the wrapper even
   * after the base context becomes null.
   */
  private boolean disableGetContextFix = false;

  // Wraps the fragment's context once so Hilt can resolve the component from it.
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached; unless the fix is disabled, this returns
    // null rather than a stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a reentrant inject during injection does nothing.
      injected = true;
      ((EpicLaunchPickerFragment_GeneratedInjector) generatedComponent()).injectEpicLaunchPickerFragment(UnsafeCasts.<EpicLaunchPickerFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach passes only if it is to the same activity the existing wrapper came from; a
    // fragment retained into a new activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper lets views inflated for this fragment resolve the
    // fragment component from their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
