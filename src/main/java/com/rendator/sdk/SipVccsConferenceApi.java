/*
 * Exposes conference operations as Java calls that each build one request message, stamp it with
 * the phone's handle and pass it to SipSdk.send, returning the handle field of the Result.
 * Instances come only from get, which hands phone.getModule a builder that creates one only when
 * isModuleAvailable accepts a probe request carrying the phone handle. Event handlers are grouped
 * per handle in a concurrent map of HandlerSet objects, and each group forwards every callback to
 * all handlers registered under that handle. Adding a handler sends an AttachAccount request for
 * the handle. Removing the last handler for a handle, or calling removeAllHandlers, sends
 * DetachAccount and drops the group.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipVccsConferenceHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Message.Result;
import com.rendator.sdk.pb.VccsConference;
import com.rendator.sdk.pb.VccsConference.OnConferenceConnectionInfo;
import com.rendator.sdk.pb.VccsConference.OnConferenceConnectionInfoFailure;
import com.rendator.sdk.pb.VccsConference.OnConferenceListUpdated;
import com.rendator.sdk.pb.VccsConference.OnConferenceModeUpdated;
import com.rendator.sdk.pb.VccsConference.OnDeleteConferenceHistory;
import com.rendator.sdk.pb.VccsConference.OnDeleteConferenceHistoryFailure;
import com.rendator.sdk.pb.VccsConference.OnKickParticipantFailure;
import com.rendator.sdk.pb.VccsConference.OnMixerOptionsCommandFailure;
import com.rendator.sdk.pb.VccsConference.OnMuteParticipantFailure;
import com.rendator.sdk.pb.VccsConference.OnParticipantListUpdated;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceConfig;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceConfigFailure;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceHistory;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceHistoryFailure;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceInvite;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceInviteFailure;
import com.rendator.sdk.pb.VccsConference.OnQueryConferenceListFailure;
import com.rendator.sdk.pb.VccsConference.OnScreenShareCommandFailure;
import com.rendator.sdk.pb.VccsConference.OnScreenShareConfigChanged;
import com.rendator.sdk.pb.VccsConference.OnSetConferenceConfig;
import com.rendator.sdk.pb.VccsConference.OnSetConferenceConfigFailure;
import com.rendator.sdk.pb.VccsConference.OnSetConferenceModeFailure;
import com.rendator.sdk.pb.VccsConference.OnSetIsRecordingFailure;
import com.rendator.sdk.pb.VccsConference.OnSetScreenSharePresenter;
import com.rendator.sdk.pb.VccsConference.OnSubscribe;
import com.rendator.sdk.pb.VccsConference.OnSubscribeFailure;
import com.rendator.sdk.pb.VccsConference.OnUnsubscribe;
import com.rendator.sdk.pb.VccsConference.OnUnsubscribeFailure;
import com.rendator.sdk.pb.VccsConference.OnVoiceActivityChanged;
import com.rendator.sdk.pb.VccsConference.OnXMPPAccountInfo;
import com.rendator.sdk.pb.VccsConference.OnXMPPAccountInfoFailure;
import com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfiguration;
import com.rendator.sdk.pb.nano.Vccsconference.ConferenceConfigurationSet;
import com.rendator.sdk.pb.nano.Vccsconference.HistoryID;
import com.rendator.sdk.pb.nano.Vccsconference.ScreenSharingInfo;
import com.rendator.sdk.pb.nano.Vccsconference.SubscriptionInfo;
import com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds only the owning phone and the per-handle handler groups; apart from the handler
 * bookkeeping, every request method keeps no state and reads the phone only through phone.handle()
 * in send.
 */
public class SipVccsConferenceApi extends ApiModule {

	/**
	 * Participant type codes sent in the participantType field of subscribe requests; the short
	 * Subscribe and Subscribe2 overloads default to ParticipantType_BriaMobile, value 4.
	 */
	public static final int ParticipantType_Unknown = 0;
	public static final int ParticipantType_DialIn = 1;
	public static final int ParticipantType_Web = 2;
	public static final int ParticipantType_BriaDesktop = 3;
	public static final int ParticipantType_BriaMobile = 4;
	public static final int ParticipantType_BriaTablet = 5;

