/*
 * Builds VoipCallViewModel instances from three providers that create() captures once, and unlike
 * the other factories here it takes no Application. Each get() call resolves every provider afresh
 * and passes the values to newInstance, which calls the constructor directly. The order must stay
 * the same everywhere: saved-state handle, TT, then PbxManager.
 */
package com.solmero.voip.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.pbx.PbxManager;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoipCallViewModel_Factory implements Factory<VoipCallViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<PbxManager> managerProvider;

  private VoipCallViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider, Provider<PbxManager> managerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public VoipCallViewModel get() {
    // Nothing is cached here, so whether calls share one PbxManager depends only on how its
    // provider is bound.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get(), managerProvider.get());
  }

  public static VoipCallViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<PbxManager> managerProvider) {
    return new VoipCallViewModel_Factory(savedStateHandleProvider, ttProvider, managerProvider);
  }

  /**
   * Lets a caller that already holds the three values build the ViewModel without providers.
   */
  public static VoipCallViewModel newInstance(SavedStateHandle savedStateHandle, TT tt,
      PbxManager manager) {
    return new VoipCallViewModel(savedStateHandle, tt, manager);
  }
}
