/*
 * Puts one centered circular ProgressBar into a caller's ViewGroup and later takes it out again.
 * The helper keeps the bar and its parent between those two calls. addProgressBarToViewGroup
 * inflates either a spinning bar or one that fills from 0 to 100, sizes it to
 * circular_progress_bar_size and sets layout params that match the parent's type. A
 * ConstraintLayout parent gets constraints instead of params. setProgressStatus drives the filling
 * bar, and removeProgressBarFromViewGroup detaches it and clears both references so another bar
 * can be added.
 */
package com.solmero.views;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solmero.R;

/**
 * ProgressBar helper to add a ProgressBar to views programmatically
 * using the {@link ViewGroup#addView(android.view.View)}
 */
public class ProgressBarHelper {

    /**
     * Non-null only between an add and a remove; while set, further adds are ignored.
     */
    private ProgressBar progressBar;
    private ViewGroup parentGroup;

    private CoordinatorLayout.LayoutParams createCoordinatorParams(int size) {
        CoordinatorLayout.LayoutParams layoutParams;
        layoutParams = new CoordinatorLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private FrameLayout.LayoutParams createFrameParams(int size) {
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private RelativeLayout.LayoutParams createRelativeParams(int size) {
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(size, size);
        // RelativeLayout's on-value for rules such as CENTER_IN_PARENT is -1
        // (RelativeLayout.TRUE).
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        return layoutParams;
    }

    /**
     * Pins all four sides to the parent so the fixed-size bar sits centered both ways. It is
     * called only after addView, because clone copies the constraints of the current children,
     * including the bar.
     */
    private void centerInConstraintLayout(ConstraintLayout viewGroup, ProgressBar view) {
        ConstraintSet constraintSet = new ConstraintSet();

        constraintSet.clone(viewGroup);

        constraintSet.connect(view.getId(), ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

        constraintSet.connect(view.getId(), ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        constraintSet.connect(view.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        constraintSet.connect(view.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        constraintSet.applyTo(viewGroup);
    }

    public void addProgressBarToViewGroup(ViewGroup parent) {
        addProgressBarToViewGroup(parent, false);
    }

    public void removeProgressBarFromViewGroup() {
        if (parentGroup != null && progressBar != null) {
            parentGroup.removeView(progressBar);
            progressBar = null;
            parentGroup = null;
        }
    }

    public void setProgressStatus(int progressValue) {
        // Without a bar this is a no-op, so calls before add or after remove are harmless.
        if (progressBar == null)
            return;

        // On API 24 and later the change is animated; older versions jump to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(progressValue, true);
        } else {
            progressBar.setProgress(progressValue);
        }
    }

    public void addProgressBarToViewGroup(ViewGroup parent, boolean hasProgress) {
        // A second add while a bar exists does nothing, even for a different parent.
        if (progressBar != null) {
            return;
        }

        /* Progress bar without progress. Basically displays a graphic and spins. */
        int resId = R.layout.progress_bar;

        if (hasProgress) {
            resId = R.layout.progress_bar_with_progress;
        }

        Context context = parent.getContext();
        parentGroup = parent;
        // With a null root, the layout_ attributes in the inflated XML are ignored; params are set
        // below.
        progressBar = (ProgressBar) ViewGroup.inflate(context, resId, null);
        // getDimension returns pixels as a float, which is truncated here.
        int placeholderSize = (int) context.getResources().getDimension(R.dimen.circular_progress_bar_size);

        /* Make the progress bar determinate. */
        if (hasProgress) {
            // Max 100 makes setProgressStatus take percentages: 50 fills half the bar.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
        }

        // For a parent of none of these types the bar has no params, and addView gives it that
        // parent's defaults.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams;
            relativeParams = createRelativeParams(placeholderSize);
            progressBar.setLayoutParams(relativeParams);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams;
            frameParams = createFrameParams(placeholderSize);
            progressBar.setLayoutParams(frameParams);
        } else if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams coordinatorParams;
            coordinatorParams = createCoordinatorParams(placeholderSize);
            progressBar.setLayoutParams(coordinatorParams);
        } else if (parent instanceof ConstraintLayout) {
            // ConstraintSet addresses views by id, so a bar without one gets a generated id.
            if (progressBar.getId() == View.NO_ID) {
                progressBar.setId(View.generateViewId());
            }
            parent.addView(progressBar);
            centerInConstraintLayout((ConstraintLayout) parent, progressBar);
            // Returning skips the shared addView below, which would add the bar twice.
            return;
        }

        parent.addView(progressBar);
    }

}
