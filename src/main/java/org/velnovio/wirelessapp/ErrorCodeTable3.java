/*
 * A table of numeric error codes with display names, plus an optional byte payload that can be
 * written to a file. The names live in one static map filled once at class load, and getMessages
 * hands that same shared map to every instance, so a change made through it is seen everywhere.
 * The payload is held by reference: setData and getData neither copy nor check it.
 */
package org.velnovio.wirelessapp;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ErrorCodeTable3 extends BaseTable {

  private byte[] data;

  public ErrorCodeTable3() {
    // Passes a DeviceInfo2 built around this table to the inherited setInfo.
    setInfo(new DeviceInfo2(this));
  }

  @Override
  public String getName() {
    return TextCodec.startsWith(45, "");
  }

  public boolean hasData() {
    return (data != null);
  }

  /**
   * Writes the whole payload, replacing any existing file at path; with no payload it throws
   * WirelessException11 before the file is opened.
   */
  public void writeToFile(String path) throws WirelessException11, IOException {
    if (data == null) {
      throw new WirelessException11(TextCodec.startsWith(119, ""));
    }

    FileOutputStream out = null;
    try {
      out = new FileOutputStream(path);
      out.write(data);
    } finally {
      if (out != null) {
        out.close();
      }
    }
  }

  public void setData(byte[] data) {
    try {
      this.data = data;
    } catch (WirelessRuntimeException14 wrte) {
    }
  }

  public byte[] getData() {
    return data;
  }

  @Override
  public HashMap<Integer, String> getMessages() {
    return codeNames;
  }

  /**
   * Each constant's name repeats its value, and the codes form two groups, 256 to 296 and 513 to
   * 532, with gaps inside each.
   */
  public static final int ERROR_CODE_256 = 256;
  public static final int ERROR_CODE_257 = 257;
  public static final int ERROR_CODE_258 = 258;
  public static final int ERROR_CODE_259 = 259;
  public static final int ERROR_CODE_262 = 262;
  public static final int ERROR_CODE_273 = 273;
  public static final int ERROR_CODE_274 = 274;
  public static final int ERROR_CODE_277 = 277;
  public static final int ERROR_CODE_278 = 278;
  public static final int ERROR_CODE_279 = 279;
  public static final int ERROR_CODE_282 = 282;
  public static final int ERROR_CODE_283 = 283;
  public static final int ERROR_CODE_284 = 284;
  public static final int ERROR_CODE_296 = 296;
  public static final int ERROR_CODE_513 = 513;
  public static final int ERROR_CODE_514 = 514;
  public static final int ERROR_CODE_529 = 529;
  public static final int ERROR_CODE_530 = 530;
  public static final int ERROR_CODE_531 = 531;
  public static final int ERROR_CODE_532 = 532;

  public static final HashMap<Integer, String> codeNames = new HashMap<Integer, String>();
  static {
    try {
      codeNames.put(ERROR_CODE_256, StringCodec.indexOf("", 114));
      codeNames.put(ERROR_CODE_257, StringCodec.indexOf("", 5));
      codeNames.put(ERROR_CODE_258, TextCodec.startsWith(105, ""));
      codeNames.put(ERROR_CODE_259, StringCodec.indexOf("", 96));
      codeNames.put(ERROR_CODE_262, StringCodec.indexOf("", 4));
      codeNames.put(ERROR_CODE_273, TextCodec.startsWith(4, ""));
      codeNames.put(ERROR_CODE_274, TextCodec.startsWith(7, ""));
      codeNames.put(ERROR_CODE_277, TextCodec.startsWith(-75, ""));
      codeNames.put(ERROR_CODE_278, TextCodec.startsWith(105, ""));
      codeNames.put(ERROR_CODE_279, StringCodec.indexOf("", 1007));
      codeNames.put(ERROR_CODE_282, StringCodec.indexOf("", 1827));
      codeNames.put(ERROR_CODE_283, StringCodec.indexOf("", 5));
      codeNames.put(ERROR_CODE_284, TextCodec.startsWith(165, ""));
      codeNames.put(ERROR_CODE_296, StringCodec.indexOf("", 108));
      codeNames.put(ERROR_CODE_513, TextCodec.startsWith(6, ""));
      codeNames.put(ERROR_CODE_514, TextCodec.startsWith(253, ""));
      codeNames.put(ERROR_CODE_529, TextCodec.startsWith(130, ""));
      codeNames.put(ERROR_CODE_530, TextCodec.startsWith(27, ""));
      codeNames.put(ERROR_CODE_531, StringCodec.indexOf("", 56));
      codeNames.put(ERROR_CODE_532, StringCodec.indexOf("", 525));
    } catch (WirelessRuntimeException14 wrte) {
    }
  }
}
