/*
 * Previews a picture or video attachment as a thumbnail loaded by Coil, and opens a full view on
 * tap. GIFs and MP4 files go to a separate preview activity, which is given the URI string and the
 * attachment type. Every other MIME type is handed to the sending-area manager as MediaInfo in
 * image-edit mode.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;

import com.solmero.R;
import com.solmero.conversation.activity.SendAttachmentPreviewViewerVideo;
import com.solmero.conversation.attachment_open.logic.MediaInfo;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.logic.SendingAreaManager;

public class SendImageViewHolder extends SendAttachmentViewHolder {

    private ImageView imagePreview;

    SendImageViewHolder(View itemView, SendingAreaManager sendingAreaManager) {
        super(itemView, sendingAreaManager);

        imagePreview = itemView.findViewById(R.id.image_preview);
    }

    @Override
    public void bind(SendAttachment attachment) {
        super.bind(attachment);
        // The load is queued asynchronously, and the request targets this ImageView, so the image
        // appears once Coil finishes.
        Coil.imageLoader(imagePreview.getContext()).enqueue(new ImageRequest.Builder(imagePreview.getContext())
                .data(attachment.mPath)
                .target(imagePreview)
                .build());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == itemView) {
            switch (sendAttachment.mMimeType) {
                case "image/gif":
                case "video/mp4":
                    Intent intent = new Intent(view.getContext(), SendAttachmentPreviewViewerVideo.class);
                    intent.putExtra("extra_uri", sendAttachment.mPath.toString());
                    intent.putExtra("extra_type", sendAttachment.mType);
                    view.getContext().startActivity(intent);
                    break;

                default:
                    MediaInfo info = new MediaInfo();
                    info.imageEditMode = true;
                    info.extraUri = Uri.parse(sendAttachment.mPath.toString()).getPath();
                    info.mediaType = sendAttachment.mMimeType;
                    sendingAreaManager.showMedia(info);
                    break;
            }
        }
    }
}
