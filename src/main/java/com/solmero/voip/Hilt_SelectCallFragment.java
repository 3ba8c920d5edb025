/*
 * Base bottom-sheet fragment that connects SelectCallFragment to Hilt's fragment component. On
 * attach it wraps the host context in a Hilt context wrapper and injects members once.
 * getContext() and the layout inflater then hand out that wrapper instead of the raw context, so
 * lookups and inflated views reach the fragment's component. The component manager is built lazily
 * at most once, and the first wrapper is kept for the fragment's lifetime.
 */
package com.solmero.voip;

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

public abstract class Hilt_SelectCallFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContextWrapper() and never cleared, so a later attach reuses the first
   * wrapper.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read when the wrapper is created. When true, getContext() keeps returning the wrapper even
   * after the fragment's own context has become null.
   */
  private boolean contextFixDisabled;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SelectCallFragment() {
    contextFixDisabled = false;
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
    // A fragment re-attached to a different activity would still hold a wrapper around the old
    // one. The check throws in that case instead of carrying on with the stale wrapper.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper. Both onAttach overloads can run for one attach, and
    // this keeps the second from replacing the wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the generated {@link FragmentComponentManager}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field avoids locking after creation, and the inner
    // check prevents two managers from being created.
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
   * Creates the generated {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Retrieves the component instance via the {@link FragmentComponentManager}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null. With the fix enabled this returns null;
    // with it disabled, the previously created wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models resolve through the fragment's component; all others go to the superclass
    // factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment's members once, when it is first attached.
   */
  protected void inject() {
    // Both onAttach overloads call inject(); the flag lets only the first one reach the injector.
    if (!injected) {
      injected = true;
      ((SelectCallFragment_GeneratedInjector) generatedComponent()).injectSelectCallFragment(UnsafeCasts.<SelectCallFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater around a wrapper gives views inflated by this fragment a context tied
    // to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
