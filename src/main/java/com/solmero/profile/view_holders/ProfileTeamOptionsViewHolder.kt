/*
 * Binds a team's save or unsave option and sends each tap to saveTeam or unsaveTeam, depending on
 * the saved state passed to bind.
 */
package com.solmero.profile.view_holders

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewOptionsTeamBinding
import com.solmero.ttandroid.team.Team

class ProfileTeamOptionsViewHolder(
  private val binding: ViewOptionsTeamBinding,
  val saveTeam: (Team) -> Unit,
  val unsaveTeam: (Team) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  private fun onTeamOptionClick(
    isSaved: Boolean,
    team: Team,
    view: View,
  ) {
    if (!isSaved) {
      saveTeam.invoke(team)
    } else {
      unsaveTeam.invoke(team)
    }
  }

  fun bind(
    team: Team,
    isSaved: Boolean,
  ) {

    // The saved icon keeps its own colors through a null tint, while the unsaved icon is tinted
    // with the primary patient network color.
    val drawableRes = if (isSaved) R.drawable.profile_saved_icon else R.drawable.profile_save_icon
    val tintList = if (isSaved) null else ColorStateList.valueOf(
      ContextCompat.getColor(itemView.context, com.solmero.utils.ui.R.color.patient_network_primary))
    TextViewCompat.setCompoundDrawableTintList(binding.saveTeam, tintList)
    // Puts the icon on the start side only; the zeros clear the other three drawables.
    binding.saveTeam.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0)

    // The listener is set again on every bind, so it captures this team and state rather than
    // those of a recycled row.
    binding.saveTeam.setOnClickListener { view ->
      onTeamOptionClick(isSaved, team, view)
    }
  }
}
