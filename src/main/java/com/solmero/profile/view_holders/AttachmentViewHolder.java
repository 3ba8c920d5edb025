/*
 * Base for all attachment cells. It keeps the shared view model and the AttachmentInfo set by
 * bind, and registers itself as the item view's click listener. openAttachment uses the bound
 * info, so bind must run first. Images, audio and video open in MediaViewActivity; every other
 * type is handed to AttachmentPreviewFactory for an external activity.
 */
package com.solmero.profile.view_holders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.conversation.attachment_open.activity.MediaViewActivity;
import com.solmero.conversation.attachment_open.logic.MediaInfo;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewFactory;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;
import com.solmero.utils.TTIntentUtils;

public abstract class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    AttachmentsProfileViewModel viewModel;
    ProfileAttachmentsLoader.AttachmentInfo attachmentInfo;

    AttachmentViewHolder(View itemView, AttachmentsProfileViewModel viewModel) {
        super(itemView);

        itemView.setOnClickListener(this);
        this.viewModel = viewModel;
    }

    /**
     * Subclasses override this and call it, or set the field themselves, so that click handling
     * has the current item.
     */
    public void bind(ProfileAttachmentsLoader.AttachmentInfo attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }

    void openAttachment(@Nullable View targetView) {
        final String type = attachmentInfo.mAttachmentType;
        // The message id is what gets passed as the path argument to the external-activity call.
        final String path = attachmentInfo.mMessageId;

        final Context context = itemView.getContext();
        // Worked cases: "application/pdf" goes to the external activity, while "audio/mpeg" opens
        // in MediaViewActivity.
        if (!type.startsWith("image/")
                && !type.startsWith("audio/")
                && !type.startsWith("video/")) {
            AttachmentPreviewFactory.startExternalAttachmentActivity(itemView, path, type, attachmentInfo.mAttachmentName);
            return;
        }

        MediaInfo bundle = new MediaInfo();
        bundle.messageId = attachmentInfo.mMessageId;
        bundle.mediaType = attachmentInfo.mAttachmentType;
        Intent intent = new Intent(context, MediaViewActivity.class);
        // MediaInfo carries only the message id and the media type, stored under the key
        // "bundle_data".
        intent.putExtra("bundle_data", bundle);

        // The shared-element transition named "content" is used only when the context is an
        // Activity, a target view is given, and TTIntentUtils allows it. Otherwise the activity
        // starts without animation options.
        if (context instanceof Activity && targetView != null && TTIntentUtils.isSceneTransitionAllowed()) {
            ActivityOptionsCompat sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, targetView, "content");
            ContextCompat.startActivity(context, intent, sceneTransitionAnimation.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

}
