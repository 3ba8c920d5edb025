/*
 * Shows an image or video attachment thumbnail for a message, with a download prompt, a progress
 * overlay and an error layout, and is reused through a pool via reset and setupForMessageId. After
 * setup it either downloads through AttachmentLoader or shows the prompt; a fetched file is drawn
 * with Coil and tinted for video. It listens on TTPubSub for "attachment_fetched", which retries a
 * pending download, and for "fileDownloadProgress", which drives the progress bar. Normally the
 * subscription follows window attachment, but in observing mode it starts at setup and survives
 * detaching.
 */
package com.solmero.conversation.attachment_preview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewFactory;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewPool;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.ViewImagePreviewBinding;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.modules.outgoing.model.FileDownloadProgress;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.TTMessagePreviewUtil;
import com.solmero.views.ProgressBarHelper;

import java.io.File;

public class ImagePreview extends RelativeLayout implements AttachmentPreview, View.OnClickListener, AttachmentLoader.AttachmentLoaderResult, TTPubSub.Listener, AttachmentPreviewPool.Poolable {

    private static final String[] IMAGE_EVENTS = {"attachment_fetched", "fileDownloadProgress"};
    private ViewImagePreviewBinding binding;
    @ColorInt
    private int videoTintColor;
    private AttachmentLoader attachmentLoader;
    private String messageId;
    private String mimeType;
    private File file;
    private ProgressBarHelper progressBarHelper;
    private boolean autoDownload;
    private boolean downloading;
    /**
     * When true, subscription and the download check happen in setupForMessageId, and attach and
     * detach leave them alone.
     */
    private boolean observing;
    private ConversationViewModel viewModel;

    /**
     * Delegates to the attribute constructor, which inflates the layout; the view model is set
     * afterwards.
     */
    public ImagePreview(Context context, ConversationViewModel viewModel) {
        this(context, (AttributeSet) null);
        this.viewModel = viewModel;
    }

    private void initViews(Context context) {
        binding = ViewImagePreviewBinding.inflate(LayoutInflater.from(context), this);
        progressBarHelper = new ProgressBarHelper();
        videoTintColor = ContextCompat.getColor(context, R.color.attachment_preview_video_tint);
        setOnClickListener(this);
    }

    /**
     * Only this exact type counts as video. It drives the tint, the play icon and the hiding of
     * the type label.
     */
    private boolean isVideo() {
        return "video/mp4".equals(mimeType);
    }

    @Override
    public View getAttachmentPreview() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Unless observing or in the layout editor, setupForMessageId must run before attaching,
        // because refreshDownloadState uses the loader it creates.
        if (observing || isInEditMode()) {
            return;
        }
        refreshDownloadState();

