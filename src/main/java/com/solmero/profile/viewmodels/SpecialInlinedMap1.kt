/*
 * Narrows each map of organizations to the entry for the model's organizationId, emitting null
 * when that key is absent.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.org.Organization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap1(
  private val upstream: Flow<Map<String, Organization>>,
  private val model: ProfileIntroSubViewModel
) : Flow<Organization?> {
    override suspend fun collect(collector: FlowCollector<Organization?>) {
        // organizationId is read anew for every upstream map.
        upstream.collect { value: Map<String, Organization> ->
            collector.emit(value[model.organizationId])
        }
    }
}
