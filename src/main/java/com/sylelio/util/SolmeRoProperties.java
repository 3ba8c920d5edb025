/*
 * Loads /build.properties from the classpath once, during class initialization, into a static
 * table of trimmed key and value strings. The static block splits the text on newlines and hands
 * each span to parseLine. Lookups through get turn missing keys into empty strings. A missing
 * resource gives empty text and an empty table, because convertStreamToString returns "" for a
 * null stream.
 */
package com.sylelio.util;

import com.sylelio.common.exceptions.UnknownVersionException;
import com.sylelio.library.activityutils.TTLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * reads key=value build properties from /build.properties on the classpath
 * 
 */
public class SolmeRoProperties {

    private static Hashtable properties = new Hashtable();

    static {
        try {
    		InputStream inputStream = SolmeRoProperties.class.getResourceAsStream("/build.properties");
    		String string = StreamToString.convertStreamToString(inputStream);
            int previousEndOfLine = 0;
            int endOfLine = string.indexOf('\n');
            int nextEndOfLine = endOfLine;
            // Spans include neighbouring newline characters, e.g. "\nb=2\n" for the middle line of
            // "a=1\nb=2\nc=3", which parseLine's trim removes; the text after the last newline is
            // parsed below.
            while(nextEndOfLine != -1) {
                parseLine(string, previousEndOfLine, endOfLine);
                previousEndOfLine = endOfLine;
                nextEndOfLine = string.indexOf('\n', endOfLine + 1);
                if (nextEndOfLine != -1) {
                    endOfLine = nextEndOfLine + 1;
                }
            }
            if (endOfLine != string.length()) {
                // without any newline the whole text is a single line
                parseLine(string, Math.max(endOfLine, 0), string.length());
            }
        } catch (IOException e) {
            TTLog.v("Cannot load resources: " + e);
        }
    }
    
    private static void parseLine(final String string, final int previousEndOfLine, final int endOfLine) {
        final String substring = string.substring(previousEndOfLine, endOfLine);
        final int indexOfEquals = substring.indexOf('=');
        // A line needs an '=' with at least one character after it, so "key=" and lines without
        // '=' are skipped; a later duplicate key overwrites the earlier value.
        if (indexOfEquals != -1 && (indexOfEquals + 1) < substring.length()) {
            final String key = substring.substring(0, indexOfEquals).trim();
            final String val = substring.substring(indexOfEquals + 1, substring.length()).trim();
            properties.put(key, val);
        }
    }
    
    public static final String getVersion() {
        // Missing parts appear as empty strings, e.g. ".." when no keys were loaded.
        return get("tt.major.number") + "." + get("tt.minor.number") + "." + get("tt.build.number");
    }

    /**
     * Throws IllegalStateException when the build number is absent or blank; a non-numeric value
     * throws NumberFormatException instead.
     */
    public static final int getBuildNumber() throws IllegalStateException {
        String str = get("tt.build.number");
        if (Validator.notOk(str)) {
            throw new IllegalStateException();
        } else {
        	TTLog.v("getBuildNumber str "+str);
            return Integer.parseInt(get("tt.build.number"));
        }
    }
    
    private static String get(String string) {
        String ret = (String) properties.get(string);
        if (ret == null) {
            ret = "";
        }
        return ret;
    }

	public static int getBuildNumber(String version) throws UnknownVersionException{
		
		if(version == null || "".equals(version)){
			throw new UnknownVersionException("Empty or null version");
		}

		int lastVersion = 0;
		
		try{
			// Parses the text after the last dot: "1.2.345" gives 345, and with no dot lastIndexOf
			// is -1, so the whole string is parsed.
			lastVersion = Integer.parseInt(version.substring(version.lastIndexOf('.')+1, version.length()));
		}
        catch (NumberFormatException ex)
        {
        	// E.g. "1.2." or "1.2.x" ends up here, rethrown as UnknownVersionException.
        	throw new UnknownVersionException("Cannot get version out of '" +version+ "'");
        }
		
		return lastVersion;
		
	}
}
