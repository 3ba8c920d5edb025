/*
 * Builds Material alert dialogs: an item picker backed by a string adapter, a permission prompt
 * with Allow and Deny buttons, and a Builder extension that shows a long message in a scrollable
 * view. None of them shows the dialog. Callers get the dialog or builder back and decide when to
 * display it.
 */
package com.solmero.utils

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ArrayAdapter

import androidx.annotation.CheckResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.utils.ui.R
import com.solmero.utils.ui.databinding.DialogScrollableMessageBinding

object TTAlertsUtil {
    @Deprecated(
        message = "This dialog use case is too specific. Please build dialog directly," +
                " or move to a more specific util (like search)"
    )
    fun getListAlertDialog(
        context: Context,
        adapter: ArrayAdapter<String?>,
        onItemAction: DialogInterface.OnClickListener
    ): AlertDialog {
        // Tapping an item passes its position to onItemAction. Cancel has a null listener, so it
        // only dismisses the dialog.
        return MaterialAlertDialogBuilder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.tt_mark))
            .setTitle(R.string.select_an_item)
            .setNegativeButton(R.string.alert_dialog_cancel_button_text, null)
            .setAdapter(adapter, onItemAction)
            .create()
    }

    @Deprecated(message = "use Snackbar with Permission Denied and Allow button instead (see SettingsContactFragment)")
    @CheckResult
    fun getPermissionDeniedDialog(
        context: Context,
        onDeny: DialogInterface.OnClickListener?,
        onAllow: DialogInterface.OnClickListener
    ): AlertDialog {
        // onDeny may be null, in which case Deny just closes the dialog while Allow runs onAllow.
        return MaterialAlertDialogBuilder(context)
            .setMessage(R.string.head_up_permissions_message)
            .setPositiveButton(R.string.allow, onAllow)
            .setNegativeButton(R.string.deny, onDeny)
            .create()
    }

    /**
     * Inflates the scrollable message layout with the builder's own context and sets it as the
     * custom view instead of calling setMessage, so long text can scroll. It returns the builder
     * so the call can be chained.
     */
    fun AlertDialog.Builder.setLongMessage(message: String): AlertDialog.Builder {
        val layoutInflater = LayoutInflater.from(context)
        val dialogMessage = DialogScrollableMessageBinding.inflate(layoutInflater)
        dialogMessage.dialogMessage.text = message

        return setView(dialogMessage.root)
    }

}
