/*
 * Bottom-sheet base for MessageOptionsBottomSheetFragment that injects dependencies as part of
 * attaching. Both onAttach overloads build a context wrapper around the host context and then call
 * inject. inject casts the lazily created fragment component to
 * MessageOptionsBottomSheetFragment_GeneratedInjector to populate the subclass. getContext and the
 * cloned inflater return wrapped contexts, and view models come through DefaultViewModelFactories.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageOptionsBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and never rebuilt, so the sheet may only re-attach to the same
   * activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext goes on returning the cached wrapper after the base context becomes
   * null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the fast path in componentManager sees either null or a finished manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen once per instance, even though both attach overloads call inject.
   */
  private boolean injected;

  Hilt_MessageOptionsBottomSheetFragment() {}

  @CallSuper
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: no lock once the manager is set, and the inner test stops a second
    // thread from creating another one.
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
    // Passes on the first attach because no wrapper exists yet; if a wrapper was built for
    // activity A and the sheet attaches to activity B, the check fails.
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
    // With the fix enabled, a detached sheet returns null rather than the earlier wrapper.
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
    // Views inflated in the sheet receive a context that wraps this fragment as well as the host.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set first, so a repeated or nested call is a no-op and a failed injection is not attempted
      // again.
      injected = true;
      ((MessageOptionsBottomSheetFragment_GeneratedInjector) generatedComponent()).injectMessageOptionsBottomSheetFragment(UnsafeCasts.<MessageOptionsBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
