/*
 * Keeps VoiceCommandViewModel's fully qualified name as a string, used as the lazy class key for
 * the view-model binding map.
 */
package com.solmero.voicecommand;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * com.solmero.voicecommand.VoiceCommandViewModel
 */
@IdentifierNameString
@DaggerGenerated
public final class VoiceCommandViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voicecommand.VoiceCommandViewModel";
}
