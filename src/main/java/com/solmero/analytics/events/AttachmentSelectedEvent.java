/*
 * Records which attachment option the user picked and sends the chosen label as the "Type"
 * property.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AttachmentSelectedEvent extends MixpanelEvent {

    /**
     * SOURCE retention keeps this annotation only for compile-time checks, so any String can still
     * reach the constructor at runtime. The nested constants list the expected labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AttachmentSelectedValues {

        String PHOTO_VIDEO = "Take Photo/Video";
        String GALLERY = "Photo Gallery";
        String AUDIO = "Record Audio";
        String LOCATION = "Share Location";
        String FILE = "Add File";
    }

    private String type;

    public AttachmentSelectedEvent(@AttachmentSelectedValues String type) {
        this.type = type;
    }

    @Override public String getEventName() {
        return "Attachment Selected";
    }

    @Override public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Type", this.type);
            MixpanelUtil.setExtraProperties(o, mPeopleMap);

        } catch (JSONException ex) {
            // If put fails, the object is returned as it stood before the exception.
            Timber.e(ex, "creating json for Attachment Selected failed");
        }
        return o;
    }
}
