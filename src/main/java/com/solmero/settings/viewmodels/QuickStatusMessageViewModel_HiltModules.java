/*
 * Registers QuickStatusMessageViewModel with Hilt through two modules keyed by the same lazy class
 * key. BindsModule, in the view model component, adds the injected instance to the
 * @HiltViewModelMap map of ViewModel values. KeyModule, in the activity-retained component, adds
 * that key with a true marker to the key set of injectable view models.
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
    topLevelClass = QuickStatusMessageViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickStatusMessageViewModel_HiltModules {
  private QuickStatusMessageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the concrete view model typed as ViewModel, reusing its injectable
     * constructor rather than a provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickStatusMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickStatusMessageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, as a marker value. The information the key set carries is the key
     * itself.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuickStatusMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
