/*
 * Holds the view model's fully qualified class name as a string, so BindsModule's lazy class key
 * can be matched by name.
 */
package com.solmero.voiceassist.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VoiceAssistSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voiceassist.settings.VoiceAssistSettingsViewModel";
}
