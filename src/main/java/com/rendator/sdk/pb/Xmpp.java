package com.rendator.sdk.pb;

import java.util.Objects;

/** Combined holder class.
 *
 * Contains all interfaces and classes used by XMPP module.
 *
 */
public interface Xmpp {

	/* Xmpp enums */

	/** Xmpp certificate status */
	/** No error */
	public final static int CertificateStatus_Ok = 0;
	/** Certificate data did not appear to be valid */
	public final static int CertificateStatus_Invalid = 1;
	/** The certificate was not signed by a trusted authority */
	public final static int CertificateStatus_SignerUnknown = 2;
	/** Certificate revoked */
	public final static int CertificateStatus_Revoked = 4;
	/** Certificate expired */
	public final static int CertificateStatus_Expired = 8;
	/** The certificate is not yet active */
	public final static int CertificateStatus_NotActive = 16;
	/** The certificate has a wrong peer */
	public final static int CertificateStatus_WrongPeer = 32;
	/** The certificate is not signed for server identity */
	public final static int CertificateStatus_CertSignerNotCa = 64;
	/** The certificate's public key signature could not be read */
	public final static int CertificateStatus_WrongPubKey = 128;


	/** Xmpp error types */
	/** No error */
	public final static int Error_None = 1;
	/** No XMPP handler set */
	public final static int Error_NoHandlerSet = 2;
	/** XMPP Connection I/O error */
	public final static int Error_IoError = 3;
	/** DNS I/O error */
	public final static int Error_DnsError = 4;
	/** Host not found */
	public final static int Error_HostNotFound = 5;
	/** Connection refused */
	public final static int Error_ConnectionRefused = 6;
	/** Account id is already enabled */
	public final static int Error_AlreadyEnabled = 7;
	/** Account id is not yet enabled */
	public final static int Error_NotEnabled = 8;
	/** Account's transport already connected to server */
	public final static int Error_AlreadyConnected = 9;
	/** Account's transport not yet connected to server */
	public final static int Error_NotConnected = 10;
	/** Could not parse */
	public final static int Error_ParseError = 11;
	/** A stream error has been received */
	public final static int Error_StreamError = 12;
	/** TLS failed */
	public final static int Error_TlsFailed = 13;
	/** Compression failed */
	public final static int Error_CompressionFailed = 14;
	/** Unsupported authentication mechanism */
	public final static int Error_UnsupportedAuthMech = 15;
	/** Authentication failed */
	public final static int Error_AuthenticationFailed = 16;


	/** Xmpp account status */
	/** Account is connected and ready to send and receive XMPP stanzas */
	public final static int Status_Connected = 1;
	/** Account is in an error state. Refer to errorText and errorStatusCode fields */
	public final static int Status_Failure = 2;
	/** Account is disconnected and not trying to connect */
	public final static int Status_Disconnected = 3;
	/** Account is connecting */
	public final static int Status_Connecting = 4;
	/** Account is disconnecting */
	public final static int Status_Disconnecting = 5;


	/** IP Version types for XMPP connections */

	/** Xmpp only uses IPv4 */
	public final static int Xmpp_IpVersion_V4 = 0;
	/** Xmpp only uses IPv6 */
	public final static int Xmpp_IpVersion_V6 = 1;
	/** Use Auto mode and prefer IPv4 record */
	public final static int Xmpp_IpVersion_Auto_PreferV4 = 2;
	/** Use Auto mode and prefer IPv6 record */
	public final static int Xmpp_IpVersion_Auto_PreferV6 = 3;

	/** XMPP SSL values */
	/** Indicates no SSL is used */
	public final static int Xmpp_SSL_NONE = 0;
	/** Indicates SSL v2 is used */
	public final static int Xmpp_SSL_V2 = 1;
	/** Indicates SSL v3 is used */
	public final static int Xmpp_SSL_V3 = 2;

	/** XMPP TLS values */

	/** Use default method of the underlying library */
	public final static int Xmpp_TLS_DEFAULT = -1;

	/** Indicates TLS v1.0 is used */
	public final static int Xmpp_TLS_V1_0 = 3;

