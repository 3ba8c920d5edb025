/*
 * Pairs a caller-defined value of any type with the label and icon needed to show it as a bottom
 * sheet row.
 */
package com.solmero.voip.composable

import androidx.annotation.DrawableRes

data class BottomSheetListItem<T>(val data: T, val label: String, @DrawableRes val iconResourceId: Int)
