/*
 * Makes the logs of the message loop parts, each named "MessageLoop." and its class name.
 */
package cz.dorvezo.ali.internal;

import androidx.annotation.NonNull;

import cz.dorvezo.ali.Log;

final class MessageLoopLog {
    private MessageLoopLog() {
    }

    @NonNull
    static Log createLog(@NonNull Class<?> cls) {
        return new Log("MessageLoop." + cls.getSimpleName());
    }
}
