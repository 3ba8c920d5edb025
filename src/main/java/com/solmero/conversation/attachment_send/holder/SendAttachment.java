/*
 * Base for attachments queued for sending: a Uri, a type code, an optional MIME type and an
 * mShouldDelete flag, all written to and read from a Parcel in one fixed order. Equality and hash
 * use only mPath, so two items with the same Uri count as one in lists and sets whatever their
 * type.
 */
package com.solmero.conversation.attachment_send.holder;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class SendAttachment implements Parcelable {
    /**
     * Each subclass passes one of these codes, which is stored in mType and written to the parcel
     * as an int.
     */
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_AUDIO = 3;

    public Uri mPath;
    public int mType;
    @Nullable
    public String mMimeType;
    public boolean mShouldDelete;

    protected SendAttachment(Uri path, int type, @Nullable String mimeType, boolean shouldDelete) {
        this.mPath = path;
        this.mType = type;
        this.mMimeType = mimeType;
        this.mShouldDelete = shouldDelete;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || (other instanceof SendAttachment && mPath.equals(((SendAttachment) other).mPath));
    }

    @Override
    public int hashCode() {
        return mPath.hashCode();
    }

    public boolean isResizeable() {
        // True for MIME types starting with "image" except GIF. For example, image/jpeg gives
        // true, while image/gif and null give false.
        return mMimeType != null && mMimeType.startsWith("image") && !"image/gif".equals(mMimeType);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the Parcel constructor below, and subclasses append their own
        // fields after it.
        out.writeParcelable(mPath, flags);
        out.writeInt(mType);
        out.writeString(mMimeType);
        out.writeByte((byte) (mShouldDelete ? 1 : 0));
    }

    protected SendAttachment(Parcel in) {
        mPath = in.readParcelable(Uri.class.getClassLoader());
        mType = in.readInt();
        mMimeType = in.readString();
        mShouldDelete = in.readByte() != 0;
    }
}
