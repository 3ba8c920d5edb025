/*
 * Static debug switches. The final flags are compile-time constants, so code guarded by them is
 * fixed at compile time. The non-final flags can be changed while the program runs.
 */
package com.sylelio.util;

public class Debug {
	
	public static final boolean BB = false;
	public static final boolean database = false;
	public static final boolean xmppMonitor = false;
	public static final boolean http = true;
	
	public static boolean friend = false;
	public static boolean reaper = false;
	public static boolean summary  = true;
	public static boolean settings  = false;
	public static boolean contactFactory  = false;
	public static boolean contactDatastore = false;
	public static boolean search = false;
	public static boolean xmpp = true;
	public static boolean tumbler = false;
}
