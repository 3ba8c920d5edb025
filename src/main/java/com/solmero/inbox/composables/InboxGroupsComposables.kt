/*
 * Provides the Compose building blocks for the inbox groups screen: a chip header for switching
 * pill options, list rows for groups, broadcast lists and forums, and full-screen empty and error
 * states. Apart from the header text and chip group, each one hosts an existing XML layout through
 * AndroidView or AndroidViewBinding. The layout is inflated once in the factory and refreshed in
 * the update block, which runs after creation and again whenever a value it reads changes. All
 * state comes in through parameters, and user actions go back out through the callbacks and click
 * listeners passed by the caller.
 */
package com.solmero.inbox.composables

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.solmero.R
import com.solmero.databinding.EmptyRosterViewBinding
import com.solmero.databinding.NetworkErrorTapToRetryLayoutBinding
import com.solmero.databinding.RoomsRowItemBinding
import com.solmero.databinding.ViewInboxGroupRowBinding
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.adapters.holders.ExploreForumViewHolder
import com.solmero.inbox.adapters.holders.GroupAndBroadcastViewHolder
import com.solmero.inbox.fragments.InboxGroupsFragment
import com.solmero.inbox.fragments.InboxGroupsFragment.PillOption
import com.solmero.search_patient_context.search.composables.ChipGroupComposables
import com.solmero.search_patient_context.search.composables.ChipGroupWrapper
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.views.NetworkErrorViewBinder

/**
 * Holds no state of its own, so every composable depends only on its arguments and the callbacks
 * it is given.
 */
object InboxGroupsComposables {

    @Composable
    fun PillOptionsHeader(
        pillOptions: List<PillOption>,
        currentPill: PillOption,
        onPillClick: (PillOption) -> Unit,
        modifier: Modifier = Modifier,
        onSelectionChange: ((Boolean) -> Unit)? = null
    ) {
        // Each pill is wrapped with its localized label and test tag, and onSelect unwraps it back
        // to the raw PillOption before calling onPillClick, so callers never see the wrapper type.
        ChipGroupComposables<PillOption>().ChipGroup(
            modifier = modifier.fillMaxWidth(),
            onSelectionChange = onSelectionChange,
            items = pillOptions.map { ChipGroupWrapper(it, stringResource(it.stringRes), it.testTag) },
            selectedItem = currentPill,
            onSelect = {
                onPillClick(it.obj)
            }
        )
    }

    @Composable
    fun GroupRow(
        group: Group,
        itemClickListener: InboxAdapterUtils.ItemClickListener,
        isFirst: Boolean,
        isLast: Boolean,
        showSelectionWidgetOnRight: Boolean,
        modifier: Modifier = Modifier
    ) {
        // A new GroupAndBroadcastViewHolder is built on every update, so no holder state survives
        // between updates and the inflated view is fully rebound from the current arguments each
        // time.
        AndroidView(
            factory = { context ->
                ViewInboxGroupRowBinding.inflate(LayoutInflater.from(context)).root
            },
            modifier = modifier.height(90.dp),
            update = { view ->
                GroupAndBroadcastViewHolder(view, itemClickListener).apply {
                    this.bindPosition(isFirst, isLast)
                    handleBindingGroups(group, showSelectionWidgetOnRight)
                }
            }
        )
    }

    @Composable
    fun BroadcastListRow(
        broadcastList: DistList,
        itemClickListener: InboxAdapterUtils.ItemClickListener,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Shares the row layout and holder with GroupRow but binds a DistList through the
        // broadcast path, which takes no selection-widget flag.
        AndroidView(
            factory = { context ->
                ViewInboxGroupRowBinding.inflate(LayoutInflater.from(context)).root
            },
            modifier = modifier.height(90.dp),
            update = { view ->
                GroupAndBroadcastViewHolder(view, itemClickListener).apply {
                    this.bindPosition(isFirst, isLast)
                    handleBindingBroadcasts(broadcastList)
                }
            }
        )
    }

    @Composable
    fun ExploreForumHeader(modifier: Modifier = Modifier) {
        // A static description line with no data inputs, centred and rendered at 12sp.
        Text(
            text = stringResource(R.string.rooms_tab_description),
            modifier = modifier.padding(8.dp),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
            color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
            fontSize = 12.sp
        )
    }

