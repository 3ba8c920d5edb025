/*
 * Manages the local camera video track for a call: it picks a camera enumerator and capturer by
 * Camera2 support, creates and releases the LocalVideoTrack, and exposes camera enabled, switched
 * and mirrored state as flows. setCameraEnabled is the main entry point: enabling runs
 * createLocalVideoTrack, which turns the camera back off if no track results, and disabling
 * destroys the track. Capturer callbacks arrive through the nested listener classes, which update
 * mirroring and recreate or destroy the track on camera errors. The TwilioVideoListener hears of
 * each created and destroyed track and of the first captured frame.
 */
package com.solmero.twilio

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.solmero.utils.ui.flows.FlowExtensions.toggle
import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LogLevel
import com.twilio.video.Video
import com.twilio.video.VideoDimensions
import com.twilio.video.VideoFormat
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import tvi.webrtc.Camera1Enumerator
import tvi.webrtc.Camera2Enumerator
import tvi.webrtc.CameraEnumerator
import tvi.webrtc.VideoCapturer

class TwilioVideo(private val context: Context, internal val listener: TwilioVideoListener) {

    companion object {
        const val DEFAULT_FRAMERATE = 60

        /**
         * Returns the id after currentCameraId, wrapping to the start; for ids [a, b] and current
         * b, index (1 + 1) % 2 = 0 gives a. An unknown current id has index -1 and so yields the
         * first id. Returns null for an empty list, or when the result equals the current id, as
         * with a single camera.
         */
        private fun nextCameraId(
            enumerator: CameraEnumerator,
            currentCameraId: String
        ): String? {
            val cameraIds = enumerator.deviceNames
            if (cameraIds.isEmpty()) return null
            val cameraCount = cameraIds.size
            val nextCameraId =
                cameraIds[(cameraIds.indexOf(currentCameraId) + 1) % cameraCount]
            return if (nextCameraId != currentCameraId) nextCameraId else null
        }

        /**
         * Prefers a front-facing camera, falling back to the first available one
         */
        private fun findFrontCamera(cameraEnumerator: CameraEnumerator): String? {
            val cameraIds = cameraEnumerator.deviceNames
            return cameraIds.firstOrNull { cameraEnumerator.isFrontFacing(it) } ?: cameraIds.firstOrNull()
        }

        private fun chooseVideoDimensions(): VideoDimensions {
            return when {
                // A prefix match, so every model name starting with "Pixel 3" gets VGA capture
                // while all other devices request 1080p.
                Build.MODEL.startsWith("Pixel 3") -> {
                    VideoDimensions.VGA_VIDEO_DIMENSIONS
                }
                else -> VideoDimensions.HD_1080P_VIDEO_DIMENSIONS
            }
        }
    }

    /**
     * Used by the listeners to move capturer callbacks onto the main thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Writing this flow directly neither creates nor destroys the track; setCameraEnabled does
     * both.
     */
    val isCameraEnabled = MutableStateFlow(false)
    /**
     * Flipped on every switchCamera call, even when no other camera is available.
     */
    val isCameraSwitched = MutableStateFlow(false)
    val isMirrored = MutableStateFlow(false)
    val localVideoTrack = MutableStateFlow<LocalVideoTrack?>(null)

    private val cameraEnumerator: CameraEnumerator by lazy {
        if (Camera2Enumerator.isSupported(context)) {
            Camera2Enumerator(context)
        } else {
            Camera1Enumerator()
        }
    }

    /**
     * Read once on first access and cached for the life of this object.
     */
    val numCameras: Int by lazy {
        cameraEnumerator.deviceNames.size
    }

    /**
     * Remembered across destroy and create, so a recreated track keeps the last chosen camera
     * instead of returning to the front one.
     */
    private var selectedCameraId: String? = null

    fun createLocalVideoTrack() {
        // Does nothing unless the camera is enabled and no track exists yet.
        if (localVideoTrack.value == null && isCameraEnabled.value) {
            try {
                val cameraId: String? = selectedCameraId ?: findFrontCamera(cameraEnumerator)
                if (cameraId != null) {
                    selectedCameraId = cameraId
                    isMirrored.value = cameraEnumerator.isFrontFacing(cameraId)

                    val videoCapturer: VideoCapturer = if (Camera2Capturer.isSupported(context)) {
                        Camera2Capturer(context, cameraId, camera2Listener)
                    } else {
                        CameraCapturer(context, cameraId, cameraListener)
                    }

                    // The track is created enabled, at the chosen dimensions and 60 fps; the
                    // listener is told only when a non-null track comes back.
                    val videoTrack =
                        LocalVideoTrack.create(
                            context,
                            true,
                            videoCapturer,
                            VideoFormat(
                                chooseVideoDimensions(),
                                DEFAULT_FRAMERATE
                            ),
                            null)
                    videoTrack?.let {
                        listener.onCreateLocalVideoTrack(it)
                    }
                    localVideoTrack.value = videoTrack
                }
            } catch (e: Exception) {
                Timber.e(e, "Couldn't initialize local video track")
            } finally {
                // Any path without a track (no camera, a null create or an exception) switches the
                // camera off; since the flag is true here, setCameraEnabled(false) flips it and
                // its destroy call finds no track.
                if (localVideoTrack.value == null) {
                    setCameraEnabled(false)
                }
            }
        }
    }

