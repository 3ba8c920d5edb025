/*
 * The SDK service that follows the system Do Not Disturb mode; DndUtil answers for it.
 */
package cz.dorvezo.libsoftphone.dnd;

import cz.dorvezo.ali.sm.ServiceImpl;
import cz.dorvezo.libsoftphone.support.SDKServices;

public class DnDService extends ServiceImpl<SDKServices.Service> implements SDKServices.Service {
}
