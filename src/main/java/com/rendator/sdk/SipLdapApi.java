package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipLdapHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Ldap;

import java.util.Collection;
import java.util.HashSet;

/**
 * Api module for LDAP operations that are associated with a single phone. An instance of this
 * class can be obtained this way:
 * 
 * <code><pre>
 * SipLdapApi.get(phone)
 * </pre></code>
 */
public class SipLdapApi extends ApiModule {
  private final Collection<SipLdapHandler> handlers = new HashSet<SipLdapHandler>();
  private final SipPhone phone;

  /**
   * Attempt to create a new SipLdapApi. Returns null if the module is unavailable.
   * <p/>
   * Note: This method should generally only be called internally from an Api method that takes a
   * phone.
   */
  public static SipLdapApi get(final SipPhone phone) {
    return phone.getModule(SipLdapApi.class, new ModuleBuilder<SipLdapApi>() {
      @Override
      public SipLdapApi build() {
        Log.w("LDAP", "SipLdapApi build ");
        final Message.Api api = new Message.Api();
        api.ldap = new Ldap.LdapApi();
        api.phoneHandle = phone.handle();
        if (isModuleAvailable(api)) {
          Log.w("LDAP", "SipLdapApi module available ");
          return new SipLdapApi(phone);
        }
        return null;
      }
    });
  }

  private Message.Result send(Ldap.LdapApi ldapApi) {
    final Message.Api api = new Message.Api();
    api.ldap = ldapApi;
    api.phoneHandle = phone.handle();
    return SipSdk.send(api);
  }

  /**
   * Apply settings to the LDAP client.
   */
  public void ApplySettings(int LdapClientHandle, com.rendator.sdk.pb.Ldap.LdapClientSettings LdapClientSettings) {
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    ldapApi.applySettings = new Ldap.LdapApi.ApplySettings();
    ldapApi.applySettings.ldapClientHandle = LdapClientHandle;
    ldapApi.applySettings.settings = LdapClientSettings.getNano();
    send(ldapApi);
  }

  /**
   * Connect the LDAP client.
   */
  public void Connect(int LdapClientHandle) {
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    ldapApi.connect = new Ldap.LdapApi.Connect();
    ldapApi.connect.ldapClientHandle = LdapClientHandle;    
    send(ldapApi);
  }
  
  /**
   * Create an LDAP client and return its handle.
   */
  public int CreateClient() {
    Log.w("LDAP", "SipLdapApi CreateClient ");
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    ldapApi.createClient = new Ldap.LdapApi.CreateClient();
    return send(ldapApi).handle;
    
  }  

  /**
   * Disconnect the LDAP client.
   */
  public void Disconnect(int LdapClientHandle) {
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    ldapApi.disconnect=new Ldap.LdapApi.Disconnect();
    ldapApi.disconnect.ldapClientHandle=LdapClientHandle;
    send(ldapApi);
  }

  /**
   * Start a search on the LDAP client.
   */
  public void Search(int LdapClientHandle, String SearchPattern, String RootDn, com.rendator.sdk.pb.Ldap.LdapSearchScope ScopeSetting, int Timeout, int SizeLimit, boolean opErrIgnore) {
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    Ldap.LdapApi.Search ss=new Ldap.LdapApi.Search();
    ldapApi.search=ss;
    ss.ldapClientHandle=LdapClientHandle;
    ss.searchPattern=SearchPattern;
    ss.rootDn=RootDn;
    ss.scopeSetting=ScopeSetting.getValue();
    ss.timeout=Timeout;
    ss.maxsize=SizeLimit;
    ss.opErrIgnore=opErrIgnore;
    send(ldapApi);
  }

  /**
   * Set the data map of the LDAP client.
   */
  public void SetDataMap(int LdapClientHandle, com.rendator.sdk.pb.Ldap.LdapDataMap DataMap) {
    final Ldap.LdapApi ldapApi = new Ldap.LdapApi();
    Ldap.LdapApi.SetDataMap def=new Ldap.LdapApi.SetDataMap();
    ldapApi.setDataMap=def;    
    def.ldapClientHandle=LdapClientHandle;
    def.ldapDataMap=DataMap.getNano();
    send(ldapApi);
  }

  /**
   * API EVENT HANDLER METHOD Add a handler for LDAP events.
   */
  public HandlerRegistration addHandler(final SipLdapHandler handler) {
    handlers.add(handler);
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        SipLdapApi.this.removeHandler(handler);
      }
    };
  }

  /**
   * Get a copy of the handlers for this SipLdapApi's phone.
   */
  public HashSet<SipLdapHandler> getHandlers() {
    return new HashSet<SipLdapHandler>(handlers);
  }

  protected SipPhone getPhone() {
    return phone;
  }
  
  /**
   * Remove a SipLdapHandler.
   */
  public void removeHandler(SipLdapHandler handler) {
    handlers.remove(handler);
  }  

  /**
   * Private constructor.
   */
  private SipLdapApi(SipPhone phone) {
    this.phone = phone;
  }
}
