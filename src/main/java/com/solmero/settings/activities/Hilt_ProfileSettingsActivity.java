package com.solmero.settings.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileSettingsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected;

  Hilt_ProfileSettingsActivity() {
    super();
    // Both constructors register the listener, so injection happens as soon as a context is
    // available, before subclass code uses injected fields.
    registerContextListener();
  }

  @SuppressWarnings("unused")
  Hilt_ProfileSettingsActivity(int ignored) {
    super(ignored);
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so Hilt-provided ViewModels can be created for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The guard makes injection happen only once, even if inject() is called again.
    if (!injected) {
      injected = true;
      ProfileSettingsActivity_GeneratedInjector injector = ((ProfileSettingsActivity_GeneratedInjector) generatedComponent());
      // The cast assumes the concrete activity is an ProfileSettingsActivity.
      ProfileSettingsActivity profileSettingsActivity = UnsafeCasts.unsafeCast(this);
      injector.injectProfileSettingsActivity(profileSettingsActivity);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The field is volatile so the unlocked first read sees a
    // fully built manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
