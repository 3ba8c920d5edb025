/*
 * Base for runnable commands that report a name and carry a test-mode flag, false until set.
 */
package com.sylelio.api.http.commands;

public abstract class Command implements Runnable {

    public abstract String getCommandName();

    private boolean testMode;

    public void setTestMode(boolean testMode){
        this.testMode = testMode;
    }

    public boolean isTestMode(){
        return testMode;
    }


}
