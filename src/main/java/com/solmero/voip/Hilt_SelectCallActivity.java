/*
 * Base activity that ties SelectCallActivity to Hilt's activity component. A context-available
 * listener added in the constructor injects members a single time, once the activity has a
 * context. The component manager is created on first request and shared by injection, the
 * view-model factory and the saved-state holder. onCreate sets up that holder after the superclass
 * runs, and onDestroy releases it.
 */
package com.solmero.voip;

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

public abstract class Hilt_SelectCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Filled on demand by componentManager(). The volatile modifier lets the unsynchronized read
   * observe a manager published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set by the first inject() call, so repeated context-available callbacks do not inject members
   * again.
   */
  private boolean injected = false;

  Hilt_SelectCallActivity() {
    // Because the listener is added before any lifecycle callback, injection happens as soon as a
    // context exists, before the subclass's onCreate work.
    this.registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Returns the generated {@link ActivityComponentManager}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Fast path skips the lock once the manager exists. The inner recheck ensures only one thread
    // creates it when several arrive while it is null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the generated {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Retrieves the component instance via the {@link ActivityComponentManager}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is the fallback for view models that Hilt does not provide; Hilt view
    // models are resolved through the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's members once, the first time its context becomes available.
   */
  protected void inject() {
    // Marking the flag first means a nested call made while the injector runs finds it set and
    // returns.
    if (!injected) {
      injected = true;
      ((SelectCallActivity_GeneratedInjector) generatedComponent()).injectSelectCallActivity(UnsafeCasts.<SelectCallActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default creation extras; a holder that is already valid
    // keeps its values.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when onCreate did not finish initSavedStateHandle(), and the guard prevents a
    // NullPointerException in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
