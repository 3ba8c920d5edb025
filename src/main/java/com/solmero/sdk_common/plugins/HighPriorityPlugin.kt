/*
 * Defines a runtime-retained javax.inject qualifier to tell injected bindings apart.
 */
package com.solmero.sdk_common.plugins

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HighPriorityPlugin
