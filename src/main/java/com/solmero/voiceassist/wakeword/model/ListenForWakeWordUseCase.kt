/*
 * Reads 16 kHz mono microphone audio in 80 ms chunks on the IO dispatcher and scores each chunk
 * with the wake word model. When the score rises above the threshold, it calls the callback on the
 * main dispatcher. The latest score and the time of the last trigger are kept in Compose state
 * fields, so a UI can watch them while the loop runs. The loop ends when the calling coroutine is
 * cancelled, and the recorder and model runner are then released.
 */
package com.solmero.voiceassist.wakeword.model

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableLongStateOf
import com.solmero.utils.ui.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("MissingPermission")
class ListenForWakeWordUseCase(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val onWakeWord: () -> Unit,
) {

    /**
     * Set from every chunk's score, including scores below the threshold.
     */
    var melSpectrogramResult: MutableDoubleState = mutableDoubleStateOf(0.0)
    /**
     * Epoch milliseconds of the last callback; it starts at 0, so the first detection is not held
     * back by the one-second gap.
     */
    var lastTrigger: MutableLongState = mutableLongStateOf(0L)

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    suspend operator fun invoke() = withContext(dispatcherProvider.io) {
        val assetManager = context.assets
        val runner = ModelRunner(assetManager)
        val model = Model(runner)

        val sampleRate = 16000

        // Audio parameters
        val samplesPerRead = (sampleRate * 0.08).toInt()
        // True while the previous chunk scored above the threshold, so a run of high chunks fires
        // only once.
        var triggered = false
        val channelConfig = AudioFormat.CHANNEL_IN_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        val minBufferSizeRet = AudioRecord.getMinBufferSize(
            sampleRate,
            channelConfig,
            audioFormat,
        )
        // getMinBufferSize returns bytes and each 16-bit sample takes two, so 1280 samples need at
        // least 2560 bytes; a smaller or negative error result is replaced by that size.
        val minBufferSize =
            if (minBufferSizeRet / 2 < samplesPerRead) samplesPerRead * 2 else minBufferSizeRet
        val audioData = ShortArray(samplesPerRead)

        // Initialize AudioRecord
        val recorder = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            sampleRate,
            channelConfig,
            audioFormat,
            minBufferSize,
        )

        try {
            recorder.startRecording()

            while (isActive) {
                delay(25)
                // The short-array read returns a count of samples or a negative error code.
                val bytesRead = recorder.read(audioData, 0, audioData.size)

                if (bytesRead <= 0) {
                    Timber.i("No data read from microphone %d", bytesRead)
                    continue
                }

                // Scales signed 16-bit samples into the range -1.0 to just under 1.0; for example,
                // -32768 becomes -1.0.
                val floatChunk = FloatArray(audioData.size) { audioData[it] / 32768.0f }
                val ww = model.predictWakeWord(floatChunk)
                melSpectrogramResult.doubleValue = ww

                if (ww > 0.05) {
                    // Fires only on a rising edge and at least 1000 ms after the previous
                    // callback.
                    if (triggered == false && System.currentTimeMillis() > lastTrigger.longValue + 1000) {
                        lastTrigger.longValue = System.currentTimeMillis()
                        Timber.i("Wake word detected")
                        withContext(dispatcherProvider.main) {
                            onWakeWord()
                        }
                    }
                    triggered = true
                } else {
                    triggered = false
                }
            }
        } finally {
            Timber.i("Stopping recording")
            // Also runs on cancellation, freeing the microphone and the model runner.
            recorder.release()
            runner.close()
        }
    }

    companion object
}
