package com.solmero.application

import android.content.Context
import android.os.Build
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import com.solmero.R
import okhttp3.OkHttpClient

object CoilUtils {
    @JvmStatic
    fun newImageLoader(context: Context, okHttpClient: OkHttpClient): ImageLoader {
        // Coil keeps its own disk cache, so the SDK's client is used as it is.
        return ImageLoader.Builder(context)
                .okHttpClient(okHttpClient)
                .placeholder(R.drawable.mini_bg_loading)
                .error(R.drawable.mini_bg_loading)
                .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                .components {
                    add(SvgDecoder.Factory())
                    // File and Uri video sources load as a frame image.
                    add(VideoFrameDecoder.Factory())
                    // ImageDecoderDecoder exists only from API 28 (P), so older devices use
                    // GifDecoder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
    }
}
