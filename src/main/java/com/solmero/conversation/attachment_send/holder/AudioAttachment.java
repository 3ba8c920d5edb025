/*
 * Represents an audio item to send, tagged TYPE_AUDIO. It adds no fields, so it uses
 * SendAttachment's parcel format unchanged, and CREATOR rebuilds it through the private Parcel
 * constructor.
 */
package com.solmero.conversation.attachment_send.holder;

import android.net.Uri;
import android.os.Parcel;

public class AudioAttachment extends SendAttachment {
    public AudioAttachment(Uri path, String mimeType, boolean shouldDelete) {
        super(path, TYPE_AUDIO, mimeType, shouldDelete);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AudioAttachment(Parcel in) {
        // Reads the base fields in the order SendAttachment.writeToParcel wrote them.
        super(in);
    }

    public static final Creator<AudioAttachment> CREATOR = new Creator<AudioAttachment>() {
        @Override
        public AudioAttachment createFromParcel(Parcel in) {
            return new AudioAttachment(in);
        }

        @Override
        public AudioAttachment[] newArray(int size) {
            return new AudioAttachment[size];
        }
    };
}
