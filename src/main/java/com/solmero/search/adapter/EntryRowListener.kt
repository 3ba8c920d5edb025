/*
 * Defines what a search row needs from its host. It has click callbacks for entities, patient
 * contacts, search results and suggested members. It also gives the current selections,
 * single-search mode, the profile launch source and whether to show a plus.
 */
package com.solmero.search.adapter

import com.solmero.analytics.events.ProfileLaunched
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.SearchResult

interface EntryRowListener {
    fun onEntityClicked(entity: TCEntity)
    fun onPatientContactClicked(contact: User, patient: SearchResult?)
    fun onSearchItemClicked(searchResult: SearchResult)
    val selectedRecipients: Map<String, Participant>
    val selectedContactLookups: Map<String, String>
    val isSingleSearch: Boolean
    fun onSuggestedMemberClicked(participant: Participant)
    val profileLaunchSource: ProfileLaunched.From?

    fun shouldShowPlus(): Boolean
}
