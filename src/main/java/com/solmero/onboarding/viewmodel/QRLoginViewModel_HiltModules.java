/*
 * Registers QRLoginViewModel with Hilt through two modules that share one class key. BindsModule,
 * in ViewModelComponent, supplies the instance. KeyModule, in ActivityRetainedComponent, adds the
 * key to the key set.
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
    topLevelClass = QRLoginViewModel.class
)
public final class QRLoginViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QRLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QRLoginViewModel qRLoginViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(QRLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value; only the presence of the key is used.
      return true;
    }
  }
}
