/*
 * Pager whose touch handling is gated by one boolean set through setUserInputEnabled; both the
 * intercept and the touch callbacks check it before delegating to SafeTouchViewPager.
 */
package com.solmero.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solmero.views.SafeTouchViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockableViewPager extends SafeTouchViewPager {

    /**
     * Starts false; while it is true, both overrides below return false without calling the
     * superclass, so swipes are ignored.
     */
    private boolean userInputEnabled;

    public LockableViewPager(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent ev) {
        return !userInputEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !userInputEnabled && super.onTouchEvent(ev);
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }
}
