/*
 * Exposes feature-flag values as coroutine flows and ties the flag user's identity to the
 * signed-in orgs and users. Each `flow` overload merges flag update events for one feature with
 * base URL changes, then re-reads the value from the environment keyed by the current base URL
 * host. The state-flow variants wrap those flows so a value is always available. `linkIdentity`
 * builds user attributes from org, login and last-selection flows, passes each new set to
 * `identify`, and persists it. `setLdAttributes` and `ldAttributes` write and read the same five
 * device keys.
 */
package com.solmero.sdk_common.featureflag

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.DoubleFeature
import com.solmero.feature_flags.FeatureEnvironment
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.feature_flags.JsonFeature
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceStringKey
import com.solmero.sdk_common.data.DeviceStringSetKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.event.OrganizationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import okhttp3.HttpUrl
import org.jetbrains.annotations.VisibleForTesting
import timber.log.Timber

/**
 * Extension functions here need a `with(FeatureFlagExtensions)` scope or explicit imports at call
 * sites.
 */
object FeatureFlagExtensions {

    // Re-reads the value whenever the feature is updated or the base URL changes.
    fun FeatureFlagManager.flow(
        booleanFeature: BooleanFeature,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
    ): Flow<Boolean> = merge(updateSharedFlow.filter { it.booleans.contains(booleanFeature) }, baseUrlFlow).mapLatest {
        // The merged element is ignored; the host is always read from `baseUrlFlow.value`. Because
        // a StateFlow replays its current value, this flow emits once as soon as it is collected.
        getEnv(baseUrlFlow.value.host).get(booleanFeature)
    }

