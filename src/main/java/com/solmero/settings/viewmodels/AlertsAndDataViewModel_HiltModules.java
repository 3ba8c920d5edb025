/*
 * Registers AlertsAndDataViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the view model component, puts the injected instance into the @HiltViewModelMap map
 * of ViewModel entries. KeyModule, installed in the activity-retained component, adds the same
 * class key to the key set of injectable view models. Both use the same lazy class key.
 */
package com.solmero.settings.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AlertsAndDataViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertsAndDataViewModel_HiltModules {
  // The outer class only groups the two modules, so it cannot be instantiated.
  private AlertsAndDataViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AlertsAndDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AlertsAndDataViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key is what the KeySet entry records, and the boolean is only a
     * fixed marker value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AlertsAndDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
