/*
 * A handle on work the native engine runs for the Java side (a backup, a poll); closing it
 * releases the native object and so ends the work.
 */
package cz.dorvezo.libsoftphone.callback;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Pointer;

@JNI
public class NativeHandle extends Pointer {
    @JNI
    protected NativeHandle() {
    }
}
