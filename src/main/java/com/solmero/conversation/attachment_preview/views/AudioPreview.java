/*
 * Shows an audio attachment as a play/pause button, a seek bar and a remaining-time label, playing
 * either a local file or a message attachment. For a message, the constructor does one of three
 * things: reuses a MediaPlayer that the ConversationViewModel holds under the message id and
 * cacheable flag, starts a download through AttachmentLoader, or shows a download prompt. A
 * fetched file is loaded with prepareAsync, and onPrepared registers the player with the view
 * model so a later preview of the same message can restore it. While playing, a PlaybackTimer
 * counts down the remaining milliseconds and moves the seek bar. The seek, completion and button
 * listeners keep the playing flag, remainingMillis and the timer in step.
 */
package com.solmero.conversation.attachment_preview.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.ViewAudioPreviewBinding;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.views.ProgressBarHelper;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class AudioPreview extends RelativeLayout implements AttachmentPreview, View.OnClickListener, AttachmentLoader.AttachmentLoaderResult, TTPubSub.Listener {

    /**
     * Subscribed only while attached, and only for message-based previews that have a loader.
     */
    private static final String[] ATTACHMENT_EVENTS = {"attachment_fetched"};
    private MediaPlayer mediaPlayer;
    ViewAudioPreviewBinding binding;
    private ProgressBarHelper progressBarHelper;
    private AttachmentLoader attachmentLoader;
    private String messageId;
    private boolean cacheable;
    private CountDownTimer progressTimer;
    private boolean playing;
    private boolean loading;
    private boolean prepared;
    /**
     * Milliseconds left to play. It is written by PlaybackTimer's constructor and ticks, by user
     * seeks and on completion, and it sizes the next timer.
     */
    private long remainingMillis;
    private long durationMillis;
    /**
     * When true the player belongs to the view model's cache, so detaching must not release it.
     */
    private boolean managedByViewModel;
    private ConversationViewModel viewModel;

    /**
     * A file preview has no message id, loader or view model, so it never subscribes to events,
     * never downloads, and never hands its player to the view model.
     */
    public AudioPreview(Context context, File file) {
        super(context);
        initViews(context);
        setBackgroundResource(R.drawable.attachment_preview_stroke);

        setupWithMediaFile(file);
    }

    public AudioPreview(Context context, String messageId, String mimeType, boolean cacheable, @NonNull ConversationViewModel viewModel) {
        super(context);
        // These fields are set before initViews because initViews reads viewModel to decide
        // whether the seek bar is enabled.
        this.cacheable = cacheable;

        this.messageId = messageId;
        this.viewModel = viewModel;

        initViews(context);
        this.attachmentLoader = new AttachmentLoader(context, messageId, mimeType, null);
        // The key pairs the message id with 1 or 0 for cacheable, matching what onPrepared stores.
        // The cacheable and non-cacheable previews of one message therefore keep separate players.
        mediaPlayer = viewModel.getManagedMediaPlayer(messageId, cacheable ? 1 : 0);
        if (mediaPlayer != null) {
            managedByViewModel = true;

            restoreFromManagedPlayer(context);

        } else if (attachmentLoader.shouldGetAttachment(!cacheable)) {
            startDownload();
        } else {
            showDownloadNeededState();
        }
    }

    private void initViews(Context context) {
        binding = ViewAudioPreviewBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(this);
        if (viewModel != null) {
            binding.audioProgress.setEnabled(!viewModel.isInMultiSelectMode());
        }
        binding.audioIcon.setOnClickListener(new PlayPauseClickListener());
        playing = false;
        prepared = false;
        remainingMillis = 0L;
        progressBarHelper = new ProgressBarHelper();

    }

    /**
     * Starts a download only when attached, not already loading and with no player yet, so
     * repeated fetch events cause at most one load at a time.
     */
    private void loadIfNeeded() {
        if (ViewCompat.isAttachedToWindow(this) && !loading && mediaPlayer == null) {
            startDownload();
        }
    }

    /**
     * Runs after prepareAsync finishes. setupIdleControls disabled the seek bar and hid its thumb;
     * both are restored here once the duration is known.
     */
    private void onPrepared(Context context, MediaPlayer mp) {
        if (viewModel != null && !TextUtils.isEmpty(messageId)) {
            managedByViewModel = true;
            viewModel.addManagedMediaPlayer(messageId, cacheable ? 1 : 0, mediaPlayer);
        }
        prepared = true;
        binding.audioText.setText(formatDuration(mp.getDuration()));
        durationMillis = mp.getDuration();
        // The timer covers the full duration because playback has not started yet; the play button
        // reuses it on the first press.
        progressTimer = new PlaybackTimer(durationMillis, 100);
        if (viewModel != null) {
            binding.audioProgress.setEnabled(!viewModel.isInMultiSelectMode());
        }
        binding.audioProgress.setMax((int) durationMillis);
        binding.audioProgress.setThumb(ContextCompat.getDrawable(context, R.drawable.audio_thumb));
        // Starting and immediately pausing leaves the player in the paused state at its start
        // position, ready for start() from the play button.
        mp.start();
        mp.pause();
    }

    private void startDownload() {
        showDownloadingState();
        loading = true;
        attachmentLoader.getAttachment(this);
    }

    /**
     * The player was set up by an earlier view, so its listeners are reattached to this view's
     * handlers and the UI is rebuilt from its position. With a duration of 90000 and a position of
     * 30000, remainingMillis is 60000 and the label reads "1:00".
     */
    private void restoreFromManagedPlayer(Context context) {
        boolean isCurrentlyPlaying;

        progressBarHelper.removeProgressBarFromViewGroup();
        if (cacheable) {
            setBackgroundResource(R.drawable.attachment_preview_stroke);
        }

        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        prepared = true;

        durationMillis = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        remainingMillis = durationMillis - position;
        binding.audioText.setText(formatDuration((int) remainingMillis));
        if (viewModel != null) {
            binding.audioProgress.setEnabled(!viewModel.isInMultiSelectMode());
        }
        binding.audioProgress.setMax((int) durationMillis);
        binding.audioProgress.setProgress(position);
        binding.audioProgress.setThumb(ContextCompat.getDrawable(context, R.drawable.audio_thumb));
        binding.audioProgress.setOnSeekBarChangeListener(seekBarListener);

        progressTimer = new PlaybackTimer(remainingMillis, 100);
        isCurrentlyPlaying = mediaPlayer.isPlaying();
        // In multi-select mode the view shows the play icon and runs no timer, even if the player
        // reports that it is playing.
        if (isCurrentlyPlaying && viewModel.isInMultiSelectMode()) {
            isCurrentlyPlaying = false;
        }
        playing = isCurrentlyPlaying;
        if (isCurrentlyPlaying) {
            binding.audioIcon.setImageResource(R.drawable.ic_audio_pause);
            progressTimer.start();
        } else {
            binding.audioIcon.setImageResource(R.drawable.ic_audio_play);
        }
    }

    private void showDownloadingState() {
        if (cacheable) {
            setBackgroundResource(R.drawable.attachment_preview_stroke);
        }
        binding.audioIcon.setImageResource(R.drawable.ic_audio_play);
        binding.audioIcon.setClickable(true);
        progressBarHelper.addProgressBarToViewGroup(this);
        binding.attachmentErrorLayout.getRoot().setVisibility(GONE);
        binding.audioProgress.setVisibility(VISIBLE);
        binding.audioText.setVisibility(VISIBLE);
        binding.audioDownloadIcon.setVisibility(GONE);
        binding.audioDescriptionText.setVisibility(GONE);
    }

    private void setupMediaPlayer(File file) {
        final Context context = getContext();
        progressBarHelper.removeProgressBarFromViewGroup();
        if (cacheable) {
            setBackgroundResource(R.drawable.attachment_preview_stroke);
        }

        loading = false;
        // A player left from an earlier load is reset to idle so it accepts a new data source.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }

        try {
            mediaPlayer.setDataSource(context, Uri.fromFile(file));
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;

            Timber.e(e, "Corrupted Source File: %s", Uri.fromFile(file));
            return;
        }

        mediaPlayer.setOnPreparedListener(mp -> onPrepared(context, mp));
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        // Preparation is asynchronous; the controls stay idle until onPrepared runs.
        mediaPlayer.prepareAsync();
    }

    private void setupWithMediaFile(File file) {
        setupMediaPlayer(file);
        setupIdleControls();
    }

    private void showDownloadNeededState() {
        if (cacheable) {
            setBackgroundResource(R.drawable.attachment_preview_download_needed_background);
        }
        binding.audioIcon.setImageResource(R.drawable.ic_audio);
        binding.audioIcon.setClickable(false);
        progressBarHelper.removeProgressBarFromViewGroup();
        binding.attachmentErrorLayout.getRoot().setVisibility(GONE);
        binding.audioProgress.setVisibility(GONE);
        binding.audioText.setVisibility(GONE);
        binding.audioDownloadIcon.setVisibility(VISIBLE);
        binding.audioDescriptionText.setVisibility(VISIBLE);
    }

    private void setupIdleControls() {
        binding.audioProgress.setEnabled(false);
        binding.audioProgress.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.audio_thumb_hidden));
        binding.audioProgress.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Turns milliseconds into m:ss, truncating to whole seconds. For example, 75500 gives 75
     * seconds, so "1:15", and 5000 gives "0:05".
     */
    private String formatDuration(int duration) {
        int minutes, seconds, value;
        boolean leadingZero;

        value = duration;
        seconds = value / 1000;
        minutes = seconds / 60;
        seconds %= 60;

        leadingZero = seconds < 10;

        return minutes + ":" + (leadingZero ? "0" : "") + seconds;
    }

    @Override
    public View getAttachmentPreview() {
        return this;
    }

    /**
     * Stops and frees the player. It is nulled so that later calls and onClick see that no player
     * is available.
     */
    public void closeAttachmentPreview() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attachmentLoader != null) {
            TT.getInstance().getTTPubSub().addListeners(this, ATTACHMENT_EVENTS);
        }
    }

    @Override
    public void onAttachmentFetchFailed(Throwable throwable, String messageId) {
        Timber.d(throwable, "Audio Attachment Fetch failed: %s", messageId);

        // Clearing loading lets the next tap retry, and startDownload hides the error layout
        // again.
        progressBarHelper.removeProgressBarFromViewGroup();
        loading = false;

        if (cacheable) {
            setBackgroundResource(R.drawable.attachment_preview_download_needed_background);
        }
        binding.attachmentErrorLayout.getRoot().setVisibility(VISIBLE);
    }

    @Override
    public void onAttachmentFetched(File file, String messageId) {
        // No id check is made; this view's loader was built for its own message.
        setupWithMediaFile(file);
    }

    @Override
    public void onClick(View v) {
        // Taps on the view itself only start a download; playback is controlled by the icon's own
        // listener.
        if (loading) {
            return;
        }
        if (mediaPlayer == null && attachmentLoader != null) {
            startDownload();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (attachmentLoader != null) {
            TT.getInstance().getTTPubSub().removeListeners(this, ATTACHMENT_EVENTS);
        }

        // A view-model-managed player is kept so a new preview of the same message can restore it.
        if (!managedByViewModel) {
            closeAttachmentPreview();
        }
    }

    @Override
    public void onEventReceived(@NonNull String s, Object o) {
        switch (s) {
            case "attachment_fetched":
                // The payload is the fetched message id. post defers loadIfNeeded to the view's UI
                // thread message queue.
                if (messageId != null && messageId.equals(o)) {
                    post(() -> loadIfNeeded());
                }
                break;
        }
    }

    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for timer updates and user drags alike, so the label always shows duration
            // minus progress. With 60000 total and progress 15000 it reads "0:45".
            binding.audioText.setText(formatDuration((int) (durationMillis - progress)));
            if (fromUser && prepared) {
                // Seeking is only done after preparation. remainingMillis is updated so the timer
                // built on release starts from the new position.
                mediaPlayer.seekTo(progress);
                remainingMillis = durationMillis - progress;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Playback and the timer stop for the drag. The timer is nulled so onStopTrackingTouch
            // builds a fresh one from the updated remainingMillis.
            mediaPlayer.pause();
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The new timer is started here; a seek from the drag that completes later makes
            // onSeekComplete restart it while playing.
            if (playing) {
                mediaPlayer.start();
                if (progressTimer == null) {
                    progressTimer = new PlaybackTimer(remainingMillis, 100);
                }
                progressTimer.start();
            }
        }
    };

    private class PlaybackTimer extends CountDownTimer {
        /**
         * Setting remainingMillis here makes a newly built timer the source of time left even
         * before its first tick.
         */
        PlaybackTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            remainingMillis = millisInFuture;

        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingMillis = millisUntilFinished;
            // Progress is elapsed time derived from time left: with 60000 total and 45000 left,
            // the bar is set to 15000. Ticks arrive every 100 ms.
            int progress = (int) (durationMillis - millisUntilFinished);
            binding.audioProgress.setProgress(progress);

        }

        @Override
        public void onFinish() {

        }
    }

    private final MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // When a seek completes during playback, the timer is cancelled and started again,
            // which counts down from the length it was constructed with.
            if (progressTimer != null && playing) {
                progressTimer.cancel();
                progressTimer.start();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            playing = false;

            // Setting the bar to its maximum also triggers onProgressChanged, so the label drops
            // to "0:00".
            binding.audioProgress.setProgress(binding.audioProgress.getMax());
            // remainingMillis returns to the full length and the player seeks to 0, so the next
            // play starts a fresh full-length timer, because this one is discarded below.
            remainingMillis = durationMillis;
            mediaPlayer.seekTo(0);
            binding.audioIcon.setImageResource(R.drawable.ic_audio_play);

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        }
    };

    private class PlayPauseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Play and pause are ignored while the view model is in multi-select mode.
            if (viewModel != null && viewModel.isInMultiSelectMode()) {
                return;
            }

            if (prepared) {
                if (playing) {
                    playing = false;
                    binding.audioIcon.setImageResource(R.drawable.ic_audio_play);
                    mediaPlayer.pause();
                    // Pausing discards the timer, since a started CountDownTimer cannot resume
                    // from where it stopped; the next play builds one from remainingMillis.
                    if (progressTimer != null) {
                        progressTimer.cancel();
                        progressTimer = null;
                    }
                } else {
                    playing = true;
                    binding.audioIcon.setImageResource(R.drawable.ic_audio_pause);
                    mediaPlayer.start();
                    // The existing timer is reused only if it was not discarded and the bar is not
                    // at its end, as with the unstarted one made in onPrepared. Otherwise a new
                    // timer starts from remainingMillis, for example 42000 after pausing with 42
                    // seconds left.
                    if (progressTimer != null && binding.audioProgress.getProgress() != binding.audioProgress.getMax()) {
                        progressTimer.start();
                    } else {
                        progressTimer = new PlaybackTimer(remainingMillis, 100);
                        progressTimer.start();
                    }
                }
            } else {
                Timber.d("Audio not prepared yet");
            }

        }
    }
}
