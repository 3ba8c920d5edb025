/*
 * Builds and compares staff-schedule shifts, each made of a start and end time in milliseconds, an
 * optional assigned participant and an optional status. fromScheduleJson first indexes the roles
 * and users of a schedule response by id, then turns each shift entry into a Shift whose
 * participant is looked up in that index. equals and hashCode treat a null and an empty status
 * alike and compare participants through their own equals, so shifts decoded separately can still
 * match. A Shift also round-trips through an Android Parcel, with its four fields written and read
 * in one fixed order.
 */
package com.solmero.ttandroid.calendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.group.Participant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a shift.  Shifts are used in staff scheduling, and are essentially an employee (or role)
 * and the start and end times during which that employee is working.
 */
public class Shift implements Parcelable {

    /**
     * isBlackout matches this value exactly, so a status that differs in case or has padding does
     * not count as a blackout.
     */
    public static final String SHIFT_STATUS_BLACKOUT = "blackout";

    private long startTime; // millis
    private long endTime; // millis
    /**
     * Null when the shift entry names no user or role, or names an id that is not among the
     * schedule's roles or users.
     */
    private Participant participant;
    /**
     * Null when the JSON entry has no status key; sameStatus and hashCode treat this the same as
     * an empty string.
     */
    private String status;

    /**
     * Instances come only from fromScheduleJson, which sets the fields directly, or from the
     * Parcel constructor.
     */
    private Shift() {
    }

    /**
     * @return Whether this shift and the other shift have the same participant assigned to it, or not.
     */
    private boolean sameParticipant(Shift other) {
        // Two unassigned shifts count as having the same participant; an assigned shift never
        // matches an unassigned one.
        Participant otherP = other.getParticipant();
        Participant thisP = getParticipant();
        if (otherP == null && thisP == null) {
            return true;
        }
        if (otherP != null && thisP != null) {
            return otherP.equals(thisP);
        }
        return false;
    }

    private boolean sameStatus(Shift other) {
        String otherP = other.getStatus();
        String thisP = getStatus();
        // TextUtils.isEmpty folds null and "" together, so a shift parsed without a status equals
        // one whose status is empty.
        if (TextUtils.isEmpty(otherP) && TextUtils.isEmpty(thisP)) {
            return true;
        }
        if (!TextUtils.isEmpty(otherP) && !TextUtils.isEmpty(thisP)) {
            return other.getStatus().equals(getStatus());
        }
        return false;
    }

    @NonNull
    public static List<Shift> fromScheduleJson(JSONObject json) throws JSONException {
        // Every role and user parsed below is stamped with this id, which is an empty string when
        // the key is missing.
        String orgId = json.optString("organization_id");
        // Need to lookup the participants of the shifts
        Map<String, Participant> idToParticipant = new ArrayMap<>();
        JSONArray roles = json.optJSONArray("roles");
        if (roles != null && roles.length() > 0) {
            int n = roles.length();
            for (int i = 0; i < n; i++) {
                Role role = Role.fromJson(roles.getJSONObject(i));
                role.setOrgId(orgId);
                idToParticipant.put(role.getId(), role);
            }
        }
        // Users are indexed after roles, so when a user and a role share an id, the user replaces
        // the role in the map.
        JSONArray users = json.optJSONArray("users");
        if (users != null && users.length() > 0) {
            int n = users.length();
            for (int i = 0; i < n; i++) {
                User user = User.fromJson(users.getJSONObject(i));
                user.setRosterOrgId(orgId);
                idToParticipant.put(user.getId(), user);
            }
        }
        List<Shift> shifts;
        JSONArray jsonShifts = json.optJSONArray("shifts");
        if (jsonShifts != null && jsonShifts.length() > 0) {
            int n = jsonShifts.length();
            shifts = new ArrayList<>(n);

            for (int i = 0; i < n; i++) {
                JSONObject shiftJson = jsonShifts.getJSONObject(i);
                Shift shift = new Shift();
                String stime = shiftJson.optString("stime");
                String etime = shiftJson.optString("etime");

                shift.startTime = Util.shiftTimeInMillis(stime, 0L);
                shift.endTime = Util.shiftTimeInMillis(etime, 0L);
                // The user key wins over the role key, and the role id is read only when the entry
                // has no user key. An id missing from the map leaves the participant null.
                shift.participant = idToParticipant.get(shiftJson.optString("user", shiftJson.optString("role", null)));
                shift.status = shiftJson.optString("status", null);
                shifts.add(shift);
            }
        } else {
            // An absent or empty shifts array yields an empty list rather than null, which keeps
            // the @NonNull contract.
            shifts = new ArrayList<>(0);
        }
        return shifts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Shift) {
            Shift other = (Shift) obj;
            // Times must match to the millisecond, so the same span with a different participant
            // or status is a different shift.
            return other.getStartTime() == getStartTime() &&
                    other.getEndTime() == getEndTime() &&
                    sameParticipant(other) &&
                    sameStatus(other);
        }
        return false;
    }

    public long getEndTime() {
        return endTime;
    }

    public Participant getParticipant() {
        return participant;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        int result = 1;
        boolean p = getParticipant() == null;
        // Mirrors equals: a null or empty status adds 0, and each time is cast to int, which keeps
        // its low 32 bits, so equal shifts always hash alike.
        result = 32 * result + (TextUtils.isEmpty(getStatus()) ? 0 : getStatus().hashCode());
        result = result + 31 + (int) getStartTime();
        result = result + 31 + (int) getEndTime();
        result = result + 31 + (p ? 0 : getParticipant().hashCode());
        return result;
    }

    public boolean isBlackout() {
        return SHIFT_STATUS_BLACKOUT.equals(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // Each Participant writes itself as a Parcelable, and the constructor below must read the
        // fields back in this exact order: start, end, participant, status.
        dest.writeParcelable(participant, flags);
        dest.writeString(status);
    }

    protected Shift(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        // Participant's class loader lets the parcel re-create the concrete class that was
        // written, such as a Role or a User.
        participant = in.readParcelable(Participant.class.getClassLoader());
        status = in.readString();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single Shift objects and Shift
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<Shift> CREATOR = new Parcelable.Creator<Shift>() {
        @Override
        public Shift createFromParcel(Parcel in) {
            return new Shift(in);
        }

        @Override
        public Shift[] newArray(int size) {
            return new Shift[size];
        }
    };
}
