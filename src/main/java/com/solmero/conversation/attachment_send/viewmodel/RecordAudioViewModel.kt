/*
 * Records microphone audio into a temporary MPEG-4 file for an outgoing attachment. It shows the
 * countdown to a 30-second limit through LiveData. prepareRecorder creates the file, configures
 * and starts the MediaRecorder, and starts the CountDownTimer with it. The timer's ticks feed
 * timeRemaining and progress. onCleared stops both when the view model goes away.
 */
package com.solmero.conversation.attachment_send.viewmodel

import android.app.Application
import android.media.MediaRecorder
import android.os.CountDownTimer
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solmero.utils.TTTempFileUtil
import java.io.File
import timber.log.Timber

class RecordAudioViewModel(private val application: Application) : AndroidViewModel(application) {
    val recording = MutableLiveData<Boolean>()
    val timeRemaining = MutableLiveData<Double>()
    val progress = MutableLiveData<Long>()
    val recorder = MediaRecorder()
    var outgoingAttachmentFile: File? = null
    var clickTimeStamp = 0L

    /**
     * Ticks every 100 ms across MAX_DURATION_MS. onFinish only sets recording to false and does
     * not stop the recorder itself.
     */
    val audioCountDownTimer = object: CountDownTimer(MAX_DURATION_MS, 100L) {
        override fun onFinish() {
            recording.value = false
        }

        override fun onTick(millisUntilFinished: Long) {
            // Remaining seconds as a fraction: with 12500 ms left this is 12.5, and progress below
            // becomes 30000 - 12500 = 17500 ms elapsed.
            timeRemaining.value = millisUntilFinished/1000.0
            progress.value = MAX_DURATION_MS - millisUntilFinished
        }
    }

    fun prepareRecorder() {
        // Once a file is assigned, later calls do nothing. If the recorder setup throws, the
        // file is cleared again so a later call can retry.
        if(outgoingAttachmentFile != null) { return }

        try {

            outgoingAttachmentFile = TTTempFileUtil.getTempDestinationFile(application, System.nanoTime().toString(), "outgoing_audio.mp4")

            recorder.apply {
                // MediaRecorder needs the audio source set before the output format, and the file
                // and encoder after it. prepare must come before start.
                setMaxDuration(MAX_DURATION_MS.toInt())
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(outgoingAttachmentFile!!.path)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(44100)
                setAudioEncodingBitRate(96000)
                prepare()
                start()
                audioCountDownTimer.start()
            }

        } catch (e: Exception) {
            Timber.e(e, "Failed to begin recording")
            // reset returns the recorder to its idle state, so a later prepareRecorder call can
            // configure it again.
            recorder.reset()
            outgoingAttachmentFile = null
            recording.value = false
        }

    }

    override fun onCleared() {
        // The timer is cancelled before the recorder is released, so no further tick or finish
        // updates the LiveData afterwards.
        audioCountDownTimer.cancel()
        recorder.release()
        super.onCleared()
    }

    companion object {
        const val MAX_DURATION_MS = 30000L
        const val TIME_FORMAT = "00:%02d"
    }
}
