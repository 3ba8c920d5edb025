/*
 * Holds protocol buffer nano message classes for a vCard record and for the command, state and
 * event envelopes that carry it, each able to write itself to the protobuf wire format and read
 * itself back. Every class runs one cycle: the constructor calls clear() to set defaults,
 * computeSerializedSize() predicts the exact byte count that writeTo() then emits field by field,
 * and mergeFrom() reads tags until the input ends and dispatches on each tag value.
 * XmppVCardDetail and its nested parts travel inside XmppVCardState, StoreVCard and
 * VCardFetchedEvent, while XmppVCardApi and XmppVCardEvents wrap them. Each class creates its
 * zero-length array once, lazily, under one lock shared by all classes, and reuses it.
 */
package com.rendator.sdk.pb.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Serves only as a namespace: its body holds nothing but the static nested message classes, so
 * callers always reach them by qualified names such as Xmppvcard.XmppVCardDetail.
 */
public interface Xmppvcard {

    /**
     * vCard body message. Unlike its nested part classes, it leaves out every field that holds its
     * default (empty string, 0, false, null reference or empty array), so a freshly cleared
     * instance serializes to zero bytes and only fields that were set cost space on the wire.
     */
    public static final class XmppVCardDetail extends
            MessageNano
    {
        /**
         * The four classification codes are the only values mergeFrom accepts for field 10;
         * ClassNone is also the default, and writeTo leaves field 10 out when the value is 0.
         */
        public static final int ClassNone = 0;

        /**
         * Public is 1 and Private is 2, so these two codes are adjacent, while Confidential skips
         * 3 and is 4; a parsed 3 therefore matches none of the accepted cases.
         */
        public static final int ClassPublic = 1;

        /**
         * Any int may be assigned to classification directly and writeTo will send it, but on
         * reading, a value other than 0, 1, 2 or 4 is dropped, so a stored 2 survives a round trip
         * while a stored 6 does not.
         */
        public static final int ClassPrivate = 2;

        /**
         * Confidential is 4, the third power of two in this group; a value such as 3 (Public plus
         * Private) is not one of the listed codes and is ignored by the reader.
         */
        public static final int ClassConfidential = 4;

        /**
         * The AddrType values are distinct powers of two from 1 up to 262144 (two to the
         * eighteenth), so any combination ORed into one int stays below 524288 and each kind can
         * be tested with a bit mask; the nested Email, Address, Label and Telephone classes
         * instead carry booleans whose names match these constants.
         */
        public static final int AddrTypeHome = 1;

        public static final int AddrTypeWork = 2;

        public static final int AddrTypePref = 4;

        /**
         * Inet is 16 while X400, declared after it, is 8: the values do not rise in declaration
         * order, so code that walks the flags should go by value, not by position.
         */
        public static final int AddrTypeInet = 16;

        public static final int AddrTypeX400 = 8;

        public static final int AddrTypeDom = 128;

        public static final int AddrTypeIntl = 256;

        public static final int AddrTypePostal = 64;

        /**
         * Parcel is 32 and Postal, declared earlier, is 64; as with Inet and X400 the bit order
         * differs from the declaration order.
         */
        public static final int AddrTypeParcel = 32;

        /**
         * Voice through Pcs form a run of consecutive bits from 512 (two to the ninth) up to
         * 262144, the telephone kinds, and none of them overlaps the address or email bits
         * declared above.
         */
        public static final int AddrTypeVoice = 512;

        public static final int AddrTypeFax = 1024;

        public static final int AddrTypePager = 2048;

        public static final int AddrTypeMsg = 4096;

        public static final int AddrTypeCell = 8192;

        public static final int AddrTypeVideo = 16384;

        public static final int AddrTypeBbs = 32768;

        /**
         * Modem is 65536, the first of these constants that no longer fits in 16 bits, so masks
         * built from these flags need a full int.
         */
        public static final int AddrTypeModem = 65536;

        public static final int AddrTypeIsdn = 131072;

        /**
         * Pcs is the highest bit in this set; all nineteen AddrType values together OR to 524287,
         * which is 2 to the 19th minus 1.
         */
        public static final int AddrTypePcs = 262144;

        /**
         * Cached zero-length array for this type; volatile so that a thread which sees it non-null
         * also sees the finished array under the double-checked locking in emptyArray().
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail[] _emptyArray;

        /**
         * Field 1, repeated. clear() sets it to the shared empty array rather than null; mergeFrom
         * appends each parsed Email to whatever is already here; null slots are skipped both when
         * sizing and when writing.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[] emailList;

        /**
         * Field 2, repeated, handled exactly like emailList: appended on merge, nulls skipped on
         * write, one size entry per non-null element.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[] telephoneList;

        /**
         * Field 3, repeated Address parts; each element is written as its own length-delimited
         * entry with tag 26.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[] addressList;

        /**
         * Field 4, repeated Label parts with tag 34; like the other lists it grows on every merge
         * and is replaced wholesale only by clear().
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[] labelList;

        /**
         * Field 5. Presence is signalled by a non-null reference: null writes nothing, while a
         * non-null but empty Name still writes 12 bytes (tag 42, length 10, and ten bytes for its
         * five empty strings).
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name name;

        /**
         * Field 6; null means absent. An empty Geo costs 6 bytes on the wire: one tag byte, one
         * length byte and four bytes for its two empty strings.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo geo;

        /**
         * Field 7; when several field-7 entries arrive, mergeFrom merges them all into this one
         * instance instead of replacing it.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization organization;

        /**
         * Field 8. photo and logo share the Photo type but use different field numbers, 8 (tag 66)
         * and 9 (tag 74), so the reader can tell them apart.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo photo;

        /**
         * Field 9, the second Photo slot; null suppresses it entirely.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo logo;

        /**
         * Field 10, a varint with tag 80. The reader keeps only 0, 1, 2 or 4; any other value
         * leaves the previous classification in place.
         */
        public int classification;

        /**
         * Field 11. This and every String field below, through cpsoftphone, must be non-null when
         * sizing or writing: both methods call equals("") on the field, which throws
         * NullPointerException on null.
         */
        public String formattedname;

        /**
         * Field 12; like the other strings it is skipped when equal to "", so an empty nickname
         * and an absent nickname look the same after parsing.
         */
        public String nickname;

        /**
         * Field 13, tag 106; the last byte-sized tags belong to fields up to 15.
         */
        public String url;

        /**
         * Field 14; stored as free text, and nothing in this class checks or parses its format.
         */
        public String birthday;

        /**
         * Field 15, tag 122, the highest field number whose tag still fits in one varint byte.
         */
        public String jid;

        /**
         * Field 16 and every field after it have tags of 128 or more (title is 130), so each of
         * those tags takes two bytes on the wire.
         */
        public String title;

        /**
         * Field 17, tag 138.
         */
        public String role;

        /**
         * Field 18, tag 146.
         */
        public String note;

        /**
         * Field 19, tag 154.
         */
        public String desc;

        /**
         * Field 20, tag 162.
         */
        public String mailer;

        /**
         * Field 21, tag 170; kept as text with no parsing here.
         */
        public String timezone;

        /**
         * Field 22, tag 178.
         */
        public String product;

        /**
         * Field 23, tag 186.
         */
        public String revision;

        /**
         * Field 24, tag 194.
         */
        public String sortstring;

        /**
         * Field 25, tag 202.
         */
        public String phonetic;

        /**
         * Field 26, tag 210.
         */
        public String cpcollab;

        /**
         * Field 27, tag 218.
         */
        public String uid;

        /**
         * Field 28, tag 226, the last string field; like the others it is left out when empty.
         */
        public String cpsoftphone;

        /**
         * Field 29, varint tag 232 (29 shifted left by 3, wire type 0). Only true is written,
         * costing 3 bytes: a two-byte tag and one value byte.
         */
        public boolean cpsoftphonePref;

        /**
         * Runs clear() so every field starts at its default; code that parses relies on this,
         * because mergeFrom adds onto whatever the instance already holds.
         */
        public XmppVCardDetail() {
            clear();
        }

        /**
         * Returns one shared zero-length array for this type; sharing works because an array with
         * no elements has nothing that can be changed.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // All message classes lock the same InternalNano.LAZY_INIT_LOCK, so this first
                // creation briefly contends with the first creation of every other type.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // A second check inside the lock, so that two threads that both saw null
                    // before locking still end up with a single array instance.
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new instance; malformed input raises
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail(), data);
        }

        /**
         * Returns every field to the value that serialization treats as absent: shared empty
         * arrays for the lists, null for the nested parts, 0, "" and false for the scalars.
         * Returns this so calls can be chained.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail clear() {
            // The shared empty array rather than null, so the element loops in
            // computeSerializedSize and writeTo find nothing to do without allocating a new array.
            emailList = com.rendator.sdk.pb.nano
                    .Xmppvcard.XmppVCardDetail.Email.emptyArray();

            telephoneList = com.rendator.sdk.pb.nano
                    .Xmppvcard.XmppVCardDetail.Telephone.emptyArray();

            addressList = com.rendator.sdk.pb.nano
                    .Xmppvcard.XmppVCardDetail.Address.emptyArray();

            labelList = com.rendator.sdk.pb.nano
                    .Xmppvcard.XmppVCardDetail.Label.emptyArray();

            // Null, not a fresh Name: a non-null part would be serialized even when empty, so null
            // keeps a cleared vCard at zero bytes.
            name = null;
            geo = null;
            organization = null;
            photo = null;
            logo = null;

            // 0 is ClassNone and matches the skip test in writeTo, so a cleared vCard writes no
            // field 10.
            classification = 0;

            // Every string starts as "", never null, which the equals("") checks in sizing and
            // writing depend on.
            formattedname = "";

            nickname = "";

            url = "";

            birthday = "";

            jid = "";

            title = "";

            role = "";

            note = "";

            desc = "";

            mailer = "";

            timezone = "";

            product = "";

            revision = "";

            sortstring = "";

            phonetic = "";

            cpcollab = "";

            uid = "";

            cpsoftphone = "";

            // false matches the skip test in writeTo, so field 29 is omitted until it is set to
            // true.
            cpsoftphonePref = false;

            // Setting -1 throws away a size recorded for the old contents; the next size pass
            // computes it again.
            cachedSize = -1;
            return this;
        }

        /**
         * Returns the exact byte count that writeTo will emit, using the same skip conditions
         * field by field; if the two disagree, an enclosing message would prefix this body with
         * the wrong length and the output could not be parsed back. For example, formattedname
         * "Ann" adds 5 bytes: one tag byte, one length byte and three characters.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from whatever the base class contributes, so its share of the output is
            // counted in the total too.
            int size = super.computeSerializedSize();
            // Each Email adds its own tag, length and body. One Email with userid "a@b" and five
            // false flags has a 15-byte body, so it adds 17: tag 10, length 15 and the body.
            if (emailList != null && emailList.length > 0) {
                for (int i = 0; i < emailList.length; i++) {
                    // Elements are read one by one so that a null slot can be skipped; writeTo
                    // skips the same slots, which keeps size and output equal.
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email element = emailList[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            // Same per-element sum for telephones with field 2; an all-default Telephone has a
            // 28-byte body and so adds 30 bytes.
            if (telephoneList != null && telephoneList.length > 0) {
                for (int i = 0; i < telephoneList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone element = telephoneList[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            // Each Address entry adds tag 26, a length varint and its body; an all-default Address
            // body is 28 bytes, so it adds 30.
            if (addressList != null && addressList.length > 0) {
                for (int i = 0; i < addressList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address element = addressList[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            // Labels use field 4; an all-default Label body is 14 bytes, for 16 bytes per entry.
            if (labelList != null && labelList.length > 0) {
                for (int i = 0; i < labelList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label element = labelList[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            // A present Name is counted however empty it is; only null suppresses it.
            if (name != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, name);
            }
            // The size of the nested part includes its own body, which is computed afresh here.
            if (geo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, geo);
            }
            if (organization != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, organization);
            }
            if (photo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(8, photo);
            }
            if (logo != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(9, logo);
            }
            // 0 is left out. A negative int32 is encoded as a ten-byte varint under protobuf
            // rules, so a negative classification would add 11 bytes.
            if (classification != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(10, classification);
            }
            // Only non-empty strings count, matching writeTo; the size is one tag byte, then the
            // UTF-8 byte length as a varint, then the bytes.
            if (!formattedname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(11, formattedname);
            }
            if (!nickname.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(12, nickname);
            }
            if (!url.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(13, url);
            }
            if (!birthday.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(14, birthday);
            }
            if (!jid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(15, jid);
            }
            // From here on tags need two bytes, so title "Dr" adds 5 bytes: two tag bytes, one
            // length byte and two characters.
            if (!title.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(16, title);
            }
            if (!role.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(17, role);
            }
            if (!note.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(18, note);
            }
            if (!desc.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(19, desc);
            }
            if (!mailer.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(20, mailer);
            }
            // Same rule as the strings above; only the line wrapping differs.
            if (!timezone.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSize(21, timezone);
            }
            if (!product.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(22, product);
            }
            if (!revision.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(23, revision);
            }
            if (!sortstring.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSize(24, sortstring);
            }
            if (!phonetic.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(25, phonetic);
            }
            if (!cpcollab.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSize(26, cpcollab);
            }
            if (!uid.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(27, uid);
            }
            if (!cpsoftphone.equals("")) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeStringSize(28, cpsoftphone);
            }
            // A true flag costs 3 bytes: two bytes for tag 232 and one for the value.
            if (cpsoftphonePref != false) {
                size +=
                        com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeBoolSize(29, cpsoftphonePref);
            }
            // For an instance fresh from clear() every test above fails and the result is whatever
            // the base class contributes, so an empty vCard adds nothing beyond that.
            return size;
        }

        /**
         * Emits the fields in ascending field-number order using exactly the skip tests of
         * computeSerializedSize, then hands off to the base class; the two methods must be edited
         * together.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each non-null Email is written as a separate entry with field 1; the order of the
            // array is kept on the wire and is restored on parsing.
            if (emailList != null && emailList.length > 0) {
                for (int i = 0; i < emailList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email element = emailList[i];
                    if (element != null) {
                        // writeMessage writes the tag, then the body length recorded during the
                        // size pass, then the body, so the element must not change between
                        // computing the size and writing.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (telephoneList != null && telephoneList.length > 0) {
                for (int i = 0; i < telephoneList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone element = telephoneList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (addressList != null && addressList.length > 0) {
                for (int i = 0; i < addressList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address element = addressList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (labelList != null && labelList.length > 0) {
                for (int i = 0; i < labelList.length; i++) {
                    com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label element = labelList[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // Nested parts are written only when non-null, mirroring the size pass.
            if (name != null) {
                output.writeMessage(5, name);
            }
            if (geo != null) {
                output.writeMessage(6, geo);
            }
            if (organization != null) {
                output.writeMessage(7, organization);
            }
            if (photo != null) {
                output.writeMessage(8, photo);
            }
            if (logo != null) {
                output.writeMessage(9, logo);
            }
            // Writes whatever int is stored, even a code outside 0, 1, 2 and 4; the reader
            // discards such codes.
            if (classification != 0) {
                output.writeInt32(10, classification);
            }
            // Skips "" to match the size pass; an empty string and an absent field therefore
            // produce the same bytes.
            if (!formattedname.equals("")) {
                output.writeString(11, formattedname);
            }
            if (!nickname.equals("")) {
                output.writeString(12, nickname);
            }
            if (!url.equals("")) {
                output.writeString(13, url);
            }
            if (!birthday.equals("")) {
                output.writeString(14, birthday);
            }
            if (!jid.equals("")) {
                output.writeString(15, jid);
            }
            if (!title.equals("")) {
                output.writeString(16, title);
            }
            if (!role.equals("")) {
                output.writeString(17, role);
            }
            if (!note.equals("")) {
                output.writeString(18, note);
            }
            if (!desc.equals("")) {
                output.writeString(19, desc);
            }
            if (!mailer.equals("")) {
                output.writeString(20, mailer);
            }
            if (!timezone.equals("")) {
                output.writeString(21, timezone);
            }
            if (!product.equals("")) {
                output.writeString(22, product);
            }
            if (!revision.equals("")) {
                output.writeString(23, revision);
            }
            if (!sortstring.equals("")) {
                output.writeString(24, sortstring);
            }
            if (!phonetic.equals("")) {
                output.writeString(25, phonetic);
            }
            if (!cpcollab.equals("")) {
                output.writeString(26, cpcollab);
            }
            if (!uid.equals("")) {
                output.writeString(27, uid);
            }
            if (!cpsoftphone.equals("")) {
                output.writeString(28, cpsoftphone);
            }
            // Writes only true; a false flag leaves no trace on the wire.
            if (cpsoftphonePref != false) {
                output.writeBool(29, cpsoftphonePref);
            }
            // The base write comes last so that anything it contributes follows the known fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input and folds each field into this instance without
         * clearing it first: scalar fields take the last value seen, list fields grow, and nested
         * parts merge into an existing instance. Parsing into a used instance therefore mixes old
         * and new content; call clear() first to avoid that.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each pass handles one field; the loop ends only through a return.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input is used up, which ends a normal parse.
                    case 0:
                        return this;
                    // Tags not listed below are skipped and not kept, so re-serializing drops
                    // them; parseUnknownField returns false on an end-group tag, which also ends
                    // the parse. Java matches case labels by value, so placing default before the
                    // other cases does not affect which tags reach it.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.
                                parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 shifted left by 3, plus 2).
                    // getRepeatedFieldArrayLength counts how many consecutive tag-10 entries
                    // follow, starting with the current one, and rewinds the input, so the whole
                    // run can be read into one new array.
                    case 10: {
                        int arrayLength = com.google.protobuf.nano
                                .WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 10);
                        // Starting at the current length makes the new elements follow the old
                        // ones. With 2 Emails held and a run of 3, newArray has 5 slots, slots 0
                        // and 1 are copied, and slots 2, 3 and 4 are filled from the input.
                        int i = emailList == null ? 0 : emailList.length;
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[] newArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(emailList, 0, newArray, 0,
                                    i);
                        }
                        // Every element except the last is followed by a tag that is known to be
                        // 10, so it is consumed here; the loop stops one short so that the tag
                        // after the last element is left for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email();
                            // readMessage reads a length prefix and limits parsing of the element
                            // to that many bytes, so a nested Email cannot read into the next
                            // entry.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element of the run is read without consuming the following tag,
                        // which may belong to another field or be 0 at the end of the input.
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email();
                        input.readMessage(newArray[i]);
                        // The field now points to a new array; the old array is left as it was, so
                        // anyone still holding it keeps the old contents.
                        emailList = newArray;
                        break;
                    }
                    // Tag 18 is field 2, a run of Telephone entries appended the same way as
                    // emails.
                    case 18: {
                        int arrayLength = com.google.protobuf.nano
                                .WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 18);
                        int i = telephoneList == null ? 0 : telephoneList.length;
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[] newArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(telephoneList, 0,
                                    newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone();
                        input.readMessage(newArray[i]);
                        telephoneList = newArray;
                        break;
                    }
                    // Tag 26 is field 3; Address entries are appended after any already held.
                    case 26: {
                        int arrayLength = com.google.protobuf.nano
                                .WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 26);
                        int i = addressList == null ? 0 : addressList.length;
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[] newArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(addressList, 0, newArray,
                                    0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address();
                        input.readMessage(newArray[i]);
                        addressList = newArray;
                        break;
                    }
                    // Tag 34 is field 4; Label entries are appended the same way.
                    case 34: {
                        int arrayLength = com.google.protobuf.nano
                                .WireFormatNano.getRepeatedFieldArrayLength(
                                        input, 34);
                        int i = labelList == null ? 0 : labelList.length;
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[] newArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[i
                                + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(labelList, 0, newArray,
                                    0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label();
                        input.readMessage(newArray[i]);
                        labelList = newArray;
                        break;
                    }
                    // Tag 42 is field 5. An existing Name is merged into rather than replaced, so
                    // a part field missing from the incoming bytes keeps its earlier value.
                    case 42: {
                        if (name == null) {
                            name = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name();
                        }
                        input.readMessage(name);
                        break;
                    }
                    // Tag 50 is field 6, merged into an existing Geo if there is one.
                    case 50: {
                        if (geo == null) {
                            geo = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo();
                        }
                        input.readMessage(geo);
                        break;
                    }
                    // Tag 58 is field 7; a repeated occurrence merges, and Organization appends
                    // its units list on each merge.
                    case 58: {
                        if (organization == null) {
                            organization = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization();
                        }
                        input.readMessage(organization);
                        break;
                    }
                    // Tag 66 is field 8, the photo slot.
                    case 66: {
                        if (photo == null) {
                            photo = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo();
                        }
                        input.readMessage(photo);
                        break;
                    }
                    // Tag 74 is field 9; the same Photo type as photo, but kept apart by its field
                    // number.
                    case 74: {
                        if (logo == null) {
                            logo = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo();
                        }
                        input.readMessage(logo);
                        break;
                    }
                    // Tag 80 is field 10 as a varint (10 shifted left by 3, wire type 0).
                    case 80: {
                        // Unknown classification values are ignored
                        int value = input.readInt32();
                        // A value of 3 matches no case and falls out of the inner switch, so
                        // classification keeps its previous value; the value has already been
                        // consumed from the input either way.
                        switch (value) {
                            case com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardDetail.ClassNone:
                            case com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardDetail.ClassPublic:
                            case com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardDetail.ClassPrivate:
                            case com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardDetail.ClassConfidential:
                                classification = value;
                                // This break leaves only the inner switch; the outer break below
                                // ends handling of tag 80.
                                break;
                        }
                        break;
                    }
                    // Tag 90 is field 11; a later occurrence of the same tag replaces the earlier
                    // string.
                    case 90: {
                        formattedname = input.readString();
                        break;
                    }
                    case 98: {
                        nickname = input.readString();
                        break;
                    }
                    case 106: {
                        url = input.readString();
                        break;
                    }
                    case 114: {
                        birthday = input.readString();
                        break;
                    }
                    case 122: {
                        jid = input.readString();
                        break;
                    }
                    // Tag 130 is field 16, the first tag here that is two bytes long on the wire;
                    // readTag returns the decoded value, so the case label is simply 130.
                    case 130: {
                        title = input.readString();
                        break;
                    }
                    case 138: {
                        role = input.readString();
                        break;
                    }
                    case 146: {
                        note = input.readString();
                        break;
                    }
                    case 154: {
                        desc = input.readString();
                        break;
                    }
                    case 162: {
                        mailer = input.readString();
                        break;
                    }
                    case 170: {
                        timezone = input.readString();
                        break;
                    }
                    case 178: {
                        product = input.readString();
                        break;
                    }
                    case 186: {
                        revision = input.readString();
                        break;
                    }
                    case 194: {
                        sortstring = input.readString();
                        break;
                    }
                    case 202: {
                        phonetic = input.readString();
                        break;
                    }
                    case 210: {
                        cpcollab = input.readString();
                        break;
                    }
                    case 218: {
                        uid = input.readString();
                        break;
                    }
                    case 226: {
                        cpsoftphone = input.readString();
                        break;
                    }
                    // Tag 232 is field 29 as a varint; readBool treats any non-zero varint as
                    // true.
                    case 232: {
                        cpsoftphonePref = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses from a stream into a fresh instance, stopping at the end of the input or at an
         * end-group tag.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail()
                    .mergeFrom(input);
        }

        /**
         * Label part with repeated text lines (field 1) and seven flag booleans (fields 2 to 8).
         * Unlike XmppVCardDetail it writes every flag even when false, so an empty Label still
         * costs 14 bytes: seven flags at two bytes each.
         */
        public static final class Label
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Label array, used by XmppVCardDetail.clear() for labelList.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[] _emptyArray;

            /**
             * Field 1, repeated strings; clear() sets the library's shared empty string array.
             * Null elements are skipped when sizing and writing, so the array may contain holes
             * without breaking the output.
             */
            public String[] lines;

            public boolean home;

            public boolean work;

            public boolean postal;

            public boolean parcel;

            public boolean pref;

            public boolean dom;

            public boolean intl;

            /**
             * Puts all fields at their defaults before any merge.
             */
            public Label() {
                clear();
            }

            /**
             * Double-checked lazy creation of the shared empty Label array, under the lock shared
             * by all message types.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a whole byte array into a new Label; a malformed array raises
             * InvalidProtocolBufferNanoException.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label(), data);
            }

            /**
             * Resets lines to the shared empty array and every flag to false; -1 discards any
             * recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label clear() {
                lines =
                        com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                home = false;
                work = false;
                postal = false;
                parcel = false;
                pref = false;
                dom = false;
                intl = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Adds the size of each non-null line plus one tag byte per line, then two bytes for
             * each flag. With lines {"a", null, "bc"}, dataSize is 2 + 3 = 5 and dataCount is 2,
             * so the lines add 7 bytes and the whole Label is 21.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An empty array adds nothing; the null check lets the size pass tolerate a lines
                // field that was set to null directly.
                if (lines != null && lines.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < lines.length; i++) {
                        String element = lines[i];
                        if (element != null) {
                            dataCount++;
                            // computeStringSizeNoTag counts the length varint plus the UTF-8
                            // bytes, without the tag, which is added separately below.
                            dataSize += com.google.protobuf.nano.
                                    CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // One byte per line suffices because the tag for field 1 (value 10) fits in a
                    // single varint byte; a field number of 16 or more would need two.
                    size += 1 * dataCount;
                }
                // Counted even when false, because writeTo writes every flag unconditionally; each
                // flag costs one tag byte plus one value byte.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(2, home);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, work);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, postal);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(5, parcel);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(6, pref);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(7, dom);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(8, intl);
                return size;
            }

            /**
             * Writes the non-null lines in order, then all seven flags, in the same order the size
             * pass counts them.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (lines != null && lines.length > 0) {
                    for (int i = 0; i < lines.length; i++) {
                        String element = lines[i];
                        if (element != null) {
                            output.writeString(1, element);
                        }
                    }
                }
                // false is written too, so the reader always receives all seven flags.
                output.writeBool(2, home);
                output.writeBool(3, work);
                output.writeBool(4, postal);
                output.writeBool(5, parcel);
                output.writeBool(6, pref);
                output.writeBool(7, dom);
                output.writeBool(8, intl);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; lines are appended, each flag takes the last
             * value seen, and unknown tags are skipped.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.WireFormatNano.
                                    parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1; the run of consecutive line entries is counted ahead,
                        // then appended after the existing lines.
                        case 10: {
                            int arrayLength = com.google.
                                    protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(
                                            input, 10);
                            // Old lines stay at the front, so merging two Labels concatenates
                            // their lines in input order.
                            int i = lines == null ? 0 : lines.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(lines, 0, newArray, 0,
                                        i);
                            }
                            // Reads all but the last string and consumes the repeated tag after
                            // each; the last is read below so that the next tag is left for the
                            // outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            // Replaces the reference; the earlier array, possibly the shared empty
                            // one, is never written into.
                            lines = newArray;
                            break;
                        }
                        // Tags 16 to 64 are fields 2 to 8 as varints, one case per flag.
                        case 16: {
                            home = input.readBool();
                            break;
                        }
                        case 24: {
                            work = input.readBool();
                            break;
                        }
                        case 32: {
                            postal = input.readBool();
                            break;
                        }
                        case 40: {
                            parcel = input.readBool();
                            break;
                        }
                        case 48: {
                            pref = input.readBool();
                            break;
                        }
                        case 56: {
                            dom = input.readBool();
                            break;
                        }
                        case 64: {
                            intl = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom: a new Label filled until the input ends.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Label()
                        .mergeFrom(input);
            }
        }

        /**
         * Address part with seven strings (fields 1 to 7) and seven flags (fields 8 to 14), every
         * one written unconditionally. All fourteen tags fit in one byte, so an empty Address
         * costs 28 bytes: two per empty string and two per false flag.
         */
        public static final class Address
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Address array, used by XmppVCardDetail.clear() for addressList.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[] _emptyArray;

            /**
             * Field 1; the seven string fields are kept as free text, and nothing here validates
             * their content.
             */
            public String pobox;

            public String extadd;

            public String street;

            public String locality;

            public String region;

            public String pcode;

            public String ctry;

            /**
             * Fields 8 to 14 hold the address kind flags, written even when false.
             */
            public boolean home;

            public boolean work;

            public boolean postal;

            public boolean parcel;

            public boolean pref;

            public boolean dom;

            public boolean intl;

            /**
             * Starts every string at "" and every flag at false.
             */
            public Address() {
                clear();
            }

            /**
             * Lazy, double-checked creation of the one shared empty Address array.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Reads a complete byte array into a new Address or raises
             * InvalidProtocolBufferNanoException.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address(), data);
            }

            /**
             * Returns every string to "" and every flag to false; -1 discards any size recorded
             * earlier.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address clear() {
                pobox = "";
                extadd = "";
                street = "";
                locality = "";
                region = "";
                pcode = "";
                ctry = "";
                home = false;
                work = false;
                postal = false;
                parcel = false;
                pref = false;
                dom = false;
                intl = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts all fourteen fields without skipping defaults, matching writeTo. street "Main
             * St" alone adds 9 bytes: tag, length 7 and seven characters.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // An empty string still adds 2 bytes, the tag and a zero length.
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, pobox);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(2, extadd);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(3, street);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(4, locality);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(5, region);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(6, pcode);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(7, ctry);
                // Each flag costs exactly 2 bytes whatever its value.
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(8, home);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(9, work);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(10, postal);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(11, parcel);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(12, pref);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(13, dom);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(14, intl);
                return size;
            }

            /**
             * Writes fields 1 to 14 in order with no skip tests, so the output length equals the
             * size pass exactly.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, pobox);
                output.writeString(2, extadd);
                output.writeString(3, street);
                output.writeString(4, locality);
                output.writeString(5, region);
                output.writeString(6, pcode);
                output.writeString(7, ctry);
                output.writeBool(8, home);
                output.writeBool(9, work);
                output.writeBool(10, postal);
                output.writeBool(11, parcel);
                output.writeBool(12, pref);
                output.writeBool(13, dom);
                output.writeBool(14, intl);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; each known tag overwrites its field, so the
             * last occurrence wins.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tags 10 to 58 step by 8 because they are fields 1 to 7 with wire type 2.
                        case 10: {
                            pobox = input.readString();
                            break;
                        }
                        case 18: {
                            extadd = input.readString();
                            break;
                        }
                        case 26: {
                            street = input.readString();
                            break;
                        }
                        case 34: {
                            locality = input.readString();
                            break;
                        }
                        case 42: {
                            region = input.readString();
                            break;
                        }
                        case 50: {
                            pcode = input.readString();
                            break;
                        }
                        case 58: {
                            ctry = input.readString();
                            break;
                        }
                        // Tags 64 to 112 are fields 8 to 14 as varints.
                        case 64: {
                            home = input.readBool();
                            break;
                        }
                        case 72: {
                            work = input.readBool();
                            break;
                        }
                        // Tag 80 here is field 10, the postal flag; tags are interpreted per
                        // message, so the same number means classification inside XmppVCardDetail.
                        case 80: {
                            postal = input.readBool();
                            break;
                        }
                        case 88: {
                            parcel = input.readBool();
                            break;
                        }
                        case 96: {
                            pref = input.readBool();
                            break;
                        }
                        case 104: {
                            dom = input.readBool();
                            break;
                        }
                        case 112: {
                            intl = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Address.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Address()
                        .mergeFrom(input);
            }
        }

        /**
         * Telephone part with one number string and thirteen flags (fields 1 to 14), all written
         * unconditionally. An empty Telephone costs 28 bytes; the number "555" raises that to 31.
         */
        public static final class Telephone
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Telephone array, used by XmppVCardDetail.clear() for
             * telephoneList.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[] _emptyArray;

            /**
             * Field 1; kept as free text, and nothing in this class checks its digits or format.
             */
            public String number;

            /**
             * Fields 2 to 14 are the kind flags; each takes 2 bytes on the wire even when false.
             */
            public boolean home;

            public boolean work;

            public boolean voice;

            public boolean fax;

            public boolean pager;

            public boolean msg;

            public boolean cell;

            public boolean video;

            public boolean bbs;

            public boolean modem;

            public boolean isdn;

            public boolean pcs;

            public boolean pref;

            /**
             * Sets the number to "" and all thirteen flags to false.
             */
            public Telephone() {
                clear();
            }

            /**
             * Lazily creates and shares the empty Telephone array, using the same double-checked
             * pattern as the other types.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Telephone.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone(), data);
            }

            /**
             * Resets the number and all thirteen flags; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone clear() {
                number = "";
                home = false;
                work = false;
                voice = false;
                fax = false;
                pager = false;
                msg = false;
                cell = false;
                video = false;
                bbs = false;
                modem = false;
                isdn = false;
                pcs = false;
                pref = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Sums the number and thirteen flags with no skip tests; an all-false Telephone with
             * number "555" gives 5 + 26 = 31.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, number);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(2, home);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, work);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, voice);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(5, fax);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(6, pager);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(7, msg);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(8, cell);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(9, video);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(10, bbs);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(11, modem);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(12, isdn);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(13, pcs);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(14, pref);
                return size;
            }

            /**
             * Writes fields 1 to 14 in order, all unconditionally, matching the size pass.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, number);
                output.writeBool(2, home);
                output.writeBool(3, work);
                output.writeBool(4, voice);
                output.writeBool(5, fax);
                output.writeBool(6, pager);
                output.writeBool(7, msg);
                output.writeBool(8, cell);
                output.writeBool(9, video);
                output.writeBool(10, bbs);
                output.writeBool(11, modem);
                output.writeBool(12, isdn);
                output.writeBool(13, pcs);
                output.writeBool(14, pref);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; each field takes the last value seen.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1, the number string.
                        case 10: {
                            number = input.readString();
                            break;
                        }
                        // Tags 16 to 112, in steps of 8, are fields 2 to 14 as varints.
                        case 16: {
                            home = input.readBool();
                            break;
                        }
                        case 24: {
                            work = input.readBool();
                            break;
                        }
                        case 32: {
                            voice = input.readBool();
                            break;
                        }
                        case 40: {
                            fax = input.readBool();
                            break;
                        }
                        case 48: {
                            pager = input.readBool();
                            break;
                        }
                        case 56: {
                            msg = input.readBool();
                            break;
                        }
                        case 64: {
                            cell = input.readBool();
                            break;
                        }
                        case 72: {
                            video = input.readBool();
                            break;
                        }
                        case 80: {
                            bbs = input.readBool();
                            break;
                        }
                        case 88: {
                            modem = input.readBool();
                            break;
                        }
                        case 96: {
                            isdn = input.readBool();
                            break;
                        }
                        case 104: {
                            pcs = input.readBool();
                            break;
                        }
                        case 112: {
                            pref = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Telephone.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Telephone()
                        .mergeFrom(input);
            }
        }

        /**
         * Email part with one address string and five flags (fields 1 to 6), all written
         * unconditionally; an empty Email costs 12 bytes.
         */
        public static final class Email
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Email array, used by XmppVCardDetail.clear() for emailList.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[] _emptyArray;

            /**
             * Field 1; stored as free text with no format check.
             */
            public String userid;

            public boolean home;

            public boolean work;

            public boolean internet;

            public boolean pref;

            public boolean x400;

            /**
             * Starts from "" and five false flags.
             */
            public Email() {
                clear();
            }

            /**
             * Lazily creates the shared empty Email array with the double-checked lock.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Email.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email(), data);
            }

            /**
             * Resets the address and flags; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email clear() {
                userid = "";
                home = false;
                work = false;
                internet = false;
                pref = false;
                x400 = false;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts every field; userid "a@b" with all flags false gives 5 + 10 = 15 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, userid);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(2, home);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, work);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, internet);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(5, pref);
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(6, x400);
                return size;
            }

            /**
             * Writes fields 1 to 6 in order, mirroring the size pass.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, userid);
                output.writeBool(2, home);
                output.writeBool(3, work);
                output.writeBool(4, internet);
                output.writeBool(5, pref);
                output.writeBool(6, x400);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input, overwriting each field it meets.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag 10 is field 1; tags 16 to 48 below are the five flags as varints.
                        case 10: {
                            userid = input.readString();
                            break;
                        }
                        case 16: {
                            home = input.readBool();
                            break;
                        }
                        case 24: {
                            work = input.readBool();
                            break;
                        }
                        case 32: {
                            internet = input.readBool();
                            break;
                        }
                        case 40: {
                            pref = input.readBool();
                            break;
                        }
                        case 48: {
                            x400 = input.readBool();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Email.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Email()
                        .mergeFrom(input);
            }
        }

        /**
         * Photo part with an external value string, raw binary data, a type string and a hash
         * string. The three strings are always written; the binary data is written only when
         * non-empty, so an empty Photo costs 6 bytes.
         */
        public static final class Photo
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Photo array.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo[] _emptyArray;

            /**
             * Field 1, always written.
             */
            public String extval;

            /**
             * Field 2, raw bytes; clear() points it at the library's shared empty byte array.
             */
            public byte[] binval;

            /**
             * Field 3, always written; kept as free text here.
             */
            public String type;

            /**
             * Field 4, always written; nothing in this class computes or checks it against binval.
             */
            public String hash;

            /**
             * Sets all four fields to their empty defaults.
             */
            public Photo() {
                clear();
            }

            /**
             * Lazily creates the shared empty Photo array.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Photo.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo(), data);
            }

            /**
             * Resets the strings to "" and binval to the shared empty byte array; -1 discards any
             * recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo clear() {
                extval = "";
                // A shared empty array, so clearing allocates nothing; the size and write tests
                // compare contents, so any other zero-length array is treated the same way.
                binval = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
                type = "";
                hash = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Counts the three strings unconditionally and binval only when non-empty, in the same
             * order as writeTo.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, extval);
                // Arrays.equals compares length and contents, so a new byte[0] is skipped just
                // like the shared empty array.
                if (!java.util.Arrays.equals(
                        binval, com.google.protobuf.nano.
                                WireFormatNano.EMPTY_BYTES)) {
                    // Bytes cost a tag, a length varint and the data; a 200-byte image adds 203,
                    // because a length above 127 needs two varint bytes.
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeBytesSize(2, binval);
                }
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(3, type);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(4, hash);
                return size;
            }

            /**
             * Writes extval, then binval only when non-empty, then type and hash, using the same
             * test as the size pass.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, extval);
                if (!java.util.Arrays.equals(
                        binval, com.google.protobuf.nano.
                                WireFormatNano.EMPTY_BYTES)) {
                    output.writeBytes(2, binval);
                }
                output.writeString(3, type);
                output.writeString(4, hash);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; each field takes the last value seen.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            extval = input.readString();
                            break;
                        }
                        // Tag 18 is field 2; readBytes returns a new array that replaces the old
                        // reference.
                        case 18: {
                            binval = input.readBytes();
                            break;
                        }
                        case 26: {
                            type = input.readString();
                            break;
                        }
                        case 34: {
                            hash = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Photo.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Photo()
                        .mergeFrom(input);
            }
        }

        /**
         * Organization part with a name (field 1, always written) and repeated unit names (field
         * 2, null elements skipped). An empty Organization costs 2 bytes, only the tag and zero
         * length of its name.
         */
        public static final class Organization
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Organization array.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization[] _emptyArray;

            /**
             * Field 1, written even when empty.
             */
            public String name;

            /**
             * Field 2, repeated; clear() sets the library's shared empty string array, and merging
             * appends to it by copying into a new array.
             */
            public String[] units;

            /**
             * Sets name to "" and units to the shared empty array.
             */
            public Organization() {
                clear();
            }

            /**
             * Lazily creates the shared empty Organization array.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Organization.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization(), data);
            }

            /**
             * Resets name and units; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization clear() {
                name = "";
                units = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts name, then each non-null unit plus one tag byte each. With name "Co" and
             * units {"R", "D"}: 4 for the name, dataSize 4 and dataCount 2, so the total is 10.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, name);
                // Skips the loop entirely for an empty or null array.
                if (units != null && units.length > 0) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < units.length; i++) {
                        String element = units[i];
                        if (element != null) {
                            dataCount++;
                            dataSize += com.google.protobuf.nano.
                                    CodedOutputByteBufferNano
                                    .computeStringSizeNoTag(element);
                        }
                    }
                    size += dataSize;
                    // One tag byte per unit, because tag 18 for field 2 fits in a single byte.
                    size += 1 * dataCount;
                }
                return size;
            }

            /**
             * Writes the name, then each non-null unit with field 2, matching the size pass.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, name);
                if (units != null && units.length > 0) {
                    for (int i = 0; i < units.length; i++) {
                        String element = units[i];
                        if (element != null) {
                            output.writeString(2, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; the name is replaced, units are appended.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            name = input.readString();
                            break;
                        }
                        // Tag 18 is field 2; the run of consecutive unit entries is counted ahead
                        // and appended in one new array.
                        case 18: {
                            int arrayLength = com.google.
                                    protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(
                                            input, 18);
                            int i = units == null ? 0 : units.length;
                            String[] newArray = new String[i + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(units, 0, newArray, 0,
                                        i);
                            }
                            // Consumes the tag after every unit but the last, so the tag after the
                            // run is left for the outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readString();
                                input.readTag();
                            }
                            newArray[i] = input.readString();
                            units = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Organization.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Organization()
                        .mergeFrom(input);
            }
        }

        /**
         * Geo part with latitude and longitude kept as strings (fields 1 and 2, always written);
         * nothing here converts them to numbers, so any text passes through unchanged.
         */
        public static final class Geo
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Geo array.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo[] _emptyArray;

            public String latitude;

            public String longitude;

            /**
             * Starts both coordinates at "".
             */
            public Geo() {
                clear();
            }

            /**
             * Lazily creates the shared empty Geo array.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Geo.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo(), data);
            }

            /**
             * Resets both strings; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo clear() {
                latitude = "";
                longitude = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Two strings, each at least 2 bytes; "1.5" and "-2" give 5 + 4 = 9.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, latitude);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(2, longitude);
                return size;
            }

            /**
             * Writes latitude then longitude, unconditionally.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, latitude);
                output.writeString(2, longitude);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 10 is field 1 and tag 18 is field 2.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            latitude = input.readString();
                            break;
                        }
                        case 18: {
                            longitude = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Geo.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Geo()
                        .mergeFrom(input);
            }
        }

        /**
         * Name part with five strings (fields 1 to 5), all written unconditionally; an empty Name
         * costs 10 bytes.
         */
        public static final class Name
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Name array.
             */
            private static volatile com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name[] _emptyArray;

            public String family;

            public String given;

            public String middle;

            public String prefix;

            public String suffix;

            /**
             * Starts all five parts at "".
             */
            public Name() {
                clear();
            }

            /**
             * Lazily creates the shared empty Name array.
             */
            public static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Name.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.MessageNano.mergeFrom(
                        new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name(), data);
            }

