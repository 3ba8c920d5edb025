/*
 * Builds and runs the SDK's service manager from a list of registration entries. The core services
 * entry is added first, when the class loads, and registerServices appends further entries until
 * init runs. init then has ServiceMerger replay every entry, in order, into one type-keyed map. It
 * creates one service per key, registers it, and starts the manager with the application context.
 * terminate releases the manager and reopens registration.
 */
package cz.dorvezo.libsoftphone.support;

import android.content.Context;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.LifecyclingServiceManager;
import cz.dorvezo.ali.sm.MutableServiceManager;
import cz.dorvezo.ali.sm.ServiceBase;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.libsoftphone.badge.BadgeService;
import cz.dorvezo.libsoftphone.badge.BadgeServiceImpl;
import cz.dorvezo.libsoftphone.call.CallRedirectionManager;
import cz.dorvezo.libsoftphone.call.CallRedirectionManagerCallbacks;
import cz.dorvezo.libsoftphone.call.CallRedirectionManagerImpl;
import cz.dorvezo.libsoftphone.call.GSMCallsService;
import cz.dorvezo.libsoftphone.call.GSMCallsServiceImpl;
import cz.dorvezo.libsoftphone.dnd.DnDService;
import cz.dorvezo.libsoftphone.internal.location.LocationStateManager;
import cz.dorvezo.libsoftphone.internal.sensors.SensorServiceImpl;
import cz.dorvezo.libsoftphone.internal.sensors.SensorsService;
import cz.dorvezo.libsoftphone.internal.service.SmartLinkService;
import cz.dorvezo.libsoftphone.internal.service.SmartLinkServiceImpl;
import cz.dorvezo.libsoftphone.internal.service.device.DeviceCharacteristicsService;
import cz.dorvezo.libsoftphone.internal.service.device.DeviceCharacteristicsServiceImpl;
import cz.dorvezo.libsoftphone.internal.service.keepalive.KeepAliveService;
import cz.dorvezo.libsoftphone.internal.service.keepalive.KeepAliveServiceImpl;
import cz.dorvezo.libsoftphone.internal.service.registration.RegistrationService;
import cz.dorvezo.libsoftphone.internal.service.registration.RegistrationServiceImpl;
import cz.dorvezo.libsoftphone.media.ImageProcessorService;
import cz.dorvezo.libsoftphone.media.ImageProcessorServiceImpl;
import cz.dorvezo.libsoftphone.media.MediaPropertiesService;
import cz.dorvezo.libsoftphone.media.MediaPropertiesServiceImpl;
import cz.dorvezo.libsoftphone.media.ThumbnailProcessorService;
import cz.dorvezo.libsoftphone.media.ThumbnailProcessorServiceImpl;
import cz.dorvezo.libsoftphone.media.VideoProcessorService;
import cz.dorvezo.libsoftphone.support.service.AssetService;
import cz.dorvezo.libsoftphone.support.service.AssetServiceImpl;
import cz.dorvezo.libsoftphone.support.service.LocaleService;
import cz.dorvezo.libsoftphone.support.service.LocaleServiceImpl;
import cz.dorvezo.libsoftphone.tracking.TrackingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Holds the SDK service manager and the registry of SDK core services and custom service
 * definitions to be added to the manager. Services must be registered <b>before</b>
 * the SDK services are started.
 */
public class SDKServices {
    private static final Log LOG = new Log(SDKServices.class);

    /**
     * Represents custom service interface for SDK service manager.
     */
    public interface Service extends ServiceBase<Service> { }

    /**
     * Map based service registry for SDK core and extra services.
     */
    public interface ServiceRegistry {
        /**
         * Registers {@code serviceFactory} and associates it with {@code typeKey}.
         * <p>
         * Only {@code Service} subtypes may be registered. A later registration of the same
         * type replaces the earlier one.
         * </p>
         * @param typeKey type under which the service is retrieved.
         * @param serviceFactory service factory to be registered
         * @return this for chaining.
         */
        ServiceRegistry register(Class<? extends Service> typeKey, Supplier<ServiceImpl<Service>> serviceFactory);
    }

