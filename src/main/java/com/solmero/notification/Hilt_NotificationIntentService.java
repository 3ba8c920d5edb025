/*
 * Base IntentService that supplies NotificationIntentService's dependencies through Hilt. onCreate
 * calls inject before super.onCreate, so the injected fields are already set when the service's
 * own creation work runs. inject lazily builds a ServiceComponentManager under double-checked
 * locking and casts its component to NotificationIntentService_GeneratedInjector.
 */
package com.solmero.notification;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationIntentService extends IntentService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NotificationIntentService() {
    // Name handed to IntentService, which uses it to name its worker thread.
    super("NotificationIntentService");
  }

  /**
   * Returns the component manager for {@link NotificationIntentService} and creates it if necessary.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Reached only after a second null check under the lock, so concurrent callers build one
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates an instance of {@link ServiceComponentManager}.
   *
   * <p> Override this method to provide custom implementations for the component manager.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // Flag set first so that repeated calls inject at most once.
      injected = true;
      ((NotificationIntentService_GeneratedInjector) generatedComponent()).injectNotificationIntentService(UnsafeCasts.<NotificationIntentService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
