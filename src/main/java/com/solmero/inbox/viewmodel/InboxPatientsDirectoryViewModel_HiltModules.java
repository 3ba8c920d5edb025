/*
 * Publishes InboxPatientsDirectoryViewModel to Hilt through a binding module and a key module that
 * share its class key.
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
    topLevelClass = InboxPatientsDirectoryViewModel.class
)
public final class InboxPatientsDirectoryViewModel_HiltModules {
  /**
   * Installed in the view model component, which is where this view model's constructor
   * dependencies are gathered when the map entry is built.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InboxPatientsDirectoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InboxPatientsDirectoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Provided at the activity-retained level so the key is known before any view model component
     * exists, and the value true just marks presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InboxPatientsDirectoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