            /**
             * Resets all five strings; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name clear() {
                family = "";
                given = "";
                middle = "";
                prefix = "";
                suffix = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Sums the five strings in field order; family "Lee" with the rest empty gives 5 + 8 =
             * 13.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(1, family);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(2, given);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(3, middle);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(4, prefix);
                size += com.google.protobuf.nano.
                        CodedOutputByteBufferNano
                        .computeStringSize(5, suffix);
                return size;
            }

            /**
             * Writes fields 1 to 5 in order with no skip tests.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeString(1, family);
                output.writeString(2, given);
                output.writeString(3, middle);
                output.writeString(4, prefix);
                output.writeString(5, suffix);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tags 10 to 42 are fields 1 to 5, and the last
             * occurrence of each wins.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.
                                    parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            family = input.readString();
                            break;
                        }
                        case 18: {
                            given = input.readString();
                            break;
                        }
                        case 26: {
                            middle = input.readString();
                            break;
                        }
                        case 34: {
                            prefix = input.readString();
                            break;
                        }
                        case 42: {
                            suffix = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Name.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail.Name()
                        .mergeFrom(input);
            }
        }
    }

    /**
     * Pairs a vCard handle and an account handle with a jid and an optional XmppVCardState. The
     * three scalars are always written; state is written only when non-null.
     */
    public static final class XmppVCardStateInfo
            extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length XmppVCardStateInfo array, also used by XmppVCardStateEvent.clear().
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo[] _emptyArray;

