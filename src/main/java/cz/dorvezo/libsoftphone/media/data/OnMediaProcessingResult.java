/*
 * Native-backed result callback: onResult passes the data to the native run method and then closes
 * this Pointer, so an instance serves a single result.
 */
package cz.dorvezo.libsoftphone.media.data;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Pointer;

public class OnMediaProcessingResult extends Pointer {
    @JNI
    private OnMediaProcessingResult() {
    }

    @JNI
    private native void run(MediaProcessingResultData result);

    public void onResult(MediaProcessingResultData result) {
        run(result);
        close();
    }
}
