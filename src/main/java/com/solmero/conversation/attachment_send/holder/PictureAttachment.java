/*
 * Represents a picture item to send, tagged TYPE_PICTURE, that also carries an origin string and a
 * markup flag. writeToParcel appends both after the base fields, and the Parcel constructor reads
 * them back in the same order, so the two must stay matched.
 */
package com.solmero.conversation.attachment_send.holder;

import android.net.Uri;
import android.os.Parcel;

public class PictureAttachment extends SendAttachment {

    private final String origin;
    private final boolean markup;

    public String getOrigin() {
        return origin;
    }

    public boolean hasMarkup() {
        return markup;
    }

    public PictureAttachment(Uri path, String mimeType, boolean shouldDelete, String origin, boolean markup) {
        super(path, TYPE_PICTURE, mimeType, shouldDelete);
        this.origin = origin;
        this.markup = markup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields go first because super(in) in the Parcel constructor reads them before
        // origin and markup.
        super.writeToParcel(out, flags);
        out.writeString(origin);
        // The boolean is written as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        out.writeByte((byte) (markup ? 1 : 0));
    }

    private PictureAttachment(Parcel in) {
        super(in);
        origin = in.readString();
        markup = in.readByte() != 0;
    }

    public static final Creator<PictureAttachment> CREATOR = new Creator<PictureAttachment>() {
        @Override
        public PictureAttachment createFromParcel(Parcel in) {
            return new PictureAttachment(in);
        }

        @Override
        public PictureAttachment[] newArray(int size) {
            return new PictureAttachment[size];
        }
    };
}
