/*
 * Registers EpicDeepLinkViewModel with Hilt's view model support in two halves. BindsModule maps
 * the class key to the constructor-built instance inside ViewModelComponent, while KeyModule
 * records the same class key in ActivityRetainedComponent's key set so the view model factory can
 * tell that this class is built by Hilt.
 */
package com.solmero.launch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register {@link EpicDeepLinkViewModel} in the view model maps.
 */
@OriginatingElement(
    topLevelClass = EpicDeepLinkViewModel.class
)
public final class EpicDeepLinkViewModel_HiltModules {

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {

    @Binds
    @IntoMap
    @LazyClassKey(EpicDeepLinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpicDeepLinkViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {

    @Provides
    @IntoMap
    @LazyClassKey(EpicDeepLinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key of the map entry carries the information; true is simply the value stored.
      return true;
    }
  }
}
