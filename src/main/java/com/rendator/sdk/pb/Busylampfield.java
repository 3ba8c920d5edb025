/*
 * Wraps generated nano messages for busy lamp field monitoring of remote lines: settings for a
 * remote line set, per-line state, per-call details and event payloads. Each wrapper holds one
 * nano object and reads or writes its fields directly. Getters that return nested messages build a
 * new wrapper around the nano child on every call. The state and event types are read-only views
 * built from an existing nano object, while the settings and call-info types also have setters
 * that return this for chaining. Repeated message fields are exposed by index, by count and as
 * freshly built lists.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Busylampfield {

	/**
	 * Alert mode codes as plain int constants; interface fields are implicitly public, static and
	 * final.
	 */
	static int AlertMode_Silent                          = 0;
	static int AlertMode_Normal                          = 1;

	/**
	 * Barge-in mode codes; addAllowedBargeInModes accepts any int, so only these values are not
	 * enforced.
	 */
	static int BargeInMode_Normal                        = 0;
	static int BargeInMode_Whisper                       = 1;
	static int BargeInMode_Listen                        = 2;
	
	/**
	 * Settings for a remote line set; the no-argument constructor always builds a new nano object
	 * and applies no defaults.
	 */
	static class BusyLampFieldRemoteLineSetSettings {

		private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings nano;

		public BusyLampFieldRemoteLineSetSettings() {
			nano = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings();
		}
		
		/**
		 * Grows the mode array by one: existing entries are boxed into a list, the value is
		 * appended, and a new int array of the larger size is filled from the list, so {0,1} plus
		 * 2 becomes {0,1,2}. Duplicates are kept, and the previous array object is replaced rather
		 * than modified.
		 */
		public BusyLampFieldRemoteLineSetSettings addAllowedBargeInModes(int value) {
		    
		    int i;
            List<Integer> list = new ArrayList<Integer>();
            
            for(int mode : nano.allowedBargeInModes) {
                list.add(mode);
            }
            
            list.add(value);
            nano.allowedBargeInModes = new int[list.size()];
            
            for(i = 0; i < list.size(); ++i) {
                nano.allowedBargeInModes[i] = list.get(i);
            }
            
            return this;
		}

		/**
		 * Replaces the mode array with an empty one rather than null, so the count, list and add
		 * methods keep working afterwards.
		 */
		public BusyLampFieldRemoteLineSetSettings clearAllowedBargeInModes() {
		    
            nano.allowedBargeInModes = new int[0];
            return this;
            
		}

		public int getAllowedBargeInModesCount() {
		    return nano.allowedBargeInModes.length;
		}

		/**
		 * Returns a new boxed copy; changing the list does not change the stored modes.
		 */
		public List<Integer> getAllowedBargeInModesList() {
		        
	        List<Integer> list = new ArrayList<Integer>();

	        for(int i : nano.allowedBargeInModes) {
	            list.add(i);
	        }
	        
	        return list;
		    
		}

		public boolean getAllowedSilentAlertMode() {
		    return nano.allowedSilentAlertMode;
		}

		public int getExpires() {
			return nano.expires;
		}

		public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetSettings getNano() {
			return nano;
		}

		public String getResourceListAddress() {
			return nano.resourceListAddress;
		}

		/**
		 * Overwrites one existing entry: index must lie in 0 to count minus one, otherwise
		 * List.set throws IndexOutOfBoundsException and the stored array is left unchanged. With
		 * {0,1,2}, index 1 and value 0 give {0,0,2}.
		 */
		public BusyLampFieldRemoteLineSetSettings setAllowedBargeInModes(int index, int value) {
		    
	        int i;
	        List<Integer> list = new ArrayList<Integer>();
	        
	        for(int mode : nano.allowedBargeInModes) {
	            list.add(mode);
	        }
	        
	        list.set(index,value);
	        nano.allowedBargeInModes = new int[list.size()];
	        
	        for(i = 0; i < list.size(); ++i) {
	            nano.allowedBargeInModes[i] = list.get(i);
	        }
	        
	        return this;
		}

		public BusyLampFieldRemoteLineSetSettings setAllowedSilentAlertMode(boolean value) {
		    nano.allowedSilentAlertMode = value;
		    return this;
		}

		public BusyLampFieldRemoteLineSetSettings setExpires(int value) {
		    nano.expires = value;
		    return this;
		}

		/**
		 * Stores the value as given, including null; unlike the event header setters, there is no
		 * empty-string substitution here.
		 */
		public BusyLampFieldRemoteLineSetSettings setResourceListAddress(String value) {
		    nano.resourceListAddress = value;
		    return this;
		}       
	}

	/**
	 * Details of one call on a remote line, including an optional dialog.
	 */
	static class BusyLampFieldRemoteLineCallInfo {

		private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo nano;

		public BusyLampFieldRemoteLineCallInfo() {
			nano = new com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo();
		}
		
		/**
		 * Builds a new DialogInfo wrapper on each call, or returns null when no dialog is stored.
		 */
		public Dialogevent.DialogInfo getDialog() {
	        return nano.dialog == null ? null : new Dialogevent.DialogInfo(nano.dialog);
	    }

		public boolean getIsHeld() {
			return nano.isHeld;
		}

		public boolean getIsParked() {
			return nano.isParked;
		}

		public com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo getNano() { 
			return nano;
		}

		public String getRemoteLineHandle() {
			return nano.remoteLineHandle;
		}

		/**
		 * Stores the nano object behind the given wrapper, so later changes made through that
		 * wrapper are seen here; a null dialog throws NullPointerException at the getNano call.
		 */
		public BusyLampFieldRemoteLineCallInfo setDialog(Dialogevent.DialogInfo dialog) {
		    nano.dialog = dialog.getNano();
		    return this;
		}

		public BusyLampFieldRemoteLineCallInfo setIsHeld(boolean value) {
		    nano.isHeld = value;
		    return this;
		}

		public BusyLampFieldRemoteLineCallInfo setIsParked(boolean value) {
		    nano.isParked = value;
		    return this;
		}

		public BusyLampFieldRemoteLineCallInfo setRemoteLineHandle(String value) {
		    nano.remoteLineHandle = value;
		    return this;
		}

		public BusyLampFieldRemoteLineCallInfo(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo nanoIn) {
			nano = nanoIn;
		}

	}

	/**
	 * Read-only view of one monitored line's subscription status and its calls.
	 */
	static class BusyLampFieldRemoteLineState {

		private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState nano;

		public BusyLampFieldRemoteLineState(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState nanoIn) {
			nano = nanoIn;
		}
		

		/**
		 * Returns null for an index at or past the end, or for a null slot; the bound check covers
		 * only the upper end, so a negative index reaches the array access and throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public BusyLampFieldRemoteLineCallInfo getCalls(int index) {
			if ((index < nano.calls.length)
				&& (nano.calls[index] != null)) {
				return new BusyLampFieldRemoteLineCallInfo(nano.calls[index]);
			}
			
			return null;
		}

		/**
		 * Equal to the array length with null slots included, so it matches the size of
		 * getCallsList.
		 */
		public int getCallsCount() {
			return Arrays.asList(nano.calls).size();
		}

		/**
		 * Keeps null slots as null entries so that list positions match getCalls indexes.
		 */
		public List<BusyLampFieldRemoteLineCallInfo> getCallsList() {
	        List<BusyLampFieldRemoteLineCallInfo> list = new ArrayList<BusyLampFieldRemoteLineCallInfo>();
	        
	        for(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo ii : nano.calls) {
	            list.add(ii == null ? null : new BusyLampFieldRemoteLineCallInfo(ii));
	        }

	        return list;
		}

		public String getRemoteLineHandle() {
			return nano.remoteLineHandle;
		}

		public boolean getSubscriptionStarted() {
			return nano.subscriptionStarted;
		}

		public int getSubscriptionState() {
			return nano.subscriptionState;
		}

	}

	/**
	 * Read-only view of a whole line set: its handles plus one state per remote line, reached with
	 * the same index, count and list pattern as the calls above.
	 */
	static class BusyLampFieldRemoteLineSetState {

        private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState nano;

        public BusyLampFieldRemoteLineSetState(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineSetState nanoIn) {
            nano = nanoIn;
        }

        public int getRemoteLineSetHandle() {
            return nano.remoteLineSetHandle;
        }


        public BusyLampFieldRemoteLineState getRemoteLineStates(int index) {
            if ((index < nano.remoteLineStates.length)
                    && (nano.remoteLineStates[index] != null)) {
                return new BusyLampFieldRemoteLineState(nano.remoteLineStates[index]);
            }

            return null;
        }

        public int getRemoteLineStatesCount() {
            return Arrays.asList(nano.remoteLineStates).size();
        }

        public java.util.List<BusyLampFieldRemoteLineState> getRemoteLineStatesList() {
            List<BusyLampFieldRemoteLineState> list = new ArrayList<BusyLampFieldRemoteLineState>();

            for(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineState ii : nano.remoteLineStates) {
                list.add(ii == null ? null : new BusyLampFieldRemoteLineState(ii));
            }

            return list;
        }

        public int getSipAccountHandle() {
            return nano.sipAccountHandle;
        }

    }
    /**
     * Groups the read-only wrappers for busy lamp field notifications; each one holds the nano
     * event it was built from.
     */
    static class BusyLampFieldEvents {
		public static class RemoteLineStateChangedEvent {

			private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent nano;

			public RemoteLineStateChangedEvent(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineStateChangedEvent nanoIn) {
				nano = nanoIn;
			}
			
			/**
			 * Same lookup rules as BusyLampFieldRemoteLineState.getCalls: null past the end or for
			 * an empty slot.
			 */
			public BusyLampFieldRemoteLineCallInfo getCalls(int index) {
				if ((index < nano.calls.length)
					&& (nano.calls[index] != null)) {
					return new BusyLampFieldRemoteLineCallInfo(nano.calls[index]);
				}
				
				return null;
			}
	
			public int getCallsCount() {
				return Arrays.asList(nano.calls).size();
			}
	
			public List<BusyLampFieldRemoteLineCallInfo> getCallsList() {
		        List<BusyLampFieldRemoteLineCallInfo> list = new ArrayList<BusyLampFieldRemoteLineCallInfo>();
		        
		        for(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldRemoteLineCallInfo ii : nano.calls) {
		            list.add(ii == null ? null : new BusyLampFieldRemoteLineCallInfo(ii));
		        }

		        return list;
			}
	
			public String getRemoteLineHandle() {
				return nano.remoteLineHandle;
			}

		}

		public static class RemoteLineNewSubscriptionEvent {

			private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent nano;

			public RemoteLineNewSubscriptionEvent(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineNewSubscriptionEvent nanoIn) {
				nano = nanoIn;
			}
			
			public String getRemoteLineHandle() {
				return nano.remoteLineHandle;
			}

		}

		public static class RemoteLineSubscriptionStateChangedEvent {

			private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent nano;

			public RemoteLineSubscriptionStateChangedEvent(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionStateChangedEvent nanoIn) {
				nano = nanoIn;
			}
			
			public String getRemoteLineHandle() {
				return nano.remoteLineHandle;
			}

			public int getSubscriptionState() {
				return nano.subscriptionState;
			}

		}

		public static class RemoteLineSubscriptionEndedEvent {

			private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent nano;

			public RemoteLineSubscriptionEndedEvent(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.RemoteLineSubscriptionEndedEvent nanoIn) {
				nano = nanoIn;
			}
			
			public int getEndReason() {
				return nano.endReason;
			}

			public String getRemoteLineHandle() {
				return nano.remoteLineHandle;
			}

		}

		/**
		 * Error notification carrying a text and a remote line string.
		 */
		public static class ErrorEvent {

			private com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent nano;

			public ErrorEvent(com.rendator.sdk.pb.nano.Busylampfield.BusyLampFieldEvents.ErrorEvent nanoIn) {
				nano = nanoIn;
			}
			
			public String getErrorText() {
				return nano.errorText;
			}

			public String getRemoteLine() {
				return nano.remoteLine;
			}

		}
	}
}
