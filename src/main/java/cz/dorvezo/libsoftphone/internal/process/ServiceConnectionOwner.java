/*
 * Starts, binds and tracks support services, and moves each one to the foreground with the shared
 * notification once it connects. bind starts the service with its restart policy carried in the
 * intent, then binds through a BaseServiceConnection kept in mConnectionMap. On connect, the
 * connection calls startForeground, adds the component to mConnectedBindings, publishes that set
 * through mLiveBindings and notifies listeners. The constructor also re-posts notification changes
 * while anything is connected, and rebinds components that RestartedServiceRegistry reports as
 * restarted. unbind unbinds the connection and stops the service.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.dorvezo.ali.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Manages ties to services and their lifecycle
 */
final class ServiceConnectionOwner {

	private static final Log LOG = PrivilegedLogProvider.createLog(ServiceConnectionOwner.class);

	private final Context mContext;
	/**
	 * A LinkedHashSet calls listeners in the order they registered, and registers a duplicate only
	 * once.
	 */
	private final Set<ServiceListener> mServiceListeners = new LinkedHashSet<>();
	private final NotificationOwner mNotificationOwner;
	/**
	 * Holds one connection per component; the same object passed to bindService must later be
	 * passed to unbindService.
	 */
	private final Map<ComponentName, BaseServiceConnection> mConnectionMap = new HashMap<>();
	/**
	 * Holds only components whose service connected and accepted startForeground, so a bind that
	 * is still pending is not counted.
	 */
	private final Set<ComponentName> mConnectedBindings = new HashSet<>();
	private final MutableLiveData<Set<ComponentName>> mLiveBindings = new MutableLiveData<>(new HashSet<>());

	private class BaseServiceConnection implements ServiceConnection {
		private void dispatch() {
			// setValue must run on the main thread, where ServiceConnection callbacks are
			// delivered; the value is the mConnectedBindings set itself.
			mLiveBindings.setValue(mConnectedBindings);
		}

		@NonNull
		private NotificationOwner.NotificationInfo getValidNotificationInfo() {
			NotificationOwner.NotificationInfo info = mNotificationOwner.getNotification().getValue();
			// With no current notification, setNotification(null) supplies one, so startForeground
			// always gets an id and a notification.
			if (info == null) {
				return mNotificationOwner.setNotification(null);
			}
			return info;
		}

		@Override
		public void onBindingDied(ComponentName name) {
			LOG.error("Binding died for " + ComponentNameUtil.getSimpleName(name));
		}

		@Override
		public void onNullBinding(ComponentName name) {
			LOG.bug("Null binding for " + ComponentNameUtil.getSimpleName(name));
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			LOG.debug("Service connected: " + ComponentNameUtil.getSimpleName(name));

			NotificationOwner.NotificationInfo info = getValidNotificationInfo();
			// The bound service must return a ServiceBundle.ServiceBinder; any other binder fails
			// this cast outside the try.
			Service instance = ((ServiceBundle.ServiceBinder) service).getInstance();
			try {
				instance.startForeground(info.getId(), info.getNotification());
			} catch (Throwable e) {
				LOG.warning("Failed to start foreground service for %s, reason: %s",
						ComponentNameUtil.getSimpleName(name), e);
				// The entry is dropped before unbinding so that a later bind creates a fresh
				// connection; the component never enters mConnectedBindings here.
				BaseServiceConnection connection = mConnectionMap.get(name);
				if (connection != null) {
					mConnectionMap.remove(name);
					unbindComponent(name, connection);
				}
				dispatchListeners(l -> l.onFailedBind(name, e));
				return;
			}

			// The set is updated and published before listeners run, so listeners that read the
			// LiveData see the new component.
			mConnectedBindings.add(name);
			dispatch();

			dispatchListeners(l -> l.onSuccessfulBind(name));
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LOG.debug("Service disconnected: " + ComponentNameUtil.getSimpleName(name));
			// The connection stays in the map so that a later unbind can still release it.
			mConnectedBindings.remove(name);
			dispatch();
		}
	}