	/** Indicates TLS v1.1 is used */
	public final static int Xmpp_TLS_V1_1 = 4;

	/** Indicates TLS v1.2 is used */
	public final static int Xmpp_TLS_V1_2 = 5;

	/** Indicates TLS v1.3 is used */
	public final static int Xmpp_TLS_V1_3 = 6;

	/** Highest configurable SSL version */
	public final static int Xmpp_SSL_HIGHEST = 1000;

	/** Highest non-deprecated configurable SSL version */
	public final static int Xmpp_TLS_NON_DEPRECATED = Xmpp_SSL_HIGHEST + 1;

	/*
	* XmppStorageData
	*/
	public static class XmppStorageData
	{
		/**
		 * The wrapper holds only this reference. Every getter and setter reads or writes the
		 * generated message directly, and getNano hands out this same object.
		 */
		private com.rendator.sdk.pb.nano.Xmpp.XmppStorageData nano;

		public XmppStorageData(com.rendator.sdk.pb.nano.Xmpp.XmppStorageData nano)
		{
			// Wraps the given message without copying it, so later changes made on either side are
			// seen by both.
			this.nano = nano;
		}

		/**
		 * Returns the wrapped messages themselves, not copies, in the input's iteration order. A
		 * null collection or a null element throws NullPointerException.
		 */
		public static java.util.Collection<com.rendator.sdk.pb.nano.Xmpp.XmppStorageData> toNano(java.util.Collection<XmppStorageData> list)
		{
			java.util.ArrayList<com.rendator.sdk.pb.nano.Xmpp.XmppStorageData> nanoList = new java.util.ArrayList<>();

			
			for (XmppStorageData object : list) {
				nanoList.add(object.getNano());
			}
			

			return nanoList;
		}

		/**
		* 	constructor
		*/
		public XmppStorageData() {
			this.nano = new com.rendator.sdk.pb.nano.Xmpp.XmppStorageData();
		}
		public String getName() {
			return nano.name;
		}
		/**
		*  Get the Nano version of this object.
		*/
		public com.rendator.sdk.pb.nano.Xmpp.XmppStorageData getNano() {
			return nano;
		}
		public String getValue() {
			return nano.value;
		}
		public XmppStorageData setName(String name) {

			this.nano.name = name;
			return this;
		}
		public XmppStorageData setValue(String value) {

			this.nano.value = value;
			return this;
		}
	}


	/*
	* XmppDataFormField
	*/
	public static class XmppDataFormField
	{
		/**
		 * Created fresh for each wrapper. The copying constructor fills it, so this field never
		 * refers to the message passed there.
		 */
		private com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField nano = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField();

		/**
		* 	constructor
		*/
		public XmppDataFormField() {
		}

		// allow the complete creation of a sub-object from a nano object
		public XmppDataFormField(com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField nanoObject) {
			// Copies the message field by field instead of keeping nanoObject, so edits made
			// through this wrapper leave the source message untouched. Because the setters are
			// used, a null name or label becomes an empty string. The values array is stored as it
			// is, so it stays shared with the source.
			setType(nanoObject.type);
			setName(nanoObject.name);
			setRequired(nanoObject.required);
			setLabel(nanoObject.label);
			setValues(nanoObject.values);
		}

		public String getLabel() {
			return nano.label;
		}
		public String getName() {
			return nano.name;
		}
		/**
		*  Get the Nano version of this object.
		*/
		public com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField getNano() {
			return nano;
		}
		public boolean getRequired() {
			return nano.required;
		}
		public int getType() {
			return nano.type;
		}
		/**
		 * Returns the stored array itself, so changing its elements changes this field.
		 */
		public String[] getValues() {
			return nano.values;
		}
		/**
		* Sets the label; null is stored as an empty string.
		* @param label
		*/
		public XmppDataFormField setLabel(String label) {
			if (label == null) {
				// Stored as empty rather than null, so a null from the caller never reaches the
				// message through this setter.
				this.nano.label = new String("");
			}
			else {
				this.nano.label = label;
			}
			return this;
		}
		/**
		* Sets the name; null is stored as an empty string.
		* @param name
		*/
		public XmppDataFormField setName(String name) {
			if (name == null) {
				this.nano.name = new String("");
			}
			else {
				this.nano.name = name;
			}
			return this;
		}
		public XmppDataFormField setRequired(boolean required) {

			this.nano.required = required;
			return this;
		}
		public XmppDataFormField setType(int type) {

			this.nano.type = type;
			return this;
		}
		public XmppDataFormField setValues(String[] values) {

			this.nano.values = values;
			return this;
		}
	}


