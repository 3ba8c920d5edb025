package com.solmero.ttandroid.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable description of an attachment.
 *
 * @param mimeType media format
 * @param size attachment size
 * @param name attachment name, if any
 */
@Parcelize
class Attachment(
    val mimeType: String,
    val size: Int,
    val name: String?
) : Parcelable
