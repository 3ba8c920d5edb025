/*
 * Binds search results into VoIP participant detail rows. Every row uses one layout and gets an id
 * chosen from its content. Header types registered through addHeaders build up in a set, and
 * resolveHeaderType gives a header only to the first list entry of each registered type.
 */
package com.solmero.voip.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.solmero.R
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.utils.ui.recyclerview.PagedListAdapter
import com.solmero.voip.details.viewholder.VoipDetailsViewHolder
import com.solmero.voip.states.TwilioVideoSession

@StabilityInferred(parameters = 0)
class VoipSearchParityAdapter(
    val presenter: TwilioVideoSession,
    private val bindListener: BindListener

) : PagedListAdapter<SearchEntityWrapper, VoipDetailsViewHolder>(true) {

    /**
     * Header types collect across addHeaders calls and are never removed.
     */
    private val headers: MutableSet<Type> = mutableSetOf()

    override fun getItemViewType(position: Int): Int {
        // The view type is also the layout resource that onCreateViewHolder inflates.
        return R.layout.view_voip_participant_detail
    }

    override fun onBindViewHolder(holder: VoipDetailsViewHolder, position: Int) {
        val item = list[position]
        val content = item.content

        // For a role, the first tag owner's id wins, falling back to the role's own id when there
        // is no metadata or owner.
        val id = when (content) {
            is NetworkSearchRole -> content.tagOwnerMetadata?.owners?.firstOrNull()?.id
                ?: content.id
            else -> content.id
        }

        holder.bindSearchParity(
            this.presenter,
            content,
            id,
            resolveHeaderType(item)
        )
        bindListener.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoipDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return VoipDetailsViewHolder(view)
    }

    /**
     * Returns the item's type when a header was registered for that type and the item
     * is the first entry of that type in the list, so a header is shown above it.
     */
    private fun resolveHeaderType(searchEntityWrapper: SearchEntityWrapper): Type? {
        // Filtering then distinctBy leaves at most the first entry of this type, rescanning the
        // whole list on every bind.
        val entitiesWithType = list.filter { it.type == searchEntityWrapper.type }
        val uniqueEntites = entitiesWithType.distinctBy { it.type }
        val entityWithUniqueType = uniqueEntites.firstOrNull()

        val matchingHeader = headers.firstOrNull { it == searchEntityWrapper.type }
        // For list [A(X), B(X), C(Y)] with only X registered, A gets X and B and C get null. The
        // test compares content ids, so a later entry sharing the first entry's id also gets the
        // header.
        return if (matchingHeader != null && entityWithUniqueType?.content?.id == searchEntityWrapper.content.id) {
            searchEntityWrapper.type
        } else {
            null
        }
    }

    fun addHeaders(headers: Set<Type>) {
        this.headers.addAll(headers)
    }
}