        if (attachmentLoader != null) {
            TT.getInstance().getTTPubSub().addListeners(this, IMAGE_EVENTS);
        }
    }

    private void retryDownloadFor(String messageId) {
        // An observing view acts on the retry even while detached; otherwise a detached view
        // ignores it.
        if (!observing && !ViewCompat.isAttachedToWindow(this)) {
            return;
        }

        if (this.messageId == null) {
            return;
        }
        if (!this.messageId.equals(messageId)) {
            return;
        }

        // There is nothing to retry while a download is running or once the file is known.
        if (downloading || file != null) {
            return;
        }

        startDownload();
    }

    private void updateDownloadProgress(FileDownloadProgress progress) {
        if (!ViewCompat.isAttachedToWindow(this)) {
            return;
        }
        progressBarHelper.setProgressStatus(progress.getProgress());
    }

    private void showImage(File file) {
        downloading = false;
        progressBarHelper.removeProgressBarFromViewGroup();
        binding.imageDownloadLayout.getRoot().setVisibility(GONE);
        binding.attachmentErrorLayout.getRoot().setVisibility(GONE);

        // Coil loads the file asynchronously into the image view; CoilUtils.dispose on detach or
        // reset cancels the request.
        ImageRequest request = new ImageRequest.Builder(getContext()).data(file).target(binding.imageviewPreview).build();

        Coil.imageLoader(request.getContext()).enqueue(request);

        if (isVideo()) {
            binding.imageviewPreview.setColorFilter(videoTintColor);
        }
    }

    private void startDownload() {
        downloading = true;
        progressBarHelper.addProgressBarToViewGroup(this, true);
        binding.imageDownloadLayout.getRoot().setVisibility(GONE);
        binding.attachmentErrorLayout.getRoot().setVisibility(GONE);
        attachmentLoader.getAttachment(this);
    }

    @Override
    public void onAttachmentFetchFailed(Throwable throwable, String messageId) {
        // The id is checked because a pooled view may have been reset, or set up for another
        // message, while the load was in flight.
        if (this.messageId != null && this.messageId.equals(messageId)) {
            downloading = false;

            progressBarHelper.removeProgressBarFromViewGroup();
            binding.attachmentErrorLayout.getRoot().setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAttachmentFetched(File file, String messageId) {
        if (this.messageId == null || !this.messageId.equals(messageId)) {
            return;
        }
        this.file = file;
        showImage(file);
    }

    @Override
    public void onClick(View v) {
        if (downloading) {
            return;
        }
        // With no file yet, a tap starts or retries the download, and startDownload hides any
        // error layout.
        if (file == null) {
            startDownload();
        } else {
            // Opening the viewer reads viewModel, so this path needs the constructor that takes
            // the view model.
            if (viewModel.isInMultiSelectMode()) {
                return;
            }
            AttachmentPreviewFactory.startViewAttachmentActivity(this, messageId, mimeType, viewModel);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An observing view keeps its image and subscription while detached.
        if (observing) {
            return;
        }

        CoilUtils.dispose(binding.imageviewPreview);
        if (attachmentLoader != null) {
            TT.getInstance().getTTPubSub().removeListeners(this, IMAGE_EVENTS);
        }
    }

    @Override
    public void onEventReceived(@NonNull String s, Object o) {
        switch (s) {
            case "attachment_fetched":
                // Payloads are cast by event name: a message id string for fetches and a
                // FileDownloadProgress for progress. Each is posted so the UI work runs on the
                // view's thread.
                final String safeMessageId = (String) o;
                if (this.messageId != null && this.messageId.equals(safeMessageId)) {
                    post(() -> retryDownloadFor(safeMessageId));
                }
                break;
            case "fileDownloadProgress":
                final FileDownloadProgress progress = (FileDownloadProgress) o;
                if (progressBarHelper != null && progress.getMessageId().equals(messageId)) {
                    post(() -> updateDownloadProgress(progress));
                }
                break;
        }

    }

    @Override
    public void dispose() {
    }

    public ImagePreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagePreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Clears per-message state for pool reuse. autoDownload, observing and the loader are left
     * alone; the next setupForMessageId replaces them.
     */
    @Override
    public void reset() {
        TT.getInstance().getTTPubSub().removeListeners(this, IMAGE_EVENTS);
        CoilUtils.dispose(binding.imageviewPreview);
        binding.imageviewPreview.clearColorFilter();
        messageId = null;
        mimeType = null;
        file = null;
        downloading = false;
    }

    public void setupForMessageId(String messageId, String mimeType, boolean showType, boolean autoDownload, boolean observing) {
        // Clearing file first keeps a reused view from treating the previous message's image as
        // already downloaded.
        file = null;
        this.messageId = messageId;
        this.mimeType = mimeType;
        this.autoDownload = autoDownload;
        this.attachmentLoader = new AttachmentLoader(getContext(), this.messageId, this.mimeType, null);

        this.observing = observing;
        // Observing views subscribe and check for a download immediately, since onAttachedToWindow
        // skips that work for them.
        if (observing) {
            TT.getInstance().getTTPubSub().addListeners(this, IMAGE_EVENTS);
            refreshDownloadState();
        }

        String type = TTMessagePreviewUtil.INSTANCE.getAttachmentTypeFromMimeType(this.mimeType);
        binding.imageviewType.setText(type);
        binding.imageDownloadLayout.imageDownloadAttachmentType.setText(type);
        // The type label appears only when requested and not for a video; a video shows the play
        // icon instead.
        binding.imageviewType.setVisibility(showType && !isVideo() ? VISIBLE : GONE);
        binding.imageviewPlay.setVisibility(isVideo() ? VISIBLE : GONE);
    }

    private void refreshDownloadState() {
        // Starts a download when the loader approves it for the autoDownload setting; otherwise
        // the download prompt is shown and any error hidden.
        if (attachmentLoader.shouldGetAttachment(autoDownload)) {
            startDownload();
        } else {
            binding.imageDownloadLayout.getRoot().setVisibility(VISIBLE);
            binding.attachmentErrorLayout.getRoot().setVisibility(GONE);
        }
    }
}
