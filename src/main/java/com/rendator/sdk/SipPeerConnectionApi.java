/*
 * Exposes a phone-scoped peer-connection service for creating connections and media streams,
 * exchanging SDP offers and answers, and configuring media. Every public operation fills one
 * request in a fresh PeerConnectionApi message, and send wraps it in a Message.Api tagged with the
 * owning phone's handle before calling SipSdk.send. Each operation returns the result's handle
 * field. The static get returns null when isModuleAvailable rejects a probe message. Asynchronous
 * results arrive as events that SipPeerconnectionDispatcher delivers to the handlers stored here.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipPeerConnectionHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Peerconnection;

import java.util.Collection;
import java.util.HashSet;

public class SipPeerConnectionApi extends ApiModule {
    public static SipPeerConnectionApi get(final SipPhone phone) {
        // The probe is an otherwise empty peerConnection message for this phone; returning null
        // signals the module is absent.
        return phone.getModule(SipPeerConnectionApi.class, new ModuleBuilder<SipPeerConnectionApi>() {
            @Override
            public SipPeerConnectionApi build() {
                Message.Api api = new Message.Api();
                api.peerConnection = new Peerconnection.PeerConnectionApi();
                api.phoneHandle = phone.handle();
                if(!isModuleAvailable(api)) {
                    return null;
                }

                return new SipPeerConnectionApi(phone);
            }
        });
    }

    private final SipPhone phone;
    /**
     * A HashSet, so adding a handler twice keeps a single entry.
     */
    private final Collection<SipPeerConnectionHandler> handlers = new HashSet<SipPeerConnectionHandler>();

    private SipPeerConnectionApi(SipPhone phone) {
        this.phone = phone;
    }

    /**
     * All operations below pass through here so the SDK can route each request to this phone by
     * its handle.
     */
    private Message.Result send(Peerconnection.PeerConnectionApi peerConnection) {
        Message.Api api = new Message.Api();
        api.peerConnection = peerConnection;
        api.phoneHandle = phone.handle();
        return SipSdk.send(api);
    }

    /**
     * This operation creates a new PeerConnection instance.
     */
    public int CreatePeerConnection() {
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        // Only the phone handle accompanies this request; the int returned is the result's handle
        // field.
        peerConnection.createPeerConnection = new Peerconnection.PeerConnectionApi.CreatePeerConnection();
        return send(peerConnection).handle;
    }

    /**
     * The registration removes exactly this handler, so the caller need not keep the handler
     * itself.
     */
    public HandlerRegistration addHandler(final SipPeerConnectionHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                SipPeerConnectionApi.this.removeHandler(handler);
            }
        };
    }

    /**
     * This operation requests that the specified PeerConnection be closed.
     */
    public int close(int peerConnectionHandle) {
        // Only the connection handle is sent; the int returned is the result's handle field.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.close = new Peerconnection.PeerConnectionApi.Close();
        peerConnection.close.peerConnectionHandle = peerConnectionHandle;
        return send(peerConnection).handle;
    }

    /**
     * This operation adds the MediaInfo to PeerConnection.
     */
    public int configureMedia(int peerConnectionHandle, int mediaStreamHandle, com.rendator.sdk.pb.Peerconnection.MediaInfo mediaDescriptor){
        // mediaDescriptor is converted with getNano, so it must not be null; both handles are
        // passed through unchecked.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.configureMedia = new Peerconnection.PeerConnectionApi.ConfigureMedia();
        peerConnection.configureMedia.peerConnectionHandle = peerConnectionHandle;
        peerConnection.configureMedia.mediaStreamHandle = mediaStreamHandle;
        peerConnection.configureMedia.mediaDescriptor = mediaDescriptor.getNano();
        return send(peerConnection).handle;
    }


    /**
     * This operation creates a SDP answer.
     */
    public int createAnswer(int peerConnectionHandle){
        // Handlers receive the outcome through onCreateAnswerResult in
        // SipPeerconnectionDispatcher; the returned int is only the result's handle field.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.createAnswer = new Peerconnection.PeerConnectionApi.CreateAnswer();
        peerConnection.createAnswer.peerConnectionHandle = peerConnectionHandle;
        return send(peerConnection).handle;
    }

    /**
     * This operation creates a new MediaStream instance.
     */
    public int createMediaStream(){
        // Like CreatePeerConnection, the request carries no fields beyond the phone handle.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.createMediaStream = new Peerconnection.PeerConnectionApi.CreateMediaStream();
        return send(peerConnection).handle;
    }

    /**
     * This operation creates a SDP offer.
     */
    public int createOffer(int peerConnectionHandle){
        // Handlers receive the outcome through onCreateOfferResult in SipPeerconnectionDispatcher;
        // the returned int is only the result's handle field.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.createOffer = new Peerconnection.PeerConnectionApi.CreateOffer();
        peerConnection.createOffer.peerConnectionHandle = peerConnectionHandle;
        return send(peerConnection).handle;
    }

    /**
     * Returns a copy, so dispatch loops are unaffected when a handler unregisters itself during a
     * callback.
     */
    public HashSet<SipPeerConnectionHandler> getHandlers(){
        return new HashSet<SipPeerConnectionHandler>(handlers);
    }

    public void removeHandler(SipPeerConnectionHandler handler) {
        handlers.remove(handler);
    }

    /**
     * This operation sets the DefaultSettings for the PeerConnection.
     */
    public int setDefaultSettings(int peerConnectionHandle, com.rendator.sdk.pb.Peerconnection.PeerConnectionSettings settings){
        // settings is converted with getNano, so it must not be null.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.setDefaultSettings = new Peerconnection.PeerConnectionApi.SetDefaultSettings();
        peerConnection.setDefaultSettings.peerConnectionHandle = peerConnectionHandle;
        peerConnection.setDefaultSettings.settings = settings.getNano();
        return send(peerConnection).handle;
    }

    /**
     * This operation sets the local SessionDescription.
     */
    public int setLocalDescription(int peerConnectionHandle, com.rendator.sdk.pb.Peerconnection.SessionDescription sessionDescription){
        // sessionDescription is converted with getNano and must not be null; handlers learn the
        // outcome through onSetLocalSessionDescriptionResult.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.setLocalDescription = new Peerconnection.PeerConnectionApi.SetLocalDescription();
        peerConnection.setLocalDescription.peerConnectionHandle = peerConnectionHandle;
        peerConnection.setLocalDescription.sessionDescription = sessionDescription.getNano();
        return send(peerConnection).handle;
    }

    /**
     * This operation sets the remote SessionDescription.
     */
    public int setRemoteDescription(int peerConnectionHandle, com.rendator.sdk.pb.Peerconnection.SessionDescription sessionDescription){
        // sessionDescription is converted with getNano and must not be null; handlers learn the
        // outcome through onSetRemoteSessionDescriptionResult.
        Peerconnection.PeerConnectionApi peerConnection = new Peerconnection.PeerConnectionApi();
        peerConnection.setRemoteDescription = new Peerconnection.PeerConnectionApi.SetRemoteDescription();
        peerConnection.setRemoteDescription.peerConnectionHandle = peerConnectionHandle;
        peerConnection.setRemoteDescription.sessionDescription = sessionDescription.getNano();
        return send(peerConnection).handle;
    }
}
