package com.rendator.sdk.handler;

public interface SipGenbandSopiHandler {
    void onError(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.onErrorEvent event);

    void onGetAuthorizedUsers(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetAuthorizedUsers event);

    void onGetBannedUsers(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetBannedUsers event);

    void onGetPoliteBlockedUsers(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GetPoliteBlockedUsers event);

    void onGlobalAddressBookSearchResult(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.GlobalAddressBookSearchResult event);

    void onPersonalAddressBookGroupsUpdated(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.PersonalAddressBookGroupsUpdated event);

    void onPersonalAddressBookUpdated(com.rendator.sdk.SipGenbandSopiApi genbandSopiApi, com.rendator.sdk.pb.Genbandsopi.GenbandSopiEvents.PersonalAddressBookUpdated event);
}
