package com.sylelio.xmppsystem.interfaceclasses;

/**
 * One message status entry of a status stanza: which message, from whom, the status and when.
 */
public class StatusEntityDto {
    private String clientid;
    private String msgReqid;
    private String accountid;
    private String timestamp;
    private String status;
    private boolean recalled;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getMsgReqid() {
        return msgReqid;
    }

    public void setMsgReqid(String msgReqid) {
        this.msgReqid = msgReqid;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRecalled() {
        return recalled;
    }

    public void setRecalled(boolean recalled) {
        this.recalled = recalled;
    }
}
