/*
 * Three levels, declared from lowest to highest, that plugins report.
 */
package com.solmero.sdk_common.plugins

enum class PluginInitializationPriority {
    Low,
    Medium,
    High
}
