/*
 * Pairs a changed color component value with the view that reported it.
 */
package com.vanniktech.ui.view

internal data class ColorComponentChange(val origin: ColorComponentView, val value: Int)