    /**
     * The default `initialValue` is read synchronously when the function is called.
     * `SharingStarted.Eagerly` begins collecting at once, so the replayed base URL triggers a
     * fresh read right after.
     */
    fun FeatureFlagManager.stateFlowFor(
        booleanFeature: BooleanFeature,
        coroutineScope: CoroutineScope,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
        initialValue: Boolean = getEnv(baseUrlFlow.value.host).get(booleanFeature),
    ): StateFlow<Boolean> = flow(booleanFeature, baseUrlFlow).stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)

    fun FeatureFlagManager.flow(
        doubleFeature: DoubleFeature,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
    ): Flow<Double> = merge(updateSharedFlow.filter { it.doubles.contains(doubleFeature) }, baseUrlFlow).mapLatest {
        // `mapLatest` cancels a read still in progress when a newer update or URL arrives.
        getEnv(baseUrlFlow.value.host).get(doubleFeature)
    }

    fun FeatureFlagManager.stateFlow(
        doubleFeature: DoubleFeature,
        coroutineScope: CoroutineScope,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
        initialValue: Double = getEnv(baseUrlFlow.value.host).get(doubleFeature),
    ): StateFlow<Double> = flow(doubleFeature, baseUrlFlow).stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)

    fun FeatureFlagManager.flow(
        feature: JsonFeature,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
    ): Flow<String?> = merge(updateSharedFlow.filter { it.json.contains(feature) }, baseUrlFlow).mapLatest {
        // The result is nullable, so a StateFlow built from this can hold null.
        getEnv(baseUrlFlow.value.host).get(feature)
    }

    fun FeatureFlagManager.stateFlow(
        feature: JsonFeature,
        coroutineScope: CoroutineScope,
        baseUrlFlow: StateFlow<HttpUrl> = TTEnvironmentPointer.baseUrlFlow,
        initialValue: String? = getEnv(baseUrlFlow.value.host).get(feature),
    ): StateFlow<String?> = flow(feature, baseUrlFlow).stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)

    /**
     * The orgs are read at once and again on each organization event. The `LinkedHashSet` keeps the
     * tokens in the order the organization manager lists the orgs. The representative org id is
     * computed from the same org list.
     */
    private fun getAllOrgsFlow(tt: TT): Flow<Pair<Set<String>, String?>> =
        merge(flowOf(Unit), tt.eventsManager.eventsFlow.filterIsInstance<OrganizationEvent>())
            .map { tt.organizationManager.organizationsValues }.map { orgs ->
            orgs.mapTo(LinkedHashSet()) { it.token } to RepresentativeOrgUtil.getRepresentativeOrgId(orgs)
        }

    /**
     * Emits the key set of the logins map, which becomes the user ids.
     */
    private fun getLoginKeysFlow(tt: TT) = flowOf(setOfNotNull(tt.accountManager.userId))

    /**
     * This is keyed by `TTEnvironmentPointer.getAuthority()`, while the flow functions above use
     * `baseUrlFlow.value.host()`.
     */
    val FeatureFlagManager.currentEnv: FeatureEnvironment get() = getEnv(TTEnvironmentPointer.getAuthority())

    fun FeatureFlagManager.currentEnv(): FeatureEnvironment = getEnv(TTEnvironmentPointer.getAuthority())

    /**
     * Each attribute field goes to its own key, and `ldAttributes` reads back these same keys.
     */
    @VisibleForTesting
    internal fun DeviceDataSaver.Editor.setLdAttributes(attributes: FeatureFlagManager.UserAttributes) {
        set(DeviceStringSetKey.LD_ORGS, attributes.orgIds)
        set(DeviceStringSetKey.LD_USERS, attributes.userIds)
        set(DeviceStringKey.LD_SELECTED_ORG, attributes.currentOrgId)
        set(DeviceStringKey.LD_SELECTED_USER, attributes.currentUserId)
        set(DeviceStringKey.LD_REPRESENTATIVE_ORG, attributes.representativeOrgId)
    }

    /**
     * If the string-set keys were never written, they read as empty sets, and the single-value
     * fields read as stored, possibly null.
     */
    val DeviceDataSaver.ldAttributes get() = FeatureFlagManager.UserAttributes(
        orgIds = get(DeviceStringSetKey.LD_ORGS).orEmpty(),
        userIds = get(DeviceStringSetKey.LD_USERS).orEmpty(),
        currentOrgId = get(DeviceStringKey.LD_SELECTED_ORG),
        currentUserId = get(DeviceStringKey.LD_SELECTED_USER),
        representativeOrgId = get(DeviceStringKey.LD_REPRESENTATIVE_ORG),
    )

    /**
     * Suspends for as long as the combined flows stay active, so callers run it in a long-lived
     * scope.
     */
    suspend fun FeatureFlagManager.linkIdentity(
        tt: TT,
        sharedDataSaver: SharedDataSaver,
        deviceDataSaver: DeviceDataSaver,
        semanticVersion: String,
        versionCode: Int
    ) {
        // `combine` emits only after all four sources have emitted at least once. For example, a
        // last org token "A" with orgs {"A","B"} selects "A", but once the orgs become {"B"} the
        // selected org is null. `distinctUntilChanged` then skips attribute sets equal to the
        // previous one.
        combine(
            getAllOrgsFlow(tt),
            getLoginKeysFlow(tt),
            sharedDataSaver.flowOf(SharedStringKey.LAST_ORGANIZATION_TOKEN),
            sharedDataSaver.flowOf(SharedStringKey.LAST_USER_TOKEN),
        ) { (orgIds, representativeOrgId), userIds, lastOrgToken, lastUserToken ->
            // Selected org/user are only kept when still present; the representative org needs a logged-in user.
            FeatureFlagManager.UserAttributes(
                orgIds,
                userIds,
                if (lastOrgToken in orgIds) lastOrgToken else null,
                if (lastUserToken in userIds) lastUserToken else null,
                if (userIds.isNotEmpty()) representativeOrgId else null,
            )
        }.distinctUntilChanged()
            .collectLatest { userAttributes ->
                Timber.v("identify LaunchDarkly with attributes: %s", userAttributes)
                // `collectLatest` cancels this block when new attributes arrive. The attributes
                // are saved only after `identify` returns, so a superseded identify never
                // overwrites the stored set.
                userAttributes.currentUserId?.let { identify(it, userAttributes.orgIds.toList(), semanticVersion, versionCode) }
                    ?: identify(semanticVersion, versionCode)
                // The stored attributes mirror the last set that was passed to `identify`.
                deviceDataSaver.edit { setLdAttributes(userAttributes) }
            }
    }

}