	/*
	* XmppDataForm
	*/
	public static class XmppDataForm
	{
		private com.rendator.sdk.pb.nano.Xmpp.XmppDataForm nano;

		/**
		* 	constructor
		*/
		public XmppDataForm() {
			this.nano = new com.rendator.sdk.pb.nano.Xmpp.XmppDataForm();
		}

		// allow the complete creation of a sub-object from a nano object
		public XmppDataForm(com.rendator.sdk.pb.nano.Xmpp.XmppDataForm nanoObject) {
			// Unlike XmppDataFormField, this keeps the given message itself, so changes made
			// through this form show up in nanoObject.
			this.nano = nanoObject;
		}

		/**
		* Appends a field to the form.
		* @param xmppDataFormField
		*/
		public XmppDataForm addXmppDataFormField(XmppDataFormField xmppDataFormField) {
			// Checked before copying, so a null field never enters the array.
			Objects.requireNonNull(xmppDataFormField);
			// The fields array has a fixed length, so appending builds a list of the current items
			// plus the new one and then replaces the array. Each add copies all existing entries.
			// The array must not be null, or the loop throws.
			java.util.List<com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField> list = new java.util.ArrayList<>();

			for (com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField item : this.nano.fields) {
				list.add(item);
			}
			// Stores the field's own message, not a copy, so later setters on xmppDataFormField
			// also change this form.
			list.add(xmppDataFormField.getNano());

			this.nano.fields = list.toArray(new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[list.size()]);
			return this;
		}
		public XmppDataForm clearXmppDataFormFields() {
			// An empty array rather than null keeps the loops in the other methods working.
			this.nano.fields = new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[0];
			return this;
		}
		public String[] getInstructions() {
			return nano.instructions;
		}
		/**
		*  Get the Nano version of this object.
		*/
		public com.rendator.sdk.pb.nano.Xmpp.XmppDataForm getNano() {
			return nano;
		}
		public String getTitle() {
			return nano.title;
		}
		public int getType() {
			return nano.type;
		}
		/**
		* Returns the field at the given index, or null if there is none.
		* @param index
		*/
		public XmppDataFormField getXmppDataFormField(int index) {
			// Each call returns a new wrapper built by the copying constructor, so setters on the
			// result do not change this form. An index at or past the end gives null, as does a
			// null entry.
			return (index < nano.fields.length) && (nano.fields[index] != null) ? new XmppDataFormField(nano.fields[index]) : null;
		}
		public int getXmppDataFormFieldSize() {
			// Same value as fields.length.
			return java.util.Arrays.asList(this.nano.fields).size();
		}
		public java.util.List<XmppDataFormField> getXmppDataFormFields() {
			java.util.List<XmppDataFormField> list = new java.util.ArrayList<>();

			for (com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField field : this.nano.fields) {
				// Null entries stay null, so positions in the list match indexes in the array.
				list.add(field == null ? null : new XmppDataFormField(field));
			}

			return list;
		}

		/**
		* Replaces the field at the given index.
		* @param index
		* @param xmppDataFormField
		*/
		public XmppDataForm setFields(int index, XmppDataFormField xmppDataFormField) {
			Objects.requireNonNull(xmppDataFormField);
			java.util.List<com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField> list = new java.util.ArrayList<>();

			for (com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField item : this.nano.fields) {
				list.add(item);
			}
			// index must be from 0 to size - 1. Otherwise list.set throws
			// IndexOutOfBoundsException before the array is replaced, leaving the form unchanged.
			// A new array replaces the old one, so anyone holding the old array keeps the previous
			// field.
			list.set(index, xmppDataFormField.getNano());

			this.nano.fields = list.toArray(new com.rendator.sdk.pb.nano.Xmpp.XmppDataFormField[list.size()]);
			return this;
		}
		public XmppDataForm setInstructions(String[] instructions) {

			this.nano.instructions = instructions;
			return this;
		}
		/**
		* Sets the title; null is stored as an empty string.
		* @param title
		*/
		public XmppDataForm setTitle(String title) {
			if (title == null) {
				this.nano.title = new String("");
			}
			else {
				this.nano.title = title;
			}
			return this;
		}
		public XmppDataForm setType(int type) {

			this.nano.type = type;
			return this;
		}
	}


