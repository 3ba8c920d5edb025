/*
 * Base bottom sheet fragment that wires SelectPbxProfileFragment into Hilt. Both onAttach
 * overloads build a context wrapper around the host context once, then inject once, guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out wrapped contexts, so callers and
 * inflated views see this fragment's wrapper rather than the raw host. The component manager is
 * created lazily under a lock and cached. View models come through Hilt's fragment factory, which
 * wraps the framework default.
 */
package com.solmero.counterpath;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SelectPbxProfileFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never reset, so later getContext calls reuse it.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Read together with the wrapper; when true, getContext still returns the wrapper after the base
   * context is gone.
   */
  private boolean contextFixDisabled = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection follows the wrapper setup, so the component is reached from an attached fragment.
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field keeps the manager to a single instance across
    // threads.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper  @MainThread  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Rejects reattaching to a different activity. A wrapper kept from an earlier attach must
    // resolve to this same activity, or checkState fails with the message below. On a first attach
    // the wrapper is null and the check passes.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  Hilt_SelectPbxProfileFragment() {
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void ensureContextWrapper() {
    // Built only once; later calls keep the first wrapper and the contextFixDisabled value read
    // with it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a base context and with the context fix enabled, report no context.
    if (super.getContext() == null
        && !contextFixDisabled) {
      return null;
    }
    // With contextFixDisabled true, this path also runs after detach, returning the wrapper from
    // the last attach.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // One-time guard; both onAttach overloads call inject, but only the first call reaches the
    // injector.
    if (!injected) {
      injected = true;
      ((SelectPbxProfileFragment_GeneratedInjector) generatedComponent()).injectSelectPbxProfileFragment(UnsafeCasts.<SelectPbxProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper of itself, so views inflated through it get a context
    // wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
