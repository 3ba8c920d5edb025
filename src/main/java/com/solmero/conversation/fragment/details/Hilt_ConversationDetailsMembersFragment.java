/*
 * Ties ConversationDetailsMembersFragment into Hilt. A context wrapper bound to this fragment is
 * created on attach, and the FragmentComponentManager is created lazily behind double-checked
 * locking. The component from that manager injects the ConversationDetailsMembersFragment
 * subclass, guarded by a flag so it happens at most once. Overrides of getContext,
 * onGetLayoutInflater and the default ViewModel factory route context lookups, inflation and view
 * model creation through that component, so injected state exists only after onAttach.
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConversationDetailsMembersFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The ContextWrapper (stored as a field to prevent garbage collection).
   */
  private ContextWrapper contextWrapper;

  /**
   * Creates a {@code ContextWrapper} if necessary.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created lazily from the base class context and reused afterwards, so every caller sees one
      // wrapper per fragment instance.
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
    // The manager, and through it the component, is created on first call here.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, including after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    // Before attach and after detach the base context is null and null is returned; otherwise the
    // wrapper is returned.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base default factory as the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily initialized only if we need the ContextWrapper or onAttach is called.
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast unlocked read thanks to volatile; the inner check under the lock keeps concurrent first
    // calls from building two managers.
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
   * Lazily injects the {@link Hilt_ConversationDetailsMembersFragment Hilt_ConversationDetailsMembersFragment}.
   */
  protected void inject() {
    if (!injected) {
      // Marked before injecting, so the paired onAttach calls of one attach inject a single time.
      injected = true;
      ((ConversationDetailsMembersFragment_GeneratedInjector) generatedComponent()).injectConversationDetailsMembersFragment((ConversationDetailsMembersFragment) UnsafeCasts.<ConversationDetailsMembersFragment>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Wrapper before injection, so the wrapper already exists by the time the component is first
    // requested.
    inject();
  }

  /**
   * Restricted to this package, which limits who can extend it.
   */
  Hilt_ConversationDetailsMembersFragment() {}

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Example: an instance kept across an activity change is attached first to A, then to B; the
    // kept wrapper still resolves to A, so this check throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context on every call, so views inflated for this fragment see its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }
}
