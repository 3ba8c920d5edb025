/*
 * Decides whether the device is a phone or a tablet by combining a stored user override with
 * hardware detection, and reports uncertain detections to tracking. onServiceStarted must run
 * before any other method: it creates the storage Eventual and the detector, using the test
 * factories when they are set, and the other methods would throw NullPointerException on the unset
 * fields. Overrides are written through the storage Eventual, and resolution maps over it, so the
 * resolved type is an Eventual too.
 */
package cz.dorvezo.libsoftphone.internal.service.device;

import androidx.annotation.VisibleForTesting;

import cz.dorvezo.ali.Log;
import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.ali.sm.ServiceResolver;
import cz.dorvezo.commons.ref.Eventual;
import cz.dorvezo.libsoftphone.support.SDKServices;
import cz.dorvezo.libsoftphone.tracking.TrackingService;
import cz.dorvezo.libsoftphone.tracking.TrackingType;

import java.util.function.Supplier;

/**
 * Determines whether the current device is a phone or a tablet.
 */
public class DeviceCharacteristicsServiceImpl extends ServiceImpl<SDKServices.Service> implements DeviceCharacteristicsService {
	private static final Log LOG = new Log(DeviceCharacteristicsServiceImpl.class);

	// Stores the user selection of device type.
	private Eventual<UserDeviceTypeSelectionStorage> mDeviceCharacteristicsStorage;
	// Used to create the device characteristics storage provider, useful for testing.
	private Supplier<Eventual<UserDeviceTypeSelectionStorage>> mDeviceCharacteristicsStorageFactory;

	private HardwareDeviceDetector mHardwareDeviceDetector;
	// Used to create the hardware device detector, useful for testing.
	private Supplier<HardwareDeviceDetector> mHardwareDeviceDetectorFactory;

	/**
	 * A factory set through setDeviceCharacteristicsStorageFactory wins. It is read only here, in
	 * onServiceStarted, so it must be set before the service starts.
	 */
	private Eventual<UserDeviceTypeSelectionStorage> createDeviceCharacteristicsStorageProvider() {
		if (mDeviceCharacteristicsStorageFactory != null) { // used for testing
			return mDeviceCharacteristicsStorageFactory.get();
		}
		return UserDeviceTypeSelectionStorage.create(this);
	}

	/**
	 * The same rule applies here: the detector factory must be set before onServiceStarted to have
	 * any effect.
	 */
	private HardwareDeviceDetector createHardwareDeviceDetector() {
		if (mHardwareDeviceDetectorFactory != null) { // used for testing
			return mHardwareDeviceDetectorFactory.get();
		}
		return HardwareDeviceDetector.create(this);
	}

	@Override
	public void acquireDependencies(ServiceResolver<SDKServices.Service> registry) {
		// no dependencies at the moment
	}

	@Override
	public void clearUserOverride() {
		// Storing Unselected makes resolveDeviceType skip both override branches and fall back to
		// hardware detection.
		mDeviceCharacteristicsStorage.onValue(storage -> storage.setUserSetDeviceType(UserDeviceTypeSelectionStorage.StoredDeviceType.Unselected));
	}

	@Override
	public void onServiceStarted() {
		mDeviceCharacteristicsStorage = createDeviceCharacteristicsStorageProvider();
		mHardwareDeviceDetector = createHardwareDeviceDetector();
	}

