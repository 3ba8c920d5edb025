/*
 * Fills three fields of an EnterEmailFragment (appNavigation, deviceDataSaver and
 * zenvovoManager) from providers fixed when create builds the injector. injectMembers reads each
 * provider once per call and passes the value to that field's static setter. The setters assign
 * the fields directly, so those fields must be visible within this package.
 */
package com.solmero.onboarding.fragments;

import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.navigation.AppNavigation;
import com.solmero.sdk_common.data.DeviceDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  private final Provider<AppNavigation> appNavigationProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  /**
   * Private, so injectors are only made through create, which passes the three providers in this
   * same order.
   */
  private EnterEmailFragment_MembersInjector(Provider<AppNavigation> appNavigationProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    this.appNavigationProvider = appNavigationProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.zenvovoManagerProvider = zenvovoManagerProvider;
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    // Fields are set in declaration order; if a provider throws, the fields after it stay unset.
    injectAppNavigation(instance, appNavigationProvider.get());
    injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
    injectZenvovoManager(instance, zenvovoManagerProvider.get());
  }

  public static MembersInjector<EnterEmailFragment> create(
      Provider<AppNavigation> appNavigationProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<ZenvovoManager> zenvovoManagerProvider) {
    return new EnterEmailFragment_MembersInjector(appNavigationProvider, deviceDataSaverProvider, zenvovoManagerProvider);
  }

  /**
   * The annotation names, fully qualified, the field this setter writes.
   */
  @InjectedFieldSignature("com.solmero.onboarding.fragments.EnterEmailFragment.appNavigation")
  public static void injectAppNavigation(EnterEmailFragment instance, AppNavigation appNavigation) {
    instance.appNavigation = appNavigation;
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.EnterEmailFragment.deviceDataSaver")
  public static void injectDeviceDataSaver(EnterEmailFragment instance,
      DeviceDataSaver deviceDataSaver) {
    // Plain assignment with no null check; a null argument is stored as is.
    instance.deviceDataSaver = deviceDataSaver;
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.EnterEmailFragment.zenvovoManager")
  public static void injectZenvovoManager(EnterEmailFragment instance,
      ZenvovoManager zenvovoManager) {
    instance.zenvovoManager = zenvovoManager;
  }
}
