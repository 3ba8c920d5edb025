/*
 * A text view that floats the date of the topmost visible message over a scrolling conversation
 * list. The list's scroll callbacks feed onScrolled, which refreshes the date only when the first
 * visible position changes and fades and slides the header in. onScrollStateChanged schedules a
 * fade-out 1.5 seconds after scrolling goes idle. isHidden keeps the show and hide animations from
 * restarting when the header is already in that state.
 */
package com.solmero.conversation.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solmero.conversation.adapter.ConversationItem;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.utils.ui.views.TTUtilsForTimes;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class StickyHeader extends AppCompatTextView {

    /**
     * MIN_VALUE makes the first real position count as different, so the date is set on first use.
     */
    private int lastPosition = Integer.MIN_VALUE;
    private boolean isHidden = true;
    /**
     * The first onScrolled call is swallowed, so the header can only appear from the second call
     * on.
     */
    private boolean skipNextScroll = true;
    private HideRunnable hideTask;

    public StickyHeader(Context context) {
        super(context);
    }

    private void hideHeader() {
        if (!isHidden) {
            // Fades out while sliding up by its own height over 200 ms.
            animate().alpha(0).translationY(-getHeight()).setDuration(200).start();
            isHidden = true;
        }
    }

    private boolean isDifferentPosition(int newPosition) {
        return lastPosition != newPosition;
    }

    private void showHeader() {
        if (isHidden) {
            animate().alpha(1).translationY(0).setDuration(200).start();
            isHidden = false;
        }
    }

    public void onScrollStateChanged(int state) {
        // Any scroll state change cancels a pending hide, so scrolling again keeps the header up.
        if (hideTask != null) {
            removeCallbacks(hideTask);
        }
        // 0: scrolling is idle
        if (state == 0 && !isHidden) {
            // Only the idle state schedules a hide, and only while the header is shown; the
            // runnable holds the header weakly.
            postDelayed(hideTask = new HideRunnable(this), 1500);
        }
    }

    public void onScrolled(int firstVisiblePosition, boolean atBottom, boolean emptyAdapter,
            @Nullable ConversationItem topConversationItem) {
        if (skipNextScroll) {
            skipNextScroll = false;
            return;
        }
        // At the bottom the date is not refreshed; the header shows unless the adapter is empty.
        if (atBottom) {
            if (emptyAdapter) {
                hideHeader();
            } else {
                showHeader();
            }
            return;
        }
        if (topConversationItem == null) {
            // hide me
            hideHeader();
            return;
        }
        // The same position already has its date set, so the header only needs to be shown.
        if (!isDifferentPosition(firstVisiblePosition)) {
            showHeader();
            return;
        }
        lastPosition = firstVisiblePosition;
        MessageData messageData = topConversationItem.getMessage();
        if (messageData != null) {
            TTUtilsForTimes.setBangDateOnTextView(this, messageData.getCreatedTime());
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            showHeader();
        } else {
            // lastPosition was already updated, so this position is not retried until a different
            // one is seen.
            Timber.e("Can't set sticky header on Message is null");
        }

    }

    private static class HideRunnable implements Runnable {

        private final WeakReference<StickyHeader> headerRef;

        public HideRunnable(StickyHeader header) {
            headerRef = new WeakReference<>(header);
        }

        @Override
        public void run() {
            StickyHeader header = headerRef.get();
            if (header != null) {
                header.hideHeader();
            }
        }
    }

    public StickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
