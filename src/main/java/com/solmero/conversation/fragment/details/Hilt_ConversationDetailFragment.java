/*
 * Supplies dependency injection for ConversationDetailFragment. The first attach builds a
 * ContextWrapper over the host context and then injects the concrete subclass through
 * ConversationDetailFragment_GeneratedInjector. The injector comes from a FragmentComponentManager
 * created lazily under a lock. Context lookups, inflated views and default ViewModel creation all
 * go through that wrapper and component, so they share the fragment's dependency scope.
 */
package com.solmero.conversation.fragment.details;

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

public abstract class Hilt_ConversationDetailFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager first runs. It is then set once inside the synchronized block and
   * never replaced.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Created from super.getContext() on the first initContextWrapper call after attach. It stays
   * set across later attaches, which the check in onAttach(Activity) relies on.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  Hilt_ConversationDetailFragment() {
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

  /**
   * With contextFixDisabled false, a detached fragment (super.getContext() null) gets null here.
   * Otherwise it gets the wrapper, built first if still missing.
   */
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
    // Wraps the superclass inflater's context with this fragment, so inflated views resolve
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A null wrapper means a first attach and passes. Otherwise the wrapped activity must be this
    // same activity, or the state check throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a second onAttach overload in the same attach skips
      // injection.
      injected = true;
      ((ConversationDetailFragment_GeneratedInjector) generatedComponent()).injectConversationDetailFragment(UnsafeCasts.<ConversationDetailFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected;
}
