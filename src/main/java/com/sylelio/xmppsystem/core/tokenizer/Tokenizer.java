/*
 * Records where each word ends, meaning the index of every space that follows a non-space
 * character. substring(n) then returns the message up to the n-th such point. An n that is out of
 * range returns the whole message.
 */
package com.sylelio.xmppsystem.core.tokenizer;

import java.util.Vector;

public class Tokenizer {
	private String message;
	Vector spaces = new Vector();

	public Tokenizer(String msg) {
		this.message = msg;

		// Record the positions of spaces that do not follow another space
		int pos = 0;
		// The search starts at index 1, and the check below also skips runs of spaces. For "a b
		// c", spaces sit at 1, 3 and 4. Only 1 and 3 are kept, so substring(1) gives "a b".
		pos = msg.indexOf(' ', pos + 1);
		while (pos != -1) {
			if ((pos > 0) && (' ' != msg.charAt(pos - 1))) {
				spaces.addElement(new Integer(pos));
			}
			pos = msg.indexOf(' ', pos + 1);
		}
	}
	
	public String substring( int where) {
		String str = message;
		if (where >= 0 && where <= spaces.size() - 1) {
			str = str.substring(0, ((Integer) spaces.elementAt(where)).intValue());
		}
		return str;	
	}
}
