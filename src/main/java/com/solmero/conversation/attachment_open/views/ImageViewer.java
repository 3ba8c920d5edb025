/*
 * Shows a single image with pan, pinch zoom and double-tap zoom by driving one shared Matrix.
 * Loading waits for the first pre-draw after attach, so Coil gets the view's measured size; the
 * Coil listener then sets imageLoaded. Until that flag is set, touches are ignored and the matrix
 * is not applied. Gesture listeners and ZoomAnimation change imageMatrix and the scale field. Each
 * onDraw then clamps translation and scale through constrainMatrix before applying the matrix,
 * which keeps zoom within 0.8 to 3.5.
 */
package com.solmero.conversation.attachment_open.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.size.Scale;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * A View that views images and supports pan-and-zoom
 */
public class ImageViewer extends AppCompatImageView {

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    // Values for pinch-to-zoom
    private float scale;
    private Uri imageUri;
    private Matrix imageMatrix;
    /**
     * Scratch buffer for the nine matrix entries, reused on every read and write to avoid
     * allocation.
     */
    private float[] matrixValues;

    /**
     * Gates both touch handling and matrix application, since both depend on the drawable.
     */
    private boolean imageLoaded;

    /**
     * Displayed size is the intrinsic size times scale, truncated; e.g. 1000 px intrinsic at scale
     * 2.0 gives 2000.
     */
    private int getImageHeight() {
        return (int) (getDrawable().getIntrinsicHeight() * scale);
    }

    private int getImageWidth() {
        return (int) (getDrawable().getIntrinsicWidth() * scale);
    }

    /**
     * Edges are pinned when the image exceeds the view; otherwise it is centred. Example, view
     * 1080 wide: a 2000 wide image at transX 50 goes to 0. At transX -1000 its right edge is 1000
     * < 1080, so transX becomes -920. An 800 wide image is centred at 140.
     */
    private void constrainMatrix() {
        imageMatrix.getValues(matrixValues);

        float currentTransX = matrixValues[Matrix.MTRANS_X];
        float currentTransY = matrixValues[Matrix.MTRANS_Y];

        // Far edges come from the pre-clamp translation, so both checks on an axis compare against
        // the same starting position.
        float newTransX = matrixValues[Matrix.MTRANS_X] + getImageWidth();
        float newTransY = matrixValues[Matrix.MTRANS_Y] + getImageHeight();

        if (getImageWidth() > getWidth()) {
            if (currentTransX > 0f) {
                matrixValues[Matrix.MTRANS_X] = 0f;
            }

            if (newTransX < getWidth()) {
                matrixValues[Matrix.MTRANS_X] =
                        -(getImageWidth() - getWidth());
            }
        } else {
            matrixValues[Matrix.MTRANS_X] = (getWidth() - getImageWidth()) / 2f;
        }

        if (getImageHeight() > getHeight()) {
            if (currentTransY > 0f)
                matrixValues[Matrix.MTRANS_Y] = 0f;
            if (newTransY < getHeight())
                matrixValues[Matrix.MTRANS_Y] = -(getImageHeight() - getHeight());
        } else {
            matrixValues[Matrix.MTRANS_Y] = (getHeight() - getImageHeight()) / 2f;
        }

        // Replaces the matrix scale entries with the clamped scale field, so the drawn scale
        // tracks that field within 0.8 to 3.5.
        matrixValues[Matrix.MSCALE_X] =
                matrixValues[Matrix.MSCALE_Y] = Math.max(0.8f, Math.min(scale, 3.5f));
        imageMatrix.setValues(matrixValues);
    }

    public ImageViewer(Context context) {
        super(context);
    }

