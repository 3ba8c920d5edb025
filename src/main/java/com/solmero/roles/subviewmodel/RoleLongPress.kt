/*
 * Shows a titled alert dialog with two role actions, save or remove and send message, and passes
 * the tapped action to the caller's callback. showRoleLongPressDialog builds the actions, wraps
 * them in EntryLongPressItemAdapter and gives that adapter to the dialog builder. The tap handler
 * then looks up the row by position in that same adapter. Callers match on SAVE and SEND_MESSAGE
 * as actionType values.
 */
package com.solmero.roles.subviewmodel

import android.content.Context
import android.content.DialogInterface
import com.solmero.R
import com.solmero.inbox.longpress.EntryLongPress.EntryLongPressItemAdapter
import com.solmero.inbox.longpress.LongPressInterpreter.LongPressAction
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTAlertsUtil

object RoleLongPress {
    const val SAVE = 0
    const val SEND_MESSAGE = 1

    /**
     * The save entry is always enabled, and roleSaved picks its label (remove or save) and its
     * icon color. Send message is enabled only when roleOwners is empty or the signed-in account's
     * userId differs from the first owner's id. Later owners are not checked.
     */
    private fun buildLongPressActions(
        context: Context,
        roleSaved: Boolean,
        roleOwners: List<User>,
    ): List<LongPressAction> {
        return buildList {
            add(
                LongPressAction(
                    actionType = SAVE,
                    enabled = true,
                    label = context.getString(if (roleSaved) R.string.remove else R.string.save),
                    icon = R.drawable.icon_save_off,
                    iconColor = if (roleSaved) com.solmero.utils.ui.R.color.patient_network_primary else com.solmero.utils.ui.R.color.tt_red
                )
            )
            add(
                LongPressAction(
                    actionType = SEND_MESSAGE,
                    enabled = ((roleOwners.isEmpty()) || (TT.getInstance().accountManager.userId != roleOwners[0].id)),
                    label = context.getString(R.string.send_message),
                    icon = R.drawable.icon_message,
                )
            )
        }
    }

    private fun onActionSelected(
        onClick: (LongPressAction) -> Unit,
        adapter: EntryLongPressItemAdapter,
        di: DialogInterface,
        i: Int,
    ) {
        // The non-null assertion throws if the adapter returns no item for the tapped position.
        val longPressItem = adapter.getItem(i)!!
        onClick.invoke(longPressItem)
    }

    fun showRoleLongPressDialog(
        context: Context,
        isSaved: Boolean,
        roleOwners: List<User>,
        onClick: (LongPressAction) -> Unit,
    ) {
        EntryLongPressItemAdapter(context, buildLongPressActions(context, isSaved, roleOwners)).also { adapter ->
            TTAlertsUtil.getBlankAlertDialogBuilder(context)
                .setTitle(R.string.select_action)
                .setAdapter(adapter) { di, i ->
                    onActionSelected(onClick, adapter, di, i)
                }.show()
        }
    }
}
