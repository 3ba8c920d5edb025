package com.solmero.voip.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers CallDeeplinkViewModel in two class-keyed maps. BindsModule maps the class to the view
 * model itself as a ViewModel, and KeyModule maps the same class to true as a marker.
 */
public final class CallDeeplinkViewModel_HiltModules {
  @Module
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CallDeeplinkViewModel.class)
    public abstract ViewModel binds(CallDeeplinkViewModel vm);
  }

  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CallDeeplinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
