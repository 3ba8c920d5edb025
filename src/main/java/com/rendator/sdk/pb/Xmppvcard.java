/*
 * Wraps the generated message objects in com.rendator.sdk.pb.nano.Xmppvcard with Java classes that
 * read vCard events and read or build vCard content for XMPP accounts. The event wrappers only
 * expose fields. XmppVCardDetail and its nested element classes also offer chained setters that
 * write straight into the wrapped message and return the wrapper. A wrapper built from a message
 * keeps a reference to that message instead of copying it, so a child element that is changed
 * after it is added also changes its parent detail. Repeated fields are held as arrays; each add
 * or indexed set builds a new array and assigns it back, and list getters return either fresh
 * lists or fixed-size views over the current array.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * This is a wrapper class that exposes the classes used in the Xmppvcard module.
 */
public interface Xmppvcard {

  /**
   * XMPP vCard event definitions.
   */
  public static class XmppVCardEvents {
    /**
     * Error event.
     */
    public static class ErrorEvent {
      /**
       * The message given to the constructor; each getter in this class reads one of its fields
       * directly, with no copy and no default substituted.
       */
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent nano;

      /**
       * Stores the message as given without any check, so a null message only shows up later as a
       * NullPointerException when a getter dereferences it.
       */
      public ErrorEvent(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent nano) {
        this.nano = nano;
      }

      /**
       * Error text.
       */
      public String getErrorText() {
        // Returned exactly as held by the message, so it may be null or empty depending on how the
        // message was filled.
        return this.nano.errorText;
      }

      /**
       * Xmpp account handle.
       */
      public int getXmppAccountHandle() {
        // Raw int from the message. The same getter appears on VCardFetchedEvent and
        // VCardOperationResultEvent, so events can be related by comparing the values.
        return this.nano.xmppAccountHandle;
      }

      /**
       * Xmpp virtual card handle.
       */
      public int getXmppVCardHandle() {
        // Raw int, returned unchanged; nothing in this class maps it to an object.
        return this.nano.xmppVCardHandle;
      }
    }

    /**
     * Read-only view of a fetch event message. The fetched content comes back through getDetail as
     * an XmppVCardDetail, next to the jid and the two handles.
     */
    public static class VCardFetchedEvent {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent nano;

      public VCardFetchedEvent(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent nano) {
        this.nano = nano;
      }

      /**
       * VCard details.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail getDetail() {
        // An unset detail gives null rather than an empty wrapper, so callers must check the
        // result before reading its fields.
        if (this.nano.detail == null)
          return null;

        // Each call builds a new wrapper over the same stored message, so two calls return
        // different objects whose setters change the same data.
        return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail(this.nano.detail);
      }

      /**
       * Returned unchanged from the message; the detail's own getJid reads a separate field.
       */
      public String getJid() {
        return this.nano.jid;
      }

      /**
       * Xmpp account handle.
       */
      public int getXmppAccountHandle() {
        return this.nano.xmppAccountHandle;
      }

      /**
       * Xmpp virtual card handle.
       */
      public int getXmppVCardHandle() {
        return this.nano.xmppVCardHandle;
      }
    }

    /**
     * Read-only view of the outcome of a vCard operation. It exposes an overall result, the
     * operation type, an HTTP-level code and body, and an XMPP-level error code and text, all as
     * raw values from the message.
     */
    public static class VCardOperationResultEvent {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent nano;

      public VCardOperationResultEvent(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent nano) {
        this.nano = nano;
      }

      public String getJid() {
        return this.nano.jid;
      }

      /**
       * Operation result.
       */
      public int getResult() {
        // Raw int from the message; this file defines no constants for interpreting it.
        return this.nano.result;
      }

      /**
       * Http result code.
       */
      public int getResultCode() {
        // Raw int from the message, kept separate from getResult and getXmppErrorCode, which are
        // distinct fields.
        return this.nano.resultCode;
      }

      /**
       * Http result body.
       */
      public String getResultStr() {
        // Body text exactly as held by the message; it is not parsed here.
        return this.nano.resultStr;
      }

      /**
       * Operation type.
       */
      public int getType() {
        // Raw int; this file defines no mapping from the value to an operation kind.
        return this.nano.type;
      }

      /**
       * Xmpp account handle.
       */
      public int getXmppAccountHandle() {
        return this.nano.xmppAccountHandle;
      }

      /**
       * Xmpp error code.
       */
      public int getXmppErrorCode() {
        // Raw int from the message, independent of the HTTP code returned by getResultCode.
        return this.nano.xmppErrorCode;
      }

      /**
       * Xmpp error string.
       */
      public String getXmppErrorStr() {
        // Returned as stored, so it may be null or empty when no XMPP error text was set.
        return this.nano.xmppErrorStr;
      }

      /**
       * Xmpp virtual card handle.
       */
      public int getXmppVCardHandle() {
        // Same handle field as on the other event wrappers, returned unchanged.
        return this.nano.xmppVCardHandle;
      }
    }
  }

  /**
   * Groups the state event with XmppVCardStateInfo, the per-vCard entry type it produces.
   */
  public static class XmppVCardJsonEvents {
    public static class XmppVCardStateEvent {
      /**
       * The wrapped message; only its vcardStates array is read, through getXmppVCardStateInfos.
       */
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateEvent nano;

