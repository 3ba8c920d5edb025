/*
 * Loads key=value lines from a classpath resource, resolved relative to SolmeRoProperties, into a
 * caller-supplied Hashtable. parseProperties cuts the text at newlines, and parseLine trims and
 * stores each key and value. A repeated key replaces the earlier value. If the resource cannot be
 * read, the failure is logged and the table keeps its previous contents.
 */
package com.sylelio.common.properties;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.util.StreamToString;
import com.sylelio.util.SolmeRoProperties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class PropertiesFileParserUtil {
	@SuppressWarnings("unchecked")
	public static void parseProperties(final Hashtable props, final String filename) {
		try {
			final InputStream stream = SolmeRoProperties.class.getResourceAsStream(filename);
			final String data = StreamToString.convertStreamToString(stream);
			int beginIndex = 0;
			int pos = data.indexOf('\n');
			while (pos != -1) {
				PropertiesFileParserUtil.parseLine(data, beginIndex, pos, props);
				// For the text a=1, b=2, c=3 separated by single newlines (length 11), the slices
				// are [0,3), [3,8) and the tail [8,11). The middle slice carries a newline at each
				// end, and trim strips it.
				beginIndex = pos;
				pos = data.indexOf('\n', pos + 1);
				if (pos != -1) {
					pos++;
				}
			}
			if (beginIndex != data.length()) {
				PropertiesFileParserUtil.parseLine(data, beginIndex, data.length(), props);
			}
		} catch (final IOException e) {
			TTLog.v("Cannot load tigerlib properties - using defaults: "+e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void parseLine(final String data, final int beginIndex, final int endIndex, final Hashtable props) {
		String line = data.substring(beginIndex, endIndex);
		final int equalsPos = line.indexOf('=');
		// Skips slices that have no '=' or end with '=', such as a= at the very start of the data.
		if (equalsPos == -1 || equalsPos + 1 >= line.length()) {
			return;
		}
		final String key = line.substring(0, equalsPos).trim();
		final String val = line.substring(equalsPos + 1, line.length()).trim();
		props.put(key, val);
	}
}
