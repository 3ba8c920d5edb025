package com.sylelio.util;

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
	            IOUtil.closeQuietly(reader);
	            IOUtil.closeQuietly(is);
	        }
	        
	        str = sb.toString();
    	}
    	
        return str;
    }
}
