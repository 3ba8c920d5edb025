/*
 * Parcelable row data for the selection dialog, holding an id, a label and a drawable icon.
 */
package com.solmero.utils.ui.selectiondialog

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogItem(
    val id: Int,
    val label: String,
    @DrawableRes val iconResourceId: Int
) : Parcelable
