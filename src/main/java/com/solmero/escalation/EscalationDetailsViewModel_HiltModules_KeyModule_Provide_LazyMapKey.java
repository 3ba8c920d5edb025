/*
 * Holds the same fully qualified class name, used as the lazy map key for the key module's
 * provided entry.
 */
package com.solmero.escalation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EscalationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.escalation.EscalationDetailsViewModel";
}
