package com.solmero.roles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.RolesMyRoleItemBinding
import com.solmero.sdk_common.entity.RoleAssignmentGroup

/**
 * Adapter implementation responsible for rendering out list of roles user has opted into, AKA MY ROLES
 *
 * @property onEntryClicked Listener invoked responsible for handling users click on non-auto-response path
 */
class OnDutyAdapter(
    val onEntryClicked: (roleAssignmentGroup: RoleAssignmentGroup) -> Unit,
    val onAutoResponseAreaClicked: (roleAssignmentGroup: RoleAssignmentGroup) -> Unit
) : RecyclerView.Adapter<MyRoleViewHolder>() {

    /**
     * Backing source for role assignment groups
     */
    private val roleAssignmentGroups: MutableList<RoleAssignmentGroup> = mutableListOf()

    /**
     * Saved role ids for rendering saved icon
     */
    private val savedIds: MutableSet<String> = ArraySet()

    private fun getItem(position: Int) = roleAssignmentGroups[position]

    /**
     * Replaces the first group with a matching assignmentGroupId; with no match nothing changes
     * and nothing is notified.
     */
    fun updateRoleAssignmentGroup(roleAssignmentGroup: RoleAssignmentGroup) {
        for (i in 0 .. roleAssignmentGroups.size-1) {
            if (roleAssignmentGroups[i].assignmentGroupId == roleAssignmentGroup.assignmentGroupId) {
                roleAssignmentGroups[i] = roleAssignmentGroup
                notifyItemChanged(i)
                break
            }
        }
    }

    fun addAllOptedRoles(roleAssignmentGroups: List<RoleAssignmentGroup>) {
        val positionStart = this.roleAssignmentGroups.size
        this.roleAssignmentGroups.addAll(roleAssignmentGroups)
        // The parameter shadows the field, so this counts only the new groups. Insertion is
        // reported from the previous end of the list, where the new groups were appended.
        notifyItemRangeInserted(positionStart, roleAssignmentGroups.size)
    }

    fun setSavedIds(savedIds: Set<String>) {
        this.savedIds.clear()
        this.savedIds.addAll(savedIds)
        // Full rebind so each row's saved icon reflects the new set.
        notifyItemRangeChanged(0, roleAssignmentGroups.size)
    }

    fun clearList() {
        // Read before clearing, or the removed range would be empty.
        val itemCount = itemCount

        if (itemCount > 0) {
            roleAssignmentGroups.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
    }

    override fun getItemCount(): Int = roleAssignmentGroups.size

    fun isRolesEmpty() = roleAssignmentGroups.isEmpty()

    override fun onBindViewHolder(holder: MyRoleViewHolder, position: Int) {
        val entity = getItem(position)
        // Saved state is looked up by roleId, not assignmentGroupId.
        holder.bind(entity, savedIds.contains(entity.roleId))
        // Every row gets both top and bottom corners, so each entry draws as its own card.
        holder.bindPosition(true, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRoleViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return RolesMyRoleItemBinding
            .inflate(inflater, parent, false)
            .run {
                MyRoleViewHolder(this, onEntryClicked, onAutoResponseAreaClicked)
            }
    }

    /**
     * onCreateViewHolder ignores viewType and always inflates RolesMyRoleItemBinding.
     */
    override fun getItemViewType(position: Int) = R.layout.roles_my_role_item
}
