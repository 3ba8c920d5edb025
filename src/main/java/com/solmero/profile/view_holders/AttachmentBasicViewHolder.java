/*
 * Shows a generic attachment as a type icon plus a label, and opens it on tap after fetching its
 * file. bind sets the icon from AttachmentDetailsFactory by media type. It uses the attachment
 * name as the label, falling back to a headline for the type when the name is null or empty.
 * onClick creates an AttachmentLoader for the bound item. On success it opens the attachment,
 * using the icon as the transition target, and reports the click to the view model; on failure it
 * only logs. The download-needed subclass reuses these views.
 */
package com.solmero.profile.view_holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;

import java.io.File;

import timber.log.Timber;

public class AttachmentBasicViewHolder extends AttachmentViewHolder {

    /**
     * These fields are package-private so the download-needed subclass can change the icon and
     * progress bar directly.
     */
    ImageView icon;
    TextView text;
    ProgressBar progressBar;

    public AttachmentBasicViewHolder(View itemView, AttachmentsProfileViewModel viewModel) {
        super(itemView, viewModel);

        icon = itemView.findViewById(R.id.attachment_grid_basic_icon);
        text = itemView.findViewById(R.id.attachment_grid_basic_text);
        progressBar = itemView.findViewById(R.id.attachment_grid_basic_progress_bar);

        // The base constructor already registers this same listener, so this call changes nothing.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(ProfileAttachmentsLoader.AttachmentInfo attachmentInfo) {
        super.bind(attachmentInfo);

        icon.setImageResource(AttachmentDetailsFactory.getAttachmentIcon(attachmentInfo.mAttachmentType));

        String label;
        if (TextUtils.isEmpty(attachmentInfo.mAttachmentName)) {
            label = AttachmentDetailsFactory.getAttachmentHeadline(itemView.getResources(), attachmentInfo.mAttachmentType);
        } else {
            label = attachmentInfo.mAttachmentName;
        }

        text.setText(label);
    }

    @Override
    public void onClick(View v) {

        // A new loader is created on each tap. attachmentInfo is read here, so bind must have run
        // first.
        AttachmentLoader attachmentLoader = new AttachmentLoader(itemView.getContext(), attachmentInfo.mMessageId, attachmentInfo.mAttachmentType, attachmentInfo.mAttachmentName);
        attachmentLoader.getAttachment(new AttachmentLoader.AttachmentLoaderResult() {
            @Override
            public void onAttachmentFetchFailed(Throwable ex, String attachmentMessageId) {
                Timber.e(ex, "Error getting attachment");
            }

            @Override
            public void onAttachmentFetched(File file, String attachmentMessageId) {
                openAttachment(icon);
                viewModel.onAttachmentClick();
            }
        });
    }

}
