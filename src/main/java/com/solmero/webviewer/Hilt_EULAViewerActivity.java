/*
 * Base activity that connects EULAViewerActivity to Hilt's activity component. The constructor
 * registers a context-available listener, and that callback performs injection once. One lazily
 * built ActivityComponentManager is shared by injection, generatedComponent() and the saved-state
 * setup. onCreate prepares the SavedStateHandleHolder, and onDestroy releases it.
 */
package com.solmero.webviewer;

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

public abstract class Hilt_EULAViewerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked volatile read skips the lock after the first call, and
    // the second check inside the lock keeps two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Goes through componentManager(), so it also creates the manager if nothing has done so yet. A
   * holder that reports itself invalid is given the default view model creation extras before any
   * SavedStateHandle is built from it.
   */
  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * Overridable hook, called at most once, from componentManager() under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return  DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  Hilt_EULAViewerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    // The injected flag makes any repeated context callback a no-op, so members are injected only
    // once per activity instance.
    if (!injected) {
      injected = true;
      ((EULAViewerActivity_GeneratedInjector) this.generatedComponent())
          .injectEULAViewerActivity(UnsafeCasts.<EULAViewerActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs on every onCreate. onDestroy checks for null so that an activity destroyed before
    // this point does not throw.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
