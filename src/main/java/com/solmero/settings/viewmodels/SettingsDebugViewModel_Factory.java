/*
 * Builds SettingsDebugViewModel instances from seven providers: application, dispatcher, data
 * saver, device data saver, CounterPath manager, PBX preferences and HTTP manager. The constructor
 * stores the providers without calling them. Each get() call resolves every provider once and
 * passes the values, in that order, to newInstance, so each call creates a new view model. The
 * static create wraps the constructor, and newInstance builds the view model from values the
 * caller already has.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import com.solmero.counterpath.CounterPathManager;
import com.solmero.counterpath.encryption.PbxSharedPreferences;
import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsDebugViewModel_Factory implements Factory<SettingsDebugViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Both data savers are kept, TTDataSaverUtil here and DeviceDataSaverUtil next. They are
   * separate types, so they cannot be mixed up at the call to newInstance.
   */
  private final Provider<TTDataSaverUtil> dataSaverProvider;

  private final Provider<DeviceDataSaverUtil> deviceDataSaverProvider;

  private final Provider<CounterPathManager> counterPathManagerProvider;

  /**
   * Provider of PbxSharedPreferences, resolved only when get() runs.
   */
  private final Provider<PbxSharedPreferences> pbxPreferencesProvider;

  private final Provider<HttpManager> httpManagerProvider;

  public SettingsDebugViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverProvider,
      Provider<CounterPathManager> counterPathManagerProvider,
      Provider<PbxSharedPreferences> pbxPreferencesProvider,
      Provider<HttpManager> httpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.counterPathManagerProvider = counterPathManagerProvider;
    this.pbxPreferencesProvider = pbxPreferencesProvider;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SettingsDebugViewModel get() {
    // Seven provider calls per get(); any provider that builds a new object will do so on every
    // call.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), dataSaverProvider.get(), deviceDataSaverProvider.get(), counterPathManagerProvider.get(), pbxPreferencesProvider.get(), httpManagerProvider.get());
  }

  /**
   * Takes the same seven providers as the constructor and returns a new factory.
   */
  public static SettingsDebugViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TTDataSaverUtil> dataSaverProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverProvider,
      Provider<CounterPathManager> counterPathManagerProvider,
      Provider<PbxSharedPreferences> pbxPreferencesProvider,
      Provider<HttpManager> httpManagerProvider) {
    return new SettingsDebugViewModel_Factory(applicationProvider, dispatcherProvider, dataSaverProvider, deviceDataSaverProvider, counterPathManagerProvider, pbxPreferencesProvider, httpManagerProvider);
  }

  /**
   * The argument order mirrors the SettingsDebugViewModel constructor. A change to that
   * constructor has to be matched here, in get() and in create.
   */
  public static SettingsDebugViewModel newInstance(Application context,
      DispatcherProvider dispatcherProvider, TTDataSaverUtil dataSaverUtil,
      DeviceDataSaverUtil deviceDataSaverUtil, CounterPathManager counterPathManager,
      PbxSharedPreferences pbxPreferences, HttpManager httpManager) {
    return new SettingsDebugViewModel(context, dispatcherProvider, dataSaverUtil, deviceDataSaverUtil, counterPathManager, pbxPreferences, httpManager);
  }
}
