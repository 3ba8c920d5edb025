package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipInstantMessageHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Im;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Api module for Stateless Instant Messaging operations that are associated with a single account.
 * <p/>
 * An instance of this class can be obtained this way:
 * 
 * <code><pre>
 * SipInstantMessageApi.get(account)
 * </pre></code>
 * 
 */
public class SipInstantMessageApi extends ApiModule {
  private final Collection<SipInstantMessageHandler> handlers =
      new HashSet<SipInstantMessageHandler>();
  private final SipAccount account;

  /**
   * Attempt to create a new SipInstantMessageApi. Returns null if the module is unavailable.
   * <p/>
   * Note: This method should generally only be called internally from an Api method that takes an
   * account.
   */
  public static SipInstantMessageApi get(final SipAccount account) {
    return account.getModule(SipInstantMessageApi.class, new ModuleBuilder<SipInstantMessageApi>() {
      @Override
      public SipInstantMessageApi build() {
        final Message.Api api = new Message.Api();
        api.im = new Im.ImApi();
        api.phoneHandle = account.getPhone().handle();
        return isModuleAvailable(api) ? new SipInstantMessageApi(account) : null;
      }
    });
  }

  private Message.Result send(Im.ImApi imApi) {
    final Message.Api api = new Message.Api();
    api.im = imApi;
    api.phoneHandle = account.getPhone().handle();
    return SipSdk.send(api);
  }

  /**
   * Indicate that we accept SIP messages with the MIME type (content type) specified.
   */
  public void acceptMimeType(int mimeType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.acceptMimeType = new Im.ImApi.AcceptMimeType();
    imApi.acceptMimeType.accountHandle = account.handle();
    imApi.acceptMimeType.mimeType = mimeType;
    send(imApi);
  }

  /**
   * Indicate that we accept SIP messages with the custom MIME type (content type) specified.
   */
  public void acceptMimeType(String customMimeType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.acceptMimeType = new Im.ImApi.AcceptMimeType();
    imApi.acceptMimeType.accountHandle = account.handle();
    // 3 selects the custom MIME type
    imApi.acceptMimeType.mimeType = 3;
    imApi.acceptMimeType.customMimeType = customMimeType;
    send(imApi);
  }

  /**
   * API EVENT HANDLER METHOD Add a handler for SipInstantMessage events.
   */
  public HandlerRegistration addHandler(final SipInstantMessageHandler handler) {
    handlers.add(handler);
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        SipInstantMessageApi.this.removeHandler(handler);
      }
    };
  }

  /**
   * Get the account for this SipInstantMessageApi.
   */
  public SipAccount getAccount() {
    return account;
  }

  /**
   * Get a copy of the handlers for this SipInstantMessageApi's account.
   */
  public Collection<SipInstantMessageHandler> getHandlers() {
    return new ArrayList<SipInstantMessageHandler>(handlers);
  }

  /**
   * Get the SipInstantMessage for the given handle.
   */
  public SipInstantMessage getInstantMessage(int instantMessageHandle) {
    return new SipInstantMessage(this, instantMessageHandle);
  }

  /**
   * Remove a SipInstantMessageHandler.
   */
  public void removeHandler(SipInstantMessageHandler handler) {
    handlers.remove(handler);
  }

  /**
   * Send an "is composing" SIP message with the MIME type (content type) specified.
   * <p/>
   * Returns the success flag of the request.
   */
  public boolean sendComposingMessage(String targetAddress, int mimeType, int refreshInterval,
      int idleInterval) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.setIsComposingMessage = new Im.ImApi.SetIsComposingMessage();
    imApi.setIsComposingMessage.accountHandle = account.handle();
    imApi.setIsComposingMessage.targetAddress = targetAddress;
    imApi.setIsComposingMessage.mimeType = mimeType;
    imApi.setIsComposingMessage.refreshInterval = refreshInterval;
    imApi.setIsComposingMessage.idleInterval = idleInterval;
    return send(imApi).success;
  }

  /**
   * Send an "is composing" SIP message with the custom MIME type (content type) specified.
   * <p/>
   * Returns the success flag of the request.
   */
  public boolean sendComposingMessage(String targetAddress, String customMimeType,
      int refreshInterval, int idleInterval) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.setIsComposingMessage = new Im.ImApi.SetIsComposingMessage();
    imApi.setIsComposingMessage.accountHandle = account.handle();
    imApi.setIsComposingMessage.targetAddress = targetAddress;
    imApi.setIsComposingMessage.mimeType = 3;
    imApi.setIsComposingMessage.customMimetype = customMimeType;
    imApi.setIsComposingMessage.refreshInterval = refreshInterval;
    imApi.setIsComposingMessage.idleInterval = idleInterval;
    return send(imApi).success;
  }

  /**
   * Send a SIP message with the contents and MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content, int mimeType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = mimeType;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Send a SIP message with the contents and MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content, int mimeType,
      String messageType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = mimeType;
    imApi.sendMessage.messageType = messageType;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Send a SIP message with the contents and MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content, int mimeType,
      String messageType, int instantMessageHandle) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = mimeType;
    imApi.sendMessage.instantMessageHandle = instantMessageHandle;
    imApi.sendMessage.messageType = messageType;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Send a SIP message with the contents and custom MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content,
      String customMimeType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = 3;
    imApi.sendMessage.customMimetype = customMimeType;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Send a SIP message with the contents and custom MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content, String customMimeType,
      String messageType) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = 3;
    imApi.sendMessage.customMimetype = customMimeType;
    imApi.sendMessage.messageType = messageType;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Send a SIP message with the contents and custom MIME type (content type) specified.
   * <p/>
   * Returns a new SipInstantMessage for the outgoing message.
   */
  public SipInstantMessage sendMessage(String targetAddress, String content, String customMimeType,
      String messageType, int instantMessageHandle) {
    final Im.ImApi imApi = new Im.ImApi();
    imApi.sendMessage = new Im.ImApi.SendMessage();
    imApi.sendMessage.accountHandle = account.handle();
    imApi.sendMessage.targetAddress = targetAddress;
    imApi.sendMessage.content = content;
    imApi.sendMessage.mimeType = 3;
    imApi.sendMessage.customMimetype = customMimeType;
    imApi.sendMessage.messageType = messageType;
    imApi.sendMessage.instantMessageHandle = instantMessageHandle;
    return getInstantMessage(send(imApi).handle);
  }

  /**
   * Private constructor.
   */
  private SipInstantMessageApi(SipAccount account) {
    this.account = account;
  }
}
