/*
 * Lists page rotations in quarter turns, each with its degree value. fromInt maps degrees back to
 * an entry and throws IllegalArgumentException for any other value, such as 45 or 360.
 */
package com.solmero.document_scanner.models

enum class Rotation(val value: Int) {
    ROTATION_0(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    companion object {
        fun fromInt(rotation: Int): Rotation {
            return when (rotation) {
                0 -> ROTATION_0
                90 -> ROTATION_90
                180 -> ROTATION_180
                270 -> ROTATION_270
                else -> throw IllegalArgumentException("Orientation value must be 0, 90, 180 or 270: $rotation")
            }
        }
    }
}
