/*
 * Selects and tracks the call audio route through the telecom ConnectionService on Android P and
 * later. Reads and writes go through the service's current audio routing object, while route
 * changes arrive as ConnectionAudioInfo updates from a live data source. observeAudioRouteChanges
 * waits for the service instance and registers this object as a forever observer. onChanged swaps
 * the cached info and fires a route or availability notification only when that part differs.
 * cancelObserveAudioRouteChanges disposes the wait handle and removes the observer. The cached
 * info starts as ConnectionAudioInfo.unknown() until the first update arrives.
 */
package cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.compat;

import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.libsoftphone.Instance;
import cz.dorvezo.libsoftphone.data.AudioRoute;
import cz.dorvezo.libsoftphone.internal.voiceunit.api.audioroute.AudioRouteManagerApi;
import cz.dorvezo.libsoftphone.telecom.ConnectionService;
import cz.dorvezo.libsoftphone.telecom.data.ConnectionAudioInfo;
import mapping.AudioRouteMapper;

import java.util.List;
import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.P)
public class AudioRouteManagerConnectionServiceApi28Impl extends AudioRouteManagerApi implements Observer<ConnectionAudioInfo> {

	public AudioRouteManagerConnectionServiceApi28Impl(@NonNull AudioManager audioManager) {
		super(audioManager);
	}

	/**
	 * Nothing is set up here; observation starts only when observeAudioRouteChanges is called.
	 */
	@Override
	protected void initialize() {

	}

	/**
	 * A forever observer stays registered until it is removed, so deinitialize has to unregister
	 * this object explicitly.
	 */
	@Override
	protected void deinitialize() {
		cancelObserveAudioRouteChanges();
	}

	@NonNull
	@Override
	public AudioRoute getCurrentRoute() {

		// Falls back to Receiver when either the service or its routing object is missing, so
		// callers always get a route.
		var connectionService = ConnectionService.getInstance();

		if (null == connectionService) {
			log().warning("Could not check real audio route, ConnectionService not available");
			return AudioRoute.Receiver;
		}

		var currentAudioRouting = connectionService.getCurrentAudioRouting();

		if (null == currentAudioRouting) {
			log().info("Could not check real audio route, ConnectionService audio routing not currently available.");
			return AudioRoute.Receiver;
		}

		var audioType = currentAudioRouting.getAudioType();

		return audioType.toAudioRoute();
	}

	@NonNull
	@Override
	public List<AudioRoute> getAvailableRoutes() {
		// Built from the cached info, not from a live query, so before the first onChanged it
		// reflects the unknown placeholder.
		var routes = mConnectionAudioInfo.getAvailableAudioRoutes();
		return AudioRouteMapper.toList(routes);
	}

	@Override
	public void setCurrentRoute(@NonNull AudioRoute currentRoute, boolean force) {

		var connectionService = ConnectionService.getInstance();

		if (null == connectionService) {
			log().info("Could not set audio route, ConnectionService not available");
			return;
		}

		// Example: force is false, strict lists are off and Bluetooth is available, so the request
		// is dropped and Telecom keeps its own choice.
		if (!canChangeAudioRoute(currentRoute, force)) {
			log().warning("Will not set auto-selected route, relying on Telecom subsystem.");
			return;
		}


		var currentAudioRouting = connectionService.getCurrentAudioRouting();

		if (null == currentAudioRouting) {
			log().info("Could not set audio route, ConnectionService audio routing not currently available.");
			return;
		}

		log().info("Setting audio route %s", currentRoute.name());
		currentAudioRouting.setAudioType(ConnectionAudioInfo.ConnectionAudioType.fromAudioRoute(currentRoute));
	}

	/**
	 * A request may change the route if it is forced, if strict priority lists are enabled, or if
	 * no Bluetooth audio type is currently available.
	 */
	private boolean canChangeAudioRoute(@NonNull AudioRoute currentRoute, boolean force) {

		if (force) {
			return true;
		}

		if (Instance.preferences.strictAudioRoutePriorityLists.get()) {
			return true;
		}

		return !mConnectionAudioInfo.availableAudioTypes.contains(ConnectionAudioInfo.ConnectionAudioType.BLUETOOTH);
	}

	@Override
	protected void cancelObserveAudioRouteChanges() {
		// Disposing the handle ends a still-pending awaitInstance wait; the observer is then
		// removed only if the service exists.
		mServicesObserveHandle.dispose();
		var connectionService = ConnectionService.getInstance();
		if (null != connectionService) {
			connectionService.observeConnectionAudioInfo().removeObserver(this);
		}

	}

	@Override
	protected void observeAudioRouteChanges() {
		// A new wait starts only when the handle is already disposed, so repeated calls do not
		// register the observer twice.
		if (mServicesObserveHandle.isDisposed()) {
			mServicesObserveHandle = ConnectionService.awaitInstance(service -> {
				service.observeConnectionAudioInfo().observeForever(this);
			});
		}
	}

	@Override
	public void onChanged(@NonNull ConnectionAudioInfo next) {

		var previous = mConnectionAudioInfo;

		mConnectionAudioInfo = next;

		// Current routes are compared with !=, while the available route collections are compared
		// with Objects.equals.
		if (previous.getCurrentAudioRoute() != next.getCurrentAudioRoute()) {
			notifyAudioRouteChanged();
		}

		if (!Objects.equals(previous.getAvailableAudioRoutes(), next.getAvailableAudioRoutes())) {
			notifyAvailableAudioRoutesChanged();
		}
	}

	/**
	 * Last info received from the service; getAvailableRoutes and canChangeAudioRoute read it.
	 */
	@NonNull
	protected ConnectionAudioInfo mConnectionAudioInfo = ConnectionAudioInfo.unknown();

	@NonNull
	protected Disposable mServicesObserveHandle = Disposable.disposed();
}
