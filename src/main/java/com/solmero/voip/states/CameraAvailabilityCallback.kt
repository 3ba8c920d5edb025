/*
 * Keeps the set of camera ids the system reports as unavailable and, once every tracked camera is
 * available again, schedules a rebuild of the presenter's local video track on the main thread. A
 * camera going unavailable cancels any pending rebuild. The call's hold state and camera-enabled
 * flag are checked both before scheduling and again when the rebuild runs.
 */
package com.solmero.voip.states

import android.hardware.camera2.CameraManager
import androidx.collection.ArraySet
import timber.log.Timber

class CameraAvailabilityCallback(private val presenter: TwilioVideoPresenter) :
    CameraManager.AvailabilityCallback() {
    val unavailableCameras: MutableSet<String> = ArraySet()
    override fun onCameraAvailable(cameraId: String) {
        Timber.d("Camera available: %s", cameraId)
        // remove returns false for an id that was never tracked, so a stray availability event
        // does nothing. With two ids tracked, the first returning leaves one in the set, so no
        // reconnect is scheduled yet.
        if (unavailableCameras.remove(cameraId) && unavailableCameras.isEmpty()) {
            if (presenter.onHold.value == true) {
                return
            }
            if (presenter.isCameraEnabled?.value == true) {
                // Skips the rebuild when the returning camera is the active one and a local track
                // still exists.
                if (presenter.activeCameraId == cameraId && presenter.localVideoTrack != null) {
                    Timber.d("Someone else might be accessing the camera")
                    return
                }
                // The rebuild runs 100 ms later, not at once.
                presenter.mainHandler().postDelayed(reconnectTask, 100)
                Timber.d("Scheduled camera reconnect")
            }
        }
    }

    override fun onCameraUnavailable(cameraId: String) {
        Timber.d("Camera unavailable: %s", cameraId)
        // add returns false for an id already tracked, so a repeated event leaves state unchanged.
        if (unavailableCameras.add(cameraId)) {
            cancelReconnect()
        }
    }

    private fun cancelReconnect() {
        presenter.mainHandler().removeCallbacks(reconnectTask)
    }

    // A single Runnable instance so that removeCallbacks can cancel a pending post.
    private val reconnectTask = Runnable {
        cancelReconnect()
        // Hold and enabled state are read again because either may have changed during the delay.
        if (presenter.onHold.value != true) {
            if (presenter.isCameraEnabled?.value == true) {
                Timber.d("Reconnecting camera")
                presenter.recreateLocalVideoTrack()
            }
        }
    }
}
