package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Mwi;

/**
 * Convenience class for dealing with SipMwiSubscription handles. Note: Objects in the API are
 * identified with handles which only have meaning to the implementation. The handle becomes
 * invalid when the object has been removed from the implementation. This class makes it easy to
 * abstract the handles but the user is ultimately responsible for reestablishing the mapping after
 * a restart of the implementation.
 */
public class SipMwiSubscription {
  private final SipMwiApi api;

  private final int handle;

  /**
   * Construct a new SipMwiSubscription for the given handle. Note: The handle is a unique
   * identifier to the implementation in that it uniquely identifies an object. As such, the
   * user of this class is responsible for correctly mapping the objects back into the
   * implementation in the case that the implementation is stopped and restarted.
   */
  public SipMwiSubscription(SipMwiApi api, int handle) {
    this.api = api;
    this.handle = handle;
  }

  private Message.Result send(Mwi.MwiApi mwiApi) {
    final Message.Api api = new Message.Api();
    api.mwi = mwiApi;
    api.phoneHandle = this.api.getAccount().getPhone().handle();
    return SipSdk.send(api);
  }

  /**
   * Apply new settings to the MWI subscription.
   */
  public void applySubscriptionSettings(
      com.rendator.sdk.pb.Mwi.MWISubscriptionSettings mwiSubscriptionSettings) {
    final Mwi.MwiApi mwiApi = new Mwi.MwiApi();
    mwiApi.applySubscriptionSettings = new Mwi.MwiApi.ApplySubscriptionSettings();
    mwiApi.applySubscriptionSettings.subscriptionHandle = handle;
    mwiApi.applySubscriptionSettings.settings = mwiSubscriptionSettings.getNano();
    send(mwiApi);
  }

  /**
   * End the MWI subscription.
   */
  public void end() {
    final Mwi.MwiApi mwiApi = new Mwi.MwiApi();
    mwiApi.end = new Mwi.MwiApi.End();
    mwiApi.end.subscriptionHandle = handle;
    send(mwiApi);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SipMwiSubscription)
        && ((SipMwiSubscription) obj).api.equals(api)
        && ((SipMwiSubscription) obj).handle == handle;
  }

  /**
   * Get the SipMwiApi module which created this SipMwiSubscription.
   */
  public SipMwiApi getApi() {
    return api;
  }

  /**
   * Get the handle for the SipMwiSubscription. Note: This handle is only valid for the lifecycle of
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
   * Start the MWI subscription.
   */
  public void start() {
    final Mwi.MwiApi mwiApi = new Mwi.MwiApi();
    mwiApi.start = new Mwi.MwiApi.Start();
    mwiApi.start.subscriptionHandle = handle;
    send(mwiApi);
  }
}
