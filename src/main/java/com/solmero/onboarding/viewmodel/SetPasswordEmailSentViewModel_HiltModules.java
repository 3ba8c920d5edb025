/*
 * Registers SetPasswordEmailSentViewModel with Hilt's view model lookup in two parts. KeyModule
 * puts the class into the key set of the activity-retained component. BindsModule maps the same
 * lazy class key to the instance in the view model component, so both entries must use the same
 * class.
 */
package com.solmero.onboarding.viewmodel;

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
    topLevelClass = SetPasswordEmailSentViewModel.class
)
public final class SetPasswordEmailSentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SetPasswordEmailSentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker value; the map key is what the lookup uses.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SetPasswordEmailSentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SetPasswordEmailSentViewModel vm);
  }
}