	public ServiceConnectionOwner(Context context, NotificationOwner notificationOwner) {
		RestartedServiceRegistry registry = RestartedServiceRegistry.getInstance();

		mContext = context;
		mNotificationOwner = notificationOwner;
		notificationOwner.getNotification().observeForever(info -> {
			// The notification is re-posted only while at least one service is connected in the
			// foreground.
			if (!mConnectedBindings.isEmpty()) {
				notificationOwner.notify(info.getNotification());
			}
		});

		registry.getRestartedServices().observeForever(restartedServices -> {
			for (ComponentName component: restartedServices) {
				// Components that are already connected are skipped; each failure is caught and
				// logged, so the loop goes on to the rest.
				if (mConnectedBindings.contains(component)) continue;

				LOG.info("Rebinding service %s after restart", ComponentNameUtil.getSimpleName(component));
				try {
					bind(component, ServiceRestartPolicy.AttemptRestart);
				} catch (Throwable e) {
					LOG.warning("Failed to bind restarted service %s, reason: %s", ComponentNameUtil.getSimpleName(component), e);
				}
			}
		});
	}

	/**
	 * Invoke dispatchFn on all registered listeners
	 *
	 * @param dispatchFn function to dispatch
	 */
	private void dispatchListeners(Consumer<ServiceListener> dispatchFn) {
		for (ServiceListener listener : mServiceListeners) {
			try {
				// Each listener runs in its own try, so one that throws does not stop the others.
				dispatchFn.accept(listener);
			} catch (Throwable e) {
				LOG.debug("Listener " + listener.toString() + " failed for onFailedBind: %s", e);
			}
		}
	}

	/**
	 * Try to create a binding
	 *
	 * @param component   component that we want to bind
	 * @param restartPolicy whether or not to restart the service after a crash
	 * @return true if the binding was successfully established, otherwise false
	 */
	private boolean bindService(@NonNull ComponentName component, @NonNull ServiceRestartPolicy restartPolicy,
								@NonNull ServiceConnection connection) {
		Intent intent = buildIntentWithRestartPolicy(component, restartPolicy);
		try {
			// startService returns null when no such service exists; in that case nothing is bound
			// and the result is false.
			if (mContext.startService(intent) == null) {
				return false;
			}

			// If the bind is refused, the service started above is unbound and stopped again, so
			// no stray service is left running.
			if (!mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
				unbindService(intent, connection);
				return false;
			}
			return true;
		} catch (Throwable e) {
			// Any exception undoes both the start and the bind before it is rethrown to bind().
			unbindService(intent, connection);
			throw e;
		}
	}

	/**
	 * Builds an intent of service with a specified restart policy
	 *
	 * @param service       service
	 * @param restartPolicy whether or not to restart the service after a crash should
	 *                      the bound component crash
	 * @return the newly constructed intent
	 */
	@NonNull
	private Intent buildIntentWithRestartPolicy(@NonNull ComponentName service,
												@NonNull ServiceRestartPolicy restartPolicy) {
		Intent intent = new Intent();
		intent.setComponent(service);
		// The restart policy travels to the service as intent extras.
		ServiceBundle.ServiceBase.updateIntentWithExtras(intent, restartPolicy);
		return intent;
	}

	/**
	 * Builds an intent with minimal data
	 *
	 * @param service       service
	 * @return the newly constructed intent
	 */
	@NonNull
	private Intent buildIntentWithoutRestartPolicy(@NonNull ComponentName service) {
		Intent intent = new Intent();
		// stopService matches by component alone, so no extras are needed.
		intent.setComponent(service);
		return intent;
	}

	/**
	 * Check whether we are bound to services
	 *
	 * @return true if we are bound to any support service
	 */
	public boolean anyBound() {
		return !mConnectedBindings.isEmpty();
	}