      public XmppVCardStateEvent(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateEvent nano) {
        this.nano = nano;
      }

      /**
       * Converts the repeated vcardStates entries into XmppVCardStateInfo holders, keeping their
       * stored order. The result is never null: an unset array gives an empty list.
       */
      public List<com.rendator.sdk.pb.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateInfo> getXmppVCardStateInfos() {
        final List<com.rendator.sdk.pb.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateInfo> list = new ArrayList<com.rendator.sdk.pb.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateInfo>();
        // Guards against an unset repeated field, so an event with no states yields an empty list
        // instead of throwing.
        if (this.nano.vcardStates != null) {
          for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo detail : this.nano.vcardStates) {
            // Copies the two handles and the jid by value, but wraps state in an XmppVCardState
            // that shares the stored state message, so detail read through it reflects that
            // message.
            list.add(new com.rendator.sdk.pb.Xmppvcard.XmppVCardJsonEvents.XmppVCardStateInfo(detail.xmppAccountHandle, detail.xmppVCardHandle, detail.jid, new com.rendator.sdk.pb.Xmppvcard.XmppVCardState(detail.state)));
          }
        }
        // A new list is built on every call, so adding to or removing from it has no effect on the
        // event.
        return list;
      }
    }

    /**
     * Plain holder filled by getXmppVCardStateInfos. It has no setters, so its values stay the
     * ones passed to the constructor.
     */
    public static class XmppVCardStateInfo {
      /**
       * Xmpp account handle.
       */
      private int xmppAccountHandle;

      /**
       * Xmpp virtual card handle.
       */
      private int xmppVCardHandle;

      /**
       * Copied from the state entry; null if the entry held null.
       */
      private String jid;

      /**
       * The wrapper created for this entry; getVCardState returns this same object on every call.
       */
      private com.rendator.sdk.pb.Xmppvcard.XmppVCardState xmppVCardState;

      /**
       * Stores the arguments without checks; a null jid or state is kept as null.
       */
      public XmppVCardStateInfo(final int xmppAccountHandle, final int xmppVCardHandle, final String jid, final com.rendator.sdk.pb.Xmppvcard.XmppVCardState xmppVCardState) {
        this.xmppAccountHandle = xmppAccountHandle;
        this.xmppVCardHandle = xmppVCardHandle;
        this.jid = jid;
        this.xmppVCardState = xmppVCardState;
      }

      public String getJid() {
        return this.jid;
      }

      /**
       * Unlike the getDetail methods, this does not create a new wrapper per call; it returns the
       * instance built when the entry was converted.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardState getVCardState() {
        return xmppVCardState;
      }

      public int getXmppAccountHandle() {
        return this.xmppAccountHandle;
      }

      public int getXmppVCardHandle() {
        return this.xmppVCardHandle;
      }
    }
  }

  /**
   * Wraps one state entry: the current detail, if any, plus the fetch and store results as raw
   * ints.
   */
  public static class XmppVCardState {
    /**
     * Shared with whoever built this wrapper; nothing here copies it.
     */
    private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState nano;

    public XmppVCardState(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState nano) {
      this.nano = nano;
    }

    /**
     * Detail information.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail getDetail() {
      // Like VCardFetchedEvent.getDetail, this returns null when the detail field is unset.
      // Otherwise the wrapper shares the stored message.
      if (this.nano.detail == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail(this.nano.detail);
    }

    /**
     * Result of the fetching operation.
     */
    public int getFetchResult() {
      // Raw int from the message; no constants for its values are defined in this file.
      return this.nano.fetchResult;
    }

    /**
     * Result of the storing operation.
     */
    public int getStoreResult() {
      // Raw int, kept independent of getFetchResult, so a fetch and a store can report different
      // outcomes.
      return this.nano.storeResult;
    }
  }

  /**
   * VCard content.
   */
  final public class XmppVCardDetail {
    /**
     * Each AddrType constant is a distinct power of two, from 1 (bit 0) up to 262144 (bit 18), so
     * any set of types fits in one int through bitwise OR. For example, AddrTypeHome |
     * AddrTypePref is 1 | 4 = 5, and (mask & AddrTypePref) != 0 recovers the flag.
     */
    public final static int AddrTypeBbs = 32768;

    /**
     * Cellular phone.
     */
    public final static int AddrTypeCell = 8192;

    /**
     * Domestic.
     */
    public final static int AddrTypeDom = 128;

    /**
     * FAX Telephone.
     */
    public final static int AddrTypeFax = 1024;

    /**
     * Home Address.
     */
    public final static int AddrTypeHome = 1;

    /**
     * 16 is 1 << 4, so it never overlaps Home (1), Work (2), Pref (4) or X400 (8).
     */
    public final static int AddrTypeInet = 16;

    /**
     * International.
     */
    public final static int AddrTypeIntl = 256;

    /**
     * 131072 is 1 << 17, just above Modem (65536, bit 16) and below Pcs (262144, bit 18).
     */
    public final static int AddrTypeIsdn = 131072;

    public final static int AddrTypeModem = 65536;

    public final static int AddrTypeMsg = 4096;

    public final static int AddrTypePager = 2048;

