/*
 * Holds sensitive text in a private char array so the characters can be overwritten on demand
 * rather than left in an immutable String. Every constructor path sets both data and a
 * SecureStringReference cleaner built from this instance. eraseData and finalize call the
 * cleaner's erase(), and SecureStringsManager can also erase through that reference from its
 * queue. Derived values such as substrings, case changes and concatenations are always new
 * instances. Temporary buffers used to build them are passed to SecureStringUtils.cleanup once
 * copied. Parcelable support writes the length followed by the characters, and reads them back in
 * the same order.
 */
package com.zenvovo.imda.sdk.utils.secure;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * SecureString class allows to hold and manipulate String values in secured form.
 * The main feature of the class is supporting key and sensitive data storing by keeping value in
 * char array form and erasing it whenever appropriate. For example erasing
 * data when {@link #finalize()} is called in garbage collector.
 * <p> The class implements {@link CharSequence}, so it can be passed to classes and methods which
 * take {@link CharSequence} as a parameter
 * <p>
 * Unfortunately, the class cannot be used as {@link String} as pointer substitution in Java/Kotlin
 * is impossible
 */
public final class SecureString implements CharSequence, Parcelable {
    /**
     * Value of the field describes empty string (no characters)
     */
    private static final char[] EMPTY_CHARS = new char[0];
    /**
     * Secured value
     */
    private char[] data;
    /**
     * Object incapsulates all work with weak references and allows weak reference holder to free up
     * allocated data in safe manner
     */
    private SecureStringReference cleaner;

    /**
     * Creates new empty SecureString
     */
    public SecureString() {
        // allocate also creates the cleaner, so even an empty instance is tracked.
        allocate(0);
    }

    /**
     * Creates new instance of {@link SecureString} and fills it with the characters of the given
     * sequence
     * @param sequence character sequence
     */
    public SecureString(CharSequence sequence) {
        // A null sequence gives an empty string instead of throwing.
        if (sequence == null) {
            allocate(0);
            return;
        }
        allocate(sequence.length());
        for (int i = 0; i < sequence.length(); i++) {
            data[i] = sequence.charAt(i);
        }
    }

    /**
     * Creates new {@link SecureString} based on byte array content
     * @param array bytes array
     * @see #decodeAscii(byte[])
     */
    public SecureString(byte[] array) {
        // This path does not go through allocate, so the cleaner is created here by hand. Bytes
        // outside ASCII are decoded to the charset's replacement character.
        data = decodeAscii(array);
        cleaner = new SecureStringReference(this);
    }

    /**
     * Creates new instance of {@link SecureString} and fills it with data from array parameter
     * @param array data
     */
    public SecureString(char[] array) {
        // A null array throws a NullPointerException here. The characters are copied, so the
        // caller still owns its array and may wipe it afterwards.
        allocate(array.length);
        for (int i = 0; i < array.length; i++) {
            data[i] = array[i];
        }
    }

    private SecureString(int length) {
        // Only the case helpers use this constructor, to size a result before filling it. A length
        // of zero is allowed.
        if (length >= 0) {
            allocate(length);
        } else {
            throw new IllegalArgumentException("Negative length parameter for SecureString object creation");
        }
    }

    private SecureString(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Allocates memory for the class inner char array
     * @param length size of the char array
     */
    private void allocate(int length){
        // Every allocation replaces the cleaner, which keeps the cleaner tied to the current data
        // array.
        data = new char[length];
        cleaner = new SecureStringReference(this);
    }

    /**
     * Creates new String from sequence of chars
     *
     * @param sequenceList CharSequence array
     * @return new instance of SecureString object
     */
    public static SecureString concat(CharSequence... sequenceList) {
        // The first pass sums the lengths so the array can be sized once; for example, "ab" and
        // "cde" give 5. Any null element throws a NullPointerException here.
        int resultLength = 0;
        for (CharSequence sequence: sequenceList){
            resultLength += sequence.length();
        }
        char[] resultArray = new char[resultLength];
        int index = 0;
        for (CharSequence sequence: sequenceList) {
            for (int i = 0; i < sequence.length(); i++, index++){
                resultArray[index] = sequence.charAt(i);
            }
        }
        // The constructor copies resultArray, so the temporary can be handed to cleanup straight
        // away.
        SecureString result = new SecureString(resultArray);
        SecureStringUtils.cleanup(resultArray);
        return result;
    }

    /**
     * Creates {@link SecureString} from public key representation wrapped into base64 format
     *
     * @param publicKey public key
     * @return public key in String format wrapped into base64
     */
    public static SecureString createBase64Encoded(PublicKey publicKey) {
        byte[] data = publicKey.getEncoded();
        // NO_WRAP leaves out line breaks. Base64 output is pure ASCII, so decoding it through the
        // byte[] constructor loses nothing.
        byte[] base64Data = Base64.encode(data, Base64.NO_WRAP);
        SecureString result = new SecureString(base64Data);
        SecureStringUtils.cleanup(data);
        SecureStringUtils.cleanup(base64Data);
        return result;
    }

    /**
     * Utilize Android {@link Parcelable} functionality and reads data from given parcel
     * @param in parcel to get data from
     */
    private void readFromParcel(Parcel in) {
        // The length int written by writeToParcel must be read first, because it sizes data before
        // readCharArray fills it.
        allocate(in.readInt());
        in.readCharArray(data);
    }

    /**
     * Gets byte array (ASCII format), converts it to char array. Used for
     * {@link #SecureString(byte[])} class constructor implementation.
     *
     * @param bArr bytes array to be converted
     * @return converted char array
     */
    private static char[] decodeAscii(byte[] bArr) {
        // Charset.decode replaces malformed or unmappable bytes rather than throwing.
        return StandardCharsets.US_ASCII.decode(ByteBuffer.wrap(bArr)).array();
    }

    /**
     * Gives package-level access to the inner char array without copying it
     * @return inner char array
     */
    char[] getChars() {
        // Callers get the live array. Any change they make, or any wipe, affects this instance
        // directly.
        return data;
    }

    /**
     * Gets character referenced by zero-based index
     * @param index character index
     * @return character by index
     */
    @Override
    public char charAt(int index) {
        // An out-of-range index throws IllegalArgumentException rather than
        // IndexOutOfBoundsException.
        if (index < 0 || index >= length()) {
            throw new IllegalArgumentException();
        }
        return data[index];
    }

    /**
     * Copies the characters from start (inclusive) to end (exclusive) into a new {@link SecureString}
     * @return copied data
     */
    @Override
    public SecureString subSequence(int start, int end) {
        // As with String.subSequence, end is exclusive. For "abcd", subSequence(1, 3) gives "bc",
        // and start == end gives an empty result.
        if (start < 0 || end > length() || start > end) {
            throw new IllegalArgumentException();
        }
        char[] result = new char[end - start];
        int i = 0;
        while (start < end) {
            result[i] = this.data[start];
            i++;
            start++;
        }
        SecureString clone = new SecureString(result);
        SecureStringUtils.cleanup(result);
        return clone;
    }

    /**
     * Clones secured data as binary array
     * @return cloned data as binary array
     */
    public byte[] cloneAsByteArray() {
        // Characters outside ASCII are encoded as the charset's replacement byte.
        CharBuffer charBuffer = CharBuffer.wrap(data);
        ByteBuffer byteBuffer = StandardCharsets.US_ASCII.encode(charBuffer);
        // The encoder's backing array can be longer than the encoded bytes, so only position to
        // limit is copied. The whole backing array is then passed to cleanup.
        byte[] result = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        SecureStringUtils.cleanup(byteBuffer.array());
        return result;
    }

    /**
     * Clone secured data to char array
     * @return cloned data as char array
     */
    public char[] cloneAsCharArray() {
        return data.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks whether two object are equal. Method considers class, data length and the data
     * itself
     * @param comparedObj second object
     * @return true if both objects are equal
     */
    @Override
    public boolean equals(Object comparedObj) {
        // The exact class is compared, and only the lengths and characters are checked. The
        // cleaner does not take part.
        if (comparedObj == null || comparedObj.getClass() != SecureString.class) {
            return false;
        }
        SecureString secureString = (SecureString) comparedObj;
        if (this.data.length != secureString.data.length) {
            return false;
        }
        for (int i = 0; i < this.data.length; i++) {
            if (this.data[i] != secureString.data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares inner char array with character sequence ignoring case
     * @param sequence sequence to compare with
     * @return true if both inner char array and sequence contents equal
     */
    public boolean equalsIgnoreCase(Object sequence) {
        // This accepts any CharSequence, such as a String, and lowercases both sides one char at a
        // time. A null argument returns false.
        if (!(sequence instanceof CharSequence)) {
            return false;
        }
        CharSequence sequence1 = (CharSequence) sequence;
        if (this.length() != sequence1.length()) {
            return false;
        }
        for (int i = 0; i < this.length(); i++) {
            if (Character.toLowerCase(this.charAt(i)) != Character.toLowerCase(sequence1.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Erases data inside container. Releases the data through {@link SecureStringReference} and
     * replaces inner char array with an empty one
     */
    public void eraseData() {
        // Clearing cleaner stops finalize from erasing a second time. The shared EMPTY_CHARS array
        // leaves the instance valid with length 0.
        if (cleaner != null) {
            cleaner.erase();
            cleaner = null;
        }
        data = EMPTY_CHARS;
    }

    /**
     * Erases object in Reference object monitor. If primary cleaning procedure failed to free data
     * the function will free allocated memory in garbage collector
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // After eraseData the cleaner is null, so this only erases instances that were never
        // erased by hand.
        if (cleaner != null) {
            cleaner.erase();
        }
    }

    /**
     * Hash code calculated from the characters, to keep possibility
     * to use {@link SecureString} objects inside {@link java.util.HashMap} like structures
     * @return calculated hash code
     */
    @Override
    public int hashCode() {
        // Each step computes code*18 + c and wraps on overflow. For "a" (97), 1 becomes 1 + 17 +
        // 97 = 115. The result agrees with equals because both use only the characters.
        int code = 1;
        for (char c : data) {
            code += (code * 17 + c);
        }
        return code;
    }

    /**
     * Checks if given {@link SecureString} object is empty
     * @return true if empty
     */
    public boolean isEmpty() {
        return data.length == 0;
    }

    /**
     * Gets length of the {@link SecureString} data
     * @return length
     */
    @Override
    public int length() {
        return data.length;
    }

    /**
     * Converts secured char array inside container to {@link String}
     *
     * @return inner char array converted to {@link String}
     */
    public String toInsecureString() {
        // The String made here copies the characters into an immutable object that erase cannot
        // reach.
        return new String(data);
    }

    /**
     * Creates a new {@link SecureString} by copying lower case characters from inner char array.
     * Method uses {@link Character#toLowerCase(char)} function to change character case
     * @return new instance of the class with lower case characters
     */
    public SecureString toLowerCase() {
        // The private int constructor sizes the result. The loop then fills it directly through
        // the result's data field.
        SecureString result = new SecureString(this.length());
        for (int i = 0; i < this.length(); i++) {
            result.data[i] = Character.toLowerCase(data[i]);
        }
        return result;
    }

    /**
     * Prevents the class instance from transforming to {@link String}
     * @return secured
     */
    @Override
    public String toString(){
        // The content is kept out of logs and string concatenation; use toInsecureString to get
        // the actual text.
        return "*SecureString*";
    }

    /**
     * Creates a new {@link SecureString} by copying upper case characters from inner char array.
     * Method uses {@link Character#toUpperCase(char)} function to change character case
     * @return new instance of the class with upper case characters
     */
    public SecureString toUpperCase() {
        SecureString result = new SecureString(this.length());
        for (int i = 0; i < this.length(); i++) {
            result.data[i] = Character.toUpperCase(this.data[i]);
        }
        return result;
    }

    /**
     * Removes space characters from beginning and ending of inner char array
     * @return this object or object with cut spaces
     */
    public SecureString trim() {
        // If neither end is a space, this same instance is returned. Erasing the result would then
        // erase the original too.
        if (data.length == 0) {
            return this;
        }
        // isSpaceChar matches Unicode space separators only, so tabs and line breaks are not
        // trimmed.
        if (Character.isSpaceChar(data[0]) || Character.isSpaceChar(data[data.length - 1])) {
            int start = 0;
            while (start < data.length && Character.isSpaceChar(data[start])) {
                start++;
            }
            // When every character is a space, an empty instance is returned.
            if (start == data.length) {
                return new SecureString();
            }
            int end = data.length - 1;
            while (end >= 0 && Character.isSpaceChar(data[end])) {
                end--;
            }
            // For "  ab ", start is 2 and end is 3, and subSequence(start, end + 1) gives "ab".
            return subSequence(start, end + 1);
        } else {
            return this;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The explicit length comes first because readFromParcel needs it to allocate before
        // reading the chars.
        dest.writeInt(data.length);
        dest.writeCharArray(data);
    }

    /**
     * Android uses this creator to rebuild instances through the private Parcel constructor.
     */
    public static final Parcelable.Creator<SecureString> CREATOR = new Parcelable.Creator<SecureString>() {
        public SecureString createFromParcel(Parcel in) {
            return new SecureString(in);
        }

        public SecureString[] newArray(int size) {
            return new SecureString[size];
        }
    };
}
