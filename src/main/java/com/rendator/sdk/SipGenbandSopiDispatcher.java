/*
 * Routes GENBAND Sopi events to the handlers registered on a phone's SipGenbandSopiApi module. For
 * each batch, the phone is found from the event's phone handle and its module fetched. Each
 * non-null sub-event is then wrapped in its public message type and passed to every handler. When
 * one batch holds several sub-events, they are delivered in the fixed order checked below, each to
 * all handlers before the next.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipGenbandSopiHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Genbandsopi;

class SipGenbandSopiDispatcher implements HandlerDispatcher.ModuleDispatcher {
	@Override
	public void dispatch(Message.Events events) {
		Genbandsopi.GenbandSopiEvents event = events.genbandSopi;
		// A batch with no GENBAND Sopi content is ignored.
		if (event != null) {
			final SipGenbandSopiApi api = SipGenbandSopiApi.get(SipPhone.find(event.phoneHandle));
			if (event.personalAddressBookUpdated != null) {
				// getHandlers returns a copy, so a handler can remove itself during its callback
				// without disturbing this loop.
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					// A fresh wrapper is built for each handler, so handlers never share one
					// instance.
					handler.onPersonalAddressBookUpdated(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.PersonalAddressBookUpdated(event.personalAddressBookUpdated));
				}
			}
			if (event.personalAddressBookGroupsUpdated != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onPersonalAddressBookGroupsUpdated(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.PersonalAddressBookGroupsUpdated(event.personalAddressBookGroupsUpdated));
				}
			}
			if (event.globalAddressBookSearchResult != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onGlobalAddressBookSearchResult(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GlobalAddressBookSearchResult(event.globalAddressBookSearchResult));
				}
			}
			if (event.getAuthorizedUsers != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onGetAuthorizedUsers(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetAuthorizedUsers(event.getAuthorizedUsers));
				}
			}
			if (event.getBannedUsers != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onGetBannedUsers(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetBannedUsers(event.getBannedUsers));
				}
			}			
			if (event.getPoliteBlockedUsers != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onGetPoliteBlockedUsers(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetPoliteBlockedUsers(event.getPoliteBlockedUsers));
				}
			}
			// Errors come last, after any data events in the same batch.
			if (event.onError != null) {
				for (final SipGenbandSopiHandler handler : api.getHandlers()) {
					handler.onError(api, new com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.onErrorEvent(event.onError));
				}
			}
		}
	}
}
