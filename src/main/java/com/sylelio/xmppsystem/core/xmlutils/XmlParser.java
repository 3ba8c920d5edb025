/*
 * Parses a string into an XmlNode tree using the XPP pull parser. getReader turns the string into
 * UTF-8 bytes, wraps them in a UTF-8 reader and feeds them to a namespace-aware parser built from
 * the shared factory. parse then reads the first node into a new root. If getReader fails it
 * returns null, and parse turns that into an exception.
 */
package com.sylelio.xmppsystem.core.xmlutils;

import com.sylelio.library.activityutils.TTLog;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.gjt.xpp.XmlNode;
import org.gjt.xpp.XmlPullParser;
import org.gjt.xpp.XmlPullParserException;
import org.gjt.xpp.XmlPullParserFactory;

public class XmlParser {

	XmlPullParserFactory factory = null;

	public XmlParser() throws XmlPullParserException {
		factory = XmlPullParserFactory.newInstance();
	}
	
	public XmlNode parse(String data) throws XmlPullParserException, java.io.IOException {
		XmlPullParser xpp = getReader(data);
		if (xpp == null) {
			throw new XmlPullParserException("could not create parser");
		}
		XmlNode root = factory.newNode();
		// next() has to position the parser on the first event before readNode can fill root from
		// it.
		xpp.next();
		xpp.readNode(root);
		return root;
	}

	private XmlPullParser getReader(String data) throws UnsupportedEncodingException {
		try {
			// This is set on the factory before each parser is created, so that namespace URIs are
			// filled in on the parsed nodes.
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			InputStreamReader reader = null;
			try {
				byte utf8buf[] = data.getBytes("UTF-8");
				ByteArrayInputStream bin = new ByteArrayInputStream(utf8buf);
				reader = new InputStreamReader(bin, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				TTLog.v("UnsupportedEncodingException: " + e.getMessage() + " " + e.toString()); 
				return null;
			}

			xpp.setInput(reader);
			return xpp;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		return null;
	}
}
