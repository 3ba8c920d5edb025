/*
 * Base activity that joins OnboardingFlowsActivity to the activity component. A listener added in
 * the constructor calls inject once the context is available; inject casts the component to
 * OnboardingFlowsActivity_GeneratedInjector and sets the subclass's fields. onCreate and onDestroy
 * pair up around the SavedStateHandleHolder that the shared, lazily created component manager
 * hands out, first setting its extras and then clearing it.
 */
package com.solmero.onboarding.activities;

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
 * Base class of {@link OnboardingFlowsActivity} that injects it once a context is available.
 */
public abstract class Hilt_OnboardingFlowsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked on a volatile field: only the first caller to take the lock while the field
    // is null runs createComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_OnboardingFlowsActivity() {
    super();
    // Runs in the constructor so the listener exists before the context becomes available.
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

  private void setupSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // An invalid holder receives this activity's default view model creation extras; a valid one
    // is left as it is.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /**
   * @return The ComponentManager for this context, which provides the Component.
   * <p>
   * To override, see {@link #generatedComponent} and {@link #inject}.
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
    // Wraps the superclass factory in Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag goes up before the injector runs, so inject acts once even if it is called again
      // or if injection throws.
      injected = true;
      ((OnboardingFlowsActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingFlowsActivity(UnsafeCasts.<OnboardingFlowsActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null if onCreate did not get as far as setupSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
