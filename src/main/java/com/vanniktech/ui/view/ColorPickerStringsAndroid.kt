/*
 * Supplies the color picker labels as Android string resource IDs.
 */
package com.vanniktech.ui.view

import androidx.annotation.StringRes

data class ColorPickerStringsAndroid(
  @StringRes val alpha: Int,
  @StringRes val red: Int,
  @StringRes val green: Int,
  @StringRes val blue: Int,
  @StringRes val hex: Int,
) : ColorPickerStrings
