/*
 * Fills an inbox-row TextView with a message preview: either text, optionally prefixed by the
 * sender's first name or role name in group rows, or an attachment icon and label chosen by MIME
 * type. The single enum instance lazily builds caches of labels and tinted drawables from
 * application resources, once and under a lock. A non-null attachmentLabel marks that this setup
 * has finished. setMessagePreview chooses one of four outcomes: fallback text, attachment preview,
 * plain text, or hiding the view. Before reusing cached drawables, it reloads any whose bitmap has
 * been recycled.
 */
package com.solmero.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;

import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.utils.TTConstants.StringConstants;
import com.solmero.utils.ui.R;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * A single-element enum gives one shared instance, and with it one shared set of caches.
 */
public enum TTMessagePreviewUtil {

    INSTANCE;

    /**
     * Both maps are keyed by MIME type. typeLabels ends up with 13 entries (5 image, 7 audio, 1
     * video). typeDrawables ends up with 14, because the generic file icon is added under the
     * defaultAttachmentType label string.
     */
    private final Map<String, String> typeLabels = new ArrayMap<>(14);
    private final Map<String, Drawable> typeDrawables = new ArrayMap<>(14);
    /**
     * This is written last in initResources. The volatile write makes every earlier field write
     * visible to a thread that sees it non-null, so unlocked checks can rely on it.
     */
    private volatile String attachmentLabel;
    /**
     * A localized label used for unmapped types and also as the key of the generic file drawable.
     */
    private String defaultAttachmentType;
    @ColorInt
    private int iconColor;
    /**
     * A square whose side equals the inbox subtext font size in pixels.
     */
    private Rect iconBounds;

    @Nullable
    public String getAttachmentTypeFromMimeType(String mimeType) {
        // A cheap unlocked check; initResources checks again under its lock.
        if(attachmentLabel == null) {
            initResources();
        }

        if(typeLabels.containsKey(mimeType)) {
            return typeLabels.get(mimeType);
        }
        return null;
    }

    private boolean isAutoForwarded(@Nullable JSONObject messageMetadataJsonObject) {
        // The metadata is null when the message is null, and it is passed on unchanged.
        return new TTAutoForwardUtil.AutoForwardMetadataParser(messageMetadataJsonObject).isAutoForwarded();
    }
    /**
     * With no roster entry no sender prefix is added, and with no fallback text the message
     * content decides the outcome.
     */
    public void setMessagePreview(TextView textView, Message message, boolean enlarge) {
        setMessagePreview(textView, null, message, null, enlarge);
    }

