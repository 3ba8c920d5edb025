/*
 * Filters a scanned page can have. ImageInfo.EditInfo defaults to BLACK_AND_WHITE.
 */
package com.solmero.document_scanner.models

enum class Effect {
    NONE, BLACK_AND_WHITE, GREYSCALE, COLOR, COLOR_DRAWING
}
