/*
 * Hilt-generated base activity that ProfileActivity extends to receive dependency injection. A
 * context-available listener registered in the constructor triggers inject. inject casts the
 * component to ProfileActivity_GeneratedInjector and fills the subclass's fields once, guarded by
 * the injected flag. The component manager is built lazily under double-checked locking, so every
 * caller gets the same manager.
 */
package com.solmero.profile.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ProfileActivity() {
    super();
    // Hooks injection at construction time, so it is in place before the activity receives its
    // context.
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

  /**
   * @return The component managing the {@link dagger.hilt.android.components.ActivityComponent} in
   * this activity.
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
    // Hilt view models are created with their dependencies, and any other view model falls back to
    // the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set first, so a second context-available callback does not repeat injection.
      injected = true;
      ((ProfileActivity_GeneratedInjector) generatedComponent())
          .injectProfileActivity(UnsafeCasts.<ProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read avoids taking the lock after creation; the re-check inside the lock keeps
    // creation to one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
