/*
 * Registers service implementations under contract classes, creates and starts them all in one
 * step, and later tears them down, driving each service's LifecycleRegistry by hand. The state
 * goes from Initialized to Registered to Started. Registration is allowed only while Initialized,
 * and get and has work only once Started. The internal variants and the default resolver already
 * work in Registered, so services can look each other up while being created. Once started,
 * configuration and memory callbacks from the Context reach every service until release stops and
 * destroys them and returns the manager to Initialized for reuse.
 */
package cz.dorvezo.ali.sm;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.Disposable;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class LifecyclingServiceManager<Base extends ServiceBase<Base>, Impl extends ServiceImpl<Base>>
		implements MutableServiceManager<Base, Impl> {

	private static final Log LOG = new Log(LifecyclingServiceManager.class);

	/**
	 * Keyed by the contract class given to register, not the implementation's class, so lookups
	 * must use that same contract. The concurrent map's iteration order is unspecified, so the
	 * order in which services are created or started relative to each other is not set here.
	 */
	private final Map<Class<?>, ServiceImpl<Base>> mInstances = new ConcurrentHashMap<>();

	private final ServiceResolver<Base> mServiceResolver;

	private State mState = State.Initialized;

	/**
	 * Starts out already disposed so release can always call dispose, even when start never
	 * happened.
	 */
	private Disposable mComponentCallbacksDisposable = Disposable.disposed();

	public LifecyclingServiceManager() {
		this(null);
	}

	public LifecyclingServiceManager(@Nullable ServiceResolver<Base> coreResolver) {
		// Without an external resolver, dependency lookups go through getInternal, which works
		// once the state is Registered, unlike get, which needs Started.
		mServiceResolver = coreResolver != null ? coreResolver : new ServiceResolver<Base>() {
			@Override
			public <T extends Base> T getService(@NonNull Class<T> type) {
				return LifecyclingServiceManager.this.getInternal(type);
			}
		};
	}

	@Override
	public <T extends Base> void register(@NonNull Class<T> contract, @NonNull Impl service) {
		assertCanRegister(contract, service);
		mInstances.put(contract, Objects.requireNonNull(service));
		LOG.debug("Registered service %s", contract.getSimpleName());
	}

	@Override
	public <T extends Base> boolean has(@NonNull Class<T> type) {
		// Reports false before start instead of throwing as get does.
		if (!mState.isAtLeast(State.Started))
			return false;
		return hasInternal(type);
	}

	public <T extends Base> boolean hasInternal(@NonNull Class<T> type) {
		if (!mState.isAtLeast(State.Registered))
			return false;
		return mInstances.containsKey(type);
	}

	@Override
	@NonNull
	public <T extends Base> T get(@NonNull Class<T> type) {
		if (!mState.isAtLeast(State.Started)) {
			throw new ServiceRetrievalException("Cannot get service " + type.getSimpleName() + " before services are started");
		}
		return getInternal(type);
	}

	@NonNull
	public <T extends Base> T getInternal(@NonNull Class<T> type) {
		if (!mState.isAtLeast(State.Registered)) {
			throw new ServiceRetrievalException("Cannot get service " + type.getSimpleName() + " before registration is concluded");
		}
		ServiceImpl<Base> service = mInstances.get(type);

		try {
			// A missing contract gives null from the map and Class.cast passes null through, so
			// both a missing entry and a wrong type end in the exception below.
			@Nullable T result = type.cast(service);
			if (result != null) {
				return result;
			}
		} catch (ClassCastException ex) {
			/* intentionally empty */
		}
		throw new ServiceRetrievalException("Failed to find service " + type.getName());
	}

	public void concludeRegistrationAndStart(Context context) {
		if (mState.isAtLeast(State.Registered)) {
			throw new ServiceRegistrationException("Registration already concluded");
		}
		// Switching to Registered first closes registration and lets acquireDependencies resolve
		// other services through getInternal during the create pass.
		mState = State.Registered;

		// Every service gets the context before any is created, so a service looked up as a
		// dependency during creation already has its base context.
		for (ServiceImpl<Base> service : mInstances.values()) {
			service.setBaseContext(context);
		}
		Instant start = Instant.now();
		// Two separate passes: every service receives ON_CREATE before any receives ON_START, so
		// onServiceStarted runs only after all services have been created. Services already at
		// CREATED or beyond are skipped, so each step runs at most once per service.
		for (Map.Entry<Class<?>, ServiceImpl<Base>> entry : mInstances.entrySet()) {
			if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
				LOG.debug("Skipping creation of service " + entry.getKey().getSimpleName());
				continue;
			}
			LOG.debug("Creating service " + entry.getKey().getSimpleName());
			entry.getValue().acquireDependencies(mServiceResolver);
			entry.getValue().getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		}
		for (Map.Entry<Class<?>, ServiceImpl<Base>> entry : mInstances.entrySet()) {
			if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
				LOG.debug("Skipping start of service " + entry.getKey().getSimpleName());
				continue;
			}
			LOG.debug("Starting service " + entry.getKey().getSimpleName());
			entry.getValue().onServiceStarted();
			entry.getValue().getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
		}
		Instant end = Instant.now();

		// Registered before mState becomes Started, so a callback arriving in between is dropped
		// by the Started check in each forwarding method.
		ComponentCallbacks2 callbacks2 = getComponentCallbacks();
		context.registerComponentCallbacks(callbacks2);
		mComponentCallbacksDisposable = Disposable.fromRunnable(() -> context.unregisterComponentCallbacks(callbacks2));

		mState = State.Started;
		// The measured time covers only the create and start passes, not context attachment or
		// callback registration.
		LOG.debug("Service initialization took %s ms", Duration.between(start, end).toMillis());
	}

	/**
	 * Rejects late registration, a duplicate contract, and an implementation that is not an
	 * instance of its contract; for example, registering the same contract twice throws on the
	 * second call.
	 */
	private void assertCanRegister(@NonNull Class<?> contract, @NonNull Impl service) {
		if (this.mState.isAtLeast(State.Registered)) {
			throw new ServiceRegistrationException("Cannot register service " + contract.getSimpleName() + " after registration has concluded");
		}
		if (this.mInstances.containsKey(contract)) {
			throw new ServiceRegistrationException("Service " + contract.getSimpleName() + " already registered");
		}
		if (!contract.isInstance(service)) {
			throw new ServiceRegistrationException("Service " + contract.getSimpleName() + " has invalid instance");
		}
	}

	private ComponentCallbacks2 getComponentCallbacks() {
		return new DefaultComponentCallbacks2() {
			@Override
			public void onConfigurationChanged(@NonNull Configuration newConfig) {
				if (!mState.isAtLeast(State.Started)) {
					return;
				}
				for (ServiceImpl<Base> impl : mInstances.values()) {
					impl.onConfigurationChanged(newConfig);
				}
			}

			@Override
			public void onLowMemory() {
				if (!mState.isAtLeast(State.Started)) {
					return;
				}
				for (ServiceImpl<Base> impl : mInstances.values()) {
					impl.onLowMemory();
				}
			}

			@Override
			public void onTrimMemory(int level) {
				if (!mState.isAtLeast(State.Started)) {
					return;
				}
				for (ServiceImpl<Base> impl : mInstances.values()) {
					impl.onTrimMemory(level);
				}
			}
		};
	}

	public void release() {
		// Unhooked first, so no configuration or memory callback reaches services while they are
		// being stopped.
		mComponentCallbacksDisposable.dispose();
		Instant start = Instant.now();
		if (this.mState.isAtLeast(State.Registered)) {
			for (Map.Entry<Class<?>, ServiceImpl<Base>> entry : this.mInstances.entrySet()) {
				// Services never created are skipped. The rest get ON_STOP and then ON_DESTROY,
				// with onServiceStopped called between them only if the service had reached
				// STARTED, mirroring the start pass.
				if (!entry.getValue().getLifecycleRegistry().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
					LOG.debug("Skipping stopping of service " + entry.getKey().getSimpleName());
					continue;
				}
				LOG.debug("Stopping service " + entry.getKey().getSimpleName());
				final boolean wasStarted = entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
				entry.getValue().getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
				if (wasStarted) {
					entry.getValue().onServiceStopped();
				}
				entry.getValue().getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
			}
		}
		Instant end = Instant.now();
		// Clearing the map and resetting to Initialized lets the manager accept new registrations
		// and be started again.
		this.mInstances.clear();
		this.mState = State.Initialized;
		LOG.debug("Released services in %s ms", Duration.between(start, end).toMillis());
	}

	public ServiceResolver<Base> getServiceResolver() {
		return mServiceResolver;
	}

	public State getState() {
		return mState;
	}

	public enum State {
		Initialized,
		/**
		 * No services can be retrieved, but dependencies between services can be acquired.
		 */
		Registered,
		/**
		 * All services have been started and can be retrieved.
		 */
		Started;

		/**
		 * Compares by declaration order, so Started.isAtLeast(Registered) is true and
		 * Registered.isAtLeast(Started) is false.
		 */
		public boolean isAtLeast(State other) {
			return this.compareTo(other) >= 0;
		}
	}
}
