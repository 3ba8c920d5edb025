/*
 * STAND-IN for the native room of Twilio Video (see ShadowVideo): disconnect marks the room
 * DISCONNECTED and tells its listener, as the native room does once it has left.
 */
package com.twilio.video;

import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = Room.class, isInAndroidSdk = false)
public class ShadowRoom {

    @RealObject
    private Room realRoom;

    @Implementation
    public synchronized void disconnect() {
        if (realRoom.getState() == Room.State.DISCONNECTED) return;
        ReflectionHelpers.setField(realRoom, "state", Room.State.DISCONNECTED);
        Room.Listener listener = ReflectionHelpers.getField(realRoom, "listener");
        Handler handler = ReflectionHelpers.getField(realRoom, "handler");
        handler.post(() -> listener.onDisconnected(realRoom, null));
    }
}
