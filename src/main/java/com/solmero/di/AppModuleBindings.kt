/*
 * Registers each after-app-initialization plugin with Hilt by binding it into a single multibound
 * Set of AfterAppInitializationPlugin in the singleton component. Anything that injects that Set
 * receives every plugin bound here. A Set carries no order, so consumers cannot rely on the order
 * of the declarations below.
 */
package com.solmero.di

import com.solmero.application.plugins.AnalyticsAfterAppInitializationPlugin
import com.solmero.application.plugins.AuthenticationAfterAppInitializationPlugin
import com.solmero.application.plugins.CoreAfterAppInitializationPlugin
import com.solmero.application.plugins.FeatureFlagsAfterAppInitializationPlugin
import com.solmero.application.plugins.NotificationsAfterAppInitializationPlugin
import com.solmero.application.plugins.SDKsAfterAppInitializationPlugin
import com.solmero.application.plugins.TTSDKAfterAppInitializationPlugin
import com.solmero.application.plugins.VoipAfterAppInitializationPlugin
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin
import com.solmero.voiceassist.settings.ZebraBadgeManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppModuleBindings {

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideNotificationsAfterAppInitializationPlugin(
        notificationsAfterAppInitializationPlugin: NotificationsAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideFeatureFlagsAfterAppInitializationPlugin(
        featureFlagsAfterAppInitializationPlugin: FeatureFlagsAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideCoreAfterAppInitializationPlugin(
        coreAfterAppInitializationPlugin: CoreAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideTTSDKAfterAppInitializationPlugin(
        ttSDKAfterAppInitializationPlugin: TTSDKAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideVoipAfterAppInitializationPlugin(
        voipAfterAppInitializationPlugin: VoipAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideAnalyticsAfterAppInitializationPlugin(
        analyticsAfterAppInitializationPlugin: AnalyticsAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideAuthenticationAfterAppInitializationPlugin(
        authenticationAfterAppInitializationPlugin: AuthenticationAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    @Binds
    @IntoSet
    @Singleton
    abstract fun provideSDKAfterAppInitializationPlugin(
        sdkAfterAppInitializationPlugin: SDKsAfterAppInitializationPlugin
    ): AfterAppInitializationPlugin

    /**
     * The badge manager joins the same set, so it is handled as one more plugin even though it
     * lives outside the plugins package.
     */
    @Binds
    @IntoSet
    @Singleton
    abstract fun provideZebraAfterAppInitializationPlugin(
        zebraPlugin: ZebraBadgeManager
    ): AfterAppInitializationPlugin
}
