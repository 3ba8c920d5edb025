/*
 * Fills one opted-in role row from a RoleAssignmentGroup and rounds its corners. bind stores the
 * group and wires two click targets. It also sets the avatar, the name, an optional tag label, the
 * auto-response on/off label and the saved icon. bindPosition is called separately to round the
 * top and bottom corners. The colors and the corner radius are looked up once per holder, on first
 * use.
 */
package com.solmero.roles.adapters

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.RolesMyRoleItemBinding
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R as UiR

/**
 * View Holder responsible for controlling RolesMyRoleItemBinding
 *
 *
 * @property binding Source of truth for RolesMyRoleItemBinding
 * @property onEntryClicked Listener invoked responsible for handling users click on non-auto-response path
 */
class MyRoleViewHolder(
    private val binding: RolesMyRoleItemBinding,
    val onEntryClicked: (roleAssignmentGroup: RoleAssignmentGroup) -> Unit,
    val onAutoResponseAreaClicked: (roleAssignmentGroup: RoleAssignmentGroup) -> Unit
): RecyclerView.ViewHolder(binding.root) {

    /**
     * State to track opted in role
     */
    private lateinit var roleAssignment: RoleAssignmentGroup

    /**
     * State to track away status away string value of user opted in role
     */
    private var autoResponseStatus: String? = null

    private val greyColor by lazy {
        ContextCompat.getColor(binding.root.context, UiR.color.tt_grey)
    }

    private val switchSelectedColor by lazy {
        ContextCompat.getColor(binding.root.context, UiR.color.switch_selected_color)
    }

    val radius by lazy {
        itemView.resources.getDimension(UiR.dimen.radius_card)
    }

    fun bind(roleAssignmentGroup: RoleAssignmentGroup, isSaved: Boolean){
        roleAssignment = roleAssignmentGroup

        // Both listeners read roleAssignment when tapped, so they report the group stored by the
        // latest bind.
        binding.root.setOnClickListener { onEntryClicked(roleAssignment) }
        binding.autoresponseClickArea.setOnClickListener { onAutoResponseAreaClicked(roleAssignment) }
        binding.roleAvatar.setRoleAvatar(roleAssignmentGroup.roleTag)
        binding.roleDisplayName.text = roleAssignmentGroup.displayName

        // An empty tag hides the label; the else branch sets VISIBLE again because holders are
        // reused.
        if (roleAssignmentGroup.roleTag.isEmpty()) {
            binding.tagLabel.visibility = View.GONE
        } else {
            binding.tagLabel.visibility = View.VISIBLE
            binding.tagLabel.text = roleAssignmentGroup.roleTag.tagName
        }

        autoResponseStatus = roleAssignmentGroup.statusAway
        // The response counts as on only for a non-null, non-empty statusAway; an empty string
        // shows off in grey.
        val isStatusActivated = null != autoResponseStatus && autoResponseStatus!!.isNotEmpty()

        binding.automatedResponseMessageOnOff.setText(
            if (isStatusActivated) R.string.on else R.string.off
        )

        binding.automatedResponseMessageOnOff.setTextColor(if (isStatusActivated) switchSelectedColor else greyColor)
        binding.savedRoleIcon.visibility = if (isSaved) View.VISIBLE else View.GONE
    }

    /**
     * Function to handle corner rendering of personal role entries
     */
    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        // Changes the row's own background drawable in place, using radius in pixels.
        itemView.background.apply {
            TTDrawableUtils.setCorners(this, radius, isTop, isBottom)
        }
    }
}
