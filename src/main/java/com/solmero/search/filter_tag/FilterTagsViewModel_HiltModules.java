/*
 * Registers FilterTagsViewModel in two Dagger maps under the same lazy class key. KeyModule
 * contributes a true flag for that key, and BindsModule maps the same key to the view model seen
 * as a ViewModel.
 */
package com.solmero.search.filter_tag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FilterTagsViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FilterTagsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FilterTagsViewModel.class)
    public abstract ViewModel binds(FilterTagsViewModel viewModel);
  }
}
