package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipConversationHandler;
import com.rendator.sdk.pb.Conversation.ConversationSettings;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Message.Result;
import com.rendator.sdk.pb.nano.Conversation.ConversationApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The conversation API module for a SIP account. It is obtained with:
 * <p>
 * {@code SipConversationApi api = SipConversationApi.get(account)}
 */
public class SipConversationApi extends ApiModule {

	/**
	 * Get an interface to the SIP Conversation API for the specified account, or null if the module is not available.
	 */
	public static SipConversationApi get(final SipAccount account) {
		// The module is obtained through the account's getModule with this builder. build asks the
		// native side whether the conversation module exists and yields null when it does not.
		return account.getModule(SipConversationApi.class, new ModuleBuilder<SipConversationApi>() {
			@Override
			public SipConversationApi build() {
				Message.Api msg = new Message.Api();
				// An empty conversation request serves only as the availability probe.
				msg.conversation = new ConversationApi();
				msg.phoneHandle = account.getPhone().handle();
				if (isModuleAvailable(msg)) {
					return new SipConversationApi(account);
				}
				return null;
			}
		});
	}

	/**
	 * A set, so adding the same handler twice registers it once, and one removal drops it.
	 */
	private final Collection<SipConversationHandler> handlers = new HashSet<SipConversationHandler>();
	private ConversationSettings settings;
	/**
	 * Transport settings per network type, filled only by setTransportSettings.
	 */
	private Map<Integer, ConversationSettings> convSettings = new HashMap<Integer, ConversationSettings>();
	private final SipAccount account;

	private Result send(ConversationApi conversation) {
		Message.Api msg = new Message.Api();
		msg.conversation = conversation;
		msg.phoneHandle = account.getPhone().handle();
		return SipSdk.send(msg);
	}

	/**
	 * Adds a conversation event listener on the SipConversationApi API module.
	 */
	public HandlerRegistration addHandler(final SipConversationHandler handler) {
		handlers.add(handler);
		return new HandlerRegistration() {
			@Override
			public void removeHandler() {
				SipConversationApi.this.removeHandler(handler);
			}
		};
	}

	/**
	 * Decode Conversation settings for Provisioning based on given Provisioning response.
	 */
	public void decodeProvisioningResponse(String provisioningResponse, Collection<ConversationSettings> out) {
		ConversationApi msg = new ConversationApi();
		msg.decodeProvisioningResponse = new ConversationApi.DecodeProvisioningResponse();
		msg.decodeProvisioningResponse.provisioningResponse = provisioningResponse;
		Result conv_rsp = send(msg);
		// Each decoded settings entry is appended to out, which is not cleared first.
		for (com.rendator.sdk.pb.nano.Conversation.ConversationSettings val : conv_rsp.sipConversationDecodeProvisioningResult.getDecodeProvisioningSettings.outsettings)
		{
			ConversationSettings convSettings = new ConversationSettings(val);
			out.add(convSettings);
		}
	}

	/**
	 * Get the account for this conversation API module.
	 */
	public SipAccount getAccount() {
		return account;
	}

	/**
	 * Get a SipConversation object from a conversation handle.
	 */
	public SipConversation getConversation(int handle) {
		// Creates a new wrapper every time without contacting the SDK. Wrappers for the same
		// handle are equal.
		return new SipConversation(this, handle);
	}

	/**
	 * Get a list of all handlers.
	 */
	public Collection<SipConversationHandler> getHandlers() {
		// Returns a copy, so callers can add or remove handlers while iterating the result.
		Collection<SipConversationHandler> copy = new ArrayList<SipConversationHandler>(handlers);
		return copy;
	}

	/**
	 * Get conversation settings.
	 */
	public ConversationSettings getSettings() {
		// Null until setDefaultSettings has been called on this instance.
		return settings;
	}

	public ConversationSettings getSettings(int networkType) {
		// Null for any network type not yet passed to setTransportSettings.
		return convSettings.get(networkType);
	}

	/**
	 * Creates a new conversation on this account.
	 * @return A {@link SipConversation} object. Call {@link SipConversation#start()} to place this call.
	 */
	public SipConversation newConversation() {
		ConversationApi msg = new ConversationApi();
		msg.create = new ConversationApi.Create();
		msg.create.accountHandle = account.handle();

		Result rsp = send(msg);
		// The new conversation's handle is returned in the result's handle field.
		return getConversation(rsp.handle);
	}

