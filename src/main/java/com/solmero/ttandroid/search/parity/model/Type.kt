/*
 * Enumerates search entity kinds, from teams and roles to patients and messages, using lowercase
 * underscore names.
 */
package com.solmero.ttandroid.search.parity.model

enum class Type {
    team,
    role,
    individual,
    group,
    distribution_list,
    public_group,
    patient_account,
    patient_distribution_list,
    care_team,
    message,
    patient_context_conversations,
    role_group
}
