/*
 * Ties PatientQuickAddViewModel into Hilt's class-keyed view model lookup using two map
 * contributions under the same lazy class key. KeyModule belongs to the activity-retained
 * component and puts a true value in the key set, marking the class as injectable. BindsModule
 * belongs to the view model component and maps that key to the injected instance, exposed as
 * ViewModel.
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
    topLevelClass = PatientQuickAddViewModel.class
)
public final class PatientQuickAddViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(PatientQuickAddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(PatientQuickAddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PatientQuickAddViewModel vm);
  }
}
