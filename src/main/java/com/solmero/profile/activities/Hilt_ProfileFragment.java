/*
 * Hilt-generated base fragment that ProfileFragment extends to receive dependency injection. Both
 * onAttach overloads build a wrapper around the host context and then inject, with the injected
 * flag making injection happen once. getContext returns that wrapper rather than the raw context,
 * and layout inflaters are also built from a Hilt wrapper, so code reached through them works with
 * the fragment's component. The component manager is created lazily with double-checked locking on
 * a volatile field.
 */
package com.solmero.profile.activities;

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

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Created at most once, from the base context at first attach, and never cleared, so it
      // stays tied to that first host.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment*/ this);
    }
  }

  /**
   * @return The component managing the {@link dagger.hilt.android.components.FragmentComponent} in
   * this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/*fragment*/ this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models created by this fragment get their dependencies, and all other view models
    // fall back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach path does not inject again.
      injected = true;
      ((ProfileFragment_GeneratedInjector) generatedComponent())
          .injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, because the base context that the wrapper needs exists only once
    // the fragment is attached.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context from the superclass in a new wrapper instead of
    // reusing contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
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

  /**
   * Called when the Fragment is attached to an Activity.
   *
   * @param activity The activity that is attaching the Fragment.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Ensure the fragment is not re-attached to a different activity
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    // If both onAttach overloads run for one attach, the injected flag makes this later inject a
    // no-op.
    inject();
  }
}
