/*
 * Registers VoiceAssistSettingsViewModel with Hilt's view model lookup in two halves. KeyModule
 * puts the class key into the key set of the activity-retained component. BindsModule maps the
 * same key to the view model in the view-model component. Both keys name the same class; otherwise
 * the lookup cannot pair them.
 */
package com.solmero.voiceassist.settings;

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
    topLevelClass = VoiceAssistSettingsViewModel.class
)
public final class VoiceAssistSettingsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VoiceAssistSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the concrete view model as ViewModel so every value in the map has one type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoiceAssistSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceAssistSettingsViewModel vm);
  }
}
