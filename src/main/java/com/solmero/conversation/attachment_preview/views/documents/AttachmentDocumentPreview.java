/*
 * Shows one document attachment as a tappable card that downloads the file on demand and then
 * opens it in an external app. setupDocumentPreview binds an id, MIME type and title, builds an
 * AttachmentLoader, subscribes to the "attachment_fetched" pub/sub event, and then either starts a
 * download at once or shows the download-needed state. The loader reports back through
 * onAttachmentFetched or onAttachmentFetchFailed. Both act only when the reported id matches the
 * bound one, so a recycled view ignores results for its old attachment. reset undoes the
 * subscription and clears the binding so the pooled view can be set up again.
 */
package com.solmero.conversation.attachment_preview.views.documents;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.solmero.R;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewFactory;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewPool;
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.AttachmentDocumentPreviewBinding;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.pubsub.TTPubSub;

import java.io.File;

public class AttachmentDocumentPreview extends RelativeLayout implements AttachmentPreview, AttachmentLoader.AttachmentLoaderResult, View.OnClickListener, TTPubSub.Listener, AttachmentPreviewPool.Poolable {
    /**
     * Event names passed as one array to both addListeners and removeListeners, so subscribing and
     * unsubscribing cover the same set.
     */
    private static final String[] attachmentFetchedEvents = new String[]{"attachment_fetched"};
    private AttachmentDocumentPreviewBinding binding;
    protected boolean mIsLoaded; // Boolean indicating if the attachment is loaded or not.
    protected boolean mIsLoading; // Boolean indicating if the attachment is being loaded.

    private String attachmentId;
    private String mimeType;
    private String fileTitle;
    private AttachmentLoader attachmentLoader;
    /**
     * Read in onClick to stop a loaded document from opening while the conversation is in
     * multi-select mode.
     */
    private final ConversationViewModel viewModel;

    /**
     * The layout is inflated at construction, so binding is non-null before setupDocumentPreview
     * or any callback runs.
     */
    public AttachmentDocumentPreview(Context context, ConversationViewModel conversationViewModel) {
        super(context);
        this.viewModel = conversationViewModel;
        initViews();
    }

    @Override
    public View getAttachmentPreview() {
        return this;
    }

    @Override
    public void dispose() {
        // no-op
    }

