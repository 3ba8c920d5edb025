/*
 * Draws one row of the tag list for the entity at an index, and when that index nears the end of
 * the loaded tags it schedules the activity's side effect to run after composition. Entities whose
 * content isn't a NetworkSearchTag draw nothing. A tag row shows selection when the tag's id is a
 * key in selectedTags, and it uses the view model's type. Clicks and swipes go to the view model's
 * onTagClick and onTagSwipe, whose references are remembered until the view model instance
 * changes. Every row is passed true for both added and tagged.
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
import com.solmero.ttandroid.search.parity.model.NetworkSearchTag
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import kotlin.reflect.KFunction1

/** Item content of the tag list. */
class TagListItem(
    @JvmField val entities: List<*>,
    @JvmField val loadedTags: SnapshotStateList<*>,
    @JvmField val activity: FilterTagsActivity,
    @JvmField val selectedTags: SnapshotStateMap<String, *>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty folds in whether the scope and the index differ from the last composition, and
        // when shouldExecute rejects it the body is skipped to the group end.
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
            composer.startReplaceGroup(891406901)
            // With 30 loaded tags the threshold is 20, so indices 21 to 29 trigger the effect;
            // with fewer than ten loaded tags the threshold is negative and every index does.
            val threshold = loadedTags.size - 10
            // Within the last ten loaded items the activity's side effect runs.
            if (index > threshold) {
                // The two branches open differently keyed groups so the composer can tell which
                // branch ran on the previous pass.
                composer.startReplaceGroup(891447107)
                val activityChanged = composer.changedInstance(activity)
                var effect = composer.rememberedValue()
                if (activityChanged || effect === Composer.Empty) {
                    // The effect object is kept across recompositions and recreated only for a new
                    // activity instance, and SideEffect runs it after each successful composition
                    // of this row.
                    effect = { activity.viewModel.onSavedReachedThreshold() }
                    composer.updateRememberedValue(effect)
                }
                val sideEffect = effect as () -> Unit
                // Composable calls run through a composable lambda invoked with this composer.
                val content: @Composable () -> Unit = { SideEffect(sideEffect) }
                (content as (Composer, Int) -> Unit).invoke(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(891556661)
                composer.endReplaceGroup()
            }
            val tag = wrapper.content as? NetworkSearchTag
            // A non-tag entity only closes the outer group and draws nothing.
            if (tag == null) {
                composer.endReplaceGroup()
            } else {
                val id = wrapper.content.id
                // Selection depends only on whether the id is a key; the map's values are not read
                // here.
                val isSelected = selectedTags.containsKey(id)
                val type = activity.viewModel.type
                val model = activity.viewModel
                val modelChanged = composer.changedInstance(model)
                var onClick = composer.rememberedValue()
                // Each remembered reference takes its own slot, so the click handler and then the
                // swipe handler must be read in this fixed order on every pass.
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
                val item: @Composable () -> Unit = {
                    TagItemComposables.TagItem(tag, isSelected, true, true, type, onTagClick, onTagSwipe)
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
