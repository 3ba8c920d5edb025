/*
 * Turns a picked or captured image into either a downscaled Bitmap or a copied File. decodeFile
 * reads the file twice: first for its bounds only, then with a power-of-two sample size so the
 * longer side lands near 256 pixels. handleCropRequest decodes a file and then deletes it.
 * handleLibraryRequest looks up the file path and MIME type through the content resolver and
 * copies non-video files to a fixed name on external storage. handlePictureRequest copies a file
 * into the app's private tmp_images directory and deletes the source; both copy methods return
 * null on failure.
 */
package com.sylelio.library.activityutils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class GetImageHelper {

    /*
Helper methods for getting selected or captured images
 */
    private static final String[] STAR = {"*"};
    /**
     * Target for the longer image side, in pixels, used by decodeFile to choose its sample size.
     */
    private static final int IMAGE_MAX_SIZE = 256;

    public static Bitmap handleCropRequest(Uri selectedImage) {
        Bitmap rtnbmp = null;
        TTLog.v("c selectedImage="+selectedImage);

        // The decode must run before the delete further down, because that delete removes this
        // same path.
        rtnbmp = decodeFile(selectedImage.getPath());	//selectedimagePath gets deleted lower
        if (rtnbmp != null) {
            TTLog.v("width:"+rtnbmp.getWidth()+" height:"+rtnbmp.getHeight()+" density"+rtnbmp.getDensity());
        }

        // The result of delete is ignored, and the file is removed even when decodeFile returned
        // null.
        File f = new File(selectedImage.getPath());
        f.delete();
        return rtnbmp;
    }

    public static Bitmap decodeFile(String f){
        Bitmap b = null;

        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only pass: only outWidth and outHeight are filled in, and no pixel memory is
        // allocated.
        o.inJustDecodeBounds = true;

        FileInputStream fis;
        try {
            fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // The exponent is log base 2 of (longer side / 256), rounded to the nearest integer,
            // so the result can end up above or below 256. Example: 1000 px gives log2(3.9) ≈
            // 1.97, rounded to 2, so the scale is 4 and the decode is 250 px. For 700 px the
            // exponent rounds to 1, so the scale is 2 and the decode is 350 px.
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                scale = (int)Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE /
                        (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The file is reopened because the bounds pass consumed the first stream.
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

        } catch (IOException e) {
            // A missing or unreadable file (FileNotFoundException is an IOException) ends up here,
            // and the method returns null.
            TTLog.v("imageresizeException", e.getMessage());
        }
        return b;
    }

    public static File handleLibraryRequest(Intent data,Context context ) {
        Uri selectedImage = data.getData();
        String selectedimagePath;

        context.getDir("tmp_images", Context.MODE_PRIVATE);
        // Fixed name on external storage, so each call overwrites the copy left by the previous
        // one.
        File fn = new File(Environment.getExternalStorageDirectory(), "tmp_solmero_avatar.jpg");

        // The DATA column gives a filesystem path and MIME_TYPE gives the type, both taken from
        // the first row of the query result.
        Cursor cursor = context.getContentResolver().query(selectedImage, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        selectedimagePath = cursor.getString(idx);


        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE));
        cursor.close();
        TTLog.v("IMAGE IMAGE IMAGE ** ** ** ** ** mimeType:"+mimeType);
        // Any type containing "video" as a substring takes this branch, while a null type goes to
        // the copy branch.
        if (mimeType != null && mimeType.indexOf("video") > -1) {
            //Videos are not copied; no file is returned
            fn = null;

        } else {
            //Otherwise copy the image to external storage

            InputStream sourceFileInput = null;
            OutputStream destinationFileOutput = null;
            try {
                File inputFile = new File(selectedimagePath);
                sourceFileInput = new FileInputStream(inputFile);
                destinationFileOutput = new FileOutputStream(fn);
                IOUtils.copy(sourceFileInput, destinationFileOutput);
                // These explicit closes cover success; the closeQuietly calls in finally also
                // close the streams when an exception skips these lines, and closing an already
                // closed stream has no effect.
                sourceFileInput.close();
                destinationFileOutput.close();

                TTLog.v("File coppied from " + inputFile + " to " + fn);
            } catch (FileNotFoundException ex) {
                TTLog.v("file error ", ex.toString());
                fn = null;
            } catch (IOException ex) {
                TTLog.v("file error ", ex.toString());
                fn = null;
            } finally {
                IOUtils.closeQuietly(sourceFileInput);
                IOUtils.closeQuietly(destinationFileOutput);
            }
        }
        // A failed copy returns null, so a stale or partly written file is never returned.
        return fn;

    }

    public static File handlePictureRequest(Uri selectedImage, Context context, Cursor cursor) {

        TTLog.v("x selectedImage="+selectedImage);
        final File dir = context.getDir("tmp_images", Context.MODE_PRIVATE);
        // Same file name as handleLibraryRequest but inside the app-private directory, so the two
        // copies do not overwrite each other.
        File fn = new File(dir, "tmp_solmero_avatar.jpg");

        //copy the image to private space

        InputStream sourceFileInput = null;
        OutputStream destinationFileOutput = null;
        try {
            // The Uri's path is used directly as a filesystem path, so only a Uri naming a
            // readable local file works; anything else throws and the method returns null.
            File inputFile = new File(selectedImage.getPath());
            sourceFileInput = new FileInputStream(inputFile);
            destinationFileOutput = new FileOutputStream(fn);
            IOUtils.copy(sourceFileInput, destinationFileOutput);
            sourceFileInput.close();
            destinationFileOutput.close();

            //remove the source file
            inputFile = new File(selectedImage.getPath());
            // The source is deleted only after the copy and both closes succeeded, since an
            // earlier exception jumps straight to the catch.
            inputFile.delete();
        }
        catch (Exception exc)
        {
            TTLog.v("file error",exc.toString());
            // Any exception, not just I/O, turns into a null result.
            fn = null;
        }
        finally
        {
            IOUtils.closeQuietly(sourceFileInput);
            IOUtils.closeQuietly(destinationFileOutput);
        }

        return fn;
    }

}
