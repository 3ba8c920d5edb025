/*
 * Supplies OnboardingAutoLoginFragment with Hilt-injected fields and a Context wrapped to carry
 * the fragment. The wrapper is built once from the host context on the first attach. After that,
 * inject asks the lazily created fragment component to fill the subclass's fields, once per
 * instance. The context, inflater and ViewModel factory overrides pass through the same wrapping.
 */
package com.solmero.onboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingAutoLoginFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled = false;

  private volatile FragmentComponentManager componentManager;

  /**
   * A dedicated lock object, so creating the manager does not contend with other code
   * synchronizing on the fragment itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_OnboardingAutoLoginFragment() {}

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
   * Protected and not final, unlike componentManager, so a subclass can supply its own manager;
   * componentManager calls it at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the fragment was attached before, the old wrapper's activity must be this one; the
    // fragment cannot move between activities.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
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
    return !contextFixDisabled && super.getContext() == null ? null : contextWrapper();
  }

  private ContextWrapper contextWrapper() {
    initContextWrapper();
    return contextWrapper;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Both values come from super.getContext(), so this must run after the framework has set the
      // host. getContext returns null before attach without reaching here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Unchecked cast of this to OnboardingAutoLoginFragment, whose fields are then filled
      // through OnboardingAutoLoginFragment_GeneratedInjector.
      injected = true;
      ((OnboardingAutoLoginFragment_GeneratedInjector) this.generatedComponent()).injectOnboardingAutoLoginFragment(UnsafeCasts.<OnboardingAutoLoginFragment>unsafeCast(this));
    }
  }
}
