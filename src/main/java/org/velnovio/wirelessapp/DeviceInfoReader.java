package org.velnovio.wirelessapp;

public class DeviceInfoReader extends ValueFormatter2<StatusCodeMessages> {
  public DeviceInfoReader(final StatusCodeMessages source) {
    super(source);
  }

  /**
   * Ids 1 and 3584 read raw blocks and report their size. Every other id goes to the superclass. A
   * WirelessLinkError yields null.
   */
  @Override
  public String formatValue(final int id) {
    try {
      switch (id) {
        case 1:
          return readFirstBlock();
        case 3584:
          return readLargeBlock();
        default:
          return super.formatValue(id);
      }
    } catch (final WirelessLinkError ex) {
      return null;
    }
  }

  /**
   * Returns null when the block is absent. Otherwise returns "(" plus the byte count plus a fixed
   * suffix, so 16 bytes starts "(16".
   */
  public String readFirstBlock() {
    final byte[] data = this.source.getBytes(1);
    if (data == null) return null;
    final StringBuilder sb = new StringBuilder();
    sb.append("(");
    sb.append(data.length);
    sb.append(StringDecryptor.indexOf("2qmasd1", 18));
    return sb.toString();
  }

  public String readLargeBlock() {
    final byte[] data = this.source.getBytes(3584);
    if (data == null) return null;
    final StringBuilder sb = new StringBuilder();
    sb.append("(");
    sb.append(data.length);
    sb.append(StringDecoder.startsWith(-85, "+ntzjc8"));
    return sb.toString();
  }
}