	/**
	 * Plays a sound from the given resource in the context of a conversation.
	 * @param resourceUri the resource to play
	 * @param repeat true to repeat the sound
	 */
	public void playSound(int conversationHandle, String resourceUri, boolean repeat) {
		ConversationApi msg = new ConversationApi();
		msg.playSound = new ConversationApi.PlaySound();
		msg.playSound.conversationHandle = conversationHandle;
		msg.playSound.resourceUri = resourceUri;
		msg.playSound.repeat = repeat;
		send(msg);
	}

	/**
	 * Removes a conversation listener on the SipConversationApi API module.
	 */
	public void removeHandler(SipConversationHandler handler) {
		handlers.remove(handler);
	}

	/**
	 * Resets the DTMF mode of this account to mode 1, with ordinal -1.
	 */
	public void resetDtmfMode() {
		ConversationApi cnv = new ConversationApi();
		cnv.setDtmfMode = new ConversationApi.SetDtmfMode();
		cnv.setDtmfMode.accountHandle = account.handle();
		cnv.setDtmfMode.dtmfMode = 1;
		cnv.setDtmfMode.ordinal = -1;
		send(cnv);
	}

	public void setDefaultSettings(ConversationSettings settings) {
		ConversationApi msg = new ConversationApi();
		msg.setDefaultSettings = new ConversationApi.SetDefaultSettings();
		msg.setDefaultSettings.accountHandle = account.handle();
		msg.setDefaultSettings.settings = settings.getNano();
		send(msg);
		// The cache is updated only after the request is sent, and it keeps the caller's instance.
		this.settings = settings;
	}

	/**
	 * Configures the DTMF mode of this account.
	 * @param ordinal the ordinal the mode applies to
	 * @param dtmfMode the new dtmf mode
	 */
	public void setDtmfMode(int ordinal, int dtmfMode) {
		ConversationApi cnv = new ConversationApi();
		cnv.setDtmfMode = new ConversationApi.SetDtmfMode();
		cnv.setDtmfMode.accountHandle = account.handle();
		cnv.setDtmfMode.ordinal = ordinal;
		cnv.setDtmfMode.dtmfMode = dtmfMode;
		send(cnv);
	}

	public void setTransportSettings(ConversationSettings settings, int networkType) {
		ConversationApi msg = new ConversationApi();
		msg.setTransportSettings = new ConversationApi.SetTransportSettings();
		msg.setTransportSettings.accountHandle = account.handle();
		msg.setTransportSettings.settings = settings.getNano();
		msg.setTransportSettings.networkType = networkType;
		send(msg);
		// Replaces any settings cached for this network type with the caller's instance.
		convSettings.remove(networkType);
		convSettings.put(networkType, settings);
	}

	/**
	 * Starts the given DTMF tone, played locally, outside of a specific conversation.
	 * @param tone the tone id
	 */
	public void startDtmfTone(int tone) {
		startDtmfTone(0, tone, true);
	}

	/**
	 * Starts monitoring audio device levels.
	 */
	public void startMonitoringAudioDeviceLevels(int conversationHandle) {
		ConversationApi msg = new ConversationApi();
		msg.startMonitoringAudioDeviceLevels = new ConversationApi.StartMonitoringAudioDeviceLevels();
		msg.startMonitoringAudioDeviceLevels.conversationHandle = conversationHandle;
		send(msg);
	}

	public void stopDtmfTone() {
		ConversationApi msg = new ConversationApi();
		msg.stopDtmfTone = new ConversationApi.StopDtmfTone();
		// No conversation or account handle is set on this request.
		send(msg);
	}

	/**
	 * Stops the monitoring audio device levels.
	 */
	public void stopMonitoringAudioDeviceLevels(int conversationHandle) {
		ConversationApi msg = new ConversationApi();
		msg.stopMonitoringAudioDeviceLevels = new ConversationApi.StopMonitoringAudioDeviceLevels();
		msg.stopMonitoringAudioDeviceLevels.conversationHandle = conversationHandle;
		send(msg);
	}

	public void stopPlaySound(int conversationHandle) {
		ConversationApi msg = new ConversationApi();
		msg.stopPlaySound = new ConversationApi.StopPlaySound();
		msg.stopPlaySound.conversationHandle = conversationHandle;
		send(msg);
	}

	private SipConversationApi(SipAccount account) {
		this.account = account;
	}

	/**
	 * Package-private entry used by SipConversation with its own handle, and by startDtmfTone(int)
	 * with handle 0.
	 */
	void startDtmfTone(int conversationHandle, int toneId, boolean playLocally) {
		ConversationApi msg = new ConversationApi();
		msg.startDtmfTone = new ConversationApi.StartDtmfTone();
		msg.startDtmfTone.conversationHandle = conversationHandle;
		msg.startDtmfTone.toneId = toneId;
		msg.startDtmfTone.playLocally = playLocally;
		send(msg);
	}
}
