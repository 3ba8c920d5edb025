/*
 * Call data the engine reports: the state a call is in and whether it is on hold locally, by the
 * other side, or both.
 */
package cz.dorvezo.libsoftphone.data;

import cz.dorvezo.ali.JNI;

public final class Call {
    private Call() {
    }

    @JNI
    public enum State {
        Trying,
        Ringing,
        IncomingTrying,
        IncomingRinging,
        Established,
        Closed,
        Busy,
        Error,
        Unauthorized,
        IncomingIgnored
    }

    @JNI
    public static final class HoldStates {
        @JNI
        public final boolean local;
        @JNI
        public final boolean remote;

        @JNI
        public HoldStates(boolean local, boolean remote) {
            this.local = local;
            this.remote = remote;
        }

        public boolean isLocallyHeld() {
            return local;
        }

        public boolean isRemotelyHeld() {
            return remote;
        }

        public boolean isLocallyOrRemotelyHeld() {
            return local || remote;
        }

        public boolean isLocallyAndRemotelyHeld() {
            return local && remote;
        }
    }
}
