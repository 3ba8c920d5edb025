/*
 * Supplies LineProvisionViewModel instances. create captures four providers, and each get pulls a
 * value from every provider and passes them to newInstance, which calls the view model
 * constructor. Whether those values are shared or new depends on the bindings behind the
 * providers, not on this class. newInstance can also be called directly when the dependencies are
 * already at hand.
 */
package com.solmero.counterpath.viewmodel;

import com.solmero.counterpath.PbxResourceTokenUseCase;
import com.solmero.pbx.PbxLineRepository;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LineProvisionViewModel_Factory implements Factory<LineProvisionViewModel> {
  private final Provider<PbxLineRepository> lineRepositoryProvider;

  private final Provider<PbxResourceTokenUseCase> resourceTokenUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create.
   */
  private LineProvisionViewModel_Factory(Provider<PbxLineRepository> lineRepositoryProvider,
      Provider<PbxResourceTokenUseCase> resourceTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.resourceTokenUseCaseProvider = resourceTokenUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public LineProvisionViewModel get() {
    // All four providers are read again on every call, and nothing is cached here, so each get
    // returns a new view model.
    return newInstance(lineRepositoryProvider.get(), resourceTokenUseCaseProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static LineProvisionViewModel_Factory create(
      Provider<PbxLineRepository> lineRepositoryProvider,
      Provider<PbxResourceTokenUseCase> resourceTokenUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new LineProvisionViewModel_Factory(lineRepositoryProvider, resourceTokenUseCaseProvider, dispatcherProvider, ttProvider);
  }

  public static LineProvisionViewModel newInstance(PbxLineRepository lineRepository,
      PbxResourceTokenUseCase resourceTokenUseCase, DispatcherProvider dispatcherProvider,
      TT tt) {
    return new LineProvisionViewModel(lineRepository, resourceTokenUseCase, dispatcherProvider, tt);
  }
}
