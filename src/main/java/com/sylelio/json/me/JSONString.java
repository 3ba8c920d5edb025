package com.sylelio.json.me;

/**
 * The <code>JSONString</code> interface allows a <code>toJSONString()</code> method so that a class can change the behavior of
 * <code>JSONObject.toString()</code> and <code>JSONArray.toString()</code>. It is not required to depend on this interface. However, if this
 * interface is implemented then these methods will expect a one-to-one correlation of meaning. The <code>toJSONString()</code> is expected to
 * provide a parsable String by the <i>JavaScript</i> standard.
 */
public interface JSONString {
	/**
	 * The returned text must itself be complete, parsable JSON, because it stands in for this
	 * object's serialized form.
	 */
	public String toJSONString();
}
