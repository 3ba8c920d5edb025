/*
 * Sets up a LaunchDarkly client, identifies the anonymous or signed-in user to it, builds feature
 * environments and announces which flags changed. init must run first, because identify and getEnv
 * use the client that LDClient.init creates. Flag changes reach collectors by way of
 * onFlagsChanged, applyUpdates and updateSharedFlow.
 */
package com.solmero.feature_flags

import android.app.Application
import android.content.SharedPreferences
import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.solmero.feature_flags.StringExtensions.sha512
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object FeatureFlagManager {
    /**
     * Extra providers merged into every environment that getEnv builds.
     */
    val providers: Set<FeatureProvider> = mutableSetOf()
    var sharedPrefs: SharedPreferences? = null
        private set

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails; a slow collector sees only the
     * newest pending update, and updates sent while nobody collects are lost.
     */
    private val updateFlow = MutableSharedFlow<FeatureUpdate>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val updateSharedFlow: SharedFlow<FeatureUpdate> = updateFlow.asSharedFlow()

    /**
     * Envs used for debug builds only
     */
    private val debugEnvs = emptyMap<String, String>()

    fun getEnv(authority: String): FeatureEnvironment {
        // Only an authority listed in debugEnvs gets the client for its own key; any other
        // authority uses the default client.
        val client = if (debugEnvs.containsKey(authority)) {
            LDClient.getForMobileKey(authority)
        } else {
            LDClient.get()
        }
        // Builds a new set from the registered providers plus one LaunchDarkly provider; the
        // registered set itself is left as it is.
        val providers = providers + LaunchDarklyFeatureProvider(client)

        // FeatureEnvironment takes the first provider that holds a value, so sorting by descending
        // priority makes, e.g., a shared-prefs provider (1) override LaunchDarkly (0).
        return FeatureEnvironment(providers.sortedByDescending { it.priority })
    }

    /**
     * Initializes LaunchDarkly client
     */
    fun init(
        app: Application,
        versionName: String,
        versionCode: Int
    ) {
        // A start wait of 0 seconds returns at once without waiting for flags to load.
        val client = LDClient.init(
            app,
            getConfig(),
            buildAnonymousUser(versionName, versionCode),
            0
        )
        // The listener receives the keys of the flags that changed.
        client.registerAllFlagsListener(::onFlagsChanged)
    }

    internal fun getConfig(): LDConfig =
        LDConfig.Builder()
            .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
            .secondaryMobileKeys(debugEnvs.ifEmpty { null })
            .build()

    /**
     * Switches the flag context to a signed-in user, keyed by the hash of the user id and carrying
     * its org ids.
     */
    fun identify(
        userId: String,
        orgIds: List<String>,
        versionName: String,
        versionCode: Int
    ) {
        LDClient.get().identify(buildUser(userId, orgIds, versionName, versionCode))
    }

    /**
     * Switches back to an anonymous user, e.g. after signing out.
     */
    fun identify(versionName: String, versionCode: Int) {
        LDClient.get().identify(buildAnonymousUser(versionName, versionCode))
    }

    fun isDebugEnv(authority: String) = debugEnvs.containsKey(authority)

    /**
     * Builds anonymous user (not authorized)
     */
    private fun buildAnonymousUser(
        versionName: String,
        versionCode: Int
    ): LDUser = LDUser.Builder("")
        .anonymous(true)
        .custom("Version", versionName)
        .custom("Version Code", versionCode)
        .build()

    /**
     * Builds user (authorized), keyed by the SHA-512 hash of the user id
     */
    private fun buildUser(
        userId: String,
        orgIds: List<String>,
        versionName: String,
        versionCode: Int
    ): LDUser = LDUser.Builder(userId.sha512())
        .anonymous(false)
        .custom("Version", versionName)
        .custom("Version Code", versionCode)
        .custom("Org ID", LDValue.arrayOf(*orgIds.map { LDValue.of(it) }.toTypedArray()))
        .build()

    /**
     * Processes received list of features
     */
    private fun onFlagsChanged(features: List<String>) {
        applyUpdates(features)
    }

    /**
     * Changed flag names that match no enum entry are ignored, e.g. ["MFA", "OTHER"] yields
     * booleans {MFA}; an update is sent only if at least one known feature changed.
     */
    private fun applyUpdates(features: List<String>) {
        val booleans = mutableSetOf<BooleanFeature>()
        val doubles = DoubleFeature.values().filterTo(mutableSetOf()) { it.name in features }
        val json = JsonFeature.values().filterTo(mutableSetOf()) { it.name in features }
        features.forEach {
            // valueOf throws for unknown names, and runCatching drops those names.
            runCatching {
                booleans += BooleanFeature.valueOf(it)
            }
        }
        if (booleans.isNotEmpty() || doubles.isNotEmpty() || json.isNotEmpty()) {
            updateFlow.tryEmit(FeatureUpdate(booleans, doubles, json))
        }
    }

    /**
     * Describes what sort of feature was changed
     */
    data class FeatureUpdate(
        val booleans: Set<BooleanFeature>,
        val doubles: Set<DoubleFeature> = emptySet(),
        val json: Set<JsonFeature> = emptySet()
    )

    /**
     * Who the flags are identified for: the orgs and users signed in, the selected ones and the
     * representative org.
     */
    data class UserAttributes(
        val orgIds: Set<String>,
        val userIds: Set<String>,
        val currentOrgId: String?,
        val currentUserId: String?,
        val representativeOrgId: String?
    )

}
