/*
 * Base for InfoProfileFragment that injects its members when the fragment attaches and gives it a
 * context tied to its fragment-level component. Either onAttach overload builds the context
 * wrapper once and then injects. The component comes from a FragmentComponentManager that is
 * created lazily. getContext, the layout inflater and the default view-model factory all go
 * through that one manager, so injected objects and view models share a single component for each
 * fragment instance.
 */
package com.solmero.profile.fragments;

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

public abstract class Hilt_InfoProfileFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Built once by ensureContextWrapper from the host context and never cleared here. getContext
   * returns it, and the Activity overload of onAttach reads it to find the activity it was built
   * on.
   */
  private ContextWrapper componentContext;

  /**
   * The fast path reads this outside the lock, so volatile makes a manager stored by one thread
   * visible to another without locking again.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector is called, so injection runs at most once even when Fragment's
   * onAttach(Context) also calls the Activity overload during the same attach.
   */
  private boolean injected = false;

  Hilt_InfoProfileFragment() {
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the second null test inside the lock stops two threads that both saw
    // null from each building a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on the first attach, when no wrapper exists yet. On a later attach to a different
    // activity the check fails, because the wrapper and the injected objects belong to the first
    // activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper and never read again, so the flag reflects the context
      // seen at the first attach.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean contextFixDisabled = false;

  @Override
  public Context getContext() {
    // While detached this returns null, unless the fix flag is disabled; in that case it returns
    // the wrapper built at attach instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      InfoProfileFragment_GeneratedInjector injector = ((InfoProfileFragment_GeneratedInjector) generatedComponent());
      InfoProfileFragment infoProfileFragment = UnsafeCasts.unsafeCast(this);
      injector.injectInfoProfileFragment(infoProfileFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper bound to this fragment lets views inflated through it
    // reach the fragment's component, not only the activity's.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
        superLayoutInflater, this));
  }
}
