/*
 * Forwards every edit of the header search field to the view model as the new search string, and
 * shows the clear button only while there is text.
 */
package com.solmero.search.filter_tag

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SetupHeaderTextWatcher(val activity: FilterTagsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.setSearchString(s.toString())
        // A null or empty Editable makes the button INVISIBLE, so it keeps its layout space.
        activity.binding.clearButton.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