    @Composable
    fun ExploreForumRow(
        forum: Group,
        isMemberOfForum: Boolean,
        itemClickListener: InboxAdapterUtils.ItemClickListener,
        onJoinForumClick: () -> Unit,
        isFirst: Boolean,
        isLast: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Passing a non-null onReset lets Compose reuse this view, for example in a lazy list,
        // instead of discarding it, so update must rebind everything; it does this by building a
        // fresh ExploreForumViewHolder from the RoomsRowItemBinding receiver.
        AndroidViewBinding(
            factory = RoomsRowItemBinding::inflate,
            modifier = modifier,
            onReset = { },
            update = {
                val holder = ExploreForumViewHolder(this, itemClickListener, onJoinForumClick)
                holder.bindPosition(isFirst, isLast)
                holder.bindContent(forum, isMemberOfForum)
            }
        )
    }

    @Composable
    fun EmptyRoster(
        currentSelectedPill: PillOption,
        displayName: String?,
        onCreateGroupClick: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The layout is inflated once, and update reattaches to it with
        // EmptyRosterViewBinding.bind so that title, icon, subtitle and action are reset on every
        // recomposition.
        AndroidView(
            factory = { context ->
                EmptyRosterViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                ).root
            },
            modifier = modifier.fillMaxSize(),
            update = { view ->

                val context = view.context

                val binding = EmptyRosterViewBinding.bind(view)

                // 1. Set the Title
                binding.emptyInboxTitle.text =
                    if (!displayName.isNullOrEmpty()) {
                        // For example, a displayName of "Ana" is formatted into hi_displayname,
                        // while null or "" falls through to the plain hello string.
                        context.getString(R.string.hi_displayname, displayName)
                    } else {
                        context.getString(R.string.hello)
                    }

                // 2. Icon, subtitle and action depend on the selected pill
                when (currentSelectedPill) {

                    InboxGroupsFragment.PillOption.BROADCASTS -> {
                        // Broadcast variant: no action
                        binding.emptyGroupIcon.setImageResource(R.drawable.broadcast_img)
                        // In this branch the action's text and click listener are left as they
                        // were, but the action is hidden.
                        binding.emptyInboxSubtitle.setText(R.string.inbox_broadcast_empty)
                        // INVISIBLE rather than GONE keeps the action's space in the layout, so
                        // the icon and subtitle stay in the same place as in the other variants.
                        binding.emptyInboxAction.visibility = View.INVISIBLE
                    }

                    // Both forum pills share one layout, and only this branch passes true to
                    // onCreateGroupClick.
                    InboxGroupsFragment.PillOption.MY_FORUMS, InboxGroupsFragment.PillOption.EXPLORE_FORUMS -> {
                        // Room/Forum Variant
                        binding.emptyGroupIcon.setImageResource(R.drawable.rooms_img)
                        binding.emptyInboxSubtitle.text = context.getString(R.string.inbox_room_empty)
                        binding.emptyInboxAction.text = context.getString(R.string.create_a_room)
                        binding.emptyInboxAction.setOnClickListener { onCreateGroupClick(true) }
                        binding.emptyInboxAction.visibility = View.VISIBLE
                    }

                    else -> {
                        // Default/Group Variant
                        val isPrivate = currentSelectedPill == InboxGroupsFragment.PillOption.PRIVATE
                        // Any pill not matched above lands here; PRIVATE gets the group image,
                        // private-group subtitle and create action, and every other pill gets the
                        // generic group icon, welcome subtitle and send-message action.
                        val iconRes = if (isPrivate) R.drawable.group_img else R.drawable.ic_group
                        binding.emptyGroupIcon.setImageResource(iconRes)
                        binding.emptyInboxSubtitle.text = context.getString(
                            if (isPrivate) R.string.inbox_group_empty else R.string.welcome_to_tt_group_subtitle
                        )
                        binding.emptyInboxAction.text = context.getString(
                            if (isPrivate) R.string.create_a_private_group else R.string.send_message
                        )
                        // The listener is replaced on every update, so a click always calls the
                        // latest onCreateGroupClick, passing false.
                        binding.emptyInboxAction.setOnClickListener { onCreateGroupClick(false) }
                        binding.emptyInboxAction.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    @Composable
    fun Error(
        error: Throwable,
        onRetryClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Inflated once like the empty state, then rebound on each update with the current error.
        AndroidView(
            factory = { context ->
                NetworkErrorTapToRetryLayoutBinding.inflate(
                    LayoutInflater.from(context)
                ).root
            },
            modifier = modifier.fillMaxSize(), // Error view usually takes the whole content area
            update = { view ->
                val binding = NetworkErrorTapToRetryLayoutBinding.bind(view)
                NetworkErrorViewBinder.bindError(binding, error)

                binding.tvRetry.setOnClickListener {
                    // The listener is reset on every update, so a tap calls the onRetryClick from
                    // the latest composition rather than the first one.
                    onRetryClick()
                }
            }
        )
    }
}