        /**
         * Field 1, an int32; 0 still costs 2 bytes, and a handle of 300 costs 3 because 300 needs
         * two varint bytes.
         */
        public int xmppVCardHandle;

        /**
         * Field 2, written unconditionally like the first handle.
         */
        public int xmppAccountHandle;

        /**
         * Field 3, written even when empty.
         */
        public String jid;

        /**
         * Field 4; null means absent, otherwise the state is merged on parse.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState state;

        /**
         * Sets handles to 0, jid to "" and state to null.
         */
        public XmppVCardStateInfo() {
            clear();
        }

        /**
         * Lazily creates the shared empty array, with the same double-checked pattern.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardStateInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardStateInfo.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.
                    MessageNano.mergeFrom(
                            new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardStateInfo(), data);
        }

        /**
         * Resets all four fields; -1 discards any recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo clear() {
            xmppVCardHandle = 0;
            xmppAccountHandle = 0;
            jid = "";
            state = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts both handles and jid unconditionally, and state only when present. Handles 1 and
         * 2 with jid "a@b" and no state give 2 + 2 + 5 = 9.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A negative handle would take a ten-byte varint under protobuf int32 rules, 11 bytes
            // with its tag.
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, xmppVCardHandle);
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, xmppAccountHandle);
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeStringSize(3, jid);
            if (state != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .
                                computeMessageSize(4, state);
            }
            return size;
        }

        /**
         * Writes fields 1 to 3 unconditionally, then state when non-null.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, xmppVCardHandle);
            output.writeInt32(2, xmppAccountHandle);
            output.writeString(3, jid);
            if (state != null) {
                output.writeMessage(4, state);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input. Tags 8 and 16 are fields 1 and 2 as varints; tag
         * 26 is the jid.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        xmppVCardHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        xmppAccountHandle = input.readInt32();
                        break;
                    }
                    case 26: {
                        jid = input.readString();
                        break;
                    }
                    // Tag 34 is field 4; an existing state is merged into, so its detail also
                    // merges rather than being replaced.
                    case 34: {
                        if (state == null) {
                            state = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState();
                        }
                        input.readMessage(state);
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardStateInfo.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardStateInfo()
                        .mergeFrom(input);
        }
    }

    /**
     * Holds an optional vCard detail alongside two int results. The ints are always written; the
     * detail only when non-null. The meaning of the result codes is not defined in this class.
     */
    public static final class XmppVCardState
            extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length XmppVCardState array.
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState[] _emptyArray;

