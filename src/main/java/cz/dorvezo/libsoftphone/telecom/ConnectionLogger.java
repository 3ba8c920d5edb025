/*
 * Logging for the Telecom connections and conferences, under the class's own name.
 */
package cz.dorvezo.libsoftphone.telecom;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

public interface ConnectionLogger {
    @NonNull
    default Log log() {
        return new Log(getClass());
    }
}
