// Stand-in for the AOSP Gallery crop screen com.android.camera.CropImage (not served). It takes
// the image of the intent's data URI, cuts the centre to the aspectX:aspectY ratio, scales it to
// outputX x outputY and returns it as the "data" extra (with "return-data"); there is no crop UI.
package com.android.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bitmap src = null;
        try {
            InputStream is = getContentResolver().openInputStream(in.getData());
            try {
                src = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            src = null;
        }
        if (src == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int ax = in.getIntExtra("aspectX", 0);
        int ay = in.getIntExtra("aspectY", 0);
        int w = src.getWidth();
        int h = src.getHeight();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                w = h * ax / ay;
            } else {
                h = w * ay / ax;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        int ox = in.getIntExtra("outputX", 0);
        int oy = in.getIntExtra("outputY", 0);
        if (ox > 0 && oy > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, ox, oy, true);
        }
        Intent result = new Intent();
        if (in.getBooleanExtra("return-data", false)) {
            result.putExtra("data", cropped);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
