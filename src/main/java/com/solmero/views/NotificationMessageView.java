/*
 * Shows a connection-state banner on a red background that appears with a circular reveal growing
 * from the middle of its left edge and leaves with the reverse shrink. showConnectionMessage sets
 * the text and requests the reveal, and hideWithAnimation requests the shrink, which ends in an
 * instant GONE. Both requests go through revealOrDefer: if the view is not attached to a window,
 * the direction is stored and replayed once by a one-shot attach listener. The attached flag is
 * kept by the attach and detach callbacks. An optional listener hears the start and end of each
 * animation.
 */
package com.solmero.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solmero.R;
import com.solmero.databinding.NewMessageNotificationBinding;
import com.solmero.utils.TTAnimationUtil;

import timber.log.Timber;

public class NotificationMessageView extends RelativeLayout {

    /**
     * Holds the inflated layout; newMessageOrgText receives every connection-state string.
     */
    private final NewMessageNotificationBinding binding;

    public interface NotificationMessageViewAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * Optional; each callback checks it for null when it fires, so clearing it mid-animation is
     * tolerated.
     */
    private NotificationMessageViewAnimationListener listener;

    public NotificationMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = NewMessageNotificationBinding.inflate(LayoutInflater.from(context), this);
        // The banner starts red; updateConnectionMessage may fade it to green.
        setBackgroundColor(getResources().getColor(R.color.tt_connecting_red));
    }

    /**
     * Mirrors window attachment and is read by revealOrDefer and animateReveal to decide whether
     * an animation can start now.
     */
    private boolean attached;

    /**
     * The direction most recently requested while detached, used by the deferred call.
     */
    private int pendingDirection;

    /**
     * A one-shot listener that removes itself on attach or detach. The deferred call uses the
     * most recently requested direction.
     */
    private void revealOnAttach() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Reads pendingDirection at attach time, so the latest detached request wins: show
                // then hide while detached replays only a hide.
                revealOrDefer(pendingDirection);
                // Removing itself keeps the replay to a single run.
                removeOnAttachStateChangeListener(this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A detach before any attach drops the deferred request without running it.
                removeOnAttachStateChangeListener(this);
            }
        });
    }

    private void revealOrDefer(int direction) {
        // While detached, the direction is stored and replayed on the next attach instead of
        // animating now.
        if (!attached) {
            pendingDirection = direction;
            revealOnAttach();
            return;
        }
        // Any exception from showing or animating is logged through Timber and not rethrown.
        try {
            setVisibility(View.VISIBLE);
            animateReveal(direction);
        } catch (Exception exception) {
            Timber.d(exception, "Crashlytics: Animation Exception");
        }
    }

    private void animateReveal(int direction) {
        // Despite its name, centerX is the full measured width and serves as the radius. The
        // circle is centred at (0, height/2), so for a 400x60 view the reveal grows from radius 0
        // at (0, 30) to radius 400, reaching the right edge at mid-height.
        int centerX = getMeasuredWidth();
        int centerY = getMeasuredHeight() / 2;

        Animator revealAnimation;
        // Direction 0 shows the banner; every other value hides it.
        if (direction == 0) {
            if (!attached) return;
            revealAnimation = ViewAnimationUtils.createCircularReveal(this, 0, centerY, 0, centerX);
            // The show listener is added only if a listener is set when the animation is created.
            if (listener != null) {
                revealAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (listener != null) {
                            listener.onAnimationStart();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                });
            }
        } else {
            if (!attached) return;
            revealAnimation = ViewAnimationUtils.createCircularReveal(this, 0, centerY, centerX, 0);
            // The hide listener is always added because its end step must take the view out of the
            // layout.
            revealAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After the circle shrinks to radius 0, the view goes GONE so it stops taking
                    // space.
                    hideWithoutAnimation();
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    if (listener != null) {
                        listener.onAnimationStart();
                    }
                }
            });
        }

        revealAnimation.setDuration(250);
        revealAnimation.start();
    }

    private void animateHide() {
        // 1 selects the shrinking branch in animateReveal.
        revealOrDefer(1);
    }

    public void hideWithAnimation() {
        animateHide();
    }

    public void hideWithoutAnimation() {
        // The parent's LayoutTransition is removed while visibility changes, so GONE takes effect
        // at once instead of animating the siblings. It is then restored. This needs a ViewGroup
        // parent.
        ViewGroup parent = (ViewGroup) getParent();
        LayoutTransition layoutTransition = parent.getLayoutTransition();
        parent.setLayoutTransition(null);

        setVisibility(View.GONE);
        parent.setLayoutTransition(layoutTransition);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public void setNotificationMessageViewAnimationListener(NotificationMessageViewAnimationListener listener) {
        this.listener = listener;
    }

    public void showConnectionMessage(String connectionState) {
        binding.newMessageOrgText.setText(connectionState);

        // 0 selects the growing reveal.
        revealOrDefer(0);
    }

    public void updateConnectionMessage(String connectionState) {
        // Only the connecting_sse string fades the background from red to green over 200 ms; any
        // other string just replaces the text.
        if (getResources().getString(R.string.connecting_sse).equals(connectionState)) {
            TTAnimationUtil.animateColorTransition(this, getResources().getColor(R.color.tt_connecting_red), getResources().getColor(R.color.tt_connecting_green), 200);

        }

        binding.newMessageOrgText.setText(connectionState);
    }

}