	/*
	* XmppTLSConnectionInfo
	*/
	public static class XmppTLSConnectionInfo
	{
		private com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo nano;

		public XmppTLSConnectionInfo(com.rendator.sdk.pb.nano.Xmpp.XmppTLSConnectionInfo nanoObject) {
			this.nano = nanoObject;
		}

		public String cipher() {
			return nano.cipher;
		}
		public String compression() {
			return nano.compression;
		}
		/**
		 * The status constants are powers of two above Ok = 0. If a value combines several, for
		 * example SignerUnknown and Expired as 2 | 8 = 10, test each flag with a bitwise AND
		 * rather than comparing for equality.
		 */
		public int getCertificateStatus() {
			return nano.certificateStatus;
		}
		public String getIssuer() {
			return nano.issuer;
		}
		public String[] getPeerNames() {
			return nano.peerNames;
		}
		public String getServer() {
			return nano.server;
		}
		public String mac() {
			return nano.mac;
		}
		public String protocol() {
			return nano.protocol;
		}
		public String publicKey() {
			return nano.publicKey;
		}
	}


	/*
	* XmppAccountSettings
	*/
	public static class XmppAccountSettings
	{
		private com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings nano;

		/**
		* 	constructor
		*/
		public XmppAccountSettings() {
			this.nano = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings();
		}

		public XmppAccountSettings(com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings nanoObject) {
			this.nano = nanoObject;
		}

