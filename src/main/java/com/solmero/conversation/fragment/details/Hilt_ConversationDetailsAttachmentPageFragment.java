/*
 * Injects ConversationDetailsAttachmentPageFragment. Attaching wraps the host context and runs one
 * injection pass through the component of a lazily built FragmentComponentManager. That component
 * is cast to ConversationDetailsAttachmentPageFragment_GeneratedInjector, and this instance is
 * cast to the concrete subclass. The same wrapper serves getContext and inflated views, and the
 * default ViewModel factory is routed through DefaultViewModelFactories.
 */
package com.solmero.conversation.fragment.details;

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

public abstract class Hilt_ConversationDetailsAttachmentPageFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager and then reused for every generatedComponent call. It is
   * volatile for the unlocked read in that method.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first initContextWrapper. Later attaches keep the original wrapper rather
   * than replacing it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured from the host context together with the wrapper. It decides whether getContext
   * returns null or the wrapper once super.getContext() is null.
   */
  private boolean contextFixDisabled;

  Hilt_ConversationDetailsAttachmentPageFragment() {
    contextFixDisabled = false;
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Order matters: super.onAttach sets the host context, initContextWrapper reads it, and inject
    // then needs the component.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Fast path without locking once the manager exists. The second null check inside the lock
    // stops two threads from both creating one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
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
    ContextWrapper wrappedActivity = contextWrapper;
    // Blocks reuse across hosts: a wrapper kept from an earlier attach must unwrap to the activity
    // being attached now.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  protected void inject() {
    // Guards against injecting twice, since both onAttach overloads call this and it may also run
    // on a re-attach.
    if (!injected) {
      injected = true;
      ((ConversationDetailsAttachmentPageFragment_GeneratedInjector) generatedComponent()).injectConversationDetailsAttachmentPageFragment(UnsafeCasts.<ConversationDetailsAttachmentPageFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected;
}
