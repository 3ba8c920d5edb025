/*
 * Keeps per-key integer totals in a Hashtable. add adds i to the stored value, or to startNumber
 * for a new key, so Counter(10) followed by increment("x") gives 11. get returns 0 for absent keys
 * regardless of startNumber.
 */
package com.sylelio.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class Counter {

private Hashtable counts = new Hashtable();
private int startNumber = 0;

public Counter() {
}

public Counter(int startNumber) {
	this.startNumber = startNumber;
}

public void add(String key, int i) {
	Integer start;
	if (counts.containsKey(key)) {
		start = (Integer) counts.get(key);
	} else {
		start = new Integer(startNumber);
	}
	
	counts.put(key, new Integer(start.intValue() + i));
}

public String[] keys() {
	String[] ret = new String[counts.size()];
	int ii=0;
	for (Enumeration iter = counts.keys(); iter.hasMoreElements();) {
		String key = (String) iter.nextElement();
		ret[ii++] = key;
	}
	return ret;
}

public int get(String key) {
	return counts.containsKey(key)?((Integer)counts.get(key)).intValue():0;
}

@Override
public String toString() {
	return "Counter [counts=" + counts + "]";
}

public void increment(String key) {
	add(key, 1);
}

}
