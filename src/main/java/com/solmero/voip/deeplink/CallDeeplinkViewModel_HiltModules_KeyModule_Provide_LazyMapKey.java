/*
 * Holds the class name used as KeyModule's map key; it equals BindsModule's key.
 */
package com.solmero.voip.deeplink;

public final class CallDeeplinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.deeplink.CallDeeplinkViewModel";
}
