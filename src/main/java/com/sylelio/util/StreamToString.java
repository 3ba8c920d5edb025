/*
 * Reads a whole stream as UTF-8 text one character at a time and closes it, returning an empty
 * string for a null stream.
 */
package com.sylelio.util;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamToString {

    public static String convertStreamToString(InputStream is) throws IOException {
    	String str="";
    	
    	if(is!=null) {
	        StringBuffer sb = new StringBuffer();
	        
	        InputStreamReader reader = null;
	        
	        try {
	            reader = new InputStreamReader(is, "UTF-8");
	            
	            int i;
	            while ((i = reader.read()) != -1) {
	                sb.append((char) i);
	            }
	        } finally {
	            // Closing in finally releases both even when reading throws; closeQuietly skips
	            // null and swallows close errors, and closing the reader also closes the stream.
	            IOUtils.closeQuietly(reader);
	            IOUtils.closeQuietly(is);
	        }
	        
	        str = sb.toString();
    	}
    	
        return str;
    }
}
