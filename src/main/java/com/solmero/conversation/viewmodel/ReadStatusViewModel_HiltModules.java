/*
 * Registers ReadStatusViewModel with Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, binds the instance into the HiltViewModelMap keyed by its class. KeyModule,
 * in the ActivityRetainedComponent, adds the same class key, with the value true, to the key set.
 * Both halves must use the same class key or the view model cannot be found.
 */
package com.solmero.conversation.viewmodel;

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
    topLevelClass = ReadStatusViewModel.class
)
public final class ReadStatusViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReadStatusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReadStatusViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReadStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is fixed.
      return true;
    }
  }
}
