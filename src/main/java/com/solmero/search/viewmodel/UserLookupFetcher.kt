/*
 * Resolves a user from a ContactLookup through the view model's userManager.
 */
package com.solmero.search.viewmodel

import com.solmero.ttandroid.search.ContactLookup

internal suspend inline fun userLookupFetcher(
    viewModel: MultiSearchViewModel,
    contactLookup: ContactLookup
) = viewModel.tt.userManager.lookupUser(contactLookup)
