/*
 * Base service that injects ListenForWakeWordService's fields through Hilt at the start of
 * onCreate. A ServiceComponentManager is built lazily under a double-checked lock and supplies the
 * component that inject() casts to the service's injector.
 */
package com.solmero.voiceassist.wakeword;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ListenForWakeWordService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() publishes a fully built
   * manager.
   */
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps inject() to one run per service instance.
   */
  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    if (serviceComponentManager == null) {
      synchronized (componentLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ListenForWakeWordService_GeneratedInjector injector = (ListenForWakeWordService_GeneratedInjector) generatedComponent();
      ListenForWakeWordService aSRService = UnsafeCasts.<ListenForWakeWordService>unsafeCast(this);
      injector.injectListenForWakeWordService(aSRService);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so the fields are already set when control returns to the
    // subclass's onCreate.
    inject();
    super.onCreate();
  }
}
