/*
 * STAND-IN for the native video track of Twilio Video: a JVM has no camera, so create returns null,
 * as the SDK does when the capturer cannot start.
 */
package com.twilio.video;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tvi.webrtc.VideoCapturer;

@Implements(value = LocalVideoTrack.class, isInAndroidSdk = false)
public class ShadowLocalVideoTrack {

    @Implementation
    protected static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer) {
        return null;
    }

    @Implementation
    protected static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer videoCapturer, VideoFormat videoFormat, String name) {
        return null;
    }
}
