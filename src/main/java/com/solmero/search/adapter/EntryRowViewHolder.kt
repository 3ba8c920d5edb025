/*
 * Renders one search row from either a SearchResult or a TCEntity. Each bind overload records its
 * source and clears the other, so onClick reports only the current item to the listener. The
 * SearchResult path sets the avatar, highlighted name, right icon, a type-specific subtext and
 * tags. The entity path sets the avatar and roster tags and blanks the subtext. Colors, the
 * highlight span and labels are resolved once, when the holder is built.
 */
package com.solmero.search.adapter

import android.content.Context
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.ViewSearchRowBinding
import com.solmero.roles.RoleOwnerUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils

import java.util.Locale

@StabilityInferred(parameters = 0)
class EntryRowViewHolder(itemView: View, private val listener: EntryRowListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /**
     * After any bind, at most one of this and boundEntity is non-null, and onClick forwards
     * whichever is set.
     */
    private var boundSearchResult: SearchResult? = null
    private var boundEntity: TCEntity? = null

    val binding = ViewSearchRowBinding.bind(itemView)
    /**
     * Resolved once from the item view's context, so rebinding a recycled holder reuses these
     * values.
     */
    private val normalTextColor: Int = ContextCompat.getColor(itemView.context, R.color.tt_grey)
    private val fadedTextColor: Int = ContextCompat.getColor(itemView.context, com.solmero.R.color.search_faded_gray)
    /**
     * One span object is shared by every highlight this holder draws.
     */
    private val highlightSpan: ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(itemView.context, com.solmero.R.color.search_highlight_color))
    private val lightGrayColor: Int = ContextCompat.getColor(itemView.context, com.solmero.R.color.light_gray)
    private val forumLabel: String = itemView.context.getString(com.solmero.R.string.forum)
    private val distListLabel: String = itemView.context.getString(com.solmero.R.string.group_distribution_subtext)
    /**
     * getUserSubMessage joins items with a comma only when this many are present.
     */
    private val maxSubTextItems = 2

    init {
        // A click anywhere on the row goes through onClick.
        itemView.setOnClickListener(this)
    }

    /**
     * Only RosterEntry supplies the ids needed to launch a profile. Any other entity gets the
     * listener removed, so a recycled row does not keep the previous item's launch target.
     */
    private fun setEntityAvatarListener(entity: TCEntity) {
        if (entity is RosterEntry) {
            if (entity.isTypeRole) {
                binding.avatarHolder.addLaunchRoleProfileOnClickListener(entity.id, entity.orgId, entity.displayName, listener.profileLaunchSource)
            } else {
                binding.avatarHolder.addLaunchProfileOnClickListener(entity.id, entity.orgId, entity.type, entity.featureService, listener.profileLaunchSource)
            }
        } else {
            binding.avatarHolder.removeLaunchProfileOnClickListener()
        }
    }

    /**
     * The organization id comes from the result rather than the entity, and role entities launch
     * the role profile instead.
     */
    private fun setSearchResultAvatarListener(result: SearchResult) {
        val entity = result.entity
        if (entity.isRole) {
            binding.avatarHolder.addLaunchRoleProfileOnClickListener(entity.id, result.organizationId, entity.displayName, listener.profileLaunchSource)
        } else {
            binding.avatarHolder.addLaunchProfileOnClickListener(entity.id, result.organizationId, result.type, entity.featureService, listener.profileLaunchSource)
        }
    }

    private fun bindDistListSubtext(entity: SearchResultEntity) {
        binding.subtext.setTextColor(fadedTextColor)
        // A missing TOTAL_MEMBERS becomes 0, which makes getDistListSubMessage fall back to the
        // plain distribution-list label.
        val membersSize = entity.getReturnField(ReturnField2.TOTAL_MEMBERS) as Int?
        binding.subtext.text = getDistListSubMessage(itemView.context, membersSize ?: 0)
        binding.subtext.visibility = View.VISIBLE
    }

    private fun bindPatientSubtext(entity: SearchResultEntity) {
        binding.subtext.setTextColor(fadedTextColor)

        var subtext = ""
        // Only the patient_care feature service gets patient info. Other private groups keep an
        // empty string, which bindOrHideIfEmpty hides.
        if ("patient_care" == entity.featureService) {
            subtext = PatientUtils.getPatientInfoString(itemView.context, entity.patientInfo)
        }

        TTViewUtils.bindOrHideIfEmpty(binding.subtext, subtext)
    }

    private fun bindRightIcon(view: ImageView, id: String) {
        val rightDrawableRes = getRightIconResource(listener, id)
        view.setImageResource(rightDrawableRes)
        // The tag records membership in selectedRecipients only, while getRightIconResource also
        // checks selectedContactLookups.
        view.tag = listener.selectedRecipients.containsKey(id)
    }

    private fun bindRoleSubtext(entity: SearchResultEntity) {
        // The role attributes supply a color resource and a format string whose single argument is
        // the owner's display name.
        val roleAttr = RoleOwnerUtils.getRoleSubTextAttributes(entity.roleOwners)
        val context = itemView.context
        binding.subtext.setTextColor(ContextCompat.getColor(context, roleAttr.color))
        TTViewUtils.bindOrHideIfEmpty(binding.subtext, itemView.resources.getString(roleAttr.subtext, roleAttr.ownerDisplayName))
    }

    private fun bindRoomSubtext(entity: SearchResultEntity) {
        binding.subtext.setTextColor(fadedTextColor)
        TTViewUtils.bindOrHideIfEmpty(binding.subtext, getRoomSubMessage(itemView.context.resources, entity.numMembers))
    }

    private fun bindRosterTags(entry: RosterEntry, searchingText: String?) {
        // The tag row shows only for role entries whose target tag is non-null and non-empty.
        val displayTagSubheader =
            ((entry.isTypeRole && (null != entry.roleRosterProps.roleTargetTag && !entry.roleRosterProps.roleTargetTag!!.isEmpty())))
        binding.tagsSubheader.visibility = if (displayTagSubheader) View.VISIBLE else View.GONE

        if (displayTagSubheader) {
            entry.roleRosterProps.roleTargetTag?.tagName?.let { tagName ->
                bindHighlightedText(binding.tagsSubheader, tagName, searchingText, normalTextColor)
            }
        }
    }

    private fun bindEntityTags(entity: SearchResultEntity, searchingText: String?) {
        // A non-empty role tag wins over team tags, and only the first team tag is ever shown.
        val isRoleWithTag = entity.isRole && entity.roleTag != null && !entity.roleTag!!.isEmpty()
        val hasTeamTags = entity.teamTags.isNotEmpty()

        binding.tagsSubheader.visibility = if (!isRoleWithTag && !hasTeamTags) View.GONE else View.VISIBLE

        if (isRoleWithTag) {
            bindHighlightedText(binding.tagsSubheader, entity.roleTag!!.tagName, searchingText, normalTextColor)
        } else if (hasTeamTags) {
            bindHighlightedText(binding.tagsSubheader, entity.teamTags.first().name, searchingText, normalTextColor)
        }
    }

    private fun bindTeamSubtext(entity: SearchResultEntity) {
        binding.subtext.setTextColor(fadedTextColor)
        val subtext = getTeamSubMessage(itemView.context.resources, entity.numMembers)
        TTViewUtils.bindOrHideIfEmpty(binding.subtext, subtext)
    }

    private fun bindUserSubtext(entity: SearchResultEntity, searchingText: String?) {
        val department = entity.getReturnField(ReturnField2.DEPARTMENT) as String?
        val title = entity.getReturnField(ReturnField2.TITLE) as String?
        bindHighlightedText(binding.subtext, getUserSubMessage(department, title), searchingText, lightGrayColor)
        // Forced visible even when getUserSubMessage returns an empty string.
        binding.subtext.visibility = View.VISIBLE
    }

    private fun bindAccountSubtext(entity: SearchResultEntity, searchingText: String?) {
        if (entity.isRole) {
            bindRoleSubtext(entity)
        } else {
            bindUserSubtext(entity, searchingText)
        }
    }

    private fun bindGroupSubtext(entity: SearchResultEntity) {
        if (entity.isPublic) {
            bindRoomSubtext(entity)
        } else {
            bindPatientSubtext(entity)
        }
    }

    /**
     * The entity type string picks the subtext builder; any other type passes null, which hides
     * the subtext.
     */
    private fun bindSubtext(type: String, entity: SearchResultEntity, searchingText: String?) {
        when (type) {
            "solmero:entity:team" -> bindTeamSubtext(entity)
            "solmero:entity:group" -> bindGroupSubtext(entity)
            "solmero:entity:account" -> bindAccountSubtext(entity, searchingText)
            "solmero:entity:distribution_list" -> bindDistListSubtext(entity)
            else -> TTViewUtils.bindOrHideIfEmpty(binding.subtext, null)
        }
    }

    // Highlights the first occurrence of the search text in the lower-cased text.
    private fun bindHighlightedText(view: TextView, text: String, searchingText: String?, color: Int) {
        // With no search text, no span is applied and the caller's color is used.
        if (searchingText == null || searchingText.isEmpty()) {
            view.text = text
            view.setTextColor(color)
            return
        }

        // The SPANNABLE buffer type is what lets view.text be cast to Spannable on the next line.
        view.setText(text, TextView.BufferType.SPANNABLE)
        val spannable = view.text as Spannable
        val lowerCaseName: String = text.lowercase(Locale.ROOT)
        // For "Anna Smith" and "smi", the index is 5 and the length is 3, so chars 5..8 are
        // highlighted.
        val matchLength = searchingText.length
        val matchIndex = lowerCaseName.indexOf(searchingText)
        // With no match the text stays unhighlighted, but the faded color below is still applied.
        if (matchIndex != -1) {
            spannable.setSpan(highlightSpan, matchIndex, matchIndex + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view.setTextColor(fadedTextColor)
    }

    private fun bindRightIconVisibility(id: String) {
        // Single-search mode hides the icon entirely instead of showing a select state.
        if (listener.isSingleSearch) {
            binding.rightIconHolder.visibility = View.GONE
        } else {
            bindRightIcon(binding.rightIconHolder, id)
        }
    }

    @VisibleForTesting
    fun getDistListSubMessage(context: Context, totalMembers: Int): String =
        if (totalMembers > 0) context.resources.getQuantityString(com.solmero.R.plurals.search_patient_broadcast_size_text, totalMembers, totalMembers)
        else distListLabel

    @VisibleForTesting
    fun getGroupSubMessage(resources: Resources, members: Int): String {
        // Below one member the text says you are the only member. For example, 3 gives the
        // private-group subtext, then " - ", then the plural for 3.
        val membersString = if (members < 1) resources.getString(com.solmero.R.string.you_are_the_only_member)
        else resources.getQuantityString(com.solmero.R.plurals.plural_members, members, members)
        return resources.getString(com.solmero.R.string.group_private_subtext) + " - " + membersString
    }

    @VisibleForTesting
    fun getRightIconResource(listener: EntryRowListener, id: String): Int {
        // An id found in either selection map shows the selected drawable. Otherwise the add
        // drawable shows if shouldShowPlus allows it, else 0, which is no resource.
        return if (listener.selectedRecipients.containsKey(id) || listener.selectedContactLookups.containsKey(id)) {
            com.solmero.R.drawable.selected
        } else {
            if (listener.shouldShowPlus()) com.solmero.R.drawable.add else 0
        }
    }

    /**
     * Unlike getGroupSubMessage, there is no special case for zero members; 0 goes straight to the
     * plural lookup.
     */
    @VisibleForTesting
    fun getRoomSubMessage(resources: Resources, numMembers: Int): String =
        "$forumLabel - ${resources.getQuantityString(com.solmero.R.plurals.plural_members, numMembers, numMembers)}"

    @VisibleForTesting
    fun getTeamSubMessage(resources: Resources, numMembers: Int): String {
        return resources.getString(com.solmero.R.string.team) + " - " + resources.getQuantityString(com.solmero.R.plurals.plural_members, numMembers, numMembers)
    }

    @VisibleForTesting
    fun getUserSubMessage(department: String?, title: String?): String {
        // Title comes before department. For example, "Nurse" and "ICU" give "Nurse, ICU", a
        // single value is returned alone, and neither gives "".
        val userSubTextItems = arrayListOf<String>()
        if (!title.isNullOrEmpty()) {
            userSubTextItems.add(title)
        }
        if (!department.isNullOrEmpty()) {
            userSubTextItems.add(department)
        }
        return if (userSubTextItems.size >= maxSubTextItems) {
            userSubTextItems.joinToString(", ")
        } else {
            userSubTextItems.getOrElse(0) { "" }
        }
    }

    override fun onClick(v: View) {
        // Before the first bind both are null and a click does nothing.
        boundSearchResult?.let(listener::onSearchItemClicked)
        boundEntity?.let(listener::onEntityClicked)
    }

    fun bind(searchResult: SearchResult, searchingText: String?) {
        boundSearchResult = searchResult
        // Clearing the other source keeps a recycled row from also reporting its previous entity
        // on click.
        boundEntity = null

        val entity = searchResult.entity
        binding.avatarHolder.setAvatar(searchResult)
        setSearchResultAvatarListener(searchResult)

        bindHighlightedText(binding.displayName, entity.displayName, searchingText, normalTextColor)
        bindRightIconVisibility(entity.id)
        bindSubtext(searchResult.type, entity, searchingText)
        AutomatedTestTagger.setContentDescriptionIfEnabled(binding.root, entity.displayName)
        bindEntityTags(entity, searchingText)
    }

    fun bind(entity: TCEntity, searchingText: String?) {
        boundEntity = entity
        boundSearchResult = null

        if (entity is ContactLookup) {
            // ContactLookup gets a name-based placeholder avatar typed as an account.
            binding.avatarHolder.setNoAvatarAvailable(entity.displayName, "solmero:entity:account", false)
        } else {
            binding.avatarHolder.setAvatar(entity)
        }

        if (entity is RosterEntry) {
            bindRosterTags(entity, searchingText)
        } else {
            // Hidden for non-roster entities so a recycled row does not show a stale tag.
            binding.tagsSubheader.visibility = View.GONE
        }

        setEntityAvatarListener(entity)

        bindHighlightedText(binding.displayName, entity.displayName, searchingText, normalTextColor)
        bindRightIconVisibility(entity.id)
        // Clears any subtext left by a SearchResult bind; the subtext's visibility is not changed
        // here.
        binding.subtext.text = null

        AutomatedTestTagger.setContentDescriptionIfEnabled(binding.root, entity.displayName)
    }
}
