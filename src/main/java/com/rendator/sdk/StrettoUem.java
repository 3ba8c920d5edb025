/*
 * Holds one UEM session opened on the phone. The constructor sends an Open request with the given
 * settings and general data and keeps the returned handle. SendReport then passes that handle back
 * to the SDK.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Strettouem;

/**
 * Stretto Uem
 * Created by StrettoUemApi.newStrettoUem()
 */
public class StrettoUem extends ApiCompositeModule {

    /**
     * Taken from the Open result; it identifies this session in SendReport.
     */
    private final int handle;
    private Strettouem.StrettoUemSettings uemSettings;
    private final SipPhone phone;

    private Message.Result send(com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi call) {
        Message.Api requestMessage = new Message.Api();

        requestMessage.strettoUem = call;
        requestMessage.phoneHandle = phone.handle();

        return SipSdk.send(requestMessage);
    }

    StrettoUem(SipPhone phone, Strettouem.StrettoUemSettings uemSettings, Strettouem.StrettoUemGeneral uemGeneral) {
        super();

        this.phone = phone;
        this.uemSettings = uemSettings;

        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi requestMessage = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi();
        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.Open call = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.Open();

        requestMessage.open = call;
        // Both arguments are converted to nano form, so passing null for either throws before the
        // open request is sent.
        call.settings = uemSettings.getNano();
        call.general = uemGeneral.getNano();

        Message.Result res = send(requestMessage);
        // The handle is the only value kept from the Open result.
        this.handle = res.handle;
    }

    public void SendReport() {
        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi requestMessage = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi();
        com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.SendReport call = new com.rendator.sdk.pb.nano.Strettouem.StrettoUemApi.SendReport();

        requestMessage.sendReport = call;

        // The report call carries only the session handle, and the send result is discarded.
        call.strettoUemHandle = handle;

        send(requestMessage);
    }
}
