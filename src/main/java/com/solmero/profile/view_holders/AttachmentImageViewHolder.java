/*
 * Grid cell that shows an image attachment's own file as its thumbnail through Coil. bind records
 * the message id, cancels any Coil request still pending on the view, and asks AttachmentLoader
 * for the file with this holder as the callback. onAttachmentFetched loads the file only if the id
 * still matches, so a recycled cell does not show a late image from its previous item. A tap opens
 * the media viewer with the image as the transition target.
 */
package com.solmero.profile.view_holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;

import java.io.File;

import timber.log.Timber;

public class AttachmentImageViewHolder extends AttachmentViewHolder implements AttachmentLoader.AttachmentLoaderResult {

    private ImageView imageView;

    private String boundMessageId;

    public AttachmentImageViewHolder(View itemView, AttachmentsProfileViewModel viewModel) {
        super(itemView, viewModel);

        imageView = itemView.findViewById(R.id.attachment_image);
    }

    @Override
    public void bind(ProfileAttachmentsLoader.AttachmentInfo attachmentInfo) {
        super.bind(attachmentInfo);

        // Disposing first stops an earlier Coil request from writing into the view after the
        // holder is rebound.
        CoilUtils.dispose(imageView);

        boundMessageId = attachmentInfo.mMessageId;
        AttachmentLoader attachmentLoader = new AttachmentLoader(imageView.getContext(),
                attachmentInfo.mMessageId, attachmentInfo.mAttachmentType, attachmentInfo.mAttachmentName);
        // This holder receives the callbacks, so the result is only shown if its message is still
        // the one bound when the fetch completes.
        attachmentLoader.getAttachment(this);
    }

    @Override
    public void onAttachmentFetchFailed(Throwable ex, String attachmentMessageId) {
        // A failure is only logged.
        Timber.e(ex, "Image preview load failed");
    }

    @Override
    public void onAttachmentFetched(File file, String attachmentMessageId) {
        // TextUtils.equals accepts null on either side, so a null id does not throw.
        if (!TextUtils.equals(boundMessageId, attachmentMessageId)) {
            return;
        }
        ImageRequest request = new ImageRequest.Builder(imageView.getContext()).data(file)
                .target(imageView).build();

        Coil.imageLoader(request.getContext()).enqueue(request);
    }

    @Override
    public void onClick(View v) {
        openAttachment(imageView);
        viewModel.onAttachmentClick();
    }

}
