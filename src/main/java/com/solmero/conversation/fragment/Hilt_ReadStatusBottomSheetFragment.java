/*
 * Lets ReadStatusBottomSheetFragment, a BottomSheetDialogFragment, receive injected fields.
 * Attaching builds a ContextWrapper around the host context, and a FragmentComponentManager is
 * created on first demand. Its component, viewed as
 * ReadStatusBottomSheetFragment_GeneratedInjector, injects the concrete subclass once. getContext
 * returns that wrapper, inflated views see it, and the default ViewModel factory is wrapped around
 * the superclass one.
 */
package com.solmero.conversation.fragment;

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

public abstract class Hilt_ReadStatusBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Guarded by componentManagerLock. It is volatile so readers outside the lock see the manager
   * only after it is fully constructed.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is first built. When true, getContext keeps
   * returning the wrapper after detach instead of null.
   */
  private boolean contextFixDisabled;

  Hilt_ReadStatusBottomSheetFragment() {
    contextFixDisabled = false;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a wrapper of this fragment, so views inflated through it resolve
    // dependencies from the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

  /**
   * Called at most once, inside the lock in componentManager. It is protected so a subclass can
   * supply a different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // On a repeat attach, the activity unwrapped from the stored wrapper must equal the new
    // activity; otherwise checkState fails with the message given.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReadStatusBottomSheetFragment_GeneratedInjector) generatedComponent()).injectReadStatusBottomSheetFragment(UnsafeCasts.<ReadStatusBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected;
}
