/*
 * Dims the screen while something is near the proximity sensor, between start and stop calls. If a
 * proximity screen-off wake lock is supported, start acquires it and stop releases it. Otherwise,
 * on devices with a proximity sensor, a listener reports near or far to the callback and the
 * window goes fullscreen. The running flag makes repeated start or stop calls no-ops, and both
 * methods test the same conditions so their branches pair up.
 */
package com.solmero.utils.ui.views

import android.content.Context.POWER_SERVICE
import android.content.Context.SENSOR_SERVICE
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.SensorManager.SENSOR_DELAY_NORMAL
import android.os.PowerManager
import android.os.PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
import android.os.PowerManager.WakeLock
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.TimeUnit

/**
 * Helper class which reacts to proximity changes and dims the screen.
 * Underlying logic uses either proximity [WakeLock] or proximity sensor to handle the screen wake.
 */
class ScreenDimmer(
    private val activity: AppCompatActivity,
    private val onProximitySensorChanged: (blockTouches: Boolean) -> Unit,
) {

    private companion object {
        /**
         * Acquire timeout, so the wake lock is let go after one day even if stop is never called.
         */
        val wakeLockTimeoutMillis = TimeUnit.DAYS.toMillis(1)
    }

    val isRunning get() = running
    private var running = false

    private val powerManager = activity.getSystemService(POWER_SERVICE) as PowerManager
    private val sensorManager = activity.getSystemService(SENSOR_SERVICE) as SensorManager
    private var proximitySensor: Sensor? = null
    private val hasProximitySensor = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY)
    private var wakeLock: WakeLock? = null

    private val sensorEventListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            if (sensorEvent == null) return
            // Near means the reading is below half the sensor's maximum range; for example, with
            // range 5, a reading of 0 gives true and a reading of 5 gives false.
            onProximitySensorChanged.invoke(sensorEvent.values[0] < sensorEvent.sensor.maximumRange / 2)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    fun start() {
        if (!running) {
            running = true
            if (powerManager.isWakeLockLevelSupported(PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                // Reuses an existing wake lock across start and stop cycles instead of creating a
                // new one each time.
                wakeLock = wakeLock ?: powerManager.newWakeLock(PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ExampleApp:ScreenDimmer_proximity")
                wakeLock?.acquire(wakeLockTimeoutMillis)
            } else if (hasProximitySensor) {
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)!!
                sensorManager.registerListener(sensorEventListener, proximitySensor, SENSOR_DELAY_NORMAL)
                activity.window.addFlags(FLAG_FULLSCREEN)
            }
        }
    }

    fun stop() {
        if (running) {
            running = false
            if (powerManager.isWakeLockLevelSupported(PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                // Checking isHeld first skips release once the one-day timeout has already let the
                // lock go.
                if (wakeLock?.isHeld == true) {
                    wakeLock?.release(1)
                }
            } else if (hasProximitySensor) {
                sensorManager.unregisterListener(sensorEventListener)
                activity.window.clearFlags(FLAG_FULLSCREEN)
            }
        }
    }
}
