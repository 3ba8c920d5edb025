/*
 * Attaches a SendingAsRoleDialogFragment to a Hilt fragment component. On attach it wraps the host
 * context in a Hilt-aware ContextWrapper and then injects the fragment's members once. The
 * component manager is built lazily under a lock and shared by generatedComponent(), inject() and
 * the view-model factory. getContext() and onGetLayoutInflater() hand out wrapped contexts, so
 * lookups made through them reach the same component. The wrapper is built once and kept for the
 * fragment's life.
 */
package com.solmero.roles.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SendingAsRoleDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and then reused; onAttach(Activity) also uses it to detect a re-attach
   * to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, when the wrapper is built; getContext() checks it to decide what a detached
   * fragment returns.
   */
  private boolean contextFixDisabled = false;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager manager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_SendingAsRoleDialogFragment() {
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The wrapper is set up before inject() asks for the component.
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (manager == null) {
      synchronized (lock) {
        // Second check under the lock, so two threads that both passed the first check build only
        // one manager.
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
  }

  /**
   * Creates the component manager. This method can be overridden to provide custom behavior.
   * Override this with caution!
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, when there is no wrapper yet, or on a re-attach to the same
    // activity; a different activity fails the check because the kept wrapper would still point at
    // the old one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, null is returned unless contextFixDisabled is true, in which case the
    // wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt, which returns a factory for this fragment built on
    // top of it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterCached = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new wrapper around it, so views inflated with it get a
    // context tied to this fragment.
    return layoutInflaterCached.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCached, /*fragment=*/ this));
  }

  protected void inject() {
    // Both onAttach overloads call inject() and both can run for one attach; this flag keeps
    // injection to a single pass.
    if (!injected) {
      injected = true;
      ((SendingAsRoleDialogFragment_GeneratedInjector) generatedComponent()).injectSendingAsRoleDialogFragment(
          UnsafeCasts.<SendingAsRoleDialogFragment>unsafeCast(this));
    }
  }
}
