/*
 * Cell for an attachment whose file still has to be fetched. It shows a download icon and label,
 * starts the fetch on tap, and swaps the icon for a progress bar while fetching. The downloading
 * flag turns away repeated taps until a callback clears it. bind resets the flag because a
 * recycled holder can be rebound during a fetch. Success restores the icon; failure shows an error
 * icon.
 */
package com.solmero.profile.view_holders;

import android.content.Context;
import android.view.View;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;

import java.io.File;

import timber.log.Timber;

public class AttachmentDownloadNeededViewHolder extends AttachmentBasicViewHolder
        implements AttachmentLoader.AttachmentLoaderResult {

    private boolean downloading;

    public AttachmentDownloadNeededViewHolder(View itemView, AttachmentsProfileViewModel viewModel) {
        super(itemView, viewModel);
    }

    @Override
    public void bind(ProfileAttachmentsLoader.AttachmentInfo attachmentInfo) {
        // Sets the field directly instead of calling super.bind, so the parent's type icon and
        // name-based label are not applied. The text becomes download_attachment formatted with
        // the type's headline.
        this.attachmentInfo = attachmentInfo;

        icon.setImageResource(R.drawable.ic_download);
        final Context context = text.getContext();
        text.setText(context.getString(R.string.download_attachment,
                AttachmentDetailsFactory.getAttachmentHeadline(context.getResources(), attachmentInfo.mAttachmentType)));

        // Resets the busy state so a holder rebound while an earlier fetch was running does not
        // stay locked.
        downloading = false;
        progressBar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttachmentFetchFailed(Throwable ex, String attachmentMessageId) {
        // Clears the busy state so the user can tap again, and marks the cell with the error icon.
        downloading = false;
        progressBar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_download_error);
        Timber.e(ex, "Couldn't download attachment");
    }

    @Override
    public void onAttachmentFetched(File file, String attachmentMessageId) {
        // Ignores results for other messages, e.g. when the holder was rebound to a different item
        // before the fetch finished. String.valueOf turns a null id into "null", so the comparison
        // cannot throw.
        if (attachmentInfo == null
                || !String.valueOf(attachmentInfo.mMessageId).equals(attachmentMessageId)) {
            return;
        }
        downloading = false;
        progressBar.setVisibility(View.GONE);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (downloading) {
            return;
        }
        // The flag is set before the fetch starts, so a second tap during the fetch returns early.
        downloading = true;
        progressBar.setVisibility(View.VISIBLE);
        icon.setVisibility(View.INVISIBLE);
        new AttachmentLoader(
                view.getContext(),
                attachmentInfo.mMessageId,
                attachmentInfo.mAttachmentType,
                attachmentInfo.mAttachmentName
        ).getAttachment(this);
    }
}
