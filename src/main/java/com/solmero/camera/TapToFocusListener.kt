/*
 * Turns touches on the viewfinder into camera gestures for CameraXFragment: move events feed the
 * shared scale detector for pinch zoom, and lifting the last finger starts autofocus at that point
 * on the fragment's bound camera.
 */
package com.solmero.camera

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import timber.log.Timber

internal class TapToFocusListener(private val detector: ScaleGestureDetector, private val fragment: CameraXFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Each touch also reports a click, so click handling and accessibility see it.
        view.performClick()
        when (event.action) {
            // DOWN is consumed with no action so the view keeps receiving the rest of the gesture.
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                detector.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                // Points are normalized by the viewfinder's current size: a tap at the center of a
                // 1080×1920 view gives 0.5, 0.5.
                val factory = SurfaceOrientedMeteringPointFactory(
                    fragment.binding.viewFinder.width.toFloat(),
                    fragment.binding.viewFinder.height.toFloat()
                )
                val afPoint: MeteringPoint = factory.createPoint(event.x, event.y)
                // Autofocus only; with auto-cancel disabled, focus holds until another action
                // replaces it.
                val action = FocusMeteringAction.Builder(
                    afPoint, FocusMeteringAction.FLAG_AF
                ).apply { disableAutoCancel() }.build()
                try {
                    fragment.getCamera()?.cameraControl?.startFocusAndMetering(action)
                } catch (e: CameraInfoUnavailableException) {
                    Timber.e(e, "Cannot access camera")
                }
            }
            else -> return false
        }
        return true
    }
}
