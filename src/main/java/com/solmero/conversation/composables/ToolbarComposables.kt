package com.solmero.conversation.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/*
 * Renders a Material 3 top app bar whose navigation button carries a badge, and whose action area
 * splits a caller's action list into icon buttons and a dropdown. OverflowAppBar holds the only
 * state, the dropdown's expanded flag, and passes it with a toggle callback to ActionsMenu, which
 * must sit inside the TopAppBar actions row. ActionsMenu asks splitMenuItems to sort items by
 * their ActionMenuItem subtype into icon items and overflow items, and caches that split. Click
 * handlers come from the items themselves; the menu only adds closing the dropdown after an entry
 * is chosen.
 */


/**
 * Stateless namespace: the composables here keep their state only through Compose's remember,
 * never in fields of this object.
 */
object ToolbarComposables {
    /**
     * An AppBar which can be given a list of actions to display in the action area of the toolbar.
     * Up to two items are displayed as icons, the rest go into an overflow menu.
     *
     * The app bar also accepts a badge content to show with the nav icon.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OverflowAppBar(
        title: @Composable () -> Unit,
        items: List<ActionMenuItem>,
        modifier: Modifier = Modifier,
        navigationIcon: ImageVector,
        navigationIconContentDescription: Int,
        onBackPressed: () -> Unit,
        containerColor: Color,
        contentColor: Color,
        badgeContent: @Composable () -> Unit = { Text("") }
    ) {
        // Passed to ActionsMenu as the icon budget; splitMenuItems spends one of these slots on
        // the overflow button when it decides an overflow is needed.
        val maxVisibleItems = 2
        // Remembered across recompositions so the dropdown keeps its open or closed state;
        // ActionsMenu changes it only through the toggle lambda, which both the overflow button
        // and dropdown dismissal call.
        var overflowMenuExpanded by remember { mutableStateOf(false) }

        // All-zero insets stop TopAppBar from adding padding for system bars, so the bar lays out
        // without a status-bar offset.
        val windowInsets = WindowInsets(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0
        )

        // One content color is applied to the navigation icon, the title and the action icons, so
        // all of them are drawn in the same color over the given container color.
        val customColors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            navigationIconContentColor = contentColor,
            titleContentColor = contentColor,
            actionIconContentColor = contentColor,
        )

        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = {
                IconButton(
                    onClick = { onBackPressed() },
                    modifier = Modifier.size(56.dp),
                ) {
                    // The badge is drawn over the navigation icon; the default badgeContent is an
                    // empty Text.
                    BadgedBox(
                        badge = {
                            badgeContent.invoke()
                        }
                    ) {
                        Icon(
                            imageVector = navigationIcon,
                            contentDescription = stringResource(navigationIconContentDescription)
                        )
                    }
                }
            },
            actions = {
                // Show the max # of regular icons, the rest go to the overflow.
                ActionsMenu(
                    items = items,
                    expanded = overflowMenuExpanded,
                    onToggleOverflow = { overflowMenuExpanded = !overflowMenuExpanded },
                    maxVisibleItems = maxVisibleItems
                )
            },
            windowInsets = windowInsets,
            colors = customColors
        )
    }

    /**
     * Display a list of actions but can be configured with a max amount of space.
     *
     * ###NOTE: This is meant to be used inside the [TopAppBar] `actions` slot
     */
    @Composable
    fun ActionsMenu(
        items: List<ActionMenuItem>,
        expanded: Boolean,
        onToggleOverflow: () -> Unit,
        maxVisibleItems: Int
    ) {
        // Keyed on both items and maxVisibleItems, so the split is recomputed only when either key
        // stops comparing equal to its previous value.
        val menuItems = remember(items, maxVisibleItems) {
            items.splitMenuItems(maxVisibleItems = maxVisibleItems)
        }

        // Icon items render first, in the order splitMenuItems returns them: AlwaysShown items in
        // list order, followed by any promoted ShownIfRoom items.
        menuItems.iconItems.forEach { item ->
            IconButton(
                onClick = item.onClick,
                enabled = item.enabled,
            ) {
                Icon(
                    imageVector = item.icon,
                    contentDescription = item.contentDescription
                )
            }
        }

        if (menuItems.overflowItems.isNotEmpty()) {
            // A single overflow item is placed straight in the row instead of behind a menu
            // button, as long as it is a ShownIfRoom icon.
            if (menuItems.overflowItems.size == 1 && menuItems.overflowItems[0] is ActionMenuItem.Icon.ShownIfRoom) {
                // When we have 1 item in the overflow, just show it, no misc/dropdown
                val item = menuItems.overflowItems[0]
                if (item is ActionMenuItem.Icon.ShownIfRoom) {
                    IconButton(
                        onClick = item.onClick,
                        enabled = item.enabled
                    ) {
                        Icon(
                            imageVector = item.icon,
                            contentDescription = item.contentDescription
                        )
                    }
                }
            } else {
                // The overflow button opens and closes the dropdown through the same toggle the
                // dropdown uses for dismissal, so the expanded state stays owned by the caller.
                IconButton(
                    onClick = onToggleOverflow
                ) {
                    Text(text = "!")
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onToggleOverflow
                ) {
                    // The dropdown lists every overflow item by title only, with no icon; each
                    // click runs the item's action and then toggles, which closes the menu.
                    menuItems.overflowItems.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item.title) },
                            onClick = {
                                item.onClick.invoke()
                                onToggleOverflow()
                            }
                        )
                    }
                }
            }
        }
    }

    //region Helpers
    /**
     * Args for passing to [ActionsMenu] or some other top-bar menu
     */
    sealed interface ActionMenuItem {
        /**
         * Title is shown only as dropdown text; icon buttons use contentDescription instead.
         */
        val title: String
        val onClick: () -> Unit

        /**
         * Clickable items which can show as icons in the action area
         */
        sealed interface Icon : ActionMenuItem {
            /**
             * A null description leaves the icon without an accessibility label.
             */
            val contentDescription: String?
            val icon: ImageVector
            /**
             * Disabled icons still render but ignore clicks; DropdownMenuItem is never given this
             * flag, so a disabled item in the overflow stays clickable.
             */
            val enabled: Boolean

            /**
             * Items that always show as icons, regardless of the available space.
             */
            data class AlwaysShown(
                override val title: String,
                override val contentDescription: String?,
                override val onClick: () -> Unit,
                override val icon: ImageVector,
                override val enabled: Boolean = true,
            ) : Icon

            /**
             * Items that show as icons if there is room left, otherwise they go into the
             * Dropdown menu.
             */
            data class ShownIfRoom(
                override val title: String,
                override val contentDescription: String?,
                override val onClick: () -> Unit,
                override val icon: ImageVector,
                override val enabled: Boolean = true,
            ) : Icon
        }

        /**
         * Items that do not show as icons in the menu, regardless of space
         */
        data class NeverShown(
            override val title: String,
            override val onClick: () -> Unit
        ) : ActionMenuItem
    }

    /**
     * The actions split into the ones shown as icons and the ones that go to the
     * dropdown.
     */
    private data class MenuItems(
        val iconItems: List<ActionMenuItem.Icon>,
        val overflowItems: List<ActionMenuItem>
    )

    /**
     * Figures out which items should go where based on given [maxVisibleItems].
     */
    private fun List<ActionMenuItem>.splitMenuItems(
        maxVisibleItems: Int
    ): MenuItems {
        // Take all the icons from the list so that we can push some out if we need to
        val alwaysShown: MutableList<ActionMenuItem.Icon> =
            filterIsInstance<ActionMenuItem.Icon.AlwaysShown>().toMutableList()
        /**
         * Each subtype is pulled out with filterIsInstance, which keeps the order within a subtype
         * but drops any interleaving across subtypes.
         */
        val shownIfRoom = filterIsInstance<ActionMenuItem.Icon.ShownIfRoom>().toMutableList()
        val neverShown = filterIsInstance<ActionMenuItem.NeverShown>()

        /**
         * Any NeverShown item forces an overflow, since those items only ever appear in the
         * dropdown. Example with maxVisibleItems 2: one AlwaysShown and three ShownIfRoom give 4 -
         * 1 = 3, which is above 2, so an overflow is needed; one AlwaysShown and two ShownIfRoom
         * give 3 - 1 = 2, which is not above 2, so no overflow is needed.
         */
        val needsOverflow = neverShown.isNotEmpty() || ((alwaysShown.size + shownIfRoom.size) - 1) > maxVisibleItems

        // if we don't "need" an overflow, we don't need to use up 1 of the slots.
       val overflowSlots = if (!needsOverflow) 0 else 1

        // Calculate the "available" buffer of slots so we can add some items to
        // the "icons" section, aka always shown.
        val availableSlotCount = maxVisibleItems - (alwaysShown.size + overflowSlots)

        // If there's room and there is items worth possibly displaying
        if (availableSlotCount > 0 && shownIfRoom.isNotEmpty()) {
            // Figure out the range of items we have to display as icons
            val range = availableSlotCount.coerceAtMost(shownIfRoom.size)
            // Promotes the earliest ShownIfRoom items in list order. In the second example above,
            // availableSlotCount is 2 - (1 + 0) = 1, so the first ShownIfRoom item joins the
            // icons. AlwaysShown items are never demoted, so the icon count can exceed
            // maxVisibleItems when AlwaysShown items alone fill it.
            alwaysShown += shownIfRoom.subList(0, range)
            // Remove the ones we added from the "shownIfRoom" section
            shownIfRoom.removeAll(shownIfRoom.subList(0, range))
        }

        /**
         * The overflow keeps the remaining ShownIfRoom items ahead of all NeverShown items, and
         * the dropdown shows them in that order.
         */
        return MenuItems(
            iconItems = alwaysShown,
            overflowItems = shownIfRoom + neverShown
        )
    }
    //endregion
}
