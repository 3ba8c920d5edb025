/*
 * Parses the JSON body of a login-check HTTP response into a status string, a phone-validation
 * flag, a user list and an email check list, and carries the result between Android components as
 * a Parcelable. decode(Response) reads the body as text and passes it to decode(String), which
 * maps it through Gson onto the LoginCheckResponse and Reply holders and copies their fields into
 * this object. The nested Phone, Email, EMailCheckItem and User types are Gson targets and
 * Parcelables at the same time. In each of them writeToParcel and readFromParcel handle the fields
 * in the same fixed order, so a change to one must be made in the other. isDataOK, the getters and
 * getDecodedObject only report what the last decode left.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_LoginCheck extends IncomingRestStanza implements Parcelable
{
    /**
     * Reads the whole body into a string before parsing. If reading throws IOException, the trace
     * is printed and decode(String) never runs, so the fields keep the values they had before this
     * call.
     */
    @Override
    public void decode(Response hresponse)
    {
        try
        {
            decode(hresponse.body().string());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Server status taken from the top-level "status" key. It is null before any decode and after
     * a body that fails to parse.
     */
    String status;
    /**
     * Compares without regard to case, so "success" and "SUCCESS" both pass. A null status, as
     * after unparseable JSON, fails.
     */
    @Override
    public boolean isDataOK()
    {
        return (status!=null && status.equalsIgnoreCase("success"));
    }
    public String getStatus()
    {
        return status;
    }
    /**
     * Copied from the reply object. It is false when the response had no reply.
     */
    boolean validated_phone_number;
    User[] users;
    EMailCheckItem[] email_check_list;
    public boolean isValidated_phone_number()
    {
        return validated_phone_number;
    }
    public User[] getUsers()
    {
        return users;
    }
    public EMailCheckItem[] getEmail_check_list()
    {
        return email_check_list;
    }

    /**
     * Parcel layout: number, then validated as one byte, then validation_token.
     */
    public static class Phone implements Parcelable
    {
        private String number;

        private boolean validated;
        private String validation_token;

        public boolean isValidated()
        {
            return validated;
        }
        public String getNumber()
        {
            return number;
        }

        public Phone(){}
        public Phone(String number, boolean validated, String validation_token)
        {
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(number);
            // A boolean goes into the parcel as a single byte, 1 or 0. The reader treats any
            // non-zero byte as true.
            dest.writeByte((byte) (validated ? 1 : 0));
            dest.writeString(validation_token);
        }

        public Phone(Parcel source)
        {
            readFromParcel(source);
        }

        private void readFromParcel(Parcel in)
        {
            number = in.readString();
            validated = in.readByte() != 0;
            validation_token = in.readString();
        }

        /**
         * Used by User.readFromParcel, through createTypedArray, to rebuild each Phone in a user's
         * phones array.
         */
        public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>()
        {
            public Phone createFromParcel(Parcel in)
            {
                return new Phone(in);
            }

            public Phone[] newArray(int size)
            {
                return new Phone[size];
            }
        };
    }

    /**
     * Parcel layout: address, private_domain byte, validated byte, validation_token.
     */
    public static class Email implements Parcelable
    {
        private String address;
        private boolean private_domain;
        private boolean validated;
        private String validation_token;

        public Email(){}
        public Email(
                String address,
                boolean private_domain,
                boolean validated,
                String validation_token
        )
        {
            this.address = address;
            this.private_domain = private_domain;
            this.validated = validated;
            this.validation_token = validation_token;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(address);
            // The two boolean bytes must stay in the order that readFromParcel reads them.
            // Swapping one side alone would exchange private_domain and validated.
            dest.writeByte((byte) (private_domain ? 1 : 0));
            dest.writeByte((byte) (validated ? 1 : 0));
            dest.writeString(validation_token);
        }

        public Email(Parcel source)
        {
            readFromParcel(source);
        }

        private void readFromParcel(Parcel in)
        {
            address = in.readString();
            private_domain = in.readByte() != 0;
            validated = in.readByte() != 0;
            validation_token = in.readString();
        }

        public static final Parcelable.Creator<Email> CREATOR = new Parcelable.Creator<Email>()
        {
            public Email createFromParcel(Parcel in)
            {
                return new Email(in);
            }

            public Email[] newArray(int size)
            {
                return new Email[size];
            }
        };

        public String getEmailAddress() { return address; }
        public boolean isValidated()
        {
            return validated;
        }
    }

    /**
     * One entry of the reply's "email_check" array, pairing an address with its blacklist flag.
     */
    public static class EMailCheckItem implements Parcelable
    {
        private String email;
        private boolean blacklisted;
        public String getEmail()
        {
            return email;
        }
        public boolean isBlacklisted()
        {
            return blacklisted;
        }

        public EMailCheckItem(){}
        public EMailCheckItem(String email, boolean blacklisted) {
            this.email = email;
            this.blacklisted = blacklisted;
        }


        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeString(email);
            dest.writeByte((byte) (blacklisted ? 1 : 0));
        }

        public EMailCheckItem(Parcel source)
        {
            readFromParcel(source);
        }

        private void readFromParcel(Parcel in)
        {
            email = in.readString();
            blacklisted = in.readByte() != 0;
        }

        public static final Parcelable.Creator<EMailCheckItem> CREATOR = new Parcelable.Creator<EMailCheckItem>()
        {
            public EMailCheckItem createFromParcel(Parcel in)
            {
                return new EMailCheckItem(in);
            }

            public EMailCheckItem[] newArray(int size)
            {
                return new EMailCheckItem[size];
            }
        };

    }

    /**
     * Gson fills this type by matching JSON keys to the field names. sms_number and sms_text can
     * only come from JSON or from a parcel, because no constructor takes them.
     */
    public static class User implements Parcelable
    {
        private String sms_number;
        public String getSms_number() { return sms_number; }

        private String sms_text;
        public String getSms_text()
        {
            return sms_text;
        }

        private String token;
        private boolean ext_auth;
        private boolean local_auth;

        private String last_login;
        public String getLast_login()
        {
            return last_login;
        }

        private String first_name;
        public String getFirstName()
        {
            return first_name;
        }

        private boolean anonymous;

        private String display_name;
        public String getDisplayName()
        {
            return display_name;
        }

        private String[] organization_names;
        public String[] getOrganizationNames()
        {
            return organization_names;
        }

        private Email[] emails;
        public Email[] getEmails()
        {
            return emails;
        }
        public void setEmails(Email[] newEmails)
        {
            this.emails=newEmails;
        }

        private Phone[] phones;
        public Phone[] getPhones()
        {
            return phones;
        }

        /**
         * Gson builds User through the no-args constructor, so when the JSON has no "username" key
         * this stays the empty string rather than null.
         */
        private String username = "";
        public String getUsername()
        {
            return username;
        }
        public void setUsername(String username)
        {
            this.username = username;
        }

        /**
         * The all-args constructor leaves sms_number and sms_text null and resets username to the
         * empty string.
         */
        public User(String token, boolean ext_auth, boolean local_auth, String last_login, String first_name, boolean anonymous, String display_name, String[] organization_names, Email[] emails, Phone[] phones)
        {
            this.token = token;
            this.ext_auth = ext_auth;
            this.local_auth = local_auth;
            this.last_login = last_login;
            this.first_name = first_name;
            this.anonymous = anonymous;
            this.display_name = display_name;
            this.organization_names = organization_names;
            this.emails = emails;
            this.phones = phones;
            this.username = "";
        }

        public User(){}

        public boolean isAnonymous()
        {
            return anonymous;
        }

        public boolean isExtAuth()
        {
            return ext_auth;
        }

        public boolean isIntAuth()
        {
            return local_auth;
        }


        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {

            // Thirteen values are written in a fixed order that readFromParcel mirrors. A null
            // array is recorded as absent and comes back as null on the reading side.
            dest.writeString(sms_number);
            dest.writeString(sms_text);
            dest.writeString(token);
            dest.writeByte((byte) (ext_auth ? 1 : 0));
            dest.writeByte((byte) (local_auth ? 1 : 0));
            dest.writeString(last_login);
            dest.writeString(first_name);
            dest.writeByte((byte) (anonymous ? 1 : 0));
            dest.writeString(display_name);
            dest.writeStringArray(organization_names);
            // The nested emails and phones are written with flags 0, whatever flags the caller
            // passed.
            dest.writeTypedArray(emails, 0);
            dest.writeTypedArray(phones, 0);
            dest.writeString(username);
        }

        public User(Parcel source)
        {
            readFromParcel(source);
        }

        private void readFromParcel(Parcel in)
        {
            sms_number = in.readString();
            sms_text = in.readString();
            token = in.readString();
            ext_auth = in.readByte() != 0;
            local_auth = in.readByte() != 0;
            last_login = in.readString();
            first_name = in.readString();
            anonymous = in.readByte() != 0;
            display_name = in.readString();
            // Each element of emails and phones is rebuilt through its own CREATOR, in the order
            // it was written.
            organization_names = in.createStringArray();
            emails = in.createTypedArray(Email.CREATOR);
            phones = in.createTypedArray(Phone.CREATOR);
            username = in.readString();
        }

        public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>()
        {
            public User createFromParcel(Parcel in)
            {
                return new User(in);
            }

            public User[] newArray(int size)
            {
                return new User[size];
            }
        };
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Layout: status, the phone flag byte, users, then email_check_list. Each user is written
     * through User.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(status);
        dest.writeByte((byte) (validated_phone_number ? 1 : 0));
        dest.writeTypedArray(users, flags);
        dest.writeTypedArray(email_check_list, flags);
    }

    public IncomingRest_LoginCheck()
    {
        super();
    }

    /**
     * Called by CREATOR to rebuild an instance from a parcel written by writeToParcel.
     */
    public IncomingRest_LoginCheck(Parcel source)
    {
        super();
        readFromParcel(source);
    }
    private void readFromParcel(Parcel in)
    {
        status = in.readString();
        validated_phone_number = in.readByte() != 0;
        users = in.createTypedArray(User.CREATOR);
        email_check_list = in.createTypedArray(EMailCheckItem.CREATOR);
    }

    public static final Parcelable.Creator<IncomingRest_LoginCheck> CREATOR = new Parcelable.Creator<IncomingRest_LoginCheck>()
    {
        public IncomingRest_LoginCheck createFromParcel(Parcel in)
        {
            return new IncomingRest_LoginCheck(in);
        }

        public IncomingRest_LoginCheck[] newArray(int size)
        {
            return new IncomingRest_LoginCheck[size];
        }
    };


    /**
     * Gson target for the "reply" object. Its field names are the JSON keys:
     * validated_phone_number, users and email_check.
     */
    public class Reply
    {
        public Reply(){}
        public Reply(
                boolean validated_phone_number,
                User[] users,
                EMailCheckItem[] email_check
        )
        {
            this.validated_phone_number = validated_phone_number;
            this.users = users;
            this.email_check = email_check;
        }
        private boolean validated_phone_number;
        private User[] users;
        private EMailCheckItem[] email_check;
    }

    /**
     * Gson target for the whole body, with the keys "status" and "reply".
     */
    public class LoginCheckResponse
    {
        private LoginCheckResponse(){}
        private String status;
        private Reply reply;
        public LoginCheckResponse(
                String status,
                Reply reply
        )
        {
            this.status = status;
            this.reply = reply;
        }

    }

    /**
     * Parses the JSON body. status, users, email_check_list and validated_phone_number are
     * cleared first, so a response without a reply leaves them empty. Status is still copied
     * from any response that parses.
     */
    @Override
    public void decode(String body)
    {
        status = null;
        users = null;
        email_check_list = null;
        validated_phone_number = false;

        // Logs the raw body under the TTREG tag, prefixed with the stanza type.
        TTLog.v("TTREG", getStanzaType() + ":" + body);

        // A default Gson instance matches keys to field names exactly, with no renaming. For
        // example
        // {"status":"success","reply":{"validated_phone_number":true,"users":[],"email_check":[]}}
        // gives status "success", the flag true and two empty arrays.
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        LoginCheckResponse response = null;
        try
        {
            // Malformed JSON is caught and leaves response null, so only the resets above take
            // effect.
            response = gson.fromJson(body, LoginCheckResponse.class);
        }
        catch (JsonSyntaxException e)
        {
        }
        if (response!=null)
        {
            // Status is set even when no reply follows. {"status":"success"} alone makes isDataOK
            // true while getUsers returns null.
            status = response.status;
            // failure responses carry no reply
            if (response.reply != null)
            {
                validated_phone_number = response.reply.validated_phone_number;
                users = response.reply.users;
                // The JSON key email_check is stored in the email_check_list field.
                email_check_list = response.reply.email_check;
            }
        }

    }

    @Override
    public void decode(XmlNode node)
    {

    }

    /**
     * Returns only the users array. Status and the email list are read through their getters.
     */
    @Override
    public Object getDecodedObject()
    {
        return users;
    }

    @Override
    public Stanza.STANZA_TYPE getStanzaType()
    {
        return Stanza.STANZA_TYPE.IN_HTTP_IQ_LOGIN_CHECK;
    }

    /**
     * Nothing is processed here. The deferral is logged under both the L2FSM and TTERR tags, and
     * then catchMissingStanzaProcess from the base class is called.
     */
    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate)
    {
        final String me = "L2FSM";
        final String me2 = "TTERR";
        TTLog.v(me, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        TTLog.v(me2, "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
        catchMissingStanzaProcess();
    }
}
