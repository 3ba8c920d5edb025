package com.rendator.sdk.handler;

public interface CpLicensingHandler {
    void onError(com.rendator.sdk.CpLicensing licensing, com.rendator.sdk.pb.Licensing.LicensingEvents.ErrorEvent event);

    void onValidateLicensesFailure(com.rendator.sdk.CpLicensing licensing, com.rendator.sdk.pb.Licensing.LicensingEvents.ValidateLicensesFailureEvent event);

    void onValidateLicensesSuccess(com.rendator.sdk.CpLicensing licensing, com.rendator.sdk.pb.Licensing.LicensingEvents.ValidateLicensesSuccessEvent event);
}
