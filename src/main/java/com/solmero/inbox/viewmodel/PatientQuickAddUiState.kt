/*
 * Holds loading, error and created-participant state for a quick patient-add screen.
 */
package com.solmero.inbox.viewmodel

import com.solmero.ttandroid.group.Participant

data class PatientQuickAddUiState(
    val isLoading: Boolean = false,
    val createdParticipant: Participant? = null,
    val errorMessage: String? = null,
)
