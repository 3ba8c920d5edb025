/*
 * Dialog base for MessageOptionDialogFragment that performs dependency injection as the dialog
 * attaches. Each onAttach overload creates a context wrapper from the host context before calling
 * inject. inject casts the lazily created component to
 * MessageOptionDialogFragment_GeneratedInjector to fill the subclass. getContext and the cloned
 * layout inflater expose the wrapped context, and the default view-model factory goes through
 * DefaultViewModelFactories.
 */
package com.solmero.conversation.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageOptionDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept afterwards, tying this dialog instance to one activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the cached wrapper once the base context is null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that a reader outside the lock only ever sees a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures a single injection per instance, since both onAttach versions call inject.
   */
  private boolean injected;

  Hilt_MessageOptionDialogFragment() {}

  @CallSuper
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first test avoids locking once the manager is set, and the
    // second prevents duplicate creation under a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // No wrapper exists on the first attach, so the check passes; if a wrapper from activity A
    // exists and the dialog now attaches to activity B, the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // With the fix enabled, a detached dialog returns null instead of the stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone gives inflated views a context that also wraps this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so a repeated or nested call does nothing and a failed injection
      // is not retried.
      injected = true;
      ((MessageOptionDialogFragment_GeneratedInjector) generatedComponent()).injectMessageOptionDialogFragment(UnsafeCasts.<MessageOptionDialogFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
