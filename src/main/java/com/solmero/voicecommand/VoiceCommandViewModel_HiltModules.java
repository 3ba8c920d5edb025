/*
 * Registers VoiceCommandViewModel with Hilt's view-model lookup in two halves. One is a key-set
 * entry in the activity-retained component that marks the class as provided by Hilt. The other is
 * a binding in the view-model component that maps the same class key to an instance.
 */
package com.solmero.voicecommand;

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
    topLevelClass = VoiceCommandViewModel.class
)
public final class VoiceCommandViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VoiceCommandViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the presence of the class key is what matters.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model as ViewModel, so the map lookup returns it under its class key
     * without a provider method.
     */
    @Binds
    @IntoMap
    @LazyClassKey(VoiceCommandViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VoiceCommandViewModel vm);
  }
}
