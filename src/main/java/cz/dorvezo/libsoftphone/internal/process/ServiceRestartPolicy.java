/*
 * Whether the system should start a privilege's foreground service again after killing the
 * process (START_STICKY) or leave it stopped (START_NOT_STICKY).
 */
package cz.dorvezo.libsoftphone.internal.process;

public enum ServiceRestartPolicy {
    AttemptRestart,
    NoRestart
}
