/*
 * Exposes the native JSON API client commands. Each public command fills one request field of a
 * Jsonapiclient.JsonApiClientApi, and the private send wraps it in a Message.Api carrying the
 * phone handle and hands it to SipSdk.send. Every command returns the reply's handle field as an
 * int. Instances come only from get, which builds one only when a probe message shows the module
 * is available, and each instance keeps its own set of event handlers.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.JsonApiClientHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Jsonapiclient;

import java.util.Collection;
import java.util.HashSet;

public class JsonApiClient extends ApiModule {
    /**
     * Get an instance of the module
     *
     * @param phone the owning phone
     * @return the instance, {@code null} if the module is not available
     */
    public static JsonApiClient get(SipPhone phone) {
        // The probe sends a JsonApiClientApi with no request set; when the module is missing the
        // builder returns null, so get can return null.
        return phone.getModule(JsonApiClient.class, new ModuleBuilder<JsonApiClient>() {
            @Override
            public JsonApiClient build() {
            final Message.Api msg = new Message.Api();
            msg.jsonApiClient = new Jsonapiclient.JsonApiClientApi();
            msg.phoneHandle = phone.handle();

            // check for availability.
            if (isModuleAvailable(msg)) {
                return new JsonApiClient(phone);
            } else {
                return null;
            }
            }
        });
    }

    public int ConfigureDefaultSettings(String serverUri) {
        final Jsonapiclient.JsonApiClientApi msg = new Jsonapiclient.JsonApiClientApi();

        msg.configureDefaultSettings = new Jsonapiclient.JsonApiClientApi.ConfigureDefaultSettings();
        // The server URI is wrapped in a JsonApiClientSettings, which must exist before serverUri
        // is assigned; Connect instead puts the URI straight on its request.
        msg.configureDefaultSettings.jsonApiClientSettings = new Jsonapiclient.JsonApiClientSettings();
        msg.configureDefaultSettings.jsonApiClientSettings.serverUri = serverUri;
        return send(msg).handle;
    }



    public int Connect(String serverUri) {
        final Jsonapiclient.JsonApiClientApi msg = new Jsonapiclient.JsonApiClientApi();

        msg.connect = new Jsonapiclient.JsonApiClientApi.Connect();
        msg.connect.serverUri = serverUri;
        return send(msg).handle;
    }



    /**
     * Disable and Enable take no arguments; only which request field is set tells them apart.
     */
    public int Disable() {
        final Jsonapiclient.JsonApiClientApi msg = new Jsonapiclient.JsonApiClientApi();

        msg.disable = new Jsonapiclient.JsonApiClientApi.Disable();
        return send(msg).handle;
    }



    public int Enable() {
        final Jsonapiclient.JsonApiClientApi msg = new Jsonapiclient.JsonApiClientApi();

        msg.enable = new Jsonapiclient.JsonApiClientApi.Enable();
        return send(msg).handle;
    }



    public int Shutdown() {
        final Jsonapiclient.JsonApiClientApi msg = new Jsonapiclient.JsonApiClientApi();

        msg.shutdown = new Jsonapiclient.JsonApiClientApi.Shutdown();
        return send(msg).handle;
    }

    /**
     * Add a handler for the module's events.
     * @param handler the handler, non-{@code null}
     * @return object that can be used to later remove the handler
     */
    public HandlerRegistration addHandler(final JsonApiClientHandler handler) {
        // Adding an equal handler twice keeps one entry, since handlers is a HashSet.
        handlers.add(handler);
        return new HandlerRegistration() {
            public void removeHandler() {
                JsonApiClient.this.removeHandler(handler);
            }
        };
    }



    public HashSet<JsonApiClientHandler> getHandlers() {
        // The copy lets a caller iterate while handlers are added or removed.
        return new HashSet<JsonApiClientHandler>(handlers);
    }



    protected SipPhone getPhone() {
        return phone;
    }



    public void removeHandler(JsonApiClientHandler handler) {
        handlers.remove(handler);
    }


    private Message.Result send(Jsonapiclient.JsonApiClientApi msg) {
        final Message.Api api = new Message.Api();
        api.jsonApiClient = msg;
        api.phoneHandle = phone.handle();

        return SipSdk.send(api);
    }

    /**
     * The constructor is private, so get is the only way to obtain an instance.
     */
    private JsonApiClient(SipPhone phone) {
        this.phone = phone;
    }


    private final SipPhone phone;

    /**
     * The set of handlers for this module instance.
     */
    private final Collection<JsonApiClientHandler> handlers = new HashSet<JsonApiClientHandler>();
}
