/*
 * Parses the JSON reply tagged IN_HTTP_IQ_LOGIN_USING_XMPP_CREDS into user details, a
 * pending-message count and an auth block, and keeps the whole parsed DevApiLoginResponse so its
 * status can be read. decode(Response) reads the body and hands it to decode(String), which clears
 * user, pending and auth, parses again, and copies the auth key and secret into rest_key and
 * rest_secret. isDataOK combines the auth contents, the parsed status and the HTTP status code
 * from the base class, so it must be called after decode. processStanza only logs and calls
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_DevApiLoginUsingXmppCreds extends IncomingRestStanza {

	private Auth auth;
	private User user;
	private Pending pending;
	/**
	 * Copies of the auth key and secret. decode overwrites them only when an auth block arrives
	 * and never clears them, so they can outlast auth being reset to null.
	 */
	private String rest_key=null;
	private String rest_secret=null;
	/**
	 * The whole parsed reply, kept so that isDataOK can read its top-level status.
	 */
	private DevApiLoginResponse devApiLoginResponse=null;

	public IncomingRest_DevApiLoginUsingXmppCreds() {
	}

	@Override
	public void decode(Response res) {
		try {
			// An IOException while reading the body is printed and decode(String) never runs, so
			// every field stays as it was.
			decode(res.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public boolean isDataOK() {
		boolean ret = false;
		try {
			// Every part must hold: auth with a non-empty key and secret, a status of "success" in
			// any letter case, and a code from _getStatusCode from 200 through 299. For example,
			// status "success" with code 204 passes, but code 302 fails. A null status throws
			// inside the check and is caught, which leaves ret false.
			ret = (auth!=null && !TTUtil.isEmpty(getAuthKey()) && !TTUtil.isEmpty(getAuthSecret()) && devApiLoginResponse!=null && devApiLoginResponse.status.equalsIgnoreCase("success") && _getStatusCode()>=200 && _getStatusCode()<300);
		} catch(Exception e) {
			
		}
		return (ret);
	}

	public String getRest_key() {
		return rest_key;
	}
	public String getRest_secret() {
		return rest_secret;
	}

	public User getUser() {
		return user;
	}
	public Pending getPending() {
		return pending;
	}
	public String getAuthKey() {
		// Throws NullPointerException while auth is null; the three getters below share this
		// precondition, so check isDataOK first.
		return auth.key;
	}
	public String getAuthSecret() {
		return auth.secret;
	}
	public String getXmppResource() {
		return auth.resource;
	}
	public String getXmppPassword() {
		return auth.xmpp_password;
	}

	@Override
	public void decode(String response) {
		// Clearing first means that a null body, a syntax error or a missing reply leaves user,
		// pending and auth null; devApiLoginResponse itself is replaced only when the body is
		// non-null.
		user = null;
		pending = null;
		auth = null;
		// the response carries credentials, so its body is not logged
		TTLog.v("TTRESTV2", getStanzaType()+": response received");
		TTLog.v("TTREG", getStanzaType()+": response received");
		if(response!=null) {
			Gson gson = new GsonBuilder().create();
			
			try {
				// On a JSON syntax error the parsed response is cleared, so no earlier reply is
				// used.
				devApiLoginResponse = gson.fromJson(response, DevApiLoginResponse.class);
			} catch(JsonSyntaxException e) {
				devApiLoginResponse = null;
			}
			if(devApiLoginResponse!=null && devApiLoginResponse.reply!=null) {
				user = devApiLoginResponse.reply.user;
				pending = devApiLoginResponse.reply.pending;
				auth = devApiLoginResponse.reply.auth;
				
				if(auth!=null) {
					rest_key = devApiLoginResponse.reply.auth.key;
					rest_secret = devApiLoginResponse.reply.auth.secret;
				}
			}
		}
	}

	@Override
	public void decode(XmlNode node) {
	}

	@Override
	public Object getDecodedObject() {
		// Returns only the auth block, which is null when none was decoded.
		return auth;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_LOGIN_USING_XMPP_CREDS;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		catchMissingStanzaProcess();
	}

	public class DevApiLoginResponse {
		private String status;
		private Reply reply; 	
		private DevApiLoginResponse() {
		}
		public DevApiLoginResponse(String status, Reply reply) {
			this.status = status;
			this.reply = reply;
		} 	
	}
	public class Reply {
		private User user;
		private Pending pending;
		private Auth auth;
		public Reply() {
		}
		public Reply(User user, Pending pending, Auth auth) {
			this.user = user;
			this.pending = pending;
			this.auth = auth;
		}

	}
	public class User {		
		private String token;
		private String status;
		private String verified;
		private String first_name;
		private String last_name;
		private String display_name;
		private String username;
		private String avatar;
		private int time_to_live;
		private String distinguished_name;
		private String delete_on_read;

		public String getToken() {
			return token;
		}
		public String getStatus() {
			return status;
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
		public String getUsername() {
			return username;
		}
		public String getAvatar() {
			return avatar;
		}
		public int getTime_to_live() {
			return time_to_live;
		}
		public String getDistinguished_name() {
			return distinguished_name;
		}
		public String getDelete_on_read() {
			return delete_on_read;
		}

		public boolean isVerifiedFlagPresent() {
			// verified is a string: "false" counts as present but not verified, while null or ""
			// counts as absent.
			return(verified!=null && verified.length()>0);
		}
		
		public boolean isVerified() {
			return(verified!=null && verified.equalsIgnoreCase("true"));
		}

		public User() {
		}
		public User(String token,
				String status,
				String verified,
				String first_name,
				String last_name,
				String display_name,
				String username,
				String avatar,
				int time_to_live,
				String distinguished_name,
				String delete_on_read) {
			this.token = token;
			this.status = status;
			this.verified = verified;
			this.first_name = first_name;
			this.last_name = last_name;
			this.display_name = display_name;
			this.username = username;
			this.avatar = avatar;
			this.time_to_live = time_to_live;
			this.distinguished_name = distinguished_name;
			this.delete_on_read = delete_on_read;
		}
	}

	public class Pending {
		private int messages;

		public Pending() {
		}
		public Pending(int messages) {
			this.messages = messages;
		}
	}

	public class Auth {
		private String key;
		private String secret;
		private String resource;
		private String xmpp_password;

		public Auth() {
		} 
		public Auth(String key,
				String secret,
				String resource,
				String xmpp_password) {
			this.key = key;
			this.secret = secret;
			this.resource = resource;
			this.xmpp_password = xmpp_password;
		}
	}


}
