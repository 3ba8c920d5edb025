/*
 * Turns proximity sensor readings into Covered or NotCovered states, and keeps the sensor listener
 * registered only while the LiveData has active observers. Readings below high accuracy, or with
 * no values, are dropped.
 */
package cz.dorvezo.libsoftphone.internal.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.LiveData;

import cz.dorvezo.ali.Log;

public class ProximitySensorLiveData extends LiveData<SensorsService.ProximityState> {

	private final static Log LOG = new Log(ProximitySensorLiveData.class);

	private final SensorManager mSensorManager;
	private final Sensor mSensor;

	private final SensorEventListener mProximitySensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			// This passes only SENSOR_STATUS_ACCURACY_HIGH; unreliable, low and medium readings
			// are all ignored.
			if (event.accuracy <= SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM || event.values.length == 0) {
				// Only readings with high accuracy are used
				return;
			}

			// A distance of exactly 0 means covered, and any nonzero reading, such as 5, means not
			// covered.
			if (event.values[0] == 0) {
				LOG.info("Proximity sensor covered");
				// postValue works from any thread and delivers the state to observers on the main
				// thread.
				postValue(SensorsService.ProximityState.Covered);
			} else {
				LOG.info("Proximity sensor not covered");
				postValue(SensorsService.ProximityState.NotCovered);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int i) {
			// Ignore
		}
	};

	public ProximitySensorLiveData(SensorManager sensorManager) {
		mSensorManager = sensorManager;
		mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
	}

	@Override
	protected void onActive() {
		LOG.info("Proximity sensor listener attached");
		// Registered only when the first observer becomes active, and unregistered in onInactive,
		// so the sensor is not polled without observers.
		mSensorManager.registerListener(mProximitySensorListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	protected void onInactive() {
		LOG.info("Proximity sensor listener detached");
		mSensorManager.unregisterListener(mProximitySensorListener, mSensor);
	}
}
