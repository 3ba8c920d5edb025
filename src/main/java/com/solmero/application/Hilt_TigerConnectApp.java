/*
 * Base application class that owns the singleton dependency component and injects the application
 * when it starts. The component manager calls its supplier, bound to this application's context,
 * when the component is first requested. onCreate records the start metric, injects fields, runs
 * the parent's onCreate, then records the post-create metric, and that order must hold.
 */
package com.solmero.application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.sentry.android.core.performance.AppStartMetrics;

public abstract class Hilt_TigerConnectApp extends SolmeRoApplication implements
    GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerTigerConnectApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_TigerConnectApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Flag that makes injection run at most once per application object, even if hiltInternalInject
   * is called again.
   */
  private boolean injected = false;

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((TigerConnectApp_GeneratedInjector) generatedComponent()).injectTigerConnectApp(UnsafeCasts.<TigerConnectApp>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    AppStartMetrics.onApplicationCreate(this);
    // Injection comes before super.onCreate() so that injected fields such as appInitializer are
    // already set when the parent's startup code runs.
    hiltInternalInject();
    super.onCreate();
    AppStartMetrics.onApplicationPostCreate(this);
  }
}