        /**
         * Field 1; null leaves it out, while an empty detail costs 2 bytes (tag and zero length).
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail detail;

        /**
         * Field 2, an int32, written even when 0.
         */
        public int fetchResult;

        /**
         * Field 3, an int32, written even when 0.
         */
        public int storeResult;

        /**
         * Sets detail to null and both results to 0.
         */
        public XmppVCardState() {
            clear();
        }

        /**
         * Lazily creates the shared empty array.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardState[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardState.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.
                    MessageNano.mergeFrom(
                            new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardState(), data);
        }

        /**
         * Resets the detail reference and both results; -1 discards any recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState clear() {
            detail = null;
            fetchResult = 0;
            storeResult = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the detail only when present, then both ints; with no detail and both results 0,
         * the size is 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, detail);
            }
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, fetchResult);
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, storeResult);
            return size;
        }

        /**
         * Writes the detail first when present, then both results, in field order.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            output.writeInt32(2, fetchResult);
            output.writeInt32(3, storeResult);
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input; tag 10 merges into the detail, tags 16 and 24
         * overwrite the results.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A second detail entry in the same input merges into the first, so the list
                    // fields inside it are concatenated.
                    case 10: {
                        if (detail == null) {
                            detail = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardDetail();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 16: {
                        fetchResult = input.readInt32();
                        break;
                    }
                    case 24: {
                        storeResult = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardState.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardState()
                        .mergeFrom(input);
        }
    }

    /**
     * Carries the GetState.Result declared under XmppVCardApi.GetState as its single optional
     * field 1; with that field null, nothing is written for it.
     */
    public static final class XmppVCardResult
            extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length XmppVCardResult array.
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult[] _emptyArray;

