/*
 * Hides the screen during a call while something is near the proximity sensor. It prefers a
 * proximity wake lock and falls back to showing dimmerView from sensor readings. start and stop
 * check running, so a repeated call does nothing. Both methods test wake lock support first, so
 * stop undoes the same branch that start used.
 */
package com.solmero.voip

import android.content.Context
import android.content.Context.SENSOR_SERVICE
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import java.util.concurrent.TimeUnit

/**
 * Will use the [PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK] if supported, otherwise will show the dimmerView
 * while the proximity sensor detects a near object and hide it otherwise.
 *
 * Remember to call start/stop.
 */
class ScreenDimmer(private val activity: AppCompatActivity, private val dimmerView: View) {

  companion object {
    /**
     * The wake lock is acquired with this timeout, so it releases itself after one day if stop is
     * never called.
     */
    private val wakeLockTimeoutMillis = TimeUnit.DAYS.toMillis(1)
  }

  private var running = false
  val isRunning
    get() = running

  private val powerManager: PowerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
  private var wakeLock: WakeLock? = null

  private val sensorManager = activity.getSystemService(SENSOR_SERVICE) as SensorManager
  private val hasProximitySensor = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY)
  private lateinit var proximity: Sensor

  private val sensorEventListener = object: SensorEventListener{

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
      if(sensorEvent == null)
        return
      // An object counts as near when the reading is below half the sensor's maximum range; e.g.
      // maximumRange 5.0 gives 2.5, so a reading of 0 shows dimmerView and 5.0 hides it.
      val distance = sensorEvent.sensor.maximumRange / 2
      val value = sensorEvent.values[0]
      dimmerView.visibility = if(value < distance) View.VISIBLE else View.GONE
    }

    override fun onAccuracyChanged(sensor: Sensor?, p1: Int) {}
  }

  fun start() {
    if(running)
      return
    running = true
    if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
      // The wake lock is created once and reused across later start/stop cycles.
      if(wakeLock == null)
        wakeLock =
          powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ExampleApp:ScreenDimmer_proximity")
      wakeLock?.acquire(wakeLockTimeoutMillis)
    } else if(hasProximitySensor){
      proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
      // The listener keeps toggling dimmerView until stop unregisters it.
      sensorManager.registerListener(sensorEventListener, proximity, SensorManager.SENSOR_DELAY_NORMAL)
      //NB Lint complains about this being deprecated.
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
  }

  fun stop() {
    if(!running)
      return
    running = false
    if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
      wakeLock?.let { wakeLockRef ->
        if(wakeLockRef.isHeld)
          // This flag keeps the screen off until the nearby object moves away.
          wakeLockRef.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
      }
    } else if(hasProximitySensor){
      sensorManager.unregisterListener(sensorEventListener)
      // Hides the dimmer so the screen is not left covered once readings stop.
      dimmerView.visibility = View.GONE
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
  }
}
