/*
 * Base activity that supplies MuteAlertActivity's dependencies through Hilt. A listener registered
 * in the constructor calls inject once a context is attached. inject lazily builds an
 * ActivityComponentManager, casts its component to MuteAlertActivity_GeneratedInjector and fills
 * this instance's fields. The same manager backs the default ViewModel factory, and it sets up and
 * clears saved-state handle holders in onCreate and onDestroy.
 */
package com.solmero.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MuteAlertActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager written by
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so the fields are filled at most once for this activity instance.
   */
  public boolean injected = false;

  public Hilt_MuteAlertActivity() {
    // Injects as soon as a context is attached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
         inject();
      }
    });
  }

  /**
   * Returns the {@link ActivityComponentManager} for this.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked a second time inside the lock so two threads that both saw null do not each
          // build a manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link ActivityComponentManager}.
   *
   * <p>This is a separate method so that subclasses can override it.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory, so ViewModels obtained through the
    // default factory can receive Hilt bindings.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or reentrant call returns without injecting again.
      injected = true;
      ((MuteAlertActivity_GeneratedInjector) generatedComponent()).injectMuteAlertActivity(UnsafeCasts.<MuteAlertActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and is paired with the clear in onDestroy, so the holders live for
    // exactly the created span of the activity.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }
}
