/*
 * Base class for FilterTagsActivity that connects it to Hilt's activity component. The constructor
 * registers a context-available listener, so inject() runs when the activity receives its context
 * during creation. The component manager is created once under a lock, and the default view model
 * factory is routed through Hilt.
 */
package com.solmero.roles.tag;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterTagsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private boolean injected;

  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field, so only one manager is created even when
    // threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_FilterTagsActivity() {
    super();
    // Registering in the constructor puts the listener in place before the framework delivers the
    // context.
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

  protected void inject() {
    // The flag limits injection to one pass even if the listener fires again.
    if (!injected) {
      injected = true;
      ((FilterTagsActivity_GeneratedInjector) this.generatedComponent()).injectFilterTagsActivity(UnsafeCasts.<FilterTagsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
