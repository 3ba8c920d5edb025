/*
 * Plays the audio attachment of one message inside a NewConversationActivity row, driven by a
 * small state machine in mpstate. The first tap in MP_INIT starts a download task. Its result
 * feeds a decrypt task, which builds a MediaPlayer and prepares it asynchronously. onPrepared
 * starts playback and a thread that moves the seekbar. Later taps toggle between MP_PLAY and
 * MP_PAUSE. Completion or detaching from the window releases the player and returns to MP_INIT.
 * setMessage must be called before the first tap, and the view's context must be a
 * NewConversationActivity.
 */
package com.sylelio.newui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.sylelio.R;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.AttachmentDownloadTask;
import com.sylelio.library.activityutils.AttachmentPrepareTask;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaControlsView extends RelativeLayout implements Runnable,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private MediaPlayer mediaPlayer = null;
    private SeekBar seekbar = null;
    private Thread scrollviewThread = null;
    private Button playPauseButton;


    /**
     * Taken from the view's context in the constructor; the cast fails if the view is inflated
     * anywhere else.
     */
    NewConversationActivity conversationActivity = null;
    MessageExt message = null;
    /**
     * Shared by onClick, the player callbacks and the task callbacks; a tap in MP_WAIT_PREP is
     * ignored, so repeated taps cannot start a second download.
     */
    private PlayerState mpstate = new PlayerState();

    public MediaControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(getContext(), R.layout.media_controls, this);
        // This is a local variable: the seekbar field stays null until run() looks it up again.
        SeekBar seekbar = (SeekBar) findViewById(R.id.media_control_seekbar);
        seekbar.setOnSeekBarChangeListener(this);
        mediaPlayer = null;
        playPauseButton = (Button) findViewById(R.id.media_control_playpause);
        playPauseButton.setOnClickListener(this);
        playPauseButton.setEnabled(true);
        conversationActivity = (NewConversationActivity) getContext();
    }

    public void setMessage(MessageExt message) {
        this.message = message;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Interrupting the progress thread ends its sleep loop through the InterruptedException
        // branch.
        if (scrollviewThread != null) {
            scrollviewThread.interrupt();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playPauseButton.setBackgroundResource(R.drawable.btn_playvoice);
        // The player is released and the state reset, so a view that is attached again starts from
        // a fresh download on the next tap.
        mpstate.state = STATE.MP_INIT;
    }

    @Override
    public void run() {
        int currentPosition = 0;
        // Runs on scrollviewThread. The seekbar's range is set to the duration in milliseconds, so
        // progress and seekTo positions use the same unit.
        int total = mediaPlayer.getDuration();
        seekbar = (SeekBar) MediaControlsView.this.findViewById(R.id.media_control_seekbar);
        seekbar.setMax(total);
        // Polls every 500 ms and stops once the position equals the duration. It also returns on
        // interrupt or on any exception from the player, such as one thrown after it has been
        // released.
        while (currentPosition != total) {
            try {
                Thread.sleep(500);
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                return;
            }
            seekbar.setProgress(currentPosition);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.media_control_playpause) {
            try {
                // MP_WAIT_PREP goes to the default branch and does nothing, which also covers the
                // gap while the download and decrypt tasks are running.
                switch (mpstate.state) {
                    case MP_INIT:
                        SolmeRoService tts = (SolmeRoService)conversationActivity.getSolmeRoService();
                        new DownloadTask(tts, message, 0).execute();
                        // The state changes before any download result arrives; the tasks move it
                        // to MP_WAIT_PREP again or back to MP_INIT.
                        mpstate.state = STATE.MP_WAIT_PREP;
                        break;
                    case MP_PLAY:
                        // Pausing only happens while audio is actually playing; otherwise the tap
                        // leaves the state as MP_PLAY.
                        if (mediaPlayer.isPlaying()) {
                            playPauseButton.setBackgroundResource(R.drawable.btn_playvoice);
                            mediaPlayer.pause();
                            mpstate.state = STATE.MP_PAUSE;
                        }
                        break;
                    case MP_PAUSE:
                        playPauseButton.setBackgroundResource(R.drawable.btn_pausevoice);
                        mediaPlayer.start();
                        mpstate.state = STATE.MP_PLAY;
                        break;
                    default:
                        break;
                }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Only drags by the user seek; progress set by run() arrives with fromUser false and
            // is ignored.
            if (mediaPlayer != null && fromUser == true) {
                int totalTime = mediaPlayer.getDuration();
                // The progress is in milliseconds, matching the seekbar range set in run().
                long percentagePoint = totalTime / 100;
                // Seeking always calls start, so audio plays again after the user drags the bar.
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
            }
        } catch (IllegalStateException ex) {
            TTLog.v(ex);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Reached after prepareAsync in DecryptTask finishes. A new progress thread is created on
        // each preparation.
        mediaPlayer.start();
        scrollviewThread  = new Thread(this);
        scrollviewThread.start();
        mpstate.state = STATE.MP_PLAY;

    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        playPauseButton.setBackgroundResource(R.drawable.btn_playvoice);
        try {
            // stop can throw IllegalStateException depending on the player's state; that is logged
            // so that reset and release still run.
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            TTLog.v(e);
        }
        mediaPlayer.reset();
        mediaPlayer.release();
        // Back to MP_INIT, so the next tap downloads and decrypts the attachment again before
        // playing.
        mpstate.state = STATE.MP_INIT;

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false means the error is not handled, and MediaPlayer then calls onCompletion,
        // which releases the player and resets the state.
        return false;
    }

    /**
     * Mutable holder for the current STATE.
     */
    class PlayerState {
        STATE state = STATE.MP_INIT;
    }

    enum STATE {
        MP_INIT,
        MP_WAIT_PREP,
        MP_PLAY,
        MP_PAUSE
    }

    /**
     * Downloads the attachment; a successful result hands off to DecryptTask with the same retry
     * count. A null result is retried once.
     */
    private class DownloadTask extends AttachmentDownloadTask {
        private MessageExt message = null;
        private SolmeRoService tts = null;
        private int downloadRetryCount = 0;

        public DownloadTask(SolmeRoService tts, MessageExt message, int downloadRetryCount) {
            super(tts, message);
            this.message = message;
            this.tts = tts;
            this.downloadRetryCount = downloadRetryCount;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A non-null result leads to decryption; the service is passed on as the Context that
            // DecryptTask needs.
            if (s != null) {
                new DecryptTask(tts, message, this.downloadRetryCount).execute();
            } else {
                // A first failure (count 0) starts one more download with count 1. A failure at
                // count 1, or at count 2 from DecryptTask, ends in MP_INIT.
                if (this.downloadRetryCount == 0) {
                    new DownloadTask(SolmeRoService.getInstance(), message, this.downloadRetryCount + 1).execute();
                } else {
                    MediaControlsView.this.mpstate.state = STATE.MP_INIT;
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Prepares the downloaded file for playback, then loads it into a new MediaPlayer.
     * decryptRetryCount comes from DownloadTask: a download that needed its retry passes 1, so a
     * first failure here takes the count-1 branch.
     */
    private class DecryptTask extends AttachmentPrepareTask {
        private int decryptRetryCount = 0;

        public DecryptTask(Context ctx, MessageExt message, int decryptRetryCount) {
            super(ctx, message);
            this.decryptRetryCount = decryptRetryCount;
        }

        @Override
        protected void onPostExecute(String deflatedPath) {
            super.onPostExecute(deflatedPath);
            if (deflatedPath != null) {
                MediaControlsView.this.playPauseButton.setBackgroundResource(R.drawable.btn_pausevoice);
                try {
                    // The player is created only here; the button shows the pause icon before
                    // preparation starts.
                    MediaControlsView.this.mediaPlayer = new MediaPlayer();
                    MediaControlsView.this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    File file = new File(deflatedPath);
                    FileInputStream inputStream = new FileInputStream(file);
                    try {
                        MediaControlsView.this.mediaPlayer.setDataSource(inputStream.getFD());
                    } finally {
                        // MediaPlayer lets the caller close the descriptor once setDataSource
                        // returns, so the stream is closed right away.
                        inputStream.close();
                    }
                    // Preparation is asynchronous, and onPrepared on this view starts playback
                    // once it ends.
                    MediaControlsView.this.mediaPlayer.prepareAsync();
                    MediaControlsView.this.mediaPlayer.setOnPreparedListener(MediaControlsView.this);
                    MediaControlsView.this.mediaPlayer.setOnErrorListener(MediaControlsView.this);
                    MediaControlsView.this.mediaPlayer.setOnCompletionListener(MediaControlsView.this);
                    MediaControlsView.this.mpstate.state = STATE.MP_WAIT_PREP;
                } catch (IOException ex) {
                    TTLog.v(ex);
                    // On an IOException the new player is released and dropped, and the state
                    // returns to MP_INIT so the next tap starts over.
                    MediaControlsView.this.mediaPlayer.release();
                    MediaControlsView.this.mediaPlayer = null;
                    MediaControlsView.this.mpstate.state = STATE.MP_INIT;
                }
            } else {
                // A failed decrypt is retried once. After that a new download starts once with its
                // retry count at 2; a further failure returns to MP_INIT.
                if (this.decryptRetryCount == 0) {
                    this.decryptRetryCount++;
                    new DecryptTask(SolmeRoService.getInstance(), message, this.decryptRetryCount).execute();
                } else if (this.decryptRetryCount == 1) {
                    new DownloadTask(SolmeRoService.getInstance(), message, this.decryptRetryCount + 1).execute();

                } else {
                    MediaControlsView.this.mpstate.state = STATE.MP_INIT;
                }
            }
        }
    }
}
