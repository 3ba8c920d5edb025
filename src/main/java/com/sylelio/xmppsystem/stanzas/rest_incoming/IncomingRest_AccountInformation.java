package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

/**
 * Decodes a user record (v2/user/{token}): profile fields, email addresses and phone numbers,
 * blocked personal organizations. The result is kept in accountInformation.
 */
public class IncomingRest_AccountInformation extends IncomingRestStanza 
{
    public static class Email {
        private String address;
        private boolean verified;

        public String getAddress() {
            return address;
        }

        public boolean isVerified() {
            return verified;
        }
    }

    public static class Phone {
        private String number;
        private boolean verified;

        public String getNumber() {
            return number;
        }

        public boolean isVerified() {
            return verified;
        }
    }

    public static class Reply {
        private String token;
        private String username;
        private String first_name;
        private String last_name;
        private String display_name;
        private String avatar;
        private String status;
        private String dnd;
        private String dnd_text;
        private String push_sound;
        private Email[] emails;
        private Phone[] phones;
        private String[] blocked_personal;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStatus() {
            return status;
        }

        public String getDnd() {
            return dnd;
        }

        public String getDnd_text() {
            return dnd_text;
        }

        public String getPush_sound() {
            return push_sound;
        }

        public Email[] getEmails() {
            return emails != null ? emails : new Email[0];
        }

        public Phone[] getPhones() {
            return phones != null ? phones : new Phone[0];
        }

        public String[] getBlockedPersonal() {
            return blocked_personal;
        }
    }

    public static class AccountInformation {
        private String status;
        private Reply reply;
    }

	public AccountInformation accountInformation;

	public IncomingRest_AccountInformation()
	{
		accountInformation = null;
	}

	public Reply getReply() {
		return accountInformation != null ? accountInformation.reply : null;
	}

	public Email[] getEmails() {
		return getReply() != null ? getReply().getEmails() : null;
	}

	public Phone[] getPhones() {
		return getReply() != null ? getReply().getPhones() : null;
	}

	@Override
	public void decode(Response resp) 
	{
		try {
			decode(resp.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isDataOK() {
		// A parsed answer with status "success" and a reply.
		return accountInformation != null && accountInformation.reply != null
				&& "success".equalsIgnoreCase(accountInformation.status);
	}

	@Override
	public void decode(String body) 
	{
		Gson gson = new Gson();
		try
		{
			accountInformation = gson.fromJson(body, AccountInformation.class);
		}
		catch(JsonSyntaxException e){ accountInformation = null; }
	}

	@Override
	public void decode(XmlNode arg0) {

	}

	@Override
	public Object getDecodedObject() {
		return accountInformation;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_ACCOUNT_INFORMATION;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
		  TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  catchMissingStanzaProcess();
	}

}
