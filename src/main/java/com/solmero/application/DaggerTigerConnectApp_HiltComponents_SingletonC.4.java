/*
 * Defines a Dagger view-model component nested in the singleton component, holding references to
 * its singleton and activity-retained parents and a SavedStateHandle; SwitchingProvider captures
 * all three component levels plus an integer id.
 */
package com.solmero.application;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {
  private static final class ViewModelCImpl extends TigerConnectApp_HiltComponents.ViewModelC {
    /**
     * Self-reference lets this component be passed to nested providers the same way as its parent
     * components.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private static final class SwitchingProvider implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * The code here only stores this id; nothing reads it yet.
       */
      private final int providerId;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.providerId = providerId;
      }
    }
  }
}
