/*
 * Parses ISO 8601-style dates of varying precision, as in EPUB metadata, by building a
 * SimpleDateFormat pattern that matches only the components present in the string. The input is
 * split at the first 'T' into a date part and a time part, and a zone suffix starting at '+', '-'
 * or 'Z' is cut from the time part. Scanners count the components of each part, and each position
 * adds its pattern letters and its Calendar field id to a set. The result carries the parsed epoch
 * milliseconds and that set, which records how precise the string was.
 */
package pl.mivelio.library.epubreader.internal.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Scanner;

import org.apache.commons.lang3.StringUtils;

import pl.mivelio.library.epubreader.api.models.Date;

public class EPubDateFormat {

	private static final String DATE_PART_DELIMITER = "-";
	
	private static final String TIME_PART_DELIMITER = ":";
	private static final String TIME_PART_SECONDS_TO_MILLIS_DELIMITER = ".";
	private static final String DATE_TO_TIME_DELIMITER = "T";
	
	private static final String DATE_PART_ELEMENT_YEAR = "yyyy";
	private static final String DATE_PART_ELEMENT_MONTH = "MM";
	private static final String DATE_PART_ELEMENT_DAY = "dd";
	private static final String TIME_PART_ELEMENT_HOURS = "HH";
	private static final String TIME_PART_ELEMENT_MINUTES = "mm";
	private static final String TIME_PART_ELEMENT_SECONDS = "ss";
	private static final String TIME_PART_ELEMENT_MILLIS = "SSS";
	private static final String ZONE_PART_ELEMENT = "Z";
	
	/**
	 * Regex splitting the time on ':' or '.' with optional spaces around them, so "10:15:30.250"
	 * yields four tokens.
	 */
	private static final String TIME_PART_DELIMITERS = "\\s*[" + TIME_PART_DELIMITER + TIME_PART_SECONDS_TO_MILLIS_DELIMITER + "]\\s*";
	/**
	 * Characters that can start a zone suffix; searched only in the time part, so the date's
	 * hyphens are never taken for a negative offset.
	 */
	private static final String TIME_TO_ZONE_DELIMITERS = "+-" + ZONE_PART_ELEMENT;
	
	
	/**
	 * Example "2011-05-20T10:15:30Z": date part "2011-05-20", time part "10:15:30" and zone "Z"
	 * give pattern "yyyy-MM-dd'T'HH:mm:ssZ", the input becomes "2011-05-20T10:15:30+0000", and the
	 * set holds YEAR, MONTH, DAY_OF_MONTH, HOUR, MINUTE, SECOND and ZONE_OFFSET. A plain "2011"
	 * gives pattern "yyyy" and only YEAR.
	 */
	public static Date parseDate(String dateString) throws ParseException{
		HashSet<Integer> dateElements = new HashSet<Integer>();
		StringBuilder dateTimeFormat = new StringBuilder();
		String datePart = "";
		String timePart = "";
		String zonePart = "";
		int zoneIndicatorIndex = -1;
		int dateElementIndex = 0;
		int timeElementIndex = 0;
		int dateElementId = -1;
		int timeElementId = -1;
		int zoneElementId = getZoneElementId();
		Scanner scanner = null;
		
		int timeDelimiterIndex = dateString.indexOf(DATE_TO_TIME_DELIMITER);
		
		if (timeDelimiterIndex==-1){
			datePart = dateString;
		}
		else{
			datePart = dateString.substring(0, timeDelimiterIndex);
			timePart = dateString.substring(timeDelimiterIndex + 1, dateString.length());
			
			zoneIndicatorIndex = StringUtils.indexOfAny(timePart, TIME_TO_ZONE_DELIMITERS); 
			if (zoneIndicatorIndex != -1){
				zonePart = timePart.substring(zoneIndicatorIndex, timePart.length()); 
				timePart = timePart.substring(0, zoneIndicatorIndex);
			}
		}
		
		//preparing data to build SimpleDateFormat
		
		//parsing date part
		scanner = new Scanner(datePart);
		// Token contents are ignored; only their count decides the pattern, and SimpleDateFormat
		// reads the actual values later.
		scanner.useDelimiter(DATE_PART_DELIMITER);
		
		while (scanner.hasNext()){
			if (dateElementIndex!=0){
				dateTimeFormat.append(DATE_PART_DELIMITER);
			}
			
			dateElementId = getDateElementId(dateElementIndex);
			dateElements.add(dateElementId);
			dateTimeFormat.append(getDateElementFormat(dateElementId));
			
			++dateElementIndex;
			scanner.next();
		}
		scanner.close();
		
		// An empty time part yields no tokens, so date-only input gets no time pattern.
		scanner = new Scanner(timePart);
		scanner.useDelimiter(TIME_PART_DELIMITERS);
		
		//parsing time part
		while (scanner.hasNext()){
			if (timeElementIndex!=0){
				// The first two separators are ':' and the third is '.', giving HH:mm:ss.SSS when
				// all four time components are present.
				if (timeElementIndex < 3){
					dateTimeFormat.append(TIME_PART_DELIMITER);
				}
				else{
					dateTimeFormat.append(TIME_PART_SECONDS_TO_MILLIS_DELIMITER);
				}
			}
			else{
				// The 'T' is quoted because SimpleDateFormat rejects unquoted letters that are not
				// pattern letters.
				dateTimeFormat.append("'" + DATE_TO_TIME_DELIMITER + "'");
			}
			
			timeElementId = getTimeElementId(timeElementIndex);
			dateElements.add(timeElementId);
			dateTimeFormat.append(getTimeElementFormat(timeElementId));
			
			++timeElementIndex;
			scanner.next();
		}
		scanner.close();
		
		if (zonePart.length() > 0){
			dateElements.add(zoneElementId);
			// "Z" is the RFC 822 pattern, which accepts numeric offsets such as "+0200".
			dateTimeFormat.append(getZoneElementFormat());
			if (zonePart.equals(ZONE_PART_ELEMENT)){
				// A trailing 'Z' means UTC; the RFC 822 zone pattern expects a numeric offset.
				dateString = dateString.substring(0, dateString.length() - zonePart.length()) + "+0000";
			}
		}
		
		// Uses the default locale; when the string has no zone part, the default time zone is
		// applied during parsing.
		SimpleDateFormat javaDateFormat = new SimpleDateFormat(dateTimeFormat.toString());
		java.util.Date date = javaDateFormat.parse(dateString);
		
		return new Date(date.getTime(), dateElements);
	}
	
