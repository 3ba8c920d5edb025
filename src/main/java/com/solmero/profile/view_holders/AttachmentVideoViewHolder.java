/*
 * Grid cell for an mp4 attachment that uses the fetched file as a tinted preview image. bind
 * records the message id, clears the old picture and starts an AttachmentLoader fetch with this
 * holder as the callback. onAttachmentFetched hands the file to Coil and applies the video tint,
 * but only if the result belongs to the message still bound. A tap opens the media viewer with the
 * preview as the transition target.
 */
package com.solmero.profile.view_holders;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.request.ImageRequest;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;

import java.io.File;

import timber.log.Timber;

public class AttachmentVideoViewHolder extends AttachmentViewHolder implements AttachmentLoader.AttachmentLoaderResult {

    private ImageView imageView;

    private String boundMessageId;

    public AttachmentVideoViewHolder(View itemView, AttachmentsProfileViewModel viewModel) {
        super(itemView, viewModel);

        imageView = itemView.findViewById(R.id.attachment_grid_basic_image_view);
    }

    @Override
    public void bind(ProfileAttachmentsLoader.AttachmentInfo attachmentInfo) {
        super.bind(attachmentInfo);

        // String.valueOf turns a null id into "null", so the equals call in onAttachmentFetched
        // never runs on null.
        boundMessageId = String.valueOf(attachmentInfo.mMessageId);
        // Clearing first keeps the previous item's preview from showing while the new fetch runs.
        imageView.setImageDrawable(null);

        AttachmentLoader attachmentLoader = new AttachmentLoader(imageView.getContext(),
                attachmentInfo.mMessageId, attachmentInfo.mAttachmentType, attachmentInfo.mAttachmentName);
        attachmentLoader.getAttachment(this);
    }

    @Override
    public void onAttachmentFetchFailed(Throwable ex, String attachmentMessageId) {
        // A failure is only logged; the view stays empty from bind.
        Timber.e(ex, "Couldn't load video preview");
    }

    @Override
    public void onAttachmentFetched(File file, String attachmentMessageId) {
        if (!boundMessageId.equals(attachmentMessageId)) {
            return;
        }
        ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(file)
                .target(imageView).build();
        Coil.imageLoader(request.getContext()).enqueue(request);

        // The tint is set only when a matching result arrives, and bind does not remove it.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.attachment_preview_video_tint));
    }

    @Override
    public void onClick(View v) {
        openAttachment(imageView);
        viewModel.onAttachmentClick();
    }

}
