/*
 * Wraps generated nano message objects for event reporting in typed Java classes: each wrapper
 * holds one nano instance, and its getters and setters read and write that instance's fields
 * directly, so a wrapper and its getNano() result share state. The no-argument constructors create
 * a fresh nano object and push defaults through the setters, and the string setters replace null
 * with an empty string. The label and body setters append to what is already stored rather than
 * replacing it. The body setter also turns the plain BIPair and BIValue holders into nano pairs
 * and values with numeric type codes. The four event classes only give read access to callback
 * payloads.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Bievents {

	/**
	 * Header wrapper; the constructor taking a nano header adopts that object by reference, so
	 * later setter calls also change it for any other holder of the same reference.
	 */
	class BIEventHeader {
	    private com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventHeader nano;

	    public BIEventHeader(com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventHeader nanoIn) {
	        nano = nanoIn;
	    }
        
        /**
         * Starts from a new nano header with empty strings, zero group, context and timestamp, and
         * an empty label array; passing null to setLabels is what yields the empty array.
         */
        public BIEventHeader() {
            nano = new com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventHeader();
            this.setSource("");
            this.setType("");
            this.setGroup(0);
            this.setContext(0);
            this.setSummary("");
            this.setMillisSinceEpoch(0);
            String[] labels = null;
            this.setLabels(labels);
        }
        
	    public int getContext() {
	        return nano.context;
		}
	    
	    public int getGroup() {
	        return nano.group;
		}
	    
	    public String[] getLabels() {
	        return nano.labels;
		}
	    
	    public long getMillisSinceEpoch() {
	        return nano.millisSinceEpoch;
		}
	    
	    /**
	     * Returns the live nano object rather than a copy, so changes made through it show up in
	     * this wrapper's getters.
	     */
	    public com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventHeader getNano() { 
	        return nano;
	    }
	    
	    public String getSource() {
	        return nano.source;
		}
	    
	    public String getSummary() {
	        return nano.summary;
		}
	    
	    public String getType() {
	        return nano.type;
		}
	    
	    public BIEventHeader setContext(int value) {
	        nano.context = value;
	        return this;
		}
	    
	    public BIEventHeader setGroup(int value) {
	        nano.group = value;
	        return this;
		}
	    
	    /**
	     * Appends rather than replaces: the current labels are copied into a list, the new ones
	     * are added at the end, and the result is stored as a new array, so stored {"a"} plus
	     * {"b","c"} gives {"a","b","c"}. Only a null argument clears the labels, leaving a
	     * zero-length array; to replace labels, call setLabels(null) first and then pass the new
	     * ones.
	     */
	    public BIEventHeader setLabels(String[] vector) {
	        
	        List<String> list = new ArrayList<String>(Arrays.asList(nano.labels));
	        
	        if(list.isEmpty()) {
	            list = new ArrayList<String>();
	        }
	        
	        // Null resets rather than appends, discarding any labels gathered so far.
	        if(vector == null) {
	            nano.labels = new String[0];
	        }
	        else {
	            for(int i = 0; i < vector.length; i++) {
	                list.add(vector[i]);
	            }
	            
	            nano.labels = list.toArray(new String[list.size()]);
	        }
	        
	        return this;
		}
	    
	    public BIEventHeader setMillisSinceEpoch(long value) {
	        nano.millisSinceEpoch = value;
	        return this;
		}
	    
	    /**
	     * Null is stored as an empty string, so getSource returns a non-null value after any call
	     * to this setter; setSummary and setType follow the same rule.
	     */
	    public BIEventHeader setSource(String value) {
	        
	        if(value == null) {
	            nano.source = new String("");
	        }
	        else {
	            nano.source = value;
	        }
	        
	        return this;
	    }
	    
	    public BIEventHeader setSummary(String value) {
	        
            if(value == null) {
                nano.summary = new String("");
            }
            else {
                nano.summary = value;
            }
            
            return this;
	    
	    }
	    
	    public BIEventHeader setType(String value) {
	        
            if(value == null) {
                nano.type = new String("");
            }
            else {
                nano.type = value;
            }
            
            return this;
	    
	    
	    }
	}
	
    /**
     * Settings wrapper whose setters each return this so calls can be chained; string setters turn
     * null into an empty string, and numeric setters store the value unchecked.
     */
    class BIEventsSettings {
        private com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventsSettings nano;

        /**
         * Defaults: all strings empty, sliding window delta 1000 and maximum 5000 milliseconds,
         * and a cache of 4 files with a file size value of 4000000.
         */
        public BIEventsSettings() {
            nano = new com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventsSettings();
            this.setServerLocationURL("");
            this.setHttpAuthUser("");
            this.setHttpAuthPasswd("");
            this.setAuthUser("");
            this.setAuthPass("");
            this.setBuildStamp("");
            this.setStrettoUserNameOrID("");
            this.setSlidingWindowDeltaMillis(1000);
            this.setSlidingWindowMaxMillis(5000);
            this.setCacheNumFiles(4);
            this.setCacheFileSize(4000000);
            this.setCacheDirectory("");
            this.setCacheFileName("");
        }
        
        public String getAuthPass() {
            return nano.authPass;
        }

        public String getAuthUser() {
            return nano.authUser;
        }

        public String getBuildStamp() {
            return nano.buildStamp;
        }

        public String getCacheDirectory() {
            return nano.cacheDirectory;
        }

        public String getCacheFileName() {
            return nano.cacheFileName;
        }

        public int getCacheFileSize() {
            return nano.cacheFileSize;
        }

        public int getCacheNumFiles() {
            return nano.cacheNumFiles;
        }

        public String getHttpAuthPasswd() {
            return nano.httpAuthPasswd;
        }

        public String getHttpAuthUser() {
            return nano.httpAuthUser;
        }

        /**
         * Hands out the shared nano settings object, not a copy.
         */
        public com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventsSettings getNano() {
            return nano;
        }

        public int getSlidingWindowDeltaMillis() {
            return nano.slidingWindowDeltaMillis;
        }

        public int getSlidingWindowMaxMillis() {
            return nano.slidingWindowMaxMillis;
        }

        public String getStrettoUserNameOrID() {
            return nano.strettoUserNameOrID;
        }

        public String getServerLocationURL() {
            return nano.serverLocationURL;
        }

        public BIEventsSettings setAuthPass(String value) {
            if(value == null) {
                nano.authPass = new String("");
            }
            else {
                nano.authPass = value;
            }
            return this;
        }

        public BIEventsSettings setAuthUser(String value) {
            if(value == null) {
                nano.authUser = new String("");
            }
            else {
                nano.authUser = value;
            }
            return this;
       }

        public BIEventsSettings setBuildStamp(String value) {
            if(value == null) {
                nano.buildStamp = new String("");
            }
            else {
                nano.buildStamp = value;
            }
            return this;
        }

        public BIEventsSettings setCacheDirectory(String value) {
            if(value == null) {
                nano.cacheDirectory = new String("");
            }
            else {
                nano.cacheDirectory = value;
            }
            return this;
        }

        public BIEventsSettings setCacheFileName(String value) {
            if(value == null) {
                nano.cacheFileName = new String("");
            }
            else {
                nano.cacheFileName = value;
            }
            return this;
        }

        public BIEventsSettings setCacheFileSize(int value) {
            nano.cacheFileSize = value;
            return this;
        }

        public BIEventsSettings setCacheNumFiles(int value) {
            nano.cacheNumFiles = value;
            return this;
        }

        public BIEventsSettings setHttpAuthPasswd(String value) {
            if(value == null) {
                nano.httpAuthPasswd = new String("");
            }
            else {
                nano.httpAuthPasswd = value;
            }
            return this;
        }

        public BIEventsSettings setHttpAuthUser(String value) {
            if(value == null) {
                nano.httpAuthUser = new String("");
            }
            else {
                nano.httpAuthUser = value;
            }
            return this;
        }

        public BIEventsSettings setServerLocationURL(String value) {
            if(value == null) {
                nano.serverLocationURL = new String("");
            }
            else {
                nano.serverLocationURL = value;
            }
            return this;
        }

        public BIEventsSettings setSlidingWindowDeltaMillis(int value) {
            nano.slidingWindowDeltaMillis = value;
            return this;
        }

        public BIEventsSettings setSlidingWindowMaxMillis(int value) {
            nano.slidingWindowMaxMillis = value;
            return this;
        }

        public BIEventsSettings setStrettoUserNameOrID(String value) {
            if(value == null) {
                nano.strettoUserNameOrID = new String("");
            }
            else {
                nano.strettoUserNameOrID = value;
            }
            return this;
        }

        /**
         * Adopts the given nano settings as is; unlike the no-argument constructor, it applies no
         * defaults, so fields keep whatever the nano object already holds.
         */
        public BIEventsSettings(com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventsSettings nanoIn) {
            nano = nanoIn;
        }
    }
    
	/**
	 * Tag for BIValue telling which one of its value fields carries the data.
	 */
	enum BIValueType {
		BIValueType_bool,
		BIValueType_int,
		BIValueType_double,
		BIValueType_string
	}
	
	/**
	 * Plain tagged holder: BIEventBody.setBody reads only the field matching valueType and ignores
	 * the others.
	 */
	class BIValue {
		public BIValueType valueType;
		public boolean boolValue;
		public long intValue;
		public double doubleValue;
		public String stringValue;
	}
	
	/**
	 * A named value; setBody copies name as is and reads value.valueType, so a null value throws
	 * NullPointerException there.
	 */
	class BIPair {
		public String name;
		public BIValue value;
	}
	
	/**
	 * Body wrapper; its no-argument constructor starts with an empty pair array by passing null to
	 * setBody.
	 */
	class BIEventBody {
	    
	    private com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventBody nano;

	    public BIEventBody(com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventBody nanoIn) {
	        nano = nanoIn;
	    }
	        
        public BIEventBody() {
            nano = new com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventBody();
            BIPair[] pairs = null;
            this.setBody(pairs);
        }
        
        public com.rendator.sdk.pb.nano.Bievents.BIEventsApi.BIEventBody getNano() { 
	        return nano;
	    }
	    
	    /**
	     * Like setLabels, this appends: the existing nano pairs are kept and each new pair is
	     * converted and added after them, so two stored pairs plus three passed in leave five. A
	     * null argument clears the body to an empty array instead.
	     */
	    public BIEventBody setBody(BIPair[] pairs) {
	        
	        List<com.rendator.sdk.pb.nano.Bievents.BIPair> list =
	                new ArrayList<com.rendator.sdk.pb.nano.Bievents.BIPair>(Arrays.asList(nano.biPair));
	        
	        if(list.isEmpty()) {
	            list = new ArrayList<com.rendator.sdk.pb.nano.Bievents.BIPair>();
	        }
	        
	        if(pairs == null) {
	            nano.biPair = new com.rendator.sdk.pb.nano.Bievents.BIPair[0];
	        }
	        else {
	        
    	        // Each pair gets a fresh nano pair and value; the value is linked to the pair
    	        // before it is filled in, which works because the pair holds a reference to the
    	        // same object.
    	        for(int i = 0; i < pairs.length; i++) {
    	            
    	            // Conversion to self-describing value union types
    	            com.rendator.sdk.pb.nano.Bievents.BIValue nanoValue = new com.rendator.sdk.pb.nano.Bievents.BIValue();
    	            com.rendator.sdk.pb.nano.Bievents.BIPair  nanoPair  = new com.rendator.sdk.pb.nano.Bievents.BIPair();
    	            
    	            nanoPair.value = nanoValue;
    	            nanoPair.name  =  pairs[i].name;
    	            
    	            // Enum tags map to numeric codes bool 1, int 2, double 3 and string 4, and
    	            // only the matching field is copied, so a BIValue tagged int with intValue 7
    	            // becomes code 2 with intValue 7. A tag that matches no branch, such as null,
    	            // leaves the nano value's type and fields in their initial state, and the pair
    	            // is still added.
    	            if(pairs[i].value.valueType == BIValueType.BIValueType_bool) {
    	                nanoValue.valueType = 1;
    	                nanoValue.boolValue = pairs[i].value.boolValue;
    	            }
                    else if(pairs[i].value.valueType == BIValueType.BIValueType_int) {
                        nanoValue.valueType = 2;
                        nanoValue.intValue = pairs[i].value.intValue;
                    }
                    else if(pairs[i].value.valueType == BIValueType.BIValueType_double) {
                        nanoValue.valueType = 3;
                        nanoValue.doubleValue = pairs[i].value.doubleValue;
                    }
                    else if(pairs[i].value.valueType == BIValueType.BIValueType_string) {
                        nanoValue.valueType = 4;
                        nanoValue.stringValue = pairs[i].value.stringValue;
                    }

    	            list.add(nanoPair);
    	        }
    	        
    	        nano.biPair = list.toArray(new com.rendator.sdk.pb.nano.Bievents.BIPair[list.size()]);
	        }
	        
	        return this;
	    }

	}
	
    /**
     * Read-only view of an error callback payload.
     */
    class onErrorEvent {
        private com.rendator.sdk.pb.nano.Bievents.BIEvents.OnErrorEvent nano;

        public onErrorEvent(com.rendator.sdk.pb.nano.Bievents.BIEvents.OnErrorEvent nanoIn) {
            nano = nanoIn;
        }
        
        public String getErrorMessage() {
            return nano.errorMessage;
        }
        
        /**
         * Reads the nano field errorCode; the getter name differs from the field name.
         */
        public long getErrorType() {
            return nano.errorCode;
        }
    }
    
    /**
     * Read-only view of a post-success callback carrying an id.
     */
    class onPostSuccessEvent {
        private com.rendator.sdk.pb.nano.Bievents.BIEvents.OnPostSuccessEvent nano;

        public onPostSuccessEvent(com.rendator.sdk.pb.nano.Bievents.BIEvents.OnPostSuccessEvent nanoIn) {
            nano = nanoIn;
        }
        
        public String getId() {
            return nano.id;
        }
    }
    
    /**
     * Same shape as onPostSuccessEvent, for a failed post.
     */
    class onPostFailureEvent {
        private com.rendator.sdk.pb.nano.Bievents.BIEvents.OnPostFailureEvent nano;

        public onPostFailureEvent(com.rendator.sdk.pb.nano.Bievents.BIEvents.OnPostFailureEvent nanoIn) {
            nano = nanoIn;
        }
        
        public String getId() {
            return nano.id;
        }
    }
    
    /**
     * Read-only view of a server-info callback.
     */
    class onServerInfoEvent {
        private com.rendator.sdk.pb.nano.Bievents.BIEvents.OnServerInfoEvent nano;

        public onServerInfoEvent(com.rendator.sdk.pb.nano.Bievents.BIEvents.OnServerInfoEvent nanoIn) {
            nano = nanoIn;
        }
        
        public String getDruId() {
            return nano.druid;
        }
    }
}