	/**
	 * Tries to create a binding with a service.
	 *
	 * @param component component that we want to bind
	 * @param restartPolicy whether or not to restart the service after a crash
	 * @return true if the binding was successfully established, otherwise false
	 */
	public boolean bind(@NonNull ComponentName component, @NonNull ServiceRestartPolicy restartPolicy) throws Throwable {
		// For safety only
		NotificationOwner.NotificationInfo info = mNotificationOwner.getNotification().getValue();
		if (info == null) {
			LOG.warning("Attempted to start service without a valid notification, fixing...");
			mNotificationOwner.setNotification(null);
		}

		// A repeated bind for the same component reuses the stored connection.
		BaseServiceConnection connection = mConnectionMap.get(component);
		if (connection == null) {
			connection = new BaseServiceConnection();
			mConnectionMap.put(component, connection);
		}

		Throwable throwable = null;
		boolean success = false;
		try {
			// A true result means only that the bind was accepted; onServiceConnected arrives
			// later and adds the component to mConnectedBindings.
			success = bindService(component, restartPolicy, connection);
		} catch (Throwable t) {
			throwable = t;
		}

		if (!success) {
			LOG.debug("Failed to bind service " + ComponentNameUtil.getSimpleName(component));
			// Both a false result and a thrown exception end here; listeners get the throwable, or
			// null for a plain refusal, before it is rethrown.
			mConnectionMap.remove(component);
			final Throwable finalThrowable = throwable;
			dispatchListeners(l -> l.onFailedBind(component, finalThrowable));
		} else {
			LOG.debug("Bound service " + ComponentNameUtil.getSimpleName(component));
		}

		if (throwable != null) {
			throw throwable;
		}
		return success;
	}

	/**
	 * Track which service components are bound
	 *
	 * @return LiveData exposing bound service components
	 */
	public LiveData<Set<ComponentName>> getConnectedBindings() {
		return mLiveBindings;
	}

	/**
	 * Register a new service listener
	 *
	 * <b>Caution:</b> invoke unregisterListener when you are finished to avoid leaking resources
	 *
	 * @param listener listener to register
	 */
	public void registerListener(@NonNull ServiceListener listener) {
		mServiceListeners.add(listener);
	}

	/**
	 * Unbinds from a registered service
	 *
	 * @param component component that was previously registered using {@link #bind}
	 */
	public void unbind(@NonNull ComponentName component) {
		// Works even if the component was never bound: a null connection skips the unbind, and the
		// service is still stopped.
		BaseServiceConnection connection = mConnectionMap.get(component);
		mConnectedBindings.remove(component);
		mConnectionMap.remove(component);
		mLiveBindings.setValue(mConnectedBindings);
		unbindComponent(component, connection);

		LOG.debug("Unbound service " + ComponentNameUtil.getSimpleName(component));
		dispatchListeners(l -> l.onUnbind(component));
	}

	/**
	 * Unregister a service listener
	 *
	 * @param listener listener that was previously registered
	 */
	public void unregisterListener(@NonNull ServiceListener listener) {
		mServiceListeners.remove(listener);
	}

	/**
	 * Unbinds from a bound component
	 *
	 * @param component 	 component to unbind
	 * @param connection connection or null (if the service was never bound)
	 */
	private void unbindComponent(@NonNull ComponentName component, @Nullable ServiceConnection connection) {
			// The intent has no restart extras because stopService needs only the component.
			unbindService(buildIntentWithoutRestartPolicy(component), connection);
	}

	/**
	 * Unbinds service
	 *
	 * @param intent service to unbind
	 * @param connection connection or null
	 */
	private void unbindService(@NonNull Intent intent, @Nullable ServiceConnection connection) {
		// Unbinding and stopping are caught separately, so a failed unbind still lets the service
		// be stopped.
		if (connection != null) {
			try {
				mContext.unbindService(connection);
			} catch (Exception e) {
				LOG.warning("Failed to unbind service, reason: %s", e);
			}
		}

		try {
			mContext.stopService(intent);
		} catch (Exception e) {
			LOG.warning("Failed to stop service, reason: %s", e);
		}
	}
}
