/*
 * Base activity that hooks Hilt injection into the AppCompatActivity lifecycle. Its only
 * constructor registers a context-available listener that calls inject() once the activity's
 * context exists. The component manager is created lazily, at most once, through double-checked
 * locking, and inject() passes this activity to the CreateRoomActivity injector.
 */
package com.solmero.conversation.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateRoomActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() idempotent: only the first call reaches the injector.
   */
  private boolean injected = false;

  Hilt_CreateRoomActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply view models with injected dependencies,
    // falling back to the default factory otherwise.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CreateRoomActivity_GeneratedInjector) generatedComponent()).injectCreateRoomActivity(UnsafeCasts.<CreateRoomActivity>unsafeCast(this));
    }
  }
}
