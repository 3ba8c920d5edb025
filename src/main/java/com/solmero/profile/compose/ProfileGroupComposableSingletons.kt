/*
 * Builds fixed sample Group objects and feeds them into ProfileGroupComposables rows, an empty
 * card and lists, exposing each rendering as an internal composable lambda value created once at
 * file level. The list samples cover three inputs: a null list, an empty list and a three-item
 * list. Each has no-op selection and long-press handlers and no bottom bar. The loading lambda
 * differs in type: it is an extension on LazyItemScope, so it can sit inside a lazy list item
 * slot.
 */
package com.solmero.profile.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solmero.sdk_common.R
import com.solmero.ttandroid.Group
import com.solmero.utils.ui.composable.LoadingUIComposables
import java.util.Date
import kotlin.collections.listOf

// Sample groups shown by the previews below
private val defaultGroup = Group().apply {
    name = "Name"
    subject = "Subject of the Group"
    // The timestamp is taken once, when the file-level value is first initialized, not on each
    // render.
    createdAt = Date().time
}

private val patientMessagingGroup = Group().apply {
    name = "Name"
    subject = "Subject of the Group"
    // Only the attributes value separates this sample from defaultGroup.
    attributes = 1
    createdAt = Date().time
}

@Composable
private fun renderGroupRow(){
    ProfileGroupComposables.GroupRow(defaultGroup,
        cardShape = ProfileGroupComposables.getCardShape(true, true),
        membersString = null
    )
}

@Composable
private fun renderGroupRowWithMembers(){
    ProfileGroupComposables.GroupRow(patientMessagingGroup,
        cardShape = ProfileGroupComposables.getCardShape(true, true),
        membersString = stringResource(R.string.patient_group_members, "User 1, User 2, User 3")
    )
}

private fun onGroupSelectNoop(group: Group){}
private fun onGroupLongPressNoop(group: Group){}

@Composable
private fun renderEmptyCard(){
    ProfileGroupComposables.EmptyCard("Display Name")
}

@Composable
private fun renderGroupsListItems(){
    // The three entries come from defaultGroup.copy called with the arguments "1", "2" and "3".
    val groupList = listOf(defaultGroup.copy("1"), defaultGroup.copy("2"), defaultGroup.copy("3"))
    ProfileGroupComposables.GroupsList(groupsList = groupList,
        userDisplayName = "Display Name",
        onGroupSelect = ::onGroupItemClickNoop,
        onGroupLongPress = ::onGroupItemLongPressNoop,
        bottomBar = null)
}

@Composable
private fun renderGroupsListSelect(){
    ProfileGroupComposables.GroupsList(groupsList = null,
        userDisplayName = "Display Name",
        onGroupSelect = ::onGroupSelectNoop,
        onGroupLongPress = ::onGroupLongPressNoop,
        bottomBar = null)
}

@Composable
private fun renderEmptyGroupsList(){
    ProfileGroupComposables.GroupsList(groupsList = listOf(),
        userDisplayName = "Display Name",
        onGroupSelect = ::onEmptyGroupSelectNoop,
        onGroupLongPress = ::onEmptyGroupLongPressNoop,
        bottomBar = null)
}

@Composable
private fun renderLoadingItem(scope: LazyItemScope){
    LoadingUIComposables.LoadingUI()
}

private fun onGroupItemClickNoop(group: Group){}
private fun onGroupItemLongPressNoop(group: Group){}

private fun onEmptyGroupLongPressNoop(group : Group){}
private fun onEmptyGroupSelectNoop(grpoup: Group){}

/**
 * It is typed explicitly with a LazyItemScope receiver so that the lambda can pass its own scope
 * into renderLoadingItem.
 */
internal val loadingItemLambda: @Composable LazyItemScope.() -> Unit = { renderLoadingItem(this) }

internal val groupEmptyCardLambda = @Composable { renderEmptyCard() }

internal val groupRowLambda = @Composable { renderGroupRow() }

internal val groupRowWithMembersLambda = @Composable { renderGroupRowWithMembers()}

internal val groupsListSelectLambda = @Composable { renderGroupsListSelect() }

internal val emptyGroupsListLambda = @Composable  { renderEmptyGroupsList() }

internal val groupsListItemsLambda = @Composable { renderGroupsListItems() }
