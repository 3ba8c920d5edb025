/*
 * Extension helpers on FeatureFlagManager that look up boolean flag values in the environment
 * named by TTEnvironmentPointer.getAuthority(), either as a single value or as a StateFlow fed by
 * the manager's update stream.
 */
package com.solmero.featureflag

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureEnvironment
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.ttandroid.TTEnvironmentPointer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object FeatureFlagExtensions {
    fun FeatureFlagManager.currentEnv(): FeatureEnvironment {
        val currentEnvironment = TTEnvironmentPointer.getAuthority()
        return this.getEnv(currentEnvironment)
    }

    fun FeatureFlagManager.stateFlowFor(booleanFeature: BooleanFeature, coroutineScope: CoroutineScope, env: String = TTEnvironmentPointer.getAuthority()): StateFlow<Boolean> {
        // Updates whose booleans set lacks this flag are dropped, and the rest re-read the value
        // through getEnv(env); SharingStarted.Eagerly collects in coroutineScope right away,
        // starting from the value read at call time.
        return this.updateSharedFlow
            .filter { it.booleans.contains(booleanFeature) }
            .map { this.getEnv(env).get(booleanFeature) }
            .stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                this.getEnv(env).get(booleanFeature),
            )
    }

}
