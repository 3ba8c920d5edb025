/*
 * Builds QRLoginViewModel for Dagger from providers of Application, TT, ZenvovoManager and
 * DispatcherProvider. create keeps the four providers. Each get call takes one value from each
 * provider in constructor order and hands them to newInstance, which calls the constructor. The
 * factory holds no other state.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QRLoginViewModel_Factory implements Factory<QRLoginViewModel> {
  // Held as providers, so values are fetched lazily on each get rather than when the factory is
  // created.
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private QRLoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.zenvovoManagerProvider = zenvovoManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QRLoginViewModel get() {
    // All four providers are read again on every call. The order here must follow newInstance,
    // which follows the constructor.
    return newInstance(applicationProvider.get(), ttProvider.get(), zenvovoManagerProvider.get(), dispatcherProvider.get());
  }

  public static QRLoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new QRLoginViewModel_Factory(applicationProvider, ttProvider, zenvovoManagerProvider, dispatcherProvider);
  }

  // Lets callers that already hold the four dependencies build the view model without providers.
  public static QRLoginViewModel newInstance(Application application, TT tt,
      ZenvovoManager zenvovoManager, DispatcherProvider dispatcher) {
    return new QRLoginViewModel(application, tt, zenvovoManager, dispatcher);
  }
}
