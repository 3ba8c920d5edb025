/*
 * Base class that gives PreviousLineUnavailableDialogFragment its Hilt wiring. On attach it wraps
 * the host context, builds the fragment component on first use, and field-injects the subclass
 * once through its injector interface. getContext and the layout inflater both hand out wrappers,
 * so lookups through them resolve via the fragment's component, and the default ViewModel factory
 * is replaced by Hilt's.
 */
package com.solmero.counterpath.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PreviousLineUnavailableDialogFragment extends DialogFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * volatile so the unlocked first read in componentManager sees a fully built manager without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean contextFixDisabled = false;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second onAttach call in one attach, from either overload, does not
   * inject the fields twice.
   */
  private boolean injected = false;

  Hilt_PreviousLineUnavailableDialogFragment() {
  }

  /**
   * Lazily wraps the fragment's context and reads the get-context fix flag.
   */
  private void initContext() {
    if (contextWrapper == null) {
          contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
          contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
          synchronized (componentManagerLock) {
            if (componentManager == null) {
              componentManager = createComponentManager();
            }
          }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // When the fragment has no host, super.getContext() is null and null is returned; only when
    // the fix flag was read as disabled does it fall through and return the wrapper kept from the
    // last attach.
    if (super.getContext() == null && !contextFixDisabled) {
          return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // The wrapper and component are never reset, so reattaching to a different activity is
    // rejected: an existing wrapper must resolve to the same activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreviousLineUnavailableDialogFragment_GeneratedInjector) generatedComponent()).injectPreviousLineUnavailableDialogFragment(UnsafeCasts.<PreviousLineUnavailableDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
