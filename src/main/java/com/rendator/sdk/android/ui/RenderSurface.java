package com.rendator.sdk.android.ui;

import android.view.SurfaceView;

import com.rendator.sdk.android.SipVideoAndroid;

/**
 * A surface that video of the given SipVideoAndroid is rendered to.
 */
public class RenderSurface extends SurfaceView {

    public RenderSurface(SipVideoAndroid video) {
        super(video.getContext());
    }
}
