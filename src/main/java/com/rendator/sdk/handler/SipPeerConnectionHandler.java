package com.rendator.sdk.handler;

public interface SipPeerConnectionHandler {
    void onCreateAnswerResult(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.CreateAnswerResult event);

    void onCreateOfferResult(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.CreateOfferResult event);

    void onError(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.OnErrorEvent event);

    void onSetLocalSessionDescriptionResult(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.SetLocalSessionDescriptionResult event);

    void onSetRemoteSessionDescriptionResult(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.OnSetRemoteSessionDescriptionResult event);

    void onSignalingStateChange(com.rendator.sdk.SipPeerConnectionApi peerConnectionApi, com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.SignalingStateChange event);
}
