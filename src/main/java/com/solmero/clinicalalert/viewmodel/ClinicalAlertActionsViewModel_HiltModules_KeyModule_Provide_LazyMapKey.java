package com.solmero.clinicalalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy mapping for the @LazyClassKey entry for {@link ClinicalAlertActionsViewModel}.
 *
 * <p>Here, the full class name is provided, and will be compiled to provide an {@code IdentifierNameString}
 * string value key.
 *
 * @see com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules.KeyModule#provide()
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicalAlertActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * @see com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel_HiltModules.KeyModule#provide()
   */
  public static String lazyClassKeyName = "com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel";
}
