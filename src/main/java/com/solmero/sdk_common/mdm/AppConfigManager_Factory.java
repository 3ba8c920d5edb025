/*
 * Builds AppConfigManager instances for Dagger. get() takes a Context from the provider and passes
 * it to newInstance. No instance is kept, so every get() call constructs a new manager.
 */
package com.solmero.sdk_common.mdm;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppConfigManager_Factory implements Factory<AppConfigManager> 
{
    public final Provider<Context> contextProvider;

    public AppConfigManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static AppConfigManager_Factory create(Provider<Context> provider) {
        return new AppConfigManager_Factory(provider);
    }

    public static AppConfigManager newInstance(Context context) {
        // Usable without a provider when a Context is already at hand.
        return new AppConfigManager(context);
    }

    @Override
    public AppConfigManager get() {
        // Each call looks up the context again and returns a separate AppConfigManager.
        return newInstance((Context)this.contextProvider.get());
    }
}
