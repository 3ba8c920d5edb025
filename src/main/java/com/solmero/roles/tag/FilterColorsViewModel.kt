/*
 * Keeps the color grid adapter and its selection alive across fragment recreation.
 */
package com.solmero.roles.tag

import androidx.lifecycle.ViewModel

class FilterColorsViewModel : ViewModel() {
    val filterColorsAdapter = FilterColorsAdapter()

    fun reset() {
        filterColorsAdapter.clearSelectedColors()
    }
}
