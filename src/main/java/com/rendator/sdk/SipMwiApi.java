package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipMessageWaitingIndicationHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Mwi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Api module for Message Waiting Indication operations that are associated with a single account.
 * <p/>
 * An instance of this class can be obtained this way:
 * 
 * <code><pre>
 * SipMwiApi.get(account)
 * </pre></code>
 * 
 */
public class SipMwiApi extends ApiModule {
  /**
   * Attempt to create a new SipMwiApi. Returns null if the module is unavailable.
   * <p/>
   * Note: This method should generally only be called internally from an Api method that takes an
   * account.
   */
  public static SipMwiApi get(final SipAccount account) {
    return account.getModule(SipMwiApi.class, new ModuleBuilder<SipMwiApi>() {
      @Override
      public SipMwiApi build() {
        final Message.Api api = new Message.Api();
        api.mwi = new Mwi.MwiApi();
        api.phoneHandle = account.getPhone().handle();
        return isModuleAvailable(api) ? new SipMwiApi(account) : null;
      }
    });
  }

  private final Collection<SipMessageWaitingIndicationHandler> handlers =
      new HashSet<SipMessageWaitingIndicationHandler>();
  private final SipAccount account;

  private Message.Result send(Mwi.MwiApi mwiApi) {
    final Message.Api api = new Message.Api();
    api.mwi = mwiApi;
    api.phoneHandle = account.getPhone().handle();
    return SipSdk.send(api);
  }

  /**
   * API EVENT HANDLER METHOD Add a handler for Mwi events.
   */
  public HandlerRegistration addHandler(final SipMessageWaitingIndicationHandler handler) {
    handlers.add(handler);
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        SipMwiApi.this.removeHandler(handler);
      }
    };
  }

  /**
   * Create a new MWI subscription.
   */
  public SipMwiSubscription createSubscription() {
    final Mwi.MwiApi mwiApi = new Mwi.MwiApi();
    mwiApi.createSubscription = new Mwi.MwiApi.CreateSubscription();
    mwiApi.createSubscription.accountHandle = account.handle();
    return getSubscription(send(mwiApi).handle);
  }

  /**
   * Get the account for this SipMwiApi.
   */
  public SipAccount getAccount() {
    return account;
  }

  /**
   * Get a copy of the handlers for this SipMwiApi's account.
   */
  public Collection<SipMessageWaitingIndicationHandler> getHandlers() {
    return new ArrayList<SipMessageWaitingIndicationHandler>(handlers);
  }

  /**
   * Get the SipMwiSubscription for the given handle.
   */
  public SipMwiSubscription getSubscription(int subscriptionHandle) {
    return new SipMwiSubscription(this, subscriptionHandle);
  }

  /**
   * Remove a SipMessageWaitingIndicationHandler.
   */
  public void removeHandler(SipMessageWaitingIndicationHandler handler) {
    handlers.remove(handler);
  }

  /**
   * Private constructor.
   */
  private SipMwiApi(SipAccount account) {
    this.account = account;
  }
}