    public final static int AddrTypeParcel = 32;

    /**
     * The highest bit in the set, 1 << 18; all nineteen AddrType values OR together to 524287.
     */
    public final static int AddrTypePcs = 262144;

    /**
     * Deliverable.
     */
    public final static int AddrTypePostal = 64;

    /**
     * Preferred Address.
     */
    public final static int AddrTypePref = 4;

    public final static int AddrTypeVideo = 16384;

    /**
     * 512 is 1 << 9, between Intl (256) and Fax (1024).
     */
    public final static int AddrTypeVoice = 512;

    public final static int AddrTypeWork = 2;

    public final static int AddrTypeX400 = 8;

    /**
     * For internal use only or restricted to a particular individual or group within the scope of the organization.
     */
    public final static int ClassConfidential = 4;

    /**
     * No security classification specified.
     */
    public final static int ClassNone = 0;

    /**
     * For internal use only or restricted to members of the organization.
     */
    public final static int ClassPrivate = 2;

    /**
     * The four Class values 0, 1, 2 and 4 are distinct, so a getClassification result can be
     * compared with == against any one of them.
     */
    public final static int ClassPublic = 1;

    /**
     * The message every getter reads and every setter writes; child wrappers returned by getters
     * share pieces of it.
     */
    private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail nano;

    /**
     * Mutable wrapper over one address message. The no-argument constructor starts an empty
     * message to fill with chained setters; the other adopts an existing one, such as an element
     * of a detail's address list.
     */
    public static class Address {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address nano;

      public Address() {
        // A fresh message, owned by this wrapper until it is passed to addAddressList or
        // setAddressList.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address();
      }

      /**
       * Adopts the given message as-is, so setters on this wrapper edit that message wherever else
       * it is referenced.
       */
      public Address(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address nano) {
        this.nano = nano;
      }

      /**
       * Country.
       */
      public String getCtry() {
        return this.nano.ctry;
      }

      /**
       * Domestic.
       */
      public boolean getDom() {
        // Each boolean flag is a separate field; setting one never clears another, so an address
        // can be both home and work.
        return this.nano.dom;
      }

      public String getExtadd() {
        return this.nano.extadd;
      }

      /**
       * Home Address if True.
       */
      public boolean getHome() {
        return this.nano.home;
      }

      /**
       * International.
       */
      public boolean getIntl() {
        return this.nano.intl;
      }

      /**
       * Locality.
       */
      public String getLocality() {
        return this.nano.locality;
      }

      /**
       * Exposes the wrapped message itself, not a copy. addAddressList and setAddressList store
       * exactly this object, so later setter calls on this Address also change the detail it was
       * added to.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address getNano() {
        return nano;
      }

      public boolean getParcel() {
        return this.nano.parcel;
      }

      /**
       * ZIP Code.
       */
      public String getPcode() {
        return this.nano.pcode;
      }

      /**
       * PO Box.
       */
      public String getPobox() {
        return this.nano.pobox;
      }

      /**
       * Deliverable.
       */
      public boolean getPostal() {
        return this.nano.postal;
      }

      /**
       * Preferred Address.
       */
      public boolean getPref() {
        return this.nano.pref;
      }

      /**
       * Region.
       */
      public String getRegion() {
        return this.nano.region;
      }

      /**
       * Street.
       */
      public String getStreet() {
        return this.nano.street;
      }

      /**
       * Work Address.
       */
      public boolean getWork() {
        return this.nano.work;
      }

      /**
       * Country.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setCtry(String ctry) {

        // Stores the reference and returns this, so calls chain, e.g. new
        // Address().setStreet(s).setLocality(l).setCtry(c). A null value is stored as given.
        this.nano.ctry = ctry;
        return this;
      }

      /**
       * Domestic.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setDom(boolean dom) {

        // Plain assignment; the other type flags keep their values.
        this.nano.dom = dom;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setExtadd(String extadd) {

        // Stored without any check, like every string setter here.
        this.nano.extadd = extadd;
        return this;
      }

      /**
       * Home Address if True.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setHome(boolean home) {

        this.nano.home = home;
        return this;
      }

      /**
       * International.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setIntl(boolean intl) {

        this.nano.intl = intl;
        return this;
      }

      /**
       * Locality.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setLocality(String locality) {

        this.nano.locality = locality;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setParcel(boolean parcel) {

        this.nano.parcel = parcel;
        return this;
      }

      /**
       * ZIP Code.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setPcode(String pcode) {

        this.nano.pcode = pcode;
        return this;
      }

      /**
       * PO Box.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setPobox(String pobox) {

        this.nano.pobox = pobox;
        return this;
      }

      /**
       * Deliverable.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setPostal(boolean postal) {

        this.nano.postal = postal;
        return this;
      }

      /**
       * Preferred Address.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setPref(boolean pref) {

        this.nano.pref = pref;
        return this;
      }

      /**
       * Region.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setRegion(String region) {

        this.nano.region = region;
        return this;
      }

      /**
       * Street.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setStreet(String street) {

        this.nano.street = street;
        return this;
      }

      /**
       * Work Address.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address setWork(boolean work) {

        this.nano.work = work;
        return this;
      }
    }

    /**
     * Latitude and longitude are kept as strings and stored as given; nothing here parses or
     * range-checks them.
     */
    public static class Geo {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo nano;

