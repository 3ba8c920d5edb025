/*
 * Shows a non-cancelable alert with the no-lines error, whose single OK button closes the dialog
 * and then runs a callback the caller supplies.
 */
package com.solmero.counterpath.dialog

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.utils.ui.R

class NoLinesAvailableDialogFragment : AppCompatDialogFragment() {

    /**
     * Run after OK is tapped; skipped if unset, as after the fragment is recreated.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(com.solmero.R.string.error_no_lines)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    onDismiss?.invoke()
                }.create()
    }
}
