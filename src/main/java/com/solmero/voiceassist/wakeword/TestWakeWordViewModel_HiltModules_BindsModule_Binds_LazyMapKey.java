/*
 * Holds the view model's fully qualified class name, so BindsModule's lazy class key can be
 * matched by name.
 */
package com.solmero.voiceassist.wakeword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TestWakeWordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voiceassist.wakeword.TestWakeWordViewModel";
}
