/*
 * Attaches the quick-reply settings fragment to Hilt's fragment component. On attach it wraps the
 * host context and injects the fragment exactly once, drawing the component from a manager created
 * on first use under double-checked locking. getContext and the cloned layout inflater expose that
 * wrapper, and the default ViewModel factory is passed through Hilt's fragment factory.
 */
package com.solmero.settings.fragments;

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

public abstract class Hilt_SettingsQuickReplyFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Volatile because it is read outside the lock; the inner null check under the lock stops
   * concurrent callers from each creating a manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private boolean contextFixDisabled;

  private final Object lock = new Object();

  /**
   * Flipped before injection so that whichever onAttach overload runs second does not inject the
   * fields again.
   */
  private boolean injected = false;

  Hilt_SettingsQuickReplyFragment() {
    contextFixDisabled = false;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is made once per instance, and the fix flag is read from the same host context
      // in that step.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (lock) {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must trace back to this very activity; attaching the fragment to a
    // different activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment has no host context and gets null here, unless the fix flag is disabled,
    // in which case the wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SettingsQuickReplyFragment_GeneratedInjector injector = ((SettingsQuickReplyFragment_GeneratedInjector) generatedComponent());
      SettingsQuickReplyFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectSettingsQuickReplyFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper lets views inflated from this fragment's layouts reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
