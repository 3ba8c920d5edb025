/*
 * Bottom-sheet base for EmojiPickerBottomSheetFragment that runs dependency injection when the
 * sheet attaches. Each onAttach overload wraps the host context and then calls inject. inject
 * casts the lazily created fragment component to EmojiPickerBottomSheetFragment_GeneratedInjector
 * and injects the subclass. Wrapped contexts come from getContext and from the cloned layout
 * inflater, and view models are built through DefaultViewModelFactories.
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

public abstract class Hilt_EmojiPickerBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and never replaced, so later attaches must be to the same
   * activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext returns the cached wrapper even after the host context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked null test in componentManager never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to once per instance, although both onAttach paths call inject.
   */
  private boolean injected;

  Hilt_EmojiPickerBottomSheetFragment() {}

  @CallSuper
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: after the first creation no lock is taken, and two racing threads
    // cannot both call createComponentManager.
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
    // The first attach passes because no wrapper exists yet; re-attaching to activity B after a
    // wrapper was built for activity A makes the check fail.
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
    // With the fix enabled, a detached sheet reports null rather than the old wrapper.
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
    // The cloned inflater gives views in the sheet a context that wraps this fragment.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so re-entry returns at once and a failed injection is not
      // repeated.
      injected = true;
      ((EmojiPickerBottomSheetFragment_GeneratedInjector) generatedComponent()).injectEmojiPickerBottomSheetFragment(UnsafeCasts.<EmojiPickerBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
