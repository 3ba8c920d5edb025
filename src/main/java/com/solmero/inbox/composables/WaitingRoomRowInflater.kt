/*
 * Exposes RowInboxWaitingRoomBinding.inflate as a singleton function object that forwards the
 * inflater, optional parent and attach flag unchanged, for callers expecting a binding factory.
 */
package com.solmero.inbox.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.databinding.RowInboxWaitingRoomBinding

internal object WaitingRoomRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> RowInboxWaitingRoomBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = RowInboxWaitingRoomBinding.inflate(layoutInflater, parent, attachToParent)
}
