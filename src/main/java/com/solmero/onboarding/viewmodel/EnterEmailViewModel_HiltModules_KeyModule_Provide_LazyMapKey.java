/*
 * Stores the fully qualified class name of EnterEmailViewModel, which backs the lazy key of
 * KeyModule's key-set entry.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.EnterEmailViewModel";
}
