/*
 * Wraps one SDK conversation handle together with the conversation module that owns it. Each
 * action builds a fresh ConversationApi request with exactly one sub-message set and the handle
 * filled in. The private send method then wraps it in a Message.Api with the account's phone
 * handle and passes it to SipSdk.send. Sound, DTMF and level-monitoring calls are passed on to the
 * module's methods, which build the same kind of request themselves. The object holds no state
 * beyond its two final fields, so equality and hashing rest on those alone.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Account;
import com.rendator.sdk.pb.Conversation.MediaInfo;
import com.rendator.sdk.pb.Conversation.SipConversationState;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Message.Result;
import com.rendator.sdk.pb.nano.Conversation;
import com.rendator.sdk.pb.nano.Conversation.ConversationApi;

import java.util.Collection;

public class SipConversation {

	/**
	 * Owning module; it supplies the phone handle for every request and is half of the identity
	 * used by equals and hashCode.
	 */
	private final SipConversationApi api;
	/**
	 * SDK-issued conversation handle, for example the Result.handle returned by the module's
	 * create request; written into each request's conversationHandle.
	 */
	private final int handle;

	/**
	 * Package-private; SipConversationApi.getConversation builds a new instance on every call, so
	 * callers must compare instances with equals rather than ==.
	 */
	SipConversation(SipConversationApi api, int handle) {
		this.api = api;
		this.handle = handle;
	}

	/**
	 * Accepts this conversation.
	 */
	public void accept() {
		// Which action the SDK performs is decided by which sub-message field is set on the
		// otherwise empty request.
		ConversationApi msg = new ConversationApi();
		msg.accept = new ConversationApi.Accept();
		msg.accept.conversationHandle = handle;

		send(msg);
	}

	public void acceptIncomingTransferRequest() {
		ConversationApi msg = new ConversationApi();
		msg.acceptIncomingTransferRequest = new ConversationApi.AcceptIncomingTransferRequest();
		msg.acceptIncomingTransferRequest.conversationHandle = handle;
		send(msg);
	}

	public void addParticipant(String targetAddress) {
		ConversationApi msg = new ConversationApi();
		msg.addParticipant = new ConversationApi.AddParticipant();
		msg.addParticipant.conversationHandle = handle;
		msg.addParticipant.targetAddress = targetAddress;
		send(msg);
	}

	public void adornMessage(int adornmentMessageId, Collection<Account.SipHeader> customHeaders) {
		ConversationApi.AdornMessage adorn = new ConversationApi.AdornMessage();
		adorn.conversationHandle = handle;
		adorn.adornmentMessageId = adornmentMessageId;
		// Headers are converted to their nano form and copied into an array sized from the
		// collection, so an empty collection sends a zero-length header array.
		adorn.customHeaders = Account.SipHeader.toNano(customHeaders)
				.toArray(new com.rendator.sdk.pb.nano.Account.SipHeader[customHeaders.size()]);

		ConversationApi msg = new ConversationApi();
		msg.adornMessage = adorn;
		send(msg);
	}

	/**
	 * Updates the media configuration for this conversation.
	 */
	public void configureMedia(MediaInfo mediaInfo) {
		ConversationApi msg = new ConversationApi();
		msg.configureMedia = new ConversationApi.ConfigureMedia();
		msg.configureMedia.conversationHandle = handle;
		// The descriptor comes from mediaInfo.getNano(), so a null mediaInfo throws here before
		// anything is sent.
		msg.configureMedia.mediaDescriptor = mediaInfo.getNano();

		send(msg);
	}

	public void end() {
		ConversationApi msg = new ConversationApi();
		msg.end = new ConversationApi.End();
		msg.end.conversationHandle = handle;
		send(msg);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SipConversation) {
			SipConversation o = (SipConversation) obj;
			// Both parts must match: a conversation from another module instance that has the same
			// numeric handle is not equal.
			return o.api.equals(this.api) && o.handle == this.handle;
		}
		return false;
	}

	/**
	 * Get the conversation API module this conversation belongs to.
	 */
	public SipConversationApi getApi() {
		return api;
	}

	/**
	 * Get the call count reported by the SDK.
	 */
	public int getCallCount() {
		// The request carries no conversation handle, so it is identical whichever conversation it
		// is called on.
		ConversationApi msg = new ConversationApi();
		msg.getCallCount = new ConversationApi.GetCallCount();
		Result rsp = send(msg);
		// The count is read from the generic handle field of the Result, not from a dedicated
		// count field.
		return rsp.handle;
	}

	/**
	 * This function returns the state of this conversation.
	 */
	public SipConversationState getState() {
		ConversationApi msg = new ConversationApi();
		msg.getState = new ConversationApi.GetState();
		msg.getState.conversationHandle = handle;
		Result rsp = send(msg);
		// The raw state at rsp.conversation.getState.state is wrapped in the public
		// SipConversationState type.
		return new SipConversationState(rsp.conversation.getState.state);
	}

	/**
	 * Get the conversation state for all conversations.
	 */
	public void getStateAllConversation(Collection<SipConversationState> out) {
		// The request carries no handle. Results are appended to the caller's collection without
		// clearing it first, and an empty reply adds nothing.
		ConversationApi msg = new ConversationApi();
		msg.getStateAllConversations = new ConversationApi.GetStateAllConversations();
		Result rsp = send(msg);

		for (Conversation.SipConversationState s : rsp.conversation.getStateAll.state) {
			out.add(new SipConversationState(s));
		}
	}

	public int handle() {
		return handle;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal conversations always hash
		// alike.
		return HashUtil.hash(api, handle);
	}

	/**
	 * Places this conversation on hold.
	 */
	public void hold() {

		ConversationApi msg = new ConversationApi();
		msg.hold = new ConversationApi.Hold();
		msg.hold.conversationHandle = handle;

		send(msg);
	}

	public void playSound(String resourceUri, boolean repeat) {
		// Uses the module's method with this conversation's handle; sound requests are built
		// there, not through the local send method.
		api.playSound(handle, resourceUri, repeat);
	}

	/**
	 * Redirects this conversation to a new target address.
	 * @param targetAddress address to which the conversation is redirected.
	 */
	public void redirect(String targetAddress) {
		ConversationApi msg = new ConversationApi();
		msg.redirect = new ConversationApi.Redirect();
		msg.redirect.conversationHandle = handle;
		msg.redirect.targetAddress = targetAddress;
		send(msg);
	}

	/**
	 * Requests a refresh of the statistics of this conversation.
	 */
	public void refreshConversationStatistics() {
		ConversationApi msg = new ConversationApi();
		msg.refreshConversationStatistics = new ConversationApi.RefreshConversationStatistics();
		msg.refreshConversationStatistics.conversationHandle = handle;
		send(msg);
	}

	/**
	 * Rejects this conversation with reject reason 0.
	 */
	public void reject() {
		// Same request as reject(0).
		reject(0);
	}

	public void rejectIncomingTransferRequest() {
		ConversationApi msg = new ConversationApi();
		msg.rejectIncomingTransferRequest = new ConversationApi.RejectIncomingTransferRequest();
		msg.rejectIncomingTransferRequest.conversationHandle = handle;
		send(msg);
	}

	public void sendMediaChangeRequest() {
		ConversationApi msg = new ConversationApi();
		msg.sendMediaChangeRequest = new ConversationApi.SendMediaChangeRequest();
		msg.sendMediaChangeRequest.conversationHandle = handle;
		send(msg);
	}

	public void sendRingingResponse() {
		ConversationApi msg = new ConversationApi();
		msg.sendRingingResponse = new ConversationApi.SendRingingResponse();
		msg.sendRingingResponse.conversationHandle = handle;
		send(msg);
	}

	public void setAnonymousMode(boolean anonymousMode) {
		ConversationApi msg = new ConversationApi();
		msg.setAnonymousMode = new ConversationApi.SetAnonymousMode();
		msg.setAnonymousMode.conversationHandle = handle;
		// This flag goes out as the integer 1 or 0, while the other boolean settings here are sent
		// as booleans.
		msg.setAnonymousMode.anonymousMode = anonymousMode ? 1 : 0;
		send(msg);
	}

	public void setBestEffortMediaEncryption(boolean enabled) {
		ConversationApi msg = new ConversationApi();
		msg.setBestEffortMediaEncryption = new ConversationApi.SetBestEffortMediaEncryption();
		msg.setBestEffortMediaEncryption.conversationHandle = handle;
		msg.setBestEffortMediaEncryption.enabled = enabled;
		send(msg);
	}

	public void setCallInitiatedFromPush() {
		ConversationApi msg = new ConversationApi();
		msg.setCallInitiatedFromPush = new ConversationApi.SetCallInitiatedFromPush();
		msg.setCallInitiatedFromPush.conversationHandle = handle;
		send(msg);
	}

	public void setMediaEnabled(int mediaType, boolean enabled) {
		ConversationApi msg = new ConversationApi();
		msg.setMediaEnabled = new ConversationApi.SetMediaEnabled();
		msg.setMediaEnabled.conversationHandle = handle;
		msg.setMediaEnabled.mediaType = mediaType;
		msg.setMediaEnabled.enabled = enabled;
		send(msg);
	}

	public void setMediaEnabledByDirection(int mediaType, boolean enabled) {
		ConversationApi msg = new ConversationApi();
		msg.setMediaEnabledByDirection = new ConversationApi.SetMediaEnabledByDirection();
		msg.setMediaEnabledByDirection.conversationHandle = handle;
		msg.setMediaEnabledByDirection.mediaType = mediaType;
		msg.setMediaEnabledByDirection.enabled = enabled;
		send(msg);
	}

	public void setTelecomFrameworkMode() {
		ConversationApi msg = new ConversationApi();
		msg.setTelecomFrameworkMode = new ConversationApi.SetTelecomFrameworkMode();
		msg.setTelecomFrameworkMode.conversationHandle = handle;
		send(msg);
	}

	/**
	 * Starts a conversation created with {@link SipConversationApi#newConversation()}.
	 */
	public void start() {
		ConversationApi msg = new ConversationApi();
		msg.start = new ConversationApi.Start();
		msg.start.conversationHandle = handle;
		send(msg);
	}

	public void startDtmfTone(int tone, boolean playLocally) {
		// Passes this handle on; the module's public startDtmfTone(int) instead passes handle 0
		// with local playback on.
		api.startDtmfTone(handle, tone, playLocally);
	}

	public void startMonitoringAudioDeviceLevels() {
		api.startMonitoringAudioDeviceLevels(handle);
	}

	public void stopDtmfTone() {
		// The stop request carries no conversation handle.
		api.stopDtmfTone();
	}

	public void stopMonitoringAudioDeviceLevels() {
		api.stopMonitoringAudioDeviceLevels(handle);
	}

	public void stopPlaySound() {
		api.stopPlaySound(handle);
	}

	/**
	 * Transfer this conversation to the specified target conversation.
	 */
	public void transfer(SipConversation transferTarget) {
		ConversationApi msg = new ConversationApi();
		msg.transfer = new ConversationApi.Transfer();
		msg.transfer.conversationHandle = handle;
		// Only the target's numeric handle goes into the request, and a null target throws before
		// sending.
		msg.transfer.transferTargetConversation = transferTarget.handle();
		send(msg);
	}

	public void unhold() {
		ConversationApi msg = new ConversationApi();
		msg.unhold = new ConversationApi.Unhold();
		msg.unhold.conversationHandle = handle;
		send(msg);
	}

	private Result send(ConversationApi conversation) {
		Message.Api msg = new Message.Api();
		msg.conversation = conversation;
		// The phone handle is looked up through the account on every call, so no phone reference
		// is cached here.
		msg.phoneHandle = api.getAccount().getPhone().handle();
		// Returns the SDK's Result; most callers here discard it, and only the getter methods read
		// fields from it.
		return SipSdk.send(msg);
	}

	public void reject(int rejectReason) {
		ConversationApi msg = new ConversationApi();
		msg.reject = new ConversationApi.Reject();
		msg.reject.conversationHandle = handle;
		// The reason value is passed through unchecked; the no-argument reject sends 0.
		msg.reject.rejectReason = rejectReason;
		send(msg);
	}

	public void refreshConversationStatistics(boolean includeNetworkStatistics,
				boolean includeJitterStatistics, boolean includeRemoteStatistics) {
		ConversationApi msg = new ConversationApi();
		msg.refreshConversationStatistics = new ConversationApi.RefreshConversationStatistics();
		msg.refreshConversationStatistics.conversationHandle = handle;
		// These three flags are set only by this overload; the no-argument refresh leaves them
		// unset on the request.
		msg.refreshConversationStatistics.includeNetworkStatistics = includeNetworkStatistics;
		msg.refreshConversationStatistics.includeJitterStatistics = includeJitterStatistics;
		msg.refreshConversationStatistics.includeRemoteStatistics = includeRemoteStatistics;
		send(msg);
	}

	public void redirect(String targetAddress, String reason) {
		ConversationApi msg = new ConversationApi();
		msg.redirect = new ConversationApi.Redirect();
		msg.redirect.conversationHandle = handle;
		msg.redirect.targetAddress = targetAddress;
		// Adds a reason string; the one-argument redirect leaves reason unset.
		msg.redirect.reason = reason;
		send(msg);
	}

	public void transfer(String targetAddress) {
		ConversationApi msg = new ConversationApi();
		// Uses the transferTo sub-message with a target address, unlike transfer(SipConversation),
		// which sends the transfer sub-message with another conversation's handle.
		msg.transferTo = new ConversationApi.TransferTo();
		msg.transferTo.conversationHandle = handle;
		msg.transferTo.targetAddress = targetAddress;
		send(msg);
	}
}
