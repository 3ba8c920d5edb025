/*
 * Sets three injected fields of PatientProfileActivity: deviceDataSaver, sharedDataSaver and
 * patientProfileInterface. The values come from providers given to create. injectMembers asks each
 * provider once and writes the result through one public static setter per field, which also lets
 * a caller fill fields from ready values.
 */
package com.solmero.patient_profile;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PatientProfileActivity_MembersInjector implements MembersInjector<PatientProfileActivity> {
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<PatientProfileInterface> patientProfileInterfaceProvider;

  /**
   * Private so that instances come only from create.
   */
  private PatientProfileActivity_MembersInjector(Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<PatientProfileInterface> patientProfileInterfaceProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.patientProfileInterfaceProvider = patientProfileInterfaceProvider;
  }

  @Override
  public void injectMembers(PatientProfileActivity instance) {
    // Fields are set in this fixed order, and each provider is queried anew on every call, so
    // nothing is cached between injections.
    injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
    injectSharedDataSaver(instance, sharedDataSaverProvider.get());
    injectPatientProfileInterface(instance, patientProfileInterfaceProvider.get());
  }

  public static MembersInjector<PatientProfileActivity> create(
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<PatientProfileInterface> patientProfileInterfaceProvider) {
    return new PatientProfileActivity_MembersInjector(deviceDataSaverProvider, sharedDataSaverProvider, patientProfileInterfaceProvider);
  }

  @InjectedFieldSignature("com.solmero.patient_profile.PatientProfileActivity.deviceDataSaver")
  public static void injectDeviceDataSaver(PatientProfileActivity instance,
      DeviceDataSaver deviceDataSaver) {
    // A direct field write, so these fields cannot be private in PatientProfileActivity; the value
    // is stored without any null check.
    instance.deviceDataSaver = deviceDataSaver;
  }

  @InjectedFieldSignature("com.solmero.patient_profile.PatientProfileActivity.sharedDataSaver")
  public static void injectSharedDataSaver(PatientProfileActivity instance,
      SharedDataSaver sharedDataSaver) {
    instance.sharedDataSaver = sharedDataSaver;
  }

  @InjectedFieldSignature("com.solmero.patient_profile.PatientProfileActivity.patientProfileInterface")
  public static void injectPatientProfileInterface(PatientProfileActivity instance,
      PatientProfileInterface patientProfileInterface) {
    instance.patientProfileInterface = patientProfileInterface;
  }
}
