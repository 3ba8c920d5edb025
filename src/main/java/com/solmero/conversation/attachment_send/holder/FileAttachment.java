/*
 * Represents a generic file item to send, tagged TYPE_FILE. It adds no fields, so it uses
 * SendAttachment's parcel format unchanged, and CREATOR rebuilds it through the private Parcel
 * constructor.
 */
package com.solmero.conversation.attachment_send.holder;

import android.net.Uri;
import android.os.Parcel;

public class FileAttachment extends SendAttachment {
    public FileAttachment(Uri path, String mimeType, boolean shouldDelete) {
        super(path, TYPE_FILE, mimeType, shouldDelete);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private FileAttachment(Parcel in) {
        // Reads the base fields in the order SendAttachment.writeToParcel wrote them.
        super(in);
    }

    public static final Creator<FileAttachment> CREATOR = new Creator<FileAttachment>() {
        @Override
        public FileAttachment createFromParcel(Parcel in) {
            return new FileAttachment(in);
        }

        @Override
        public FileAttachment[] newArray(int size) {
            return new FileAttachment[size];
        }
    };
}
