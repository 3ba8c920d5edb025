/*
 * Connects SettingsQuickReplyViewModel to Hilt's view model support. KeyModule places a marker
 * under the key-set qualifier in the activity-retained component. BindsModule adds the concrete
 * type to the ViewModel map in the view model component. Both use the same class key, so the class
 * can be both recognized and constructed.
 */
package com.solmero.settings.viewmodels;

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
    topLevelClass = SettingsQuickReplyViewModel.class
)
public final class SettingsQuickReplyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SettingsQuickReplyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning beyond marking the key as present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingsQuickReplyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(SettingsQuickReplyViewModel vm);
  }
}