    /**
     * MATRIX scale type is required for setImageMatrix to take effect; imageLoaded starts true
     * only if a drawable is already set.
     */
    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
        scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener());
        setScaleType(ScaleType.MATRIX);

        imageMatrix = new Matrix();
        matrixValues = new float[9];
        scale = 1f;

        imageLoaded = getDrawable() != null;
    }

    /**
     * Call this to set the image that needs to be viewed
     *
     * @param imageUri image to view
     */
    public ImageViewer(Context context, Uri imageUri) {
        super(context);
        init(context);
        this.imageUri = imageUri;
    }

    /**
     * The request is sized to the current view dimensions, so this must run after layout; it is
     * invoked from the one-shot pre-draw listener.
     */
    private void loadImage() {
        ImageLoadListener listener = new ImageLoadListener(this);

        Coil.imageLoader(getContext()).enqueue(
            new ImageRequest.Builder(getContext())
                                                .data(imageUri)
                                                .target(this)
                    .size(getWidth(), getHeight())
                    .scale(Scale.FIT)
                                                .listener(listener)
                                                .build());
    }

    /**
     * Holds the view weakly so an in-flight request does not keep it alive; an error is only
     * logged, leaving imageLoaded false and touches ignored.
     */
    private static class ImageLoadListener implements ImageRequest.Listener {
        WeakReference<ImageViewer> viewerRef;

        ImageLoadListener(ImageViewer imageViewer) {
            viewerRef = new WeakReference<>(imageViewer);
        }

        @Override
        public void onSuccess(@NotNull ImageRequest request, @NotNull SuccessResult metadata) {
            ImageViewer imageViewer = viewerRef.get();
            if (imageViewer != null) {
                imageViewer.imageLoaded = true;
            }
        }

        @Override
        public void onStart(@NotNull ImageRequest request) {

        }

        @Override
        public void onCancel(@NotNull ImageRequest request) {

        }

        @Override
        public void onError(@NotNull ImageRequest request, @NotNull ErrorResult result) {
            Timber.e(result.getThrowable(), "Couldn't load image");
        }
    }


    /**
     * Check if the image is currently being shown in zoomed in mode
     *
     * @return true if image is currently zoomed in, false otherwise
     */
    public boolean isZoomedIn() {
        // Scale exactly 1 and the 0.8 to 1 range both count as not zoomed in.
        return scale > 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes itself before loading, so loadImage runs once per attach, after layout has given
        // the view its size.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                loadImage();
                return true;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Skipped before load because constrainMatrix reads the drawable's intrinsic size.
        if (imageLoaded) {
            constrainMatrix();
            setImageMatrix(imageMatrix);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Don't forward touch etc till image has been loaded
        if (!imageLoaded) return false;

        // Non-short-circuit | so both detectors see every event, even when the first one consumes
        // it.
        boolean consumed = gestureDetector.onTouchEvent(ev)
                | scaleDetector.onTouchEvent(ev);
        // Forces a redraw so onDraw clamps and applies whatever the gestures changed.
        postInvalidate();
        return consumed || super.onTouchEvent(ev);
    }

    /**
     * Animates scale over 300 ms by posting itself every 16 ms. Each frame post-scales by
     * toScale/scale around the focus, so the accumulated matrix scale equals toScale. Example, 1
     * to 3.5: at interpolation 0.5, toScale is 2.25; from scale 2.0 that is a factor of 1.125.
     */
    private class ZoomAnimation implements Runnable {
        private final long startTime;
        private final float startScale;
        private final float endScale;
        private final float focusX;
        private final float focusY;
        private final AccelerateDecelerateInterpolator interpolator;

        ZoomAnimation(float startScale, float endScale, float focusX, float focusY) {
            this.startScale = startScale;
            this.endScale = endScale;
            this.focusX = focusX;
            this.focusY = focusY;
            startTime = System.currentTimeMillis();
            interpolator = new AccelerateDecelerateInterpolator();
        }

        @Override
        public void run() {
            // Clamped to 1 so the last frame lands exactly on endScale and stops rescheduling.
            float elapsed = Math.min(1f, (System.currentTimeMillis() - startTime) / 300f);
            float startToEndScaleDiff = endScale - startScale;
            float fraction = interpolator.getInterpolation(elapsed);
            float toScale = startScale + (fraction * startToEndScaleDiff);

            imageMatrix.postScale(toScale / scale, toScale / scale, focusX, focusY);
            postInvalidate();
            scale = toScale;
            if (elapsed < 1f) {
                postDelayed(this, 16);
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll distances are previous minus current position, hence negated; out-of-range
            // panning is clamped on the next draw.
            imageMatrix.postTranslate(-distanceX, -distanceY);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            imageMatrix.getValues(matrixValues);
            float startScale = scale;
            float endScale;

            // 2.15 is the midpoint of 0.8 and 3.5: below it, a double tap zooms to the maximum,
            // otherwise back to 1.
            if (scale < 2.15f) {
                endScale = 3.5f;
            } else {
                endScale = 1f;
            }

            float focusX = e.getX();
            float focusY = e.getY();
            ZoomAnimation zoomAnimation =
                    new ZoomAnimation(startScale, endScale, focusX, focusY);
            // The first frame runs 16 ms later and the animation then reschedules itself.
            postDelayed(zoomAnimation, 16);
            return true;
        }
    }

    private class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale field is multiplied and then clamped, so it never leaves 0.8 to 3.5.
            scale *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            scale = Math.max(0.8f, Math.min(scale, 3.5f));

            // After clamping, this fails only at the 3.5 ceiling, so pinching outward at maximum
            // leaves the matrix unscaled. At the 0.8 floor the factor is still applied, and
            // constrainMatrix overwrites it on draw.
            if (scale < 3.5f && scale >= 0.8f) {
                imageMatrix.getValues(matrixValues);
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        focusX, focusY);
            }
            return true;
        }
    }
}
