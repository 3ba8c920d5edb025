/*
 * Static helpers for text escaping, GMT date parsing and formatting, phone number and name
 * cleanup, Base64 encoding and decoding, array comparison and small string checks. The methods
 * share no mutable state. The only static data are the two Base64 lookup tables built by static
 * initializers, and map2 is derived from map1. Each date parser expects one fixed layout, reads
 * fields by position or through split, and sets them on a GMT Calendar. sanitize and desanitize
 * are inverse escapers built on replace, and base64Encode and base64Decode are inverse codecs.
 */
package com.sylelio.util;

import com.sylelio.library.activityutils.TTLog;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

public class CoreUtil {
	static String[] EMPTY_ARRAY = new String[] {};

	/**
	 * Joins the elements with commas inside brackets, using StringBuffer.append, so null elements
	 * print as "null". A null array reaches array.length and throws NullPointerException;
	 * arrayToString gives "[]" in that case.
	 */
	public static String arraysToString(Object[] array) {
		StringBuffer b = new StringBuffer("[");
		for (int ii=0; ii<array.length; ii++) {
			b.append(array[ii]);
			if (ii<array.length-1) {
				b.append(",");
			}
		}
		b.append("]");

		return b.toString();
	}

	/**
	 * Reverses sanitize. "&amp;" is replaced last so that text such as "&amp;lt;" becomes "&lt;"
	 * rather than being decoded twice into "<".
	 */
	public static final String desanitize(String text) {
		String ret = text;

		ret = replace(ret, "&lt;", "<");
		ret = replace(ret, "&gt;", ">");
		ret = replace(ret, "&quot;", "\"");
		ret = replace(ret, "&apos;", "'");
		ret = replace(ret, "&amp;", "&");

		return ret;
	}

	/**
	 * Copies the text before each match plus the replacement, then continues after the match, so
	 * inserted text is never rescanned: replace("aaa","a","aa") gives "aaaaaa".
	 */
	public static final String replace(String text, String searchString, String replacementString) {
		StringBuffer sBuffer = new StringBuffer();
		int pos = 0;

		while ((pos = text.indexOf(searchString)) != -1) { 
			sBuffer.append(text.substring(0, pos) + replacementString);
			text = text.substring(pos + searchString.length());
		}
		sBuffer.append(text);
		return sBuffer.toString();
	}

