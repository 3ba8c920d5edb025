/*
 * Renders a horizontally scrolling row of selectable filter chips, each showing a title and an
 * animated count badge. ChipGroup lays out the row and marks an item as selected when its selected
 * value equals that item's obj, then hands each item to Chip. Chip turns a tap into an onSelected
 * call carrying the wrapper and, when a press listener is given, also reports press down and
 * release. Colors default to tigerFilterChipColor, a member extension on FilterChipDefaults, so it
 * can only be called inside this class.
 */
package com.solmero.search_patient_context.search.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.solmero.composables.BadgeComposables
import com.solmero.utils.ui.R
import com.solmero.utils.ui.composable.PaddingComposables

class ChipGroupComposables<T> {

    /**
     * Draws a pill-shaped chip whose selection comes only from isSelected; it keeps no state of
     * its own, so the caller must recompose with a new value after onSelected fires.
     */
    @Composable
    fun Chip(title: ChipGroupWrapper<T>,
             isSelected: Boolean,
             onSelected: (ChipGroupWrapper<T>) -> Unit,
             colors: SelectableChipColors,
             modifier: Modifier = Modifier,
             onPress: ((Boolean) -> Unit)? = null) {
        // Reports press start (true) and release (false) when a press listener is given
        val newModifier = if (onPress != null) {
            // With onPress set, one tap detector is attached to both the label and the chip. A
            // press calls onPress(true), waits until the finger lifts or the gesture is cancelled,
            // then calls onPress(false); a completed tap also selects the chip through onTap.
            Modifier.pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        onPress.invoke(true)
                        tryAwaitRelease()
                        onPress.invoke(false)
                    },
                    onTap = {
                        onSelected.invoke(title)
                    })

            }
        } else {
            Modifier
        }
        FilterChip(
            selected = isSelected,
            onClick = { onSelected.invoke(title) },
            label = { Text(title.title, modifier = newModifier) },
            modifier = modifier.then(newModifier),
            shape = CircleShape,
            colors = colors,
            elevation = FilterChipDefaults.elevatedFilterChipElevation(2.dp),
            border = FilterChipDefaults.filterChipBorder(
                enabled = true, selected = isSelected,
                borderColor = Color.Transparent,
            ),
            trailingIcon = {
                AnimatedVisibility(title.badgeCount > 0,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally()) {
                    // The badge expands in only while badgeCount is above zero; a count going from
                    // 3 to 0 fades and shrinks it away.
                    BadgeComposables.UnreadBadge(
                        title.badgeCount,
                        isSelected = isSelected,
                    )
                }
            },
        )
    }

    @Composable
    fun ChipGroup(
        modifier: Modifier = Modifier,
        onPress: ((Boolean) -> Unit)? = null,
        chipList: List<ChipGroupWrapper<T>>,
        selected: T,
        onSelected: (ChipGroupWrapper<T>) -> Unit,
        colors: SelectableChipColors = FilterChipDefaults.tigerFilterChipColor()
    ) {
        LazyRow(
            modifier = modifier,
            contentPadding = with(PaddingComposables) {
                // Adds the start safe-drawing inset to the fixed padding, so with a 24dp start
                // inset the first chip begins 34dp from the edge.
                PaddingValues(horizontal = 10.dp, vertical = 4.dp) +
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Start).asPaddingValues()
            },
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Keys come from obj's hash code, so every obj in chipList must have a distinct hash;
            // LazyRow rejects duplicate keys.
            items(
                chipList,
                key = {
                    it.obj.hashCode()
                }
            ) { chip ->
                val isSelected = selected == chip.obj
                // A test tag is attached only when the wrapper carries one.
                Chip(
                    title = chip,
                    isSelected = isSelected,
                    onSelected = onSelected,
                    colors = colors,
                    modifier = chip.testTag?.let { Modifier.testTag(it) } ?: Modifier,
                    onPress = onPress
                )
            }
        }
    }

    /**
     * Unselected chips use onPrimary as the container with the resource text color, and selected
     * chips invert this to a primary container with onPrimary text.
     */
    @Composable
    fun FilterChipDefaults.tigerFilterChipColor(
        containerColor: Color = MaterialTheme.colorScheme.onPrimary,
        labelColor: Color = colorResource(R.color.roles_tab_unselected_text_color),
        selectedLabelColor: Color = MaterialTheme.colorScheme.onPrimary,
        selectedContainerColor: Color = MaterialTheme.colorScheme.primary
    ): SelectableChipColors {
        // Colors not passed here keep the Material defaults of filterChipColors.
        return filterChipColors(
            containerColor = containerColor,
            labelColor = labelColor,
            selectedLabelColor = selectedLabelColor,
            selectedContainerColor = selectedContainerColor
        )
    }
}
