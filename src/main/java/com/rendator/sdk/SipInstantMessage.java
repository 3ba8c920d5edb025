package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Im;

import java.util.Collection;

/**
 * Convenience class for dealing with SipInstantMessage handles. Note: Objects in the API are
 * identified with handles which only have meaning to the implementation. The handle becomes
 * invalid when the object has been removed from the implementation. This class makes it easy to
 * abstract the handles but the user is ultimately responsible for reestablishing the mapping after
 * a restart of the implementation.
 */
public class SipInstantMessage {
  private final SipInstantMessageApi api;
  private int handle;

  /**
   * Construct a new SipInstantMessage for the given handle. Note: The handle is a unique
   * identifier to the implementation in that it uniquely identifies an object. As such, the
   * user of this class is responsible for correctly mapping the objects back into the
   * implementation in the case that the implementation is stopped and restarted.
   */
  SipInstantMessage(SipInstantMessageApi api, int handle) {
    this.api = api;
    this.handle = handle;
  }

  private Message.Result send(Im.ImApi imApi) {
    final Message.Api api = new Message.Api();
    api.im = imApi;
    api.phoneHandle = this.api.getAccount().getPhone().handle();
    return SipSdk.send(api);
  }

  /**
   * Accept an incoming message with the default status code of 200.
   */
  public void acceptIncoming() {
    acceptIncoming(StatusCode.STATUS_200_OK.getCode());
  }

  /**
   * Accept an incoming message with the specific status code.
   */
  public void acceptIncoming(int statusCode) {
    final Im.ImApi imApi = new Im.ImApi();
    final Im.ImApi.AcceptIncoming acceptIncoming = new Im.ImApi.AcceptIncoming();
    imApi.acceptIncoming = acceptIncoming;
    acceptIncoming.instantMessageHandle = handle;
    acceptIncoming.statusCode = statusCode;
    send(imApi);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SipInstantMessage) && ((SipInstantMessage) obj).api.equals(api)
        && ((SipInstantMessage) obj).handle == handle;
  }

  /**
   * Get the SipInstantMessageApi module which created this SipInstantMessage.
   */
  public SipInstantMessageApi getApi() {
    return api;
  }

  /**
   * Get the handle for the SipInstantMessage. Note: This handle is only valid for the lifecycle of
   * the implementation and should not be assumed to be immutable.
   */
  public int handle() {
    return handle;
  }

  @Override
  public int hashCode() {
    return HashUtil.hash(api, handle);
  }

  /**
   * Reject an incoming message with status code and reason text.
   */
  public void rejectIncoming(int statusCode, String reasonText) {
    final Im.ImApi imApi = new Im.ImApi();
    final Im.ImApi.RejectIncoming rejectIncoming = new Im.ImApi.RejectIncoming();
    imApi.rejectIncoming = rejectIncoming;
    rejectIncoming.instantMessageHandle = handle;
    rejectIncoming.statusCode = statusCode;
    rejectIncoming.reasonText = reasonText;
    send(imApi);
  }

  /**
   * Reject an incoming message due to an unsupported MIME type.
   */
  public void rejectIncomingMimeType(Collection<String> acceptMimeTypes) {
    final Im.ImApi.RejectIncomingMimeType rejectIncomingMimeType =
        new Im.ImApi.RejectIncomingMimeType();
    rejectIncomingMimeType.instantMessageHandle = handle;
    rejectIncomingMimeType.acceptMimeTypes =
        acceptMimeTypes.toArray(new String[acceptMimeTypes.size()]);
    final Im.ImApi imApi = new Im.ImApi();
    imApi.rejectIncomingMimeType = rejectIncomingMimeType;
    send(imApi);
  }
}
