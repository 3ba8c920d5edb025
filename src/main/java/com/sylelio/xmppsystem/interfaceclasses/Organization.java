/*
 * Holds one organization's membership and messaging-policy settings for the account and converts
 * them between JSON, an Android Parcel and plain setters. fromJSONObject and buildSetFromJson
 * build instances through the setters, so the setters' normalizing rules apply. toJSONObject and
 * writeToParcel read values back through the getters, so getName's substitution shows up in their
 * output. The Parcel constructor and writeToParcel must keep the same field order and types.
 * compareTo sorts by display name and moves the consumer org ahead of named ones, and
 * pickBestDefaultOrg uses that order to choose a paid or else a verified organization.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Organization implements Parcelable, Comparable<Organization> {
    private boolean profileMode = false;
    private String id = "";
    private String name = "";
    private int totalMembers = 0;
    private boolean admin = false;
    private String title = "";
    private String department = "";
    private boolean copy = false;
    private boolean forward = false;
    private int ttl = 0;
    private boolean dor = false;
    /**
     * The default is -1, but fromJSONObject passes optInt's 0 when "pinlock" is absent, so
     * JSON-built instances hold 0 rather than -1.
     */
    private int pinLock = -1;
    private boolean repeatPush = false;
    private boolean alternative_ma_routing = false;
    private boolean settings_restricted = false;
    private boolean message_preview = false;
    private String emailFromSettingsEmailObject = "";
    private boolean emailVerified = false;
    private String phoneFromSettingsPhoneObject = "";
    private boolean phoneVerified = false;
    private boolean pending = false;
    private boolean paid = false;
    /**
     * These lock flags pair with ttl, dor and forward. The two-argument setters for those values
     * also set the matching lock, while the one-argument forms leave it unchanged.
     */
    private boolean ttlLocked = false;
    private boolean dorLocked = false;
    private boolean fwdLocked = false;
    
    /**
     * setName compares a trimmed, lower-cased name against this value.
     */
    public static final String SOLMERO_CONSUMER_ORG_NAME = "solmero consumer";
    /**
     * Only compareTo reads this id.
     */
    public static final String SOLMERO_CONSUMER_ORG_ID = "UpM28mnfW65vJkbqEATtKvxm";
    /**
     * Compares against Constants.TT_CONSUMER_ORG_ID. compareTo checks SOLMERO_CONSUMER_ORG_ID
     * instead, so both must name the same org for naming and sorting to agree.
     */
    public static boolean isConsumerOrg(String OrgId) {
    	return Constants.TT_CONSUMER_ORG_ID.equals(OrgId);
    }
    
    /**
     * Android finds this static field to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR =
    	new Parcelable.Creator() {

			@Override
			public Organization createFromParcel(Parcel in) {
				return new Organization(in);
			}

			@Override
			public Organization[] newArray(int size) {
				return new Organization[size];
			}
    	
    };
    
    /**
     * Leaves every default in place: empty strings, false flags, ttl 0 and pinLock -1.
     */
    public Organization() {
    	
    }
    
    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together. A null Parcel skips all reads and keeps the defaults;
     * fromJSONObject relies on this.
     */
    public Organization(Parcel in) {
    	if (in != null) {
    		id = in.readString();
    		name = in.readString();
    		totalMembers = in.readInt();
    		// Booleans travel as strings. Boolean.parseBoolean gives true only for "true",
    		// ignoring case, and false for anything else, including null.
    		admin = Boolean.parseBoolean(in.readString());
    		title = in.readString();
    		department = in.readString();
    		copy = Boolean.parseBoolean(in.readString());
    		forward = Boolean.parseBoolean(in.readString());
    		ttl = in.readInt();
    		dor = Boolean.parseBoolean(in.readString());
    		pinLock = in.readInt();
    		repeatPush = Boolean.parseBoolean(in.readString());
    		alternative_ma_routing = Boolean.parseBoolean(in.readString());
    		settings_restricted = Boolean.parseBoolean(in.readString());
    		message_preview = Boolean.parseBoolean(in.readString());
    		emailFromSettingsEmailObject = in.readString();
    		pending = Boolean.parseBoolean(in.readString());
    		phoneFromSettingsPhoneObject = in.readString();
    		emailVerified = Boolean.parseBoolean(in.readString());
    		phoneVerified = Boolean.parseBoolean(in.readString());
    		paid = Boolean.parseBoolean(in.readString());
    		ttlLocked = Boolean.parseBoolean(in.readString());
    		dorLocked = Boolean.parseBoolean(in.readString());
    		fwdLocked = Boolean.parseBoolean(in.readString());
    	}
    	
    }
    
    
    public boolean isFwdLocked() {
		return fwdLocked;
	}

	public void setFwdLocked(boolean fwdLocked) {
		this.fwdLocked = fwdLocked;
	}

	public boolean isDorLocked() {
		return dorLocked;
	}

	public void setDorLocked(boolean dorLocked) {
		this.dorLocked = dorLocked;
	}

	public boolean isTtlLocked() {
		return ttlLocked;
	}

	public void setTtlLocked(boolean ttlLocked) {
		this.ttlLocked = ttlLocked;
	}

	/**
	 * Compares the id with Constants.TT_CONSUMER_ORG_ID; getName and pickBestDefaultOrg both
	 * depend on this check.
	 */
	public boolean isConsumerOrg() {
        return Constants.TT_CONSUMER_ORG_ID.equals(this.id);
    }

    public String getId() {
        return id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getName() {
        // For the consumer org the stored name is never returned, so toJSONObject and
        // writeToParcel also carry "Contacts" for it.
        return isConsumerOrg() ? "Contacts" : name;
    }
    
    /**
     * Throws NullPointerException on a null name. A name equal to "solmero consumer", ignoring
     * case and surrounding spaces, is stored as "Personal".
     */
    public void setName(String name) {
        this.name = name;
        // Example: " Solmero Consumer " trims and lower-cases to "solmero consumer", so "Personal"
        // is stored instead.
        if (name.trim().toLowerCase().equals(SOLMERO_CONSUMER_ORG_NAME)) {
            this.name = "Personal";
        }
    }
    
    public int getTotalMembers() {
        return totalMembers;
    }
    
    public void setTotalMembers(int totalMembers) {
        this.totalMembers = totalMembers;
    }
    
    public void setTotalMembers(String totalMembersStr) {
        this.totalMembers = TTUtil.parseToIntegerOrReturnZero(totalMembersStr);
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
    
    public void setAdmin(String adminStr) {
        this.admin = TTUtil.isTruthy(adminStr);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }
    
    public void setCopy(String copyStr) {
        this.copy = TTUtil.isTruthy(copyStr);
    }

    public boolean isForward() {
        return forward;
    }

    /**
     * Also sets fwdLocked, unlike the one-argument forms below.
     */
    public void setForward(boolean forward, boolean isLocked) {
        this.forward = forward;
        this.fwdLocked = isLocked;
    }
    public void setForward(String forward, boolean isLocked) {
        this.forward = TTUtil.isTruthy(forward);
        this.fwdLocked = isLocked;
    }
    
    public void setForward(boolean forward) {
        this.forward = forward;
    }
    
    public void setForward(String forward) {
        this.forward = TTUtil.isTruthy(forward);
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
    
    /**
     * Also sets ttlLocked. The plain int and String forms leave the lock as it was.
     */
    public void setTtl(String ttl, boolean isLocked) {
        this.ttl = TTUtil.parseToIntegerOrReturnZero(ttl);
        this.ttlLocked = isLocked;
    }
    public void setTtl(String ttl) {
        this.ttl = TTUtil.parseToIntegerOrReturnZero(ttl);
    }

    public boolean isDor() {
        return dor;
    }

    public void setDor(boolean dor) {
        this.dor = dor;
    }
    
    /**
     * Also sets dorLocked, as the String form with a lock argument does.
     */
    public void setDor(boolean dor, boolean isLocked) {
        this.dor = dor;
        this.dorLocked = isLocked;
    }

    public void setDor(String dor) {
        this.dor = TTUtil.isTruthy(dor);
    }
    
    public void setDor(String dor, boolean isLocked) {
        this.dor = TTUtil.isTruthy(dor);
        this.dorLocked = isLocked;
    }

    public int getPinLock() {
        return pinLock;
    }

    public void setPinLock(int pinLock) {
        this.pinLock = pinLock;
    }
    
    public void setPinLock(String pinLock) {
        this.pinLock = TTUtil.parseToIntegerOrReturnZero(pinLock);
    }

    public boolean isRepeatPush() {
        return repeatPush;
    }

    public void setRepeatPush(boolean repeatPush) {
        this.repeatPush = repeatPush;
    }

    public void setRepeatPush(String repeatPush) {
        this.repeatPush = TTUtil.isTruthy(repeatPush);
    }

    public boolean isAlternative_ma_routing() {
        return alternative_ma_routing;
    }

    public void setAlternative_ma_routing(boolean alternative_ma_routing) {
        this.alternative_ma_routing = alternative_ma_routing;
    }

    public void setAlternative_ma_routing(String alternative_ma_routing) {
        this.alternative_ma_routing = TTUtil.isTruthy(alternative_ma_routing);
    }

    public boolean isSettings_restricted() {
        return settings_restricted;
    }

    public void setSettings_restricted(boolean settings_restricted) {
        this.settings_restricted = settings_restricted;
    }

    public void setSettings_restricted(String settings_restricted) {
        this.settings_restricted = TTUtil.isTruthy(settings_restricted);
    }
    
    public boolean isMessage_preview() {
        return message_preview;
    }

    public void setMessage_preview(boolean message_preview) {
        this.message_preview = message_preview;
    }

    public void setMessage_preview(String message_preview) {
        this.message_preview = TTUtil.isTruthy(message_preview);
    }

    /**
     * Derived from the stored email on each call, so it follows later setEmail changes.
     */
    public String getEmailDomain() {
        return TTUtil.extractDomainFromEmailAddress(getEmail());
    }

    public String getEmail() {
        return emailFromSettingsEmailObject;
    }

    public void setEmail(String emailFromSettingsEmailObject) {
        this.emailFromSettingsEmailObject = emailFromSettingsEmailObject;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getPhone() {
        return phoneFromSettingsPhoneObject;
    }

    public void setPhone(String phoneFromSettingsPhoneObject) {
        this.phoneFromSettingsPhoneObject = phoneFromSettingsPhoneObject;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }
    
    /**
     * Either flag is enough: emailVerified false and phoneVerified true gives true.
     * pickBestDefaultOrg uses this as its fallback test.
     */
    public boolean isVerified() {
        return isEmailVerified() || isPhoneVerified();
    }
    
    public boolean isPending() {
        return pending;
    }
   
    public void setPending(boolean pending) {
        this.pending = pending;
    }
    
    public void setPaid(boolean paid) {
        this.paid = paid;
    }
    
    public boolean isPaid() {
        return paid;
    }

    // JSON STUFF
    public static Set<Organization> buildSetFromJson(String in) {
        // Organization does not override equals or hashCode, so each parsed element becomes its
        // own entry, even when ids repeat. A malformed array or a non-object element is logged,
        // and the entries read before it are returned, which may be an empty set.
        Set<Organization> ret = new HashSet<Organization>();
        try {
            JSONArray jsonArray = new JSONArray(in);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                Organization p = Organization.fromJSONObject(o);
                ret.add(p);
            }
        } catch (JSONException ex) {
        	TTLog.v(ex);
        }
        return ret;
    }
    
    public static Organization fromJSONObject(JSONObject json) {
        // Passing null skips the Parcel reads, leaving defaults for the setters below to
        // overwrite.
        Organization obj = new Organization(null);
        // optString, optInt and optBoolean return "", 0 or false for a missing key, so no field is
        // left null and setName gets a non-null argument.
        obj.setId(json.optString("id"));
        // Goes through setName, so a stored "solmero consumer" name becomes "Personal".
        obj.setName(json.optString("name"));
        obj.setTotalMembers(json.optInt("totalmembers"));
        obj.setAdmin(json.optBoolean("admin"));
        obj.setTitle(json.optString("title"));
        obj.setDepartment(json.optString("department"));
        obj.setCopy(json.optBoolean("copy"));
        obj.setForward(json.optBoolean("forward"));
        obj.setTtl(json.optInt("ttl"));
        obj.setDor(json.optBoolean("dor"));
        obj.setPinLock(json.optInt("pinlock"));
        obj.setRepeatPush(json.optBoolean("repeatpush"));
        obj.setAlternative_ma_routing(json.optBoolean("alternativemarouting"));
        obj.setSettings_restricted(json.optBoolean("settingsrestricted"));
        obj.setMessage_preview(json.optBoolean("messagepreview"));
        obj.setEmail(json.optString("email"));
        obj.setPhone(json.optString("phone"));
        obj.setPending(json.optBoolean("pending"));
        obj.setEmailVerified(json.optBoolean("emailverified"));
        obj.setPhoneVerified(json.optBoolean("phoneverified"));
        obj.setPaid(json.optBoolean("paid"));
        obj.setTtlLocked(json.optBoolean("ttllocked"));
        obj.setDorLocked(json.optBoolean("dorlocked"));
        obj.setFwdLocked(json.optBoolean("fwdlocked"));
        return obj;
    }
    
    public static JSONObject toJSONObject(Organization obj) {
        // Each key is written in its own try, so one failed put does not drop the rest. putOpt
        // skips null values, so a null title is left out instead of being written as null. Keys
        // match those fromJSONObject reads, except that name comes from getName.
        JSONObject json = new JSONObject();
        try { json.putOpt("id", obj.getId()); } catch (JSONException e) { ; }
        try { json.putOpt("name", obj.getName()); } catch (JSONException e) { ; }
        try { json.putOpt("totalmembers", obj.getTotalMembers()); } catch (JSONException e) { ; }
        try { json.putOpt("admin", obj.isAdmin()); } catch (JSONException e) { ; }
        try { json.putOpt("title", obj.getTitle()); } catch (JSONException e) { ; }
        try { json.putOpt("department", obj.getDepartment()); } catch (JSONException e) { ; }
        try { json.putOpt("copy", obj.isCopy()); } catch (JSONException e) { ; }
        try { json.putOpt("forward", obj.isForward()); } catch (JSONException e) { ; }
        try { json.putOpt("ttl", obj.getTtl()); } catch (JSONException e) { ; }
        try { json.putOpt("dor", obj.isDor()); } catch (JSONException e) { ; }
        try { json.putOpt("pinlock", obj.getPinLock()); } catch (JSONException e) { ; }
        try { json.putOpt("repeatpush", obj.isRepeatPush()); } catch (JSONException e) { ; }
        try { json.putOpt("alternativemarouting", obj.isAlternative_ma_routing()); } catch (JSONException e) { ; }
        try { json.putOpt("settingsrestricted", obj.isSettings_restricted()); } catch (JSONException e) { ; }
        try { json.putOpt("messagepreview", obj.isMessage_preview()); } catch (JSONException e) { ; }
        try { json.putOpt("email", obj.getEmail()); } catch (JSONException e) { ; }
        try { json.putOpt("pending", obj.isPending()); } catch (JSONException e) { ; }
        try { json.putOpt("phone", obj.getPhone()); } catch (JSONException e) { ; }
        try { json.putOpt("emailverified", obj.isEmailVerified()); } catch (JSONException e) { ; }
        try { json.putOpt("phoneverified", obj.isPhoneVerified()); } catch (JSONException e) { ; }
        try { json.putOpt("paid", obj.isPaid()); } catch (JSONException e) { ; }
        try { json.putOpt("ttllocked", obj.isTtlLocked()); } catch (JSONException e) { ; }
        try { json.putOpt("dorlocked", obj.isDorLocked()); } catch (JSONException e) { ; }
        try { json.putOpt("fwdlocked", obj.isFwdLocked()); } catch (JSONException e) { ; }
        return json;
    }
    
    public static String buildJsonFromCollection(List<Organization> in) {
        // Elements are put at increasing indexes in the list's iteration order; a failed put is
        // logged and the loop goes on.
        JSONArray jsonArray = new JSONArray();
        int i = 0;
        for (Organization o : in) {
            try {
                jsonArray.put(i++, Organization.toJSONObject(o));
            } catch (JSONException ex) {
            	TTLog.v(ex);
            }
        }
        return jsonArray.toString();
    }

	public String dumpDebuggingInfo() {
		// Gives the same output as toJSONObject, including the "Contacts" substitution from
		// getName.
		JSONObject json = Organization.toJSONObject(this);
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order and types as the Parcel constructor. Because getName is used, a
        // consumer org comes back from the Parcel with "Contacts" as its stored name.
        dest.writeString(getId());
        dest.writeString(getName());
        dest.writeInt(getTotalMembers());
        // Booleans are written as the strings "true" or "false" to match the constructor's
        // parseBoolean reads.
        dest.writeString(Boolean.toString(isAdmin()));
        dest.writeString(getTitle());
        dest.writeString(getDepartment());
        dest.writeString(Boolean.toString(isCopy()));
        dest.writeString(Boolean.toString(isForward()));
        dest.writeInt(getTtl());
        dest.writeString(Boolean.toString(isDor()));
        dest.writeInt(getPinLock());
        dest.writeString(Boolean.toString(isRepeatPush()));
        dest.writeString(Boolean.toString(isAlternative_ma_routing()));
        dest.writeString(Boolean.toString(isSettings_restricted()));
        dest.writeString(Boolean.toString(isMessage_preview()));
        dest.writeString(getEmail());
        dest.writeString(Boolean.toString(isPending()));
        dest.writeString(getPhone());
        dest.writeString(Boolean.toString(isEmailVerified()));
        dest.writeString(Boolean.toString(isPhoneVerified()));
        dest.writeString(Boolean.toString(isPaid()));
        dest.writeString(Boolean.toString(isTtlLocked()));
        dest.writeString(Boolean.toString(isDorLocked()));
        dest.writeString(Boolean.toString(isFwdLocked()));
	}

    @Override public int compareTo(Organization another) {
        // the consumer org sorts by " " so that it comes first
        String mySortName = this.getName();
        // Only this id check chooses the " " sort key. isConsumerOrg checks
        // Constants.TT_CONSUMER_ORG_ID instead.
        if (getId().equals(Organization.SOLMERO_CONSUMER_ORG_ID))
            mySortName = " ";
        String otherSortName = another.getName();
        if (another.getId().equals(Organization.SOLMERO_CONSUMER_ORG_ID))
            otherSortName = " ";
        // Case is ignored, so "acme" sorts before "Beta". A space sorts below digits and letters,
        // so " " comes before "Acme".
        return mySortName.compareToIgnoreCase(otherSortName);
        
    }
    
    /**
     * Example: if the account has the consumer org, "Zeta" paid and "Alpha" verified but not paid,
     * the paid list holds only Zeta, so Zeta is returned even though Alpha sorts first. The result
     * is null when no non-consumer org is paid or verified.
     */
    public static Organization pickBestDefaultOrg() {
        List<Organization> paidOrgs = new ArrayList<Organization>();
        List<Organization> verifiedOrgs = new ArrayList<Organization>();
        
        for (Organization org:UserSettingsManager.getAccountOrganizations()) {
            // The consumer org is never chosen. An org that is both paid and verified goes into
            // both lists.
            if (!org.isConsumerOrg()) {
                if (org.isPaid()) {
                    paidOrgs.add(org);
                }
                if (org.isVerified()) {
                    verifiedOrgs.add(org);
                }
            }
        }

        // Sorting uses compareTo, so the first entry of each list has the alphabetically lowest
        // name, ignoring case.
        Collections.sort(paidOrgs);
        Collections.sort(verifiedOrgs);
        
        Organization orgToSwitchTo = null;
        if (paidOrgs.size() > 0) {
            orgToSwitchTo = paidOrgs.get(0);
        } else if (verifiedOrgs.size() > 0) {
            orgToSwitchTo = verifiedOrgs.get(0);
        }
        
        return orgToSwitchTo;
        
    }
    
}
