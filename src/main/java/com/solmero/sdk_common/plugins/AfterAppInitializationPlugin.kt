/*
 * Hook run after Application setup, which reports a priority used to order plugins.
 */
package com.solmero.sdk_common.plugins

import android.app.Application

interface AfterAppInitializationPlugin {
    /**
     * The priority for this component.
     */
    fun getPriority(): PluginInitializationPriority

    fun afterApplicationInitialization(app: Application)
}