      public Geo() {
        // Empty message for building a location that setGeo on the detail then adopts.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo();
      }

      public Geo(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo nano) {
        this.nano = nano;
      }

      public String getLatitude() {
        return this.nano.latitude;
      }

      public String getLongitude() {
        return this.nano.longitude;
      }

      /**
       * Returns the message itself; setGeo stores this object, so a Geo changed afterwards also
       * changes the detail.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo getNano() {
        return nano;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Geo setLatitude(String latitude) {

        // Assigns and returns this for chaining, e.g. new Geo().setLatitude(a).setLongitude(b).
        this.nano.latitude = latitude;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Geo setLongitude(String longitude) {

        this.nano.longitude = longitude;
        return this;
      }
    }

    /**
     * Wraps a mailing label made of an ordered array of text lines plus the same independent type
     * flags that Address has.
     */
    public static class Label {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label nano;

      public Label() {
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label();
      }

      public Label(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label nano) {
        this.nano = nano;
      }

      /**
       * Appends one line after the existing ones; a null line throws NullPointerException before
       * the array changes.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label addLines(String lines) {
        Objects.requireNonNull(lines);

        // Copy into a growable list; Arrays.asList is fixed-size.
        List<String> list = new ArrayList<String>(Arrays.asList(nano.lines));

        list.add(lines);
        // The field now points at a new array, so a list obtained earlier from getLinesList still
        // views the old array and will not show this line.
        this.nano.lines = list.toArray(new String[list.size()]);
        return this;
      }

      /**
       * Replaces the lines with an empty array rather than null, so getLinesCount returns 0,
       * getLines(0) returns null and addLines can start again.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label clearLines() {

        this.nano.lines = new String[] {
        };
        return this;
      }

      public boolean getDom() {
        return this.nano.dom;
      }

      public boolean getHome() {
        return this.nano.home;
      }

      public boolean getIntl() {
        return this.nano.intl;
      }

      /**
       * Returns null for an index at or past the end, e.g. index 2 when there are two lines. A
       * negative index still reaches the array access and throws ArrayIndexOutOfBoundsException.
       */
      public String getLines(int index) {
        if (index < this.nano.lines.length)
          return this.nano.lines[index];

        return null;
      }

      public int getLinesCount() {
        // Equal to the length of the current array.
        return Arrays.asList(nano.lines).size();
      }

      /**
       * Line one of applicable mailing label, can be as more as you want.
       */
      public List<String> getLinesList() {
        // A fixed-size view backed by the current array: set on it writes through into the stored
        // lines, while add or remove throw UnsupportedOperationException.
        return Arrays.asList(nano.lines);
      }

      /**
       * Returns the wrapped message that addLabelList or setLabelList store, so later changes made
       * here show in the detail.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label getNano() {
        return nano;
      }

      public boolean getParcel() {
        return this.nano.parcel;
      }

      public boolean getPostal() {
        return this.nano.postal;
      }

      /**
       * Preferred Address.
       */
      public boolean getPref() {
        return this.nano.pref;
      }

