/*
 * Holds a setting value together with its source and lock flag.
 */
package com.solmero.ttandroid.org

import com.solmero.ttandroid.settings.Setting

class OrganizationSetting<T>(value:T, val source:String, val isLocked: Boolean)
    : Setting<Any?>(value) {
}
