/*
 * Turns a vendor-specific Bluetooth headset broadcast into a typed event. The constructor keeps
 * the Intent's extras, and parse() reads the argument array stored under the vendor-specific
 * event-args key. It matches element 0 against the event-name constants and passes the array to
 * one Parse* helper, which builds a BTEvent subclass into mBTEvent. The returned event type tells
 * the caller which subclass getEvent() now holds. Each helper catches its own exceptions and
 * reports ParsingError instead of throwing.
 */
package com.rendator.sdk.android;

import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.os.Bundle;

import com.rendator.sdk.Log;

class BTXEventsParser
{
    private static final String LOG_TAG = "CPCAPI2 BTXEventsParser";
    private Bundle mEventExtras = null;
    
    /**
     * parse() matches only BUTTON, BATTERY, USER-AGENT, DON, DOFF and AUDIO. Any other name,
     * including the remaining constants here, ends as UnknownEvent with mBTEvent cleared.
     */
    public static String BUTTON_EVENT = "BUTTON";
    public static String BATTERY_EVENT = "BATTERY";
    public static String USER_AGENT_EVENT = "USER-AGENT";
    public static String CONNECTED_EVENT = "CONNECTED";
    public static String HEADSET_CONNECTED_EVENT = "HEADSET_CONNECTED";
    public static String HEADSET_DISCONNECTED_EVENT = "HEADSET_DISCONNECTED";
    public static String SENSOR_STATUS_EVENT = "SENSORSTATUS";
    public static String DOFF_EVENT = "DOFF";
    public static String DON_EVENT = "DON";
    public static String A2DP_EVENT = "A2DP";
    public static String LANG_EVENT = "LANG";
    public static String VOCALYST_EVENT = "VOCALYST";
    public static String AUDIO_EVENT = "AUDIO";
    public static String CALL_STATUS_CHANGED_EVENT = "CALL_STATUS_CHANGED_EVENT";
    
    /**
     * Result of parse(). The three event kinds besides UnknownEvent and ParsingError each name the
     * BTEvent subclass that getEvent() returns afterwards.
     */
    enum PlantronicsEventType 
    {
        UnknownEvent,
        ParsingError,
        ButtonEvent,
        BatteryEvent,
        UserAgentEvent,
        WearingEvent,
        AudioEvent
    }
    
    enum LogicalButton {
        Power(1), Hook(2), Talk(3), VolumeUp(4), VolumeDown(5), Mute(6),
        Play(7), Pause(8), Forward(9),Rewind(10), Next(11), Previous(12), Stop(13);

        private final int value;
        
        private LogicalButton(int value) {
            this.value = value;
        }

        // Values are 1-based
        public static LogicalButton forInt(int value) 
        {
            // Relies on declaration order matching the 1-based codes: forInt(3) reads values()[2],
            // which is Talk. A code of 0 or above 13 throws ArrayIndexOutOfBoundsException, which
            // the parse helpers catch.
            return values()[value - 1];
        }        

        public int getValue() {
            return value;
        }
    }
    
    enum ButtonPressType  
    {
        Short(1), Medium(2), Long(3), VLong(4), Double(5);

        private final int value;
        
        private ButtonPressType(int value) {
            this.value = value;
        }

        // Values are 1-based
        public static ButtonPressType forInt(int value) 
        {
            // forInt(5) reads values()[4], Double. Codes outside 1..5 throw
            // ArrayIndexOutOfBoundsException.
            return values()[value - 1];
        }  

        public int getValue() {
            return value;
        }
    }
    
    /**
     * Tag kept in each BTEvent and set by each subclass constructor, so callers can branch on it
     * without instanceof.
     */
    enum BTEventType 
    {
        BTUnknown,
        BTUserAgent,
        BTButton,
        BTBattery,
        BTWearingState,
        BTAudioState
    }
    
    /**
     * The event classes are non-static inner classes, so every event keeps a reference to the
     * parser that built it and can only be created through a parser instance.
     */
    abstract class BTEvent
    {
        BTEventType event_type;
        
        BTEvent(BTEventType event_type)
        {
            this.event_type = event_type;
        }
        
        BTEventType getEventType()
        {
            return this.event_type;
        }

    };
    
    class WearingOnEvent extends BTEvent
    {
        /**
         * True for a DON event and false for DOFF.
         */
        public Boolean mWearingOn;

