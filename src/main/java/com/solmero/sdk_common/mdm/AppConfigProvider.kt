/*
 * Contract for one source of boolean configs, ranked by priority.
 */
package com.solmero.sdk_common.mdm

interface AppConfigProvider {
    val priority: Int

    fun has(config: BooleanAppConfig): Boolean

    operator fun get(config: BooleanAppConfig): Boolean
}