	/**
	 * Capability bit flags, each a distinct power of two so they combine with bitwise OR; for
	 * example 1|2|4|8 gives 15, the mask the short subscribe overloads send, which leaves out
	 * CAPABILITY_SUPPORTS_SEND_IM (16).
	 */
	public static final int CAPABILITY_CLIENT_IS_BRIA = 1;
	public static final int CAPABILITY_SUPPORTS_SEND_AUDIO = 2;
	public static final int CAPABILITY_SUPPORTS_SEND_VIDEO = 4;
	public static final int CAPABILITY_SUPPORTS_SEND_SCREENSHARE = 8;
	public static final int CAPABILITY_SUPPORTS_SEND_IM = 16;
	/**
	 * Maps a handle, which is also sent as vccsAccountHandle in attach and detach requests, to the
	 * group of handlers registered for it; entries are created lazily in addHandler and removed in
	 * removeAllHandlers.
	 */
	private final Map<Integer,HandlerSet> handlers = new ConcurrentHashMap<Integer,HandlerSet>();
	private final SipPhone phone;

	/**
	 * Private so that instances are created only by the builder inside get, after the
	 * module-availability check has passed.
	 */
	private SipVccsConferenceApi(SipPhone phone) {
		this.phone = phone;
	}

	/**
	 * Fan-out handler: it implements the same callback interface as the user handlers and forwards
	 * each event to every member, so one object per handle can stand in for all of them.
	 */
	private class HandlerSet implements SipVccsConferenceHandler {
		/**
		 * CopyOnWriteArraySet stores each handler once, so adding the same handler twice registers
		 * it once, and each loop iterates a snapshot, so adding or removing handlers during a
		 * dispatch does not disturb the loop in progress.
		 */
		private Set<SipVccsConferenceHandler> mHandlers = new CopyOnWriteArraySet<SipVccsConferenceHandler>();

		/**
		 * The returned registration removes the handler from this set only; it neither touches the
		 * outer map nor sends DetachAccount, which is why the outer addHandler wraps it in its own
		 * registration.
		 */
		private synchronized HandlerRegistration addHandler(final SipVccsConferenceHandler handler) {
			mHandlers.add(handler);
			return new HandlerRegistration() {
				@Override
				public void removeHandler() {
					mHandlers.remove(handler);
				}
			};
		}

		private synchronized boolean isEmpty() {
			return mHandlers.isEmpty();
		}

		private synchronized void removeAll() {
			mHandlers.clear();
		}

		/**
		 * Returns true only if the handler was a member; removing the same handler a second time
		 * returns false and leaves the set unchanged.
		 */
		private synchronized boolean removeHandler(SipVccsConferenceHandler handler) {
			return mHandlers.remove(handler);
		}

		/**
		 * Each forwarding method below calls the same callback on every member in iteration order
		 * and always returns 0, ignoring the members' own return values; an empty set forwards
		 * nothing.
		 */
		@Override
		public int onDeleteConferenceHistory(
				SipVccsConferenceApi sender,
				OnDeleteConferenceHistory ev) {
			// A handler that throws ends this loop, so members after it in iteration order do not
			// receive the event.
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onDeleteConferenceHistory(sender, ev);
			}
			return 0;
		}

