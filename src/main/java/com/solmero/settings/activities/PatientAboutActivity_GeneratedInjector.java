/*
 * Entry point the component is cast to when injecting a PatientAboutActivity.
 */
package com.solmero.settings.activities;

public interface PatientAboutActivity_GeneratedInjector {
  void injectPatientAboutActivity(PatientAboutActivity patientAboutActivity);
}
