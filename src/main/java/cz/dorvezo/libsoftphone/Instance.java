/*
 * The entry to the native softphone engine: its settings and its calls. Calls and conferences
 * live in the engine; these methods are its JNI surface.
 */
package cz.dorvezo.libsoftphone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;

public final class Instance {
    private Instance() {
    }

    /** The SDK settings; null until the engine is initialized. */
    @Nullable
    public static Preferences preferences = null;

    public static final class Calls {
        private Calls() {
        }

        @JNI
        @NonNull
        public static native Call.HoldStates isHeld(@NonNull CallEvent call);

        @JNI
        @NonNull
        public static native Call.State getState(@NonNull CallEvent call);

        @JNI
        public static native void setHeld(@NonNull CallEvent call, boolean held);

        /** Calls are grouped in conferences by id; a lone call has a conference of its own. */
        public static final class Conferences {
            private Conferences() {
            }

            @JNI
            @NonNull
            public static native String[] list();

            @JNI
            @NonNull
            public static native CallEvent[] getCalls(@NonNull String conferenceId);

            /** The conference the call is in. */
            @JNI
            @Nullable
            public static native String get(@NonNull CallEvent call);

            @JNI
            @Nullable
            public static native String getActive();

            @JNI
            public static native void setActive(@Nullable String conferenceId);

            /** A new unused conference id starting with the prefix. */
            @JNI
            @NonNull
            public static native String generate(@NonNull String prefix);

            @JNI
            public static native void move(@NonNull CallEvent call, @NonNull String conferenceId);

            /** Takes the call out of its conference into one of its own, held or not. */
            @JNI
            public static native void split(@NonNull CallEvent call, boolean held);
        }
    }
}
