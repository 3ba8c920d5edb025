/*
 * Hilt-generated base activity that AvatarSelectorActivity extends to receive dependency
 * injection. The constructor registers a context-available listener, so inject runs when the
 * activity's context becomes available. inject casts the component to the generated injector and
 * fills the subclass's fields, guarded by the injected flag so it happens once. The component
 * manager is created lazily with double-checked locking on a volatile field, so concurrent callers
 * share one manager.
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

public abstract class Hilt_AvatarSelectorActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AvatarSelectorActivity() {
    super();
    // Registering here, in the constructor, hooks injection before any lifecycle callback can
    // deliver the context.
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
    // Wraps the default factory so that Hilt view models get their dependencies, while other view
    // models fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated context callback cannot inject a second
      // time.
      injected = true;
      ((AvatarSelectorActivity_GeneratedInjector) generatedComponent())
          .injectAvatarSelectorActivity(UnsafeCasts.<AvatarSelectorActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second check, inside the lock,
    // stops two threads from each creating a manager.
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
