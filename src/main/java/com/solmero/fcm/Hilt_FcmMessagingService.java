/*
 * Base for FcmMessagingService that creates its service component on first use and injects the
 * subclass's fields in onCreate, before the Firebase base class's onCreate runs. componentManager
 * builds the manager once under a lock. inject casts the component to
 * FcmMessagingService_GeneratedInjector to fill the fields.
 */
package com.solmero.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FcmMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field lets later calls skip the lock. The second null test stops two threads
    // from each creating a manager.
    if (serviceComponentManager == null) {
      synchronized (lock) {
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
    // The flag turns every inject call after the first into a no-op, so the fields are set only
    // once per instance.
    if (!injected) {
      injected = true;
      ((FcmMessagingService_GeneratedInjector) generatedComponent()).injectFcmMessagingService(UnsafeCasts.<FcmMessagingService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
