/*
 * Shows one role row in a RecyclerView, filled either from a Role or from a SearchResultEntity
 * through the two populate overloads. Both overloads run the same steps: wire click and long-click
 * to the matching callback pair, store the bound object, set the name and test content
 * description, then bind the tag, the first owner and the saved icon. Colours and the corner
 * radius are resolved once at construction and reused on every bind. bindPosition is a separate
 * call, so the adapter decides corner rounding after populating.
 */
package com.solmero.roles.adapters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.RoleItemContentBinding
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R

class RoleViewHolder(
    val item : View, val onSearchResultLongClick: (SearchResultEntity) -> Unit,
    val onSearchResultClick: (SearchResultEntity) -> Unit,
    val onRoleLongClick: (Role) -> Unit,
    val onRoleClick: (Role) -> Unit
) : RecyclerView.ViewHolder(item) {

    private val binding = RoleItemContentBinding.bind(item)

    /**
     * Holds the last Role passed to populate(Role); null until that call.
     */
    var role: Role? = null
    var roleSearchEntity: SearchResultEntity? = null

    private val selectedColor = ContextCompat.getColor(
        item.context, R.color.switch_selected_color
    )
    private val greyColor = ContextCompat.getColor(item.context, R.color.tt_grey)
    private val onDutyTextColor =
        ContextCompat.getColor(item.context, com.solmero.R.color.no_one_is_on_duty_text_color)
    private val cornerRadius = item.resources.getDimension(R.dimen.radius_card)

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
    }

    private fun bindOwners(context: Context, owners: Collection<User>?) {
        // Only the first owner is shown, and a null or empty collection takes the
        // no_one_is_on_duty branch; for example, owners [A, B] shows A's name.
        val entity = owners?.firstOrNull()
        if (entity != null) {
            // An owner whose id matches the account manager's userId gets the youre_on_duty text
            // in selectedColor; any other owner gets on_duty_user with their display name in grey.
            val isYourself = TT.getInstance().accountManager.userId == entity.id
            binding.onDuty.text = if (isYourself) {
                context.getString(com.solmero.R.string.youre_on_duty)
            } else {
                context.getString(com.solmero.R.string.on_duty_user, entity.displayName)
            }
            binding.onDuty.setTextColor(if (isYourself) selectedColor else greyColor)
        } else {
            binding.onDuty.setText(com.solmero.R.string.no_one_is_on_duty)
            binding.onDuty.setTextColor(onDutyTextColor)
        }
    }

    /**
     * Sets the visibility of the saved icon
     *
     * @param isVisible true if the saved icon is visible
     */
    private fun setSavedIconVisible(isVisible: Boolean) {
        binding.savedRoleIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindTag(tag: RoleTag?) {
        binding.roleAvatar.setRoleAvatar(tag)
        // A null tag or one whose isEmpty() is true hides the label, while the avatar is still
        // set, with a null tag passed through.
        binding.tagLabel.visibility = if (tag == null || tag.isEmpty()) View.GONE else View.VISIBLE
        binding.tagLabel.text = tag?.tagName
    }

    fun populate(role: Role, isSaved: Boolean) {
        // Listeners are replaced on every bind, so a recycled holder fires for the row it now
        // shows and not for an earlier one.
        item.setOnClickListener { onRoleClick(role) }
        item.setOnLongClickListener {
            onRoleLongClick(role)
            true
        }
        this.role = role
        binding.tvRoleName.text = role.displayName
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, role.displayName)
        bindTag(role.roleTag)
        val context = binding.tvRoleName.context
        bindOwners(context, role.owners)
        setSavedIconVisible(isSaved)
    }

    fun populate(roleSearchEntity: SearchResultEntity, isSaved: Boolean) {
        item.setOnClickListener { onSearchResultClick(roleSearchEntity) }
        item.setOnLongClickListener {
            onSearchResultLongClick(roleSearchEntity)
            true
        }
        this.roleSearchEntity = roleSearchEntity
        binding.tvRoleName.text = roleSearchEntity.displayName
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, roleSearchEntity.displayName)
        bindTag(roleSearchEntity.roleTag)
        val context = binding.tvRoleName.context
        bindOwners(context, roleSearchEntity.roleOwners)
        setSavedIconVisible(isSaved)
    }


}
