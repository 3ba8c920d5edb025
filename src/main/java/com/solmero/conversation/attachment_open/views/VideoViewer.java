/*
 * Plays one video from a source string parsed as a URI, in a VideoView filling this frame, with a
 * MediaController anchored to the frame. The child views are built only by the (Context, String)
 * constructor, and playback starts when the view is attached to a window. On a playback error,
 * PlaybackErrorListener removes the VideoView and puts an inflated error layout, centred and full
 * size, in its place.
 */
package com.solmero.conversation.attachment_open.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.solmero.R;

/**
 * A view that plays video
 */
public class VideoViewer extends FrameLayout {

    private VideoView videoView;
    private MediaController mediaController;

    public VideoViewer(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts playback as soon as the view joins a window; no explicit prepare step is made
        // here.
        videoView.start();
    }

    public VideoViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public VideoViewer(Context ctx, String src) {
        super(ctx);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills its parent in both dimensions.
        setLayoutParams(params);

        videoView = new VideoView(ctx);
        videoView.setVideoURI(Uri.parse(src));
        FrameLayout.LayoutParams vParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        vParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(vParams);

        mediaController = new MediaController(ctx);
        // Anchoring to this frame positions the playback controls relative to the whole viewer.
        mediaController.setAnchorView(this);
        videoView.setMediaController(mediaController);
        videoView.setOnErrorListener(new PlaybackErrorListener(ctx));
        addView(videoView);
    }

    /**
     * Non-static so it can remove and add children on the enclosing frame.
     */
    private class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
        private final Context context;

        PlaybackErrorListener(Context context) {
            this.context = context;
        }

        private void showErrorView() {
            removeView(videoView);
            // The error layout is inflated without a root and added with centred params.
            View view =
                    View.inflate(context, R.layout.error_loading_video, null);
            FrameLayout.LayoutParams vParams =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            vParams.gravity = Gravity.CENTER;
            view.setLayoutParams(vParams);
            addView(view);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            showErrorView();
            // Returning false tells MediaPlayer the error was not handled, so the completion
            // listener, if any, is still invoked.
            return false;
        }
    }
}
