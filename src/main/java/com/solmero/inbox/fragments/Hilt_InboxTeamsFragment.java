/*
 * Base class that connects InboxTeamsFragment to Hilt injection. Attaching wraps the host context
 * in a component-aware wrapper and injects the fragment once through its entry point. A lock
 * guards the lazy creation of the component manager, which generatedComponent uses. Both
 * getContext and the layout inflater expose wrapped contexts, so lookups and inflated views
 * resolve through this fragment's component. The wrapper and the injected flag persist, so
 * onAttach(Activity) rejects a move to a different activity.
 */
package com.solmero.inbox.fragments;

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

public abstract class Hilt_InboxTeamsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept afterwards, tying it to the first host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Declared volatile so the unlocked check in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject from running its body more than once per fragment.
   */
  private boolean injected = false;

  /**
   * Package-private, which limits subclasses to this package.
   */
  Hilt_InboxTeamsFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Invoked once, from componentManager; subclasses may replace it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, including after detach.
    if (super.getContext() == null) {
      // When detached, the stored wrapper remains but is not returned.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply ViewModels for this fragment, falling back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Because the flag is set first, a reentrant inject returns at once.
      injected = true;
      ((InboxTeamsFragment_GeneratedInjector) generatedComponent()).injectInboxTeamsFragment(UnsafeCasts.<InboxTeamsFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Mirrors the Activity overload; the injected flag keeps a paired call from injecting twice.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a wrapped context and so resolve through this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Once the manager is set, the lock is skipped; inside the lock the second check prevents a
    // duplicate.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Accepts a repeat attach only to the activity the existing wrapper was made from.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
