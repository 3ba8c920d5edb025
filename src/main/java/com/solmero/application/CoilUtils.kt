package com.solmero.application

import android.content.Context
import android.net.Uri
import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import com.solmero.R
import okhttp3.OkHttpClient
import java.io.File

object CoilUtils {
    @JvmStatic
    fun newImageLoader(context: Context, okHttpClient: OkHttpClient): ImageLoader {
        // newBuilder() leaves the passed client unchanged. Only this copy gets Coil's default disk
        // cache.
        return ImageLoader.Builder(context)
                .okHttpClient(okHttpClient.newBuilder()
                        .cache(coil.util.CoilUtils.createDefaultCache(context))
                        .build()
                )
                .placeholder(R.drawable.mini_bg_loading)
                .error(R.drawable.mini_bg_loading)
                .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                .componentRegistry {
                    add(SvgDecoder(context))
                    // Fetchers are keyed by input type, so both File and Uri video sources load as
                    // a frame image.
                    add(VideoFrameFileFetcher(context), File::class.java)
                    add(VideoFrameUriFetcher(context), Uri::class.java)
                    // ImageDecoderDecoder exists only from API 28 (P), so older devices use
                    // GifDecoder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder(context))
                    } else {
                        add(GifDecoder())
                    }
                }
                .build()
    }
}
