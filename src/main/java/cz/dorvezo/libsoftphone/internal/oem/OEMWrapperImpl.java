/*
 * Works out the device maker once, by matching the hardware manufacturer string to an OEM
 * constant, and answers device-quirk queries from that result. Each query has a private resolver
 * wrapped in a Lazy field, and the public getters only return that field's value, so resolvers run
 * through get() rather than at construction. Every resolver first returns its Undetermined or
 * permissive answer when the maker is unknown. Call-integration support depends on the
 * device-modification result, and the Xiaomi answers depend on MIUI system properties.
 */
package cz.dorvezo.libsoftphone.internal.oem;

import android.os.Build;

import cz.dorvezo.ali.Log;
import cz.dorvezo.commons.ref.Lazy;
import cz.dorvezo.libsoftphone.internal.SystemPropertiesUtil;
import cz.dorvezo.libsoftphone.internal.service.device.HardwareDeviceDescriptor;

import java.util.Arrays;
import java.util.EnumSet;

public class OEMWrapperImpl implements OEMWrapper {
    private final Log LOG = new Log(OEMWrapperImpl.class);

    private final HardwareDeviceDescriptor mHardwareDeviceDescriptor;
    private final OEM mOem;

    @Override
    public boolean oemIs(String oem) {
        // Compares against the constant's name ignoring case, so "samsung" matches SAMSUNG. A null
        // argument throws NullPointerException from compareToIgnoreCase.
        return mOem.name().compareToIgnoreCase(oem) == 0;
    }

    @Override
    public boolean oemIs(OEM oem) {
        return mOem == oem;
    }

    /**
     * Field initializers run before the constructor body, but the resolvers are only invoked
     * through get(), and by then mOem has been assigned.
     */
    private final Lazy<EnumSet<CallIntegrationSupport>> CALL_INTEGRATION_SUPPORT = Lazy.of(this::resolveCallIntegrationSupport);

    private final Lazy<DeviceModifications> DEVICE_MODIFICATIONS = Lazy.of(this::resolveDeviceModifications);

    private final Lazy<NeedsDelayedAudioRouteRegistration> NEEDS_DELAYED_AUDIO_ROUTE_REGISTRATION = Lazy.of(this::resolveDelayedAudioRouteRegistration);

    private final Lazy<SupportsMediaStoreIsPendingFlag> SUPPORTS_MEDIA_STORE_IS_PENDING_FLAG = Lazy.of(this::resolveSupportsMediaStoreIsPending);

    private final Lazy<NeedsSpecialPermissionForOverlays> NEEDS_SPECIAL_PERMISSION_FOR_OVERLAYS = Lazy.of(this::resolveNeedsSpecialPermissionForOverlays);

    public OEMWrapperImpl(HardwareDeviceDescriptor hardwareDeviceDescriptor) {
        mHardwareDeviceDescriptor = hardwareDeviceDescriptor;

        String manufacturer = mHardwareDeviceDescriptor.getManufacturer();
        // If nothing matches, the result is OEM.Undetermined, which every resolver checks first. A
        // null manufacturer also gives Undetermined, because equalsIgnoreCase(null) is false.
        mOem = Arrays.stream(OEM.values())
                .filter(it -> it.name().equalsIgnoreCase(manufacturer))
                .findAny().orElse(OEM.Undetermined);
    }

    private EnumSet<CallIntegrationSupport> resolveCallIntegrationSupport() {
        if (mOem == OEM.Undetermined) {
            return CallIntegrationSupport.all;
        }
        // Makers with no known modifications keep full support. For example, GOOGLE resolves to UI
        // modifications, reaches the switch and gets bestEffort, while XIAOMI falls to default and
        // gets all.
        if (DEVICE_MODIFICATIONS.get() == DeviceModifications.None) {
            return CallIntegrationSupport.all;
        }
        switch (mOem) {
            case GOOGLE:
                return CallIntegrationSupport.bestEffort;
            case OPPO:
            case VIVO:
            case REALME:
            case DOOGEE:
            case CUBOT:
                return CallIntegrationSupport.off;
            default:
                return CallIntegrationSupport.all;
        }
    }

