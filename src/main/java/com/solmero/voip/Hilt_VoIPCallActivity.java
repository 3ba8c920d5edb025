/*
 * Base activity that links VoIPCallActivity to Hilt's activity component. The constructor installs
 * a context-available listener that performs member injection once, when a context is first
 * available. A single lazily created component manager backs injection, the view-model factory and
 * the saved-state holder. onCreate fetches that holder once the superclass has run, and onDestroy
 * clears it.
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

public abstract class Hilt_VoIPCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned on first use by componentManager(). Being volatile, the unlocked null check sees a
   * fully built manager that another thread has stored.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops inject() from repeating member injection when the context-available callback arrives
   * again.
   */
  private boolean injected = false;

  Hilt_VoIPCallActivity() {
    // Adding the listener here, before any lifecycle callback, runs injection as soon as a context
    // exists and ahead of the subclass's onCreate code.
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
    // The lock is entered only while the manager is missing. The repeated null check inside
    // ensures a single creation under contention.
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
    // View models not provided by Hilt are created by the superclass factory handed in as the
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's members once, the first time its context becomes available.
   */
  protected void inject() {
    // The flag is raised before injecting, so a re-entrant call during injection exits
    // immediately.
    if (!injected) {
      injected = true;
      ((VoIPCallActivity_GeneratedInjector) generatedComponent()).injectVoIPCallActivity(UnsafeCasts.<VoIPCallActivity>unsafeCast(this));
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
    // Default creation extras go in only when the holder is invalid; otherwise the existing holder
    // state is left as it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // May be null if onCreate did not complete initSavedStateHandle(); the check avoids a
    // NullPointerException during destroy.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
