/*
 * Holds the fully qualified class name of the wake-word test view model as a plain string, so its
 * lazy class key can be resolved by name.
 */
package com.solmero.voiceassist.wakeword;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * com.solmero.voiceassist.wakeword.TestWakeWordViewModel
 */
@IdentifierNameString
@DaggerGenerated
public final class TestWakeWordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voiceassist.wakeword.TestWakeWordViewModel";
}
