/*
 * Registers QuickReplySelectViewModel with Hilt's view model lookup in two parts. KeyModule adds
 * the class to a key set in the activity-retained component. BindsModule maps the same class key
 * to the view model instance in the view model component.
 */
package com.solmero.conversation.attachment_send.viewmodel;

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

@OriginatingElement(topLevelClass = QuickReplySelectViewModel.class)
public final class QuickReplySelectViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(QuickReplySelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the class key is what marks QuickReplySelectViewModel as present.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the injected QuickReplySelectViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickReplySelectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuickReplySelectViewModel vm);
  }
}