	/**
	 * Maps a Calendar field id to its pattern letters; an unknown id gives an empty string.
	 */
	private static String getDateElementFormat(int dateElementId){
		String result = "";
		
		switch(dateElementId){
			case Calendar.DAY_OF_MONTH:
				result = DATE_PART_ELEMENT_DAY;
				break;
			case Calendar.MONTH:
				result = DATE_PART_ELEMENT_MONTH;
				break;
			case Calendar.YEAR:
				result = DATE_PART_ELEMENT_YEAR;
				break;
		}
		
		return result;
	}
	
	private static String getTimeElementFormat(int timeElementId){
		String result = "";
		
		switch(timeElementId){
			case Calendar.HOUR:
				result = TIME_PART_ELEMENT_HOURS;
				break;
			case Calendar.MINUTE:
				result = TIME_PART_ELEMENT_MINUTES;
				break;
			case Calendar.SECOND:
				result = TIME_PART_ELEMENT_SECONDS;
				break;
			case Calendar.MILLISECOND:
				result = TIME_PART_ELEMENT_MILLIS;
				break;
		}
		
		return result;
	}
	
	private static String getZoneElementFormat(){
		return ZONE_PART_ELEMENT;
	}
	
	/**
	 * Positions 0, 1 and 2 of the date part are year, month and day, in ISO order.
	 */
	private static int getDateElementId(int dateElementIndex){
		switch (dateElementIndex){
			case 0:
				return Calendar.YEAR;
			case 1:
				return Calendar.MONTH;
			case 2:
				return Calendar.DAY_OF_MONTH;
		}
		return -1;
	}
	
	/**
	 * Positions 0 to 3 of the time part are hours, minutes, seconds and milliseconds.
	 */
	private static int getTimeElementId(int timeElementIndex){
		switch (timeElementIndex){
			case 0:
				return Calendar.HOUR;
			case 1:
				return Calendar.MINUTE;
			case 2:
				return Calendar.SECOND;
			case 3:
				return Calendar.MILLISECOND;
		}
		return -1;
	}
	
	private static int getZoneElementId(){
		return Calendar.ZONE_OFFSET;
	}
	
}
