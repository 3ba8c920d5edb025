/*
 * Gives CallConnectionService a Hilt service component that is created on first use, and injects
 * the service's fields from it once, at the start of onCreate.
 */
package com.solmero.voip.service;

import android.telecom.ConnectionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallConnectionService extends ConnectionService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager serviceComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check under the lock keeps two racing threads from building two managers.
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CallConnectionService_GeneratedInjector) generatedComponent()).injectCallConnectionService(UnsafeCasts.<CallConnectionService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so a subclass that calls super first already finds its fields
    // set.
    inject();
    super.onCreate();
  }
}
