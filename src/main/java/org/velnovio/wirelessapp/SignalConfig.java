/*
 * Mutable holder for four separate signal settings with no validation; fields start at zero and
 * each setter just assigns its argument.
 */
package org.velnovio.wirelessapp;

public class SignalConfig
{
    private short limit;
    private int length;
    /**
     * As a signed short, port holds -32768 to 32767, so 40000 cast to short reads back as -25536.
     */
    private short port;
    /**
     * Channel is a signed byte, with a range of -128 to 127.
     */
    private byte channel;

    public void setChannel(byte channel)
    {
        try
        {
            this.channel = channel;
        }catch (ReportException2 e) {

        }
    }

    public void setLimit(short limit)
    {
        try
        {
            this.limit = limit;
        }catch (ReportException2 e) {

        }
    }

    public byte getChannel()
    {
        return channel;
    }

    public int getLength()
    {
        return length;
    }

    public short getLimit()
    {
        return limit;
    }

    public void setLength(int length)
    {
        try
        {
            this.length = length;
        }catch (ReportException2 e) {

        }
    }

    public short getPort()
    {
        return port;
    }

    public void setPort(short port)
    {
        try
        {
            this.port = port;
        }catch (ReportException2 e) {

        }
    }
}