    public void setMessagePreview(TextView textView, RosterEntry rosterEntry, final Message message, @Nullable String fallbackText, boolean enlarge) {

        // Metadata is read even for non-text messages, so the auto-forward icon can still show for
        // them.
        JSONObject messageMetadataJsonObject = message != null ? message.getMessageMetadataJson() : null;

        // Non-text messages keep an empty, non-null body and no attachment. They reach the
        // plain-text branch and are hidden unless auto-forwarded.
        String body = StringConstants.EMPTY_TEXT;
        String attachmentType = StringConstants.EMPTY_TEXT;
        boolean hasAttachment = false;

        if(isTextMessage(message)) {
            body = message.getBody();
            hasAttachment = message.hasAttachment();
            attachmentType = message.getAttachmentType();
        }

        // Fallback text wins over everything. The zero resource ids clear any icon left on this
        // view by an earlier call.
        if (!TextUtils.isEmpty(fallbackText)) {
            textView.setText(fallbackText);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textView.setVisibility(View.VISIBLE);
        } else if (hasAttachment) {
            // The first use builds the caches fresh; later uses only replace drawables whose
            // bitmaps were recycled.
            if(this.attachmentLabel == null) {
                initResources();
            } else {
                reloadRecycledDrawables();
            }

            Drawable attachmentDrawable = typeDrawables.get(attachmentType);
            // An unmapped or null type (ArrayMap returns null) falls back to the generic file
            // drawable stored under the default label.
            if(attachmentDrawable == null) {
                attachmentDrawable = typeDrawables.get(defaultAttachmentType);
            }

            if(isAutoForwarded(messageMetadataJsonObject)){
                textView.setCompoundDrawablesWithIntrinsicBounds(com.solmero.R.drawable.autoforward_inbox,0,0,0);
            }
            else {
                // A fresh drawable is made because resizing the cached one would resize it for
                // every view sharing it. Its bounds become 1.5 times the intrinsic size, not
                // iconBounds; for example, 24x24 becomes 36x36.
                if (enlarge) {
                    attachmentDrawable = createAttachmentDrawable(attachmentType);
                    attachmentDrawable.setBounds(0, 0, (int) (attachmentDrawable.getIntrinsicWidth() * 1.5), (int) (attachmentDrawable.getIntrinsicHeight() * 1.5));
                }
                // setCompoundDrawables uses the drawable's existing bounds, which the loaders set
                // to iconBounds.
                textView.setCompoundDrawables(attachmentDrawable, null, null, null);
            }

            // With no body, the text becomes the type label plus attachmentLabel. An unmapped type
            // uses defaultAttachmentType as its label.
            if (TextUtils.isEmpty(body)) {
                String attachmentTypeLabel = typeLabels.get(attachmentType);
                if (attachmentTypeLabel == null) {
                    attachmentTypeLabel = defaultAttachmentType;
                }
                body = attachmentTypeLabel + attachmentLabel;
            }

            textView.setText(prefixWithSenderName(textView.getContext(), rosterEntry, message, body));
            textView.setVisibility(View.VISIBLE);

        } else if (body != null) {
            boolean isAutoForward = isAutoForwarded(messageMetadataJsonObject);
            if(isAutoForward){
                textView.setCompoundDrawablesWithIntrinsicBounds(com.solmero.R.drawable.autoforward_inbox,0,0,0);
            }
            else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // An empty body hides the row, unless it is auto-forwarded; then the icon stays
            // visible with empty text.
            if( !isAutoForward && TextUtils.isEmpty(body)){
                textView.setVisibility(View.GONE);
            }else {
                textView.setText(prefixWithSenderName(textView.getContext(), rosterEntry, message, body));
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }

    }

    private String prefixWithSenderName(final Context context, final RosterEntry rosterEntry, final Message message, final String text) {
        //only non-role group entries get a sender prefix
        if (rosterEntry == null || rosterEntry.isTypeRole() || !rosterEntry.isGroup() || message == null) {
            return text;
        }

        //check group type role message
        if (message.getRoleMessageMetadata() != null) {
            final String displayName = message.getRoleMessageMetadata().getRoleDisplayName();
            return TextUtils.isEmpty(displayName) ? text : context.getString(R.string.join_string_colon_string, displayName, text);
        }

        //check group type message
        final Participant participant = getSenderParticipant(message);
        if (participant instanceof User) {
            final String firstName = ((User) participant).getFirstName();
            if (!TextUtils.isEmpty(firstName)) {
                return context.getString(R.string.join_string_colon_string, firstName, text);
            }
        }

        return text;
    }

    @Nullable
    private Participant getSenderParticipant(final Message message) {
        // This looks the sender up only in local data. A null result fails the instanceof check at
        // 518, so no prefix is added.
        return TT.getInstance().getUserManager().getParticipantLocally(message.getSenderId(), message.getSenderOrgId());
    }

    private boolean isTextMessage(Message message) {
        // Only message type 0 contributes body and attachment data.
        return message != null && message.getMessageType() == 0;
    }

    @DrawableRes
    private int getAttachmentIconRes(String mimeType) {

        // Covers the same MIME types as the cache maps, and anything else maps to the generic file
        // icon.
        switch (mimeType) {
            case "video/mp4":
                return com.solmero.R.drawable.ic_video_cam;

            case "image/gif":
            case "image/jpeg":
            case "image/tiff":
            case "image/png":
            case "image/bmp":
                return com.solmero.R.drawable.ic_image;

            case "audio/m4a":
            case "audio/mpeg3":
            case "audio/mpeg":
            case "audio/mp4":
            case "audio/mp3":
            case "audio/wav":
            case "audio/x-wav":
                return com.solmero.R.drawable.ic_play_circle_filled;

            default:
                return com.solmero.R.drawable.ic_insert_drive_file;
        }
    }

    /**
     * Each loader tints the drawable and sets it to iconBounds, so it must run after initResources
     * has set iconColor and iconBounds.
     */
    private void loadVideoDrawable(@NonNull Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, com.solmero.R.drawable.ic_video_cam);
        TTDrawableUtils.setColor(drawable, iconColor);
        drawable.setBounds(iconBounds);
        typeDrawables.put("video/mp4", drawable);
    }

    private Drawable createAttachmentDrawable(String attachmentType) {
        @DrawableRes final int attachmentIconRes = getAttachmentIconRes(attachmentType);
        // Uses the application context and returns a new drawable on each call, separate from the
        // caches.
        Drawable drawable = AppCompatResources.getDrawable(SolmeRoApplication.getApp(), attachmentIconRes);
        TTDrawableUtils.setColor(drawable, iconColor);
        drawable.setBounds(iconBounds);
        return drawable;
    }

