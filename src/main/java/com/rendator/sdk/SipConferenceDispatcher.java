/*
 * Routes conference events by resolving the phone, then the account, then the conference module
 * from the event's handles, each lookup needing the result of the one before.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Conference;

class SipConferenceDispatcher implements HandlerDispatcher.ModuleDispatcher {

	@Override
	public void dispatch(Message.Events events) {
		Conference.ConferenceEvents conferenceEvents = events.conference;
		// Events with no conference part are skipped, and no lookup is made.
		if (conferenceEvents != null) {
			SipPhone phone = SipPhone.find(conferenceEvents.phoneHandle);
			SipAccount account = SipAccountApi.get(phone).getAccount(conferenceEvents.accountHandle);
			SipConferenceApi conferenceApi = SipConferenceApi.get(account);
			conferenceApi.getConference(conferenceEvents.conferenceHandle);
		}
	}
}