	/**
	 * Reads fixed positions: year 0-4, month 4-6, day 6-8, hour 9-11 and minute 11-13, skipping
	 * the character at index 8. Seconds are read from 13-15 only when the string is exactly 16
	 * characters long. Returns null when Validator.notOk rejects the input.
	 */
	public static Date stringToDate(String date) {
		Date date1;
		if (Validator.notOk(date)) {
			date1 = null;
		} else {
			TTLog.v("Parsing "+date);
	
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			cal.set(Calendar.YEAR, Integer.parseInt(date.substring(0,4)));
			// Calendar months are zero-based, so "01" becomes 0.
			cal.set(Calendar.MONTH, Integer.parseInt(date.substring(4,6))-1);
			cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6,8)));
			
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(date.substring(9,11)));
			cal.set(Calendar.MINUTE, Integer.parseInt(date.substring(11,13)));
			if (date.length() == 16) {
				cal.set(Calendar.SECOND, Integer.parseInt(date.substring(13,15)));
			} else {
				cal.set(Calendar.SECOND, 0);
			}
			date1 = cal.getTime();
		}
		return date1;
	}

	/**
	 * Date digits are read by position with no separators. The text after the first 'T' is split
	 * on ':' and must yield at least three parts. The seconds part must be a plain integer, so a
	 * fractional or zone suffix makes parseInt throw NumberFormatException.
	 */
	public static Date isoStringToDate(String date) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		cal.set(Calendar.YEAR, Integer.parseInt(date.substring(0,4)));
		cal.set(Calendar.MONTH, Integer.parseInt(date.substring(4,6))-1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6,8)));

		int t = date.indexOf('T');
		String[] p = split(date.substring(t+1,date.length()),':');

		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(p[0]));
		cal.set(Calendar.MINUTE, Integer.parseInt(p[1]));
		cal.set(Calendar.SECOND, Integer.parseInt(p[2]));
		
		return cal.getTime();
	}


	
	/**
	 * Expects a dash-separated date, 'T', a colon-separated time and a 'Z'. Everything from the
	 * first 'Z' on is cut off before splitting. A missing 'T' or 'Z' raises an index exception.
	 */
	public static Date parseISO8601DateString2(String date) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		String[] a = split(date,'T');
		String left = a[0];
		String right = a[1].substring(0,a[1].indexOf('Z'));
		
		String[] ymd = split(left,'-');
		String[] hms = split(right,':');
		
		cal.set(Calendar.YEAR, Integer.parseInt(ymd[0]));
		cal.set(Calendar.MONTH, Integer.parseInt(ymd[1])-1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ymd[2]));
		
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
		cal.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
		cal.set(Calendar.SECOND, Integer.parseInt(hms[2]));		
		
		return cal.getTime();
	}
	
	/**
	 * Works like parseISO8601DateString2, but a space separates date and time and the time is cut
	 * at the first '.'. A fractional seconds part is therefore required, and the digits after the
	 * dot are discarded.
	 */
	public static Date parseISO8601DateString(String date) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		String[] a = split(date,' ');
		String left = a[0];
		String right = a[1].substring(0,a[1].indexOf('.'));
		
		String[] ymd = split(left,'-');
		String[] hms = split(right,':');
		
		cal.set(Calendar.YEAR, Integer.parseInt(ymd[0]));
		cal.set(Calendar.MONTH, Integer.parseInt(ymd[1])-1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ymd[2]));
		
		cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
		cal.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
		cal.set(Calendar.SECOND, Integer.parseInt(hms[2]));		
		
		return cal.getTime();
	}

	/**
	 * Formats in GMT as year-month-day, 'T', hour:minute:second, then '.', the milliseconds
	 * left-padded to six digits, and a closing 'Z'. For example, 45 ms ends in ".000045Z". Null
	 * gives "".
	 */
	public static String dateToString(Date date) {
		String s;
		if (date == null) {
			s = "";
		} else {
			StringBuffer b = new StringBuffer();
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			cal.setTime(date);
			b.append(cal.get(Calendar.YEAR));
			b.append("-");
			b.append(pad(2, Integer.toString(cal.get(Calendar.MONTH)+1)));
			b.append("-");
			b.append(pad(2, Integer.toString(cal.get(Calendar.DAY_OF_MONTH))));
			b.append("T");
			b.append(pad(2, Integer.toString(cal.get(Calendar.HOUR_OF_DAY))));
			b.append(":");
			b.append(pad(2, Integer.toString(cal.get(Calendar.MINUTE))));
			b.append(":");
			b.append(pad(2, Integer.toString(cal.get(Calendar.SECOND))));
			b.append(".");
			b.append(pad(6, Integer.toString(cal.get(Calendar.MILLISECOND))));
			b.append("Z");
	
			s = b.toString();
		}
		
		return s;
	}
	
	/**
	 * Right-aligns the string in a zero-filled buffer of width characters, so pad(2,"7") gives
	 * "07". The string must not be longer than width, or the index drops below zero and throws.
	 */
	private static Object pad(int width, String string) {
		char[] str = new char[width];
		for (int ii=0; ii<str.length; ii++) {
			str[ii] = '0';
		}
		int last = width;
		for (int ii=string.length()-1; ii>=0; ii--) {
			str[--last] = string.charAt(ii);
		}
		
		return new String(str);
	}

	static final int MILLISECONDS_PER_SECOND = 1000;
	static final int MINUTES_PER_HOUR = 60;
	static final int SECONDS_PER_MINUTE = 60;
	static final int HOURS_PER_DAY = 24;
	
	/**
	 * MINUTES, HOUR and DAY count seconds (60, 3600, 86400). timeCategory multiplies them by 1000
	 * to get milliseconds.
	 */
	static final long MINUTES = SECONDS_PER_MINUTE;
	static final long HOUR = MINUTES * MINUTES_PER_HOUR;
	static final long DAY = HOUR * HOURS_PER_DAY;
	

	/**
	 * Return an arry of two longs.  The first is which category the
	 * input time goes into:  1==days, 2==hours, 3==minutes, 4==seconds
	 * The second is the time in millis for the remaining time.
	 */
	public static long[] timeCategory(long togo) {
		long[] ret;
		
		// Long.MAX_VALUE and negative inputs both land in category 1 with a remainder of
		// Long.MAX_VALUE.
		if (togo == Long.MAX_VALUE || togo < 0) {
			ret = new long[] {1, Long.MAX_VALUE};
		} else {

			int milli = (int) togo % 1000;

			long l = togo / 1000;
			int seconds = (int) (l % 60);

			l = l/60;
			int minutes = (int) (l % 60);

			l=l/60;
			int hours = (int) (l % 24);

			int days = (int) (l/24);

			ret = new long[2];
			// Each category reports the time below its own unit, and the days category leaves out
			// milliseconds. For example, 90061001 ms is 1 day, 1 hour, 1 minute, 1 second and 1
			// ms, giving {1, 3661000}.
			if (days > 0) {
				ret[0] = 1;
				ret[1] = hours*HOUR*1000 + minutes*MINUTES*1000 + seconds*1000;
			} else if (hours > 0) {
				ret[0] = 2;
				ret[1] = minutes*MINUTES*1000 + seconds*1000 + milli;
			} else if (minutes > 0) {
				ret[0] = 3;
				ret[1] = seconds*1000 + milli;
			} else {
				ret[0] = 4;
				ret[1] = milli;
			}
		}

		return ret;
	}
	

	public static interface TimeCircle {
		float getPercent();
		int getColor();
		String getLabel();  // big text for overlaying circle
	}

	/**
	 * '&' is escaped first so that the ampersands added by the later entity replacements are not
	 * escaped again.
	 */
	public static final String sanitize(String text) {
		String ret = text;

		ret = replace(ret, "&", "&amp;");
		ret = replace(ret, "<", "&lt;");
		ret = replace(ret, ">", "&gt;");
		ret = replace(ret, "\"", "&quot;");
		ret = replace(ret, "'", "&apos;");

		return ret;
	}

	//0-9 = 48-57
	//a = 97-122
	//A = 65-90
	public static String cleanPhone(String number) {
		// Null gives null. Otherwise only ASCII letters and digits are kept, so "(555) 123-4567
		// ext9" gives "5551234567ext9".
		String s;
		if (number == null) {
			s = null;
		} else {
			StringBuffer cleanNumber = new StringBuffer();
			for (int ii=0; ii<number.length(); ii++) {
				char c = number.charAt(ii);
				if (   (c>=48 && c<=57)      // digits
						|| (c>=97 && c<=122)
						|| (c>=65 && c<=90)
				) {
					cleanNumber.append(c);
				}
			}
			s = cleanNumber.toString();
		}

		return s;
	}

	/**
	 * Only countryCode 1 with exactly ten characters is reformatted, so "5551234567" becomes
	 * "(555) 123-4567". Any other input is returned unchanged, and a null phone throws for code 1.
	 */
	public static String formatNumber(String phone, int countryCode) {
		switch (countryCode) {
		case 1: { // USA
			if (phone.length() == 10) { // XXX XXX XXXX
				phone = "(" + phone.substring(0,3) + ") " + phone.substring(3,6) + "-" + phone.substring(6,10);
			}
			break;
		}
			default:
				break;
		}

		return phone;
	}

	/**
	 * Prefixes "+" to the digits kept by strippedNumber: "(555) 123-4567" gives "+5551234567", and
	 * an input without digits gives "+".
	 */
	public static String digitsOnlyNumber(String phone) {
		return "+" + strippedNumber(phone);
	}

	/**
	 * Unlike cleanPhone, this drops letters too, and a null phone throws.
	 */
	public static String strippedNumber(String phone) {
		StringBuffer b = new StringBuffer();
		
		for (int ii=0; ii<phone.length(); ii++) {
			char c = phone.charAt(ii);
			if (c >= '0' && c <= '9') {
				b.append(c);
			}
		}
		
		return b.toString();
	}
	
	/**
	 * Returns the first and last words of the trimmed string, so "a b c" gives {"a","c"}. A single
	 * word leaves the second slot null, while a null input gives two empty strings.
	 */
	public static String[] parseFirstAndLastNames(String s) {
		
		String[] ret;
		if (s == null) {
			ret = new String[] {"", ""};
		} else {
			s = s.trim();
			ret = new String[2];
			
			if (s != null) {
				int index1 = s.indexOf(' ');
				int index2 = s.lastIndexOf(' ');
				
				if (index1 == -1) {
					ret[0] = s;
				} else {
					ret[0] = s.substring(0,index1);
					if (index2 != -1) {
						ret[1] = s.substring(index2+1,s.length());  // any middle names are dropped
					}
				}
			}
		}

		return ret;
	}

	
	/**
	 * Works in two passes: the first counts separators to size the array (count plus one), and the
	 * second fills it. Adjacent, leading or trailing separators produce empty tokens, so
	 * split("a::b",':') gives {"a","","b"} and an empty input gives {""}.
	 */
	public static String[] split(String input, char c) {
		// find out how many there will be
		int index = -1;
		int tokenCount=0;
		do {
			index = input.indexOf(c, index+1);
			tokenCount++;
		}
		while (index >= 0);
		String[] tokens = new String[tokenCount];

		// now fill up the array
		int tokenIndex=0;
		index = -1;
		do {
			int next = input.indexOf(c,index+1); // start from char after previous occurrence
			if (next < 0) {
				tokens[tokenIndex] = input.substring(index+1);
			} else {
				tokens[tokenIndex] = input.substring(index+1, next);
			}
			index = next;
			tokenIndex++;
		}
		while (index >= 0);
		return tokens;
	}

	public static String base64Encode(byte[] in) {
		String s;
		if (in == null) {
			s = null;
		} else {
			int iLen = in.length;
			int ip = 0;
			// For 1 input byte, oDataLen is 2 and oLen is 4, so the last two characters are '='.
			// For 2 bytes, oDataLen is 3, giving one '='.
			int oDataLen = (iLen * 4 + 2) / 3;       // output length without padding
			int oLen = ((iLen + 2) / 3) * 4;         // output length including padding
			char[] out = new char[oLen];
			int op = 0;
			while (ip < iLen) {
				int i0 = in[ip++] & 0xff;
				// Missing bytes in the final group are taken as zero, and the oDataLen checks
				// below replace the characters they would produce with '='.
				int i1 = ip < iLen ? in[ip++] & 0xff : 0;
				int i2 = ip < iLen ? in[ip++] & 0xff : 0;
				int o0 = i0 >>> 2;
				int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
				int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
				int o3 = i2 & 0x3F;
				out[op++] = map1[o0];
				out[op++] = map1[o1];
				out[op] = op < oDataLen ? map1[o2] : '=';
				op++;
				out[op] = op < oDataLen ? map1[o3] : '=';
				op++;
			}
	
			s = new String(out); 
		}
		
		return s;
	}

	private static char[] map1 = new char[64];
	static {
		int i = 0;
		for (char c = 'A'; c <= 'Z'; c++) { map1[i++] = c; }
		for (char c = 'a'; c <= 'z'; c++) { map1[i++] = c; }
		for (char c = '0'; c <= '9'; c++) { map1[i++] = c; }
		map1[i++] = '+'; map1[i++] = '/';
	}


	public static byte[] base64Decode(String s) {
		return base64Decode(s.toCharArray());
	}
	
	public static byte[] base64Decode(char[] in) {
		return decode(in, 0, in.length);
	}

	
	
	/**
	 * The input length must be a multiple of 4. Trailing '=' characters are dropped, and the
	 * output size is three quarters of what remains, so "QQ==" leaves 2 characters and yields 1
	 * byte. A short final group defaults to 'A' (zero), and the op<oLen checks keep its extra
	 * bytes out.
	 */
	private static byte[] decode(char[] in, int iOff, int iLen) {
		if (iLen % 4 != 0) throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
		while (iLen > 0 && in[iOff+iLen-1] == '=') iLen--;
		int oLen = (iLen * 3) / 4;
		byte[] out = new byte[oLen];
		int ip = iOff;
		int iEnd = iOff + iLen;
		int op = 0;
		while (ip < iEnd) {
			int i0 = in[ip++];
			int i1 = in[ip++];
			int i2 = ip < iEnd ? in[ip++] : 'A';
			int i3 = ip < iEnd ? in[ip++] : 'A';
			// Checking for values above 127 first keeps the map2 lookups within its 128 entries.
			// Any character mapped to -1, including '=' inside the data, is rejected next.
			if (i0 > 127 || i1 > 127 || i2 > 127 || i3 > 127)
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			int b0 = map2[i0];
			int b1 = map2[i1];
			int b2 = map2[i2];
			int b3 = map2[i3];
			if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0)
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			int o0 = ( b0 <<2) | (b1>>>4);
			int o1 = ((b1 & 0xf)<<4) | (b2>>>2);
			int o2 = ((b2 & 3)<<6) | b3;
			out[op++] = (byte)o0;
			if (op<oLen) out[op++] = (byte)o1;
			if (op<oLen) out[op++] = (byte)o2;
		}
		return out;
	}
	/**
	 * Reverse of map1 for ASCII codes, with -1 marking characters outside the alphabet. Its
	 * initializer reads map1, and static initializers run in textual order, so it must stay below
	 * map1's block.
	 */
	private static byte[] map2 = new byte[128];
	static {
		for (int i=0; i<map2.length; i++) map2[i] = -1;
		for (int i=0; i<64; i++) map2[map1[i]] = (byte)i;
	}

	
	/**
	 * Logs any '+' through TTLog.v, then turns every '+' into a space. Null passes through
	 * unchanged.
	 */
	public static String noPlusSpaces(String s) {
		if (s != null && s.indexOf("+") != -1) {
			TTLog.v("Server returned friend with + in fullname: "+s);
		}
		return s==null?null:s.replace('+',' ');
	}

	/**
	 * Gives the same output as arraysToString, except that a null array gives "[]".
	 */
	public static String arrayToString(Object[] o) {
		String s;
		
		if (o == null) {
			s = "[]";
		} else {
			StringBuffer b = new StringBuffer("[");
			for (int ii=0; ii<o.length; ii++) {
				b.append(o[ii]);
				if (ii<o.length-1) {
					b.append(",");
				}
			}
			b.append("]");
			s = b.toString();
		}
		
		return s;
	}

	/**
	 * Returns the text after the last '.', so "a.b.C" gives "C". With no dot, the whole string is
	 * returned, and a trailing dot gives "".
	 */
	public static String shortClassName(String str) {
		int lastIndexOf = str.lastIndexOf('.');
		return (lastIndexOf==-1||lastIndexOf==str.length())?str:str.substring(lastIndexOf+1);
	}

	public static void writeCode(DataOutputStream dos, short code) throws IOException {
		dos.writeShort(code);
	}

	/**
	 * Null entries are skipped. ", " follows each non-null entry that is not at the last index.
	 */
	public static String asList(Object[] types) {
		StringBuffer b = new StringBuffer("[");
		for (int ii=0; ii<types.length; ii++) {
			if (types[ii] != null) {
				b.append(types[ii].toString());
				if (ii < types.length-1) {
					b.append(", ");
				}
			}
		}
		b.append("]");
		return b.toString();
	}

	/**
	 * Fills exactly 256 bytes by cycling over the input's characters, writing four bytes per
	 * character and raising pass by one on each new sweep. Because 256 is a multiple of four, the
	 * checks fire right after a character. A three-character input writes 12 bytes per pass, so 21
	 * passes fill 252 bytes and the first character of pass 22 fills the rest. Null gives null.
	 */
	public static byte[] munge(String in) {
		if (in != null) {
			byte[] out = new byte[256];
	
			int index=0;
			for (int pass=1; index<256; pass++) {
				for (int cIndex=0; cIndex<in.length(); cIndex++) {
					int c = in.charAt(cIndex);
					out[index++] = (byte) (pass+'A'+c%26);
					out[index++] = (byte) (pass+c);
					out[index++] = (byte) (pass+'a'+c%10);
					out[index++] = (byte) (pass+2+c%76);
					if (index == 256) break;
				}
				if (index == 256) break;
			}		
	
			return out;
		} else {
			return null;
		}
	}

	/**
	 * A null throwable yields "null". Otherwise e's toString is used, and the message is appended
	 * when Validator.isOk accepts it.
	 */
	public static String error(Throwable e) {
		StringBuffer b = new StringBuffer(""+e);
		if (e != null) {
			if (Validator.isOk(e.getMessage())) {
				b.append(" "+e.getMessage());
			}
		}
		return b.toString();
	}

	public static boolean isRunningAsEnterprise() {
		return true;
	}

	public static String notNull(String text) {
		return text==null?"":text;
	}
	
	/**
	 * Null or empty on either side gives false, even when both sides are empty.
	 */
	public static boolean bothNonEmptyAndEqual(String s1, String s2) {
		return (isEmpty(s1) || isEmpty(s2))?false:s1.equals(s2);
	}

	/**
	 * Returns "" whenever text is non-empty, so the label comes back only while text is empty. A
	 * null label becomes "".
	 */
	public static String createLabel(String label, String text) {
		if (text != null && text.length() != 0) {
			label = "";
		} else if (label==null) {
			label = "";
		}
		return label;
	}

	/**
	 * Returns half the spare space, truncated toward zero: (10, 25) gives 7 and (30, 25) gives -2.
	 */
	public static int center(int fieldHeight, int containerHeight) {
		return (int) (((containerHeight-fieldHeight)/2.0));
	}
	
	/**
	 * Every entry of from is put into to, replacing the values of keys already present.
	 */
	public static void putAll(Hashtable to, Hashtable from) {
		Enumeration iter = from.keys();
		while(iter.hasMoreElements()) {
			Object key = iter.nextElement();
			to.put(key,from.get(key));
		}
	}
	
	/**
	 * Two null arrays count as unequal. Elements are compared in order with equals, stopping at
	 * the first difference.
	 */
	public static boolean equals(String[] a, String[] b) {
		boolean ret = true;
		
		if (a==null||b==null||a.length != b.length) {
			ret = false;
		} else {
			for (int ii=0; ii<a.length; ii++) {
				if (!a[ii].equals(b[ii])) {
					ret = false;
					break;
				}
			}
		}
		
		return ret;
	}
	
	public static boolean equals(byte[] a, byte[] b) {
		boolean ret = true;
		
		if (a==null||b==null||a.length != b.length) {
			ret = false;
		} else {
			for (int ii=0; ii<a.length; ii++) {
				if (a[ii] != b[ii]) {
					ret = false;
					break;
				}
			}
		}
		
		return ret;
	}

	/**
	 * Copies min(array.length, length) bytes. A larger length leaves zeros at the end, and a
	 * smaller one truncates.
	 */
	public static byte[] copyOf(byte[] array, int length) {
		byte[] ret;
		ret = new byte[length];
		System.arraycopy(array, 0, ret, 0, Math.min(array.length, length));
		return ret;
	}
	
	/**
	 * Returns 27 entries, '#' after Z, as a new array on each call.
	 */
	public static String[] getAlphabet() {
		return new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	}
		
	public static boolean isEmpty(String in) {
		return in == null || in.length() == 0;
	}

	/**
	 * Any string that isTrue rejects, including null, counts as false.
	 */
	public static boolean isFalse(String string) {
		return !isTrue(string);
	}
	
	/**
	 * Only exactly "Y" or "1" counts as true; case matters, so "y" is false.
	 */
	public static boolean isTrue(String string) {
	    return (Validator.isOk(string) && (string.equals("Y") || string.equals("1")));
	}


	public static String upperCaseFirstLetter(String deviceType) {
		String s;
		
		if (deviceType == null) {
			s = null;
		} else if (deviceType.length() < 1) {
			s = deviceType;
		} else {
			char c = deviceType.charAt(0);
			String tail = deviceType.substring(1);
			s = Character.toUpperCase(c) + tail;
		}
		
		return s;
	}


	/**
	 * copyInto throws ArrayStoreException if the Vector holds a non-String element.
	 */
	public static String[] toStringArray(Vector v) {
		String[] ret = new String[v.size()];
		v.copyInto(ret);
		return ret;
	}

	/**
	 * Null, empty and whitespace-only strings all compare equal, and surrounding whitespace is
	 * ignored, so " x" equals "x ".
	 */
	public static boolean nullSafeEquals(String one, String two) {
		String s = isEmpty(one) ? "" : one;
		String s1 = isEmpty(two) ? "" : two;
		return s.trim().equals(s1.trim());
	}

	/**
	 * Keeps length/2 characters from each end around "...", so the result can exceed length: a
	 * 20-character input with length 10 gives 5+3+5 = 13 characters.
	 */
	public static String ellipsizeStringTo(String in, int length) {
		String out;
		if (in == null) {
			out = null;
		} else {
			if (in.length() > length) {
				out = in.substring(0,length/2) + "..." + in.substring(in.length()-length/2);
			} else {
				out = in;
			}
		}
		return out;
	}
}
