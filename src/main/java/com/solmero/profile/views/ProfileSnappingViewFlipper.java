/*
 * Acts as a ViewFlipper that asks its registered ProfileActivityCallback to snap the toolbar each
 * time a touch gesture ends. The callback is optional; until setCallback is given a non-null
 * value, touches pass through unchanged.
 */
package com.solmero.profile.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.solmero.profile.activities.ProfileActivityCallback;

public class ProfileSnappingViewFlipper extends ViewFlipper {
    private ProfileActivityCallback callback;

    public ProfileSnappingViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // The snap runs before the event is dispatched, and the result of super.dispatchTouchEvent
        // is still returned, so children see the release and the flipper's own touch handling is
        // not altered.
        if(event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            callback.snapToolbar();
        }
        return super.dispatchTouchEvent(event);
    }

    public void setCallback(ProfileActivityCallback callback) {
        this.callback = callback;
    }
}
