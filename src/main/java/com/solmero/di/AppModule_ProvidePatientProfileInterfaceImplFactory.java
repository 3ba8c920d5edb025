/*
 * Supplies the patient profile interface for injection from a module method that takes no inputs.
 * Because nothing varies between instances, one shared factory is kept in a lazily loaded holder.
 */
package com.solmero.di;

import com.solmero.patient_profile.PatientProfileInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePatientProfileInterfaceImplFactory implements Factory<PatientProfileInterface> {
  @Override
  public PatientProfileInterface get() {
    return providePatientProfileInterfaceImpl();
  }

  // Always returns the same instance rather than creating a new factory.
  public static AppModule_ProvidePatientProfileInterfaceImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientProfileInterface providePatientProfileInterfaceImpl() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePatientProfileInterfaceImpl());
  }

  // The nested holder class is loaded only on first use, so the shared instance is created on the
  // first create call.
  private abstract static class InstanceHolder {
    static final AppModule_ProvidePatientProfileInterfaceImplFactory INSTANCE = new AppModule_ProvidePatientProfileInterfaceImplFactory();
  }
}