		@Override
		public int onDeleteConferenceHistoryFailure(
				SipVccsConferenceApi sender,
				OnDeleteConferenceHistoryFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onDeleteConferenceHistoryFailure(sender, ev);
			}
			return 0;
		}

		@Override
		public int onSubscribe(SipVccsConferenceApi sender, OnSubscribe ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSubscribe(sender, ev);
			}
			return 0;
		}

		@Override
		public int onSubscribeFailure(SipVccsConferenceApi sender,
				OnSubscribeFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSubscribeFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onUnsubscribe(SipVccsConferenceApi sender, OnUnsubscribe ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onUnsubscribe(sender, ev);
			}
			return 0;
		}

		@Override public int onUnsubscribeFailure(SipVccsConferenceApi sender, OnUnsubscribeFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onUnsubscribeFailure(sender, ev);
			}
			return 0;
		}

		/**
		 * The list event is forwarded as is; any filtering or copying is left to the individual
		 * handlers.
		 */
		@Override public int onConferenceListUpdated(SipVccsConferenceApi sender, OnConferenceListUpdated ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onConferenceListUpdated(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceListFailure(SipVccsConferenceApi sender, OnQueryConferenceListFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceListFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceInvite(SipVccsConferenceApi sender, OnQueryConferenceInvite ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceInvite(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceInviteFailure(SipVccsConferenceApi sender, OnQueryConferenceInviteFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceInviteFailure(sender,ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceHistory(SipVccsConferenceApi sender, OnQueryConferenceHistory ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceHistory(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceHistoryFailure(SipVccsConferenceApi sender, OnQueryConferenceHistoryFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceHistoryFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onScreenShareConfigChanged(SipVccsConferenceApi sender, OnScreenShareConfigChanged ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onScreenShareConfigChanged(sender, ev);
			}
			return 0;
		}

		@Override public int onXMPPAccountInfo(SipVccsConferenceApi sender, OnXMPPAccountInfo ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onXMPPAccountInfo(sender, ev);
			}
			return 0;
		}

		@Override public int onXMPPAccountInfoFailure(SipVccsConferenceApi sender, OnXMPPAccountInfoFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onXMPPAccountInfoFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onKickParticipantFailure(SipVccsConferenceApi sender, OnKickParticipantFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onKickParticipantFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onMuteParticipantFailure(SipVccsConferenceApi sender, OnMuteParticipantFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onMuteParticipantFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onScreenShareCommandFailure(SipVccsConferenceApi sender, OnScreenShareCommandFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onScreenShareCommandFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onSetIsRecordingFailure(SipVccsConferenceApi sender, OnSetIsRecordingFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSetIsRecordingFailure(sender, ev);
			}
			return 0;
		}
		
		@Override public int onMixerOptionsCommandFailure(SipVccsConferenceApi sender, OnMixerOptionsCommandFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onMixerOptionsCommandFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onVoiceActivityChanged(SipVccsConferenceApi sender, OnVoiceActivityChanged ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onVoiceActivityChanged(sender, ev);
			}
			return 0;
		}

		@Override  public int onSetScreenSharePresenter(SipVccsConferenceApi sender, OnSetScreenSharePresenter ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSetScreenSharePresenter(sender, ev);
			}
			return 0;
		}

		@Override  public int onSetConferenceConfigFailure(SipVccsConferenceApi sender, OnSetConferenceConfigFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSetConferenceConfigFailure(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceConfig(SipVccsConferenceApi sender, OnQueryConferenceConfig ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceConfig(sender, ev);
			}
			return 0;
		}

		@Override public int onQueryConferenceConfigFailure(SipVccsConferenceApi sender, OnQueryConferenceConfigFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onQueryConferenceConfigFailure(sender,ev);
			}
			return 0;
		}

		/**
		 * Participant list updates follow the same forwarding rule and return 0 whatever the
		 * members do.
		 */
		@Override
		public int onParticipantListUpdated(SipVccsConferenceApi sender,
				OnParticipantListUpdated ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onParticipantListUpdated(sender, ev);
			}
			return 0;
		}

		@Override
		public int onSetConferenceModeFailure(SipVccsConferenceApi sender,
				OnSetConferenceModeFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSetConferenceModeFailure(sender, ev);
			}
			return 0;
		}

		@Override
		public int onSetConferenceConfig(SipVccsConferenceApi sender,
				OnSetConferenceConfig ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onSetConferenceConfig(sender, ev);
			}
			return 0;
		}

		@Override
		public int onConferenceModeUpdated(SipVccsConferenceApi sender,
				OnConferenceModeUpdated ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onConferenceModeUpdated(sender, ev);
			}
			return 0;
		}

		@Override
		public int onConferenceConnectionInfo(SipVccsConferenceApi sender,
				OnConferenceConnectionInfo ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onConferenceConnectionInfo(sender, ev);
			}
			return 0;
		}

		@Override
		public int onConferenceConnectionInfoFailure(
				SipVccsConferenceApi sender,
				OnConferenceConnectionInfoFailure ev) {
			for (SipVccsConferenceHandler h : mHandlers) {
				h.onConferenceConnectionInfoFailure(sender, ev);
			}
			return 0;
		}
	}

	/**
	 * Passes phone.getModule a builder for this class; the builder returns null when the
	 * availability probe fails, and this method returns whatever getModule yields.
	 */
	public static SipVccsConferenceApi get(final SipPhone phone) {
		SipVccsConferenceApi api = phone.getModule(
				SipVccsConferenceApi.class,
				new ModuleBuilder<SipVccsConferenceApi>() {
					@Override
					public SipVccsConferenceApi build() {
						Log.w("VCCS", "SipVccsAccountApi build ");
						// The probe wraps a freshly created, empty conference request together
						// with the phone's handle, the same envelope shape that send builds for
						// real requests.
						Message.Api apiMessage = new Message.Api();
						apiMessage.vccsConference = new com.rendator.sdk.pb.nano.Vccsconference.VccsConferenceApi();
						apiMessage.phoneHandle = phone.handle();

						// Only this branch constructs an instance; when the module is not
						// available the builder returns null instead.
						if (isModuleAvailable(apiMessage)) {
							Log.w("VCCS", "SipVccsConferenceApi module available ");
							return new SipVccsConferenceApi(phone);
						}
						return null;
					}
				});

		return api;
	}

	/**
	 * Shared by every request method and by the attach and detach steps: wraps the request in a
	 * Message.Api stamped with the phone's current handle and returns the Result from SipSdk.send,
	 * of which callers read only the handle field.
	 */
	private Result send(VccsConferenceApi msg) {
		Message.Api apiMessage = new Message.Api();
		apiMessage.vccsConference = msg;
		apiMessage.phoneHandle = phone.handle();
		return SipSdk.send(apiMessage);
	}

	/**
	 * Copies historyIDs into an array of exactly its size, so an empty list sends an empty array
	 * and a null list throws NullPointerException before anything is sent.
	 */
	public int deleteConferenceHistory(
			int vccsAccountHandle,
			int vccsConferenceHandle,
			List<HistoryID> historyIDs
	) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.DeleteConferenceHistory msg = new VccsConferenceApi.DeleteConferenceHistory();
		req.deleteConferenceHistory = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.historyIDs = historyIDs.toArray(new HistoryID[historyIDs.size()]);
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Maps null to the empty string and returns any other value unchanged; the subscribe and
	 * unsubscribe methods run their string arguments through it so those message fields are never
	 * null.
	 */
	private String CONVERT_IF_NULL(String x) {
		return (x == null) ? "" : x;
	}

	/**
	 * Fills in the defaults ParticipantType_BriaMobile and the capability mask 1|2|4|8 = 15 (Bria
	 * client, audio, video, screen share) and delegates to the full overload.
	 */
	public int Subscribe(
			int vccsAccountHandle,
			String bridge,
			String pin,
			String sipAor) {
		return Subscribe(
				vccsAccountHandle,
				bridge,
				pin,
				ParticipantType_BriaMobile,
				sipAor,
				CAPABILITY_CLIENT_IS_BRIA |
				CAPABILITY_SUPPORTS_SEND_AUDIO |
				CAPABILITY_SUPPORTS_SEND_VIDEO |
				CAPABILITY_SUPPORTS_SEND_SCREENSHARE);
	}

	/**
	 * Builds a Subscribe request with null strings replaced by empty ones; participantType and
	 * capabilities are passed through without any range check, so any int is sent.
	 */
	public int Subscribe(
			int vccsAccountHandle,
			String bridge,
			String pin,
			int participantType,
			String sipAor,
			int capabilities
	) {

		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.Subscribe msg = new VccsConferenceApi.Subscribe();
		req.subscribe = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.bridge = CONVERT_IF_NULL(bridge);
		msg.pin = CONVERT_IF_NULL(pin);
		msg.participantType = participantType;
		msg.sipAor = CONVERT_IF_NULL(sipAor);
		msg.capabilities = capabilities;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Uses the literals 4 and 15, which equal ParticipantType_BriaMobile and the same capability
	 * mask as the short Subscribe; in the full overload participantType comes before pin, unlike
	 * Subscribe, so positional calls must follow that order.
	 */
	public int Subscribe2(
			int vccsAccountHandle,
			String conferenceCode,
			String pin,
			String sipAor
			) {
		return Subscribe2(
				vccsAccountHandle,
				conferenceCode,
				4,
				pin,
				sipAor,
				15);
	}

	/**
	 * Same shape as the full Subscribe but identifies the conference by conferenceCode instead of
	 * bridge; every string passes through CONVERT_IF_NULL.
	 */
	public int Subscribe2(
			int vccsAccountHandle,
			String conferenceCode,
			int participantType,
			String pin,
			String sipAor,
			int capabilities
	) {

		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.Subscribe2 msg = new VccsConferenceApi.Subscribe2();
		req.subscribe2 = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.conferenceCode = CONVERT_IF_NULL(conferenceCode);
		msg.participantType = participantType;
		msg.pin = CONVERT_IF_NULL(pin);
		msg.sipAor = CONVERT_IF_NULL(sipAor);
		msg.capabilities = capabilities;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Puts every subscription field into a new SubscriptionInfo nested in the request instead of
	 * on the request itself, and takes bridge, conferenceCode and applicationID together; each
	 * string is mapped from null to empty.
	 */
	public int Subscribe3(
			int vccsAccountHandle,
			String bridge,
			String conferenceCode,
			String pin,
			String applicationID,
			String sipAor,
			int participantType,
			int capabilities
			) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.Subscribe3 msg = new VccsConferenceApi.Subscribe3();
		req.subscribe3 = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.subscriptionInfo = new SubscriptionInfo();
		msg.subscriptionInfo.bridge = CONVERT_IF_NULL(bridge);
		msg.subscriptionInfo.conferenceCode = CONVERT_IF_NULL(conferenceCode);
		msg.subscriptionInfo.pin = CONVERT_IF_NULL(pin);
		msg.subscriptionInfo.applicationID = CONVERT_IF_NULL(applicationID);
		msg.subscriptionInfo.sipAor = CONVERT_IF_NULL(sipAor);
		msg.subscriptionInfo.participantType = participantType;
		msg.subscriptionInfo.capabilities = capabilities;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * conferenceCode is assigned as given, without the null-to-empty mapping that the subscribe
	 * methods apply.
	 */
	public int getConferenceConnectionInfo(int vccsAccountHandle, String conferenceCode) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.GetConferenceConnectionInfo msg = new VccsConferenceApi.GetConferenceConnectionInfo();
		req.getConferenceConnectionInfo = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.conferenceCode = conferenceCode;
		Result res = send(req);
		return res.handle;
	}
	
	/**
	 * Identifies the subscription by account handle and bridge, with a null bridge sent as the
	 * empty string.
	 */
	public int Unsubscribe(
			int vccsAccountHandle,
			String bridge) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.Unsubscribe msg = new VccsConferenceApi.Unsubscribe();
		req.unsubscribe = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.bridge = CONVERT_IF_NULL(bridge);
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Sends only the account handle; the value returned is the Result handle from send, not the
	 * conference list itself.
	 */
	public int QueryConferenceList(int vccsAccountHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.QueryConferenceList msg = new VccsConferenceApi.QueryConferenceList();
		req.queryConferenceList = msg;
		msg.vccsAccountHandle= vccsAccountHandle;
		Result res = send(req);
		return res.handle;
	}
	
	public int QueryConferenceInvite(
			int vccsAccountHandle,
			int vccsConferenceHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.QueryConferenceInvite msg = new VccsConferenceApi.QueryConferenceInvite();
		req.queryConferenceInvite = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		Result res = send(req);
		return res.handle;
	}

	public int QueryConferenceDetails(int vccsAccountHandle, int vccsConferenceHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.QueryConferenceDetails msg = new VccsConferenceApi.QueryConferenceDetails();
		req.queryConferenceDetails = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * record_offset and num_records become the request's offset and count fields, so callers page
	 * through history by advancing the offset; history_id is attached as given.
	 */
	public int queryConferenceHistory(
			int vccsAccountHandle,
			int vccsConferenceHandle,
			int record_offset,
			int num_records,
			boolean include_participants,
			HistoryID history_id) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.QueryConferenceHistory msg = new VccsConferenceApi.QueryConferenceHistory();
		req.queryConferenceHistory = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.offset = record_offset;
		msg.count = num_records;
		msg.includeParticipants = include_participants;
		msg.historyID = history_id;
		Result res = send(req);
		return res.handle;
	}

	public int queryConferenceConfig(int vccsAccountHandle, int vccsConferenceHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.QueryConferenceConfig msg = new VccsConferenceApi.QueryConferenceConfig();
		req.queryConferenceConfig = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Targets one participant through participantHandle, unlike setRecording further down, which
	 * sends a conference-wide enabled flag with no participant handle.
	 */
	public int SetIsRecording(int vccsAccountHandle, int vccsConferenceHandle, int participantHandle, boolean isRecording) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetIsRecording msg = new VccsConferenceApi.SetIsRecording();
		req.setIsRecording = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.vccsConferenceParticipantHandle = participantHandle;
		msg.isRecording = isRecording;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * guestAccount is forwarded as a flag beside the account and conference handles.
	 */
	public int GetXMPPAccountInfo(int vccsAccountHandle, int vccsConferenceHandle, boolean guestAccount) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.GetXMPPAccountInfo msg = new VccsConferenceApi.GetXMPPAccountInfo();
		req.getXMPPAccountInfo = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.guestAccount = guestAccount;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Participant-level commands such as this one and MuteParticipant carry all three handles:
	 * account, conference and participant.
	 */
	public int KickParticipant(int vccsAccountHandle, int vccsConferenceHandle, int participantHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.KickParticipant msg = new VccsConferenceApi.KickParticipant();
		req.kickParticipant = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.vccsConferenceParticipantHandle = participantHandle;
		Result res = send(req);
		return res.handle;
	}

	public int MuteParticipant(int vccsAccountHandle, int vccsConferenceHandle, int participantHandle, boolean mute) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.MuteParticipant msg = new VccsConferenceApi.MuteParticipant();
		req.muteParticipant = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.vccsConferenceParticipantHandle = participantHandle;
		msg.mute = mute;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Conference-wide: the request carries no participant handle, only the account and conference
	 * handles and the mute flag.
	 */
	public int SetMuteOthers(int vccsAccountHandle, int vccsConferenceHandle, boolean mute) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetMuteOthers msg = new VccsConferenceApi.SetMuteOthers();
		req.setMuteOthers= msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.mute = mute;
		Result res = send(req);
		return res.handle;
	}

	public int SetMuteLock(int vccsAccountHandle, int vccsConferenceHandle, boolean mute) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetMuteLock msg = new VccsConferenceApi.SetMuteLock();
		req.setMuteLock = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.mute = mute;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * isLocked is written to the request's locked field.
	 */
	public int SetParticipantLock(int vccsAccountHandle, int vccsConferenceHandle, boolean isLocked) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetParticipantLock msg = new VccsConferenceApi.SetParticipantLock();
		req.setParticipantLock= msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.locked = isLocked;
		Result res = send(req);
		return res.handle;
	}

	public int SetEntryExitTonesEnabled(int vccsAccountHandle, int vccsConferenceHandle, boolean isEnabled) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetEntryExitTonesEnabled msg = new VccsConferenceApi.SetEntryExitTonesEnabled();
		req.setEntryExitTonesEnabled = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.enabled = isEnabled;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * Sends the enabled flag for the whole conference; compare SetIsRecording, which names a
	 * single participant.
	 */
	public int setRecording(int vccsAccountHandle, int vccsConferenceHandle, boolean isEnabled) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetRecording msg = new VccsConferenceApi.SetRecording();
		req.setRecording = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.enabled = isEnabled;
		Result res = send(req);
		return res.handle;
	}

	public int SetHosted(int vccsAccountHandle, int vccsConferenceHandle, boolean isHosted) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetHosted msg = new VccsConferenceApi.SetHosted();
		req.setHosted = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.hosted = isHosted;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * infoList is copied into an exactly sized array, so it must be non-null; screenSharingURL is
	 * assigned as given.
	 */
	public int StartScreenShare(
			int vccsAccountHandle,
			int vccsConferenceHandle,
			int vccsConferenceParticipantHandle,
			String screenSharingURL,
			List<ScreenSharingInfo> infoList) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.StartScreenShare msg = new VccsConferenceApi.StartScreenShare();
		req.startScreenShare = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.vccsConferenceParticipantHandle = vccsConferenceParticipantHandle;
		msg.screenSharingURL = screenSharingURL;
		msg.infoList = infoList.toArray(new ScreenSharingInfo[infoList.size()]);
		Result res = send(req);
		return res.handle;
	}

	public int StopScreenShare(
			int vccsAccountHandle,
			int vccsConferenceHandle,
			int vccsConferenceParticipantHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.StopScreenShare msg = new VccsConferenceApi.StopScreenShare();
		req.stopScreenShare = msg;
		msg.vccsAccountHandle = vccsAccountHandle;
		msg.vccsConferenceHandle = vccsConferenceHandle;
		msg.vccsConferenceParticipantHandle = vccsConferenceParticipantHandle;
		Result res = send(req);
		return res.handle;
	}

	/**
	 * frameRate is sent unchanged; no range is checked before the request goes out.
	 */
	public int setVideoFrameRate(int accountHandle, int conferenceHandle, int frameRate) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetVideoFrameRate msg = new VccsConferenceApi.SetVideoFrameRate();
		req.setVideoFrameRate = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;
		msg.videoFrameRate = frameRate;

		Result res = send(req);
		return res.handle;
	}

	/**
	 * The parameter named listener is sent as the participant handle in the presenter request.
	 */
	public int SetScreenSharePresenter(int accountHandle, int conferenceHandle, int listener) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetScreenSharePresenter msg = new VccsConferenceApi.SetScreenSharePresenter();
		req.setScreenSharePresenter = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;
		msg.vccsConferenceParticipantHandle = listener;

		Result res = send(req);
		return res.handle;
	}

	public int setVideoFloorParticipant(int accountHandle, int conferenceHandle, int participantHandle) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetVideoFloorParticipant msg = new VccsConferenceApi.SetVideoFloorParticipant();
		req.setVideoFloorParticipant = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;
		msg.vccsConferenceParticipantHandle = participantHandle;

		Result res = send(req);
		return res.handle;
	}

	/**
	 * Sends a value and a matching isSet flag for each of ten settings, packed into a
	 * ConferenceConfiguration and a ConferenceConfigurationSet; every value is sent whether or not
	 * its flag is set.
	 */
	public int setConferenceConfig(
			int accountHandle,
			int conferenceHandle,
			String participantPin,
			String moderatorPin,
			VccsConference.VideoLayout videoLayout,
			int frameRate,
			boolean isModerated,
			int noModeratorOverrunMinutes,
			String dropBoxToken,
			boolean sendSummaryEmail,
			boolean recordAudioOnly,
			boolean autoRecord,
			boolean isSetParticipantPin,
			boolean isSetModeratorPin,
			boolean isSetVideoLayout,
			boolean isSetFrameRate,
			boolean isSetIsModerated,
			boolean isSetNoModeratorOverrunMinutes,
			boolean isSetDropBoxToken,
			boolean isSetSendSummaryEmail,
			boolean isSetRecordAudioOnly,
			boolean isSetAutoRecord) {

		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetConferenceConfig msg = new VccsConferenceApi.SetConferenceConfig();
		req.setConferenceConfig = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;

		msg.conferenceConfig = new ConferenceConfiguration();
		msg.conferenceConfig.participantPin = participantPin;
		msg.conferenceConfig.moderatorPin = moderatorPin;
		// getValue is called unconditionally, so videoLayout must be non-null even when
		// isSetVideoLayout is false, or a NullPointerException is thrown before sending.
		msg.conferenceConfig.videoLayout = videoLayout.getValue();
		msg.conferenceConfig.frameRate = frameRate;
		msg.conferenceConfig.isModerated = isModerated;
		msg.conferenceConfig.noModeratorOverrunMinutes = noModeratorOverrunMinutes;
		msg.conferenceConfig.dropBoxToken = dropBoxToken;
		msg.conferenceConfig.sendSummaryEmail = sendSummaryEmail;
		msg.conferenceConfig.recordAudioOnly = recordAudioOnly;
		msg.conferenceConfig.autoRecord = autoRecord;

		// Each flag lines up by name with a value field set above; for example, isSetFrameRate
		// true and isSetVideoLayout false sends both values but marks only frameRate as set.
		msg.conferenceConfigSet = new ConferenceConfigurationSet();
		msg.conferenceConfigSet.participantPin = isSetParticipantPin;
		msg.conferenceConfigSet.moderatorPin = isSetModeratorPin;
		msg.conferenceConfigSet.videoLayout = isSetVideoLayout;
		msg.conferenceConfigSet.frameRate = isSetFrameRate;
		msg.conferenceConfigSet.isModerated = isSetIsModerated;
		msg.conferenceConfigSet.noModeratorOverrunMinutes = isSetNoModeratorOverrunMinutes;
		msg.conferenceConfigSet.dropBoxToken = isSetDropBoxToken;
		msg.conferenceConfigSet.sendSummaryEmail = isSetSendSummaryEmail;
		msg.conferenceConfigSet.recordAudioOnly = isSetRecordAudioOnly;
		msg.conferenceConfigSet.autoRecord = isSetAutoRecord;

		Result res = send(req);
		return res.handle;
	}

	/**
	 * Converts the VideoLayout enum to its numeric value for the videoLayoutType field; a null
	 * layout throws before the request is sent.
	 */
	public int setVideoLayout(int accountHandle, int conferenceHandle, VccsConference.VideoLayout videoLayout) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetVideoLayout msg = new VccsConferenceApi.SetVideoLayout();
		req.setVideoLayout = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;
		msg.videoLayoutType = videoLayout.getValue();

		Result res = send(req);
		return res.handle;
	}

	/**
	 * Sends only the enabled flag with the account and conference handles, separate from the
	 * recordAudioOnly setting in setConferenceConfig.
	 */
	public int setAudioOnlyRecording(int accountHandle, int conferenceHandle, boolean enabled) {
		VccsConferenceApi req = new VccsConferenceApi();
		VccsConferenceApi.SetAudioOnlyRecording msg = new VccsConferenceApi.SetAudioOnlyRecording();
		req.setAudioOnlyRecording = msg;

		msg.vccsAccountHandle = accountHandle;
		msg.vccsConferenceHandle = conferenceHandle;
		msg.enabled = enabled;

		Result res = send(req);
		return res.handle;
	}

	/**
	 * Registers a handler under a handle and returns a registration whose removeHandler goes
	 * through the outer removeHandler, so removing the last handler also detaches the handle.
	 */
	public HandlerRegistration addHandler(
			final int handle,
			final SipVccsConferenceHandler handler) {

		// The check and put run under the map's lock, so two callers adding the first handler for
		// the same handle create only one HandlerSet.
		synchronized (handlers) {
			if (handlers.get(handle) == null) {
				HandlerSet s = new HandlerSet();
				handlers.put(handle, s);
			}
		}

		// Read after the lock is released; the handler joins the set that is in the map at this
		// point, whether created above or already present.
		HandlerSet hs = handlers.get(handle);
		final HandlerRegistration nativeHandlerReg = hs.addHandler(handler);

		// This registration first calls the outer removeHandler with the same handle and handler
		// pair, then removes the handler from the set directly.
		HandlerRegistration userHandlerReg = new HandlerRegistration() {
			@Override
			public void removeHandler() {
				SipVccsConferenceApi.this.removeHandler(handle, handler);
				// Once the outer call has removed the handler, this second removal finds nothing
				// and returns false without effect.
				nativeHandlerReg.removeHandler();
			}
		};

		{ // attach listener
			// AttachAccount is sent on every addHandler call, not only when the set is first
			// created, with the handle as vccsAccountHandle; its Result is discarded.
			VccsConferenceApi cmd = new VccsConferenceApi();
			VccsConferenceApi.AttachAccount attachCmd = new VccsConferenceApi.AttachAccount();
			cmd.attachAccount = attachCmd;
			attachCmd.vccsAccountHandle = handle;
			send(cmd);
		}

		return userHandlerReg;
	}


	/**
	 * Does nothing when no set exists or it is already empty; a handler that is not a member
	 * leaves the set unchanged, and a removal that empties the set hands off to removeAllHandlers.
	 */
	public void removeHandler(int handle, SipVccsConferenceHandler handler) {
		HandlerSet hs = handlers.get(handle);
		if (hs != null && !hs.isEmpty()) {
			hs.removeHandler(handler);

			if (hs.isEmpty()) {
				removeAllHandlers(handle);
			}
		}
	}

	/**
	 * Sends DetachAccount first, even when no handler set exists for the handle, and then empties
	 * the set and removes it from the map.
	 */
	public void removeAllHandlers(int handle) {
		{ // detach listener
			VccsConferenceApi cmd = new VccsConferenceApi();
			VccsConferenceApi.DetachAccount detachCmd = new VccsConferenceApi.DetachAccount();
			cmd.detachAccount = detachCmd;
			detachCmd.vccsAccountHandle = handle;
			send(cmd);
		}

		HandlerSet hs = handlers.get(handle);
		// Clearing the set object as well as removing it from the map means a HandlerSet still
		// referenced elsewhere, for example from a getHandlers copy, forwards to no one.
		if (hs != null)
			hs.removeAll();

		handlers.remove(handle);
	}

	/**
	 * Returns a new HashSet holding the per-handle HandlerSet fan-out objects, one per registered
	 * handle, not the individual user handlers; changes to the returned set do not affect the map.
	 */
	public HashSet<SipVccsConferenceHandler> getHandlers() {
		return new HashSet<SipVccsConferenceHandler>(handlers.values());
	}

	/**
	 * Gives subclasses and classes in the same package the phone this module was built for.
	 */
	protected SipPhone getPhone() {
		return phone;
	}
}
