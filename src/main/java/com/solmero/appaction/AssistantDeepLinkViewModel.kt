/*
 * Reads an assistant deep link's query parameters from saved state, tracks the signed-in login and
 * last organization token as eagerly shared state flows, and on request runs a contact search in
 * that organization. searchByName reads the flows' current values without waiting, so it does
 * nothing until both have emitted non-null values. The screen should wait for login before calling
 * it. The search runs in viewModelScope, does the network call on the IO dispatcher, publishes the
 * first individual other than the current user to searchResult, and keeps isLoading true only
 * while the search is in flight.
 */
package com.solmero.appaction

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.feature_flags.JsonFeature
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions.selectedLoginFlow
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.getCurrentEnv
import com.solmero.sdk_common.featureflag.model.SearchFuzzinessConfig
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Handles assistant-initiated deep links.
 *
 * The query parameters from the [SavedStateHandle] are exposed as properties ([bii], [name],
 * [callFormat], [messageText]). The screen observes [login] to know when auth is ready and
 * [searchResult] for the contact resolved by [searchByName].
 */
@HiltViewModel
class AssistantDeepLinkViewModel @Inject constructor(
    app: Application,
    tt: TT,
    private val dispatchers: DispatcherProvider,
    val sharedDataSaver: SharedDataSaver,
    savedStateHandle: SavedStateHandle,
    private val featureFlags: FeatureFlagManager
) : AndroidViewModel(app) {

    /* Args (raw query params from the assistant link) */

    val bii: String? = savedStateHandle.get<String>(BII)
    val name: String? = savedStateHandle.get<String>(NAME)
    val callFormat: String? = savedStateHandle.get<String>(CALL_FORMAT)
    val messageText: String? = savedStateHandle.get<String>(TEXT)

    /** True if both [bii] and [name] are present and non-empty. */
    fun isValid(): Boolean = !bii.isNullOrEmpty() && !name.isNullOrEmpty()

    /* Auth state collected from the SDK */

    private val orgTokenFlow =
        sharedDataSaver.flowOf(SharedStringKey.LAST_ORGANIZATION_TOKEN)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Eager sharing starts collecting when the view model is created. This lets searchByName read
     * a populated value synchronously; the initial null makes it skip.
     */
    private val loginFlow = sharedDataSaver.selectedLoginFlow(tt)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Typed as a read-only StateFlow, so observers can collect login but cannot emit into it.
     */
    val login: StateFlow<Login?> = loginFlow

    /** Resolved contact, or null if none. */
    val searchResult = MutableStateFlow<NetworkSearchIndividual?>(null)
    val isLoading = MutableStateFlow(false)

    init {
        Timber.i(
            "AppAction: received %s name=%s callFormat=%s text=%s",
            bii, name, callFormat, messageText
        )
    }

    /**
     * Searches for a contact by [name] in the last organization. Skipped when there is no login,
     * organization or name. The first individual that is not the current user is published to
     * [searchResult]; null when nothing matches or the search fails.
     */
    fun searchByName() {
        val login = loginFlow.value
        if (login == null) {
            Timber.i("AppAction: searchByName skipped (no login).")
            return
        }
        val org = orgTokenFlow.value
        if (org == null) {
            Timber.i("AppAction: searchByName skipped (no org).")
            return
        }
        // Only null is rejected here, so an empty name still reaches the search, unlike isValid,
        // which also rejects empty.
        val searchName = name
        if (searchName == null) {
            Timber.i("AppAction: searchByName skipped (no name).")
            return
        }

        // Each call launches its own search and earlier ones are not cancelled, so the search that
        // finishes last sets searchResult.
        viewModelScope.launch {
            isLoading.value = true
            Timber.i("AppAction: search start name='%s' org=%s", searchName, org)
            try {
                // If fromJson yields null, every tuning field below is passed as null.
                val config = SearchFuzzinessConfig.fromJson(
                    featureFlags.getCurrentEnv().get(JsonFeature.SEARCH_FUZZINESS)
                )
                // The search is scoped to the single organization token and restricted to the
                // individual type.
                val request = SearchRequest(
                    searchName,
                    listOf(org),
                    setOf(Type.individual),
                    null,
                    false,
                    fuzziness = config?.fuzziness,
                    maxExpansions = config?.maxExpansions,
                    prefixLength = config?.prefixLength,
                    transpositions = config?.transpositions,
                    rewrite = config?.rewrite
                )
                // Only the network call moves to the IO dispatcher; the state updates after it run
                // back in viewModelScope's context.
                val response = withContext(dispatchers.io) {
                    login.httpManager.searchService.search(request).reply
                }

                // Filter to individuals and exclude the current user; no exact name matching.
                val match = response.results
                    .asSequence()
                    .flatMap { it.entities.asSequence() }
                    .map { it.entity }
                    .filterIsInstance<NetworkSearchIndividual>()
                    .firstOrNull { it.id != login.userId }

                // For example, if the entities are a group, the current user, individual A and
                // individual B, in that order, A is chosen.
                if (match == null) {
                    Timber.i("AppAction: search complete, no match for '%s'", searchName)
                }
                // Assigning null when nothing matched clears any result from an earlier search.
                searchResult.value = match
            } catch (e: Exception) {
                // Any exception, whether from parsing the flag config or from the network call,
                // ends the search with a null result.
                Timber.e(e, "AppAction: search error for '%s'", searchName)
                searchResult.value = null
            } finally {
                // Running this in finally resets the loading flag on success, no match and failure
                // alike.
                isLoading.value = false
            }
        }
    }

    /**
     * Keys used to read the deep link arguments from SavedStateHandle.
     */
    companion object {
        const val BII = "bii"
        const val NAME = "name"
        const val CALL_FORMAT = "callFormat"
        const val TEXT = "text"
    }
}
