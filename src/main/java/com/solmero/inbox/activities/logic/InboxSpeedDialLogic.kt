/*
 * Keeps the inbox speed-dial menu in step with the current organization and network type, and
 * reports taps on its items to analytics. updateSpeedDialView goes through every id in actionOrder
 * and checks it with isActionItemAvailable. Each available id gets a styled item from
 * getActionItemBuilder and buildActionItem, which is inserted at its rank position through a
 * binary search that uses actionItemComparator. Each unavailable id is removed from the view.
 * actionOrder is the shared table that drives both which ids are visited and the order they sort
 * in.
 */
package com.solmero.inbox.activities.logic

import android.content.Context
import android.graphics.Color
import android.util.SparseIntArray
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.util.keyIterator
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.ttandroid.account.OrganizationRole
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Utility methods for speed dial (FAB) functionality in the inbox activity.
 */
object InboxSpeedDialLogic {
    /**
     * Ids that have no analytics name, such as FAB_PBX_CALL or any unknown id, return early, so
     * nothing is tracked for them.
     */
    fun trackFabClicked(@IdRes itemId: Int) {
        val interaction = getAnalyticsFabName(itemId) ?: return
        AnalyticsWrapper.trackFloatingActionButton(interaction)
    }

    /**
     * Every item gets the same primary colour as its background, and the foreground colour for
     * both the icon tint and the label text; the label background is transparent.
     */
    private fun buildActionItem(
        builder: SpeedDialActionItem.Builder,
        @ColorInt primaryColor: Int,
        @ColorInt foregroundColor: Int
    ): SpeedDialActionItem {
        return builder
                .setFabBackgroundColor(primaryColor)
                .setFabImageTintColor(foregroundColor)
                .setLabelColor(foregroundColor)
                .setLabelBackgroundColor(Color.TRANSPARENT)
                .create()
    }

