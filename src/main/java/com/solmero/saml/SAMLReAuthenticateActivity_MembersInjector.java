/*
 * Fills SAMLReAuthenticateActivity's AppConfigManager field. injectMembers takes a value from the
 * provider each time it runs and assigns it through the static setter, which other code can also
 * call directly.
 */
package com.solmero.saml;

import com.solmero.sdk_common.mdm.AppConfigManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SAMLReAuthenticateActivity_MembersInjector implements MembersInjector<SAMLReAuthenticateActivity> 
{
    public final Provider<AppConfigManager> appConfigManagerProvider;

    public SAMLReAuthenticateActivity_MembersInjector(Provider<AppConfigManager> provider) {
        this.appConfigManagerProvider = provider;
    }

    public static MembersInjector<SAMLReAuthenticateActivity> create(Provider<AppConfigManager> provider) {
        return new SAMLReAuthenticateActivity_MembersInjector(provider);
    }

    public static void injectAppConfigManager(SAMLReAuthenticateActivity activity, AppConfigManager appConfigManager) {
        // Direct field assignment, so appConfigManager on the activity cannot be private.
        activity.appConfigManager = appConfigManager;
    }

    @Override
    public void injectMembers(SAMLReAuthenticateActivity activity) {
        // Called once per activity instance being injected, and each call performs its own
        // provider lookup.
        injectAppConfigManager(activity, (AppConfigManager)this.appConfigManagerProvider.get());
    }
}
