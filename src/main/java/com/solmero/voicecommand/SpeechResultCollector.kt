/*
 * Forwards recognized speech to the view model. Only Success results whose trimmed text is not
 * empty reach onSpeechResult, and failures and blank results are dropped.
 */
package com.solmero.voicecommand

import com.solmero.voiceassist.SpeechRecognizerWrapper
import kotlinx.coroutines.flow.FlowCollector

class SpeechResultCollector(private val viewModel: VoiceCommandViewModel) :
    FlowCollector<SpeechRecognizerWrapper.SpeechResult> {
    override suspend fun emit(value: SpeechRecognizerWrapper.SpeechResult) {
        val text = (value as? SpeechRecognizerWrapper.SpeechResult.Success)?.text?.trim().orEmpty()
        if (text.isEmpty()) return
        viewModel.onSpeechResult(text)
    }
}
