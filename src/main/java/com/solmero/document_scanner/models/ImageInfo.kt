/*
 * Holds a page's original and edited image URIs plus its edits: filter, crop corners and rotation.
 */
package com.solmero.document_scanner.models

import android.net.Uri

data class ImageInfo(
    val originalUri: Uri,
    val editedUri: Uri,
    val editInfo: EditInfo
) {
    data class EditInfo(
        val effect: Effect = Effect.BLACK_AND_WHITE,
        val points: RectPoints,
        val rotation: Rotation = Rotation.ROTATION_0,
    )
}
