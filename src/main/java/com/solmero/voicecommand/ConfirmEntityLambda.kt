/*
 * Confirms a chosen role or group aloud, then listens again. Roles and groups get a spoken
 * confirmation built from their display name, and it finishes before the recognizer restarts.
 */
package com.solmero.voicecommand

import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.voiceassist.R

class ConfirmEntityLambda(
    val entity: TCEntity,
    private val viewModel: VoiceCommandViewModel
) {
    suspend operator fun invoke() {
        when (entity) {
            is NetworkSearchRole -> {
                viewModel.application
                    .getString(R.string.confirm_role, entity.displayName)
            }
            is NetworkSearchGroup -> {
                viewModel.application
                    .getString(R.string.confirm_group, entity.displayName)
            }
            else -> null
        }?.run {
            viewModel.textToSpeech.speakAndAwait(this)
        }
        // Runs for every entity type, so any other entity goes straight back to listening without
        // speech.
        viewModel.speechRecognizer.startListening()
    }
}
