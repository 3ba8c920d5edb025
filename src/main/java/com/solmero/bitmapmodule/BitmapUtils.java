/*
 * Scales an image file to fit a requested width and maximum height, turns it upright from its EXIF
 * orientation tag, re-encodes it as JPEG and writes the bytes to a destination path. bitmapToBytes
 * does the in-memory encoding used by that path, and getBitmapSize reports how many bytes a bitmap
 * has allocated.
 */
package com.solmero.bitmapmodule;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solmero.utils.FileUtils;
import com.solmero.utils.ui.images.AppBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class BitmapUtils {
    public static byte[] bitmapToBytes(@NonNull final Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, quality, baos);
        return baos.toByteArray();
    }

    public static boolean compressAndSaveImage(String sourcePath, String destinationPath, int requiredWidth, int requiredMaxHeight, Bitmap.Config bitmapConfig, int quality) {
        // The result may be null; that case is handled after the EXIF step, where nothing is
        // written and false is returned.
        Bitmap bitmap = AppBitmapFactory.scaleBitmap(sourcePath, requiredWidth, requiredMaxHeight, bitmapConfig, true, false);
        try {
            ExifInterface readExif = new ExifInterface(sourcePath);
            // A missing tag reads as normal, and any value other than the three rotations, such as
            // a mirrored one, leaves the bitmap unchanged.
            int orientation = readExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = AppBitmapFactory.rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = AppBitmapFactory.rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = AppBitmapFactory.rotateBitmap(bitmap, 270);
                    break;
            }
        } catch (IOException e) {
            // A failure to read EXIF is only logged, so the image is still saved without rotation.
            Timber.e(e, "IOException");
        }
        if (bitmap != null) {
            byte[] bytes = BitmapUtils.bitmapToBytes(bitmap, Bitmap.CompressFormat.JPEG, quality);
            // The bitmap is recycled once its encoded bytes exist, so it must not be touched after
            // this line.
            bitmap.recycle();
            com.solmero.utils.FileUtils.copyFile(bytes, destinationPath);
            return true;
        } else {
            Timber.wtf("Bitmap couldnt be decoded");
            FirebaseCrashlytics.getInstance().recordException(new IOException("Bitmap couldnt be resized"));
            return false;
        }
    }

    @TargetApi(22)
    public static int getBitmapSize(Bitmap bitmap) {
        // A null bitmap counts as zero bytes rather than throwing.
        if(bitmap == null) return 0;
        return bitmap.getAllocationByteCount();
    }
}
