/*
 * Registers SeeAllKeywordSearchViewModel with Hilt through two Dagger map contributions keyed by
 * the same class. KeyModule, in the activity-retained component, puts the class into the key set
 * Hilt checks before creating an injected view model. BindsModule, in the view-model component,
 * binds that key to the instance Dagger constructs, typed as ViewModel.
 */
package com.solmero.search.parity.viewmodel;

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
    topLevelClass = SeeAllKeywordSearchViewModel.class
)
public final class SeeAllKeywordSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SeeAllKeywordSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SeeAllKeywordSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeeAllKeywordSearchViewModel vm);
  }
}
