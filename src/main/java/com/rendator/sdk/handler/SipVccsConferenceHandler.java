package com.rendator.sdk.handler;

public interface SipVccsConferenceHandler {
    int onConferenceConnectionInfo(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnConferenceConnectionInfo event);

    int onConferenceConnectionInfoFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnConferenceConnectionInfoFailure event);

    int onConferenceListUpdated(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnConferenceListUpdated event);

    int onConferenceModeUpdated(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnConferenceModeUpdated event);

    int onDeleteConferenceHistory(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnDeleteConferenceHistory event);

    int onDeleteConferenceHistoryFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnDeleteConferenceHistoryFailure event);

    int onKickParticipantFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnKickParticipantFailure event);

    int onMixerOptionsCommandFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnMixerOptionsCommandFailure event);

    int onMuteParticipantFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnMuteParticipantFailure event);

    int onParticipantListUpdated(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnParticipantListUpdated event);

    int onQueryConferenceConfig(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceConfig event);

    int onQueryConferenceConfigFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceConfigFailure event);

    int onQueryConferenceHistory(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceHistory event);

    int onQueryConferenceHistoryFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceHistoryFailure event);

    int onQueryConferenceInvite(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceInvite event);

    int onQueryConferenceInviteFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceInviteFailure event);

    int onQueryConferenceListFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnQueryConferenceListFailure event);

    int onScreenShareCommandFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnScreenShareCommandFailure event);

    int onScreenShareConfigChanged(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnScreenShareConfigChanged event);

    int onSetConferenceConfig(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSetConferenceConfig event);

    int onSetConferenceConfigFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSetConferenceConfigFailure event);

    int onSetConferenceModeFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSetConferenceModeFailure event);

    int onSetIsRecordingFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSetIsRecordingFailure event);

    int onSetScreenSharePresenter(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSetScreenSharePresenter event);

    int onSubscribe(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSubscribe event);

    int onSubscribeFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnSubscribeFailure event);

    int onUnsubscribe(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnUnsubscribe event);

    int onUnsubscribeFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnUnsubscribeFailure event);

    int onVoiceActivityChanged(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnVoiceActivityChanged event);

    int onXMPPAccountInfo(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnXMPPAccountInfo event);

    int onXMPPAccountInfoFailure(com.rendator.sdk.SipVccsConferenceApi vccsConferenceApi, com.rendator.sdk.pb.VccsConference.OnXMPPAccountInfoFailure event);
}
