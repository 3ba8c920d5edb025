package com.solmero.conversation.attachment_preview.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreview;
import com.solmero.conversation.attachment_preview.factory.AttachmentPreviewPool;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.ViewUrlPreviewBinding;
import com.solmero.utils.TTMessagePreviewUtil;
import com.solmero.webviewer.WebViewerActivity;

import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import timber.log.Timber;

public class URLPreview extends RelativeLayout implements AttachmentPreview, View.OnClickListener, AttachmentPreviewPool.Poolable {
    private static final int HTTPS_LENGTH = "https://".length();

    private final ViewUrlPreviewBinding binding;
    private final ConversationViewModel viewModel;
    /**
     * Holds the link with its scheme added. It is null after `reset`, which makes late fetch
     * results fail the check in `applyUrlData`.
     */
    private String url;

    public URLPreview(Context context, ConversationViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        binding = ViewUrlPreviewBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.attachment_preview_stroke);
    }

    private void applyUrlData(String url, URLData data) {
        if (this.url == null || !this.url.equals(url)) {
            // This view has been rebound to another URL. Bail
            return;
        }

        // A card with no title, description or image stays hidden. For example, a page that only
        // has a `<title>` still has a title, so its card is shown.
        if (data.hasContent()) {
            binding.urlTitle.setText(data.title);
            binding.urlText.setText(data.description);
            Coil.imageLoader(binding.urlIcon.getContext()).enqueue(new ImageRequest.Builder(binding.urlIcon.getContext())
                    .data(data.imageUrl)
                    .target(binding.urlIcon)
                    .build());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (viewModel.isInMultiSelectMode()) {
            return;
        }

        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // `FLAG_ACTIVITY_NEW_TASK` lets the activity start from a context that is not an Activity.
        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If no app accepts `ACTION_VIEW` and the call throws, the link opens in the in-app
            // `WebViewerActivity` under the extra `url`.
            getContext().startActivity(webIntent);
        } catch (Exception e) {
            SolmeRoApplication.logException(e);
            Timber.e(e, "Issue accessing web viewer activity");
            // If the above fails, fall back to our own web viewer
            Intent intent = new Intent(this.getContext(), WebViewerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            this.getContext().startActivity(intent);
        }
    }

    @Override
    public void reset() {
        // Cancels any image request still loading into the icon, so an old image cannot appear on
        // the rebound view.
        CoilUtils.dispose(binding.urlIcon);
        binding.urlTitle.setText(null);
        binding.urlText.setText(null);

        url = null;
    }

    public void setupRequest(String link) {
        // Prepend https:// if no protocol is present.
        this.url = link.toLowerCase().startsWith("http") ? link : "https://" + link;

        // hide preview during loading
        setVisibility(GONE);

        // check if it is an image attachment
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromName(this.url);
        } catch (Exception e) {
            Timber.e(e, "Couldn't guess content type from name");
        }
        if (type != null) {
            if (type.startsWith("image")) {
                // This is an image. Set the title and icon, and bind a listener for onClick.
                binding.urlTitle.setText(TTMessagePreviewUtil.INSTANCE.getAttachmentTypeFromMimeType(type));
                // Loads the stored url, which includes the added scheme when one was missing.
                Coil.imageLoader(binding.urlIcon.getContext()).enqueue(new ImageRequest.Builder(binding.urlIcon.getContext())
                        .data(this.url)
                        .target(binding.urlIcon)
                        .build());
                setOnClickListener(this);
                setVisibility(VISIBLE);
            } else {
                // This is some other non-image attachment. Unset the onClick listener
                setOnClickListener(null);
            }
            // Links with a recognised file type never fetch page metadata.
            return;
        }

        // Check ViewModel cache for URL data
        URLData data = viewModel.getURLData(url);
        if (data != null) {
            applyUrlData(url, data);
        } else {
            new PreviewFetchTask(this, url).execute();
        }

        // The click listener is set while the fetch may still be pending. The card itself stays
        // hidden until data arrives.
        setOnClickListener(this);
    }

    @Override
    public void dispose() {

    }

    @Override
    public View getAttachmentPreview() {
        return this;
    }

    /**
     * Fetches URL preview metadata
     */
    private static class PreviewFetchTask extends AsyncTask<Void, Void, Void> {
        private String url;
        private URLData data;
        WeakReference<URLPreview> previewRef;

        PreviewFetchTask(URLPreview view, String url) {
            this.url = url;
            previewRef = new WeakReference<>(view);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Document doc = fetchDocument(url);
            if (doc == null && url.toLowerCase().startsWith("https://")) {
                // Attempt to fetch using http instead.
                String fallbackUrl = "http://" + url.substring(HTTPS_LENGTH);
                doc = fetchDocument(fallbackUrl);
            }

            if (doc == null) {
                return null;
            }

            ArrayList<Element> meta = doc.getElementsByTag("meta");
            data = new URLData();
            // When a property appears more than once, the last tag wins.
            for (Element element : meta) {
                final String property = element.attr("property");
                if (property != null) {
                    switch (property) {
                        case "og:title":
                            data.title = element.attr("content");
                            break;
                        case "og:description":
                            data.description = element.attr("content");
                            break;
                        case "og:image":
                            data.imageUrl = element.attr("content");
                            break;
                    }
                }
            }

            // This runs only when no Open Graph value was found. A meta tag named `title`
            // overrides the document title, and `imageUrl` stays empty on this path.
            if (!data.hasContent()) {
                data.title = doc.title();
                for (Element element : meta) {
                    final String nameValue = element.attr("name");
                    if (nameValue != null) {
                        switch (nameValue) {
                            case "title":
                                data.title = element.attr("content");
                                break;
                            case "description":
                                data.description = element.attr("content");
                                break;
                        }
                    }
                }
            }
            return null;
        }

        @Nullable
        Document fetchDocument(String url) {
            Document doc = null;
            try {
                doc = Jsoup.connect(url).get();
            } catch (Exception e) {
                Timber.e(e, "Error when connecting to url");
            }
            return doc;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            URLPreview view = previewRef.get();
            if (view != null && data != null) {
                // Cache URL data in ViewModel
                view.viewModel.addURLData(url, data);
                view.applyUrlData(url, data);
            }
        }
    }

    /**
     * Holds data for URL preview
     */
    public static class URLData {
        private String title;
        private String description;
        private String imageUrl;

        /**
         * True when at least one of title, description or image URL is non-empty.
         */
        private boolean hasContent() {
            return !TextUtils.isEmpty(title) || !TextUtils.isEmpty(description) || !TextUtils.isEmpty(imageUrl);
        }
    }
}
