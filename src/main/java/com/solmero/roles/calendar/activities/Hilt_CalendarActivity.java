/*
 * Base for CalendarActivity that injects its members as soon as the activity has a context, and
 * routes view-model creation through its activity component. A listener registered in the
 * constructor triggers injection. onCreate then fetches the SavedStateHandleHolder from the same
 * lazily built ActivityComponentManager, and onDestroy clears it.
 */
package com.solmero.roles.calendar.activities;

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

public abstract class Hilt_CalendarActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile because componentManager reads it before taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  // This is initialized in onCreate - all usages are after that point
  private SavedStateHandleHolder savedStateHandleHolder;

  // Track if the injection has been done.
  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking so the manager is created only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
  /**
   * Declared after its first use in the source, but field initializers run before the constructor
   * body. The lock therefore exists before any listener can call componentManager.
   */
  private final Object componentManagerLock = new Object();

  Hilt_CalendarActivity() {
    super();
    // Registering here puts the listener in place before the activity signals that a context is
    // available during onCreate. Fields are therefore injected by the time subclass code runs
    // after super.onCreate.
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
    this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder is given the default creation extras; a valid one keeps what it
    // already holds.
    if (this.savedStateHandleHolder.isInvalid()) {
      this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initSavedStateHandle();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Clear the SavedStateHandle data
    if (savedStateHandleHolder != null) {
      // The null check covers an activity destroyed before onCreate assigned the holder.
      savedStateHandleHolder.clear();
    }
  }

  protected void inject() {
    // The flag stops a repeated context-available signal from injecting a second time.
    if (!injected) {
      injected = true;
      CalendarActivity_GeneratedInjector injector = ((CalendarActivity_GeneratedInjector) generatedComponent());
      CalendarActivity calendarActivity = UnsafeCasts.unsafeCast(this);
      injector.injectCalendarActivity(calendarActivity);
    }
  }
}
