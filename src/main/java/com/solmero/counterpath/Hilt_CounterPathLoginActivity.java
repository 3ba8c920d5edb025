/*
 * Base activity that wires dependency injection into CounterPathLoginActivity. The constructor
 * registers a listener that calls inject() once a context is available. inject() gets the activity
 * component through a lazily created ActivityComponentManager and passes the activity to the
 * component's injector method. View model creation also goes through the Hilt activity factory.
 */
package com.solmero.counterpath;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CounterPathLoginActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is set before injecting, so inject() injects at most once for each activity instance,
   * even if it is called again.
   */
  private boolean injected = false;

  Hilt_CounterPathLoginActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered in the constructor so that injection runs when the activity's
    // context becomes available, without any subclass code having to call it.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from both creating a manager.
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
    // The superclass's default factory is passed in so that DefaultViewModelFactories can return
    // the factory this activity's ViewModelProvider uses.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CounterPathLoginActivity_GeneratedInjector) generatedComponent()).injectCounterPathLoginActivity(UnsafeCasts.<CounterPathLoginActivity>unsafeCast(this));
    }
  }
}