	@Override
	public void reportDeviceTypeToTracking() {
		HardwareDeviceDetector.DetectionResult phoneDetectionResult = mHardwareDeviceDetector.detectDevice(HardwareDeviceDetector.DeviceType.Phone);
		HardwareDeviceDetector.DetectionResult tabletDetectionResult = mHardwareDeviceDetector.detectDevice(HardwareDeviceDetector.DeviceType.Tablet);

		// A tracking event is sent only when neither detection reports areWeCertain; if either one
		// is certain, nothing is submitted.
		if (phoneDetectionResult.areWeCertain() || tabletDetectionResult.areWeCertain()) {
			return;
		}
		TrackingService.Data data = new TrackingService.Data(TrackingType.Event, "device_type");
		// The details are added in order: hardware descriptor entries first, then both raw
		// detection results, then the resolved type.
		HardwareDeviceDescriptor.forThisDevice().toMap().forEach(data::addDetail);
		data.addDetail("detection_phone_result", phoneDetectionResult.name());
		data.addDetail("detection_tablet_result", tabletDetectionResult.name());
		Eventual<ResolvedDeviceType> deviceType = resolveDeviceType();

		// If the storage Eventual holds no value yet, the event records the literal "unknown" in
		// place of a resolved type.
		if(deviceType.hasValue()) {
			data.addDetail("resolved_device_type", deviceType.get().name());
		} else {
			data.addDetail("resolved_device_type", "unknown");
		}
		SDKServices.get(TrackingService.class).submitData(data);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public Eventual<ResolvedDeviceType> resolveDeviceType() {
		// The order of precedence is a user Tablet or Phone override, then Detected phone,
		// Detected tablet, PossiblyDetected phone, PossiblyDetected tablet, and finally Phone. For
		// example, phone PossiblyDetected with tablet Detected gives Tablet, because any Detected
		// outranks a PossiblyDetected.
		return mDeviceCharacteristicsStorage.map(storage -> {
			UserDeviceTypeSelectionStorage.StoredDeviceType userOverride = storage.getUserSetDeviceType();
			if (userOverride == UserDeviceTypeSelectionStorage.StoredDeviceType.Tablet) {
				LOG.info("User set device type to tablet");
				return ResolvedDeviceType.Tablet;
			} else if (userOverride == UserDeviceTypeSelectionStorage.StoredDeviceType.Phone) {
				LOG.info("User set device type to phone");
				return ResolvedDeviceType.Phone;
			}

			HardwareDeviceDetector.DetectionResult tabletDetectionResult = mHardwareDeviceDetector.detectDevice(HardwareDeviceDetector.DeviceType.Tablet);
			HardwareDeviceDetector.DetectionResult phoneDetectionResult = mHardwareDeviceDetector.detectDevice(HardwareDeviceDetector.DeviceType.Phone);

			if (phoneDetectionResult == HardwareDeviceDetector.DetectionResult.Detected) {
				LOG.info("Detected phone");
				return ResolvedDeviceType.Phone;
			} else if (tabletDetectionResult == HardwareDeviceDetector.DetectionResult.Detected) {
				LOG.info("Detected tablet");
				return ResolvedDeviceType.Tablet;
			} else if (phoneDetectionResult == HardwareDeviceDetector.DetectionResult.PossiblyDetected) {
				LOG.info("Probably phone");
				return ResolvedDeviceType.ProbablyPhone;
			} else if (tabletDetectionResult == HardwareDeviceDetector.DetectionResult.PossiblyDetected) {
				LOG.info("Probably tablet");
				return ResolvedDeviceType.ProbablyTablet;
			} else {
				// When nothing is detected, the result is the definite Phone rather than
				// ProbablyPhone.
				LOG.warning("Unable to detect device type, defaulting to phone");
				return ResolvedDeviceType.Phone;
			}
		});
	}

	@VisibleForTesting
	public void setDeviceCharacteristicsStorageFactory(Supplier<Eventual<UserDeviceTypeSelectionStorage>> factory) {
		mDeviceCharacteristicsStorageFactory = factory;
	}

	@VisibleForTesting
	public void setHardwareDeviceDetectorFactory(Supplier<HardwareDeviceDetector> factory) {
		mHardwareDeviceDetectorFactory = factory;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void setUserOverride(UserSetDeviceType deviceType) {
		mDeviceCharacteristicsStorage.onValue(storage -> {
			// Every value other than UserSetDeviceType.Phone is stored as Tablet.
			if (deviceType == UserSetDeviceType.Phone) {
				storage.setUserSetDeviceType(UserDeviceTypeSelectionStorage.StoredDeviceType.Phone);
			} else {
				storage.setUserSetDeviceType(UserDeviceTypeSelectionStorage.StoredDeviceType.Tablet);
			}
		});
	}
}