        public WearingOnEvent(boolean wearing_on)
        {
            super(BTEventType.BTWearingState);
            this.mWearingOn = wearing_on;
        }
    };
    
    class AudioEvent extends BTEvent
    {
        public int mSpeakerVolume;
        public int mMicrophoneVolume;

        public AudioEvent(int speaker_volume, int microphone_volume)
        {
            super(BTEventType.BTAudioState);
            this.mSpeakerVolume = speaker_volume;
            this.mMicrophoneVolume = microphone_volume;
        }
    };
    
    class ButtonEvent extends BTEvent
    {
        public LogicalButton lbutton;
        public ButtonPressType presstype;
        
        /**
         * Converts the raw codes through forInt, so an out-of-range code throws here and
         * ParseButtonEvent never assigns mBTEvent.
         */
        public ButtonEvent(int button, int type)
        {
            super(BTEventType.BTButton);
            this.lbutton = LogicalButton.forInt(button);
            this.presstype = ButtonPressType.forInt(type);
        }
    };
    
    class UserAgentEvent extends BTEvent
    {
        public String mManufact;
        public String mDevice;
        public UserAgentEvent(String manufact, String device) 
        {
            super(BTEventType.BTUserAgent);
            mManufact = manufact;
            mDevice = device;
        }
        
    };
    
    class BatteryEvent extends BTEvent
    {
        /**
         * Fields keep the raw integers as received; charging stays an int rather than a boolean.
         */
        public int mLevels;
        public int mNumberOfLevels;
        public int mMinutesOfTalkTime;
        public int mCharging;

        public BatteryEvent(int levels, int number_of_levels, int minutes_of_talk, int charging)
        {
            super(BTEventType.BTBattery);
            this.mLevels = levels;
            this.mNumberOfLevels = number_of_levels;
            this.mMinutesOfTalkTime = minutes_of_talk;
            this.mCharging = charging;
        }
    };
    
    /**
     * Assigned only by the Parse* helpers and cleared by parse() on an unknown event. When a
     * helper fails before assigning, it keeps its earlier value, which is null for a fresh parser.
     */
    private BTEvent mBTEvent = null;
   
    public BTEvent getEvent() {
        return mBTEvent;
    }

    BTXEventsParser(Intent intent) 
    {
        // getExtras() may return null; parse() checks for that and reports ParsingError.
        mEventExtras = intent.getExtras();
    }
    
    private int getIntValue(Object[] array,int elem_num)
    {
        // Goes through toString() then parseInt, so an element may be an Integer or a numeric
        // String. A non-numeric value throws NumberFormatException, a short array
        // ArrayIndexOutOfBoundsException and a null element NullPointerException; each caller
        // catches all three.
        return Integer.parseInt(array[elem_num].toString());
    }
    
    private String getStringValue(Object[] array,int elem_num)
    {
        return array[elem_num].toString();
    }
    
    private boolean ParseButtonEvent(Object[] array)
    {
        try {

            // Byte 1 - button, byte 2 - press type
            int button = getIntValue(array, 1);
            Log.d(LOG_TAG, "BUTTON is = " + button);
            int bt_press_type = getIntValue(array, 2);
            Log.d(LOG_TAG, "BUTTON press type = " + bt_press_type);

             // Reached only after both indexes parsed and both enums resolved, so a partly bad
             // event never replaces mBTEvent.
             mBTEvent = new ButtonEvent(button, bt_press_type);
             return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "ParseButtonEvent ERROR: " + e.toString());
        }
        
