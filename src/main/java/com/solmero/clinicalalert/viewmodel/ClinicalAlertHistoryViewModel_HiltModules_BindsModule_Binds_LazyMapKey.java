package com.solmero.clinicalalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy mapping for the @LazyClassKey entry for {@link ClinicalAlertHistoryViewModel}.
 *
 * <p>Here, the full class name is provided, and will be compiled to provide an {@code IdentifierNameString}
 * string value key.
 *
 * @see com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules.BindsModule#binds(ClinicalAlertHistoryViewModel)
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicalAlertHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * @see com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel_HiltModules.BindsModule#binds(ClinicalAlertHistoryViewModel)
   */
  public static String lazyClassKeyName = "com.solmero.clinicalalert.viewmodel.ClinicalAlertHistoryViewModel";
}
