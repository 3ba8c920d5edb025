/*
 * Models the rows of the TC extensions list as either a line item or a section header between
 * items.
 */
package com.solmero.search.pbx_search

import androidx.annotation.StringRes

import com.solmero.network.model.response.pbx.PbxLineItem

sealed class TcExtensionUiModel {
    data class Item(val data: PbxLineItem) : TcExtensionUiModel()
    /**
     * Holds a string resource id rather than text, so the title is resolved when the row is shown.
     */
    data class Header(@StringRes val sectionTitleRes: Int) : TcExtensionUiModel()
}