    /**
     * Generic implementation for ServiceRegistry.
     */
    public static class ServiceRegistryImpl extends LinkedHashMap<Class<? extends Service>, Supplier<ServiceImpl<Service>>> implements ServiceRegistry {
        /**
         * Private, so the only instance is the one each ServiceMerger creates.
         */
        private ServiceRegistryImpl() { }

        @Override
        public ServiceRegistry register(Class<? extends Service> typeKey, Supplier<ServiceImpl<Service>> serviceFactory) {
            // LinkedHashMap keeps a key at the position of its first insertion when put replaces
            // it. If a later entry re-registers LocaleService, the new factory is used, but
            // LocaleService still comes first in iteration and so in registration.
            put(typeKey, serviceFactory);
            return this;
        }
    }

    // The service manager holding all SDK services.
    private static final LifecyclingServiceManager<Service, ServiceImpl<Service>> sServiceManager = new LifecyclingServiceManager<>();
    // Additional services to be added to service manager.
    private static final List<Consumer<ServiceRegistry>> sServiceRegistry = Collections.synchronizedList(new ArrayList<>());
    // Running indicator to check to block late registration and multiple initialization attempts.
    private static final AtomicBoolean sRunning = new AtomicBoolean(false);

    static {
        // Static initializers run in textual order, so this block must stay below the three fields
        // it uses. Because it runs first, the core entry is always first in the list, which lets
        // any later entry replace a core service of the same type.
        registerServices(SDKServices::addCoreServices);
    }

    /**
     * Merges the registered service entries into one registry and passes them to a service manager.
     */
    public static class ServiceMerger {

        private final ServiceRegistryImpl mMergedRegistry = new ServiceRegistryImpl();

        private ServiceMerger() {
        }

        public static ServiceMerger merge(ServiceMerger serviceMerger, List<Consumer<ServiceRegistry>> serviceEntryList) {
            return serviceMerger.mergeRegistry(serviceEntryList);
        }

        /**
         * Lets every service entry register its services into the merged registry.
         * Later entries of the same type replace the earlier ones.
         */
        private ServiceMerger mergeRegistry(List<Consumer<ServiceRegistry>> serviceEntryList) {
            // Entries run against the same map in list order, so for a duplicate type the last
            // entry wins. Entries only record factories; nothing is constructed yet.
            for (Consumer<ServiceRegistry> entry : serviceEntryList) {
                entry.accept(mMergedRegistry);
            }

            return this;
        }

        public void registerServices(MutableServiceManager<Service, ServiceImpl<Service>> serviceManager) {
            mMergedRegistry.entrySet().stream().forEach(entry -> {
                // Each factory is invoked exactly once here, so every type gets one instance,
                // created at definition time and handed to the manager in map order.
                serviceManager.register(entry.getKey(), entry.getValue().get());
            });
        }
    }

    /**
     * Definition step for SDK services. Makes ready service manager instance.
     * Must be called before service manager usage.
     */
    private static void defineServices() {
        // A new merger each time means the map starts empty. The entry list itself is kept, so the
        // same entries are replayed on every call.
        ServiceMerger.merge(new ServiceMerger(), sServiceRegistry)
                .registerServices(sServiceManager);
    }

    /**
     * Fetches a registered service.
     * @param <T> type of service.
     * @throws RuntimeException against invalid configuration or uninitialized.
     */
    public static <T extends Service> T get(Class<T> serviceKey) throws RuntimeException {
        // Plain delegation; the manager decides what happens for an unregistered type.
        return sServiceManager.get(serviceKey);
    }

