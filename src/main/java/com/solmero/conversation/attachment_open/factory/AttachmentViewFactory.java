/*
 * Maps an attachment's MIME type to a matching viewer view, and builds zoomable BigImageViews
 * whose inner subsampling view is configured once the image file is available. Both methods are
 * static and keep no state, and the activity uses getBigImageViewer directly for avatars.
 */
package com.solmero.conversation.attachment_open.factory;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.GlideImageViewFactory;
import com.solmero.R;
import com.solmero.conversation.attachment_open.views.ImageViewer;
import com.solmero.conversation.attachment_open.views.VideoViewer;
import com.solmero.conversation.attachment_preview.views.AudioPreview;

import java.io.File;

import timber.log.Timber;

@SuppressWarnings("SpellCheckingInspection")
public class AttachmentViewFactory {

    /**
     *
     * @param type The mime type of the attachment
     * @param path The absolute path to the file
     * @param context The context used to create the view
     * @return A view for the desired file or null if no view for that file type
     */
    @SuppressWarnings("SpellCheckingInspection")
    @Nullable
    public static View getAttachmentView(String type, String path, Context context){

        Timber.v("type : %s", type);

        // Matching is exact and case-sensitive, so a type such as "image/jpg" falls to the default
        // and yields null, and a null type throws NullPointerException from the string switch.
        switch (type){
            case "image/bmp":
            case "image/png":
            case "image/jpeg":
            case "image/tiff":{
                // Still image formats use the tiled, zoomable viewer loaded from a file URI, while
                // GIFs go to ImageViewer instead.
                BigImageView bigImageView = getBigImageViewer(context);
                bigImageView.showImage(Uri.fromFile(new File(path)));
                return bigImageView;
            }
            case "image/gif": {
                return new ImageViewer(context, Uri.fromFile(new File(path)));
            }
            case "video/mp4":{
                return new VideoViewer(context, path);
            }
            // Several spellings of the same audio formats all lead to the same AudioPreview built
            // on the file.
            case "audio/mpeg3":
            case "audio/mpeg":
            case "audio/m4a":
            case "audio/mp3":
            case "audio/mp4":
            case "audio/wav":
            case "audio/x-wav":{
                return new AudioPreview(context, new File(path));
            }
            default:{
                return null;
            }
        }
    }

    public static BigImageView getBigImageViewer(Context context) {
        final BigImageView bigImageViewer = new BigImageView(context, null);
        bigImageViewer.setImageViewFactory(new GlideImageViewFactory());
        // The loader callback is used only to configure the inner view and to log failures; the
        // other events are ignored.
        bigImageViewer.setImageLoaderCallback(new ImageLoader.Callback() {
            @Override
            public void onCacheHit(int imageType, File image) {
                // Configuration runs on both cache hit and cache miss, so it applies whether the
                // file was cached or downloaded.
                configureTiles();
            }

            @Override
            public void onCacheMiss(int imageType, File image) {
                configureTiles();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(File image) {

            }

            @Override
            public void onFail(Exception error) {
                Timber.e(error, "Error loading image");
            }

            private void configureTiles() {
                // The inner subsampling view is not always present, in which case there is nothing
                // to configure.
                if (bigImageViewer.getSSIV() == null) {
                    return;
                }
                // Photos are shown rotated as their EXIF orientation says, not as the raw pixels
                // are stored.
                bigImageViewer.getSSIV().setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
                if (context.getResources().getBoolean(R.bool.isTablet)) {
                    // On tablets a lower minimum tile density lets the view load lower-resolution
                    // tiles, using less memory on large screens.
                    bigImageViewer.getSSIV().setMinimumTileDpi(60);
                }
            }
        });
        return bigImageViewer;
    }
}
