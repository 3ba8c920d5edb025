/*
 * Tells whether the SDK runs on a phone or a tablet: what the user chose, else what the hardware
 * suggests; reports unclear cases to tracking.
 */
package cz.dorvezo.libsoftphone.internal.service.device;

import cz.dorvezo.commons.ref.Eventual;
import cz.dorvezo.libsoftphone.support.SDKServices;

public interface DeviceCharacteristicsService extends SDKServices.Service {

    enum ResolvedDeviceType {
        Phone,
        Tablet,
        ProbablyPhone,
        ProbablyTablet
    }

    enum UserSetDeviceType {
        Phone,
        Tablet
    }

    void clearUserOverride();

    void reportDeviceTypeToTracking();

    Eventual<ResolvedDeviceType> resolveDeviceType();

    void setUserOverride(UserSetDeviceType deviceType);
}
