/*
 * Enters InboxScheduleViewModel into Hilt's view model lookup with two modules keyed by the same
 * class.
 */
package com.solmero.inbox.viewmodel;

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
    topLevelClass = InboxScheduleViewModel.class
)
public final class InboxScheduleViewModel_HiltModules {
  /**
   * View-model-scoped binding that exposes the concrete class as a ViewModel map value inside each
   * view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InboxScheduleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxScheduleViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Activity-retained key-set entry. Its presence under the class key, not the true value, is
     * what marks the class as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InboxScheduleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
