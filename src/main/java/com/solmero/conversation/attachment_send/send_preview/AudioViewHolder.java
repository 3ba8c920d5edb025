/*
 * Previews an audio attachment in the send area, with a tap on the row toggling play and pause.
 * Each time the row attaches to a window, it builds a new MediaPlayer for the bound attachment,
 * shows a progress bar and starts preparing asynchronously. The prepared callback removes the bar
 * and unlocks playback. Detaching releases that player, and the next attach starts over with a
 * fresh one.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmero.R;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.views.ProgressBarHelper;

import java.io.IOException;

import timber.log.Timber;

class AudioViewHolder extends SendAttachmentViewHolder implements
        MediaPlayer.OnCompletionListener,
        View.OnAttachStateChangeListener {

    private MediaPlayer mediaPlayer;
    private ImageView playPauseButton;
    private ProgressBarHelper progressBarHelper = new ProgressBarHelper();
    /**
     * False until the current player finishes preparing, and reset on every attach, so taps while
     * a player is still preparing are ignored.
     */
    private boolean prepared;

    AudioViewHolder(View itemView, SendingAreaManager sendingAreaManager) {
        super(itemView, sendingAreaManager);

        playPauseButton = itemView.findViewById(R.id.audio_play_pause);
        itemView.addOnAttachStateChangeListener(this);
    }

    private void onMediaPrepared(MediaPlayer mp) {
        progressBarHelper.removeProgressBarFromViewGroup();
        prepared = true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == itemView) {
            // Also covers a failed setup, where preparing never started.
            if (!prepared) return;

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.ic_audio_play);
            } else {
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.ic_audio_pause);
            }
        }
    }

    @Override public void onCompletion(MediaPlayer mp) {
        playPauseButton.setImageResource(R.drawable.ic_audio_play);
        // Rewinds so the next tap plays from the start, and shows the play icon again.
        mediaPlayer.seekTo(0);
    }

    @Override public void onViewAttachedToWindow(View view) {
        playPauseButton.setImageResource(R.drawable.ic_audio_play);
        prepared = false;

        mediaPlayer = new MediaPlayer();
        try {
            // Reads sendAttachment, so bind must have run before the row attaches. If this throws,
            // the progress bar is never added and prepared stays false, so taps do nothing.
            mediaPlayer.setDataSource(itemView.getContext(), sendAttachment.mPath);
            mediaPlayer.setOnCompletionListener(this);
            progressBarHelper.addProgressBarToViewGroup((ViewGroup) itemView);
            mediaPlayer.setOnPreparedListener(this::onMediaPrepared);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.e(e, "Couldn't set up media player");
        }
    }

    @Override public void onViewDetachedFromWindow(View view) {
        mediaPlayer.release();
    }
}
