/*
 * Keeps an in-memory list of saved roles and shows each one as a RoleViewHolder with the saved
 * icon on and both corner flags set. Callers append with addAllSavedRoles and empty the list with
 * clearList, and each call sends a matching range notification.
 */
package com.solmero.roles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.Role

class SavedRolesAdapter(val onLongClick: (Role) -> Unit,
                        val onClick: (Role) -> Unit
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val roles = mutableListOf<Role>()

    private fun getRole(position: Int): Role {
        return roles[position]
    }

    fun addAllSavedRoles(roles: List<Role>) {
        // The insert range starts at the old size: with 3 rows and 2 added, rows 3 and 4 are
        // announced.
        val startPosition = this.roles.size
        this.roles.addAll(roles)
        notifyItemRangeInserted(startPosition, roles.size)
    }

    fun clearList(){
        val rolesCount = roles.size
        if (rolesCount > 0){
            roles.clear()
            notifyItemRangeRemoved(0, rolesCount)
        }
    }

    override fun getItemCount(): Int {
        return roles.size
    }

    fun isRolesEmpty() : Boolean{
        return roles.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds a RoleViewHolder.
        val viewHolder:RoleViewHolder = holder as RoleViewHolder
        viewHolder.populate(getRole(position),true)
        viewHolder.bindPosition(true, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // The search-result callbacks are no-ops because only populate(Role) is called here;
        // viewType is the layout id returned by getItemViewType.
        return RoleViewHolder(itemView, {}, {}, onLongClick, onClick)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.my_saved_role_row_item
    }
}
