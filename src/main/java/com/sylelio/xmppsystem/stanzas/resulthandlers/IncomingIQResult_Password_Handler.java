/*
 * Reports the result of a password-change request to the listener held on the service as
 * changePasswordResult. Success calls onChangePasswordSuccess, while a timeout or failure calls
 * onChangePasswordError with a message. Each path then clears the field, so later callbacks for
 * the same request find null and do nothing.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_Password_Handler extends
		ActionResult_StanzaHandler {

	public IncomingIQResult_Password_Handler(SolmeRoService tts,
			long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {
		TTLog.v("L2XMPP", "xmppHandler:proc: password change");

		// Null when no change is pending or when an earlier callback has already used the
		// listener.
		if (tts.changePasswordResult!=null)
		{
			tts.changePasswordResult.onChangePasswordSuccess();
			tts.changePasswordResult=null;
		}

	}

	@Override
	public void onTimeout(OutgoingStanza outgoing) {

		if (tts.changePasswordResult!=null)
		{
			tts.changePasswordResult.onChangePasswordError("Timeout");
			tts.changePasswordResult=null;
		}



	}

	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
		if (tts.changePasswordResult!=null)
		{
			// Every failure reply is shown as a wrong current password, whatever the server's
			// reason.
			tts.changePasswordResult.onChangePasswordError("The current password was entered incorrectly. Try again");
			tts.changePasswordResult=null;
		}
	}

}
