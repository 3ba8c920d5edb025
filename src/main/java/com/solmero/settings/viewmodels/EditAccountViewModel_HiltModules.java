/*
 * Registers EditAccountViewModel with Hilt in two modules that share one lazy class key.
 * BindsModule, in the view model component, maps that key to the injected instance under
 * @HiltViewModelMap. KeyModule, in the activity-retained component, contributes the key to the
 * @HiltViewModelMap.KeySet map that lists injectable view models.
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
    topLevelClass = EditAccountViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditAccountViewModel_HiltModules {
  private EditAccountViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel map value without adding a provider
     * method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditAccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditAccountViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. Only the key in the KeySet map distinguishes entries.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditAccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
