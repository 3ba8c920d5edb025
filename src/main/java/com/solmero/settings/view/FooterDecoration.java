package com.solmero.settings.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * Reserves room below the last adapter item and paints one inflated footer view there. The footer
 * is not an adapter item, so it never takes clicks or scrolls as a row.
 */
public class FooterDecoration extends RecyclerView.ItemDecoration {
    private View footerView;

    public FooterDecoration(Context context, RecyclerView parent, @LayoutRes int footerLayoutId) {
        // Inflated with the parent only for layout params and never attached, so it is measured,
        // laid out and drawn by hand in onDraw.
        footerView = LayoutInflater.from(context).inflate(footerLayoutId, parent,false);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
        // The footer is measured here, so its height is known before it has been drawn once.
        // With an empty adapter the last index is -1, the same value as
        // NO_POSITION.
        int position = parent.getChildAdapterPosition(view);

        // Add space at the end for the last position.
        if (position == parent.getAdapter().getItemCount() - 1) {
            // Reserve the height of the footer view below the last item.
            footerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            outRect.bottom = footerView.getMeasuredHeight();
        } else {
            outRect.setEmpty();
        }
    }

    public View getView() {
        return footerView;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // Now draw the footer view in the space below.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            // Only draw the footer on the last position.
            if (position == parent.getAdapter().getItemCount() - 1) {
                if (view == null) {
                    return;
                }

                // Adds translationY so the footer follows the last item while that item animates.
                int top = view.getBottom() + (int) view.getTranslationY();

                // Layout
                footerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Laid out at top 0; the canvas translate below moves it to sit just under the
                // item.
                footerView.layout(parent.getLeft(), 0,
                        parent.getRight(), footerView.getMeasuredHeight());

                // Draw
                canvas.save();
                // The save and restore around this keep the translation from shifting anything
                // drawn after the footer.
                canvas.translate(0, top);
                footerView.draw(canvas);
                canvas.restore();
                // Only one child can hold the last position, so stop after drawing once.
                break;
            }
        }
    }
}
