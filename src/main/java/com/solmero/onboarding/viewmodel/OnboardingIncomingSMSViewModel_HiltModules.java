/*
 * Adds OnboardingIncomingSMSViewModel to Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the view model that is built. KeyModule, in
 * ActivityRetainedComponent, puts the same class key into the key set. An entry in only one of the
 * two maps would leave the pair out of step.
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
    topLevelClass = OnboardingIncomingSMSViewModel.class
)
public final class OnboardingIncomingSMSViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * A Binds method needs no body, because Dagger returns the injected view model as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnboardingIncomingSMSViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        OnboardingIncomingSMSViewModel onboardingIncomingSMSViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnboardingIncomingSMSViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, since only the presence of the key counts.
      return true;
    }
  }
}
