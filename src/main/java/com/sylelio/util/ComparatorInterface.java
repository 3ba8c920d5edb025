/*
 * Declares one compare operation on two untyped objects, returning an int.
 */
package com.sylelio.util;

public interface ComparatorInterface {
	public int compare(Object thisObject, Object thatObject);
}
