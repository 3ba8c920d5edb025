/*
 * Parses the JSON reply tagged IN_HTTP_IQ_CHECK_VALIDATION_CODE into a CheckValidationCodeResponse
 * that holds a status, a reply string and an optional Error with a message and type.
 * decode(Response) reads the body and hands it to decode(String), which replaces the held
 * response. isValidated and isDataOK both pass only when the status equals "success" in any letter
 * case, and the error getters report the Error fields only when it does not. processStanza only
 * logs and calls catchMissingStanzaProcess.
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

public class IncomingRest_CheckValidationCode extends IncomingRestStanza {

	private CheckValidationCodeResponse checkValidationCodeResponse=null;

	public IncomingRest_CheckValidationCode() {
		// Starts with an empty response whose status is "", so isValidated and isDataOK return
		// false until a success reply is decoded.
		checkValidationCodeResponse = new CheckValidationCodeResponse();
	}

	public boolean isValidated() {
		// A status of "SUCCESS" or "Success" passes as well; a null response, which Gson returns
		// for a body of just "null", gives false.
		return(checkValidationCodeResponse!=null && "success".equalsIgnoreCase(checkValidationCodeResponse.status));
	}
	
	public String getErrorMessage() {
		// Returns "" when nothing was decoded or the check succeeded; otherwise it reads the
		// message from the error object, or returns "" when there is none.
		return(checkValidationCodeResponse==null?"":("success".equalsIgnoreCase(checkValidationCodeResponse.status)||checkValidationCodeResponse.error==null?"":checkValidationCodeResponse.error.message));
	}
	public String getErrorType() {
		// Follows the same rules as getErrorMessage, but returns the error's type field.
		return(checkValidationCodeResponse==null?"":("success".equalsIgnoreCase(checkValidationCodeResponse.status)||checkValidationCodeResponse.error==null?"":checkValidationCodeResponse.error.type));
	}

	@Override
	public void decode(Response res) {
		try {
			// An IOException while reading the body is printed, and the previously held response
			// stays in place.
			decode(res.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public boolean isDataOK() {
		return(checkValidationCodeResponse!=null && "success".equalsIgnoreCase(checkValidationCodeResponse.getStatus()));
	}

	@Override
	public void decode(String response) {
		TTLog.v("TTRESTV2", getStanzaType()+":"+response);
		TTLog.v("TTREG", getStanzaType()+":"+response);
		// A null or empty body leaves the previous response in place. A JSON syntax error resets
		// it to an empty response.
		if(!TTUtil.isEmpty(response)) {
			Gson gson = new GsonBuilder().create();
			try {
				checkValidationCodeResponse = gson.fromJson(response, CheckValidationCodeResponse.class);
			} catch(JsonSyntaxException e) {
				checkValidationCodeResponse = new CheckValidationCodeResponse();
			}
		}		
	}

	@Override
	public void decode(XmlNode node) {
	}

	@Override
	public Object getDecodedObject() {
		// Returns the parsed CheckValidationCodeResponse itself, which can be null after a body of
		// "null".
		return checkValidationCodeResponse;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_CHECK_VALIDATION_CODE;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		catchMissingStanzaProcess();
	}

	public class CheckValidationCodeResponse {
		private CheckValidationCodeResponse() {
		}
		public CheckValidationCodeResponse(String status, String reply, Error error) {
			this.status = status;
			this.reply = reply;
			this.error=error;
		}
		public String getStatus() {
			return status;
		}

		private String status = "";
		private String reply = "";

		private Error error;
		
	}

	public class Error {
		public Error() {
		}
		public Error(String message, String type) {
			this.message =message;
			this.type =type;
		}
		private String message = "";
		private String type = "";
	}
	
}
