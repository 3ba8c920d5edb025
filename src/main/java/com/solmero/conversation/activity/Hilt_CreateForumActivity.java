/*
 * Base activity that connects CreateForumActivity to Hilt. A component manager is created lazily
 * on first use. Injection runs once, from a listener that fires when the context becomes
 * available. onCreate then fetches the SavedStateHandle holder, and onDestroy clears it. The
 * default ViewModel factory is wrapped so that Hilt view models can be built.
 */
package com.solmero.conversation.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects Hilt dependencies into {@link CreateForumActivity}.
 */
public abstract class Hilt_CreateForumActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock stops two threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_CreateForumActivity() {
    super();

    // Registered in the constructor so that it is in place before the context becomes available
    // during the activity's creation.
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // The activity's default creation extras are set only when the holder reports itself invalid.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(
          getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Injects the activity's dependencies, at most once.
   */
  protected void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((CreateForumActivity_GeneratedInjector) generatedComponent()).injectCreateForumActivity(UnsafeCasts.<CreateForumActivity>unsafeCast(this));
    }
  }
}
