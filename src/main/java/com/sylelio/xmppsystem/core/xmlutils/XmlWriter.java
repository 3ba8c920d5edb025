package com.sylelio.xmppsystem.core.xmlutils;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.util.Debug;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Stack;

public class XmlWriter {
	/** Creates an XMLWriter around the provided OutputStream, with the encoding
	 * set to UTF-8
	 * @param out The OutputStream that you wish to have the stanzas written to
	 * */
	public XmlWriter(OutputStream out) {
		try {
			OutputStreamWriter writer = new OutputStreamWriter(out, "UTF-8");
			this.sink = new DualWriter(writer);
		} catch (UnsupportedEncodingException e) {
			TTLog.v("Fatal exception, unable to create writer: " + e );
		}
		this.isDebugWriter = false;
	}

	/** Creates a StringBuffer-based writer, useful for debugging 
	 * @param stringBuffer The StringBuffer through which the XML will be written*/
	public XmlWriter(StringBuffer stringBuffer) {
		this.sink = new DualWriter(stringBuffer);
		// isDebugWriter stops write from logging, so rendering into a StringBuffer adds no log
		// lines.
		this.isDebugWriter = true;
	}

	public void close() {
		try {
			sink.close();
		} catch (java.io.IOException e) {
			System.out.println("Cannot close: " + e );
		}
	}

	public void flush() throws java.io.IOException {
		sink.flush();
	}
	
	/** Used to write the text to the output, encoded as UTF */
	public void text(String t) throws java.io.IOException{
		// text() passes through encodeUTF before escaping. Node text in write is escaped directly.
		t = encodeUTF( t );
		writeEscaped(t);
	}

	private void writeEscaped(String s) throws java.io.IOException {
		// Escape < > & ' "
		for (int i = 0, n = s.length(); i < n; i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '<':
				sink.write("&lt;");
				break;
			case '>':
				sink.write("&gt;");
				break;
			case '&':
				sink.write("&amp;");
				break;
			case '"':
				sink.write("&quot;");
				break;
			case '\'':
				sink.write("&apos;");
				break;
			default:
				sink.write(ch);
			}
		}
	}
	
	/** Used to support UTF-8 encoding */
	private String encodeUTF(String str) {
		String returnString = null;
		try {
			returnString = new String(str.getBytes("UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			//Nothing we can do.
		}
		return returnString;
	}

	/** Writes the Xml Stanza to the stream associated with this instance of XmlWriter
	 * @param outboundMessage The Xml stanza to be written*/
	public void write(Xml outboundMessage) throws java.io.IOException {
		if (Debug.xmpp && !isDebugWriter)
			TTLog.v("XmlWriter Writing: " + outboundMessage.render());
		// The order is open tag, children, text, then close tag. Text always follows all children,
		// and an empty element is written as <b></b>, never self-closed.
		this.openNodeHeader(outboundMessage);
		for (int ii = 0; ii < outboundMessage.getChildren().length; ii++)
			write(outboundMessage.getChildren()[ii]);
		if(outboundMessage.getText() != null){
			writeEscaped(outboundMessage.getText());
		}
		
		closeNode();
	}

	/** Writes the Xml Stanza to the stream associated with this instance of XmlWriter.  Similar 
	 *  to the write method, but does not append the end node tag
	 * @param outboundMessage The Xml stanza to be written*/
	public void writeWithoutClose(Xml outboundMessage) throws java.io.IOException {
		if (Debug.xmpp && !isDebugWriter)
			TTLog.v("XmlWriter Writing: " + outboundMessage.renderWithoutClose());
		// The node is pushed on tags and left there, so a later closeNode call closes it.
		this.openNodeHeader(outboundMessage);
		for (int ii = 0; ii < outboundMessage.getChildren().length; ii++)
			write(outboundMessage.getChildren()[ii]);
		if(outboundMessage.getText() != null){
			writeEscaped(outboundMessage.getText());
		}
	}

	private void openNodeHeader(Xml node) throws java.io.IOException {
		if (node == null)
			return;

		sink.write('<');
		if (node.getPrefix() != null)
			sink.write(node.getPrefix() + ":");
		sink.write(node.getName());

		for (int ii = 0; ii < node.getAttributes().length; ii++) {
			XmlAttr nextAttribute = node.getAttributes()[ii];
			// Attribute values use single quotes. String.valueOf turns a null value into "null".
			sink.write(" " + nextAttribute.getName() + "='");
			writeEscaped(String.valueOf(nextAttribute.getValue()));
			sink.write("'");
		}

		// xmlns is written after all other attributes. A prefix is written but never declared
		// here.
		if (node.getNamespace() != null) {
			sink.write(" xmlns='");
			writeEscaped(node.getNamespace());
			sink.write("'");
		}

		// The push happens only after the whole header is written. closeNode pops the newest tag,
		// so calls must nest, and popping an empty stack throws EmptyStackException.
		tags.push(node);
		sink.write('>');
	}

	private Stack tags = new Stack();
	private DualWriter sink;
	private final boolean isDebugWriter;

	public void closeNode() throws java.io.IOException {
	    Xml xml = (Xml)tags.pop();
	    sink.write("</");
	    if(xml.getPrefix() != null) {
	    	sink.write(xml.getPrefix() + ":");
	    }
	    sink.write(xml.getName());
	    sink.write('>');
	}

	/** Writes to a Writer and/or a StringBuffer, whichever is set */
	static class DualWriter {
		DualWriter(StringBuffer buffer) {
			this.buffer = buffer;
		}
		
		DualWriter(Writer writer) {
			this.writer = writer;
		}

		public void close() throws IOException{
			if (writer != null)
				writer.close();
		}

		public void flush() throws IOException{
			if (writer != null)
				writer.flush();
		}

		public void write(String s) throws IOException {
			if (writer != null)
				writer.write(s);
			if (buffer != null)
				buffer.append(s);
		}

		public void write(char c) throws IOException {
			if (writer != null)
				writer.write(c);
			if (buffer != null)
				buffer.append(c);
		}

		private Writer writer;
		private StringBuffer buffer;
	}

	public void setOutputStream(OutputStream out_stream) throws UnsupportedEncodingException {
		// The sink is replaced, but the tags stack and isDebugWriter are kept. The old writer is
		// not closed.
		OutputStreamWriter writer = new OutputStreamWriter(out_stream, "UTF-8");
		this.sink = new DualWriter(writer);
	}

	public void write(String s) throws java.io.IOException {
		// This writes raw, unescaped text and logs every call regardless of Debug.xmpp.
		TTLog.v("==>:" + s);
		sink.write(s);
	}
}