        /**
         * Field 1; null means absent.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result getState;

        /**
         * Sets getState to null.
         */
        public XmppVCardResult() {
            clear();
        }

        /**
         * Lazily creates the shared empty array.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardResult.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.
                    MessageNano.mergeFrom(
                            new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardResult(), data);
        }

        /**
         * Drops the result reference; -1 discards any recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult clear() {
            getState = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the nested result only when present; an empty result with no state adds 2 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (getState != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, getState);
            }
            return size;
        }

        /**
         * Writes the nested result when present.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (getState != null) {
                output.writeMessage(1, getState);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input; tag 10 merges into the existing result.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (getState == null) {
                            getState = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.GetState.Result();
                        }
                        input.readMessage(getState);
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardResult.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardResult parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardResult()
                        .mergeFrom(input);
        }
    }

    // API
    public static final class XmppVCardApi
            extends com.google.protobuf.nano.MessageNano {
        /**
         * The enclosing XmppVCardApi is a command envelope: an account handle plus optional
         * sub-messages, fields 3 to 10, each null unless set, and a flag at field 11. Nothing in
         * this class limits how many sub-messages are set; every non-null one is written. The
         * field below is its shared zero-length array.
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi[] _emptyArray;

        /**
         * Field 2 (tag 16), always written, even when 0; this message declares no field 1.
         */
        public int accountHandle;

        /**
         * Field 3; presence is a non-null reference.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create create;

        /**
         * Field 4; carries a handle and a jid.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard fetchVCard;

        /**
         * Field 5; carries a handle and a whole vCard detail.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard storeVCard;

        /**
         * Field 6; carries only a handle.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations cancelVCardOperations;

        /**
         * Field 7; carries a handle and a jid.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState getState;

        /**
         * Field 8; carries only a handle.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState requestVCardState;

        /**
         * Field 9; carries an account handle.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount
                requestVCardStateForAccount;

        /**
         * Field 10; has no fields, so being non-null is all that it carries.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestAllVCardState requestAllVCardState;

        /**
         * Field 11; unlike accountHandle it is written only when true.
         */
        public boolean jsonApiProxy;

        /**
         * Sets accountHandle to 0, every sub-message to null and the flag to false.
         */
        public XmppVCardApi() {
            clear();
        }