    private NeedsDelayedAudioRouteRegistration resolveDelayedAudioRouteRegistration() {
        if (mOem == OEM.Undetermined) {
            return NeedsDelayedAudioRouteRegistration.Undetermined;
        }
        // Brand and device must match exactly, with case; only this one combination is reported as
        // Probably, and every other known device gets No.
        if ("POCO".equals(mHardwareDeviceDescriptor.getBrand())
                && "alioth".equals(mHardwareDeviceDescriptor.getDevice())) {
            return NeedsDelayedAudioRouteRegistration.Probably;
        }
        return NeedsDelayedAudioRouteRegistration.No;
    }

    private DeviceModifications resolveDeviceModifications() {
        if (mOem == OEM.Undetermined) {
            return DeviceModifications.Undetermined;
        }
        switch (mOem) {
            case XIAOMI:
                return resolveDeviceModificationsForXiaomi();
            case GOOGLE:
            case OPPO:
            case VIVO:
            case REALME:
            case DOOGEE:
            case CUBOT:
            case SAMSUNG:
                return DeviceModifications.UI;
            default:
                return DeviceModifications.None;
        }
    }

    private DeviceModifications resolveDeviceModificationsForXiaomi() {
        Long versionCode;
        String versionName;
        try {
            // If the code property is missing, the default -1 is returned and the version-name
            // check below makes the decision.
            versionCode = SystemPropertiesUtil.getLong("ro.miui.ui.version.code", -1L);
            versionName = SystemPropertiesUtil.getString("ro.miui.ui.version.name", "");
            LOG.debug("MIUI","Version code" + versionCode + ", MIUI version name" + versionName);
        } catch (Exception e) {
            LOG.error("MIUI", "Failed to get MIUI version", e);
            return DeviceModifications.UI;
        }

        if (versionCode >= 10) {
            return DeviceModifications.System;
        }
        // Matches a name that contains V followed by two digits from 1 to 9, so "V12" matches and
        // "V9" does not.
        if (versionName.matches(".*V[1-9][1-9].*")) {
            return DeviceModifications.System;
        }
        return DeviceModifications.UI;
    }

    private NeedsSpecialPermissionForOverlays resolveNeedsSpecialPermissionForOverlays() {
        if (mOem == OEM.Undetermined) {
            return NeedsSpecialPermissionForOverlays.Undetermined;
        }
        switch (mOem) {
            case XIAOMI:
                // Calls the Xiaomi resolver directly, so the MIUI properties are read again
                // instead of reusing the DEVICE_MODIFICATIONS value.
                return resolveDeviceModificationsForXiaomi() == DeviceModifications.System ? NeedsSpecialPermissionForOverlays.Yes : NeedsSpecialPermissionForOverlays.No;
            default:
                return NeedsSpecialPermissionForOverlays.No;
        }
    }

    private SupportsMediaStoreIsPendingFlag resolveSupportsMediaStoreIsPending() {
        if (mOem == OEM.Undetermined) {
            return SupportsMediaStoreIsPendingFlag.Undetermined;
        }
        if (mOem == OEM.SAMSUNG) {
            // Only Samsung on API level 29 reports No; Samsung on any other level and every other
            // known maker report Yes.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                return SupportsMediaStoreIsPendingFlag.No;
            } else {
                return SupportsMediaStoreIsPendingFlag.Yes;
            }
        } else {
            return SupportsMediaStoreIsPendingFlag.Yes;
        }
    }

    /**
     * All the quirk getters delegate to their Lazy fields; getOem alone returns the field set in
     * the constructor.
     */
    @Override
    public EnumSet<CallIntegrationSupport> getCallIntegrationSupport() {
        return CALL_INTEGRATION_SUPPORT.get();
    }

    @Override
    public DeviceModifications getDeviceModifications() {
        return DEVICE_MODIFICATIONS.get();
    }

    @Override
    public OEM getOem() {
        return mOem;
    }

    @Override
    public NeedsDelayedAudioRouteRegistration needsDelayedAudioRouteRegistration() {
        return NEEDS_DELAYED_AUDIO_ROUTE_REGISTRATION.get();
    }

    @Override
    public NeedsSpecialPermissionForOverlays needsSpecialPermissionForOverlays() {
        return NEEDS_SPECIAL_PERMISSION_FOR_OVERLAYS.get();
    }

    @Override
    public SupportsMediaStoreIsPendingFlag supportsMediaStoreIsPending() {
        return SUPPORTS_MEDIA_STORE_IS_PENDING_FLAG.get();
    }
}
