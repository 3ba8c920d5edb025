/*
 * Shows a full-screen preview of one attachment named by a URI in the intent. onCreate lays the
 * screen out edge to edge and pads the root by the system-bar and keyboard insets. It then reads a
 * type code, builds an image viewer for 0 or a video viewer for 1, and adds it to the layout's
 * container. Any other code shows a short toast and closes the screen.
 */
package com.solmero.conversation.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.solmero.R
import com.solmero.conversation.attachment_open.views.ImageViewer
import com.solmero.conversation.attachment_open.views.VideoViewer
import com.solmero.databinding.ActivitySendAttachmentPreviewViewerVideoBinding
import com.solmero.views.EdgeToEdgeUtils

class SendAttachmentPreviewViewerVideoActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URI = "extra_uri"
        const val EXTRA_TYPE = "extra_type"
    }

    private lateinit var binding: ActivitySendAttachmentPreviewViewerVideoBinding

    /**
     * The system-bar and IME insets are combined into one padding, taking the larger value on each
     * side. For example, a 48px navigation bar with a 700px keyboard open gives 700px of bottom
     * padding. Returning CONSUMED stops these insets from reaching child views.
     */
    private fun applySystemBarInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.ime(),
        )

        view.updatePadding(
            left = systemBars.left,
            top = systemBars.top,
            right = systemBars.right,
            bottom = systemBars.bottom,
        )

        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        binding = ActivitySendAttachmentPreviewViewerVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applySystemBarInsets)

        // A missing EXTRA_TYPE defaults to 0, so the image viewer is used. Both viewer branches
        // throw if EXTRA_URI is absent.
        val previewView = when (intent.getIntExtra(EXTRA_TYPE, 0)) {
            0 -> ImageViewer(this, Uri.parse(intent.getStringExtra(EXTRA_URI)!!))
            1 -> VideoViewer(this).apply { setVideoUrl(intent.getStringExtra(EXTRA_URI)!!) }
            else -> null
        }
        // A null viewer means the type code was not recognised, so the screen has nothing to show.
        if (previewView != null)
            binding.sendAttachmentPreviewViewerVideo.addView(previewView)
        else {
            Toast.makeText(
                this,
                getString(R.string.no_preview_message),
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }
}
