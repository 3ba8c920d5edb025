/*
 * Fills the injected deviceDataSaver field of an EpicLaunchPickerFragment. create wraps a
 * DeviceDataSaver provider, and injectMembers fetches one value from it and writes it through the
 * static injectDeviceDataSaver.
 */
package com.solmero.patient_profile;

import com.solmero.sdk_common.data.DeviceDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EpicLaunchPickerFragment_MembersInjector implements MembersInjector<EpicLaunchPickerFragment> {
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private EpicLaunchPickerFragment_MembersInjector(
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  @Override
  public void injectMembers(EpicLaunchPickerFragment instance) {
    // The provider is asked on every call, so injecting twice may assign a different instance.
    injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
  }

  public static MembersInjector<EpicLaunchPickerFragment> create(
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new EpicLaunchPickerFragment_MembersInjector(deviceDataSaverProvider);
  }

  @InjectedFieldSignature("com.solmero.patient_profile.EpicLaunchPickerFragment.deviceDataSaver")
  public static void injectDeviceDataSaver(EpicLaunchPickerFragment instance,
      DeviceDataSaver deviceDataSaver) {
    // Writes the field directly, so the field cannot be private; the static form lets callers set
    // a ready value without a provider.
    instance.deviceDataSaver = deviceDataSaver;
  }
}
