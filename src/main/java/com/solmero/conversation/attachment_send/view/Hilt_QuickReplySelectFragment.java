/*
 * Base for QuickReplySelectFragment that ties dependency injection to the attach step of the
 * fragment lifecycle. Either onAttach overload first builds a context wrapper around the host
 * context, then calls inject. inject casts the lazily built fragment component to
 * QuickReplySelectFragment_GeneratedInjector and fills the subclass's fields. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so anything reading the context reaches this
 * fragment's component.
 */
package com.solmero.conversation.attachment_send.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickReplySelectFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach, and kept for the fragment's lifetime, so one instance may
   * attach to only one activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the cached wrapper even after the base context has
   * become null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that a thread seeing a non-null value outside the lock also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets fields be injected at most once per instance, even though both onAttach overloads call
   * inject.
   */
  private boolean injected;

  Hilt_QuickReplySelectFragment() {}

  @CallSuper
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test skips the lock once the manager is set, and the inner
    // test stops two racing threads from each creating one.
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
    // On a first attach the wrapper is null and the check passes; if a wrapper built for activity
    // A is present and the new activity is B, the check fails.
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
    // With the fix enabled, a detached fragment reports null instead of the stale wrapper.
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
    // Views inflated for this fragment get a context that wraps this fragment as well as the host.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested or repeated call returns at once and a failed injection
      // is not retried.
      injected = true;
      ((QuickReplySelectFragment_GeneratedInjector) generatedComponent()).injectQuickReplySelectFragment(UnsafeCasts.<QuickReplySelectFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
