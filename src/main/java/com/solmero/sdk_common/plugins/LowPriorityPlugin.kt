/*
 * Declares a runtime-retained javax.inject qualifier marking one group of injected bindings.
 */
package com.solmero.sdk_common.plugins

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LowPriorityPlugin
