/*
 * Static helpers for XPP XmlNode trees, plus builders for the project's Xml nodes. The readers
 * pull out the first text or the first matching element child. When no name is given, a lookup
 * succeeds only if the node has exactly one child. Each builder creates an Xml node, sets its text
 * or a single attribute, attaches it to the base node and returns the new node so that calls can
 * be nested.
 */
package com.sylelio.xmppsystem.core.xmlutils;

import org.gjt.xpp.XmlNode;

public class XmlUtil {
	
	public static String getText(XmlNode childNode){
		String text;
		// A node with no children gives "" rather than null.
		if(childNode.getChildrenCount() == 0) {
			text = "";
		} else if(childNode.getChildAt(0) instanceof XmlNode) {
			//Return the text of the first nested node
			XmlNode child = (XmlNode) childNode.getChildAt(0);
			// One level of nesting is unwrapped. For <a><b>hi</b></a>, getText(a) returns "hi".
			text = child.getChildrenCount() == 0 ? "" : (String) child.getChildAt(0);
		} else {
			text = (String) childNode.getChildAt(0);
		}
		return text;
	}

	public static String getChildNamespace(XmlNode xml){
		XmlNode result = getChildNode(xml);
		if(result != null){
			return result.getNamespaceUri();
		}
		return null;
	}

	public static String getChildNamespace(XmlNode xml, String childName){
		XmlNode result = getChildNode(xml, childName);
		if(result != null){
			return result.getNamespaceUri();
		}
		return null;
	}

	public static XmlNode getChildNode(XmlNode xml){
		return getChildNode(xml, null);
	}
	
	public static XmlNode getChildNode(XmlNode xml, String childName){
		// With no name given, a node that has a whitespace text child next to its element counts
		// as having two children and returns null.
		if(childName == null && xml.getChildrenCount() != 1) return null;
		for(int ii = 0; ii < xml.getChildrenCount(); ii++){
			if(xml.getChildAt(ii) instanceof XmlNode){
				XmlNode childNode = (XmlNode) xml.getChildAt(ii);
				// When childName is null, equals fails, but the null test accepts the first
				// element.
				if(childNode.getLocalName().equals(childName) || childName == null){
					return childNode;
				}
			}
		}
		return null;
	}
	
	public static XmlNode getChildNodeByNamespace(XmlNode xml, String namespace){
		if(namespace == null) return null;
		// As in the unnamed lookup, only a node with a single child is searched.
		if(xml.getChildrenCount() != 1) return null;
		for(int ii = 0; ii < xml.getChildrenCount(); ii++){
			if(xml.getChildAt(ii) instanceof XmlNode){
				XmlNode childNode = (XmlNode) xml.getChildAt(ii);
				if ( namespace.equals(childNode.getNamespaceUri()) ){
					return childNode;					
				}
			}
		}
		return null;
	}


	/* The following are helper methods for building Xml nodes */
	

	public static Xml addNodeWithParam(Xml basenode, String nodeName, String nodeText, String paramName, String param) {
		/* Function to add a node with one param */
		
		XmlAttr[] attributes = new XmlAttr[1];
		// Exactly one attribute is set.
		attributes[0] = new XmlAttr(paramName, param);

		Xml xml = new Xml( nodeName, attributes);
		xml.setText(nodeText);
		basenode.addChild( xml );

		return xml;
	}
	
	public static Xml addNode(Xml basenode, String nodeName, String text){
		Xml xml = new Xml(nodeName);
		xml.setText(text);
		basenode.addChild( xml );
		return xml;
	}

	public static Xml addNode(Xml basenode, String nodeName){
		Xml xml = new Xml( nodeName);
		basenode.addChild(xml);
		return xml;
	}
}
