/*
 * Registers MessageOptionViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, binds the instance into the HiltViewModelMap under its
 * class key. KeyModule, installed in the ActivityRetainedComponent, adds that same class key, with
 * the value true, to the key set. Both keys must name the same class for the lookup to match.
 */
package com.solmero.conversation.viewmodel;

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
    topLevelClass = MessageOptionViewModel.class
)
public final class MessageOptionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MessageOptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageOptionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MessageOptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the key carries the information.
      return true;
    }
  }
}
