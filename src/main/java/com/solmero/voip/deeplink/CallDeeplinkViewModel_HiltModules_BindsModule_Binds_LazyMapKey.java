/*
 * Holds the class name used as BindsModule's lazy map key, matching KeyModule's.
 */
package com.solmero.voip.deeplink;

public final class CallDeeplinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.deeplink.CallDeeplinkViewModel";
}
