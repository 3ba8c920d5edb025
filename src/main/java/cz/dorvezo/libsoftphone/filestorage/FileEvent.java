/*
 * What was last done to an observed file, as FileEventObserver reports it.
 */
package cz.dorvezo.libsoftphone.filestorage;

public enum FileEvent {
    IDLE,
    OPEN,
    READ,
    WRITE,
    CLOSE_READ,
    CLOSE_WRITE
}
