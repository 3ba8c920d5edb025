/*
 * The SDK service under which native code subscribes to location updates (LocationSubscriber).
 */
package cz.dorvezo.libsoftphone.internal.location;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.libsoftphone.support.SDKServices;

public class LocationStateManager extends ServiceImpl<SDKServices.Service> implements SDKServices.Service {
}
