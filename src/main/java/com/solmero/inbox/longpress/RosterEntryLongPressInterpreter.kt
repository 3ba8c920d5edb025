/*
 * Builds the long-press menu actions for an inbox row from a RosterEntry. getActions is the entry
 * point: it calls the private add* helpers in a fixed order, and each one appends at most one
 * LongPressAction to a shared mutable list when the entry's type, state or permissions allow it.
 * The list's order therefore follows that call order, with leave/delete added last. Each action is
 * tagged with one of the companion constants, and its label comes from the application context.
 */
package com.solmero.inbox.longpress

import android.content.pm.ShortcutManager
import android.os.Build
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.sdk_common.entity.RosterEntryOptionsUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.ButtonState

class RosterEntryLongPressInterpreter : LongPressInterpreter() {
    /**
     * Integer ids passed as the first LongPressAction argument, so each option can be told apart
     * by id rather than by label.
     */
    companion object {
        const val CALL = 0
        const val MUTE = 1
        const val DELETE = 2
        const val ADD_MEMBERS = 3
        const val MARK_ALL_READ = 4
        const val PIN_AS_SHORTCUT = 5
    }

    private fun addMemberAction(items: MutableList<LongPressAction>, rosterEntry: RosterEntry) {
        val context = SolmeRoApplication.app
        // Only Group instances for which canAddMembers holds get this option; every other entry
        // type adds nothing.
        if (rosterEntry is Group && RosterEntryOptionsUtils.canAddMembers(rosterEntry)) {
            items += LongPressAction(ADD_MEMBERS, true, context.getString(R.string.add_members), R.drawable.ic_round_person_add)
        }
    }

    private fun addCallAction(items: MutableList<LongPressAction>, rosterEntry: RosterEntry) {
        val context = SolmeRoApplication.app
        val state: ButtonState = TTCallUtils.getCallButtonState(rosterEntry, context)
        // A GONE state hides the call option. Any other state still adds it, but it is enabled
        // only when the state is CLICKABLE, so a non-clickable state shows a disabled entry.
        if (state == ButtonState.GONE) return
        items += LongPressAction(CALL, state == ButtonState.CLICKABLE, context.getString(R.string.call), R.drawable.ic_round_call)
    }

    private fun addLeaveOrDeleteAction(items: MutableList<LongPressAction>, rosterEntry: RosterEntry) {
        if (!RosterEntryOptionsUtils.canLeaveOrDelete(rosterEntry)) return

        val context = SolmeRoApplication.app
        // A group that is not a role gets the leave label. Role groups and every other entry type
        // get the delete label, and the icon below follows the same split.
        val text = when (rosterEntry.type) {
            "solmero:entity:group" -> {
                if (!rosterEntry.isTypeRole) R.string.inbox_row_shelf_leave_label
                else R.string.inbox_row_shelf_delete_label
            }
            else -> R.string.inbox_row_shelf_delete_label
        }
        val image = when (rosterEntry.type) {
            "solmero:entity:group" -> {
                if (!rosterEntry.isTypeRole) R.drawable.ic_round_leave
                else R.drawable.ic_delete
            }
            else -> R.drawable.ic_delete
        }
        // Whichever label was chosen, the action shares the DELETE id, is always enabled and uses
        // the destructive colour.
        items += LongPressAction(DELETE, true, context.getString(text), image, R.color.action_destructive )
    }

    private fun addMarkAllReadAction(items: MutableList<LongPressAction>, rosterEntry: RosterEntry) {
        val context = SolmeRoApplication.app
        // Role groups, non-groups and groups whose featureService is "escalation" get no
        // mark-all-read option.
        if (rosterEntry.isGroup && !rosterEntry.isTypeRole && rosterEntry.featureService != "escalation") {
            items += LongPressAction(MARK_ALL_READ, true, context.getString(R.string.mark_all_as_read), R.drawable.ic_check)
        }
    }

    private fun addMuteAction(items: MutableList<LongPressAction>, rosterEntry: RosterEntry) {
        if (!RosterEntryOptionsUtils.canMute(rosterEntry)) return

        val context = SolmeRoApplication.app
        val title: String
        val icon: Int
        val color: Int
        val isMuted = rosterEntry.isMuted()

        // A muted entry offers unmute in patient_network_primary, while an unmuted one offers mute
        // in tt_red.
        if (isMuted) {
            color = com.solmero.utils.ui.R.color.patient_network_primary
            title = context.getString(R.string.conversation_menu_item_unmute)
            icon = R.drawable.ic_unmute
        } else {
            title = context.getString(R.string.conversation_menu_item_mute)
            icon = R.drawable.ic_mute
            color = com.solmero.utils.ui.R.color.tt_red
        }
        items += LongPressAction(MUTE, true, title, icon, color)
    }

    private fun addPinShortcutAction(items: MutableList<LongPressAction>) {
        // Pinned-shortcut requests through ShortcutManager exist only from API level 26 (O), so
        // older devices never see this option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = SolmeRoApplication.app
            val manager = context.getSystemService(ShortcutManager::class.java)
            // Even on newer devices, the option appears only when the launcher reports support for
            // pinned shortcuts.
            if (manager!!.isRequestPinShortcutSupported) {
                items += LongPressAction(PIN_AS_SHORTCUT, true, context.getString(R.string.pin_as_shortcut), R.drawable.ic_person_pin)
            }
        }
    }

    override fun getActions(entry: Any): List<LongPressAction> {
        val items = mutableListOf<LongPressAction>()
        // Input that is not a RosterEntry yields an empty list.
        if (entry !is RosterEntry) return items

        addCallAction(items, entry)
        addMuteAction(items, entry)
        addMemberAction(items, entry)
        addMarkAllReadAction(items, entry)
        addPinShortcutAction(items)
        addLeaveOrDeleteAction(items, entry)

        return items
    }
}
