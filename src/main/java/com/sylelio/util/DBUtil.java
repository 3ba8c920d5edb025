package com.sylelio.util;

/**
 * Mostly deals with unconventional types and how to represent them persistently as a string.
 */
public class DBUtil {

	/**
	 * Throws NumberFormatException on null or non-numeric text.
	 */
	public static long dbStringToLong(String s) {
		return Long.parseLong(s);
	}

	public static String toDbString(long l) {
		return Long.toString(l);
	}
	
	public static Integer dbStringToInteger(String s) {
		return new Integer(Integer.parseInt(s));
	}
	
	public static String toDbString(Integer i) {
		// A null Integer is stored as null.
		return i==null?null:Integer.toString(i.intValue());
	}

	public static byte[] dbStringToByteArray(String s) {
		// The text must be Base64 with a length that is a multiple of 4.
		return CoreUtil.base64Decode(s);
	}
	
	public static String toDbString(byte[] byteArray) {
		return CoreUtil.base64Encode(byteArray);
	}

}
