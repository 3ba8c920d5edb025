/*
 * Builds the Moshi factory that picks the concrete NetworkSearchEntityResult class from each JSON
 * object's "entity_type" label, so one search response can hold mixed result kinds.
 */
@file:JvmName("NetworkSearchEntityResultKt")

package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * This is a getter, so every access builds a new factory. Each label is the toString() of a Type
 * constant. No default is set, so an unregistered label makes the adapter throw, and withSubtype
 * refuses a label registered twice. On writing, the label is written before the subtype's own
 * fields.
 */
val polymorphicAdapter: PolymorphicJsonAdapterFactory<NetworkSearchEntityResult<*>>
    get() = PolymorphicJsonAdapterFactory.of<NetworkSearchEntityResult<*>>(
        NetworkSearchEntityResult::class.java,
        "entity_type"
    )
        .withSubtype(NetworkSearchTeams::class.java, Type.team.toString())
        .withSubtype(NetworkSearchRoles::class.java, Type.role.toString())
        .withSubtype(NetworkSearchIndividuals::class.java, Type.individual.toString())
        .withSubtype(NetworkSearchGroups::class.java, Type.group.toString())
        .withSubtype(NetworkSearchBroadcasts::class.java, Type.distribution_list.toString())
        .withSubtype(NetworkSearchForums::class.java, Type.public_group.toString())
        .withSubtype(NetworkSearchPatientBroadcasts::class.java, Type.patient_distribution_list.toString())
        .withSubtype(NetworkSearchPatients::class.java, Type.patient_account.toString())
        .withSubtype(NetworkSearchCareTeam::class.java, Type.care_team.toString())
        .withSubtype(NetworkMessageSearchResults::class.java, Type.message.toString())
        .withSubtype(NetworkSearchPatientConversation::class.java, Type.patient_context_conversations.toString())
        .withSubtype(NetworkSearchRolesGroup::class.java, Type.role_group.toString())
