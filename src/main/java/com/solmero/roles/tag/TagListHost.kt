package com.solmero.roles.tag

import androidx.compose.runtime.Composable

/**
 * Exposes the activity's TagList composable as a Content member.
 */
internal class TagListHost(private val activity: FilterTagsActivity) {
    @Composable
    fun Content() = activity.TagList()
}