    @Override
    public void onAttachmentFetchFailed(Throwable throwable, String cid) {
        // The id check discards failures for an attachment this view no longer shows, for example
        // after reset set attachmentId to null or a new setup replaced it.
        if (attachmentId != null && attachmentId.equals(cid)) {
            mIsLoading = false;
            // Goes back to the download-needed background but shows the error layout instead of
            // the download icon; mIsLoaded stays false, so the next click calls startDownload
            // again.
            setBackgroundResource(R.drawable.attachment_preview_download_needed_background);
            binding.attachmentDocumentPreviewDownloadIcon.setVisibility(View.GONE);
            binding.attachmentDocumentPreviewDownloadProgressBar.setVisibility(View.GONE);
            binding.attachmentErrorLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachmentFetched(File file, String cid) {
        if (attachmentId != null && attachmentId.equals(cid)) {
            mIsLoading = false;
            // Once mIsLoaded is true, onClick opens the file instead of downloading, and
            // downloadIfIdMatches no longer starts downloads.
            mIsLoaded = true;
            setBackgroundResource(R.drawable.attachment_preview_stroke);
            binding.attachmentDocumentPreviewDownloadIcon.setVisibility(View.GONE);
            binding.attachmentDocumentPreviewDownloadProgressBar.setVisibility(View.GONE);
            binding.attachmentErrorLayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mIsLoading) {
            /* Do nothing, attachment is already downloading. */
            return;
        }

        // Clicks are handled in this order: ignore while loading, download when not yet loaded,
        // otherwise open. A first tap on a file that is not downloaded therefore only starts the
        // download.
        if (!mIsLoaded) {
            startDownload();
            return;
        }

        // In multi-select mode a tap on a loaded document does nothing here.
        if (viewModel.isInMultiSelectMode()) return;
        AttachmentPreviewFactory.startExternalAttachmentActivity(this, attachmentId, mimeType, fileTitle);
    }

    @Override
    public void onEventReceived(String event, Object object) {
        switch (event) {
            case "attachment_fetched":
                // The payload is cast to String, so the publisher must send the attachment id as a
                // String.
                String cid = (String) object;
                if (attachmentId != null && attachmentId.equals(cid)) {
                    // The work is posted to the view's UI thread queue because it touches views.
                    // downloadIfIdMatches repeats the id check because the view may be reset or
                    // rebound before the posted task runs.
                    post(() -> downloadIfIdMatches(cid));
                }

                break;
        }
    }

    @Override
    public void reset() {
        // Unsubscribes so later "attachment_fetched" events do not reach a pooled view. Clearing
        // attachmentId also makes any pending loader callback or posted task fail its id check.
        TT.getInstance().getTTPubSub().removeListeners(this, attachmentFetchedEvents);
        attachmentId = null;
        mimeType = null;
        mIsLoaded = false;
        mIsLoading = false;
    }

    private void downloadIfIdMatches(String id) {
        // Does nothing when the attachment is already loading or loaded, so a fetched event for a
        // downloaded file is ignored.
        if (attachmentId != null && attachmentId.equals(id) && !mIsLoading && !mIsLoaded) {
            startDownload();
        }
    }

    private void initViews() {
        // Passing this view as parent attaches the inflated layout directly under this
        // RelativeLayout.
        binding = AttachmentDocumentPreviewBinding.inflate(LayoutInflater.from(getContext()), this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * Shows only the progress bar, then asks the loader, which reports back through this object's
     * AttachmentLoaderResult callbacks.
     */
    private void startDownload() {
        setBackgroundResource(R.drawable.attachment_preview_stroke);
        binding.attachmentDocumentPreviewDownloadIcon.setVisibility(View.GONE);
        binding.attachmentDocumentPreviewDownloadProgressBar.setVisibility(View.VISIBLE);
        binding.attachmentErrorLayout.getRoot().setVisibility(View.GONE);
        // attachmentLoader is created in setupDocumentPreview, so a download cannot start before
        // that setup has run.
        attachmentLoader.getAttachment(this);
    }

    public void setupDocumentPreview(String attachmentId, String mimeType, @Nullable String fileTitle) {
        this.attachmentId = attachmentId;
        this.mimeType = mimeType;
        this.fileTitle = fileTitle;
        // A null or empty title falls back to a headline derived from the MIME type. The raw
        // fileTitle, possibly null, is still stored for opening and passed to the loader.
        if (TextUtils.isEmpty(fileTitle)) {
            binding.attachmentDocumentPreviewTitle.setText(AttachmentDetailsFactory.getAttachmentHeadline(getContext().getResources(), this.mimeType));
        } else {
            binding.attachmentDocumentPreviewTitle.setText(fileTitle);
        }
        binding.attachmentDocumentPreviewIcon.setImageResource(AttachmentDetailsFactory.getAttachmentIcon(mimeType));
        // Each setup creates a new loader, so a pooled view does not keep the previous
        // attachment's loader.
        attachmentLoader = new AttachmentLoader(getContext(), this.attachmentId, this.mimeType, fileTitle);

        TT.getInstance().getTTPubSub().addListeners(this, attachmentFetchedEvents);

        // shouldGetAttachment(false) decides whether to fetch right away. Otherwise the card stays
        // in the download-needed state until a tap or a matching fetched event.
        if (attachmentLoader.shouldGetAttachment(false)) {
            startDownload();
        } else {
            setBackgroundResource(R.drawable.attachment_preview_download_needed_background);
            binding.attachmentDocumentPreviewDownloadIcon.setVisibility(View.VISIBLE);
            binding.attachmentDocumentPreviewDownloadProgressBar.setVisibility(View.GONE);
            binding.attachmentErrorLayout.getRoot().setVisibility(View.GONE);
        }
    }

}
