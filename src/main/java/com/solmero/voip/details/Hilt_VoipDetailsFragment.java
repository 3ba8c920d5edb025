/*
 * Gives VoipDetailsFragment a bottom-sheet dialog base that builds its dependency component on
 * first use and injects the fragment once it is attached. Both onAttach overloads first wrap the
 * host context in a component-aware ContextWrapper and then call inject(). inject() casts the
 * fragment component to VoipDetailsFragment_GeneratedInjector to fill the subclass's fields.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through that same
 * component. The injected flag and the null check on contextWrapper keep a repeated attach from
 * rebuilding the wrapper or injecting twice.
 */
package com.solmero.voip.details;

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

public abstract class Hilt_VoipDetailsFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once, from the first attached context, and then reused by getContext and by the
   * activity check in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled = false;

  /**
   * Volatile so that the unlocked read in componentManager() sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The first read skips the lock once the manager exists, and the
    // second check under the lock keeps two threads from each creating a manager.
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if the fragment is attached again to a different activity, because the wrapper and the
    // component built from it stay tied to the first activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  Hilt_VoipDetailsFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, the superclass context is null. Unless the fix flag is
    // disabled, this returns null instead of the old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, together with the first wrapper, so it is fixed for the
      // fragment's lifetime.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // Set before the injector runs, so later onAttach calls never inject a second time.
    if (!injected) {
      injected = true;
      ((VoipDetailsFragment_GeneratedInjector) generatedComponent()).injectVoipDetailsFragment(UnsafeCasts.<VoipDetailsFragment>unsafeCast(this));
    }
  }
}
