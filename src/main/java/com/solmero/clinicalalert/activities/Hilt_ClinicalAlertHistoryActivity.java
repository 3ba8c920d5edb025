/*
 * Base activity that wires Hilt injection into ClinicalAlertHistoryActivity. The constructor
 * registers a listener so inject runs once the activity has a context; inject takes the activity
 * component from a lazily built, shared component manager and passes the activity to the entry
 * point. It also replaces the default view model factory with one that can build Hilt view models.
 */
package com.solmero.clinicalalert.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClinicalAlertHistoryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lazy creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so a second context-available callback does not inject twice.
   */
  private boolean injected = false;

  Hilt_ClinicalAlertHistoryActivity() {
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
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the framework default factory with Hilt's, which hands view models Hilt does not
    // provide back to that default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ClinicalAlertHistoryActivity_GeneratedInjector _injector = ((ClinicalAlertHistoryActivity_GeneratedInjector) generatedComponent());
      ClinicalAlertHistoryActivity _activity = UnsafeCasts.<ClinicalAlertHistoryActivity>unsafeCast(this);
      _injector.injectClinicalAlertHistoryActivity(_activity);
    }
  }
}
