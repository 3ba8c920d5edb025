package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class RecallMessageResultHandler extends ActionResult_StanzaHandler {

	public RecallMessageResultHandler(SolmeRoService tts, long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {
        
        // Success, failure and timeout all close the progress dialog. Only a timeout also shows an error.
        tts.getUserNotifMgr().stopProgressDialog();
		
	}

	
	@Override
	public void onTimeout(OutgoingStanza outgoing) {
		tts.getUserNotifMgr().stopProgressDialog();
		
		tts.getUserNotifMgr()
		.showMessageDialog(
				"Error Recalling Message - Timeout.");
		
	}

	
	/**
	 * Failure closes the progress dialog but shows no message.
	 */
	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
		tts.getUserNotifMgr().stopProgressDialog();
	}

}
