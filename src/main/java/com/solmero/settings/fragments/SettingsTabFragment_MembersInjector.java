/*
 * Fills the deviceDataSaver field of a SettingsTabFragment. injectMembers pulls a value from the
 * provider on each call and passes it to the static setter, which can also be called directly with
 * a value of one's own.
 */
package com.solmero.settings.fragments;

import com.solmero.sdk_common.data.DeviceDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsTabFragment_MembersInjector implements MembersInjector<SettingsTabFragment> {
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private SettingsTabFragment_MembersInjector(Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  public static MembersInjector<SettingsTabFragment> create(
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new SettingsTabFragment_MembersInjector(deviceDataSaverProvider);
  }

  @Override
  public void injectMembers(SettingsTabFragment instance) {
    // The provider is queried on every injection rather than once at creation, so each fragment
    // gets whatever it yields at that moment.
    injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
  }

  @InjectedFieldSignature("com.solmero.settings.fragments.SettingsTabFragment.deviceDataSaver")
  public static void injectDeviceDataSaver(SettingsTabFragment instance,
      DeviceDataSaver deviceDataSaver) {
    instance.deviceDataSaver = deviceDataSaver;
  }
}
