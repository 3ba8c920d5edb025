/*
 * Attaches a RolesCalendarFragment to a Hilt fragment component and passes its layout id through
 * to Fragment. On attach it wraps the host context in a Hilt-aware ContextWrapper and then injects
 * members once. A lazily built, lock-guarded component manager serves generatedComponent(),
 * inject() and the view-model factory. getContext() and the layout inflater both hand out wrapped
 * contexts tied to this fragment.
 */
package com.solmero.roles.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RolesCalendarFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and kept; a later attach compares its activity against this wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper; decides whether getContext() returns null once the fragment is
   * detached.
   */
  private boolean contextFixDisabled = false;

  /**
   * Volatile so that the unlocked read in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager manager;

  private final Object lock = new Object();

  private boolean injected = false;

  Hilt_RolesCalendarFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Wrapper first, then injection, which reaches the component through componentManager().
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
        // Re-checked under the lock, so racing threads create only one manager.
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
    // The first attach has no wrapper and passes; a later attach passes only if it targets the
    // same activity the wrapper was built from.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless contextFixDisabled is true; otherwise the kept
    // wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt builds this fragment's view-model factory on top of the superclass one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflaterCached = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a new wrapper around it on every call, so inflated views see a
    // context tied to this fragment.
    return layoutInflaterCached.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterCached, /*fragment=*/ this));
  }

  protected void inject() {
    // Guards against a second injection, since both onAttach overloads call inject().
    if (!injected) {
      injected = true;
      ((RolesCalendarFragment_GeneratedInjector) generatedComponent()).injectRolesCalendarFragment(
          UnsafeCasts.<RolesCalendarFragment>unsafeCast(this));
    }
  }
}
