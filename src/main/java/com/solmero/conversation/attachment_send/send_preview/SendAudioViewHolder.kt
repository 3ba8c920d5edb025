/*
 * Shows an audio attachment that is waiting to be sent in a recycler list. Tapping the row plays
 * or pauses it, and the remove button drops it through SendingAreaManager. bind must run before
 * the row is attached, because attaching reads the attachment's path to build a fresh MediaPlayer,
 * and detaching releases that player. Taps are ignored until the asynchronous prepare finishes and
 * hides the progress bar.
 */
package com.solmero.conversation.attachment_send.send_preview

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.conversation.attachment_send.holder.SendAttachment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ViewSendAudioBinding
import com.solmero.views.ProgressBarHelper
import java.io.IOException
import timber.log.Timber

class SendAudioViewHolder(
    private val binding: ViewSendAudioBinding,
    private val sendingAreaManager: SendingAreaManager
) : RecyclerView.ViewHolder(binding.root), MediaPlayer.OnCompletionListener,
    View.OnAttachStateChangeListener {

    /**
     * Set only by onPrepared and cleared on each attach, so taps made before preparation finishes
     * do nothing.
     */
    private var prepared = false
    private var player: MediaPlayer? = null
    private lateinit var sendAttachment: SendAttachment
    private val progressBarHelper = ProgressBarHelper()

    init {
        binding.removeButton.setOnClickListener(::onRemoveClicked)
        itemView.setOnClickListener(::togglePlayback)
        itemView.addOnAttachStateChangeListener(this)
    }

    private fun onRemoveClicked(view: View) {
        sendingAreaManager.removeAttachment(sendAttachment)
    }

    private fun togglePlayback(view: View) {
        // This guard also keeps the player!! below from running before a player exists and has
        // been prepared.
        if (!prepared) return
        val player = player!!
        if (player.isPlaying) {
            // pause rather than stop, so playback can be resumed without preparing again
            player.pause()
            binding.audioPlayPause.setImageResource(R.drawable.ic_audio_play)
        } else {
            player.start()
            binding.audioPlayPause.setImageResource(R.drawable.ic_audio_pause)
        }
    }

    private fun onPrepared(mediaPlayer: MediaPlayer) {
        progressBarHelper.removeProgressBarFromViewGroup()
        prepared = true
    }

    fun bind(attachment: SendAttachment) {
        sendAttachment = attachment
    }

    //Callback for when playback of the audio is complete
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        binding.audioPlayPause.setImageResource(R.drawable.ic_audio_play)
        // Rewinding to the start lets the next tap replay the clip from the beginning without
        // preparing again.
        player!!.seekTo(0)
    }

    override fun onViewAttachedToWindow(v: View) {
        binding.audioPlayPause.setImageResource(R.drawable.ic_audio_play)
        prepared = false
        // A new player is created on every attach because the previous one was released on detach.
        player = MediaPlayer()
        try {
            player!!.setDataSource(itemView.context, sendAttachment.mPath!!)
            player!!.setOnCompletionListener(this)
            // Added before prepareAsync so the spinner covers the whole asynchronous prepare, and
            // onPrepared removes it.
            progressBarHelper.addProgressBarToViewGroup(itemView as ViewGroup)
            player!!.setOnPreparedListener(this::onPrepared)
            player!!.prepareAsync()
        } catch (e: IOException) {
            // On this path prepared stays false, so tapping the row never starts playback.
            Timber.e(e, "Couldn't set up media player")
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        player!!.release()
    }
}
