/*
 * Base activity that hooks OnboardingWelcomeActivity into the activity component. The constructor
 * adds a context-available listener that calls inject, which casts the component to
 * OnboardingWelcomeActivity_GeneratedInjector and populates the subclass's fields. A component
 * manager, created on first use and shared by inject, generatedComponent and
 * setupSavedStateHandle, supplies the SavedStateHandleHolder that onCreate fills with creation
 * extras and onDestroy clears.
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
 * Base class of {@link OnboardingWelcomeActivity} that injects it once a context is available.
 */
public abstract class Hilt_OnboardingWelcomeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  // Generated Component
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked twice on a volatile field, before and inside the lock, so createComponentManager is
    // called at most once per activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_OnboardingWelcomeActivity() {
    super();
    // Done in the constructor so the listener is registered before the context is ready.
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
    // Extras are supplied only to an invalid holder, leaving a valid holder untouched.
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
    // Hilt's activity factory, wrapping the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked before calling the injector, so later calls return at once and an injection that
      // throws is not attempted again.
      injected = true;
      ((OnboardingWelcomeActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingWelcomeActivity(UnsafeCasts.<OnboardingWelcomeActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Follows super.onCreate; subclass overrides must call super, or the holder is never set up.
    setupSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if setupSavedStateHandle never ran.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