    fun destroyLocalVideoTrack() {
        // The flow is cleared first, and the listener is told before release, while the track is
        // still usable.
        localVideoTrack.value?.let { videoTrack ->
            localVideoTrack.value = null
            videoTrack.enable(false)
            listener.onDestroyLocalVideoTrack(videoTrack)
            videoTrack.release()
        }
    }

    fun recreateLocalVideoTrack() {
        destroyLocalVideoTrack()
        // Creation proceeds only if isCameraEnabled is still true.
        createLocalVideoTrack()
    }

    fun setCameraEnabled(value: Boolean) {
        // Only a real change acts, so repeated calls with the same value do nothing.
        if (isCameraEnabled.value != value) {
            isCameraEnabled.value = value
            if (value) {
                createLocalVideoTrack()
            } else {
                destroyLocalVideoTrack()
            }
        }
    }

    fun switchCamera() {
        isCameraSwitched.toggle()
        // The mirrored flag is not set here; it follows from the capturer's onCameraSwitched
        // callback.
        when (val capturer = localVideoTrack.value?.videoCapturer) {
            is CameraCapturer -> {
                nextCameraId(cameraEnumerator, capturer.cameraId)?.let {
                    if (it.isNotEmpty()) {
                        selectedCameraId = it
                        capturer.switchCamera(it)
                    }
                }
            }
            is Camera2Capturer -> {
                nextCameraId(cameraEnumerator, capturer.cameraId)?.let {
                    if (it.isNotEmpty()) {
                        selectedCameraId = it
                        capturer.switchCamera(it)
                    }
                }
            }
            else -> {
              /* no op */
            }
        }
    }

    /**
     * Created lazily, so only the listener for the capturer type actually built is instantiated.
     */
    private val cameraListener by lazy { CameraListener(this) }
    private val camera2Listener by lazy { Camera2Listener(this) }

    init {
        // Twilio Video SDK logging is turned off as soon as this object is constructed.
        Video.setLogLevel(LogLevel.OFF)
    }

    private class CameraListener(private val video: TwilioVideo)  : CameraCapturer.Listener {
        /**
         * Notify listener that first frame is available in main thread
         */
        override fun onFirstFrameAvailable() {
            video.mainHandler.post { notifyFirstFrame(video)}
        }

        /**
         * Update front/back state of the mirrored flow in main thread
         */
        override fun onCameraSwitched(newCameraId: String) {
            video.mainHandler.post { updateMirrored(video, newCameraId) }
        }

        /**
         * The rebuild is posted to the main thread and keeps selectedCameraId.
         */
        override fun onError(errorCode: Int) {
            Timber.e("Camera error: %d", errorCode)
            video.mainHandler.post {
                recreateTrack(video)
            }
        }

        companion object {
            private fun updateMirrored(video: TwilioVideo, newCameraId: String) {
                video.isMirrored.value = video.cameraEnumerator.isFrontFacing(newCameraId)
            }

            private fun recreateTrack(video: TwilioVideo) {
                video.recreateLocalVideoTrack()
            }

            private fun notifyFirstFrame(video: TwilioVideo) {
                video.listener.onFirstFrameAvailable()
            }
        }
    }

    /**
     * Unlike CameraListener, it updates mirroring and handles errors on the calling thread without
     * posting to mainHandler.
     */
    private class Camera2Listener(private val video: TwilioVideo)  : Camera2Capturer.Listener {
        override fun onFirstFrameAvailable() {
            video.mainHandler.post {
                notifyFirstFrame(video)
            }
        }

        override fun onCameraSwitched(newCameraId: String) {
            try {
                video.isMirrored.value = video.cameraEnumerator.isFrontFacing(newCameraId)
            } catch (e: CameraAccessException) {
                Timber.e(e, "Couldn't get camera lens direction")
            }
        }

        override fun onError(camera2CapturerException: Camera2Capturer.Exception) {
            Timber.e(camera2CapturerException, "Error with camera2")

            /**
             * Check whether we need to destroy or recreate the local video
             */
            if (camera2CapturerException.code == 2) {
                video.destroyLocalVideoTrack()
            } else {
                // Any other code tears the track down and builds a new one on the same selected
                // camera.
                video.recreateLocalVideoTrack()
            }
        }

        companion object {
            private fun notifyFirstFrame(video: TwilioVideo) {
                video.listener.onFirstFrameAvailable()
            }
        }
    }
}
