/*
 * Base class for EditCreateTeamActivity that wires it into Hilt. The constructor registers a
 * context listener, so injection runs as soon as the activity's context is available. The
 * component is created lazily by a component manager, and its result is cast to
 * EditCreateTeamActivity_GeneratedInjector to inject the activity.
 */
package com.solmero.teams.activities;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditCreateTeamActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Registering here, before any lifecycle callback, ensures injected fields are set before
   * subclass code runs.
   */
  Hilt_EditCreateTeamActivity() {
    this.registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field creates the manager at most once, even if several
    // threads ask for it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models from Hilt can be created, and others still fall
    // back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated calls harmless, so the activity is injected at most once.
    if (!injected) {
      injected = true;
      ((EditCreateTeamActivity_GeneratedInjector) generatedComponent()).injectEditCreateTeamActivity(UnsafeCasts.<EditCreateTeamActivity>unsafeCast(this));
    }
  }
}
