/*
 * Shows one save/unsave options card for a team, present exactly while team is non-null. The team
 * setter picks insert, remove or change from the old and new nullness, and isSaved rebinds the
 * card only if a team exists. Both callbacks are passed to each created view holder.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewOptionsTeamBinding
import com.solmero.profile.view_holders.ProfileTeamOptionsViewHolder
import com.solmero.ttandroid.team.Team

class ProfileTeamOptionsAdapter(
    private val saveTeam: (team: Team) -> Unit,
    private val unsaveTeam: (team: Team) -> Unit,
) : RecyclerView.Adapter<ProfileTeamOptionsViewHolder>() {

    var team: Team? = null
        set(value) {
            // Equal teams post nothing; replacing one team with another marks position 0 changed,
            // while null to team and team to null insert and remove it.
            if (field != value) {
                val oldValue = field
                field = value
                if (oldValue == null && value != null) {
                    notifyItemInserted(0)
                } else if (oldValue != null && value == null) {
                    notifyItemRemoved(0)
                } else if (oldValue != null && value != null) {
                    notifyItemChanged(0)
                }
            }
        }

    var isSaved: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // With no team there is no card to rebind; the flag is read when a team is next
                // set.
                if (team != null) {
                    notifyItemChanged(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (team != null) 1 else 0
    }

    override fun onBindViewHolder(holder: ProfileTeamOptionsViewHolder, position: Int) {
        // The card is bound only when getItemCount is 1, which requires a non-null team.
        holder.bind(team!!, isSaved)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfileTeamOptionsViewHolder {
        return ProfileTeamOptionsViewHolder(
            ViewOptionsTeamBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            saveTeam,
            unsaveTeam
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_options_team
    }
}
