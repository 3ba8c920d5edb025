/*
 * Draws one tag row the same way as TagListItem, but also works out whether the tag is already in
 * addedTags and whether its role tag counts as tagged. Near the end of the loaded tags it
 * schedules the activity's side effect, built with 1 instead of 0. Non-tag entities draw nothing.
 * Tag rows send clicks and swipes to the view model's onTagClick and onTagSwipe, which are kept as
 * remembered references.
 */
package com.solmero.search.filter_tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.solmero.search.parity.utils.toRoleTag
import com.solmero.ttandroid.search.parity.model.NetworkSearchTag
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import kotlin.reflect.KFunction1

/** Item content of the tag list, also marking tags found in the added list and tagged roles. */
class TagListItemWithSelection(
    @JvmField val entities: List<*>,
    @JvmField val loadedTags: SnapshotStateList<*>,
    @JvmField val activity: FilterTagsActivity,
    @JvmField val selectedTags: SnapshotStateMap<String, *>,
    @JvmField val addedTags: SnapshotStateList<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty records whether the scope and the index changed since the last composition, which
        // lets shouldExecute skip the whole row when neither did.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            val wrapper = entities[index] as SearchEntityWrapper
            composer.startReplaceGroup(-1550048502)
            // With 12 loaded tags the threshold is 2, so indices 3 to 11 schedule the effect and
            // indices 0 to 2 do not.
            val threshold = loadedTags.size - 10
            // Within the last ten loaded items the activity's side effect runs.
            if (index > threshold) {
                composer.startReplaceGroup(-1550008637)
                val activityChanged = composer.changedInstance(activity)
                var effect = composer.rememberedValue()
                if (activityChanged || effect === Composer.Empty) {
                    // The remembered effect is replaced only when the activity instance changes,
                    // and SideEffect runs it after each composition that includes this row.
                    effect = { activity.viewModel.onGeneralReachedThreshold() }
                    composer.updateRememberedValue(effect)
                }
                val sideEffect = effect as () -> Unit
                // Composable calls run through a composable lambda invoked with this composer.
                val content: @Composable () -> Unit = { SideEffect(sideEffect) }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
                composer.endReplaceGroup()
            } else {
                // The empty group keeps the group structure stable when the row moves out of the
                // trigger range.
                composer.startReplaceGroup(-1549897161)
                composer.endReplaceGroup()
            }
            val tag = wrapper.content as? NetworkSearchTag
            // A non-tag entity closes the outer group and draws nothing.
            if (tag == null) {
                composer.endReplaceGroup()
            } else {
                val id = wrapper.content.id
                val isSelected = selectedTags.containsKey(id)
                // The scan compares content ids across all of addedTags, so each row costs time in
                // proportion to that list's size; any element that isn't a SearchEntityWrapper
                // makes the cast throw.
                val isAdded = addedTags.any { (it as SearchEntityWrapper).content.id == wrapper.content.id }
                val isTagged = !tag.toRoleTag().isNotTagged()
                val type = activity.viewModel.type
                val model = activity.viewModel
                val modelChanged = composer.changedInstance(model)
                var onClick = composer.rememberedValue()
                // The click and swipe references are rebuilt only when the view model instance
                // changes, and they must be read in this order because each rememberedValue call
                // takes the next slot.
                if (modelChanged || onClick === Composer.Empty) {
                    onClick = model::onTagClick
                    composer.updateRememberedValue(onClick)
                }
                val onTagClick = onClick as KFunction1<NetworkSearchTag, Unit>
                val swipeModel = activity.viewModel
                val swipeModelChanged = composer.changedInstance(swipeModel)
                var onSwipe = composer.rememberedValue()
                if (swipeModelChanged || onSwipe === Composer.Empty) {
                    onSwipe = swipeModel::onTagSwipe
                    composer.updateRememberedValue(onSwipe)
                }
                val onTagSwipe = onSwipe as KFunction1<NetworkSearchTag, Unit>
                // Unlike TagListItem, the added and tagged values here come from addedTags and the
                // role tag instead of being fixed at true.
                val item: @Composable () -> Unit = {
                    TagItemComposables.TagItem(tag, isSelected, isAdded, isTagged, type, onTagClick, onTagSwipe)
                }
                (item as (Composer, Int) -> Unit).invoke(composer, 0)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
