/*
 * Base class for FilterColorsBottomSheetFragment that connects it to Hilt's fragment component.
 * The component manager is created lazily, once, under a lock; generatedComponent() goes through
 * it, and inject() casts that component to the fragment's entry point interface. Both onAttach
 * overloads build the wrapped context and then inject, and the injected flag keeps injection to
 * one pass. getContext and onGetLayoutInflater hand out wrapped contexts so lookups and inflated
 * views go through the fragment's component, and the default view model factory is routed through
 * Hilt.
 */
package com.solmero.roles.tag;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterColorsBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the host context. It stays set after the first attach, and
   * onAttach(Activity) compares against it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set before the injector runs, so later attach calls skip injection.
   */
  private boolean injected;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context; otherwise it returns the same cached
    // wrapper each time.
    return (super.getContext() == null) ? null : fragmentContextWrapper();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated by this fragment resolve through its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private ContextWrapper fragmentContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A null wrapper means this is the first attach; otherwise the wrapper's activity must be the
    // one now attaching, so attaching to a different activity fails the check below.
    boolean isWrappedContextActivity = wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(isWrappedContextActivity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    // Builds the wrapper before injection, so getContext already returns the wrapped context when
    // fields are filled.
    fragmentContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    fragmentContextWrapper();
    inject();
  }

  protected void inject() {
    // Because the flag is checked and set first, both onAttach overloads can run and the fragment
    // is still injected only once.
    if (!injected) {
      injected = true;
      ((FilterColorsBottomSheetFragment_GeneratedInjector) this.generatedComponent()).injectFilterColorsBottomSheetFragment(UnsafeCasts.<FilterColorsBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
