/*
 * Shows a long-press action dialog for a roster entry and remembers the entry and org it was
 * opened for. It keeps one dialog at a time: the new one is shown first, then the previous one is
 * dismissed and replaced. Requests marked ignorable can be dropped if they arrive too soon after
 * an earlier ignorable show.
 */
package com.solmero.inbox.longpress

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.solmero.R
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTAlertsUtil

class EntryLongPressPopup( val context: Activity){

        private var dialog: AlertDialog? = null

    private var currentEntryId: String? = null
    fun getCurrentEntryId() = currentEntryId

    private var currentEntryOrgId: String? = null
    fun getCurrentEntryOrgId() = currentEntryOrgId

    private var lastShownAt : Long = 0
    private val throttleMillis = 2000L

    val isVisible : Boolean
        get() = dialog?.isShowing ?: false

    private fun showDialog(entryId: String,
                           entryOrgId: String,
                           canIgnore: Boolean,
                           createDialogCallback: ()-> AlertDialog){

        val now = System.currentTimeMillis()
        if (canIgnore && now - lastShownAt < throttleMillis) {
            // Ignorable requests arriving shortly after the last shown dialog are dropped.
            return
        }

        // The ids are recorded before the dialog is built, so callers see the new entry as soon as
        // it appears.
        currentEntryId = entryId
        currentEntryOrgId = entryOrgId

        val newDialog = createDialogCallback()

        newDialog.show()

        // A non-ignorable show resets the window to 0, so the next ignorable request is never
        // dropped; after an ignorable show at 5000, one at 6500 is dropped.
        lastShownAt = if (canIgnore) now else 0

        dialog?.dismiss()
        dialog = newDialog
    }

    fun show(entry: RosterEntry, canIgnore: Boolean = false){

        showDialog( entry.id, entry.orgId, canIgnore) {

            val onClickListener = RosterEntryLongPress(context, entry)

            return@showDialog TTAlertsUtil.getBlankAlertDialogBuilder(context)
                    .setTitle(R.string.select_action)
                    .setAdapter(onClickListener.adapter, onClickListener)
                    .create()
        }
    }
}
