/*
 * Connects ConversationFragment to Hilt dependency injection. When attached, it wraps the host
 * context once and builds a FragmentComponentManager lazily under a lock. It then uses that
 * manager's component to inject the ConversationFragment subclass, at most once per instance.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups and inflated views
 * resolve against this fragment's component, and the default ViewModel factory is routed through
 * Hilt's fragment factory. Injected fields are only filled once an onAttach override has run.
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

public abstract class Hilt_ConversationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The ContextWrapper (stored as a field to prevent garbage collection).
   */
  private ContextWrapper contextWrapper;

  /**
   * Creates a {@code ContextWrapper} if necessary.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is made on first need from the attached context and then kept, so later calls
      // return the same instance.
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
    // Goes through the cached manager, so the component is built on first access; on the attach
    // path that first access is inside inject.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so ViewModels requested without an explicit factory can
    // be created by Hilt, with the default passed along as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily initialized only if we need the ContextWrapper or onAttach is called.
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
    // manager, and the second check inside the lock stops two threads from each creating one.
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
   * Lazily injects the {@link Hilt_ConversationFragment Hilt_ConversationFragment}.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second onAttach in the same attach does not
      // inject again.
      injected = true;
      ((ConversationFragment_GeneratedInjector) generatedComponent()).injectConversationFragment((ConversationFragment) UnsafeCasts.<ConversationFragment>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
    // overloads can run for one attach; the wrapper check and the injected flag make the second
    // pass a no-op.
    inject();
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ConversationFragment() {}

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity than the one the kept wrapper was built from fails here.
    // Example: a first attach to activity A creates the wrapper; a later attach to activity B
    // throws IllegalStateException instead of reusing A's wrapper and injected objects.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context afresh, so layouts inflated for this fragment resolve
    // through its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
