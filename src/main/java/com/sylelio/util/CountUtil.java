/*
 * Counts how often each string key is added, storing Integer tallies in a private Hashtable.
 * Counts start at zero, and get returns 0 for unseen keys. toString lists the key=count pairs in
 * the table's unspecified enumeration order.
 */
package com.sylelio.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class CountUtil {

	private Hashtable h;
	
	public CountUtil() {
		h = new Hashtable();
	}
	
	public void add(String key) {
		Integer i = (Integer) h.get(key);
		if (i==null) {
			i = new Integer(0);
		}
		h.put(key, new Integer(i.intValue()+1));
	}
	
	public Enumeration keys() {
		return h.keys();
	}

	public int get(String key) {
		return h.containsKey(key)?((Integer)h.get(key)).intValue():0;
	}
	
	public String toString(String prefix) {
		StringBuffer b = new StringBuffer(prefix+" count ");
		Enumeration iter = keys();
		while (iter.hasMoreElements()) {
			String key = (String) iter.nextElement();
			b.append(key+"="+h.get(key));
			if (iter.hasMoreElements()) {
				b.append("; ");
			}
		}
		return b.toString();
	}
}
