/*
 * Supplies proximity state as a service: acquireDependencies builds one shared
 * ProximitySensorLiveData, and getProximityState wraps it so that repeated identical states are
 * suppressed.
 */
package cz.dorvezo.libsoftphone.internal.sensors;

import android.hardware.SensorManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Objects;

public class SensorServiceImpl extends ServiceImpl<SDKServices.Service> implements SensorsService {
	/**
	 * Stays unset until acquireDependencies runs, which must happen before getProximityState is
	 * called.
	 */
	private LiveData<ProximityState> mProximityStateMutableLiveData;

	@Override
	public void acquireDependencies(ServiceResolver<SDKServices.Service> dependencies) {
		SensorManager sensorManager = ContextCompat.getSystemService(this,
				SensorManager.class);
		Objects.requireNonNull(sensorManager); // It is never null
		mProximityStateMutableLiveData = new ProximitySensorLiveData(sensorManager);
	}

	@Override
	public LiveData<ProximityState> getProximityState() {
		// Each call returns a new wrapper over the same source; for example, two Covered readings
		// in a row reach observers only once.
		return Transformations.distinctUntilChanged(mProximityStateMutableLiveData);
	}

}