		/**
		* Add a file transfer proxy
		* @param fileTransferProxy
		*/
		public XmppAccountSettings addFileTransferProxies(String fileTransferProxy) {
			Objects.requireNonNull(fileTransferProxy);
			// Arrays.asList gives a fixed-size view, so it is copied into an ArrayList. Adding to
			// the view itself would throw UnsupportedOperationException.
			java.util.List<String> list = new java.util.ArrayList<>(java.util.Arrays.asList(this.nano.fileTransferProxies));

			list.add(fileTransferProxy);

			this.nano.fileTransferProxies = list.toArray(new String[list.size()]);
			return this;
		}
		/**
		* Clear all additional file transfer proxies
		*/
		public XmppAccountSettings clearFileTransferProxies() {
			this.nano.fileTransferProxies = new String[0];
			return this;
		}
		/**
		 * The array getters in this class return the stored array, not a copy.
		 */
		public String[] getAcceptedCertPublicKeys() {
			return nano.acceptedCertPublicKeys;
		}
		public String[] getAdditionalCertPeerNames() {
			return nano.additionalCertPeerNames;
		}
		public int getConnectTimeOut() {
			return nano.connectTimeOut;
		}
		public String getDomain() {
			return nano.domain;
		}
		public boolean getEnableLocalSocks5Proxy() {
			return nano.enableLocalSocks5Proxy;
		}
		public boolean getEnableRemoteStreamHostDiscovery() {
			return nano.enableRemoteStreamHostDiscovery;
		}
		public String getIdentityCategory() {
			return nano.identityCategory;
		}
		public String getIdentityType() {
			return nano.identityType;
		}
		public boolean getIgnoreCertVerification() {
			return nano.ignoreCertVerification;
		}
		public int getKeepAliveTime() {
			return nano.keepAliveTime;
		}
		public boolean getLogXmppStanzas() {
			return nano.logXmppStanzas;
		}
		/**
		*  Get the Nano version of this object.
		*/
		public com.rendator.sdk.pb.nano.Xmpp.XmppAccountSettings getNano() {
			return nano;
		}
		public String getPassword() {
			return nano.password;
		}
		public int getPort() {
			return nano.port;
		}
		public int getPriority() {
			return nano.priority;
		}
		public String getProxy() {
			return nano.proxy;
		}
		public String[] getRequiredCertPublicKeys() {
			return nano.requiredCertPublicKeys;
		}
		public String getResource() {
			return nano.resource;
		}
		public String getSoftwareName() {
			return nano.softwareName;
		}
		public String getSoftwareOS() {
			return nano.softwareOS;
		}
		public String getSoftwareVersion() {
			return nano.softwareVersion;
		}
		public String getStreamManagementId() {
			return nano.streamManagementId;
		}
		public int getStreamManagementSequence() {
			return nano.streamManagementSequence;
		}
		public boolean getUsePingKeepAlive() {
			return nano.usePingKeepAlive;
		}
		public String getUsername() {
			return nano.username;
		}
		public int getXmppIpVersion() {
			return nano.xmppIpVersion;
		}
		public int getXmppSSLVersion() {
			return nano.xmppSSLVersion;
		}
		/**
		* Configure set of accepted server certificate public keys
		* @param acceptedCertPublicKeys
		*/
		public XmppAccountSettings setAcceptedCertPublicKeys(String[] acceptedCertPublicKeys) {

			// Stores the caller's array without copying it, so later changes to that array change
			// these settings.
			this.nano.acceptedCertPublicKeys = acceptedCertPublicKeys;
			return this;
		}
		/**
		* Configure additional names that may be defined in server certificate
		* @param additionalCertPeerNames
		*/
		public XmppAccountSettings setAdditionalCertPeerNames(String[] additionalCertPeerNames) {

			this.nano.additionalCertPeerNames = additionalCertPeerNames;
			return this;
		}
		/**
		* Additional name servers to use for this account.
		* @param additionalNameServers 
		*/
		public XmppAccountSettings setAdditionalNameServers(String[] additionalNameServers) {

			this.nano.additionalNameServers = additionalNameServers;
			return this;
		}
		public XmppAccountSettings setConnectTimeOut(int connectTimeOut) {

			this.nano.connectTimeOut = connectTimeOut;
			return this;
		}
		public XmppAccountSettings setDomain(String domain) {

			this.nano.domain = domain;
			return this;
		}
		public XmppAccountSettings setEnableLocalSocks5Proxy(boolean enableLocalSocks5Proxy) {

			this.nano.enableLocalSocks5Proxy = enableLocalSocks5Proxy;
			return this;
		}
		public XmppAccountSettings setEnableRemoteStreamHostDiscovery(boolean enableRemoteStreamHostDiscovery) {

			this.nano.enableRemoteStreamHostDiscovery = enableRemoteStreamHostDiscovery;
			return this;
		}
		/**
		* Replace the file transfer proxy at the given index
		* @param index
		* @param fileTransferProxy
		*/
		public XmppAccountSettings setFileTransferProxies(int index, String fileTransferProxy) {
			Objects.requireNonNull(fileTransferProxy);
			// The fixed-size view is enough here because set only replaces an element, and it
			// writes through to the current array. index must be from 0 to size - 1, otherwise
			// ArrayIndexOutOfBoundsException is thrown. toArray then stores a fresh copy.
			java.util.List<String> list = java.util.Arrays.asList(this.nano.fileTransferProxies);
			list.set(index, fileTransferProxy);

			this.nano.fileTransferProxies = list.toArray(new String[list.size()]);
			return this;
		}
		public XmppAccountSettings setIdentityCategory(String identityCategory) {

			this.nano.identityCategory = identityCategory;
			return this;
		}
		public XmppAccountSettings setIdentityType(String identityType) {

			this.nano.identityType = identityType;
			return this;
		}
		public XmppAccountSettings setIgnoreCertVerification(boolean ignoreCertVerification) {

			this.nano.ignoreCertVerification = ignoreCertVerification;
			return this;
		}
		public XmppAccountSettings setKeepAliveTime(int keepAliveTime) {

			this.nano.keepAliveTime = keepAliveTime;
			return this;
		}
		public XmppAccountSettings setLogXmppStanzas(boolean logXmppStanzas) {

			this.nano.logXmppStanzas = logXmppStanzas;
			return this;
		}
		/**
		* Name servers to use for this account.
		* @param nameServers 
		*/
		public XmppAccountSettings setNameServers(String[] nameServers) {

			this.nano.nameServers = nameServers;
			return this;
		}
		public XmppAccountSettings setPassword(String password) {

			this.nano.password = password;
			return this;
		}
		public XmppAccountSettings setPort(int port) {

			this.nano.port = port;
			return this;
		}
		public XmppAccountSettings setPriority(int priority) {

			this.nano.priority = priority;
			return this;
		}
		public XmppAccountSettings setProxy(String proxy) {

			this.nano.proxy = proxy;
			return this;
		}
		/**
		* Configure set of server certificate public keys required by XMPP account
		* @param requiredCertPublicKeys
		*/
		public XmppAccountSettings setRequiredCertPublicKeys(String[] requiredCertPublicKeys) {

			this.nano.requiredCertPublicKeys = requiredCertPublicKeys;
			return this;
		}
		public XmppAccountSettings setResource(String resource) {

			this.nano.resource = resource;
			return this;
		}
		public XmppAccountSettings setSoftwareName(String softwareName) {

			this.nano.softwareName = softwareName;
			return this;
		}
		public XmppAccountSettings setSoftwareOS(String softwareOS) {

			this.nano.softwareOS = softwareOS;
			return this;
		}
		public XmppAccountSettings setSoftwareVersion(String softwareVersion) {

			this.nano.softwareVersion = softwareVersion;
			return this;
		}
		/* Stream Management settings */
		public XmppAccountSettings setStreamManagementId(String streamManagementId) {

			this.nano.streamManagementId = streamManagementId;
			return this;
		}
		public XmppAccountSettings setStreamManagementSequence(int streamManagementSequence) {

			this.nano.streamManagementSequence = streamManagementSequence;
			return this;
		}
		public XmppAccountSettings setUsePingKeepAlive(boolean usePingKeepAlive) {

			this.nano.usePingKeepAlive = usePingKeepAlive;
			return this;
		}
		public XmppAccountSettings setUsername(String username) {

			this.nano.username = username;
			return this;
		}
		/**
		 * Takes one of the Xmpp_IpVersion_* constants, 0 to 3. The value is stored without a range
		 * check.
		 */
		public XmppAccountSettings setXmppIpVersion(int xmppIpVersion) {

			this.nano.xmppIpVersion = xmppIpVersion;
			return this;
		}
		/**
		 * Takes one of the Xmpp_SSL_* or Xmpp_TLS_* constants, which share one numbering:
		 * Xmpp_SSL_V3 is 2 and Xmpp_TLS_V1_0 continues at 3. Xmpp_TLS_DEFAULT is -1,
		 * Xmpp_SSL_HIGHEST is 1000 and Xmpp_TLS_NON_DEPRECATED is 1001. No range check is done
		 * here.
		 */
		public XmppAccountSettings setXmppSSLVersion(int xmppSSLVersion) {

			this.nano.xmppSSLVersion = xmppSSLVersion;
			return this;
		}
	}


