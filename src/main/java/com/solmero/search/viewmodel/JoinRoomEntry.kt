/*
 * Joins the room by id and name with the account manager's user id as the only listed member; a
 * null user id throws.
 */
package com.solmero.search.viewmodel

import com.solmero.ttandroid.RosterEntry

internal class JoinRoomEntry(private val model: MultiSearchViewModel, private val roomId: String, private val roomName: String) {
    operator suspend fun invoke():RosterEntry = model.tt.rosterManager.joinRoom(roomId, roomName, listOf(model.accountManager.userId!!))
}
