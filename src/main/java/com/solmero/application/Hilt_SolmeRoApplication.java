/*
 * Base class for the application that creates the Hilt singleton component and injects the
 * application object with it. The supplier builds the component with this application as its
 * context and hands it to ApplicationComponentManager. onCreate performs the injection before any
 * further startup runs.
 */
package com.solmero.application;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SolmeRoApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerSolmeRoApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_SolmeRoApplication.this))
                .build();
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((SolmeRoApplication_GeneratedInjector) generatedComponent()).injectSolmeRoApplication(UnsafeCasts.<SolmeRoApplication>unsafeCast(this));
    // Injection comes before super.onCreate, so injected fields are already set when the
    // superclass startup runs and when the subclass's code after its super call runs.
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }
}
