/*
 * Maps status codes to message strings in one static map filled at class load. getMessages hands
 * out that same map, so every instance shares it, including any changes callers make.
 */
package org.velnovio.wirelessapp;

import java.util.HashMap;

public class StatusCodeMessages extends BaseTable {
  public final static int CODE_OK = 1;
  public final static int CODE_SERVER_ERROR = 0xe00;

  public final static HashMap<Integer, String> messagesByCode = new HashMap<>();
  static {
    // If IoFailureException is thrown, the map keeps whatever entries were added before it.
    try {
      messagesByCode.put(CODE_OK, StringDecryptor.indexOf("", 54));
      messagesByCode.put(CODE_SERVER_ERROR, StringDecryptor.indexOf("", 114));
    }catch (IoFailureException nfe) {

    }
  }

  public StatusCodeMessages() {
    setInfo(new DeviceInfoReader(this));
  }

  @Override
  public HashMap<Integer, String> getMessages() {
    return messagesByCode;
  }

  @Override
  public String getName() {
    return StringDecoder.startsWith(29, "");
  }
}
