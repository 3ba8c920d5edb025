/*
 * Collects the names of passed and failed behaviours into two comma-separated lists and joins both
 * in toString.
 */
package com.sylelio.util;

/**
 * implements toString for debug logging of successful/failed behaviors
 */
public class IOExceptionUtil {

    StringBuffer pass = new StringBuffer();
    StringBuffer fail = new StringBuffer();

    /**
     * A separator is added only once an entry exists, so pass("a") then pass("b") gives "a, b".
     */
    public void pass(String behavior) {
        if (this.pass.length() > 0) {
            this.pass.append(", ");
        }
        this.pass.append(behavior);
    }

    public void fail(String behavior) {
        if (this.fail.length() > 0) {
            this.fail.append(", ");
        }
        this.fail.append(behavior);
    }

    @Override
    public String toString() {
        return "ok " + this.pass + "; failed on " + this.fail;
    }

}
