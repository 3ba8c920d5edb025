/*
 * Holds canned JSON strings keyed by stanza type and flow number. SimulatorData keeps rows in
 * insertion order, and getJSON returns the first row that matches. SimulatorData and SimRow are
 * inner, non-static classes, so creating one needs a GenSimulatorData instance.
 */
package com.sylelio.simulateconnection;

import java.util.ArrayList;

public class GenSimulatorData {

    public static final int NOT_FLOW_DEPENDENT = 0;

    public class SimulatorData {
        
        /**
         * With duplicate keys, insertion order decides which row wins, because the scan stops at
         * the first match.
         */
        ArrayList<SimRow> simdatarows = new ArrayList<SimRow>();
        
        public void addRow(SimRow row) {
            simdatarows.add(row);
        }
        
        public String getJSON(String stanzaType, int flowNumber) {
            String json_str = null;
            SimRow curRow;
            for (int i = 0; i < simdatarows.size(); i++) {
                curRow = simdatarows.get(i);
                // flow_num is parsed on every comparison. A non-numeric value throws
                // NumberFormatException, and a null stanza type throws NullPointerException. For
                // rows ("msg","0",A) and ("msg","2",B), getJSON("msg",2) returns B and
                // getJSON("msg",1) returns null.
                if (curRow.getStanza_type().equals(stanzaType) && Integer.parseInt(curRow.getFlow_num()) == flowNumber) {
                    json_str = curRow.getJson_str();
                    break;
                } else {
                    continue;
                }
            }
            return json_str;
        }
    }
    
    public class SimRow {
        String stanza_type;
        String flow_num;
        String json_str;
        public String getStanza_type() {
            return stanza_type;
        }
        public void setStanza_type(String stanza_type) {
            this.stanza_type = stanza_type;
        }
        public String getFlow_num() {
            return flow_num;
        }
        public void setFlow_num(String flow_num) {
            this.flow_num = flow_num;
        }
        public String getJson_str() {
            return json_str;
        }
        public void setJson_str(String json_str) {
            this.json_str = json_str;
        }
        
        public SimRow(String stanza_type, String flow_num, String json_str) {
            this.stanza_type = stanza_type;
            this.flow_num = flow_num;
            this.json_str = json_str;
        }
        
        
    }
    
}
