/*
 * Hooks ConversationMainFragment into Hilt. onAttach creates a context wrapper tied to this
 * fragment and then injects the ConversationMainFragment subclass through a component taken from a
 * lazily built, lock-guarded FragmentComponentManager. The injected flag limits injection to a
 * single time per instance. getContext, onGetLayoutInflater and the default ViewModel factory all
 * hand out Hilt-aware versions of what the base Fragment provides, so fields and view models are
 * only ready after attach.
 */
package com.solmero.conversation.fragment;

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

abstract class Hilt_ConversationMainFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The ContextWrapper (stored as a field to prevent garbage collection).
   */
  private ContextWrapper contextWrapper;

  /**
   * Creates a {@code ContextWrapper} if necessary.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from the base class context, not this class's override, and kept once made, so the
      // same wrapper is returned until the instance is discarded.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Returns the {@link FragmentComponentManager} associated with this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component goes through componentManager, which creates the manager the first
    // time.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    // Returns the wrapper rather than the raw host context, so lookups made through getContext see
    // this fragment's component.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the base default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily initialized only if we need the ContextWrapper or onAttach is called.
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read skips the lock once the manager exists; the repeated check under the lock
    // keeps a race from producing two managers.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Lazily injects the {@link Hilt_ConversationMainFragment Hilt_ConversationMainFragment}.
   */
  protected void inject() {
    if (!injected) {
      // Setting the flag first means a nested or repeated call skips the injector.
      injected = true;
      ((ConversationMainFragment_GeneratedInjector) generatedComponent()).injectConversationMainFragment((ConversationMainFragment) UnsafeCasts.<ConversationMainFragment>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Runs after super.onAttach so the base context is set when the wrapper is made; the base
    // onAttach(Context) also reaches onAttach(Activity) for activity hosts, and the flag stops
    // double injection.
    inject();
  }

  /**
   * Only same-package classes can subclass this.
   */
  Hilt_ConversationMainFragment() {}

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity; attaching to another
    // activity throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflaters handed to the fragment are built on a fresh wrapper around the base inflater's
    // context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
