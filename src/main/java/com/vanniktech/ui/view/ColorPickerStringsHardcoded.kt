/*
 * Supplies the color picker labels as literal text, alpha optional.
 */
package com.vanniktech.ui.view

data class ColorPickerStringsHardcoded(
  val alpha: String?,
  val red: String,
  val green: String,
  val blue: String,
  val hex: String,
) : ColorPickerStrings
