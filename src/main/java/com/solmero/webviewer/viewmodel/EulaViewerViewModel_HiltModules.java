/*
 * Two Hilt modules register EulaViewerViewModel. BindsModule puts the instance into the view-model
 * map of the view-model component, keyed lazily by its class. KeyModule adds the same class key to
 * the key set in the activity-retained component, so the class is known as a Hilt view model
 * before any instance exists.
 */
package com.solmero.webviewer.viewmodel;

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
    topLevelClass = EulaViewerViewModel.class
)
public final class EulaViewerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(EulaViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EulaViewerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EulaViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the set matters; true is just the marker value.
      return true;
    }
  }
}
