/*
 * Base activity that hooks PatientContextSearchActivity into Hilt. A listener registered in the
 * constructor injects the activity's fields as soon as a context is attached, which
 * ComponentActivity does during onCreate. onCreate then sets up the saved-state holder that Hilt
 * view models read. One lazily built component manager backs injection, generatedComponent and
 * that saved-state setup. The default view model factory is wrapped so Hilt can build its own view
 * models, and onDestroy clears the holder.
 */
package com.solmero.search_patient_context.search;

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

public abstract class Hilt_PatientContextSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager stored inside the lock is seen fully built by threads that read it
   * without taking the lock.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock, so two threads racing here still create only one manager for
    // this activity.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  Hilt_PatientContextSearchActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires inside ComponentActivity's onCreate, so fields are injected before a subclass's
        // onCreate code runs past its super call.
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      // A SavedStateHandle can only be built once the holder has creation extras, so the
      // activity's defaults are supplied to an invalid holder.
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built from the component, and any other class falls back to the factory
    // from super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected once per activity instance.
    if (!injected) {
      injected = true;
      ((PatientContextSearchActivity_GeneratedInjector) generatedComponent()).injectPatientContextSearchActivity(UnsafeCasts.<PatientContextSearchActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle paramBundle) {
    super.onCreate(paramBundle);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null only if onCreate never reached initSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
