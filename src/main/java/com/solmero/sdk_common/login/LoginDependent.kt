/*
 * Contract for components bound to a login id that can close their own task.
 */
package com.solmero.sdk_common.login

interface LoginDependent {
    /** Current Login Id */
    val loginId: String
    fun finishAndRemoveTask()
}
