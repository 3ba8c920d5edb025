/*
 * Routes instant-message events from the implementation to the handlers registered on the matching
 * account's SipInstantMessageApi. The dispatch method turns the handles carried in the event into
 * a phone, then an account, then that account's module. It wraps the message handle in a
 * SipInstantMessage and passes each event kind present to every handler, together with a wrapper
 * around the raw event data.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipInstantMessageHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Im;

/**
 * Event dispatcher for SipInstantMessageEvents.
 */
class SipInstantMessageDispatcher implements HandlerDispatcher.ModuleDispatcher {
  @Override
  public void dispatch(Message.Events events) {
    // Events meant for other modules leave im null, so they pass through without any handler call.
    Im.ImEvents message = events.im;
    if (message != null) {
      // The lookup chain runs from the phone handle to a SipPhone, then from the account handle to
      // a SipAccount, then to the module cached on that account.
      final SipInstantMessageApi imModule =
          SipInstantMessageApi.get(SipAccountApi.get(SipPhone.find(message.phoneHandle))
              .getAccount(message.accountHandle));
      // One wrapper serves all handlers and event kinds in this message. It compares equal to any
      // other wrapper with the same module and handle.
      final SipInstantMessage instantMessage =
          imModule.getInstantMessage(message.instantMessageHandle);
      // The checks below are independent, so a message carrying several event kinds reaches the
      // handlers once per kind, in this order. getHandlers returns a copy, so a handler that
      // removes itself during the loop does not disturb it. Each handler receives its own newly
      // built event wrapper.
      if (message.incomingInstantMessage != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onIncomingInstantMessageEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.IncomingInstantMessageEvent(
                  message.incomingInstantMessage));
      if (message.outgoingInstantMessageFailure != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onOutgoingInstantMessageFailureEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.OutgoingInstantMessageFailureEvent(
                  message.outgoingInstantMessageFailure));
      if (message.outgoingInstantMessageSuccess != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onOutgoingInstantMessageSuccessEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.OutgoingInstantMessageSuccessEvent(
                  message.outgoingInstantMessageSuccess));
      if (message.isComposingMessage != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onIsComposingMessageEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageEvent(
                  message.isComposingMessage));
      if (message.isComposingMessageSuccess != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onIsComposingMessageSuccessEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageSuccessEvent(
                  message.isComposingMessageSuccess));
      if (message.isComposingMessageFailure != null)
        for (SipInstantMessageHandler handler : imModule.getHandlers())
          handler.onIsComposingMessageFailureEvent(instantMessage,
              new com.rendator.sdk.pb.Im.ImEvents.IsComposingMessageFailureEvent(
                  message.isComposingMessageFailure));
    }
  }
}
