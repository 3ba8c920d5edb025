/*
 * Works out whether this device holds the PBX active resource token, for one login or across all
 * logins, by comparing each login's active-token user setting with its account's local resource.
 * Both flows emit one getState result first, then call getState again whenever a UserUpdatedEvent
 * arrives for that login's own user. computedState keeps the latest state for each user and
 * rebuilds its event subscriptions each time tt.logins emits. It then reduces all per-user states
 * to one State. assignActive writes the local token into every login that is not yet active.
 */
package com.solmero.counterpath

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.UserUpdatedEvent
import com.solmero.ttandroid.settings.UserSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

class PbxResourceTokenUseCase(private val tt: TT) {

    enum class State {
        NotAssigned, // no active RT is assigned
        NotActiveDevice, // active RT is different then the local RT
        ActiveDevice, // active RT is the same as the local RT
    }

    val Login.localResourceToken: String?
        get() = accountManager.resource

    val Login.activeResourceToken: String?
        get() = settingsManager.get(UserSetting.PBX_ACTIVE_RESOURCE_TOKEN) as? String

    fun computeState(login: Login): Flow<State> = flow {
        emit(getState(login))

        // re-evaluate the state whenever this login's user is updated
        login.eventsManager.eventsFlow.filterIsInstance<UserUpdatedEvent>()
            .filter { it.user.id == login.userId }
            .collect { emit(getState(login)) }
    }

    val computedState: Flow<State>
        get() {
            return flow {
                var currentStateMap = tt.logins.value.values
                    .associate { login -> login.userId to getState(login) }
                    .toMutableMap()

                // The first emission covers the logins present when collection starts, before any
                // event arrives.
                emit(currentStateMap.values.toList())

                //update the state whenever the login map changes or any login's user is updated
                tt.logins.transformLatest { loginMap ->
                    // a null marks a change of the login map itself
                    emit(null as Login?)
                    emitAll(
                        merge(*loginMap.values.map { login ->
                            login.eventsManager.eventsFlow.filterIsInstance<UserUpdatedEvent>()
                                .filter { it.user.id == login.userId }
                                .map { login }
                        }.toTypedArray())
                    )
                }.collect { updatedLogin ->
                    if (updatedLogin == null) {
                        currentStateMap = tt.logins.value.values
                            .associate { login -> login.userId to getState(login) }
                            .toMutableMap()
                    } else {
                        currentStateMap[updatedLogin.userId] = getState(updatedLogin)
                    }
                    // A user update recomputes only that user's entry; a change of the login map
                    // recomputes them all.
                    emit(currentStateMap.values.toList())
                }
            }.map { currentStateList ->
                when {
                    // ActiveDevice wins over NotActiveDevice, which wins over NotAssigned:
                    // [NotAssigned, NotActiveDevice, ActiveDevice] gives ActiveDevice, and an
                    // empty list gives NotAssigned.
                    currentStateList.contains(PbxResourceTokenUseCase.State.ActiveDevice) -> PbxResourceTokenUseCase.State.ActiveDevice
                    currentStateList.contains(PbxResourceTokenUseCase.State.NotActiveDevice) -> PbxResourceTokenUseCase.State.NotActiveDevice
                    else -> PbxResourceTokenUseCase.State.NotAssigned
                }
            }
        }

    fun getState(login: Login): State {
        val activeToken = login.activeResourceToken
        // A null or empty setting both mean NotAssigned. Otherwise, equal tokens give
        // ActiveDevice, and any mismatch, including a null local token, gives NotActiveDevice.
        return if (activeToken.isNullOrEmpty()) {
            State.NotAssigned
        } else {
            if (activeToken == login.localResourceToken) State.ActiveDevice else State.NotActiveDevice
        }
    }

    fun assignActive() {
        // Logins already in ActiveDevice are skipped, so repeated calls only write settings for
        // logins in another state.
        tt.logins.value.values.filter { getState(it) != State.ActiveDevice }.forEach {
            it.accountManager.modifyUserSettings(
                mapOf(
                    UserSetting.PBX_ACTIVE_RESOURCE_TOKEN to it.localResourceToken,
                )
            )
        }
    }
}