	/**
	 * A class declared inside an interface is implicitly public and static, so these wrappers need
	 * no outer instance.
	 */
	class XmppAccountEvents
	{
		/**
		 * Wraps an event message for reading only; it has no setters.
		 */
		public static class XmppPrivateStorageDataEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent nano;

			public XmppPrivateStorageDataEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.PrivateStorageDataEvent nanoObject) {
				this.nano = nanoObject;
			}

			/**
			 * Builds a new list on every call, and null entries stay null. Each XmppStorageData
			 * wraps the event's own message, so its setters change the event data.
			 */
			public java.util.Collection<XmppStorageData> getXmppStorageData() {
				java.util.ArrayList<XmppStorageData> list = new java.util.ArrayList<>();

				for (com.rendator.sdk.pb.nano.Xmpp.XmppStorageData object : nano.xmppStorageData) {
					list.add(object == null ? null : new XmppStorageData(object));
				}

				return list;
			}
		}

		public static class XmppAccountStatusChangedEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent nano;

			public XmppAccountStatusChangedEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppAccountStatusChangedEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getAccountHandle() {
				return nano.accountHandle;
			}
			/**
			 * One of the Status_* constants. errorText and errorStatusCode are the fields to read
			 * when it is Status_Failure.
			 */
			public int getAccountStatus() {
				return nano.accountStatus;
			}
			public int getErrorStatusCode() {
				return nano.errorStatusCode;
			}
			public String getErrorText() {
				return nano.errorText;
			}
			public XmppTLSConnectionInfo getTlsInfo() {
				// Null when the event carries no TLS information. Otherwise each call makes a new
				// wrapper around the same message.
				return nano.xmppTLSConnectionInfo != null ? new XmppTLSConnectionInfo(nano.xmppTLSConnectionInfo) : null;
			}
		}

		public static class XmppErrorEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent nano;

			public XmppErrorEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppErrorEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getAccountHandle() {
				return nano.accountHandle;
			}
			public String getErrorText() {
				return nano.errorText;
			}
		}

		public static class XmppLicensingErrorEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent nano;

			public XmppLicensingErrorEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppLicensingErrorEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getAccountHandle() {
				return nano.accountHandle;
			}
			public String getErrorText() {
				return nano.errorText;
			}
		}

		public static class XmppEntityTimeEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent nano;

			public XmppEntityTimeEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppEntityTimeEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getAccountHandle() {
				return nano.accountHandle;
			}
			public String getFrom() {
				return nano.from;
			}
			public int getMillisecond() {
				return nano.millisecond;
			}
			public long getTimeStamp() {
				return nano.timestamp;
			}
		}

		public static class XmppStreamManagementStateEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent nano;

			public XmppStreamManagementStateEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountEvents.XmppStreamManagementStateEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getAccountHandle() {
				return nano.accountHandle;
			}
			public String getId() {
				return nano.id;
			}
			public int getSequence() {
				return nano.sequence;
			}
		}
	}


	/**
	 * Nested the same way as XmppAccountEvents, so it is implicitly public and static.
	 */
	class XmppAccountJsonApiEvents
	{
		public static class XmppAccountStateEvent
		{
			private com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent nano;

			public XmppAccountStateEvent(com.rendator.sdk.pb.nano.Xmpp.XmppAccountJsonApiEvents.XmppAccountStateEvent nanoObject) {
				this.nano = nanoObject;
			}

			public int getConnectionHandle() {
				return nano.connHandle;
			}

			public XmppAccountState getXmppAccountState(int index) {
				// Follows the same null-at-or-past-the-end rule as
				// XmppDataForm.getXmppDataFormField. Here, though, the returned wrapper shares the
				// event's message instead of copying it.
				return (index < nano.accountState.length) && (nano.accountState[index] != null) ? new XmppAccountState(nano.accountState[index]) : null;
			}

			public int getXmppAccountStateCount() {
				// Same value as accountState.length.
				return java.util.Arrays.asList(this.nano.accountState).size();
			}

			public java.util.List<XmppAccountState> getXmppAccountStateList() {
				java.util.List<XmppAccountState> list = new java.util.ArrayList<>();

				for (com.rendator.sdk.pb.nano.Xmpp.XmppAccountState state : this.nano.accountState) {
					// Null entries stay null, so list positions match array indexes.
					list.add(state == null ? null : new XmppAccountState(state));
				}

				return list;
			}

			public static class XmppAccountState
			{
				private com.rendator.sdk.pb.nano.Xmpp.XmppAccountState nano;

				/**
				* 	constructor
				*/
				public XmppAccountState() {
					this.nano = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountState();
				}

				public XmppAccountState(com.rendator.sdk.pb.nano.Xmpp.XmppAccountState nanoObject) {
					this.nano = nanoObject;
				}

				public int getAccount() {
					return nano.account;
				}
				public XmppAccountSettings getAccountSettings() {
					// Wraps nano.accountSettings itself on each call, so setters on the returned
					// object change this state. No null check is done here.
					return new XmppAccountSettings(nano.accountSettings);
				}
				public int getAccountStatus() {
					return nano.accountStatus;
				}
			}
		}
	}

}
