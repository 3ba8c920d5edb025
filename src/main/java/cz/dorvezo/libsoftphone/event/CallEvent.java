/*
 * A call as the native engine identifies it; the engine creates these and the Java side compares
 * them by event id.
 */
package cz.dorvezo.libsoftphone.event;

import cz.dorvezo.ali.JNI;

@JNI
public class CallEvent {
    @JNI
    private final long mEventId;

    @JNI
    public CallEvent(long eventId) {
        mEventId = eventId;
    }

    public long getEventId() {
        return mEventId;
    }
}
