/*
 * Routes peer-connection events from the SDK to handlers. It resolves the phone from the event's
 * phone handle and fetches its SipPeerConnectionApi. It then gives each present result or
 * notification to every handler registered at that moment. Events naming an unknown phone are
 * dropped.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipPeerConnectionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Peerconnection;

class SipPeerconnectionDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Peerconnection.PeerConnectionEvents pcEvent = events.peerConnection;
        if(pcEvent != null){
            SipPhone phone = SipPhone.find(pcEvent.phoneHandle);
            if (phone == null) {
                return;
            }
            SipPeerConnectionApi pcApi = SipPeerConnectionApi.get(phone);
            // Each event field is tested on its own, so a message carrying several is delivered in
            // this fixed order: offer, answer, signaling state, local description, remote
            // description, error.
            if(pcEvent.onCreateOfferResult != null) {
                // getHandlers returns a copy, so a handler may unregister itself inside the
                // callback without disturbing this loop; each handler gets its own wrapper object.
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onCreateOfferResult(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.CreateOfferResult(pcEvent.onCreateOfferResult));
                }
            }
            if(pcEvent.onCreateAnswerResult != null) {
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onCreateAnswerResult(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.CreateAnswerResult(pcEvent.onCreateAnswerResult));
                }
            }
            if(pcEvent.onSignalingStateChange != null) {
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onSignalingStateChange(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.SignalingStateChange(pcEvent.onSignalingStateChange));
                }
            }
            if(pcEvent.onSetLocalSessionDescriptionResult != null) {
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onSetLocalSessionDescriptionResult(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.SetLocalSessionDescriptionResult(pcEvent.onSetLocalSessionDescriptionResult));
                }
            }
            if(pcEvent.onSetRemoteSessionDescriptionResult != null) {
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onSetRemoteSessionDescriptionResult(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.OnSetRemoteSessionDescriptionResult(pcEvent.onSetRemoteSessionDescriptionResult));
                }
            }
            if(pcEvent.onError != null) {
                for (SipPeerConnectionHandler handler : pcApi.getHandlers()) {
                    handler.onError(pcApi, new com.rendator.sdk.pb.Peerconnection.PeerConnectionEvents.OnErrorEvent(pcEvent.onError));
                }
            }
        }
    }
}