    private void loadFileDrawable(@NonNull Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, com.solmero.R.drawable.ic_insert_drive_file);
        TTDrawableUtils.setColor(drawable, iconColor);
        drawable.setBounds(iconBounds);
        // The key is the localized default label, not a MIME type, and lookups at 459 and 677 use
        // the same key.
        typeDrawables.put(defaultAttachmentType, drawable);
    }

    private void loadImageDrawables(@NonNull Context context) {
        // One instance is shared by all five image keys, so checking "image/png" is enough to
        // detect recycling for the whole group.
        Drawable drawable = AppCompatResources.getDrawable(context, com.solmero.R.drawable.ic_image);
        TTDrawableUtils.setColor(drawable, iconColor);
        drawable.setBounds(iconBounds);
        typeDrawables.put("image/png", drawable);
        typeDrawables.put("image/jpeg", drawable);
        typeDrawables.put("image/bmp", drawable);
        typeDrawables.put("image/gif", drawable);
        typeDrawables.put("image/tiff", drawable);
    }

    private void loadAudioDrawables(@NonNull Context context) {
        // One instance is shared by all seven audio keys.
        Drawable drawable = AppCompatResources.getDrawable(context, com.solmero.R.drawable.ic_play_circle_filled);
        TTDrawableUtils.setColor(drawable, iconColor);
        drawable.setBounds(iconBounds);
        typeDrawables.put("audio/mp3", drawable);
        typeDrawables.put("audio/mpeg3", drawable);
        typeDrawables.put("audio/wav", drawable);
        typeDrawables.put("audio/x-wav", drawable);
        typeDrawables.put("audio/m4a", drawable);
        typeDrawables.put("audio/mp4", drawable);
        typeDrawables.put("audio/mpeg", drawable);
    }

    /**
     * Double-checked under the enum's monitor, so concurrent first callers build the caches only
     * once.
     */
    private synchronized void initResources() {

        if (attachmentLabel != null) {
            return;
        }

        //setup resources
        final Context context = SolmeRoApplication.getApp();
        final Resources res = context.getResources();

        // A null theme resolves the color without theme attributes.
        iconColor = ResourcesCompat.getColor(res, com.solmero.R.color.inbox_attachment_preview_icon, null);

        int previewTextSizePx = res.getDimensionPixelSize(com.solmero.R.dimen.inbox_row_subtext_font_size);
        // For example, a 14 px font size gives Rect(0, 0, 14, 14).
        Rect drawableSizePx = new Rect(0, 0, previewTextSizePx, previewTextSizePx);
        iconBounds = drawableSizePx;

        // Must be set before loadFileDrawable, which uses it as a key.
        defaultAttachmentType = res.getString(com.solmero.R.string.attachment_type_default);

        String attachmentTypeAudio = res.getString(com.solmero.R.string.attachment_type_audio);
        String attachmentTypeImage = res.getString(com.solmero.R.string.attachment_type_image);
        String attachmentTypeGif = res.getString(com.solmero.R.string.attachment_type_gif);
        String attachmentTypeVideo = res.getString(com.solmero.R.string.attachment_type_video);

        typeLabels.put("image/png", attachmentTypeImage);
        typeLabels.put("image/jpeg", attachmentTypeImage);
        typeLabels.put("image/bmp", attachmentTypeImage);
        typeLabels.put("image/tiff", attachmentTypeImage);
        // GIF gets its own label but shares the image drawable.
        typeLabels.put("image/gif", attachmentTypeGif);

        typeLabels.put("audio/mp3", attachmentTypeAudio);
        typeLabels.put("audio/mpeg3", attachmentTypeAudio);
        typeLabels.put("audio/wav", attachmentTypeAudio);
        typeLabels.put("audio/x-wav", attachmentTypeAudio);
        typeLabels.put("audio/m4a", attachmentTypeAudio);
        typeLabels.put("audio/mp4", attachmentTypeAudio);
        typeLabels.put("audio/mpeg", attachmentTypeAudio);

        typeLabels.put("video/mp4", attachmentTypeVideo);

        loadImageDrawables(context);
        loadAudioDrawables(context);
        loadVideoDrawable(context);
        loadFileDrawable(context);

        // Assigned last, so the unlocked null checks only pass once every cache entry is in place.
        attachmentLabel = res.getString(com.solmero.R.string.inbox_row_attachment);
    }

    /**
     * Only a BitmapDrawable can be checked for recycling, so other drawable types are never
     * reloaded here. One representative key per group is checked because each group shares a
     * single instance.
     */
    private void reloadRecycledDrawables() {
        Drawable imageDrawable = typeDrawables.get("image/png");
        if (imageDrawable instanceof BitmapDrawable && ((BitmapDrawable) imageDrawable).getBitmap().isRecycled()) {
            Timber.d("image drawable was recycled, reloading...");
            loadImageDrawables(SolmeRoApplication.getApp());
        }

        Drawable audioDrawable = typeDrawables.get("audio/mp3");
        if (audioDrawable instanceof BitmapDrawable && ((BitmapDrawable) audioDrawable).getBitmap().isRecycled()) {
            Timber.d("audio drawable was recycled, reloading...");
            loadAudioDrawables(SolmeRoApplication.getApp());
        }

        Drawable videoDrawable = typeDrawables.get("video/mp4");
        if (videoDrawable instanceof BitmapDrawable && ((BitmapDrawable) videoDrawable).getBitmap().isRecycled()) {
            Timber.d("video drawable was recycled, reloading...");
            loadVideoDrawable(SolmeRoApplication.getApp());
        }

        Drawable fileDrawable = typeDrawables.get(defaultAttachmentType);
        if (fileDrawable instanceof BitmapDrawable && ((BitmapDrawable) fileDrawable).getBitmap().isRecycled()) {
            Timber.d("file drawable was recycled, reloading...");
            loadFileDrawable(SolmeRoApplication.getApp());
        }
    }
}
