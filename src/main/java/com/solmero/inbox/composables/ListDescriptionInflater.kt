/*
 * Exposes ViewListDescriptionBinding.inflate as a singleton function object that forwards the
 * inflater, optional parent and attach flag unchanged, for callers expecting a binding factory.
 */
package com.solmero.inbox.composables

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.databinding.ViewListDescriptionBinding

internal object ListDescriptionInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewListDescriptionBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ViewListDescriptionBinding.inflate(layoutInflater, parent, attachToParent)
}
