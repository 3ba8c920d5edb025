/*
 * Draws a swipe control where dragging a strip sideways past half its width asks an OptListener to
 * opt in or out. The current mode lives in a SwipeOptState object, which the touch listener
 * consults on each move. Each mode's reset sets the strip's text, arrows and color; the two active
 * modes also return the strip to its start. The two active modes swap on toggle, and the two
 * disabled modes block dragging. After a trigger the host is expected to call acceptedToOptIn or
 * acceptedToOptOut, then optSuccess or failedTryingToOpt. Success toggles the mode after 1.5
 * seconds; failure restores the previous mode after the same delay.
 */
package com.solmero.roles.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.databinding.SwipeOptViewBinding;
import com.solmero.views.ProgressBarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class SwipeOptView extends RelativeLayout {

    private final Context context;

    private final SwipeOptViewBinding binding;

    private final ProgressBarHelper progressBarHelper;
    /**
     * Gap between the strip's x and the finger's raw x at touch down, so the strip keeps its grab
     * point while dragged.
     */
    private float touchOffset;
    private ValueAnimator colorAnimator;
    private SwipeOptState optState;
    private OptListener optListener;
    /**
     * Set while a request is in flight, so further moves and the release are swallowed and the
     * strip stays where it was sent. Cleared on each ACTION_DOWN.
     */
    private boolean dragDisabled;
    private OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Half the strip's width. For example, a 400 px strip gives 200: opt-in fires once x
            // passes 200, and opt-out once x drops below -200.
            float thresholdX = view.getWidth() * 0.5f;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // For example, with the strip at x 0 and the finger at raw x 120, the offset
                    // is -120; moving the finger to 200 then places the strip at 80.
                    touchOffset = view.getX() - event.getRawX();
                    dragDisabled = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragDisabled) {
                        return true;
                    }

                    // The state returns true to freeze the strip: once on the move that crosses
                    // the threshold, or on every move in a disabled mode.
                    if (optState.onMove(view, thresholdX)) {
                        return true;
                    }

                    // Zero duration makes the strip track the finger at once.
                    view.animate()
                            .x(event.getRawX() + touchOffset)
                            .setDuration(0)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragDisabled) {
                        return true;
                    }

                    // Released without a trigger, the strip slides back to x 0 over 300 ms.
                    view.animate()
                            .x(0)
                            .setDuration(300)
                            .start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // resets state in case parent context swallows up touch events
                    optState.reset(true);
                    break;
                default:
                    // Other actions are not consumed.
                    return false;
            }

            return true;
        }
    };

    /**
     * Runs 1.5 seconds after optSuccess: clears any animation listener, then flips to the other
     * active mode without a color animation. Each active-mode reset and failedTryingToOpt remove
     * it if it is still pending.
     */
    private Runnable clearSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            binding.areaToAnimate.animate().setListener(null);
            optState.toggle();
        }
    };

    public SwipeOptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        binding = SwipeOptViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.areaToAnimate.setOnTouchListener(touchListener);
        progressBarHelper = new ProgressBarHelper();
        binding.arrowOptOut.setVisibility(INVISIBLE);
        // Starts in opt-in mode with no reset run, so texts and colors come from the layout until
        // setInitialOptState is called.
        optState = new OptInState(this);
    }

    /**
     * Cancels any running color animation first, so two animators never write the background
     * together. Then it fades between the two colors over 300 ms, with ArgbEvaluator blending each
     * channel separately.
     */
    private void animateColor(int colorFrom, int colorTo) {
        cancelColorAnimation();

        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimator.setDuration(300);

        colorAnimator.addUpdateListener(SwipeOptView.this::onColorUpdate);

        colorAnimator.start();
    }

    private void cancelColorAnimation() {
        if (colorAnimator != null && colorAnimator.isRunning()) {
            colorAnimator.cancel();
        }
    }

    private void onColorUpdate(ValueAnimator animator) {
        binding.swipeOptColoredArea.setBackgroundColor((int) animator.getAnimatedValue());
    }

    /**
     * Called from the delayed failure callback; rebuilds the given mode with an animated reset.
     */
    private void restoreOptState(int previousOptState) {
        binding.areaToAnimate.animate().setListener(null);
        setInitialOptState(previousOptState);
    }

    /**
     * Disables drag so the release does not pull the strip back. It then slides the strip one
     * pixel past its width off the right edge while the color fades and a progress bar shows.
     */
    public void acceptedToOptIn() {
        progressBarHelper.addProgressBarToViewGroup(this);
        dragDisabled = true;
        animateColor(ContextCompat.getColor(context, R.color.roles_swipe_opt_in_color),
                ContextCompat.getColor(context, R.color.roles_swipe_opt_out_color));
        binding.areaToAnimate.animate().x(binding.areaToAnimate.getWidth() + 1).setDuration(300).start();
    }

    public void acceptedToOptOut() {
        progressBarHelper.addProgressBarToViewGroup(this);
        dragDisabled = true;
        animateColor(ContextCompat.getColor(context, R.color.roles_swipe_opt_out_color),
                ContextCompat.getColor(context, R.color.roles_swipe_opt_in_color));
        // Mirrors acceptedToOptIn but slides the strip fully off the left edge.
        binding.areaToAnimate.animate().x(-binding.areaToAnimate.getWidth()).setDuration(300).start();
    }

    /**
     * Shows a red background and a retry message chosen by the previous mode. The pending success
     * toggle is removed first so it cannot run after the failure. The mode is rebuilt 1.5 seconds
     * later.
     */
    public void failedTryingToOpt(int previousOptState) {
        progressBarHelper.removeProgressBarFromViewGroup();
        cancelColorAnimation();
        binding.swipeOptColoredArea.setBackgroundColor(ContextCompat.getColor(context, com.solmero.utils.ui.R.color.tt_red));
        binding.successfulOpt.setText(previousOptState == OptStates.OPT_IN_STATE ? context.getString(R.string.unable_to_opt_in_try_again) : context.getString(R.string.unable_to_opt_out_try_again));
        binding.successfulOpt.setVisibility(VISIBLE);
        binding.successfulOpt.removeCallbacks(clearSuccessRunnable);
        binding.successfulOpt.postDelayed(() -> restoreOptState(previousOptState), 1500);
    }

    /**
     * Maps the state object's class back to an OptStates constant; OptInState and any unlisted
     * class fall through to OPT_IN_STATE.
     */
    public int getOptState() {

        if (optState instanceof OptOutState) {
            return OptStates.OPT_OUT_STATE;
        }

        if (optState instanceof DisabledDndState) {
            return OptStates.DISABLED_DND;
        }

        if (optState instanceof DisabledAdminState) {
            return OptStates.DISABLED_ADMIN;
        }

        return OptStates.OPT_IN_STATE;
    }

    /**
     * The message depends on the previous mode: OPT_IN_STATE gives the on-duty text, and any other
     * value the off-duty text. The switch to the other mode is scheduled, not immediate.
     */
    public void optSuccess(int previousOptState) {
        progressBarHelper.removeProgressBarFromViewGroup();
        binding.successfulOpt.setText(previousOptState == OptStates.OPT_IN_STATE ? context.getString(R.string.success_you_are_on_duty) : context.getString(R.string.success_you_are_off_duty));
        binding.successfulOpt.setVisibility(VISIBLE);
        animateColor(ContextCompat.getColor(context, R.color.roles_swipe_opt_out_color),
                ContextCompat.getColor(context, com.solmero.utils.ui.R.color.switch_selected_color));
        binding.successfulOpt.postDelayed(clearSuccessRunnable, 1500);
    }

    /**
     * An unknown value keeps the current state object, and its reset still runs with an animated
     * color.
     */
    public void setInitialOptState(int optState) {
        switch (optState) {
            case OptStates.OPT_OUT_STATE:
                this.optState = new OptOutState(this);
                break;

            case OptStates.OPT_IN_STATE:
                this.optState = new OptInState(this);
                break;

            case OptStates.DISABLED_DND:
                this.optState = new DisabledDndState(this);
                break;

            case OptStates.DISABLED_ADMIN:
                this.optState = new DisabledAdminState(this);
                break;
        }

        this.optState.reset(true);
    }

    public void setOptListener(OptListener optListener) {
        this.optListener = optListener;
    }

    /**
     * A disabled view does not pass touches to its OnTouchListener, so this stops dragging without
     * changing the mode.
     */
    public void setSwipeEnabled(boolean enabled) {
        binding.areaToAnimate.setEnabled(enabled);
    }

    /**
     * Plain int constants with source-only retention; getOptState and setInitialOptState translate
     * them to and from state classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OptStates {
        int OPT_IN_STATE = 0;
        int OPT_OUT_STATE = 1;
        int DISABLED_DND = 2;
        int DISABLED_ADMIN = 3;
    }

    public interface OptListener {
        void onTryingToOptIn();
        void onTryingToOptOut();
    }

    /**
     * Mode in which dragging right past half width asks to opt in. It holds the view weakly, and
     * every method returns early once the view is gone.
     */
    private static class OptInState implements SwipeOptState {

        private WeakReference<SwipeOptView> viewRef;
        private boolean optInTriggered;

        OptInState(SwipeOptView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public boolean onMove(View view, float thresholdX) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return false;
            }

            // Returns true only while untriggered and past the threshold. The flag is set only
            // when a listener exists, so without one every move past the threshold returns true
            // and the strip stays frozen. After triggering, moves return false, so the strip
            // follows the finger again unless dragDisabled is set.
            if (!optInTriggered && view.getX() > thresholdX) {
                if (optView.optListener != null) {
                    optView.optListener.onTryingToOptIn();
                    optInTriggered = true;
                }

                return true;
            }

            return false;
        }

        @Override
        public void reset(boolean animate) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            // Blocks the rest of the current gesture; the next ACTION_DOWN clears it.
            optView.dragDisabled = true;
            optView.binding.successfulOpt.removeCallbacks(optView.clearSuccessRunnable);
            optView.binding.successfulOpt.setVisibility(GONE);
            optView.binding.swipeToOptMessage.setTextColor(Color.WHITE);
            optView.binding.swipeToOptMessage.setText(R.string.swipe_to_opt_into);
            optView.binding.swipeToOptMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optView.binding.areaToAnimate.animate().setListener(null);
            // Puts the strip back at x 0 at once, undoing any off-screen slide.
            optView.binding.areaToAnimate.animate().x(0).setDuration(0).start();
            optView.binding.arrowOptOut.setVisibility(INVISIBLE);
            optView.binding.arrowOptIn.setVisibility(VISIBLE);

            // An animated reset fades from the opt-out color into the opt-in color; otherwise the
            // opt-in color is set directly.
            if (animate) {
                optView.animateColor(ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_out_color),
                        ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_in_color));
            } else {
                optView.binding.swipeOptColoredArea.setBackgroundColor(
                        ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_in_color));
            }
        }

        @Override
        public void toggle() {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            // Swaps in a fresh OptOutState, whose trigger flag starts false.
            optView.optState = new OptOutState(optView);
            optView.optState.reset(false);
        }

        @Override
        public void onDown() {
            // Re-arms the trigger so the listener can be called again.
            this.optInTriggered = false;
        }
    }

    /**
     * Mode in which dragging left past half width asks to opt out. Unlike opt-in, the flag is set
     * even without a listener, so the trigger fires at most once until onDown.
     */
    private static class OptOutState implements SwipeOptState {

        private WeakReference<SwipeOptView> viewRef;
        private boolean optOutTriggered;

        OptOutState(SwipeOptView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public boolean onMove(View view, float thresholdX) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return false;
            }

            if (!optOutTriggered) {
                if (view.getX() < -thresholdX) {
                    optOutTriggered = true;

                    if (optView.optListener != null) {
                        optView.optListener.onTryingToOptOut();
                    }

                    return true;
                }
            }

            return false;
        }

        @Override
        public void reset(boolean animate) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            // Unlike OptInState.reset, this leaves dragging enabled.
            optView.dragDisabled = false;
            optView.binding.successfulOpt.removeCallbacks(optView.clearSuccessRunnable);
            optView.binding.successfulOpt.setVisibility(GONE);
            optView.binding.swipeToOptMessage.setTextColor(Color.WHITE);
            optView.binding.swipeToOptMessage.setText(R.string.swipe_to_opt_out);
            optView.binding.swipeToOptMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optView.binding.areaToAnimate.animate().setListener(null);
            optView.binding.areaToAnimate.animate().x(0).setDuration(0).start();
            optView.binding.arrowOptOut.setVisibility(VISIBLE);
            optView.binding.arrowOptIn.setVisibility(INVISIBLE);

            if (animate) {
                optView.animateColor(ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_in_color),
                        ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_out_color));
            } else {
                optView.binding.swipeOptColoredArea.setBackgroundColor(
                        ContextCompat.getColor(optView.context, R.color.roles_swipe_opt_out_color));
            }
        }

        @Override
        public void toggle() {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            optView.optState = new OptInState(optView);
            optView.optState.reset(false);
        }

        @Override
        public void onDown() {
            this.optOutTriggered = false;
        }
    }

    /**
     * Disabled mode with its own message, text color and background, and no arrows. Every move
     * returns true, so the strip never follows the finger, and toggle does nothing.
     */
    private static class DisabledDndState implements SwipeOptState {

        private WeakReference<SwipeOptView> viewRef;

        DisabledDndState(SwipeOptView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void reset(boolean animate) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            // Neither the strip position nor a pending success toggle is touched here; only text,
            // arrows and color change.
            optView.binding.successfulOpt.setVisibility(GONE);
            optView.binding.swipeToOptMessage.setTextColor(ContextCompat.getColor(optView.context, R.color.role_swipe_disabled_text_color));
            optView.binding.swipeToOptMessage.setText(R.string.disabled_you_are_on_dnd);
            optView.binding.swipeToOptMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            optView.binding.arrowOptOut.setVisibility(INVISIBLE);
            optView.binding.arrowOptIn.setVisibility(INVISIBLE);
            optView.binding.swipeOptColoredArea.setBackgroundColor(ContextCompat.getColor(optView.context, R.color.role_swipe_disabled_background));
        }

        @Override
        public void onDown() {
            // no-op
        }

        @Override
        public boolean onMove(View view, float minThreshold) {
            return true;
        }

        @Override
        public void toggle() { }
    }

    /**
     * Second disabled mode, showing the admin-controlled message with the security drawable at its
     * start. Moves are blocked the same way.
     */
    private static class DisabledAdminState implements SwipeOptState {

        private WeakReference<SwipeOptView> viewRef;

        public DisabledAdminState(SwipeOptView view) {
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void reset(boolean animate) {
            SwipeOptView optView = viewRef.get();

            if (optView == null) {
                return;
            }

            optView.binding.successfulOpt.setVisibility(GONE);
            optView.binding.swipeToOptMessage.setTextColor(ContextCompat.getColor(optView.context, android.R.color.white));
            optView.binding.swipeToOptMessage.setText(R.string.role_admin_controlled);
            optView.binding.swipeToOptMessage.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(optView.getContext(), R.drawable.security), null, null, null);
            optView.binding.arrowOptOut.setVisibility(INVISIBLE);
            optView.binding.arrowOptIn.setVisibility(INVISIBLE);
            optView.binding.swipeOptColoredArea.setBackgroundColor(ContextCompat.getColor(optView.context, R.color.role_swipe_disabled_admin_background));
        }

        @Override
        public void onDown() {
            // no-op
        }

        @Override
        public boolean onMove(View view, float minThreshold) {
            return true;
        }

        @Override
        public void toggle() {
            // no-op
        }
    }
}
