/*
 * Base fragment that connects AttachmentsProfileFragment to Hilt. On attach it wraps the host
 * context and then injects the fragment's members once from the fragment component, so those
 * members stay unset until onAttach has run. The component manager is created lazily and shared.
 * The wrapped context is returned from getContext and is also used to inflate layouts. View models
 * come from a Hilt-aware default factory.
 */
package com.solmero.profile.fragments;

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

public abstract class Hilt_AttachmentsProfileFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object lock = new Object();

  /**
   * Guards inject so members are filled only once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  Hilt_AttachmentsProfileFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field allows a fast read without the lock, and the second check inside the lock
    // stops two threads from each building a manager.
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

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach because contextWrapper is still null. Later, it fails fast when
    // the stored wrapper belongs to a different activity, since the old wrapper would otherwise be
    // kept.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // The wrapper and the flag are set together only once, and later calls keep both.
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
    // While detached, this returns null unless the fix is disabled. In that case it returns the
    // wrapper kept from the earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private boolean contextFixDisabled;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapping context, so views inflated by this fragment get a
    // context tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Expose the fragment to {@link HiltViewModel} creation in {@link
   * androidx.lifecycle.ViewModelProvider}.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so an exception thrown during injection is not
      // retried on a later attach.
      injected = true;
      ((AttachmentsProfileFragment_GeneratedInjector) generatedComponent()).injectAttachmentsProfileFragment(UnsafeCasts.<AttachmentsProfileFragment>unsafeCast(this));

    }
  }
}
