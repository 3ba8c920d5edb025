package com.sylelio.util.info;

import com.sylelio.library.activityutils.TTLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TTParseUtil {

	
	private static final String DAY_FORMAT = "yyyy MM dd";
	private static final String HOURS_IN_DAY_FORMAT = "h:mm aa";
	private static final String DAY_AND_HOUR_FORMAT = "M/d, h:mm aa";
	
	/**
	 * SimpleDateFormat instances are not thread-safe, so every use of these shared ones below
	 * locks on the formatter itself.
	 */
	SimpleDateFormat time1 = new SimpleDateFormat(DAY_FORMAT);
	SimpleDateFormat time2 = new SimpleDateFormat(HOURS_IN_DAY_FORMAT);
	SimpleDateFormat time3 = new SimpleDateFormat(DAY_AND_HOUR_FORMAT);
	
	/**
	 * Has three fractional digits; input with more is cut to three by safeISOString before parsing.
	 */
	SimpleDateFormat timeWithMicoseconds = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
	SimpleDateFormat timeWithoutMicroSeconds = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	
	public String format(Date date, String template) {
	String result = "";

	// Templates equal to the three constants reuse cached formatters. Any other pattern builds a
	// new formatter in the default time zone.
	if (DAY_FORMAT.equals(template))
	{
	  synchronized( time1 )
	  {
	    result = time1.format(date);
	  }
	}
	else if (HOURS_IN_DAY_FORMAT.equals(template))
	{
	  synchronized( time2 )
	  {
	    result = time2.format(date);
	  }
	}
	else if (DAY_AND_HOUR_FORMAT.equals(template))
	{
	  synchronized( time3 )
	  {
	    result = time3.format(date);
	  }
	}
	else
	{
	  SimpleDateFormat sdf = new SimpleDateFormat(template);
	  result = sdf.format(date); 
	}

	return result;
	}

	public String formatZuluTime(Date date) {
	synchronized( timeWithMicoseconds )
	{
	  // Make sure the output is in GMT
	  timeWithMicoseconds.setTimeZone(TimeZone.getTimeZone("GMT"));
	  // The time zone is set inside the lock because parseTime shares this formatter. Milliseconds
	  // are padded to three digits, so 89 ms gives ".089", followed by a literal Z.
	  return timeWithMicoseconds.format(date)+"Z";
	}
	}

	/**
	 * Truncates the fractional seconds before the trailing 'Z' to 3 digits.
	 * 
	 * @param timestring	the ISO time string.
	 * @return the time string with at most 3 fractional digits.
	 */
	private String safeISOString(String timestring)
	{
	// Expects a '.' followed later by a 'Z'; without a 'Z', substring throws. For example,
	// ".123456Z" becomes ".123Z".
	int idx = timestring.lastIndexOf('.');
	int idx2 = timestring.indexOf('Z');
	String micro = timestring.substring(idx+1,idx2);
	if (micro.length()  > 3) {
	  // looks okay but, only 3 allowed =>
	  String milli = micro.substring(0, 3);
	  timestring = timestring.replaceFirst("."+micro+"Z","."+milli+"Z");
	}
	return timestring;
	}


	public Date parseTime(String timestring) {
	Date date = null;
	try {
	  // Strings without a '.' use the seconds-only format; both branches read the input as GMT.
	  if( timestring.indexOf(".") == -1)
	  {
	    synchronized( timeWithoutMicroSeconds )
	    {
	      // Parse the time string as GMT.
	      timeWithoutMicroSeconds.setTimeZone(TimeZone.getTimeZone("GMT"));
	      date = timeWithoutMicroSeconds.parse( timestring );
	    }
	  }
	  else
	  {
	    synchronized( timeWithMicoseconds )
	    {
	      // Parse the time string as GMT.
	      timeWithMicoseconds.setTimeZone(TimeZone.getTimeZone("GMT"));
	      date = timeWithMicoseconds.parse( safeISOString(timestring) );
	    }
	  }
	} catch (ParseException e) {	
	  // Only ParseException is caught, and null is returned in that case.
	  TTLog.v( "Cannot parse time: " + timestring );
	  e.printStackTrace();
	}
	return date;
	}



	/**
	 *  Formats a date in GMT.
	 */
	public String formatAtGMT(Date date)
	{
	// A new formatter is built on each call, so no lock is needed.
	SimpleDateFormat   gmtFormat = new SimpleDateFormat("E MMM dd HH:mm:ss z yyyy");
	TimeZone gmtZone = TimeZone.getTimeZone("GMT");
	gmtFormat.setTimeZone(gmtZone);
	return gmtFormat.format(date);
	}

	// 
	// Shifts a GMT time by the current local time zone offset, for local time display.
	//
	public Date formatLocal(long t)
	{
	// Uses the offset in effect now, not the one at time t. In a zone at UTC-5, t moves back by
	// 18,000,000 ms.
	long t2 = t + timeZoneOffset(System.currentTimeMillis());
	return new Date(t2);
	}


	// Returns time zone offset in milliseconds
	private long timeZoneOffset(long t)
	{
	  return TimeZone.getDefault().getOffset(t);
	}

	private static TTParseUtil _INSTANCE = null;
	
	private TTParseUtil() {
	}
	
	public static TTParseUtil i(){
		if (_INSTANCE == null)
			_INSTANCE = new TTParseUtil();
	
		return _INSTANCE;
	}
	
}