    /**
     * <p><b>Warning reserved for internal use</b></p>
     *
     * @return the SDK service manager itself
     */
    public static LifecyclingServiceManager<Service, ServiceImpl<Service>> getLifecyclingServiceManagerUnsafe() {
        return sServiceManager;
    }

    /**
     * Initializes SDK services and starts the service manager.
     * @param context android context, preferably application.
     */
    public static void init(Context context) {
        // getAndSet makes the check and the flag update one atomic step, so of two concurrent
        // callers only one proceeds. The flag is raised before defining, so registerServices
        // already rejects new entries, even from inside an entry, while the merge below runs.
        if (sRunning.getAndSet(true)) {
            // already running.
            return;
        }

        LOG.info("Defining SDK services");

        // Every service is handed to the manager here, before the start call below.
        defineServices();

        LOG.info("Starting SDK services");

        // SDK will use application context to avoid inadvertent leaking.
        sServiceManager.concludeRegistrationAndStart(context.getApplicationContext());
    }

    /**
     * Registers the SDK core services.
     */
    private static void addCoreServices(ServiceRegistry serviceRegistry) {
        // One call redirection manager is shared by both of its registrations.
        Lazy<CallRedirectionManagerImpl> callRedirectionManagerLazy = Lazy.of(CallRedirectionManagerImpl::new);
        // Both CallRedirectionManager keys use callRedirectionManagerLazy::get, so each lookup
        // returns the same object. A custom entry that registers only CallRedirectionManager.class
        // replaces that one key, while CallRedirectionManagerCallbacks still resolves to the core
        // instance, so the two would then be different objects.
        serviceRegistry
                .register(LocaleService.class, LocaleServiceImpl::new)
                .register(SensorsService.class, SensorServiceImpl::new)
                .register(BadgeService.class, BadgeServiceImpl::new)
                .register(AssetService.class, AssetServiceImpl::new)
                .register(LocationStateManager.class, LocationStateManager::new)
                .register(DeviceCharacteristicsService.class, DeviceCharacteristicsServiceImpl::new)
                .register(GSMCallsService.class, GSMCallsServiceImpl::create)
                .register(ImageProcessorService.class, ImageProcessorServiceImpl::new)
                .register(VideoProcessorService.class, VideoProcessorService.Unsupported::new)
                .register(ThumbnailProcessorService.class, ThumbnailProcessorServiceImpl::new)
                .register(MediaPropertiesService.class, MediaPropertiesServiceImpl::new)
                .register(CallRedirectionManager.class, callRedirectionManagerLazy::get)
                .register(CallRedirectionManagerCallbacks.class, callRedirectionManagerLazy::get)
                .register(TrackingService.class, TrackingService.Unsupported::new)
                .register(RegistrationService.class, RegistrationServiceImpl::new)
                .register(KeepAliveService.class, KeepAliveServiceImpl::new)
                .register(SmartLinkService.class, SmartLinkServiceImpl::new)
                .register(DnDService.class, DnDService::new);
    }

    /**
     * Registers a service entry which adds its services to the registry when the SDK services
     * are defined. Must be called before the SDK services are started.
     *
     * @param servicesEntry must not be null.
     */
    public static void registerServices(Consumer<ServiceRegistry> servicesEntry) {
        Objects.requireNonNull(servicesEntry, "services entry is null.");
        // Entries are accepted only while the flag is clear; afterwards adding one throws.
        if (!sRunning.get()) {
            sServiceRegistry.add(servicesEntry);
        } else {
            throw new IllegalStateException("Cannot add services entry when SDK services are already running.");
        }
    }

    /**
     * Releases the service manager and all its services.
     */
    public static void terminate() {
        // Nothing to do when SDKServices are not running.
        if (!sRunning.getAndSet(false)) return;

        LOG.info("Terminating SDK services");

        // The flag was already cleared above, so registerServices accepts entries again. A later
        // init replays the whole list, core entry included, into this same manager.
        sServiceManager.release();
    }
}
