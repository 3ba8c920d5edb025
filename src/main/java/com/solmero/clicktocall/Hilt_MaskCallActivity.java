/*
 * Base for the mask-call activity that injects its fields once a context is available and manages
 * the saved-state holder for its view models. A context listener added in the constructor calls
 * inject. onCreate asks the lazily created ActivityComponentManager for the
 * SavedStateHandleHolder, and onDestroy clears it. generatedComponent and initSavedStateHandle
 * both use the single manager built under componentManagerLock.
 */
package com.solmero.clicktocall;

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

public abstract class Hilt_MaskCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MaskCallActivity() {
    injected = false;
    // Adding the listener here means inject runs when super.onCreate dispatches context
    // availability, before any subclass code after it.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = ((SavedStateHandleHolder) componentManager().getSavedStateHandleHolder());
    // Default creation extras are supplied only for an invalid holder; otherwise its current
    // extras stay in use.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if the activity is destroyed before initSavedStateHandle ran, so the clear is
    // skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock so concurrent first calls still share one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked first, so a repeated context callback cannot inject a second time.
      injected = true;
      ((MaskCallActivity_GeneratedInjector) generatedComponent()).injectMaskCallActivity(UnsafeCasts.<MaskCallActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Called after super.onCreate because the holder comes from the component manager that
    // injection already created.
    initSavedStateHandle();
  }
}
