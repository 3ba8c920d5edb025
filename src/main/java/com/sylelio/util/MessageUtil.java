/*
 * Maps a fixed list of lifespan labels to minutes and finds the shortest label that covers a
 * requested number of minutes. Each label's minutes come from its leading number, scaled by its
 * unit word.
 */
package com.sylelio.util;

 /**
 * Contains utility functions related to Message data
 * 
 */
public class MessageUtil {
	
	public static final String[] lifeSpanChoiceItems = new String[] { "5 Minutes", "10 Minutes", "15 Minutes",
			"30 Minutes", "45 Minutes", "1 Hour", "2 Hours", "4 Hours", "6 Hours", "12 Hours", "24 Hours",
			"2 Days", "4 Days", "5 Days", "10 Days", "20 Days", "30 Days" };

	
	/**
	 * duration_index must be 0 to 16, or ArrayIndexOutOfBoundsException is thrown.
	 */
	public static int get_ttl_in_minutes(int duration_index) {
		int timerValue = 0;
		String lifespan = lifeSpanChoiceItems[duration_index];		
		timerValue = lifespanInMinutes(lifespan);
		return timerValue;
	}

	public static int lifespanInMinutes(String lifespan) {
		String minutesString = "";
		
		// The unit checks are separate ifs; a label with none of the three words leaves an empty
		// string, which parseInt rejects with NumberFormatException.
		if (lifespan.indexOf("Minute") != -1) {
			minutesString = lifespan.substring(0, lifespan.indexOf(" "));
		}
		
		if (lifespan.indexOf("Hour") != -1) {
			// E.g. "4 Hours" gives 60 * 4 = 240.
			minutesString = Integer.toString(60 * Integer.parseInt(lifespan.substring(0, lifespan.indexOf(" "))));
		}
		
		if (lifespan.indexOf("Day") != -1) {
			minutesString = Integer.toString(60 * 24 * Integer.parseInt(lifespan.substring(0, lifespan.indexOf(" "))));
		}			
		return Integer.parseInt(minutesString);
	}
	
	// Falls back to the last choice when no lifespan is long enough
	public static int findLifespanIndex(String ttl) {
		// Example: ttl "50" passes 45 Minutes and stops at index 5, "1 Hour" (60); anything above
		// 43200 returns 16.
		int choiceSelected = 0;
		int setting = Integer.parseInt(ttl);
		int minutes;
		for (int i = 0; i < lifeSpanChoiceItems.length; i++) {
			minutes = get_ttl_in_minutes(i);
			choiceSelected = i;
			if (minutes >= setting) {
				break;
			}
		}
		return choiceSelected;
	}
}
