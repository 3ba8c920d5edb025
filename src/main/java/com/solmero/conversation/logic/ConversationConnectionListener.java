/*
 * Turns connection-state and download-progress callbacks into banner messages on a
 * NotificationMessageView. onStateChanged maps four connection states to three banners: a red "no
 * connection" banner, a green "connecting" update, or a delayed green "connected" message that
 * then hides itself. onDownloadingChange shows a "fetching current of total" banner while total is
 * positive. When total is no longer positive, it either hides the banner or replays the current
 * state through onStateChanged. Context and view are held weakly, so each path re-reads the
 * references and does nothing once the view has been collected.
 */
package com.solmero.conversation.logic;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.solmero.R;
import com.solmero.connectivity.ConnectionManager;
import com.solmero.utils.TTConstants;
import com.solmero.views.NotificationMessageView;

import java.lang.ref.WeakReference;

public class ConversationConnectionListener implements ConnectionManager.ConnectionListener {

    /**
     * Colors are resolved once in the constructor so later callbacks never need Resources; green
     * backs the connected, connecting and progress banners, and red the no-connection ones.
     */
    private final int greenColor, redColor;
    /**
     * Weak references let this listener outlive the screen without keeping its Context or view
     * alive.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<NotificationMessageView> viewRef;

    /**
     * Both callbacks are empty; it is set on the view before each banner change, replacing
     * whatever animation listener the view had.
     */
    private NotificationMessageView.NotificationMessageViewAnimationListener animationListener = new NotificationMessageView.NotificationMessageViewAnimationListener() {

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
        }
    };

    /**
     * Colors are read from the passed context right away, so context must be non-null here even
     * though it is only kept weakly afterwards.
     */
    public ConversationConnectionListener(Context context, NotificationMessageView view) {
        this.contextRef = new WeakReference<>(context);
        this.viewRef = new WeakReference<>(view);
        Resources resources = context.getResources();
        redColor = resources.getColor(R.color.tt_connecting_red);
        greenColor = resources.getColor(R.color.tt_connecting_green);
    }

    /**
     * True only when both are present and the view is VISIBLE; INVISIBLE and GONE both count as
     * not visible.
     */
    private boolean isViewVisible(Context context, NotificationMessageView view) {
        return (view != null && context != null && view.getVisibility() == View.VISIBLE);
    }

    /**
     * The green "connected" text is shown and the hide animation starts at once, so the message
     * only flashes briefly.
     */
    private void showConnectedMessage(NotificationMessageView view, Context context) {
        view.setBackgroundColor(greenColor);
        view.setNotificationMessageViewAnimationListener(animationListener);
        view.showConnectionMessage(context.getString(R.string.connected));
        view.hideWithAnimation();
    }

    private void scheduleConnectedMessage() {
        NotificationMessageView view = viewRef.get();
        Context context = contextRef.get();
        // A GONE view is skipped, so "connected" is only announced when the banner is VISIBLE or
        // INVISIBLE. The lambda holds the view and context strongly until the delay runs.
        if (view != null && view.getVisibility() != View.GONE) {
            view.postDelayed(() -> showConnectedMessage(view, context), TTConstants.IntegerConstants.DELAY_FOR_CONNECTED);
        }
    }

    private void showConnectingMessage() {
        NotificationMessageView view = viewRef.get();
        Context context = contextRef.get();
        // Only an already visible banner is updated; the connecting state never brings up a hidden
        // banner.
        if (isViewVisible(context, view)) {
            view.setBackgroundColor(greenColor);
            view.setNotificationMessageViewAnimationListener(animationListener);
            view.updateConnectionMessage(context.getString(R.string.connecting_sse));
        }
    }

    private void showDownloadProgress(int current, int total) {
        NotificationMessageView view = viewRef.get();
        Context context = contextRef.get();
        if (view != null && context != null) {
            view.setBackgroundColor(greenColor);
            view.setNotificationMessageViewAnimationListener(animationListener);
            // With current 3 and total 10, the fetching string is formatted with 3 and 10.
            String message = context.getString(R.string.fetching_count_total_messages, current, total);
            // A visible banner has its text replaced in place; otherwise showConnectionMessage
            // brings it up with the text.
            if (isViewVisible(context, view)) {
                view.updateConnectionMessage(message);
            } else {
                view.showConnectionMessage(message);
            }
        }
    }

    private void showNoConnectionMessage(boolean serverDown) {
        NotificationMessageView view = viewRef.get();
        Context context = contextRef.get();
        if (view != null && context != null) {
            view.setBackgroundColor(redColor);
            view.setNotificationMessageViewAnimationListener(animationListener);
            // serverDown true (SSE_DISCONNECTED) picks no_connection; false (NETWORK_DISCONNECTED)
            // picks the no-internet string.
            view.showConnectionMessage(serverDown ?
                    context.getString(R.string.no_connection) : context.getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDownloadingChange(int active, int total) {
        NotificationMessageView view = viewRef.get();
        Context context = contextRef.get();
        if (view != null && context != null) {
            // Only total decides the branch; active is shown as the current count. A total of 0 or
            // below means downloading has finished.
            if (total > 0) {
                showDownloadProgress(active, total);
            } else { //done downloading
                // Once downloading ends, SSE_CONNECTED only hides a visible banner instead of
                // replaying the delayed "connected" message. Any other state re-shows that state's
                // banner through onStateChanged.
                int connectionState = ConnectionManager.getConnectionState();
                if (connectionState == ConnectionManager.ConnectionState.SSE_CONNECTED) {
                    if (isViewVisible(context, view)) {
                        view.hideWithAnimation();
                    }
                } else {
                    onStateChanged(connectionState);
                }
            }
        }
    }

    @Override
    public void onStateChanged(int state) {
        // Any state outside these four leaves the banner unchanged.
        switch (state) {
            case ConnectionManager.ConnectionState.NETWORK_DISCONNECTED:
                showNoConnectionMessage(false);
                break;
            case ConnectionManager.ConnectionState.SSE_DISCONNECTED:
                showNoConnectionMessage(true);
                break;
            case ConnectionManager.ConnectionState.SSE_CONNECTING:
                showConnectingMessage();
                break;
            case ConnectionManager.ConnectionState.SSE_CONNECTED:
                scheduleConnectedMessage();
                break;
        }
    }
}
