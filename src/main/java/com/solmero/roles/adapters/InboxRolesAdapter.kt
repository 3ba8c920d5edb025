/*
 * Shows role search results in a RecyclerView, with every row inflated from one layout and bound
 * by RoleViewHolder. The adapter's state is the result list and the saved role ids. Callers append
 * pages with addSearchResults and reset with clear. handleRoleChange and handleRoleUpdated patch
 * an entity's owners, name and tag in place. A plain bind repopulates a row, while a bind with a
 * payload only refreshes its corners.
 */
package com.solmero.roles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.TTConstants
import com.solmero.utils.ui.recyclerview.BindListener

/**
 * Adapter for a list of role search results
 */
class InboxRolesAdapter(
    val bindListener: BindListener,
    val onSearchResultLongClick: (result: SearchResultEntity) -> Unit,
    val onSearchResultClick: (result: SearchResultEntity) -> Unit,
    val onRoleLongClick: (role: Role) -> Unit,
    val onRoleClick: (role: Role) -> Unit,
): RecyclerView.Adapter<RoleViewHolder>() {

    val list: MutableList<SearchResultEntity> = mutableListOf()

    private fun getItem(position: Int) = list[position]

    /**
     * Returns true when new is null or empty, or when none of its users are already in last; one
     * shared user makes it false.
     */
    private fun noOwnerOverlap(last: MutableSet<User>, new: List<User>?) =
        if (new.isNullOrEmpty()) true else {
            // Determine if there is any difference
            var isNew = true
            new.forEach {
                if (last.contains(it)) {
                    isNew = false
                }
            }

            isNew
        }

    /**
     * Clears the entity's owners and refills them only if the event reports an opt-in or the old
     * and new owners share nobody. Example: owners {A, B} and new owners [B, C] without opt-in
     * overlap on B, so the owners end up empty. A redraw is requested only when the role's owners
     * are non-null.
     */
    fun handleRoleChange(roleChangedEvent: RoleChangedEvent, entity: SearchResultEntity?) {
        val role = roleChangedEvent.role

        entity?.let { e ->
            val last = e.roleOwners
            val next = role.owners

            if (last !== null) {
                val isNew = noOwnerOverlap(last, next)
                last.clear()

                if (next !== null) {
                    if (roleChangedEvent.isOptedInto || isNew) {
                        last.addAll(next)
                    }

                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Replaces the owner set with the role's owners, then copies the display name and tag; the
     * name and tag change even when the owner set is null.
     */
    fun handleRoleUpdated(role: Role?, entity: SearchResultEntity?) {
        if (entity != null && role != null) {
            val last = entity.roleOwners
            val next = role.owners

            if (last !== null) {
                last.clear()
            }

            if (last !== null) {
                last.addAll(next)
            }

            entity.setDisplayName(role.displayName)
            entity.roleTag = role.roleTag

            notifyDataSetChanged()
        }
    }

    private val savedRoleIds: MutableSet<String> = ArraySet()

    fun isRoleSaved(roleId: String): Boolean = savedRoleIds.contains(roleId)

    /**
     * Rebinds the old last row with the corners payload before appending, so it drops its bottom
     * rounding without a full repopulate. Example: with 3 rows, adding 2 marks row 2 changed and
     * inserts 2 rows at 3.
     */
    fun addSearchResults(entities: List<SearchResultEntity>) {
        if(entities.isNotEmpty()) {
            val lastIndex = list.size
            notifyItemChanged((lastIndex - 1), roleChangedPayload)
            list.addAll(entities)
            notifyItemRangeInserted(lastIndex, entities.size)
        }
    }

    /**
     * Every row is rebound without a payload, so each one repopulates and rechecks its saved icon.
     */
    fun setSavedRoles(roleIds: Set<String>) {
        savedRoleIds.clear()
        savedRoleIds.addAll(roleIds)
        // Update all items in list
        notifyItemRangeChanged(0, list.size)
    }

    fun clear() {
        val itemCount = itemCount

        if (itemCount > 0) {
            list.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        // Binding is done in the payloads overload
    }

    /**
     * A non-empty payload skips populate and only refreshes the corners and the bind callback;
     * position >= lastIndex marks the final row as the bottom.
     */
    override fun onBindViewHolder(vh: RoleViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val entity = getItem(position)
            vh.populate(entity, savedRoleIds.contains(entity.id))
        }

        vh.bindPosition(position == 0, position >= list.lastIndex)
        bindListener.onBind(position)
    }

    /**
     * viewType is the layout resource id returned by getItemViewType, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder =
        LayoutInflater.from(parent.context).inflate(viewType, parent, false).run {
            RoleViewHolder(
                this,
                onSearchResultLongClick,
                onSearchResultClick,
                onRoleLongClick,
                onRoleClick
            )
        }

    override fun getItemViewType(position: Int) = R.layout.role_row_item

    companion object {
        private val roleChangedPayload = TTConstants.ObjectConstants.CORNERS_CHANGED
    }
}
