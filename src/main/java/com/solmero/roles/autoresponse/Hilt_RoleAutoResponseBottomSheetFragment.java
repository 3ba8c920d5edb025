/*
 * Base for RoleAutoResponseBottomSheetFragment, a bottom-sheet dialog fragment, that injects its
 * members on attach and serves a context aware of its component. The attach path creates a context
 * wrapper once. It then gets the component from the lazily built FragmentComponentManager and
 * casts it to the injector interface. getContext, onGetLayoutInflater and the default view-model
 * factory all use that same manager.
 */
package com.solmero.roles.autoresponse;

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

public abstract class Hilt_RoleAutoResponseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  /**
   * Volatile, so the unlocked read in componentManager sees a fully built manager once any thread
   * has stored it.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents injecting twice when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  Hilt_RoleAutoResponseBottomSheetFragment() {
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // This null test repeats the outer one under the lock, so only the first thread to get in
        // builds the manager.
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

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // No wrapper exists yet on the first attach, so the check passes. On later attaches, the
    // wrapper's activity must be the very same activity object, because it is compared by
    // identity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls, including those from getContext,
      // reuse it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean contextFixDisabled = false;

  @Override
  public Context getContext() {
    // Returns null while detached, unless FragmentGetContextFix is disabled for this context; then
    // it falls through and returns the cached wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory, so view models requested without an explicit factory
    // are resolved through the component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast depends on the component installed in FragmentComponent implementing this
      // injector interface.
      RoleAutoResponseBottomSheetFragment_GeneratedInjector injector = ((RoleAutoResponseBottomSheetFragment_GeneratedInjector) generatedComponent());
      // Unchecked cast of this to the concrete subclass the injector expects.
      RoleAutoResponseBottomSheetFragment roleAutoResponseBottomSheetFragment = UnsafeCasts.unsafeCast(this);
      injector.injectRoleAutoResponseBottomSheetFragment(roleAutoResponseBottomSheetFragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater the dialog fragment would normally use is cloned around a context bound to this
    // fragment. Views it inflates can then look up the fragment's component.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
        superLayoutInflater, this));
  }
}
