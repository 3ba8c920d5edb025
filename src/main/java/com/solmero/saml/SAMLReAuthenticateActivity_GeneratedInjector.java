/*
 * Entry point installed in the activity component. The base activity casts its component to this
 * interface and calls the method to fill the activity's injected members.
 */
package com.solmero.saml;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SAMLReAuthenticateActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SAMLReAuthenticateActivity_GeneratedInjector {
    void injectSAMLReAuthenticateActivity(SAMLReAuthenticateActivity samlReAuthenticateActivity);
}
