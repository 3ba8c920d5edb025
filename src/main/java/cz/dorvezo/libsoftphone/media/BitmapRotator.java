/*
 * Undoes the orientation recorded in an image's Exif data so that a decoded Bitmap shows upright.
 * The Uri and InputStream entry points read the Exif orientation tag. rotateBitmap maps the tag to
 * an angle plus an optional mirror, and rotate builds a Matrix and copies the pixels through it
 * into a new Bitmap. An unknown, missing or unreadable orientation leaves the input bitmap as it
 * is.
 */
package cz.dorvezo.libsoftphone.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.filestorage.FileStorageManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * BitmapRotator is a utility class for handling rotation of a Bitmap based on the Exif orientation tag.
 * For viewing or processing the image, the application needs to rotate it back or undo some other transformation.
 */
public class BitmapRotator
{
    private static final Log LOG = new Log(BitmapRotator.class);

    /**
     * Returns the {@link Bitmap} rotated by the supplied Exif orientation tag.
     * @param fileUri the {@link Uri} pointing to the file containing the image
     * @param bitmapToBeRotated the {@link Bitmap} which will be rotated
     * @return the rotated {@link Bitmap}. Returns null if the supplied {@link FileStorageManager} returns a null {@link InputStream}.
     */
    @Nullable
    public static Bitmap getRotatedBitmap(Uri fileUri, Bitmap bitmapToBeRotated)
    {
        // The stream is read only for Exif metadata; the bitmap to transform is supplied
        // separately.
        InputStream inputStream = FileStorageManager.getInstance().getInputStream(fileUri);

        if (inputStream == null)
        {
            // Null comes back only when no stream can be opened; a readable file with missing or
            // bad Exif data returns the input bitmap instead.
            return null;
        }

        try
        {
            return getRotatedBitmap(inputStream, bitmapToBeRotated);
        }
        finally
        {
            try
            {
                inputStream.close();
            }
            catch (IOException ioe)
            {
                LOG.error("Failed to close input stream, because of: %s", ioe);
            }
        }
    }

    /**
     * Returns the {@link Bitmap} rotated by the supplied Exif orientation tag.
     * @param inputStream the opened {@link InputStream} for the file containing the image
     * @param bitmapToBeRotated the {@link Bitmap} which will be rotated
     * @return the rotated {@link Bitmap}
     */
    @Nullable
    public static Bitmap getRotatedBitmap(InputStream inputStream, Bitmap bitmapToBeRotated)
    {
        try
        {
            ExifInterface exifInterface = new ExifInterface(inputStream);

            // default: no rotation
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            
            return rotateBitmap(bitmapToBeRotated, orientation);
        }
        catch (IOException ioe)
        {
            LOG.error("Failed to get Exif orientation, because of: %s", ioe);
            // Falls back to the bitmap as given rather than null, so callers see a failed Exif
            // read as no rotation.
            return bitmapToBeRotated;
        }
    }

    private BitmapRotator()
    {
    }

    /**
     * Names a mirror applied after rotation; rotate shows which axis each value actually negates.
     */
    public enum FlipDirection
    {
        NONE,
        VERTICAL,
        HORIZONTAL,
    }

    /**
     * Returns the {@link Bitmap} rotated by the requested angle. The image can be flipped after the rotation too.
     * Uses the {@link Bitmap} provided as source for rotation.
     * @param source the {@link Bitmap} to transform
     * @param angle the angle to rotate by in degrees
     * @param flipDirection the flip direction
     * @return the rotated {@link Bitmap}. If {@code source} is null then null is returned.
     */
    public static Bitmap rotate(Bitmap source, int angle, FlipDirection flipDirection)
    {
        if (source == null)
        {
            return null;
        }

        Matrix matrix = new Matrix();

        // Positive angles turn clockwise in Android's y-down coordinates, about the origin;
        // createBitmap below shifts the transformed bounds back to start at zero, so the pivot
        // does not matter.
        matrix.postRotate(angle);

        // The mirror pivot is the centre of the unrotated source; any translation it adds is
        // likewise removed when createBitmap re-fits the bounds.
        float px = (float) source.getWidth() / 2;
        float py = (float) source.getHeight() / 2;

        if (flipDirection == FlipDirection.VERTICAL)
        {
            // VERTICAL negates x, mirroring the image left to right.
            matrix.postScale(-1, 1, px, py);
        }
        else if (flipDirection == FlipDirection.HORIZONTAL)
        {
            // HORIZONTAL negates y, mirroring the image top to bottom.
            matrix.postScale(1, -1, px, py);
        }

        // The output size follows the transformed bounds, so a 4000x3000 source turned by 90 or
        // 270 becomes 3000x4000. Filtering smooths the resampling, and this method never recycles
        // source.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Returns the {@link Bitmap} rotated and flipped based on the Exif orientation tag.
     * @param rotatableBitmap the {@link Bitmap} to rotate and flip.
     * @param exifOrientation the Exif orientation tag.
     * @return the transformed {@link Bitmap} after rotation based on the supplied Exif orientation tag.
     */
    public static Bitmap rotateBitmap(Bitmap rotatableBitmap, int exifOrientation)
    {
        FlipDirection flipDirection = FlipDirection.NONE;
        int rotationDegrees;

        // Only the seven cases below transform the image; every other value is returned as it is.
        switch (exifOrientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
            {
                rotationDegrees = 90;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180:
            {
                rotationDegrees = 180;
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270:
            {
                rotationDegrees = 270;
                break;
            }
            // Transverse is handled as a 90-degree turn followed by negating y.
            case ExifInterface.ORIENTATION_TRANSVERSE:
            {
                flipDirection = FlipDirection.HORIZONTAL;
                rotationDegrees = 90;
                break;
            }
            // Transpose is handled as a 270-degree turn followed by negating y.
            case ExifInterface.ORIENTATION_TRANSPOSE:
            {
                flipDirection = FlipDirection.HORIZONTAL;
                rotationDegrees = 270;
                break;
            }
            // Mirror-only: negate x with no turn.
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            {
                flipDirection = FlipDirection.VERTICAL;
                rotationDegrees = 0;
                break;
            }
            // Mirror-only: negate y with no turn.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            {
                flipDirection = FlipDirection.HORIZONTAL;
                rotationDegrees = 0;
                break;
            }
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
            // NORMAL, UNDEFINED and any other value return the same bitmap instance with no copy,
            // so callers cannot assume a new object.
            default:
            {
                return rotatableBitmap;
            }
        }
        
        return BitmapRotator.rotate(rotatableBitmap, rotationDegrees, flipDirection);
    }
}
