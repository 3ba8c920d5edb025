/*
 * Two Dagger modules that register PbxSearchViewModel under the same lazy class key. KeyModule
 * puts a true flag into a map of booleans, and BindsModule puts the view model itself into a map
 * of ViewModel instances.
 */
package com.solmero.search.pbx_search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PbxSearchViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PbxSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PbxSearchViewModel.class)
    public abstract ViewModel binds(PbxSearchViewModel vm);
  }
}
