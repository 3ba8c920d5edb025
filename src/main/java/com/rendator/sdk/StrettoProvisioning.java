/*
 * Represents one provisioning instance on the phone. Each constructor sends a Create request and
 * keeps the returned handle. Every later call (configure, apply, request, destroy) carries that
 * handle so the SDK acts on this instance. Requests go through a private send helper that adds the
 * phone handle. The two-argument constructor also pushes the initial settings when they are given,
 * while the one-argument constructor leaves configuration to a later ConfigureSettings call.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Strettoprovisioning;
import com.rendator.sdk.pb.nano.Cpprovisioning;

/**
 * Stretto Provisioning
 * Created by StrettoProvisioningApi.newCpProvisioning()
 */
public class StrettoProvisioning extends ApiCompositeModule {

    private Strettoprovisioning.StrettoProvisioningSettings settings;
    /**
     * Assigned once from the Create result; every other request refers to this instance only by
     * this value.
     */
    private final int cpProvisioningHandle;
    private final SipPhone phone;

    private Message.Result send(Cpprovisioning.CpProvisioningApi call) {

        Message.Api requestMessage = new Message.Api();

        requestMessage.cpprovisioning = call;
        requestMessage.phoneHandle = phone.handle();

        return SipSdk.send(requestMessage);
    }

    StrettoProvisioning(SipPhone phone, Strettoprovisioning.StrettoProvisioningSettings settings) {
        super();

        this.phone = phone;

        // Create carries no fields; the instance is identified afterwards only by the handle in
        // the result.
        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.Create call = new Cpprovisioning.CpProvisioningApi.Create();

        requestMessage.create = call;

        Message.Result res = send(requestMessage);
        cpProvisioningHandle = res.handle;
        // The handle is assigned before ConfigureSettings runs because that call sends it, so
        // configuring has to follow the create request.
        this.settings = settings;
        // Null settings skip configuration, leaving the instance created but unconfigured.
        if (settings != null) {
            ConfigureSettings(settings);
        }
    }

    StrettoProvisioning(SipPhone phone) {
        super();

        this.phone = phone;

        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.Create call = new Cpprovisioning.CpProvisioningApi.Create();

        requestMessage.create = call;

        Message.Result res = send(requestMessage);
        // This constructor never assigns the settings field, so it stays null.
        cpProvisioningHandle = res.handle;
    }

    public void ApplySettings() {
        Log.w("CPProvisioning", "SipCpProvisioningApi ApplySettings");

        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.ApplySettings apply = new Cpprovisioning.CpProvisioningApi.ApplySettings();

        requestMessage.applySettings = apply;

        // Apply carries only the handle and acts on whatever was configured earlier; nothing from
        // the result is returned.
        apply.handle = cpProvisioningHandle;

        send(requestMessage);
    }

    public void ConfigureSettings(Strettoprovisioning.StrettoProvisioningSettings settings) {
        Log.w("CPProvisioning", "SipCpProvisioningApi ConfigureSettings");

        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.ConfigureSettings call = new Cpprovisioning.CpProvisioningApi.ConfigureSettings();

        requestMessage.configureSettings = call;

        call.handle = cpProvisioningHandle;
        // The settings are converted to their nano form, so a null argument throws here before
        // anything is sent.
        call.settings = settings.getNano();

        send(requestMessage);
    }

    public void Destroy() {
        Log.w("CPProvisioning", "SipCpProvisioningApi Destroy");

        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.Destroy call = new Cpprovisioning.CpProvisioningApi.Destroy();

        requestMessage.destroy = call;

        // Sends destroy for this instance's handle; the Java object itself still holds the handle
        // afterwards.
        call.handle = cpProvisioningHandle;

        send(requestMessage);

    }

    /**
     * Sends a provisioning request for this handle.
     *
     * @return the handle from the result
     */
    public int Request() {
        Log.w("CPProvisioning", "SipCpProvisioningApi Request");

        Cpprovisioning.CpProvisioningApi requestMessage = new Cpprovisioning.CpProvisioningApi();
        Cpprovisioning.CpProvisioningApi.Request call = new Cpprovisioning.CpProvisioningApi.Request();

        requestMessage.request = call;

        call.handle = cpProvisioningHandle;

        Message.Result res = send(requestMessage);
        return res.handle;
    }
}
