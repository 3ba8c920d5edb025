/*
 * Registers TestWakeWordViewModel with Hilt's view model lookup. KeyModule adds the class key to
 * the key set in the activity-retained component. BindsModule maps the same key to the view model
 * in the view-model component. The two keys must name the same class for the lookup to pair them.
 */
package com.solmero.voiceassist.wakeword;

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
    topLevelClass = TestWakeWordViewModel.class
)
public final class TestWakeWordViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(TestWakeWordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the concrete view model as ViewModel so the map holds a single value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TestWakeWordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TestWakeWordViewModel vm);
  }
}
