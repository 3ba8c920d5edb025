/*
 * Builds the labels, icon or preview view, and tap behaviour for one message attachment from an
 * AttachmentInfo. getAttachmentDetails fills an AttachmentDetails holder with a TTL label, a
 * headline, a sender subline, an image container, and, depending on the MIME type, a click
 * listener or an inline audio control. Images and mp4 video open in MediaViewActivity through
 * openMediaView. Other non-audio types go to AttachmentPreviewFactory's external opener, and audio
 * gets no click listener at all. Both tap handlers do nothing while the conversation view model is
 * in multi-select mode.
 */
package com.solmero.conversation.attachments_details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.conversation.adapter.ConversationDetailAttachmentLoader;
import com.solmero.conversation.attachment_open.activity.MediaViewActivity;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachment_open.logic.MediaInfo;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewFactory;
import com.solmero.conversation.attachment_preview.views.AudioPreview;
import com.solmero.conversation.attachment_preview.views.ImagePreview;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTIntentUtils;
import com.solmero.utils.ui.views.TTUtilsForTimes;

import timber.log.Timber;

public class AttachmentDetailsFactory {

    /**
     * Inflates the shared icon layout with a null parent, so layout_ attributes on its root are
     * not applied and the caller decides placement. The root is cast to ImageView, so the layout
     * must keep an ImageView as its root.
     */
    private static View createIconView(Context context, @DrawableRes int res) {
        final ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout.details_icon, null);
        view.setImageResource(res);
        return view;
    }

    /**
     * The message id, type, name and view model are captured now. The clicked view is supplied
     * later by the click.
     */
    @NonNull
    private static View.OnClickListener createExternalClickListener(String messageId, String attachmentType, String attachmentName, ConversationViewModel conversationModel) {
        return view -> openExternalAttachment(conversationModel, messageId, attachmentType, attachmentName, view);
    }

    /**
     * Only a null name is replaced; an empty string passes through unchanged. A null name becomes
     * the active-user alias when senderId equals the signed-in account's user id, and the generic
     * alias otherwise. Because equals is called on the account id, a null senderId takes the
     * generic branch.
     */
    private static String resolveSenderName(Resources resources, String name, String senderId) {
        String senderName = name;
        if (senderName == null) {
            if (TT.getInstance().getAccountManager().getUserId().equals(senderId)) {
                senderName = resources.getString(R.string.active_user_alias);
            } else {
                senderName = resources.getString(R.string.generic_user_alias);
            }

        }
        return senderName;
    }

    /**
     * Captures the details holder itself, not its imageContainer, so openMediaView reads whichever
     * container the holder has at click time when it builds the transition.
     */
    @NonNull
    private static View.OnClickListener createInternalClickListener(Context context, String messageId, String attachmentType, AttachmentDetails details, ConversationViewModel conversationModel) {
        return view -> openMediaView(conversationModel, messageId, attachmentType, context, details, view);
    }

    private static void openExternalAttachment(ConversationViewModel conversationModel,
                                               String messageId,
                                               String attachmentType,
                                               String attachmentName,
                                               View view) {

        // Taps are ignored while the conversation is in multi-select mode.
        if (conversationModel.isInMultiSelectMode()) {
            return;
        }

        AttachmentPreviewFactory.startExternalAttachmentActivity(view,
                messageId,
                attachmentType,
                attachmentName);
    }

    /**
     * Mutable result filled by getAttachmentDetails; unset fields stay null or false. On success
     * imageContainer is set in every branch, attachmentClickListener stays null for audio, and
     * interaction is only set for audio that needs no download.
     */
    public static class AttachmentDetails {
        public View imageContainer;
        public boolean needsDownload;
        public String ttl;
        public String headline;
        public String subline;
        public View.OnClickListener attachmentClickListener;
        public View interaction;
    }

    /**
     * Returns null instead of throwing when any step fails, so callers must check the result. That
     * includes a null mAttachmentType, because switching on a null String throws
     * NullPointerException inside the try.
     */
    public static AttachmentDetails getAttachmentDetails(Context context,
                                                         ConversationDetailAttachmentLoader.AttachmentInfo info,
                                                         ConversationViewModel conversationModel) {

        AttachmentDetails attachmentDetails = new AttachmentDetails();
        Resources resources = context.getResources();

        try {
            // The label is computed against System.currentTimeMillis() at the moment the details
            // are built.
            attachmentDetails.ttl = TTUtilsForTimes.getMessageTTLLabel(context.getResources(), info.mExpiresAtTime, System.currentTimeMillis());
            String senderName = resolveSenderName(resources, info.mSenderName, info.mSenderId);
            // TextUtils.isEmpty covers both null and "", so either falls back to a type-based
            // headline. For example, an unnamed "image/png" gets the image prefix string.
            if (TextUtils.isEmpty(info.mAttachmentName)) {
                attachmentDetails.headline = getAttachmentHeadline(context.getResources(), info.mAttachmentType);
            } else {
                attachmentDetails.headline = info.mAttachmentName;
            }
            attachmentDetails.subline = resources.getString(R.string.attachment_sent_label, senderName);
            // needsDownload is the inverse of AttachmentLoader.shouldGetAttachment called with its
            // flag set to true. It chooses between placeholder icons and live previews below.
            attachmentDetails.needsDownload = !AttachmentLoader.shouldGetAttachment(context, info.mMessageId, true);

            // These type lists are matched exactly and are kept in step with getAttachmentHeadline
            // and getAttachmentIcon by hand. A type listed nowhere, such as "image/webp", takes
            // the default branch and gets the unknown headline, the unknown icon and the external
            // opener.
            switch (info.mAttachmentType) {
                case "image/jpeg":
                case "image/png":
                case "image/bmp":
                case "image/gif":
                case "image/tiff":
                case "video/mp4":
                    // Before download only the download icon is shown, but the in-app click
                    // listener below is attached either way, so a tap still opens the media
                    // viewer.
                    if (attachmentDetails.needsDownload) {
                        attachmentDetails.imageContainer = createIconView(context, R.drawable.ic_download);
                    } else {
                        ImagePreview imageViewPreview = new ImagePreview(context, conversationModel);
                        imageViewPreview.setupForMessageId(info.mMessageId, info.mAttachmentType, false, true, false);
                        attachmentDetails.imageContainer = imageViewPreview;
                    }
                    attachmentDetails.attachmentClickListener = createInternalClickListener(context, info.mMessageId, info.mAttachmentType, attachmentDetails, conversationModel);
                    break;
                case "audio/m4a":
                case "audio/mp4":
                case "audio/mpeg":
                case "audio/wav":
                case "audio/mp3":
                case "audio/mpeg3":
                case "audio/x-wav":
                    // Audio always shows the audio icon. The playable AudioPreview goes into
                    // interaction, not imageContainer, and only once no download is needed; no
                    // click listener is set for audio.
                    attachmentDetails.imageContainer = createIconView(context, R.drawable.ic_audio);
                    if (!attachmentDetails.needsDownload) {
                        AudioPreview audioPreview = new AudioPreview(context, info.mMessageId, info.mAttachmentType, false, conversationModel);
                        attachmentDetails.interaction = audioPreview;
                    }
                    break;
                default:
                    // Documents and every unlisted type get an icon from getAttachmentIcon and are
                    // handed to AttachmentPreviewFactory.startExternalAttachmentActivity on tap.
                    attachmentDetails.imageContainer = createIconView(context, getAttachmentIcon(info.mAttachmentType));
                    attachmentDetails.attachmentClickListener = createExternalClickListener(info.mMessageId, info.mAttachmentType, info.mAttachmentName, conversationModel);
            }
            return attachmentDetails;
        } catch (Exception e) {
            Timber.e(e, "Couldn't get attachment details");
            return null;
        }
    }

    /**
     * Maps a MIME type to a localized headline prefix. Matching is exact and case-sensitive, so
     * "IMAGE/PNG" yields the unknown prefix. "video/mp4" gets the video prefix here even though
     * getAttachmentDetails handles it alongside images.
     */
    public static String getAttachmentHeadline(@NonNull final Resources resources, @NonNull final String attachmentType) {
        switch (attachmentType) {
            case "image/jpeg":
            case "image/png":
            case "image/tiff":
            case "image/bmp":
                return resources.getString(R.string.attachment_headline_image_prefix);
            case "image/gif":
                return resources.getString(R.string.attachment_headline_gif_prefix);
            case "audio/mpeg3":
            case "audio/x-wav":
            case "audio/mp3":
            case "audio/mpeg":
            case "audio/wav":
            case "audio/m4a":
            case "audio/mp4":
                return resources.getString(R.string.attachment_headline_audio_prefix);
            case "application/vnd.ms-powerpoint":
            case "application/powerpoint":
            case "application/x-mspowerpoint":
            case "application/mspowerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                return resources.getString(R.string.attachment_headline_powerpoint_prefix);
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                return resources.getString(R.string.attachment_headline_word_prefix);
            case "application/pdf":
                return resources.getString(R.string.attachment_headline_pdf_prefix);
            case "application/vnd.ms-excel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.template":
            case "application/x-msexcel":
            case "application/excel":
            case "application/x-excel":
                return resources.getString(R.string.attachment_headline_excel_prefix);
            case "video/mp4":
                return resources.getString(R.string.attachment_headline_video_prefix);
            default:
                return resources.getString(R.string.attachment_headline_unknown_prefix);
        }
    }
    /**
     * Image types have no case here, so they return the unknown icon, and "video/mp4" shares the
     * play icon with audio. getAttachmentDetails only calls this from its default branch, so none
     * of the play-icon cases are reached from there.
     */
    @DrawableRes
    public static int getAttachmentIcon(String attachmentType) {
        @DrawableRes int drawableId;

        switch (attachmentType) {
            case "audio/mpeg3":
            case "audio/x-wav":
            case "audio/m4a":
            case "audio/mp3":
            case "audio/mpeg":
            case "audio/wav":
            case "audio/mp4":
            case "video/mp4":
                drawableId = R.drawable.ic_icon_play;
                break;
            case "application/vnd.ms-powerpoint":
            case "application/powerpoint":
            case "application/x-mspowerpoint":
            case "application/mspowerpoint":
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                drawableId = R.drawable.ic_icon_file_slides;
                break;
            case "application/msword":
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                drawableId = R.drawable.ic_icon_file_docs;
                break;
            case "application/pdf":
                drawableId = R.drawable.ic_icon_file_pdf;
                break;
            case "application/vnd.ms-excel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.template":
            case "application/x-msexcel":
            case "application/excel":
            case "application/x-excel":
                drawableId = R.drawable.ic_icon_file_sheets;
                break;
            default:
                drawableId = R.drawable.ic_unknown;
        }

        return drawableId;
    }

    /**
     * Opens the in-app media viewer for one attachment, passing a MediaInfo under the
     * "bundle_data" extra. For that, MediaInfo must be a type putExtra accepts, such as Parcelable
     * or Serializable.
     */
    private static void openMediaView(ConversationViewModel conversationModel,
                                      String messageId,
                                      String mediaType,
                                      Context context,
                                      AttachmentDetails details,
                                      View view) {
        if (conversationModel.isInMultiSelectMode()) {
            return;
        }

        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.messageId = messageId;
        mediaInfo.mediaType = mediaType;

        // orgId and rosterId are filled only when the view model currently holds a roster entry;
        // otherwise they keep MediaInfo's defaults.
        if(conversationModel.getRosterEntry().getValue() != null){
            mediaInfo.orgId = conversationModel.getRosterEntry().getValue().getOrgId();
            mediaInfo.rosterId = conversationModel.getRosterEntry().getValue().getId();
        }

        Intent intent = new Intent(context, MediaViewActivity.class);
        intent.putExtra("bundle_data", mediaInfo);
        // The shared-element transition animates from the container's parent view, not the
        // container itself. A missing container gives a null parent.
        ViewParent parent = details.imageContainer != null ?
                details.imageContainer.getParent() : null;

        // Falls back to a plain startActivity in three cases: the context is not an Activity
        // (makeSceneTransitionAnimation needs one), the parent is not a View (for example a
        // detached container), or TTIntentUtils disallows scene transitions. The shared element is
        // tagged with the name "content".
        if ((context instanceof Activity) &&
                (parent instanceof View) &&
                TTIntentUtils.isSceneTransitionAllowed()) {
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                    (View) parent,
                    "content").toBundle();
            ContextCompat.startActivity(context, intent, options);
        } else {
            context.startActivity(intent);
        }
    }
}
