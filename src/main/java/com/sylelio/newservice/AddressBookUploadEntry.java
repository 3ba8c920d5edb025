package com.sylelio.newservice;

import com.sylelio.json.me.JSONString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One device contact as sent in the address book upload: its id, display name, numbers and email
 * addresses, each with a type, and a score that ranks how much the user talks to it.
 */
public class AddressBookUploadEntry implements JSONString {

    /** A phone number and its type (e.g. "mobile"). */
    public static class PhoneRec {
        private final String phone;
        private final String type;

        public PhoneRec(String phone, String type) {
            this.phone = phone;
            this.type = type;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }
    }

    private final String id;
    private String displayName;
    private final List<PhoneRec> phones = new ArrayList<PhoneRec>();
    private final List<String[]> emails = new ArrayList<String[]>();
    private int score = 0;

    public AddressBookUploadEntry(String id) {
        this.id = id;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void addPhone(String phone, String type) {
        phones.add(new PhoneRec(phone, type));
    }

    public void addEMail(String email, String type) {
        emails.add(new String[] { email, type });
    }

    public List<PhoneRec> getPhones() {
        return phones;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String toJSONString() {
        try {
            JSONObject o = new JSONObject();
            o.put("id", id);
            o.putOpt("display_name", displayName);
            JSONArray p = new JSONArray();
            for (PhoneRec rec : phones) {
                p.put(new JSONObject().put("phone", rec.getPhone()).put("type", rec.getType()));
            }
            o.put("phones", p);
            JSONArray e = new JSONArray();
            for (String[] rec : emails) {
                e.put(new JSONObject().put("email", rec[0]).put("type", rec[1]));
            }
            o.put("emails", e);
            o.put("score", score);
            return o.toString();
        } catch (JSONException ex) {
            return null;
        }
    }
}
