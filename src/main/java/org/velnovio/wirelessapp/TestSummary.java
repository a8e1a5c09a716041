/*
 * Holds the outcome of one test run: title, source, start and end times, an owning DeviceInfo4,
 * ordered string details, two name-keyed maps of TestItem results, a note and an optional
 * three-slot count array. Constructors and setters fill every field, and tallyCounts can also
 * derive counts from a list of items. counts stays null until tallyCounts or setCounts runs.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TestSummary {

	private String title;
	
	private String source;
	
	private long startTime;
	
	private long endTime;
	
	private DeviceInfo4 owner;
	
	/**
	 * Starts as an empty LinkedHashMap, so iteration follows insertion order; setDetails replaces
	 * the whole map.
	 */
	private LinkedHashMap<String,String> details = new LinkedHashMap<String,String>();
	
	private HashMap<String,TestItem> primaryResults;
	
	private HashMap<String,TestItem> secondaryResults;
	
	/**
	 * Defaults to an empty string rather than null.
	 */
	private String note = "";
	
	private int[] counts = null;
	
	/**
	 * May return null when no counts were ever set or tallied.
	 */
	public int[] getCounts() {
		return counts;
	}

	public TestSummary() {
		super();
	}

	/**
	 * Times are stored as given, with no check that endTime follows startTime.
	 */
	public TestSummary(long startTime,long endTime,String source) {
		super();
		this.startTime = startTime;
		this.endTime = endTime;
		this.source = source;
	}
	
	public TestSummary(String source) {
		super();
		this.source = source;		
	}

	public void setOwner(DeviceInfo4 owner) {
		this.owner = owner;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public void setPrimaryResults(HashMap<String, TestItem> primaryResults) {
		this.primaryResults = primaryResults;
	}
	
	public void setDetails(LinkedHashMap<String, String> details) {
		this.details = details;
	}

	public void setSecondaryResults(HashMap<String, TestItem> secondaryResults) {
		this.secondaryResults = secondaryResults;
	}

	public String getTitle() {
		return title;
	}

	public long getEndTime() {
		return endTime;
	}

	// Counts the items per type into a three-slot array
	public void tallyCounts(List<TestItem> primeResults)
	{
		// For a null or empty list, counts keeps its previous value.
		if(primeResults != null && primeResults.size() > 0)
		{
			int firstTypeCount = 0;
			int secondTypeCount = 0;
			int thirdTypeCount = 0;
			int[] results = null;
			
			// Slot 0 counts items whose type equals either of two strings, and slots 1 and 2 each
			// count one other string; other types count nowhere. For example, types A, A, X, C,
			// with A in slot 0's pair and C matching slot 2, give [2, 0, 1].
			for (int i = 0; i < primeResults.size(); i++) {
				String type = primeResults.get(i).getType();
				if (type.equals(StringDecoder.startsWith(931, "")) || type.equals(StringDecryptor.indexOf("", 5))) {
					firstTypeCount++;
				} else if (type.equals(StringDecoder.startsWith(46, ""))) {
					thirdTypeCount++;
				} else if (type.equals(StringDecryptor.indexOf("", 153))) {
					secondTypeCount++;
				}
			}
			// A new array replaces any earlier counts instead of adding to them.
			results = new int[3];
			results[0] = firstTypeCount;
			results[1] = secondTypeCount;
			results[2] = thirdTypeCount;
			setCounts(results);
		}
	}
	
	public HashMap<String, TestItem> getPrimaryResults() {
		return primaryResults;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public DeviceInfo4 getOwner() {
		return owner;
	}

	public String getSource() {
		return source;
	}

	public void setCounts(int[] counts) {
		this.counts = counts;
	}

	public String getNote() {
		return note;
	}

	public LinkedHashMap<String, String> getDetails() {
		return details;
	}

	public HashMap<String, TestItem> getSecondaryResults() {
		return secondaryResults;
	}
	
}
