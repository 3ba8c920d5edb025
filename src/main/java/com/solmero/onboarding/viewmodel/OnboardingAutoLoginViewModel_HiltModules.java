/*
 * Registers OnboardingAutoLoginViewModel with Hilt's view model lookup through two Dagger modules
 * that share one class key. BindsModule lives in ViewModelComponent and puts the view model into
 * the map that builds instances. KeyModule lives in ActivityRetainedComponent and adds the same
 * key to a key set. Both entries must use the same key for the two to line up.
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
    topLevelClass = OnboardingAutoLoginViewModel.class
)
public final class OnboardingAutoLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as a ViewModel map value, so no extra instance code is needed
     * here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnboardingAutoLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingAutoLoginViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnboardingAutoLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is the key it sits under.
      return true;
    }
  }
}
