/*
 * Shows a list dialog over the adapter's strings and, once one is picked, passes a contact lookup
 * to the view model to resolve. A pick that passes the email-or-phone check replaces the lookup's
 * id on a copy that keeps the original email and phone; any other pick sends the lookup unchanged.
 */
package com.solmero.search.viewmodel

import android.content.Context
import android.widget.ArrayAdapter

import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.ui.livedata.ContextRunnable

internal class ContactPickerAlert(private val adapter: ArrayAdapter<String>, private val lookup: ContactLookup, private val model: MultiSearchViewModel) : ContextRunnable {
    override fun run(it: Context) {
        TTAlertsUtil.getListAlertDialog(it, adapter) { _, item ->
            var returnValue = lookup
            adapter.getItem(item)?.let { key ->
                if (TTUtilsForStrings.isValidEmailOrPhone(key)) {
                    returnValue = returnValue.copy(id = key)
                    returnValue.email = lookup.email
                    returnValue.phone = lookup.phone
                }
            }
            model.resolveLookupUser(returnValue)
        }.show()
    }
}
