/*
 * Registers RefreshDataViewModel with Hilt through two modules sharing one lazy class key.
 * BindsModule, in the view model component, contributes the injected instance to the
 * @HiltViewModelMap map. KeyModule, in the activity-retained component, adds the key to the key
 * set that lists injectable view models.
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
    topLevelClass = RefreshDataViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshDataViewModel_HiltModules {
  private RefreshDataViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the injected RefreshDataViewModel is used as the ViewModel map value under
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RefreshDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefreshDataViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally. The map key carries the information, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RefreshDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
