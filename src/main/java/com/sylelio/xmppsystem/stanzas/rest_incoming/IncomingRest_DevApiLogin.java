/*
 * Parses the JSON reply tagged IN_HTTP_IQ_LOGIN into user details, a pending-message count and an
 * auth block of key, secret, resource and xmpp_password. decode(Response) reads the body and
 * passes it to decode(String), which clears the three held objects and then copies them out of
 * DevApiLoginResponse.reply, so each decode fully replaces the last one. isDataOK accepts the data
 * when an auth block with a non-null key arrived, and the auth getters must only be called after
 * that check. processStanza only logs and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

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

public class IncomingRest_DevApiLogin extends IncomingRestStanza {

	private Auth auth;
	private User user;
	private Pending pending;

	public IncomingRest_DevApiLogin() {
	}
		
	@Override
	public void decode(Response res) {
		try {
			// If reading the body throws IOException, the string decoder is never reached, so the
			// objects from the previous decode are kept.
			decode(res.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public boolean isDataOK() {
		// auth is tested first because getAuthKey dereferences it; a reply whose auth has no key
		// is rejected.
		return(auth!=null && getAuthKey()!=null);
	}
	public User getUser() {
		return user;
	}
	public Pending getPending() {
		return pending;
	}
	public String getAuthKey() {
		// Throws NullPointerException when auth is null, as after a failed or empty decode; the
		// same holds for the three getters below.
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
		// Clearing first means that a null body, a JSON syntax error or a reply without a reply
		// object leaves all three null and isDataOK false.
		user = null;
		pending = null;
		auth = null;
		// the response carries credentials, so its body is not logged
		TTLog.v("TTRESTV2", getStanzaType()+": response received");
		TTLog.v("TTREG", getStanzaType()+": response received");
		if(response!=null) {
			Gson gson = new GsonBuilder().create();
			DevApiLoginResponse resp = null;

			try {
				// A syntax error is swallowed and leaves resp null; only the nested reply is read,
				// and the top-level status is not consulted.
				resp = gson.fromJson(response, DevApiLoginResponse.class);
			} catch(JsonSyntaxException e) {
			}
			if(resp!=null && resp.reply!=null) {
				user = resp.reply.user;
				pending = resp.reply.pending;
				auth = resp.reply.auth;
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
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_LOGIN;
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
		
		/**
		 * verified is kept as a string: "false" counts as present but not verified, while null or
		 * "" counts as absent.
		 */
		public boolean isVerifiedFlagPresent() {
			return(verified!=null && verified.length()>0);
		}
		
		public boolean isVerified() {
			// Only "true" in any letter case passes, so "yes" or "1" gives false.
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
