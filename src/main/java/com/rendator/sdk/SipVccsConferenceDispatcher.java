/*
 * Fans out conference events from a decoded event batch to every handler registered on the phone's
 * conference API. The batch's conference part can carry any number of event fields at once; each
 * non-null field is delivered in the fixed order of the checks below, and a new typed wrapper
 * around that field is built for each handler call. Nothing is returned and no event suppresses
 * another, so a batch holding both a result and a failure for one request reaches handlers as two
 * separate calls. getHandlers is called afresh for every block rather than once per dispatch.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipVccsConferenceHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.VccsConference;
import com.rendator.sdk.pb.nano.Vccsconference;

class SipVccsConferenceDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        // A batch without a conference part ends dispatch here with no handler called.
        Vccsconference.VccsConferenceEvents e = events.vccsConference;
        if (e == null) {
            return;
        }
        // The phone is found from the handle carried inside the conference part, and the api
        // obtained here is passed as the source to every handler call below.
        SipVccsConferenceApi api = SipVccsConferenceApi.get(SipPhone.find(e.phoneHandle));
        // Subscribe outcome: success and failure are separate fields, so each handler sees
        // whichever ones are set, success first.
        if (e.onSubscribe != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSubscribe(api, new VccsConference.OnSubscribe(e.onSubscribe));
            }
        }
        if (e.onSubscribeFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSubscribeFailure(api, new VccsConference.OnSubscribeFailure(e.onSubscribeFailure));
            }
        }
        // Unsubscribe follows subscribe; a batch holding both delivers the subscribe event to
        // every handler before any handler receives the unsubscribe event.
        if (e.onUnsubscribe != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onUnsubscribe(api, new VccsConference.OnUnsubscribe(e.onUnsubscribe));
            }
        }
        if (e.onUnsubscribeFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onUnsubscribeFailure(api, new VccsConference.OnUnsubscribeFailure(e.onUnsubscribeFailure));
            }
        }
        // Conference list: an update and a query failure are independent fields, and both may
        // reach handlers in one dispatch.
        if (e.onConferenceListUpdated != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onConferenceListUpdated(api, new VccsConference.OnConferenceListUpdated(e.onConferenceListUpdated));
            }
        }
        if (e.onQueryConferenceListFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceListFailure(api, new VccsConference.OnQueryConferenceListFailure(e.onQueryConferenceListFailure));
            }
        }
        // Only an update is checked for the participant list; kick and mute failures further down
        // are separate fields.
        if (e.onParticipantListUpdated != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onParticipantListUpdated(api, new VccsConference.OnParticipantListUpdated(e.onParticipantListUpdated));
            }
        }
        // From here through the recording check only failures are dispatched; no success event is
        // checked for conference mode, kick, mute or recording.
        if (e.onSetConferenceModeFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSetConferenceModeFailure(api, new VccsConference.OnSetConferenceModeFailure(e.onSetConferenceModeFailure));
            }
        }
        if (e.onKickParticipantFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onKickParticipantFailure(api, new VccsConference.OnKickParticipantFailure(e.onKickParticipantFailure));
            }
        }
        if (e.onMuteParticipantFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onMuteParticipantFailure(api, new VccsConference.OnMuteParticipantFailure(e.onMuteParticipantFailure));
            }
        }
        if (e.onSetIsRecordingFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSetIsRecordingFailure(api, new VccsConference.OnSetIsRecordingFailure(e.onSetIsRecordingFailure));
            }
        }
        // XMPP account info comes as a result and failure pair, result first, like the subscribe
        // events above.
        if (e.onXMPPAccountInfo != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onXMPPAccountInfo(api, new VccsConference.OnXMPPAccountInfo(e.onXMPPAccountInfo));
            }
        }
        if (e.onXMPPAccountInfoFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onXMPPAccountInfoFailure(api, new VccsConference.OnXMPPAccountInfoFailure(e.onXMPPAccountInfoFailure));
            }
        }
        // Screen share: a presenter change and a config change are delivered before a screen share
        // command failure from the same batch.
        if (e.onSetScreenSharePresenter != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSetScreenSharePresenter(api, new VccsConference.OnSetScreenSharePresenter(e.onSetScreenSharePresenter));
            }
        }
        if (e.onScreenShareConfigChanged != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onScreenShareConfigChanged(api, new VccsConference.OnScreenShareConfigChanged(e.onScreenShareConfigChanged));
            }
        }
        if (e.onScreenShareCommandFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onScreenShareCommandFailure(api, new VccsConference.OnScreenShareCommandFailure(e.onScreenShareCommandFailure));
            }
        }
        // Mixer option failures and voice activity changes stand alone, with no paired field
        // checked.
        if (e.onMixerOptionsCommandFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onMixerOptionsCommandFailure(api, new VccsConference.OnMixerOptionsCommandFailure(e.onMixerOptionsCommandFailure));
            }
        }
        if (e.onVoiceActivityChanged != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onVoiceActivityChanged(api, new VccsConference.OnVoiceActivityChanged(e.onVoiceActivityChanged));
            }
        }
        // History query and history delete each come as a result and failure pair, result first.
        if (e.onQueryConferenceHistory != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceHistory(api, new VccsConference.OnQueryConferenceHistory(e.onQueryConferenceHistory));
            }
        }
        if (e.onQueryConferenceHistoryFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceHistoryFailure(api, new VccsConference.OnQueryConferenceHistoryFailure(e.onQueryConferenceHistoryFailure));
            }
        }
        if (e.onDeleteConferenceHistory != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onDeleteConferenceHistory(api, new VccsConference.OnDeleteConferenceHistory(e.onDeleteConferenceHistory));
            }
        }
        if (e.onDeleteConferenceHistoryFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onDeleteConferenceHistoryFailure(api, new VccsConference.OnDeleteConferenceHistoryFailure(e.onDeleteConferenceHistoryFailure));
            }
        }
        // Conference config query and set follow the same result-then-failure pairing.
        if (e.onQueryConferenceConfig != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceConfig(api, new VccsConference.OnQueryConferenceConfig(e.onQueryConferenceConfig));
            }
        }
        if (e.onQueryConferenceConfigFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceConfigFailure(api, new VccsConference.OnQueryConferenceConfigFailure(e.onQueryConferenceConfigFailure));
            }
        }
        if (e.onSetConferenceConfig != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSetConferenceConfig(api, new VccsConference.OnSetConferenceConfig(e.onSetConferenceConfig));
            }
        }
        if (e.onSetConferenceConfigFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onSetConferenceConfigFailure(api, new VccsConference.OnSetConferenceConfigFailure(e.onSetConferenceConfigFailure));
            }
        }
        // Connection info uses the same pairing, result before failure.
        if (e.onConferenceConnectionInfo != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onConferenceConnectionInfo(api, new VccsConference.OnConferenceConnectionInfo(e.onConferenceConnectionInfo));
            }
        }
        if (e.onConferenceConnectionInfoFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onConferenceConnectionInfoFailure(api, new VccsConference.OnConferenceConnectionInfoFailure(e.onConferenceConnectionInfoFailure));
            }
        }
        // The invite query pair is checked last, so its handlers run after every other conference
        // event in the batch.
        if (e.onQueryConferenceInvite != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceInvite(api, new VccsConference.OnQueryConferenceInvite(e.onQueryConferenceInvite));
            }
        }
        if (e.onQueryConferenceInviteFailure != null) {
            for (SipVccsConferenceHandler handler : api.getHandlers()) {
                handler.onQueryConferenceInviteFailure(api, new VccsConference.OnQueryConferenceInviteFailure(e.onQueryConferenceInviteFailure));
            }
        }
    }
}
