/*
 * Holds the view model's qualified class name as a lazy map key string, which shrinkers may
 * rewrite under @IdentifierNameString.
 */
package com.solmero.saml;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SAMLReAuthenticateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.solmero.saml.SAMLReAuthenticateViewModel";
}
