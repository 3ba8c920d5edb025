/*
 * Attaches Hilt dependency injection to a bottom-sheet dialog fragment. Both onAttach overloads
 * wrap the host context and then inject. Injection runs once, through the component held by a
 * lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, so inflated views and context lookups reach its component. The
 * default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.solmero.roles.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RolesOptedBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder 
{
  /**
   * Built once by ensureContextWrapper and then reused by getContext and by the activity check in
   * onAttach(Activity).
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper. While false, getContext returns null whenever the base
   * context is null, for example before attach.
   */
  public boolean disableGetContextFix = false;

  /**
   * volatile so the unlocked null check in componentManager sees a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this guard keeps member injection to one run per
   * instance.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: only the first caller takes the lock and builds the manager, and
    // later calls return without locking.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached, and the fragment then reports no
    // context unless the flag disables this.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first created, so the flag reflects the context present at
      // that first attach.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!this.injected) {
      // Set before injecting, so a nested call to inject cannot inject a second time.
      this.injected = true;
      ((RolesOptedBottomSheetFragment_GeneratedInjector)generatedComponent()).injectRolesOptedBottomSheetFragment(UnsafeCasts.<RolesOptedBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean bool;
    ContextWrapper contextWrapper = this.contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the new activity must be the one
    // the wrapper was built from, so reattaching to a different activity fails the check instead
    // of keeping the old component.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) 
    {
      bool = true;
    } 
    else 
    {
      bool = false;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated from it get a
    // context that can reach the fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
