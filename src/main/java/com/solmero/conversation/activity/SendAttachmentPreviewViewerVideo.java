/*
 * Preview screen for an attachment: reads a type code and a URI string from the launching Intent,
 * builds an image or video viewer for it, and places that viewer in the layout's container.
 */
package com.solmero.conversation.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solmero.R;
import com.solmero.conversation.attachment_open.views.ImageViewer;
import com.solmero.conversation.attachment_open.views.VideoViewer;

public class SendAttachmentPreviewViewerVideo extends AppCompatActivity {
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_URI = "extra_uri";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_attachment_preview_viewer_video);

        FrameLayout fromContainer = (FrameLayout) findViewById(R.id.send_attachment_preview_viewer_video);

        // Type 0, which is also the default when the extra is missing, selects ImageViewer; 1
        // selects VideoViewer; any other value leaves view null.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);

        View view = null;

        if (type == 0) {
            view = new ImageViewer(this, Uri.parse(getIntent().getStringExtra(EXTRA_URI)));
        } else if (type == 1) {
            view = new VideoViewer(this, getIntent().getStringExtra(EXTRA_URI));
        }

        if (view != null) {
            fromContainer.addView(view);
        } else {
            Toast.makeText(this, getString(R.string.no_preview_message), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
