/*
 * Registers AttachmentsProfileViewModel with Hilt's view model lookup through two map bindings
 * keyed by the same class. KeyModule, in the activity-retained component, adds a true entry to the
 * key set that marks the class as injectable. BindsModule, in the view model component, maps that
 * key to the instance typed as a plain ViewModel, so it can be fetched by class.
 */
package com.solmero.profile.fragments;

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

@OriginatingElement(
    topLevelClass = AttachmentsProfileViewModel.class
)
public final class AttachmentsProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AttachmentsProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AttachmentsProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttachmentsProfileViewModel vm);
  }
}
