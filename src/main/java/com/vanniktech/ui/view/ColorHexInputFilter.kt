/*
 * Parses a hex color string, with or without a leading #, accepting only the lengths allowed by
 * supportsAlpha.
 */
package com.vanniktech.ui.view

import com.vanniktech.ui.Color

internal fun inferColor(string: String, supportsAlpha: Boolean): Color? {
  val validColorCodeLengths = setOf(
    3,
    if (supportsAlpha) 4 else null,
    6,
    if (supportsAlpha) 8 else null,
  )
  val hex = string.removePrefix("#")

  val color = Color.fromHexOrNull(hex)

  // The length check decides the result; e.g. "#abcd" is rejected when supportsAlpha is false.
  return if (hex.length in validColorCodeLengths) color else null
}
