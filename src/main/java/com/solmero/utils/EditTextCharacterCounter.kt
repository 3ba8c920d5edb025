/*
 * Callback that receives an updated character count whenever one is reported.
 */
package com.solmero.utils

interface EditTextCharacterCounter {
    fun onCountChanged(count: Int)
}
