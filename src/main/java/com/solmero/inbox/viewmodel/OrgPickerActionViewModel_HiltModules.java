/*
 * Registers OrgPickerActionViewModel with Hilt's view model lookup through two map contributions
 * sharing one lazy class key. KeyModule lives in the activity-retained component and adds a true
 * entry to the key set, marking the class as a Hilt view model. BindsModule lives in the view
 * model component and maps the same key to the injected instance, upcast to ViewModel.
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
    topLevelClass = OrgPickerActionViewModel.class
)
public final class OrgPickerActionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OrgPickerActionViewModel.class)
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
    @LazyClassKey(OrgPickerActionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrgPickerActionViewModel vm);
  }
}
