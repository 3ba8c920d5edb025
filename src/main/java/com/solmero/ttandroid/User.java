/*
 * Represents a user account that can be built from server JSON, from a database cursor row or from
 * a Parcel, and written back out as ContentValues or a Parcel. fromJson and fromCursor create
 * instances, and fill copies columns by name, first handing roster columns to the parent class
 * when a "roster_id" column is present. Emails and phones are kept as comma-joined text in the
 * database and split again on read, while disabled capabilities are stored as JSON array text.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, after the
 * parent's fields.
 */
package com.solmero.ttandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.group.Participant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class User extends RosterEntry implements Participant {
    private String userName;
    private String status;
    /**
     * Both arrays stay null when the source has no such data, and the ContentValues builders then
     * leave out the matching columns entirely.
     */
    private String[] emails;
    private String[] phones;
    private String dndMessage;

    private boolean dnd;
    /**
     * Holds the token of the account that calls forward to while in do-not-disturb; fromJson takes
     * it from the last receiver in the list.
     */
    private String dndAutoForwardId;
    /**
     * The names default to empty, and the cursor and parcel paths pass reads through nullToEmpty,
     * which keeps the NonNull getters true on those paths.
     */
    private String firstName = "";
    private String lastName = "";

    private AccountExtras accountExtras;

    /**
     * This is null after fromJson when "disabled_capabilities" is missing or is not an array; the
     * cursor and parcel paths always go through parseJsonArray and so always give an array.
     */
    private JSONArray disabledCapabilities;

    /**
     * A null array is written as "[]", so a stored column reads back through parseJsonArray as an
     * empty array rather than null.
     */
    private static String arrayToString(JSONArray array) {
        return array != null ? array.toString() : "[]";
    }

    @NonNull
    private static JSONArray parseJsonArray(@Nullable String arrayData) {
        // Null or empty text gives an empty array, and malformed text is logged and also gives an
        // empty array, so callers never receive null.
        if (TextUtils.isEmpty(arrayData)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(arrayData);
        } catch (JSONException e) {
            Timber.e(e, "Error creating JSON array from data: %s", arrayData);
            return new JSONArray();
        }
    }

    private String title;
    private String department;

    /**
     * Scans linearly and compares each element's string form with the capability name. A null list
     * counts as nothing disabled, so the capability is reported as allowed.
     */
    private boolean hasDisabledCapability(String capability) {
        if (disabledCapabilities == null) {
            Timber.e("Proxy, Null disabled capabilities");
            return false;
        }
        final int length = disabledCapabilities.length();
        for (int i = 0; i < length; i++) {
            if (capability.equals(disabledCapabilities.optString(i))) {
                return true;
            }
        }
        Timber.d("Proxy, disabled capabilities not found");
        return false;
    }

    /**
     * For example, ["receive_calls"] gives false, while a missing or empty list gives true.
     */
    public boolean canReceiveCalls() {
        return !hasDisabledCapability("receive_calls");
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Deprecated
    protected User() {
    }

    public User(
        @NonNull String id,
        @NonNull String orgId,
        @NonNull String displayName,
        @Nullable String avatarUrl,
        @NonNull String firstName,
        @NonNull String lastName
    ) {
        mId = id;
        mOrgId = orgId;
        mDisplayName = displayName;
        this.avatarUrl = avatarUrl;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * The id is taken from "user_id" if present, else from "roster_id"; fill may then overwrite
     * mId when the user_id column exists.
     */
    public static User fromCursor(@NonNull Cursor cursor) {
        int idColumnIndex = cursor.getColumnIndex("user_id");
        if (idColumnIndex < 0) {
            idColumnIndex = cursor.getColumnIndex("roster_id");
        }

        // Uses the no-argument constructor, so every field keeps its default until fill sets it.
        User user = new User();
        user.mId = cursor.getString(idColumnIndex);
        user.fill(cursor);
        return user;
    }

    @NonNull
    public static User fromJson(JSONObject jsonObject) throws JSONException {
        // getString("token") throws if the key is absent, so a token is required. The organization
        // id falls back from organization_id to organization_key to organization_token, and ends
        // as "" when none is present.
        User user = new User(
            jsonObject.getString("token"),
            jsonObject.optString("organization_id", jsonObject.optString("organization_key", jsonObject.optString("organization_token"))),
            jsonObject.optString("display_name"),
            jsonObject.optString("avatar"),
            jsonObject.optString("first_name"),
            jsonObject.optString("last_name")
        );

        // username, department and title are set only when their keys exist; otherwise they stay
        // null.
        if (jsonObject.has("username")) {
            user.userName = jsonObject.getString("username");
        }
        user.status = jsonObject.optString("status");

        if (jsonObject.has("department")) {
            user.department = jsonObject.getString("department");
        }

        if (jsonObject.has("title")) {
            user.title = jsonObject.getString("title");
        }

        // Each email entry is an object whose "address" is read with optString, so a missing
        // address becomes "". Each phone entry uses getString("number"), which throws and aborts
        // the whole parse if the number is missing.
        if (jsonObject.has("emails")) {
            JSONArray emailsJSON = jsonObject.getJSONArray("emails");
            user.emails = new String[emailsJSON.length()];
            for (int i = 0; i < emailsJSON.length(); i++) {
                JSONObject emailJSON = emailsJSON.getJSONObject(i);
                user.emails[i] = emailJSON.optString("address");
            }
        }

        if (jsonObject.has("phones")) {
            JSONArray phonesJSON = jsonObject.getJSONArray("phones");
            user.phones = new String[phonesJSON.length()];
            for (int i = 0; i < phonesJSON.length(); i++) {
                JSONObject phoneJSON = phonesJSON.getJSONObject(i);
                user.phones[i] = phoneJSON.getString("number");
            }
        }

        // Whenever "dnd" is present, "dnd_text" must also be present, because getString throws
        // otherwise.
        if (jsonObject.has("dnd")) {
            user.dnd = jsonObject.getBoolean("dnd");
            user.dndMessage = jsonObject.getString("dnd_text");
        }

        // The plural list wins even when it is empty. For [{token:"a"},{token:"b"}] the id becomes
        // "b", and for [] it stays null. The singular key is read only when the plural key is
        // absent.
        if (jsonObject.has("dnd_auto_forward_receivers")) {
            JSONArray dndAutoForwardReceivers = jsonObject.getJSONArray("dnd_auto_forward_receivers");
            int length = dndAutoForwardReceivers.length();
            if (length >= 1) {
                JSONObject dndAutoForwardReceiver = dndAutoForwardReceivers.getJSONObject(length - 1);
                user.dndAutoForwardId = dndAutoForwardReceiver.optString("token");
            }
        } else if (jsonObject.has("dnd_auto_forward_receiver")) {
            user.dndAutoForwardId = jsonObject.getString("dnd_auto_forward_receiver");
        }

        user.accountExtras = AccountExtras.fromJson(jsonObject);
        user.disabledCapabilities = jsonObject.optJSONArray("disabled_capabilities");

        // The whole JSON object is kept as metadata; isInvisible and getUserPatientMetadata later
        // read its nested "metadata" object.
        user.setTTMetadata(jsonObject);
        return user;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Parcelable
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Accessors
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }

    @Nullable
    public String getDepartment() {
        return department;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public String[] getEmails() {
        return emails;
    }

    public String[] getPhones() {
        return phones;
    }

    public String getDndAutoForwardReceiverId() {
        return dndAutoForwardId;
    }

    public boolean isDnd() {
        return dnd;
    }


    public String getDndMessage() {
        return dndMessage;
    }

    public AccountExtras getAccountExtras() {
        return accountExtras;
    }

    /**
     * Missing metadata, a missing nested object or a missing "invisible" flag all give false.
     */
    public boolean isInvisible() {
        if (ttMetadata == null) {
            return false;
        }
        JSONObject metadata = ttMetadata.optJSONObject("metadata");
        return metadata != null && metadata.optBoolean("invisible");
    }

    @Nullable
    public UserPatientMetadata getUserPatientMetadata() {
        // Returns data only when the feature service is exactly "patient_messaging" and the nested
        // "metadata" object exists; otherwise it returns null.
        if (!"patient_messaging".equals(getFeatureService())) {
            return null;
        }

        JSONObject patMeta = ttMetadata.optJSONObject("metadata");
        if (patMeta == null) {
            return null;
        }

        return new UserPatientMetadata(patMeta);
    }

    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @NonNull
    public String getLastName() {
        return lastName;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Logic
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    private String nullToEmpty(String string) {
        if (string == null) {
            return "";
        }

        return string;
    }

    @Override
    public void fill(@NonNull Cursor cursor) {
        // A "roster_id" column marks a joined roster row, and the parent fills its own fields
        // first. Fields assigned below are set afterwards, so where both set the same field the
        // user column wins.
        boolean rosterColumns = cursor.getColumnIndex("roster_id") > -1;
        if (rosterColumns) {
            super.fill(cursor);
        }

        // Each column index is looked up by name; -1 means the projection lacks that column.
        int idColumnIndex                = cursor.getColumnIndex("user_id");
        int userNameColumnIndex          = cursor.getColumnIndex("username");
        int avatarUrlColumnIndex         = cursor.getColumnIndex("user_avatar");
        int statusColumnIndex            = cursor.getColumnIndex("user_status");
        int departmentColumnIndex        = cursor.getColumnIndex("department");
        int titleColumnIndex             = cursor.getColumnIndex("title");
        int displayNameColumnIndex       = cursor.getColumnIndex("user_display_name");
        int emailsColumnIndex            = cursor.getColumnIndex("emails");
        int phoneNumbersColumnIndex      = cursor.getColumnIndex("phone_numbers");
        int dndColumnIndex               = cursor.getColumnIndex("dnd");
        int dndMessageColumnIndex        = cursor.getColumnIndex("dnd_text");
        int organizationIdColumnIndex    = cursor.getColumnIndex("user_org_id");
        int dndAutoForwardIdColumnIndex  = cursor.getColumnIndex("dnd_auto_forward_id");
        int firstNameColumnIndex         = cursor.getColumnIndex("user_first_name");
        int lastNameColumnIndex          = cursor.getColumnIndex("user_last_name");
        int disabledCapabilitiesColumnIndex = cursor.getColumnIndex("disabled_capabilities");
        int ttmetadataIndex              = cursor.getColumnIndex("usermetadata");

        // Only the presence of user_id is checked, so a projection that includes user_id must also
        // include every other user column read in this block.
        if (idColumnIndex > -1) {
            mOrgId             = cursor.getString(organizationIdColumnIndex);
            mId                = cursor.getString(idColumnIndex);
            userName           = cursor.getString(userNameColumnIndex);
            status             = cursor.getString(statusColumnIndex);
            department         = cursor.getString(departmentColumnIndex);
            title              = cursor.getString(titleColumnIndex);
            mDisplayName       = cursor.getString(displayNameColumnIndex);
            avatarUrl          = cursor.getString(avatarUrlColumnIndex);
            String emailsValue = cursor.getString(emailsColumnIndex);
            if (emailsValue != null) {
                this.emails = emailsValue.split(",");
            }
            String phoneNumbersValue = cursor.getString(phoneNumbersColumnIndex);
            if (phoneNumbersValue != null) {
                this.phones = phoneNumbersValue.split(",");
            }
            // Only a stored value of exactly 1 counts as do-not-disturb; 0, any other number or
            // NULL reads as false.
            dnd                = cursor.getInt(dndColumnIndex) == 1;
            dndMessage         = cursor.getString(dndMessageColumnIndex);
            dndAutoForwardId   = cursor.getString(dndAutoForwardIdColumnIndex);
            firstName          = nullToEmpty(cursor.getString(firstNameColumnIndex));
            lastName           = nullToEmpty(cursor.getString(lastNameColumnIndex));
            disabledCapabilities = parseJsonArray(cursor.getString(disabledCapabilitiesColumnIndex));

            // Metadata is parsed from "usermetadata" only for rows without roster columns. For
            // roster rows it stays as it was after super.fill, and parse errors are logged and
            // leave it unchanged.
            if (!rosterColumns) {
                String metadataString = cursor.getString(ttmetadataIndex);
                if (!TextUtils.isEmpty(metadataString)) {
                    try {
                        setTTMetadata(new JSONObject(metadataString));
                    } catch (JSONException e) {
                        Timber.e(e, "Exception parsing user metadata");
                    }
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Contract
    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public ContentValues contentValues() {
        // Builds a full user row that mirrors the columns fill reads. user_type is always 0, and
        // emails and phones are joined with commas to match the split in fill.
        ContentValues values = new ContentValues();
        values.put("user_org_id", mOrgId);
        values.put("department", department);
        values.put("dnd", isDnd());
        values.put("dnd_text", getDndMessage());
        values.put("user_id", mId);
        values.put("user_status", status);
        values.put("title", title);
        values.put("username", userName);
        values.put("user_display_name", mDisplayName);
        values.put("user_avatar", avatarUrl);
        values.put("user_type", 0);
        values.put("dnd_auto_forward_id", dndAutoForwardId);
        if (emails != null) {
            values.put("emails", TextUtils.join(",", emails));
        }
        if (phones != null) {
            values.put("phone_numbers", TextUtils.join(",", phones));
        }
        values.put("user_first_name", firstName);
        values.put("user_last_name", lastName);
        values.put("disabled_capabilities", arrayToString(disabledCapabilities));
        values.put("usermetadata", ttMetadata != null ? ttMetadata.toString() : null);
        return values;
    }

    /// this contentvalues includes only some of the fields from the User object
    public ContentValues commonContentValues() {
        // This is a partial update that leaves out id, organization, title, department and names.
        // When dnd is off it clears the stored forward id to ""; when dnd is on the column is not
        // written, so the stored value is kept. The capacity of 9 is only a sizing hint.
        ContentValues values = new ContentValues(9);
        values.put("dnd", dnd);
        values.put("dnd_text", dndMessage);
        values.put("user_status", status);
        values.put("username", userName);
        values.put("user_display_name", mDisplayName);
        values.put("user_avatar", avatarUrl);
        if (emails != null) {
            values.put("emails", TextUtils.join(",", emails));
        }
        if (phones != null) {
            values.put("phone_numbers", TextUtils.join(",", phones));
        }
        if (!dnd) {
            values.put("dnd_auto_forward_id", "");
        }
        values.put("disabled_capabilities", arrayToString(disabledCapabilities));
        return values;
    }

    public ContentValues orgContentValues() {
        // Carries the organization-level fields, and serialises the metadata only when it is
        // present.
        ContentValues values = new ContentValues(4);
        values.put("department", department);
        values.put("title", title);
        values.put("dnd_auto_forward_id", dndAutoForwardId);
        values.put("usermetadata", ttMetadata != null ? ttMetadata.toString() : null);
        return values;
    }

    public ContentValues rosterEntryUpdateContentValues() {
        // Uses the roster table's own column names, avatar_url and display_name, rather than the
        // user_ columns.
        ContentValues values = new ContentValues();
        values.put("avatar_url", avatarUrl);
        values.put("display_name", mDisplayName);
        return values;
    }

    public void setRosterUserName(String userName) {
        this.userName = userName;
    }

    public void setRosterDepartment(String department) {
        this.department = department;
    }

    public void setRosterTitle(String title) {
        this.title = title;
    }

    public void setDnd(boolean dnd) {
        this.dnd = dnd;
    }

    public void setDndAutoForwardReceiverId(String dndAutoForwardId) {
        this.dndAutoForwardId = dndAutoForwardId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: parent fields first, then
        // userName, title, department, status, emails, phones, dnd, message, forward id, names and
        // capabilities.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.title);
        dest.writeString(this.department);
        dest.writeString(this.status);
        dest.writeStringArray(this.emails);
        dest.writeStringArray(this.phones);
        // dnd is written as a single byte, 1 or 0, because the Parcel constructor reads a byte and
        // compares it with 1.
        dest.writeByte((byte) (this.dnd ? 1 : 0));
        dest.writeString(this.dndMessage);
        dest.writeString(this.dndAutoForwardId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // Capabilities travel as JSON text, and a null array is written as "[]".
        dest.writeString(arrayToString(disabledCapabilities));
    }

    @Override
    public int getParticipantType() {
        return Participant.TYPE_USER;
    }

    @Override
    @NonNull
    public String getType() {
        // Returns the same fixed type string for every user, whatever its data.
        return "solmero:entity:account";
    }

    /**
     * Reads the fields back in writeToParcel's order. Null names become "", and capabilities
     * always end up as a non-null array.
     */
    private User(Parcel in) {
        super(in);
        this.userName = in.readString();
        this.title = in.readString();
        this.department = in.readString();
        this.status = in.readString();
        this.emails = in.createStringArray();
        this.phones = in.createStringArray();
        this.dnd = in.readByte() == 1;
        this.dndMessage = in.readString();
        this.dndAutoForwardId = in.readString();
        this.firstName = nullToEmpty(in.readString());
        this.lastName = nullToEmpty(in.readString());
        this.disabledCapabilities = parseJsonArray(in.readString());
    }
}
