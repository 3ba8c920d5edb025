/*
 * Holds the fully qualified class name that serves as the lazy map key for the binds module's
 * entry.
 */
package com.solmero.escalation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EscalationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.escalation.EscalationDetailsViewModel";
}
