/*
 * Lets code hold the activity's TagList composable behind an object.
 */
package com.solmero.roles.tag

import androidx.compose.runtime.Composable

internal class TagListHost(private val activity: FilterTagsActivity) {
    /**
     * These opt-ins carry over to the experimental APIs TagList uses.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun Content() = activity.TagList()
}