      public boolean getWork() {
        return this.nano.work;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setDom(boolean dom) {

        this.nano.dom = dom;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setHome(boolean home) {

        this.nano.home = home;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setIntl(boolean intl) {

        this.nano.intl = intl;
        return this;
      }

      /**
       * Line one of applicable mailing label, can be as more as you want.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setLines(int index, String lines) {
        // Replaces one existing line. Unlike addLines it never grows the array, so the index must
        // lie in 0..count-1 or the call throws an IndexOutOfBoundsException.
        Objects.requireNonNull(lines);

        // Arrays.asList is enough here because set is supported on the fixed-size view; it writes
        // into the current array, which toArray then copies into a new array that replaces it.
        List<String> list = Arrays.asList(nano.lines);
        list.set(index, lines);

        this.nano.lines = list.toArray(new String[list.size()]);
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setParcel(boolean parcel) {

        this.nano.parcel = parcel;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setPostal(boolean postal) {

        this.nano.postal = postal;
        return this;
      }

      /**
       * Preferred Address.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setPref(boolean pref) {

        this.nano.pref = pref;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label setWork(boolean work) {

        this.nano.work = work;
        return this;
      }
    }

    /**
     * Wraps an organization name plus an ordered array of unit names, with the same add, set,
     * clear and read pattern as Label's lines.
     */
    public static class Organization {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization nano;

      public Organization() {
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization();
      }

      public Organization(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization nano) {
        this.nano = nano;
      }

      /**
       * Appends one unit at the end; null throws NullPointerException before anything changes.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization addUnits(String units) {
        Objects.requireNonNull(units);

        // Copy into a growable list; Arrays.asList is fixed-size.
        List<String> list = new ArrayList<String>(Arrays.asList(nano.units));

        list.add(units);
        // Assigns a new array, so a view taken earlier from getUnitsList keeps showing the old
        // units.
        this.nano.units = list.toArray(new String[list.size()]);
        return this;
      }

      /**
       * Uses an empty array, not null, so getUnitsCount returns 0 and addUnits keeps working.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization clearUnits() {

        this.nano.units = new String[] {
        };
        return this;
      }

      public String getName() {
        return this.nano.name;
      }

      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization getNano() {
        return nano;
      }

      /**
       * Null for an index at or past the end; a negative index throws at the array access.
       */
      public String getUnits(int index) {
        if (index < this.nano.units.length)
          return this.nano.units[index];

        return null;
      }

      /**
       * Same value as the array length.
       */
      public int getUnitsCount() {
        return Arrays.asList(nano.units).size();
      }

      /**
       * Fixed-size view over the current array; set writes through, add and remove throw
       * UnsupportedOperationException.
       */
      public List<String> getUnitsList() {
        return Arrays.asList(nano.units);
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization setName(String name) {

        this.nano.name = name;
        return this;
      }

      /**
       * Replaces an existing unit only; an index outside 0..count-1 throws and the array is left
       * as it was.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization setUnits(int index, String units) {
        Objects.requireNonNull(units);

        // set on this view writes into the current array before toArray copies it into the
        // replacement array.
        List<String> list = Arrays.asList(nano.units);
        list.set(index, units);

        this.nano.units = list.toArray(new String[list.size()]);
        return this;
      }
    }

    /**
     * Wraps the five structured name parts; they are stored separately and never combined into the
     * formatted name held on the detail.
     */
    public static class Name {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name nano;

      public Name() {
        // Empty message for building a name that setName then adopts.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name();
      }

      public Name(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name nano) {
        this.nano = nano;
      }

      public String getFamily() {
        return this.nano.family;
      }

      public String getGiven() {
        return this.nano.given;
      }

      public String getMiddle() {
        return this.nano.middle;
      }

      /**
       * Returns the wrapped message; setName stores this object, not a copy.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name getNano() {
        return nano;
      }

      public String getPrefix() {
        return this.nano.prefix;
      }

      public String getSuffix() {
        return this.nano.suffix;
      }

      /**
       * The return type Name resolves to this nested class, so chaining works as it does on the
       * other element wrappers.
       */
      public Name setFamily(String family) {

        this.nano.family = family;
        return this;
      }

      public Name setGiven(String given) {

        this.nano.given = given;
        return this;
      }

      public Name setMiddle(String middle) {

        this.nano.middle = middle;
        return this;
      }

      public Name setPrefix(String prefix) {

        this.nano.prefix = prefix;
        return this;
      }

      public Name setSuffix(String suffix) {

        this.nano.suffix = suffix;
        return this;
      }
    }

    /**
     * <p> Electronic mail address element.</p>
     */
    public static class Email {
      /**
       * The wrapped email message; addEmailList and setEmailList store this same object.
       */
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email nano;

      public Email() {
        // Fresh message to fill with chained setters before adding it to a detail.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email();
      }

      /**
       * Adopts an existing message; changes made through this wrapper reach that message.
       */
      public Email(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email nano) {
        this.nano = nano;
      }

      public boolean getHome() {
        return this.nano.home;
      }

      /**
       * One of several independent flags; setting it leaves home, work, pref and x400 unchanged.
       */
      public boolean getInternet() {
        return this.nano.internet;
      }

      /**
       * Returns the message itself, so an Email edited after being added still changes the detail.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email getNano() {
        return nano;
      }

      public boolean getPref() {
        return this.nano.pref;
      }

      /**
       * The address text, returned as stored with no validation.
       */
      public String getUserid() {
        return this.nano.userid;
      }

      public boolean getWork() {
        return this.nano.work;
      }

      public boolean getX400() {
        return this.nano.x400;
      }

      /**
       * Home Address if True.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setHome(boolean home) {

        this.nano.home = home;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setInternet(boolean internet) {

        this.nano.internet = internet;
        return this;
      }

      /**
       * Preferred Address.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setPref(boolean pref) {

        this.nano.pref = pref;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setUserid(String userid) {

        // Stored as given; empty or null values are not rejected.
        this.nano.userid = userid;
        return this;
      }

      /**
       * Work Address.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setWork(boolean work) {

        this.nano.work = work;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email setX400(boolean x400) {

        this.nano.x400 = x400;
        return this;
      }
    }

    /**
     * Wraps a phone number and a set of independent type flags. The flag names match the AddrType
     * constants on XmppVCardDetail, but nothing here converts between the flags and those bit
     * values.
     */
    public static class Telephone {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone nano;

      public Telephone() {
        // Empty message to fill with setNumber and the flag setters before addTelephoneList.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone();
      }

      public Telephone(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone nano) {
        this.nano = nano;
      }

      public boolean getBbs() {
        return this.nano.bbs;
      }

      public boolean getCell() {
        return this.nano.cell;
      }

      public boolean getFax() {
        return this.nano.fax;
      }

      public boolean getHome() {
        return this.nano.home;
      }

      public boolean getIsdn() {
        return this.nano.isdn;
      }

      public boolean getModem() {
        return this.nano.modem;
      }

      public boolean getMsg() {
        return this.nano.msg;
      }

      /**
       * Returns the wrapped message that addTelephoneList and setTelephoneList store by reference.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone getNano() {
        return nano;
      }

      /**
       * Phone number.
       */
      public String getNumber() {
        // The number as stored; no format is enforced.
        return this.nano.number;
      }

      public boolean getPager() {
        return this.nano.pager;
      }

      public boolean getPcs() {
        return this.nano.pcs;
      }

      public boolean getPref() {
        return this.nano.pref;
      }

      /**
       * Video Telephone Number.
       */
      public boolean getVideo() {
        return this.nano.video;
      }

      /**
       * Voice Telephone Number.
       */
      public boolean getVoice() {
        return this.nano.voice;
      }

      public boolean getWork() {
        return this.nano.work;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setBbs(boolean bbs) {

        this.nano.bbs = bbs;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setCell(boolean cell) {

        this.nano.cell = cell;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setFax(boolean fax) {

        this.nano.fax = fax;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setHome(boolean home) {

        this.nano.home = home;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setIsdn(boolean isdn) {

        this.nano.isdn = isdn;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setModem(boolean modem) {

        this.nano.modem = modem;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setMsg(boolean msg) {

        this.nano.msg = msg;
        return this;
      }

      /**
       * Phone number.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setNumber(String number) {

        // Assigns the string and returns this; no normalization is applied.
        this.nano.number = number;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setPager(boolean pager) {

        this.nano.pager = pager;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setPcs(boolean pcs) {

        this.nano.pcs = pcs;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setPref(boolean pref) {

        this.nano.pref = pref;
        return this;
      }

      /**
       * Video Telephone Number.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setVideo(boolean video) {

        this.nano.video = video;
        return this;
      }

      /**
       * Voice Telephone Number.
       */
      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setVoice(boolean voice) {

        this.nano.voice = voice;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone setWork(boolean work) {

        this.nano.work = work;
        return this;
      }
    }

    /**
     * Wraps one picture message with inline bytes, an external value, a type and a hash; none of
     * these are checked against each other. The detail uses this wrapper for both its photo and
     * its logo.
     */
    public static class Photo {
      private com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo nano;

      public Photo() {
        // Empty message for building a picture to pass to setPhoto or setLogo.
        this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo();
      }

      public Photo(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo nano) {
        this.nano = nano;
      }

      /**
       * Returns the stored array itself, so writing into it changes the picture's bytes.
       */
      public byte[] getBinval() {
        return this.nano.binval;
      }

      public String getExtval() {
        return this.nano.extval;
      }

      public String getHash() {
        return this.nano.hash;
      }

      /**
       * Returns the message that setPhoto or setLogo store by reference.
       */
      public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo getNano() {
        return nano;
      }

      public String getType() {
        return this.nano.type;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo setBinval(byte[] binval) {

        // Stores the caller's array without copying, so later writes by the caller into that array
        // show through.
        this.nano.binval = binval;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo setExtval(String extval) {

        this.nano.extval = extval;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo setHash(String hash) {

        // Stored as given; nothing here computes or checks the hash against the bytes.
        this.nano.hash = hash;
        return this;
      }

      public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo setType(String type) {

        this.nano.type = type;
        return this;
      }
    }

    /**
     * Starts an empty detail to be filled with the setters and add methods below.
     */
    public XmppVCardDetail() {
      this.nano = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail();
    }

    /**
     * Adopts an existing detail message, as the event and state getDetail methods do; edits made
     * here change that message.
     */
    public XmppVCardDetail(com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail nano) {
      this.nano = nano;
    }

    /**
     * Appends the address's own message, not a copy, after the existing entries; a null address
     * throws NullPointerException before anything changes.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail addAddressList(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address address) {
      Objects.requireNonNull(address);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address>();
      // The stored array has a fixed length, so its elements are first copied into a growable
      // ArrayList.
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address element : this.nano.addressList)
        list.add(element);

      list.add(address.getNano());
      // toArray with an exactly sized array fills and returns that array, which replaces the old
      // one; for example, two addresses become a new three-element array.
      this.nano.addressList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[list.size()]);
      return this;
    }

    /**
     * Same copy, append and replace steps as addAddressList, applied to the email array.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail addEmailList(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email email) {
      Objects.requireNonNull(email);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email element : this.nano.emailList)
        list.add(element);

      list.add(email.getNano());
      this.nano.emailList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[list.size()]);
      return this;
    }

    /**
     * Same steps as addAddressList for labels; the label's message is stored by reference.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail addLabelList(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label label) {
      Objects.requireNonNull(label);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label element : this.nano.labelList)
        list.add(element);

      list.add(label.getNano());
      this.nano.labelList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[list.size()]);
      return this;
    }

    /**
     * Same steps as addAddressList for telephones, appending after the existing entries.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail addTelephoneList(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone telephone) {
      Objects.requireNonNull(telephone);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone element : this.nano.telephoneList)
        list.add(element);

      list.add(telephone.getNano());
      this.nano.telephoneList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[list.size()]);
      return this;
    }

    /**
     * Sets an empty array rather than null, so the count returns 0 and the add methods can still
     * iterate the field.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail clearAddressList() {

      this.nano.addressList = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[] {
        };
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail clearEmailList() {

      this.nano.emailList = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[] {
        };
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail clearLabelList() {

      this.nano.labelList = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[] {
        };
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail clearTelephoneList() {

      this.nano.telephoneList = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[] {
        };
      return this;
    }

    /**
     * Returns null when the index is at or past the end or the slot holds null. Otherwise it
     * returns a new wrapper over the stored element, whose setters edit this detail. A negative
     * index reaches the array access and throws.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address getAddressList(int index) {
      if (index < this.nano.addressList.length && this.nano.addressList[index] != null)
        return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address(this.nano.addressList[index]);

      return null;
    }

    public int getAddressListCount() {
      // Equal to the array length, null slots included.
      return Arrays.asList(nano.addressList).size();
    }

    /**
     * Builds a new list of new wrappers in stored order and keeps null slots as null entries.
     * Adding to or removing from the list does not touch the detail, but setters on its elements
     * do.
     */
    public List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address> getAddressListList() {
      final List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address> list = new ArrayList<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address address : this.nano.addressList)
        list.add(address == null ? null : new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address(address));

      return list;
    }

    public String getBirthday() {
      return this.nano.birthday;
    }

    public int getClassification() {
      // A raw int; the Class constants above give the named values it can be compared with.
      return this.nano.classification;
    }

    public String getCpCollab() {
      return this.nano.cpcollab;
    }

    public String getCpSoftphone() {
      return this.nano.cpsoftphone;
    }

    public boolean getCpSoftphonePref() {
      // An independent boolean field, not derived from getCpSoftphone.
      return this.nano.cpsoftphonePref;
    }

    /**
     * <p> Brief description.</p>
     */
    public String getDesc() {
      return this.nano.desc;
    }

    /**
     * <p> Electronic mail address element.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email getEmailList(int index) {
      // Same rules as getAddressList: null past the end or for a null slot, and a new wrapper
      // sharing the element otherwise.
      if (index < this.nano.emailList.length && this.nano.emailList[index] != null)
        return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email(this.nano.emailList[index]);

      return null;
    }

    /**
     * <p> Electronic mail address element.</p>
     */
    public int getEmailListCount() {
      return Arrays.asList(nano.emailList).size();
    }

    /**
     * <p> Electronic mail address element.</p>
     */
    public List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email> getEmailListList() {
      // A fresh list on each call; null elements stay null instead of being skipped.
      final List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email> list = new ArrayList<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email email : this.nano.emailList)
        list.add(email == null ? null : new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email(email));

      return list;
    }

    /**
     * Formatted Name (FN).
     */
    public String getFormattedname() {
      return this.nano.formattedname;
    }

    /**
     * <p> A location based element of the VCard information.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Geo getGeo() {
      // Null when no location is set; otherwise a new Geo sharing the stored message.
      if (this.nano.geo == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Geo(this.nano.geo);
    }

    public String getJid() {
      return this.nano.jid;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label getLabelList(int index) {
      // Returns null for an index past the end or a null slot; the returned wrapper edits the
      // stored label.
      if (index < this.nano.labelList.length && this.nano.labelList[index] != null)
        return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label(this.nano.labelList[index]);

      return null;
    }

    public int getLabelListCount() {
      return Arrays.asList(nano.labelList).size();
    }

    /**
     * A new list of new Label wrappers; each wrapper shares its element, so its setters change
     * this detail.
     */
    public List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label> getLabelListList() {
      final List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label> list = new ArrayList<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label label : this.nano.labelList)
        list.add(label == null ? null : new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label(label));

      return list;
    }

    /**
     * <p> Logo picture.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo getLogo() {
      // Reads the logo field, which is separate from the photo field even though both use the
      // Photo wrapper.
      if (this.nano.logo == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo(this.nano.logo);
    }

    /**
     * <p> Mailer.</p>
     */
    public String getMailer() {
      return this.nano.mailer;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Name getName() {
      // Null when no structured name is set; getFormattedname is a separate field and may be set
      // without it.
      if (this.nano.name == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Name(this.nano.name);
    }

    /**
     * Returns the message this detail edits in place; every set and add call here writes into it.
     */
    public com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail getNano() {
      return nano;
    }

    public String getNickname() {
      return this.nano.nickname;
    }

    public String getNote() {
      return this.nano.note;
    }

    /**
     * <p> Organization information.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization getOrganization() {
      // Null when unset; otherwise a new Organization that shares the stored message and its units
      // array.
      if (this.nano.organization == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization(this.nano.organization);
    }

    public String getPhonetic() {
      return this.nano.phonetic;
    }

    /**
     * <p> Specifies the photograph/picture.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo getPhoto() {
      // Null when unset; a non-null result shares the stored picture, including its byte array.
      if (this.nano.photo == null)
        return null;

      return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo(this.nano.photo);
    }

    public String getProduct() {
      return this.nano.product;
    }

    public String getRevision() {
      return this.nano.revision;
    }

    public String getRole() {
      return this.nano.role;
    }

    public String getSortstring() {
      return this.nano.sortstring;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone getTelephoneList(int index) {
      // Null for an index past the end or a null slot; otherwise a new wrapper sharing the stored
      // telephone.
      if (index < this.nano.telephoneList.length && this.nano.telephoneList[index] != null)
        return new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone(this.nano.telephoneList[index]);

      return null;
    }

    public int getTelephoneListCount() {
      // Same as the telephone array length.
      return Arrays.asList(nano.telephoneList).size();
    }

    public List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone> getTelephoneListList() {
      // A fresh list per call in stored order, with null slots kept as null entries.
      final List<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone> list = new ArrayList<com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone telephone : this.nano.telephoneList)
        list.add(telephone == null ? null : new com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone(telephone));

      return list;
    }

    public String getTimezone() {
      return this.nano.timezone;
    }

    /**
     * Title (For Example Manager, etc).
     */
    public String getTitle() {
      return this.nano.title;
    }

    /**
     * Unique identifier.
     */
    public String getUid() {
      return this.nano.uid;
    }

    public String getUrl() {
      return this.nano.url;
    }

    /**
     * Replaces the entry at index with the address's message. The list is a full copy sized to the
     * array, so an index outside 0..count-1 throws IndexOutOfBoundsException and nothing changes.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setAddressList(int index, com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Address address) {
      Objects.requireNonNull(address);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address element : this.nano.addressList)
        list.add(element);

      // ArrayList.set only replaces an existing slot, so this never lengthens the array.
      list.set(index, address.getNano());
      this.nano.addressList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[list.size()]);
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setBirthday(String birthday) {

      this.nano.birthday = birthday;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setClassification(int classification) {

      // Stores any int; it is not checked against the Class constants.
      this.nano.classification = classification;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setCpCollab(String cpcollab) {

      this.nano.cpcollab = cpcollab;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setCpSoftphone(String cpsoftphone) {

      this.nano.cpsoftphone = cpsoftphone;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setCpSoftphonePref(boolean cpsoftphonePref) {

      this.nano.cpsoftphonePref = cpsoftphonePref;
      return this;
    }

    /**
     * <p> Brief description.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setDesc(String desc) {

      this.nano.desc = desc;
      return this;
    }

    /**
     * <p> Electronic mail address element.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setEmailList(int index, com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Email email) {
      // Same rules as setAddressList: null is rejected, and the index must already exist.
      Objects.requireNonNull(email);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email element : this.nano.emailList)
        list.add(element);

      // Replaces one email in place; the order of the others is kept.
      list.set(index, email.getNano());
      this.nano.emailList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[list.size()]);
      return this;
    }

    /**
     * Formatted Name (FN).
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setFormattedname(String formattedname) {

      this.nano.formattedname = formattedname;
      return this;
    }

    /**
     * <p> A location based element of the VCard information.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setGeo(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Geo geo) {

      // Stores the Geo's own message, so later Geo setter calls show in this detail. A null
      // argument throws NullPointerException at getNano and leaves the field unchanged.
      this.nano.geo = geo.getNano();
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setJid(String jid) {

      this.nano.jid = jid;
      return this;
    }

    /**
     * Same copy, replace and reassign steps as setAddressList, applied to labels.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setLabelList(int index, com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Label label) {
      Objects.requireNonNull(label);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label element : this.nano.labelList)
        list.add(element);

      list.set(index, label.getNano());
      this.nano.labelList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[list.size()]);
      return this;
    }

    /**
     * <p> Logo picture.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setLogo(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo logo) {

      // Stores the Photo's message in the logo field only; the photo field is untouched.
      this.nano.logo = logo.getNano();
      return this;
    }

    /**
     * <p> Mailer.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setMailer(String mailer) {

      this.nano.mailer = mailer;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setName(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Name name) {

      // Adopts the Name's message by reference; a null argument throws at getNano.
      this.nano.name = name.getNano();
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setNickname(String nickname) {

      this.nano.nickname = nickname;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setNote(String note) {

      this.nano.note = note;
      return this;
    }

    /**
     * <p> Organization information.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setOrganization(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Organization organization) {

      // Stores the Organization's message, so units added to that wrapper later also appear here.
      this.nano.organization = organization.getNano();
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setPhonetic(String phonetic) {

      this.nano.phonetic = phonetic;
      return this;
    }

    /**
     * <p> Specifies the photograph/picture.</p>
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setPhoto(com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Photo photo) {

      // Stores the picture's message, including its byte array, by reference.
      this.nano.photo = photo.getNano();
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setProduct(String product) {

      this.nano.product = product;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setRevision(String revision) {

      this.nano.revision = revision;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setRole(String role) {

      this.nano.role = role;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setSortstring(String sortstring) {

      this.nano.sortstring = sortstring;
      return this;
    }

    /**
     * Same steps as setAddressList; an index outside 0..count-1 throws before the field is
     * changed.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setTelephoneList(int index, com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail.Telephone telephone) {
      Objects.requireNonNull(telephone);

      final List<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone> list = new ArrayList<com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone>();
      for (final com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone element : this.nano.telephoneList)
        list.add(element);

      // The telephone's message goes into the slot by reference, not as a copy.
      list.set(index, telephone.getNano());
      this.nano.telephoneList = (com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[]) list.toArray(new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[list.size()]);
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setTimezone(String timezone) {

      this.nano.timezone = timezone;
      return this;
    }

    /**
     * Title (For Example Manager, etc).
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setTitle(String title) {

      this.nano.title = title;
      return this;
    }

    /**
     * Unique identifier.
     */
    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setUid(String uid) {

      // Stored as given; nothing here checks that it is unique.
      this.nano.uid = uid;
      return this;
    }

    public com.rendator.sdk.pb.Xmppvcard.XmppVCardDetail setUrl(String url) {

      // Stored as a plain string without parsing or validation.
      this.nano.url = url;
      return this;
    }
  }
}
