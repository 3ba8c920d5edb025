/*
 * STAND-IN for the native audio track of Twilio Video: a JVM has no audio device to capture from,
 * so no track can be made and create returns null, as the SDK does when the device refuses.
 */
package com.twilio.video;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocalAudioTrack.class, isInAndroidSdk = false)
public class ShadowLocalAudioTrack {

    @Implementation
    protected static LocalAudioTrack create(Context context, boolean enabled, AudioOptions audioOptions, String name) {
        return null;
    }
}
