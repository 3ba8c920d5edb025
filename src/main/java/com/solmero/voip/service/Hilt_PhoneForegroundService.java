/*
 * Gives PhoneForegroundService a Hilt service component that is built on first use, and injects
 * the service's fields from it once, before the framework onCreate runs.
 */
package com.solmero.voip.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneForegroundService extends Service implements GeneratedComponentManagerHolder {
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
    // The volatile field allows a lock-free fast path; the re-check inside the lock ensures two
    // threads arriving together still create only one manager.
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
      ((PhoneForegroundService_GeneratedInjector) generatedComponent()).injectPhoneForegroundService(UnsafeCasts.<PhoneForegroundService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so the fields are set by the time a subclass continues past its
    // super.onCreate call.
    inject();
    super.onCreate();
  }
}
