/*
 * Holds one outgoing request as an int type plus a JSON payload, with a database id and stored
 * time, and can be passed through a Parcel. The payload is never left null: unparsable text read
 * back from storage or a Parcel is replaced by an empty JSONObject.
 */
package com.solmero.ttandroid.modules.outgoing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Data implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
    /**
     * Stays -1 until setId or the storage constructor supplies an id.
     */
    private long id = -1;
    private boolean persisted;
    private int type;
    @NonNull
    private JSONObject jsonData;
    private long storedTime;

    public Data(int type, @NonNull JSONObject jsonData) {
        this.type = type;
        this.jsonData = jsonData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int isExpired() {
        return 0;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public JSONObject getJsonData() {
        return jsonData;
    }

    public long getStoredTime() {
        return storedTime;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJsonData(@NonNull JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public void setStoredTime(long time) {
        storedTime = time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // persisted travels as one byte, 1 for true, and is read back by comparing with 1.
        dest.writeByte(this.persisted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeLong(this.storedTime);
        dest.writeString(jsonData.toString());
    }

    /**
     * Rebuilds a request from its stored columns; invalid JSON in data is logged and replaced by
     * an empty object, so getJsonData still returns non-null.
     */
    public Data(long id, boolean persisted, int type, long storedTime, @NonNull String data) {
        this.id = id;
        this.persisted = persisted;
        this.type = type;
        this.storedTime = storedTime;
        try {
            this.jsonData = new JSONObject(data);
        } catch (JSONException e) {
            Timber.e(e, "JSONException");
            this.jsonData = new JSONObject();
        }
    }

    public Data(Parcel in) {
        this.id = in.readLong();
        this.persisted = in.readByte() == 1;
        this.type = in.readInt();
        this.storedTime = in.readLong();
        String data = in.readString();
        try {
            this.jsonData = new JSONObject(data);
        } catch (JSONException e) {
            Timber.e(e, "JSONException");
            this.jsonData = new JSONObject();
        }
    }
}
