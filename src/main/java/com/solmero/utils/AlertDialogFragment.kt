/*
 * A confirm dialog that survives recreation: its texts come from the arguments "title",
 * "message", "positive" (OK when absent) and "cancel". Confirming posts an empty fragment result
 * under the key "positive" to the fragment manager it was shown with; cancelling posts nothing.
 */
package com.solmero.utils

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("positive") ?: getString(android.R.string.ok)) { _, _ ->
                parentFragmentManager.setFragmentResult("positive", Bundle())
            }
            .setNegativeButton(args.getString("cancel") ?: getString(android.R.string.cancel), null)
            .create()
    }
}
