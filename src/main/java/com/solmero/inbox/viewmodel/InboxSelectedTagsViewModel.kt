/*
 * Holds the role tags chosen as an inbox filter for one organization as observable LiveData, and
 * builds the Intent that opens FilterTagsActivity with the organization id and the current tags.
 * Changing orgId clears the selection. Removing a tag edits the current list and then publishes it
 * again.
 */
package com.solmero.inbox.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solmero.roles.tag.FilterTagsActivity
import com.solmero.ttandroid.roles.RoleTag

class InboxSelectedTagsViewModel: ViewModel() {
    val selectedTags = MutableLiveData<ArrayList<RoleTag>>()
    /**
     * Only a real change clears the selection, and it clears before the new id is stored;
     * assigning the same id again keeps the tags.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                setFilterTags(ArrayList<RoleTag>())
                field = value
            }
        }

    fun removeFilterTag(roleTag: RoleTag) {
        val currentList = selectedTags.value ?: ArrayList<RoleTag>()

        currentList.remove(roleTag)
        selectedTags.value = currentList
    }

    fun setFilterTags(roleTags: ArrayList<RoleTag>) {
        selectedTags.value = roleTags
    }

    companion object {
        @JvmStatic
        fun getFilterTagsActivityIntent(
            context: Context,
            orgId: String,
            roleTags: List<RoleTag>
        ): Intent =
            Intent(context, FilterTagsActivity::class.java).apply {
                putExtra("org_id", orgId)
                putParcelableArrayListExtra("tags", ArrayList(roleTags))
            }
    }

}
