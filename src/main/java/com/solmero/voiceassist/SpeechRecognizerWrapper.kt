/*
 * Wraps Android's on-device SpeechRecognizer, which needs API 31, and turns its listener callbacks
 * into two StateFlows: the microphone state with a level, and the latest recognition result.
 * startListening first resets both flows, then starts free-form recognition with partial results
 * enabled. From there, onReadyForSpeech switches the mic On at level 0, onRmsChanged updates that
 * level, onEndOfSpeech switches it Off, and onPartialResults and onResults publish the top
 * hypothesis. onError publishes a readable message and turns the mic Off. destroy releases the
 * recognizer, so no other method should be called afterwards.
 */
package com.solmero.voiceassist

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.S)
class SpeechRecognizerWrapper(context: Context) {

    /**
     * The listener writes to mutableMicState and mutableSpeechResult, which are declared below.
     * This works as long as no callback runs during construction, and listening only begins with
     * startListening.
     */
    private val recognizer =
        SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
            .apply {
                setRecognitionListener(object : RecognitionListener {
                    override fun onReadyForSpeech(params: Bundle?) {
                        Timber.v("onReadyForSpeech(%s)", params)
                        // Level starts at 0 until the first RMS callback arrives.
                        mutableMicState.value = MicState.On(0.0F)
                    }

                    override fun onBeginningOfSpeech() {
                        Timber.v("onBeginningOfSpeech()")
                        // Does nothing
                    }

                    override fun onRmsChanged(rmsdB: Float) {
                        Timber.v("onRmsChanged(%f)", rmsdB)
                        mutableMicState.update { state ->
                            when (state) {
                                is MicState.On -> {
                                    // Scales dB by a tenth, so 5 dB becomes 0.5 and -2 dB becomes
                                    // -0.2, with no clamping. RMS updates that arrive while the
                                    // mic is Off are ignored.
                                    state.copy(level = rmsdB / 10.0f)
                                }

                                else -> state
                            }
                        }
                    }

                    override fun onBufferReceived(buffer: ByteArray?) {
                        Timber.v("onBufferReceived(%s)", buffer)
                        // Does nothing
                    }

                    override fun onEndOfSpeech() {
                        Timber.v("onEndOfSpeech()")
                        mutableMicState.value = MicState.Off
                    }

                    override fun onError(error: Int) {
                        val message = getErrorMessage(error)
                        Timber.v("onError(%s)", message)
                        // The result is set before the mic goes Off, so a collector that reacts to
                        // Off can already see the error.
                        mutableSpeechResult.value = SpeechResult.Error(message)
                        mutableMicState.value = MicState.Off
                    }

                    override fun onResults(results: Bundle?) {
                        Timber.v("onResults(%s)", results)
                        // Takes the first entry of the recognition list. A null bundle, a missing
                        // key or an empty list all give "", which is still published as Success.
                        val result =
                            results
                                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                ?.firstOrNull()
                                .orEmpty()
                        // Leaves the mic state alone; it has already been turned Off by
                        // onEndOfSpeech.
                        mutableSpeechResult.value = SpeechResult.Success(result)
                    }

                    override fun onPartialResults(partialResults: Bundle?) {
                        Timber.v("onPartialResults(%s)", partialResults)
                        val result =
                            partialResults
                                ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                                ?.firstOrNull()
                                .orEmpty()
                        mutableSpeechResult.value = SpeechResult.Partial(result)
                    }

                    override fun onEvent(eventType: Int, params: Bundle?) {
                        Timber.v("onEvent(%d, %s)", eventType, params)

                        // Does nothing
                    }
                })
            }

    /**
     * Equal values are conflated by StateFlow, so assigning Off while already Off emits nothing.
     */
    private val mutableMicState = MutableStateFlow<MicState>(MicState.Off)

    @Suppress("unused")
    val micState: StateFlow<MicState> = mutableMicState.asStateFlow()

    /**
     * Null means no result since the last reset.
     */
    private val mutableSpeechResult = MutableStateFlow<SpeechResult?>(null)

    @Suppress("unused")
    val speechResult: StateFlow<SpeechResult?> = mutableSpeechResult.asStateFlow()

    fun destroy() {
        recognizer.destroy()
    }

    /**
     * Cancels the session and clears both flows, so collectors return to the idle state with no
     * result.
     */
    fun reset() {
        recognizer.cancel()
        mutableSpeechResult.value = null
        mutableMicState.value = MicState.Off
    }

    fun startListening() {
        // Resets first so that a result or On state left from an earlier session does not carry
        // into the new one.
        reset()
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Enables Partial emissions before the final Success arrives.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        recognizer.startListening(intent)
    }

    fun stopListening() {
        // Unlike reset, this keeps the current state and lets the recognizer still deliver results
        // through onResults.
        recognizer.stopListening()
    }

    companion object {

        fun create(context: Context): SpeechRecognizerWrapper {
            return SpeechRecognizerWrapper(context)
        }

        @VisibleForTesting
        internal fun getErrorMessage(error: Int): String {
            return when (error) {
                SpeechRecognizer.ERROR_AUDIO -> "Audio error"
                SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT -> "Cannot check support"
                SpeechRecognizer.ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS -> "Cannot listen to download events"
                SpeechRecognizer.ERROR_CLIENT -> "Client error"
                SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> "Language not supported"
                SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> "Language unavailable"
                SpeechRecognizer.ERROR_NETWORK -> "Network error"
                SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                SpeechRecognizer.ERROR_NO_MATCH -> "No match"
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "Recognizer busy"
                SpeechRecognizer.ERROR_SERVER -> "Server error"
                SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> "Server disconnected"
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "Speech timeout"
                SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> "Too many requests"
                else -> "Unknown($error)"
            }
        }
    }

    /**
     * Off always reports level 0, so readers can use level without checking which state is set.
     */
    interface MicState {

        val level: Float

        data object Off : MicState {
            override val level: Float
                get() = 0.0F
        }

        data class On(override val level: Float) : MicState
    }

    /**
     * Partial results are replaced by a later Partial, Success or Error, because only the newest
     * value is kept.
     */
    interface SpeechResult {
        data class Success(val text: String) : SpeechResult
        data class Partial(val text: String) : SpeechResult
        data class Error(val message: String) : SpeechResult
    }
}