        /**
         * Lazily creates the shared empty array.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardApi[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardApi.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(
                    new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi(), data);
        }

        /**
         * Clears the handle, all eight sub-message references and the flag; -1 discards any
         * recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi clear() {
            accountHandle = 0;
            create = null;
            fetchVCard = null;
            storeVCard = null;
            cancelVCardOperations = null;
            getState = null;
            requestVCardState = null;
            requestVCardStateForAccount = null;
            requestAllVCardState = null;
            jsonApiProxy = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the handle unconditionally, then each non-null sub-message, then the flag only
         * when true. With accountHandle 5 and a fetchVCard of handle 7 and jid "x" (body 5 bytes),
         * the total is 2 + 7 = 9.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, accountHandle);
            if (create != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, create);
            }
            if (fetchVCard != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, fetchVCard);
            }
            if (storeVCard != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(5, storeVCard);
            }
            // Only the line layout differs from the neighbouring checks; each adds tag, length and
            // body.
            if (cancelVCardOperations != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .
                                computeMessageSize(6, cancelVCardOperations);
            }
            if (getState != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(7, getState);
            }
            if (requestVCardState != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .
                                computeMessageSize(8, requestVCardState);
            }
            if (requestVCardStateForAccount != null) {
                size += com.google.protobuf.nano
                        .CodedOutputByteBufferNano
                        .
                                computeMessageSize(9, requestVCardStateForAccount);
            }
            if (requestAllVCardState != null) {
                size += com.google.protobuf.nano
                        .CodedOutputByteBufferNano
                        .
                                computeMessageSize(10, requestAllVCardState);
            }
            // The flag costs 2 bytes when true and nothing when false.
            if (jsonApiProxy != false) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeBoolSize(11, jsonApiProxy);
            }
            return size;
        }

        /**
         * Writes the handle, then the non-null sub-messages in field order, then the flag when
         * true.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(2, accountHandle);
            if (create != null) {
                output.writeMessage(3, create);
            }
            if (fetchVCard != null) {
                output.writeMessage(4, fetchVCard);
            }
            if (storeVCard != null) {
                output.writeMessage(5, storeVCard);
            }
            if (cancelVCardOperations != null) {
                output.writeMessage(6, cancelVCardOperations);
            }
            if (getState != null) {
                output.writeMessage(7, getState);
            }
            if (requestVCardState != null) {
                output.writeMessage(8, requestVCardState);
            }
            if (requestVCardStateForAccount != null) {
                output.writeMessage(9, requestVCardStateForAccount);
            }
            if (requestAllVCardState != null) {
                output.writeMessage(10, requestAllVCardState);
            }
            if (jsonApiProxy != false) {
                output.writeBool(11, jsonApiProxy);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input; sub-messages merge into existing instances,
         * scalars are overwritten.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Same end-of-input check as in the other messages, written with a block.
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        accountHandle = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3; tags 34 to 82 below are fields 4 to 10, each merged into
                    // an existing sub-message if present.
                    case 26: {
                        if (create == null) {
                            create = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardApi.Create();
                        }
                        input.readMessage(create);
                        break;
                    }
                    case 34: {
                        if (fetchVCard == null) {
                            fetchVCard = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardApi.FetchVCard();
                        }
                        input.readMessage(fetchVCard);
                        break;
                    }
                    case 42: {
                        if (storeVCard == null) {
                            storeVCard = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardApi.StoreVCard();
                        }
                        input.readMessage(storeVCard);
                        break;
                    }
                    case 50: {
                        if (cancelVCardOperations == null) {
                            cancelVCardOperations = new com.rendator.sdk.pb.nano.Xmppvcard.
                                            XmppVCardApi.CancelVCardOperations();
                        }
                        input.readMessage(cancelVCardOperations);
                        break;
                    }
                    case 58: {
                        if (getState == null) {
                            getState = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardApi.GetState();
                        }
                        input.readMessage(getState);
                        break;
                    }
                    case 66: {
                        if (requestVCardState == null) {
                            requestVCardState = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardApi.RequestVCardState();
                        }
                        input.readMessage(requestVCardState);
                        break;
                    }
                    case 74: {
                        if (requestVCardStateForAccount == null) {
                            requestVCardStateForAccount = new com.rendator.sdk.pb.nano.Xmppvcard.
                                            XmppVCardApi.RequestVCardStateForAccount();
                        }
                        input.readMessage(requestVCardStateForAccount);
                        break;
                    }
                    case 82: {
                        if (requestAllVCardState == null) {
                            requestAllVCardState = new com.rendator.sdk.
                                    pb.nano.
                                            Xmppvcard.
                                            XmppVCardApi.RequestAllVCardState();
                        }
                        input.readMessage(requestAllVCardState);
                        break;
                    }
                    // Tag 88 is field 11 as a varint (11 shifted left by 3).
                    case 88: {
                        jsonApiProxy = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardApi.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardApi()
                        .mergeFrom(input);
        }

        /**
         * Holds one account handle at field 1, always written; a default Create costs 2 bytes.
         */
        public static final class Create
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length Create array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create[] _emptyArray;

            public int xmppAccountHandle;

