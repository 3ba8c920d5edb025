/*
 * Wraps an Android TextToSpeech engine so callers can speak text either fire-and-forget or by
 * suspending until that utterance ends. The engine is created at construction and reports its init
 * status to handleInitStatus. Only on success does onInitSuccess set US English, register the
 * progress listener and apply any default audio attributes. The listener writes each finished or
 * failed utterance id into a shared state flow, which speakAndAwait watches for its own id.
 */
package com.solmero.voiceassist

import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.annotation.VisibleForTesting

import java.util.Locale

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

import timber.log.Timber

@OptIn(ExperimentalUuidApi::class)
class TextToSpeechWrapper(context: Context, private val defaultAudioAttributes: AudioAttributes? = null) {
    /**
     * Holds only the latest completed id. A state flow drops a value equal to the current one, so
     * the same id finishing twice in a row produces one emission.
     */
    private val lastUtteranceId = MutableStateFlow<String?>(null)

    // Publishes the id of each finished or failed utterance so that speakAndAwait can wait for it.
    private val utteranceListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            Timber.i("TTS onStart: %s", utteranceId)
        }

        override fun onDone(utteranceId: String?) {
            Timber.i("TTS onDone: %s", utteranceId)
            lastUtteranceId.value = utteranceId
        }

        override fun onError(utteranceId: String?) {
            Timber.w("TTS onError: %s", utteranceId)
            lastUtteranceId.value = utteranceId
        }

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            Timber.i("TTS onStop: %s", utteranceId)
            lastUtteranceId.value = utteranceId
        }
    }

    /**
     * The init callback can run only after this engine exists. Until onInitSuccess runs there is
     * no listener, so no completions reach lastUtteranceId.
     */
    private val tts: TextToSpeech = TextToSpeech(context) { handleInitStatus(it) }

    fun getTextToSpeech(): TextToSpeech {
        return tts
    }

    @VisibleForTesting
    internal fun onInitSuccess() {
        Timber.i("TextToSpeech set language result: %s", tts.setLanguage(Locale.US))
        tts.setOnUtteranceProgressListener(utteranceListener)
        // Attributes are applied only when given; otherwise the engine keeps its own.
        defaultAudioAttributes?.let(tts::setAudioAttributes)
    }

    fun shutdown() {
        tts.shutdown()
    }

    fun speak(
        text: String,
        queueMode: Int = TextToSpeech.QUEUE_ADD,
        audioStream: Int? = null,
        utteranceId: String? = null,
    ) {
        Timber.i("TextToSpeech speak %s result: %s",
            utteranceId,
            tts.speak(
                text,
                queueMode,
                Bundle().apply {
                    // With no audioStream the bundle stays empty and the engine picks the stream.
                    audioStream?.let { putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, it) }
                },
                utteranceId,
            ).also { if (it == TextToSpeech.ERROR) lastUtteranceId.value = utteranceId })
    }

    /**
     * The default id is a fresh random UUID, so each call waits only for its own utterance. Errors
     * end the wait the same way as success.
     */
    suspend fun speakAndAwait(
        text: String,
        queueMode: Int = TextToSpeech.QUEUE_ADD,
        audioStream: Int? = null,
        utteranceId: String = Uuid.random().toString(),
    ) {
        speak(text, queueMode, audioStream, utteranceId)

        // takeWhile ends at the first value equal to utteranceId, and collect needs no action. A
        // state flow replays its current value, so an id published before collection began still
        // ends the wait, unless a later id has replaced it.
        lastUtteranceId
            .takeWhile { it != utteranceId }
            .collect()
    }

    fun stop() {
        tts.stop()
    }

    private fun handleInitStatus(status: Int) {
        Timber.i("TextToSpeech initialized: $status, engine: %s",
            if (status == TextToSpeech.SUCCESS) tts.defaultEngine else null)

        // On any other status this only logs, leaving the language, listener and attributes unset.
        if (status == TextToSpeech.SUCCESS) {
            onInitSuccess()
        }
    }
}
