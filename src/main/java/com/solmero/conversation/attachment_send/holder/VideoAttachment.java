/*
 * Represents a video item to send, tagged TYPE_VIDEO. It adds no fields, so it uses
 * SendAttachment's parcel format unchanged, and CREATOR rebuilds it through the private Parcel
 * constructor.
 */
package com.solmero.conversation.attachment_send.holder;

import android.net.Uri;
import android.os.Parcel;

public class VideoAttachment extends SendAttachment {
    public VideoAttachment(Uri path, String mimeType, boolean shouldDelete) {
        super(path, TYPE_VIDEO, mimeType, shouldDelete);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private VideoAttachment(Parcel in) {
        // Reads the base fields in the order SendAttachment.writeToParcel wrote them.
        super(in);
    }

    public static final Creator<VideoAttachment> CREATOR = new Creator<VideoAttachment>() {
        @Override
        public VideoAttachment createFromParcel(Parcel in) {
            return new VideoAttachment(in);
        }

        @Override
        public VideoAttachment[] newArray(int size) {
            return new VideoAttachment[size];
        }
    };
}
