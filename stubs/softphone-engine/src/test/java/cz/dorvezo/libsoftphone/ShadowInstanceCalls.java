/*
 * STAND-IN for the softphone SDK's native engine (the libsoftphone library), which cannot be had.
 * A Robolectric shadow of the JNI methods of Instance.Calls and Instance.Calls.Conferences, acting
 * as an engine that holds no calls: lists are empty, nothing is active, and a request about a call
 * is refused with IllegalStateException, as the engine refuses an unknown call. Conference ids
 * can still be generated. No engine is loaded and no licence is accepted.
 * Enable with @Config(shadows = {ShadowInstanceCalls.class, ShadowInstanceCalls.ShadowConferences.class,
 * cz.dorvezo.ali.ShadowPointer.class}).
 */
package cz.dorvezo.libsoftphone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import cz.dorvezo.libsoftphone.data.Call;
import cz.dorvezo.libsoftphone.event.CallEvent;

@Implements(className = "cz.dorvezo.libsoftphone.Instance$Calls", isInAndroidSdk = false)
public class ShadowInstanceCalls {

    static IllegalStateException noSuchCall(CallEvent call) {
        return new IllegalStateException("softphone engine stand-in: no call "
                + (call == null ? "null" : String.valueOf(call.getEventId())));
    }

    @Implementation
    protected static Call.HoldStates isHeld(CallEvent call) {
        throw noSuchCall(call);
    }

    @Implementation
    protected static Call.State getState(CallEvent call) {
        throw noSuchCall(call);
    }

    @Implementation
    protected static void setHeld(CallEvent call, boolean held) {
        throw noSuchCall(call);
    }

    @Implements(className = "cz.dorvezo.libsoftphone.Instance$Calls$Conferences", isInAndroidSdk = false)
    public static class ShadowConferences {
        private static int nextConferenceNumber = 1;

        @Resetter
        public static synchronized void reset() {
            nextConferenceNumber = 1;
        }

        @Implementation
        protected static String[] list() {
            return new String[0];
        }

        @Implementation
        protected static CallEvent[] getCalls(String conferenceId) {
            return new CallEvent[0];
        }

        @Implementation
        protected static String get(CallEvent call) {
            return null;
        }

        @Implementation
        protected static String getActive() {
            return null;
        }

        @Implementation
        protected static void setActive(String conferenceId) {
            if (conferenceId != null) {
                throw new IllegalStateException("softphone engine stand-in: no conference " + conferenceId);
            }
        }

        @Implementation
        protected static synchronized String generate(String prefix) {
            return prefix + (nextConferenceNumber++);
        }

        @Implementation
        protected static void move(CallEvent call, String conferenceId) {
            throw noSuchCall(call);
        }

        @Implementation
        protected static void split(CallEvent call, boolean held) {
            throw noSuchCall(call);
        }
    }
}
