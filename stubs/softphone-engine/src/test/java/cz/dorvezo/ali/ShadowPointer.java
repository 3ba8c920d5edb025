/*
 * STAND-IN for the softphone SDK's native engine (the libsoftphone library), which cannot be had.
 * A Robolectric shadow of Pointer.closeNative: the stand-in engine creates no native objects, so
 * releasing one has nothing to free.
 * Enable with @Config(shadows = {cz.dorvezo.ali.ShadowPointer.class}).
 */
package cz.dorvezo.ali;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "cz.dorvezo.ali.Pointer", isInAndroidSdk = false)
public class ShadowPointer {
    @Implementation
    protected static void closeNative(long ptr) {
    }
}
