/*
 * Exposes ViewInboxCareTeamRowBinding.inflate as a singleton function object that forwards the
 * inflater, optional parent and attach flag unchanged, for callers expecting a binding factory.
 */
package com.solmero.inbox.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.databinding.ViewInboxCareTeamRowBinding

internal object CareTeamRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewInboxCareTeamRowBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ViewInboxCareTeamRowBinding.inflate(layoutInflater, parent, attachToParent)
}