    /**
     * Throws IllegalArgumentException for any id without a branch. updateSpeedDialView only passes
     * keys of actionOrder, and each of those keys has a branch here.
     */
    private fun getActionItemBuilder(
        @IdRes itemId: Int,
        isPatientNetwork: Boolean
    ): SpeedDialActionItem.Builder {
        return when (itemId) {
            CREATE_FORUM_SPEED_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_forum_chat, R.string.fab_new_room)
            }
            CREATE_GROUP_SPEED_DIAL -> {
                newActionItemBuilder(
                        itemId,
                        if (isPatientNetwork) R.drawable.ic_patientgroup else R.drawable.ic_round_group,
                        R.string.fab_new_group
                )
            }
            CREATE_PATIENT_SPEED_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_patient_create, R.string.patient_quick_add)
            }
            CREATE_TEAM_SPEED_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_team, R.string.new_team)
            }
            NEW_MESSAGE_SPEED_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_round_add, R.string.new_message)
            }
            FAB_PBX_CALL -> {
                newActionItemBuilder(itemId, R.drawable.ic_pbx_calling, R.string.phone)
            }
            QUICK_CALL_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_quick_call, R.string.quick_call)
            }
            SCHEDULE_MESSAGING_DIAL -> {
                newActionItemBuilder(itemId, R.drawable.ic_schedule, R.string.schedule_message)
            }
            else -> {
                throw IllegalArgumentException("getActionItem - unknown itemId: $itemId")
            }
        }
    }

    private fun newActionItemBuilder(
        @IdRes itemId: Int,
        @DrawableRes iconRes: Int,
        @StringRes labelRes: Int
    ): SpeedDialActionItem.Builder {
        return SpeedDialActionItem.Builder(itemId, iconRes).setLabel(labelRes)
    }

    /**
     * New message and group are always shown. Forum, team and PBX only appear outside the patient
     * network; patient, quick call and schedule only inside it. Org settings read here default to
     * false when unset. An unknown id throws.
     */
    private fun isActionItemAvailable(
        context: Context,
        @IdRes itemId: Int,
        isPatientNetwork: Boolean,
        org: Organization,
        accountManager: SolmeRoAccountManager
    ): Boolean {
        return when (itemId) {
            CREATE_FORUM_SPEED_DIAL -> !isPatientNetwork && org.isRoomsEnabled
            CREATE_PATIENT_SPEED_DIAL -> {
                isPatientNetwork && TTUtils.getBooleanOrgSetting(
                        org,
                        OrgSetting.PF_QUICK_ADD,
                        false
                )
            }

            NEW_MESSAGE_SPEED_DIAL, CREATE_GROUP_SPEED_DIAL -> true
            CREATE_TEAM_SPEED_DIAL -> isTeamsAvailable(isPatientNetwork, org, accountManager)
            FAB_PBX_CALL -> isPbxCallAvailable(isPatientNetwork, org)
            QUICK_CALL_DIAL -> isQuickCallAvailable(context, isPatientNetwork, org)
            SCHEDULE_MESSAGING_DIAL -> {
                isPatientNetwork && TTUtils.getBooleanOrgSetting(
                        org,
                        OrgSetting.PF_SCHEDULE_MESSAGES,
                        false
                )
            }
            else -> throw IllegalArgumentException("isActionItemAvailable - unknown itemId: $itemId")
        }
    }

    /**
     * All three conditions must hold: not on the patient network, the TEAMS setting is on, and the
     * account has TEAM_ADMIN for this org's token.
     */
    private fun isTeamsAvailable(isPatientNetwork: Boolean, org: Organization, accountManager: SolmeRoAccountManager): Boolean {
        return !isPatientNetwork &&
                TTUtils.getBooleanOrgSetting(org, OrgSetting.TEAMS, false) &&
                accountManager.hasOrgRole(org.token, OrganizationRole.TEAM_ADMIN)
    }

    private fun isPbxCallAvailable(isPatientNetwork: Boolean, org: Organization): Boolean {
        return (!isPatientNetwork && TTCallUtils.isCapableOfPbx(org))
    }

    private fun isQuickCallAvailable(
        context: Context,
        isPatientNetwork: Boolean,
        org: Organization
    ): Boolean {
        // On the patient network, either the quick-call capability check or the PF_QUICK_VIDEO
        // setting is enough to show the item.
        return isPatientNetwork &&
                (TTCallUtils.isCapableOfQuickCall(org, context) ||
                        TTUtils.getBooleanOrgSetting(org, OrgSetting.PF_QUICK_VIDEO))
    }

    /**
     * Compares the two items' ranks in actionOrder. SparseIntArray.get returns 0 for an id that is
     * absent, so such an item would tie with the new-message item.
     */
    private fun compareActionItems(
        speedDialActionItem1: SpeedDialActionItem,
        speedDialActionItem2: SpeedDialActionItem
    ): Int {
        val item1Order = actionOrder.get(speedDialActionItem1.id)
        val item2Order = actionOrder.get(speedDialActionItem2.id)

        return item1Order.compareTo(item2Order)
    }

    @JvmOverloads
    @JvmStatic
    fun updateSpeedDialView(
            speedDialView: SpeedDialView, org: Organization,
            isPatientNetwork: Boolean,
            accountManager : SolmeRoAccountManager = TT.getInstance().accountManager) {
        val context = speedDialView.context
        val primaryColor = ContextCompat.getColor(
            context,
            if (isPatientNetwork) com.solmero.utils.ui.R.color.patient_network_primary
            else com.solmero.utils.ui.R.color.tt_red
        )
        val foregroundColor = ContextCompat.getColor(context, com.solmero.utils.ui.R.color.tt_white)

        speedDialView.setMainFabClosedBackgroundColor(primaryColor)
        speedDialView.setMainFabOpenedIconColor(primaryColor)

        // SparseIntArray keeps its keys sorted by numeric resource id, so this loop visits ids in
        // id order, not in rank order. The binary search below places each item by rank instead.
        for (itemId in actionOrder.keyIterator()) {
            if (isActionItemAvailable(
                    context,
                    itemId,
                    isPatientNetwork,
                    org,
                    accountManager
            )
            ) {
                val item =
                    buildActionItem(getActionItemBuilder(itemId, isPatientNetwork), primaryColor, foregroundColor)
                // The search relies on the current actionItems already being in rank order.
                // Example: with ranks 0, 1 and 4 present, adding rank 3 returns -3, which converts
                // to 2, so the item goes before the rank-4 item.
                val index = speedDialView.actionItems.binarySearch(item, actionItemComparator).toInsertionIndex()

                speedDialView.addActionItem(item, index)
            } else {
                speedDialView.removeActionItemById(itemId)
            }
        }
    }

    /**
     * A negative binarySearch result encodes -(insertionPoint)-1, and inv() computes -x-1, which
     * recovers the insertion point (for example, -3 becomes 2); a non-negative match index is kept
     * as is.
     */
    private fun Int.toInsertionIndex(): Int = if (this < 0) this.inv() else this

    /**
     * Returns null for FAB_PBX_CALL and for unknown ids, which callers treat as "don't track".
     */
    @VisibleForTesting
    fun getAnalyticsFabName(@IdRes itemId: Int): String? {
        return when (itemId) {
            CREATE_FORUM_SPEED_DIAL -> "New Forum"
            CREATE_GROUP_SPEED_DIAL -> "New Group"
            CREATE_PATIENT_SPEED_DIAL -> "New Patient"
            CREATE_TEAM_SPEED_DIAL -> "New Team"
            NEW_MESSAGE_SPEED_DIAL -> "Compose"
            QUICK_CALL_DIAL -> "Quick Call"
            SCHEDULE_MESSAGING_DIAL -> "Schedule Messaging"
            else -> null
        }
    }

    /**
     * These alias layout resource ids so that the same values serve as when-branch keys,
     * actionOrder keys and action item ids.
     */
    const val CREATE_FORUM_SPEED_DIAL = R.id.fab_create_forum
    const val CREATE_GROUP_SPEED_DIAL = R.id.fab_create_group
    const val CREATE_PATIENT_SPEED_DIAL = R.id.fab_create_patient
    const val CREATE_TEAM_SPEED_DIAL = R.id.fab_create_team
    const val NEW_MESSAGE_SPEED_DIAL = R.id.fab_new_message
    const val FAB_PBX_CALL = R.id.fab_pbx_call
    const val QUICK_CALL_DIAL = R.id.fab_quick_call
    const val SCHEDULE_MESSAGING_DIAL = R.id.fab_schedule_messaging

    /**
     * Maps each item id to its rank; a lower rank sorts earlier in the view's actionItems.
     */
    private val actionOrder = SparseIntArray().apply {
        put(NEW_MESSAGE_SPEED_DIAL, 0)
        put(CREATE_GROUP_SPEED_DIAL, 1)
        put(CREATE_FORUM_SPEED_DIAL, 2)
        put(CREATE_TEAM_SPEED_DIAL, 3)
        put(CREATE_PATIENT_SPEED_DIAL, 4)
        put(QUICK_CALL_DIAL, 5)
        put(SCHEDULE_MESSAGING_DIAL, 6)
        put(FAB_PBX_CALL, 7)
    }

    /**
     * Orders items by actionOrder rank; used only for the binary search in updateSpeedDialView.
     */
    private val actionItemComparator = Comparator(
            function = ::compareActionItems
    )
}
