package com.solmero.ttandroid.pubsub.event

import com.solmero.network.model.request.metrics.RolesMetricsRequest

/** Roles Metrics Events */
data class RoleMetricsEvent(val rolesMetricsRequest: RolesMetricsRequest) : Event
