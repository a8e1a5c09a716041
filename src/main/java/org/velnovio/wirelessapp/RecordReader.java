/*
 * Declares reads of typed values, byte ranges and strings at integer offsets, along with a length,
 * a readiness check and an enable switch. Every offset-based read may throw ReadException5.
 */
package org.velnovio.wirelessapp;

public interface RecordReader
{
	long getLength();

    float readFloatAt(int i) throws ReadException5;

    int readIntAt(int offset) throws ReadException5;

    
    short readShortAt( int offset ) throws ReadException5;

    byte readByte( int offset ) throws ReadException5;

    byte[] readBytes( int offset, int len ) throws ReadException5;

    String readString( int offset, int len ) throws ReadException5;

    /**
     * Takes a fallback string as its third argument alongside the offset and length.
     */
    String getStringOr( int offset, int len, String _default ) throws ReadException5;

    boolean isReady();

	int readInt(int offset) throws ReadException5;

	String getString(int offset, int len) throws ReadException5;
	
	float readFloat( int offset) throws ReadException5;

	short readShort( int offset) throws ReadException5;

	double readDouble( int offset) throws ReadException5;

	long readLong( int offset) throws ReadException5;
	
	long readLongField( int offset) throws ReadException5;

	public void setEnabled(boolean enabled);

}
