/*
 * STAND-IN for the media half of Twilio Video (its native WebRTC library cannot load on a JVM).
 * connect hands back a Room that stays CONNECTING: there is no media stack to reach the room's
 * signalling server, so no participant ever joins and no track is published. Leaving it works as
 * on a device (see ShadowRoom).
 */
package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = Video.class, isInAndroidSdk = false)
public class ShadowVideo {

    @Implementation
    protected static synchronized Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        Room room = new Room(context, connectOptions.getRoomName(), new Handler(Looper.getMainLooper()), roomListener);
        ReflectionHelpers.setField(room, "state", Room.State.CONNECTING);
        return room;
    }
}
