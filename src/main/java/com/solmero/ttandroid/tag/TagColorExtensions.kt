package com.solmero.ttandroid.tag

import com.solmero.network.model.response.tag.TagColor
import com.solmero.ttandroid.Util

/**
 * Extension functions for [TagColor] to get parsed color values.
 */
object TagColorExtensions {

    /**
     * Returns the parsed color as an Int ARGB value.
     * Parses the [colorHex] string to get the color value.
     *
     * @return The color as an ARGB Int value
     */
    val TagColor.colorInt: Int
        get() = Util.parseHexColor(colorHex)

}