        return false;
    }

    private boolean ParseUserAgentEvent(Object[] array) 
    {
        try {
                
            String user_agent_manufact = getStringValue(array, 1);
            Log.d(LOG_TAG, "USER-AGENT manufacturer = " + user_agent_manufact);
            String user_agent_device = getStringValue(array, 2);
            Log.d(LOG_TAG, "USER-AGENT device = " + user_agent_device);

            mBTEvent = new UserAgentEvent(user_agent_manufact,user_agent_device);
            return true;
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, "ParseUserAgentEvent ERROR: " + e.toString());
        }
        
        return false;
    }
    
    private boolean ParseWearingOnEvent(boolean wearing_on)
    {
        mBTEvent = new WearingOnEvent(wearing_on);
        return true;
    }

    private boolean ParseAudioEvent(Object[] array) 
    {
        try 
        {
            String audiostr = getStringValue(array, 1);
            Log.d(LOG_TAG, "AUDIO string = " + audiostr);
            // Only the single characters at index 2 and index 4 are read. If those are '7' and
            // '4', speaker volume is 7 and microphone volume 4. A string shorter than 5 characters
            // throws StringIndexOutOfBoundsException, which is caught below.
            int speaker_volume = Integer.parseInt(audiostr.substring(2, 3));
            int microphone_volume = Integer.parseInt(audiostr.substring(4, 5));

            mBTEvent = new AudioEvent(speaker_volume,  microphone_volume);
            return true;
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, "ParseUserAgentEvent ERROR: " + e.toString());
        }
        
        return false;
    }
    
    private boolean ParseBatteryEvent(Object[] array)
    {
        try 
        {
            // Byte 1 - battery level
            int level = getIntValue(array, 1);
            Log.d(LOG_TAG, "BATTERY level is = " + level);

            // Byte 2 - number of levels
            int number_of_levels = getIntValue(array, 2);
            Log.d(LOG_TAG, "BATTERY number of levels = " + number_of_levels);

            // Byte 3 - talk time remaining in minutes
            int number_of_minutes_battery_reaming = getIntValue(array, 3);
            Log.d(LOG_TAG, "BATTERY estimated minutes remained = " + number_of_minutes_battery_reaming);

            // Byte 4 - battery charge state
            int is_charging = getIntValue(array, 4);
            Log.d(LOG_TAG, "BATTERY charging = " + is_charging);

            
            mBTEvent = new BatteryEvent(level, number_of_levels,number_of_minutes_battery_reaming,is_charging);
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, "ParseButtonEvent ERROR: " + e.toString());
        }
        
        return false;
    }
    
    public PlantronicsEventType parse()
    {  
       if (null == mEventExtras)
       {
            Log.e(LOG_TAG, "extras is null!!!");
            return PlantronicsEventType.ParsingError;
       }
        
       // The cast assumes the extra is an Object[]; Bundle.get returns null when the key is
       // absent.
       Object[] array = (Object[]) mEventExtras.get(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS);
       if (array != null)
       {
            // Outside any try, so an empty array throws out of parse() itself. The equals checks
            // below are case-sensitive.
            String event_type = getStringValue(array, 0);
            
            Log.d(LOG_TAG, "*Event from Plantronics headset = (" + event_type + ")");

            if (event_type.equals(BUTTON_EVENT))
            {
                 return ParseButtonEvent(array) ? PlantronicsEventType.ButtonEvent : PlantronicsEventType.ParsingError;
            } 
            else if (event_type.equals(BATTERY_EVENT)) 
            {
                 return ParseBatteryEvent(array) ? PlantronicsEventType.BatteryEvent : PlantronicsEventType.ParsingError;
            } 
            else if (event_type.equals(USER_AGENT_EVENT)) 
            {
                return ParseUserAgentEvent(array) ? PlantronicsEventType.UserAgentEvent : PlantronicsEventType.ParsingError;
            }
            else if (event_type.equals(DON_EVENT)) 
            {
               // ParseWearingOnEvent always returns true, so DON and DOFF never yield ParsingError
               // and read no array elements past index 0.
               return ParseWearingOnEvent(true) ? PlantronicsEventType.WearingEvent : PlantronicsEventType.ParsingError;
            } 
            else if (event_type.equals(DOFF_EVENT)) 
            {
                return ParseWearingOnEvent(false) ? PlantronicsEventType.WearingEvent : PlantronicsEventType.ParsingError;
            } 
            else if (event_type.equals(AUDIO_EVENT)) 
            {
                return ParseAudioEvent(array) ? PlantronicsEventType.AudioEvent : PlantronicsEventType.ParsingError;
            }
       }
       else
       {
            Log.d(LOG_TAG, "mEventExtras.get returned null array");
       }
       
       Log.d(LOG_TAG, "*Event from Plantronics headset unknown set null");
       
       // Clearing keeps getEvent() from returning an event left over from an earlier parse() call
       // on the same parser.
       mBTEvent = null;
       
       return PlantronicsEventType.UnknownEvent;
    }
}
