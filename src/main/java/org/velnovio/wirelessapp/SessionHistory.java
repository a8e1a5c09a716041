/*
 * Holds one session record mapped by Gson and turns it into a TestSummary. toReport walks the
 * command history, pairs each command with a copy of a matching TestItem from the caller's list,
 * applies the recorded result, and fills the summary with those items, a title and owner details
 * from the parsed message, and the device fields.
 */
package org.velnovio.wirelessapp;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Session history
 */
public class SessionHistory {

  /**
   * These serialized names must match the incoming JSON keys; the Java field names can change
   * freely.
   */
  @SerializedName("sessionHistoryId")
  private long sessionHistoryId;

  @SerializedName("endDateTime")
  private long endDateTime;

  @SerializedName("deviceMake")
  private String deviceMake;

  @SerializedName("startDateTime")
  private long startDateTime;

  @SerializedName("message")
  private String message;

  @SerializedName("uniqueDeviceID")
  private String uniqueDeviceId;

  @SerializedName("deviceModel")
  private String deviceModel;

  @SerializedName("deviceFirmware")
  private String deviceFirmware;

  @SerializedName("eCommandHistoryDtoList")
  private List<TestRecord> commandHistory;

  // Splits the message into key/value pairs
  private  HashMap<String, String> parseMessage() {

    // A null or empty message yields an empty map, so the lookups in toReport then return null.
    if( TextUtils.isEmpty( message) )
      return new HashMap<>();

    StringTokenizer st = new StringTokenizer( message, "");
    HashMap<String, String> result = new HashMap<String, String>();
    while( st.hasMoreTokens()) {
      String token = st.nextToken();
      String key;
      String value;
      int index = token.indexOf( "");
      key = token.substring( 0, index);
      value = token.substring( index + 1);
      // A key repeated in several tokens keeps the value from the last one.
      result.put( key, value);
    }

    return result;
  }

  /**
   * Generate test result object from  history record
   */
  public TestSummary toReport(List<TestItem> testItems) {

    long start = this.startDateTime;
    TestSummary summary = new TestSummary( sessionHistoryId, start, FileUtils2.DateUtils.formatTime(this.endDateTime, TextCodec.startsWith(6, "")) );
    HashMap<String, TestItem> primaryResults = new HashMap<String, TestItem>();
    List<TestItem> commandResults = new ArrayList<TestItem>();


    // commandHistory must be non-null here; hasCommands tells callers whether it holds entries.
    for(  TestRecord command : commandHistory) {

        TestItem testItem = findMatch(testItems, command.getCommandName());
        if( testItem == null)
            continue;

        testItem = command.applyResult(testItem);
        // Keyed by command name: records A, B, A leave two map entries but three list items, the
        // map holding the second A.
        primaryResults.put( command.getCommandName(), testItem);
        commandResults.add( testItem);
    }

    summary.tallyCounts(commandResults);
    summary.setPrimaryResults(primaryResults);

    HashMap<String, String> finishMessage = parseMessage();
    summary.setTitle( finishMessage.get(TextCodec.startsWith(18, "") ) );

    DeviceInfo4 dev = new DeviceInfo4( deviceMake, deviceModel, deviceFirmware, finishMessage.get( StringCodec.indexOf("", 1479)), uniqueDeviceId);
    summary.setOwner(dev);


    return summary;
  }


  public TestItem findMatch(List<TestItem> testItems, String commandName) {

    Iterator<TestItem> it = testItems.iterator();
    while( it.hasNext()) {

      TestItem testItem = it.next();
      if( testItem == null || !commandName.equalsIgnoreCase( testItem.getName()))
        continue;

      // A clone keeps applyResult from changing the caller's list; if cloning fails, the search
      // goes on to later items.
      try {
        return testItem.clone();
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }

    }

    // With no match, a non-empty name gets a new TestItem using the name for both arguments; only
    // a null or empty name yields null, which toReport skips.
    if(!TextUtils.isEmpty( commandName))
      return new TestItem( commandName, commandName);

    return null;
  }

  public boolean hasCommands() {
    return commandHistory != null && !commandHistory.isEmpty();
  }
}
