/*
 * Base for the intent-redirect activity that injects dependencies once a context exists and
 * prepares the saved-state holder that view models use. The constructor registers a context
 * listener that calls inject. onCreate then gets the SavedStateHandleHolder from the lazily built
 * ActivityComponentManager, and onDestroy clears it. The manager is created once under a lock and
 * shared by generatedComponent and initSavedStateHandle.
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

public abstract class Hilt_IntentRedirectActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_IntentRedirectActivity() {
    injected = false;
    // Registered in the constructor so that injection runs when the activity's context becomes
    // available, inside super.onCreate.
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
    // The activity's default view model creation extras are attached only when the holder reports
    // invalid; a valid holder is left unchanged.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before onCreate reaches initSavedStateHandle.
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
        // Second check inside the lock stops two threads from each creating a manager.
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
      // The flag is set first, so repeated context callbacks inject at most once.
      injected = true;
      ((IntentRedirectActivity_GeneratedInjector) generatedComponent()).injectIntentRedirectActivity(UnsafeCasts.<IntentRedirectActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, so the component manager and injected fields are already in
    // place.
    initSavedStateHandle();
  }
}
