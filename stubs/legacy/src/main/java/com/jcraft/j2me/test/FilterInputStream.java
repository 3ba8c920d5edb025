// Stand-in for the J2ME test helper of JZlib (com.jcraft.j2me, not served): J2ME had no
// java.io.FilterInputStream, so the library carried its own; here it is the JDK's.
package com.jcraft.j2me.test;

import java.io.InputStream;

public class FilterInputStream extends java.io.FilterInputStream {
    public FilterInputStream(InputStream in) {
        super(in);
    }
}
