package com.solmero.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.solmero.R;

public class TTAnimationUtil {

  /**
   * One instance is reused by every scaleInOvershoot call.
   */
  private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

  /**
   * Animates from 1 color to another using an animator
   */
  public static void animateColorTransition(View view, @ColorInt int colorFrom, @ColorInt int colorTo, int animationDuration) {

    ValueAnimator colorAnimation = getColorAnimator(colorFrom, colorTo, animationDuration);

    colorAnimation.addUpdateListener((animator) ->
        updateBackgroundColor(view, animator));

    colorAnimation.start();
  }

  public static void animatePaddingBottom(final View view, int toAnimateFrom, final int toAnimateTo) {

    // Nothing happens when the view already has the target padding. toAnimateFrom is not compared
    // with the current padding.
    if (view.getPaddingBottom() == toAnimateTo) {
      return;
    }

    // Slides the view vertically by (from - to) over 500 ms, then sets the real padding at the
    // end. For example, 0 to 120 gives a -120 px slide, so the view moves up.
    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, toAnimateFrom - toAnimateTo);
    animation.setDuration(500);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The slide is cleared before the padding is applied, so the view doesn't jump by the
        // translation twice.
        view.clearAnimation();
        setBottomPadding(view, toAnimateTo);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    view.startAnimation(animation);
  }

  /**
   * Animates a text to fade in
   */
  public static void animateTextFadeIn(@NonNull Context context, @NonNull View view, @NonNull long animationDuration) {
    Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
    mAnimation.setDuration(animationDuration);
    view.startAnimation(mAnimation);
  }

  private static void updateBackgroundColor(View view, ValueAnimator animation) {
    view.setBackgroundColor((Integer) animation.getAnimatedValue());
  }

  /**
   * Animates the reveal of the view, based on the visibility set
   */
  public static void circularReveal(final View v, final int visibility) {

    // Get the center for the clipping circle
    int cx = v.getWidth() / 2;
    // Integer halves: a 1 px wide or tall view gives 0 here and takes the no-size path.
    int cy = v.getHeight() / 2;

    // Get the final radius for the clipping circle
    float finalRadius = (float) Math.hypot(cx, cy);

    // The view has no size yet: wait for layout, or set the visibility directly
    if (cx == 0 || cy == 0) {


      // A GONE view never gets laid out. Making it INVISIBLE forces a layout pass, and the
      // one-shot listener retries once the view has a size.
      if (v.getVisibility() == View.GONE) {
        v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
            v.removeOnLayoutChangeListener(this);

            circularReveal(v, visibility);
          }
        });
        v.setVisibility(View.INVISIBLE);
      } else {
        v.setVisibility(visibility);
      }

      return;
    }

    // Stop any previous animations
    Object tag = v.getTag();
    // The tag holds the running reveal, so a newer call cancels the older one for the same view.
    if (tag instanceof Animator) {
      ((Animator) tag).cancel();
    }

    // Set visibility to visible to begin animation
    v.setVisibility(View.VISIBLE);

    // From 0 radius to final radius
    // the circle outside of the view moves inside of the view
    Animator anim;
    // The radius reaches the view's corners from its center. For example, 200x100 gives cx 100, cy
    // 50, and a radius of about 111.8.
    if (visibility == View.VISIBLE) {
      anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0f, finalRadius);
    } else {
      // From final radius to 0 radius
      // the circle inside of the view moves outside of the view
      anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, finalRadius, 0f);
    }
    anim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // A cancelled animator also ends. The tag check stops a superseded animation from applying
        // its visibility or clearing the newer tag.
        if (v.getTag() == animation) {
          if (visibility != View.VISIBLE) {
            v.setVisibility(visibility);
          }
          v.setTag(null);
        }
      }
    });
    v.setTag(anim);
    anim.start();
  }

  @NonNull
  public static ValueAnimator getColorAnimator(@ColorInt int colorFrom, @ColorInt int colorTo, int animationDuration) {
    ValueAnimator colorAnimation = new ValueAnimator();
    colorAnimation.setIntValues(colorFrom, colorTo);
    colorAnimation.setDuration(animationDuration);
    // ArgbEvaluator blends each color channel separately. Without it, the ints would be
    // interpolated as plain numbers.
    colorAnimation.setEvaluator(new ArgbEvaluator());
    colorAnimation.setRepeatCount(0);
    colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
    return colorAnimation;
  }

  /**
   * Animates a quick zoom and return animation for the view. This method will move the view to 111% and back.
   */
  public static void quickBounce(View view) {
    quickBounce(view, 1.11f, 100);
  }

  /**
   * Animates a quick zoom and return animation for the view. This method will scale the view to endScale and back.
   */
  public static void quickBounce(View view, float endScale, int durationMillis) {
    // With a single value, the animation starts from the view's current scale.
    PropertyValuesHolder scaleXValue = PropertyValuesHolder.ofFloat(View.SCALE_X, endScale);
    PropertyValuesHolder scaleYValue = PropertyValuesHolder.ofFloat(View.SCALE_Y, endScale);

    ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXValue, scaleYValue);
    bounceAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    // One reverse repeat returns to the start scale, so the total time is twice durationMillis.
    // The default is 200 ms.
    bounceAnimator.setRepeatCount(1);
    bounceAnimator.setDuration(durationMillis);

    bounceAnimator.start();
  }

  /**
   * Animates the view's scale from 0 to 100% using an {@link OvershootInterpolator}.
   */
  public static void scaleInOvershoot(View view, long durationMillis) {

    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);

    ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
    scale.setInterpolator(overshootInterpolator);
    scale.setDuration(durationMillis);
    scale.start();
  }

  public static void setBottomPadding(View messageBox, int animateTo) {
    // Only the bottom padding changes; the other three are kept.
    messageBox.setPadding(messageBox.getPaddingLeft(), messageBox.getPaddingTop(), messageBox.getPaddingRight(), animateTo);
    messageBox.requestLayout();

  }
}