            /**
             * Sets the handle to 0.
             */
            public Create() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.Create[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new Create.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.Create(), data);
            }

            /**
             * Resets the handle; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create clear() {
                xmppAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Tag plus the int32 varint; a handle below 128 gives 2 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppAccountHandle);
                return size;
            }

            /**
             * Writes the handle even when it is 0.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppAccountHandle);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is field 1 as a varint.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for Create.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.Create parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.Create()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds a vCard handle (field 1) and a jid (field 2), both written unconditionally.
         */
        public static final class FetchVCard
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length FetchVCard array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard[] _emptyArray;

            public int xmppVCardHandle;

            public String jid;

            /**
             * Sets the handle to 0 and the jid to "".
             */
            public FetchVCard() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.FetchVCard[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new FetchVCard.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.FetchVCard(), data);
            }

            /**
             * Resets both fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard clear() {
                xmppVCardHandle = 0;
                jid = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Handle 7 and jid "x" give 2 + 3 = 5 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppVCardHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(2, jid);
                return size;
            }

            /**
             * Writes the handle, then the jid, unconditionally.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppVCardHandle);
                output.writeString(2, jid);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is the handle and tag 18 the jid.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            jid = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for FetchVCard.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.FetchVCard parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.FetchVCard()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds a vCard handle (field 1, always written) and an optional detail (field 2, written
         * only when non-null).
         */
        public static final class StoreVCard
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length StoreVCard array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard[] _emptyArray;

            /**
             * Field 1, written even when 0.
             */
            public int xmppVCardHandle;

            /**
             * Field 2; a null detail sends only the handle, while an empty detail still adds 2
             * bytes of tag and zero length.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail vcard;

            /**
             * Sets the handle to 0 and vcard to null.
             */
            public StoreVCard() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.StoreVCard[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new StoreVCard.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.StoreVCard(), data);
            }

            /**
             * Resets both fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard clear() {
                xmppVCardHandle = 0;
                vcard = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts the handle, then the detail only when present.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppVCardHandle);
                if (vcard != null) {
                    size += com.google.protobuf.
                            nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, vcard);
                }
                return size;
            }

            /**
             * Writes the handle, then the detail when non-null.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppVCardHandle);
                if (vcard != null) {
                    output.writeMessage(2, vcard);
                }
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is the handle.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2; a second entry merges into the first detail,
                        // appending to its email, telephone, address and label lists.
                        case 18: {
                            if (vcard == null) {
                                vcard = new com.rendator.sdk.pb.nano.Xmppvcard.
                                        XmppVCardDetail();
                            }
                            input.readMessage(vcard);
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for StoreVCard.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.StoreVCard parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.StoreVCard()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds one vCard handle at field 1, always written.
         */
        public static final class CancelVCardOperations
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length CancelVCardOperations array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations[] _emptyArray;

            public int xmppVCardHandle;

            /**
             * Sets the handle to 0.
             */
            public CancelVCardOperations() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.CancelVCardOperations[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new CancelVCardOperations.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.CancelVCardOperations(), data);
            }

            /**
             * Resets the handle; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations clear() {
                xmppVCardHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Tag plus varint; 2 bytes for a handle below 128.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppVCardHandle);
                return size;
            }

            /**
             * Writes the handle unconditionally.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppVCardHandle);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is field 1.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for CancelVCardOperations.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.CancelVCardOperations parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.CancelVCardOperations()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds a vCard handle (field 1) and a jid (field 2), both always written, and declares
         * the nested Result that wraps an XmppVCardState.
         */
        public static final class GetState
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length GetState array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState[] _emptyArray;

            public int xmppVCardHandle;

            public String jid;

            /**
             * Result holds one optional XmppVCardState at field 1; XmppVCardResult carries this
             * type as its getState field.
             */
            public static final class Result
                    extends com.google.protobuf.nano.MessageNano {
                /**
                 * Shared zero-length Result array.
                 */
                private static volatile
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result[]
                        _emptyArray;

                /**
                 * Field 1; null leaves the Result body empty.
                 */
                public
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardState state;

                /**
                 * Sets state to null.
                 */
                public Result() {
                    clear();
                }

                /**
                 * Lazily creates the shared empty Result array.
                 */
                public static
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result[] emptyArray() {
                    // Lazily initializes the empty array
                    if (_emptyArray == null) {
                        synchronized (
                                com.google.protobuf.nano.
                                        InternalNano.
                                        LAZY_INIT_LOCK) {
                            if (_emptyArray == null) {
                                _emptyArray = new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.GetState.Result[0];
                            }
                        }
                    }
                    return _emptyArray;
                }

                /**
                 * Parses a complete byte array into a new Result.
                 */
                public
                static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result parseFrom(
                        byte[] data)
                        throws com.google.protobuf.nano.
                                InvalidProtocolBufferNanoException {
                    return com.google.protobuf.nano.
                            MessageNano.mergeFrom(
                                    new com.rendator.sdk.pb.nano.
                                            Xmppvcard.XmppVCardApi.GetState.Result(), data);
                }

                /**
                 * Drops the state reference; -1 discards any recorded size.
                 */
                public
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result clear() {
                    state = null;
                    cachedSize = -1;
                    return this;
                }

                /**
                 * Counts the state only when present; an empty Result has a zero-length body.
                 */
                @Override
                protected int computeSerializedSize() {
                    int size = super.computeSerializedSize();
                    if (state != null) {
                        size += com.google.protobuf.
                                nano.CodedOutputByteBufferNano
                                .computeMessageSize(1, state);
                    }
                    return size;
                }

                /**
                 * Writes the state when non-null.
                 */
                @Override
                public void writeTo(
                        com.google.protobuf.nano.
                                CodedOutputByteBufferNano output)
                        throws java.io.IOException {
                    if (state != null) {
                        output.writeMessage(1, state);
                    }
                    super.writeTo(output);
                }

                /**
                 * Reads tags until the end of the input; tag 10 merges into an existing state.
                 */
                @Override
                public
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result mergeFrom(
                        com.google.protobuf.nano.
                                CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    while (true) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                return this;
                            default: {
                                if (!com.google.protobuf.nano.
                                        WireFormatNano
                                        .parseUnknownField(
                                                input, tag)) {
                                    return this;
                                }
                                break;
                            }
                            case 10: {
                                if (state == null) {
                                    state = new com.rendator.sdk.pb.nano.
                                            Xmppvcard.XmppVCardState();
                                }
                                input.readMessage(state);
                                break;
                            }
                        }
                    }
                }

                /**
                 * Stream variant of parseFrom for Result.
                 */
                public static
                com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState.Result parseFrom(
                        com.google.protobuf.nano.
                                CodedInputByteBufferNano input)
                        throws java.io.IOException {
                    return new com.rendator.sdk.pb.nano.
                            Xmppvcard.XmppVCardApi.GetState.Result()
                                .mergeFrom(input);
                }
            }

            /**
             * Sets the handle to 0 and the jid to "".
             */
            public GetState() {
                clear();
            }

            /**
             * Lazily creates the shared empty GetState array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.GetState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new GetState.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.GetState(), data);
            }

            /**
             * Resets both fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState clear() {
                xmppVCardHandle = 0;
                jid = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Handle 0 and an empty jid give 2 + 2 = 4 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppVCardHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(2, jid);
                return size;
            }

            /**
             * Writes the handle, then the jid, unconditionally.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppVCardHandle);
                output.writeString(2, jid);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is the handle and tag 18 the jid.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        case 18: {
                            jid = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for GetState.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.GetState parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.GetState()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds one vCard handle at field 1, always written.
         */
        public static final class RequestVCardState
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length RequestVCardState array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState[] _emptyArray;

            public int xmppVCardHandle;

            /**
             * Sets the handle to 0.
             */
            public RequestVCardState() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.RequestVCardState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new RequestVCardState.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.RequestVCardState(), data);
            }

            /**
             * Resets the handle; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState clear() {
                xmppVCardHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Tag plus varint for the handle.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppVCardHandle);
                return size;
            }

            /**
             * Writes the handle even when 0.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppVCardHandle);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is field 1.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for RequestVCardState.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardState parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.RequestVCardState()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds one account handle at field 1, always written; it names an account where
         * RequestVCardState names a single vCard handle.
         */
        public static final class RequestVCardStateForAccount
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length RequestVCardStateForAccount array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount[] _emptyArray;

            public int xmppAccountHandle;

            /**
             * Sets the account handle to 0.
             */
            public RequestVCardStateForAccount() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.RequestVCardStateForAccount[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new RequestVCardStateForAccount.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.
                                        RequestVCardStateForAccount(), data);
            }

            /**
             * Resets the handle; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount clear() {
                xmppAccountHandle = 0;
                cachedSize = -1;
                return this;
            }

            /**
             * Tag plus varint; 2 bytes for a handle below 128.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppAccountHandle);
                return size;
            }

            /**
             * Writes the handle unconditionally.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppAccountHandle);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tag 8 is field 1.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for RequestVCardStateForAccount.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.RequestVCardStateForAccount parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.
                        RequestVCardStateForAccount()
                            .mergeFrom(input);
            }
        }

        /**
         * Declares no fields and does not override computeSerializedSize or writeTo, so sizing and
         * writing fall to the MessageNano base; inside XmppVCardApi only its non-null presence at
         * field 10 carries meaning.
         */
        public static final class RequestAllVCardState
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length RequestAllVCardState array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
                    RequestAllVCardState[] _emptyArray;

            /**
             * Runs clear(), which here only resets the cached size.
             */
            public RequestAllVCardState() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
                    RequestAllVCardState[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardApi.
                                    RequestAllVCardState[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new, field-less instance; its bytes are read and
             * discarded.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
                    RequestAllVCardState parseFrom(
                    byte[] data)
                    throws com.google.protobuf.
                            nano.InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardApi.
                                        RequestAllVCardState(), data);
            }

            /**
             * Only discards the recorded size, since there are no fields to reset.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
            RequestAllVCardState clear() {
                cachedSize = -1;
                return this;
            }

            /**
             * With no known fields, every tag is skipped, and parsing ends at tag 0 or at an
             * end-group tag.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
            RequestAllVCardState mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }
                    // parseUnknownField consumes the field's bytes; returning false signals an
                    // end-group tag and stops the parse.
                    if (!com.google.protobuf.nano.
                            WireFormatNano.parseUnknownField(
                                    input, tag)) {
                        return this;
                    }
                }
            }

            /**
             * Stream variant of parseFrom for RequestAllVCardState.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardApi.
            RequestAllVCardState parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardApi.
                        RequestAllVCardState().mergeFrom(input);
            }
        }
    }

    // Event
    public static final class XmppVCardEvents
            extends com.google.protobuf.nano.MessageNano {
        /**
         * The enclosing XmppVCardEvents is an event envelope: a phone handle, a vCard handle and
         * an account handle (fields 1 to 3, always written) plus three optional event bodies at
         * fields 4 to 6. Nothing here stops more than one body from being set. The field below is
         * its shared zero-length array.
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents[] _emptyArray;

        /**
         * Field 1, an int32, written even when 0.
         */
        public int phoneHandle;

        /**
         * Field 2, written unconditionally.
         */
        public int xmppVCardHandle;

        /**
         * Field 3, written unconditionally.
         */
        public int xmppAccountHandle;

        /**
         * Field 4; non-null when this envelope carries fetched vCard data.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent vCardFetched;

        /**
         * Field 5; carries the outcome fields of an operation.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent vCardOperationResult;

        /**
         * Field 6; carries handles and an error text.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent error;

        /**
         * Holds an account handle, a vCard handle and an error text (fields 1 to 3), all written
         * unconditionally.
         */
        public static final class ErrorEvent
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length ErrorEvent array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent[] _emptyArray;

            /**
             * Field 1, written even when 0.
             */
            public int xmppAccountHandle;

            public int xmppVCardHandle;

            /**
             * Field 3; kept as free text and written even when empty.
             */
            public String errorText;

            /**
             * Sets both handles to 0 and the text to "".
             */
            public ErrorEvent() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardEvents.ErrorEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new ErrorEvent.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardEvents.ErrorEvent(), data);
            }

            /**
             * Resets all three fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent clear() {
                xmppAccountHandle = 0;
                xmppVCardHandle = 0;
                errorText = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Handles 1 and 2 with text "bad" give 2 + 2 + 5 = 9 bytes.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppAccountHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, xmppVCardHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(3, errorText);
                return size;
            }

            /**
             * Writes fields 1 to 3 in order with no skip tests.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppAccountHandle);
                output.writeInt32(2, xmppVCardHandle);
                output.writeString(3, errorText);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tags 8 and 16 are the handles, tag 26 the
             * text.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        case 26: {
                            errorText = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for ErrorEvent.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.ErrorEvent parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardEvents.ErrorEvent()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds ten fields describing an operation outcome, handles, jid, several int codes, a
         * success flag and two texts, every one written unconditionally. The meaning of the int
         * codes is not defined in this class.
         */
        public static final class VCardOperationResultEvent
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length VCardOperationResultEvent array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent[]
                    _emptyArray;

            public int xmppAccountHandle;

            public int xmppVCardHandle;

            public String jid;

            /**
             * Field 4, an int32 taken as given; no value is checked here.
             */
            public int type;

            /**
             * Field 5, an int32 taken as given.
             */
            public int result;

            /**
             * Field 6; false is written too, so the reader always gets an explicit value.
             */
            public boolean success;

            /**
             * Field 7, an int32; a negative code would cost a ten-byte varint.
             */
            public int resultCode;

            /**
             * Field 8, free text, written even when empty.
             */
            public String resultStr;

            /**
             * Field 9, an int32 written unconditionally.
             */
            public int xmppErrorCode;

            /**
             * Field 10, free text; its tag 82 is still a single byte.
             */
            public String xmppErrorStr;

            /**
             * Sets every int to 0, every string to "" and success to false.
             */
            public VCardOperationResultEvent() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardEvents.VCardOperationResultEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new VCardOperationResultEvent.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardEvents.VCardOperationResultEvent(), data);
            }

            /**
             * Resets all ten fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent clear() {
                xmppAccountHandle = 0;
                xmppVCardHandle = 0;
                jid = "";
                type = 0;
                result = 0;
                success = false;
                resultCode = 0;
                resultStr = "";
                xmppErrorCode = 0;
                xmppErrorStr = "";
                cachedSize = -1;
                return this;
            }

            /**
             * Sums all ten fields without skipping defaults; an all-default event costs 20 bytes,
             * two per field.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppAccountHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, xmppVCardHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(3, jid);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, type);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, result);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeBoolSize(6, success);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, resultCode);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(8, resultStr);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(9, xmppErrorCode);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(10, xmppErrorStr);
                return size;
            }

            /**
             * Writes fields 1 to 10 in order, mirroring the size pass.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppAccountHandle);
                output.writeInt32(2, xmppVCardHandle);
                output.writeString(3, jid);
                output.writeInt32(4, type);
                output.writeInt32(5, result);
                output.writeBool(6, success);
                output.writeInt32(7, resultCode);
                output.writeString(8, resultStr);
                output.writeInt32(9, xmppErrorCode);
                output.writeString(10, xmppErrorStr);
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; each known tag overwrites its field.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        case 26: {
                            jid = input.readString();
                            break;
                        }
                        // Tag 32 is field 4 as a varint; tags 40, 56 and 72 below are fields 5, 7
                        // and 9.
                        case 32: {
                            type = input.readInt32();
                            break;
                        }
                        case 40: {
                            result = input.readInt32();
                            break;
                        }
                        case 48: {
                            success = input.readBool();
                            break;
                        }
                        case 56: {
                            resultCode = input.readInt32();
                            break;
                        }
                        // Tag 66 is field 8 with wire type 2; tag 82 below is field 10.
                        case 66: {
                            resultStr = input.readString();
                            break;
                        }
                        case 72: {
                            xmppErrorCode = input.readInt32();
                            break;
                        }
                        case 82: {
                            xmppErrorStr = input.readString();
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for VCardOperationResultEvent.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardOperationResultEvent parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardEvents.VCardOperationResultEvent()
                            .mergeFrom(input);
            }
        }

        /**
         * Holds an account handle, a vCard handle and a jid (fields 1 to 3, always written) plus
         * an optional detail at field 4.
         */
        public static final class VCardFetchedEvent
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length VCardFetchedEvent array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent[] _emptyArray;

            public int xmppAccountHandle;

            public int xmppVCardHandle;

            public String jid;

            /**
             * Field 4; null leaves it out, and a non-null detail is written with its own defaults
             * skipped.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardDetail detail;

            /**
             * Sets handles to 0, jid to "" and detail to null.
             */
            public VCardFetchedEvent() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardEvents.VCardFetchedEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new VCardFetchedEvent.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardEvents.VCardFetchedEvent(), data);
            }

            /**
             * Resets all four fields; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent clear() {
                xmppAccountHandle = 0;
                xmppVCardHandle = 0;
                jid = "";
                detail = null;
                cachedSize = -1;
                return this;
            }

            /**
             * Counts the three scalars unconditionally and the detail only when present; with an
             * empty jid and no detail the size is 6.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, xmppAccountHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, xmppVCardHandle);
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeStringSize(3, jid);
                if (detail != null) {
                    size += com.google.protobuf.
                            nano.CodedOutputByteBufferNano
                            .computeMessageSize(4, detail);
                }
                return size;
            }

            /**
             * Writes fields 1 to 3, then the detail when non-null.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                output.writeInt32(1, xmppAccountHandle);
                output.writeInt32(2, xmppVCardHandle);
                output.writeString(3, jid);
                if (detail != null) {
                    output.writeMessage(4, detail);
                }
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; tags 8, 16 and 26 overwrite the scalars.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano
                                    .parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            xmppAccountHandle = input.readInt32();
                            break;
                        }
                        case 16: {
                            xmppVCardHandle = input.readInt32();
                            break;
                        }
                        case 26: {
                            jid = input.readString();
                            break;
                        }
                        // Tag 34 is field 4; an existing detail is merged into, so its lists grow
                        // if several field-4 entries arrive.
                        case 34: {
                            if (detail == null) {
                                detail = new com.rendator.sdk.pb.nano.Xmppvcard.
                                        XmppVCardDetail();
                            }
                            input.readMessage(detail);
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for VCardFetchedEvent.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents.VCardFetchedEvent parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardEvents.VCardFetchedEvent()
                            .mergeFrom(input);
            }
        }

        /**
         * Sets the three handles to 0 and all event bodies to null.
         */
        public XmppVCardEvents() {
            clear();
        }

        /**
         * Lazily creates the shared empty XmppVCardEvents array.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardEvents.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.
                    MessageNano.mergeFrom(
                            new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardEvents(), data);
        }

        /**
         * Resets the handles and drops all three bodies; -1 discards any recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents clear() {
            phoneHandle = 0;
            xmppVCardHandle = 0;
            xmppAccountHandle = 0;
            vCardFetched = null;
            vCardOperationResult = null;
            error = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the three handles unconditionally, then each non-null body; with no bodies and
         * small handles the total is 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, phoneHandle);
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, xmppVCardHandle);
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(3, xmppAccountHandle);
            if (vCardFetched != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(4, vCardFetched);
            }
            if (vCardOperationResult != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .
                                computeMessageSize(5, vCardOperationResult);
            }
            if (error != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(6, error);
            }
            return size;
        }

        /**
         * Writes the three handles, then the bodies in field order when non-null.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, phoneHandle);
            output.writeInt32(2, xmppVCardHandle);
            output.writeInt32(3, xmppAccountHandle);
            if (vCardFetched != null) {
                output.writeMessage(4, vCardFetched);
            }
            if (vCardOperationResult != null) {
                output.writeMessage(5, vCardOperationResult);
            }
            if (error != null) {
                output.writeMessage(6, error);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input; tags 8, 16 and 24 are the handles.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        phoneHandle = input.readInt32();
                        break;
                    }
                    case 16: {
                        xmppVCardHandle = input.readInt32();
                        break;
                    }
                    case 24: {
                        xmppAccountHandle = input.readInt32();
                        break;
                    }
                    // Tags 34, 42 and 50 are fields 4 to 6; each merges into an existing body or
                    // creates one.
                    case 34: {
                        if (vCardFetched == null) {
                            vCardFetched = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardEvents.VCardFetchedEvent();
                        }
                        input.readMessage(vCardFetched);
                        break;
                    }
                    case 42: {
                        if (vCardOperationResult == null) {
                            vCardOperationResult = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardEvents.VCardOperationResultEvent();
                        }
                        input.readMessage(vCardOperationResult);
                        break;
                    }
                    case 50: {
                        if (error == null) {
                            error = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardEvents.ErrorEvent();
                        }
                        input.readMessage(error);
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardEvents.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardEvents parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardEvents()
                        .mergeFrom(input);
        }
    }

    /**
     * Wraps a phone handle (field 1, always written) and an optional XmppVCardStateEvent (field 2)
     * that carries a list of XmppVCardStateInfo records.
     */
    public static final class XmppVCardJsonEvents
            extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length XmppVCardJsonEvents array.
         */
        private static volatile
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents[] _emptyArray;

        /**
         * Field 1, written even when 0.
         */
        public int phoneHandle;

        /**
         * Holds a repeated list of XmppVCardStateInfo at field 1; each element is written as its
         * own entry, and parsing appends to the list.
         */
        public static final class XmppVCardStateEvent
                extends com.google.protobuf.nano.MessageNano {
            /**
             * Shared zero-length XmppVCardStateEvent array.
             */
            private static volatile
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
                    XmppVCardStateEvent[] _emptyArray;

            /**
             * Field 1, repeated; clear() sets it to XmppVCardStateInfo's shared empty array, and
             * null elements are skipped when sizing and writing.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo[] vcardStates;

            /**
             * Starts with an empty list.
             */
            public XmppVCardStateEvent() {
                clear();
            }

            /**
             * Lazily creates the shared empty array.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
                    XmppVCardStateEvent[] emptyArray() {
                // Lazily initializes the empty array
                if (_emptyArray == null) {
                    synchronized (
                            com.google.protobuf.nano.
                                    InternalNano.
                                    LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardJsonEvents.
                                    XmppVCardStateEvent[0];
                        }
                    }
                }
                return _emptyArray;
            }

            /**
             * Parses a complete byte array into a new XmppVCardStateEvent.
             */
            public
            static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
                    XmppVCardStateEvent parseFrom(
                    byte[] data)
                    throws com.google.protobuf.nano.
                            InvalidProtocolBufferNanoException {
                return com.google.protobuf.nano.
                        MessageNano.mergeFrom(
                                new com.rendator.sdk.pb.nano.
                                        Xmppvcard.XmppVCardJsonEvents.
                                        XmppVCardStateEvent(), data);
            }

            /**
             * Replaces the list with the shared empty array; -1 discards any recorded size.
             */
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
            XmppVCardStateEvent clear() {
                // Reuses the empty array owned by XmppVCardStateInfo, so clearing allocates
                // nothing.
                vcardStates = com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardStateInfo.emptyArray();
                cachedSize = -1;
                return this;
            }

            /**
             * Adds tag, length and body for each non-null record; one record with handles 1 and 2,
             * jid "a@b" and no state has a 9-byte body and adds 11.
             */
            @Override
            protected int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (vcardStates != null && vcardStates.length > 0) {
                    for (int i = 0; i < vcardStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo element
                                = vcardStates[i];
                        if (element != null) {
                            size += com.google.protobuf.
                                    nano.CodedOutputByteBufferNano
                                    .computeMessageSize(1, element);
                        }
                    }
                }
                return size;
            }

            /**
             * Writes each non-null record in array order with field 1.
             */
            @Override
            public void writeTo(
                    com.google.protobuf.nano.
                            CodedOutputByteBufferNano output)
                    throws java.io.IOException {
                if (vcardStates != null && vcardStates.length > 0) {
                    for (int i = 0; i < vcardStates.length; i++) {
                        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo element
                                = vcardStates[i];
                        if (element != null) {
                            output.writeMessage(1, element);
                        }
                    }
                }
                super.writeTo(output);
            }

            /**
             * Reads tags until the end of the input; runs of tag 10 are appended to the list.
             */
            @Override
            public
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
            XmppVCardStateEvent mergeFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            if (!com.google.protobuf.nano.
                                    WireFormatNano.parseUnknownField(
                                            input, tag)) {
                                return this;
                            }
                            break;
                        }
                        // The run length is counted ahead, and the existing records are copied to
                        // the front of a new, larger array.
                        case 10: {
                            int arrayLength = com.google.
                                    protobuf.nano.WireFormatNano
                                    .getRepeatedFieldArrayLength(
                                            input, 10);
                            int i = vcardStates == null
                                    ? 0 : vcardStates.length;
                            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo[] newArray = new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardStateInfo[i
                                    + arrayLength];
                            if (i != 0) {
                                java.lang.System.arraycopy(vcardStates, 0,
                                        newArray, 0, i);
                            }
                            // Consumes the repeated tag after every record but the last, leaving
                            // the tag after the run for the outer loop.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.
                                        XmppVCardStateInfo();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            newArray[i] = new com.rendator.sdk.pb.nano.Xmppvcard.
                                    XmppVCardStateInfo();
                            input.readMessage(newArray[i]);
                            // Replaces the reference; the earlier array, possibly the shared empty
                            // one, is left untouched.
                            vcardStates = newArray;
                            break;
                        }
                    }
                }
            }

            /**
             * Stream variant of parseFrom for XmppVCardStateEvent.
             */
            public static
            com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
            XmppVCardStateEvent parseFrom(
                    com.google.protobuf.nano.
                            CodedInputByteBufferNano input)
                    throws java.io.IOException {
                return new com.rendator.sdk.pb.nano.
                        Xmppvcard.XmppVCardJsonEvents.
                        XmppVCardStateEvent()
                            .mergeFrom(input);
            }
        }

        /**
         * Field 2; declared after the nested class it uses, which Java allows. Null leaves it out
         * of the output.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
                XmppVCardStateEvent vcardState;

        /**
         * Sets phoneHandle to 0 and vcardState to null.
         */
        public XmppVCardJsonEvents() {
            clear();
        }

        /**
         * Lazily creates the shared empty array.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.
                                InternalNano.
                                LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new com.rendator.sdk.pb.nano.
                                Xmppvcard.XmppVCardJsonEvents[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array into a new XmppVCardJsonEvents.
         */
        public
        static com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents parseFrom(
                byte[] data)
                throws com.google.protobuf.nano.
                        InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.
                    MessageNano.mergeFrom(
                            new com.rendator.sdk.pb.nano.
                                    Xmppvcard.XmppVCardJsonEvents(), data);
        }

        /**
         * Resets both fields; -1 discards any recorded size.
         */
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents clear() {
            phoneHandle = 0;
            vcardState = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts the phone handle unconditionally and the state event only when present; an empty
         * state event adds 2 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += com.google.protobuf.
                    nano.CodedOutputByteBufferNano
                    .computeInt32Size(1, phoneHandle);
            if (vcardState != null) {
                size += com.google.protobuf.
                        nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, vcardState);
            }
            return size;
        }

        /**
         * Writes the phone handle, then the state event when non-null.
         */
        @Override
        public void writeTo(
                com.google.protobuf.nano.
                        CodedOutputByteBufferNano output)
                throws java.io.IOException {
            output.writeInt32(1, phoneHandle);
            if (vcardState != null) {
                output.writeMessage(2, vcardState);
            }
            super.writeTo(output);
        }

        /**
         * Reads tags until the end of the input; tag 8 is the phone handle.
         */
        @Override
        public
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents mergeFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.
                                WireFormatNano.parseUnknownField(
                                        input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        phoneHandle = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2; a second entry merges into the first, so the two record
                    // lists are concatenated.
                    case 18: {
                        if (vcardState == null) {
                            vcardState =
                                    new com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents.
                                            XmppVCardStateEvent();
                        }
                        input.readMessage(vcardState);
                        break;
                    }
                }
            }
        }

        /**
         * Stream variant of parseFrom for XmppVCardJsonEvents.
         */
        public static
        com.rendator.sdk.pb.nano.Xmppvcard.XmppVCardJsonEvents parseFrom(
                com.google.protobuf.nano.
                        CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new com.rendator.sdk.pb.nano.
                    Xmppvcard.XmppVCardJsonEvents()
                        .mergeFrom(input);
        }
    }
}
