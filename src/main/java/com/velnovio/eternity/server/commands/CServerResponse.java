package com.velnovio.eternity.server.commands;

import java.io.ByteArrayOutputStream;

public class CServerResponse
{
    int commandNameEnum = -1;
    int commandId = -1;
    int returnCode = -1;
    public String resultData = null;
    String encodedResultData = null;
    byte[] postData = null;

    protected CServerResponse()
    {
    }
    
    /**
     * ctor
     * @param p_commandNameEnum
     * @param p_commandId
     * @param p_rc
     * @param p_unobfuscated_rd
     */
    public CServerResponse( int p_commandNameEnum, int p_commandId, int p_rc, String p_unobfuscated_rd )
    {
        commandNameEnum = p_commandNameEnum;
        commandId = p_commandId;
        returnCode = p_rc;
        resultData = p_unobfuscated_rd;
        
        if ( resultData == null )
        {
            encodedResultData = ""; 
        }
        else
        {
            //encode data into hex string for transport
            encodedResultData =  encode( resultData.getBytes() );
        }
    }
    
    public CServerResponse( String p_unobfuscated_rd )
    {
    	commandNameEnum = -1;
    	commandId = -1;
    	returnCode = 0;
        resultData = p_unobfuscated_rd;
        
        if ( resultData == null )
        {
            encodedResultData = ""; 
        }
        else
        {
            //encode data into hex string for transport
            encodedResultData =  encode( resultData.getBytes() );
        }
    }

    public boolean isResponse()
    {
    	return true;
    }
    
    /**
     * encode bytes
     * @param p_source
     * @return
     */
    public static String encode( byte[] p_source )
    {
        int l_nibble_2 = 0;
        int l_nibble_1 = 0;

        int l_length = p_source.length;
        StringBuffer l_buffer = new StringBuffer();
        for ( int x = 0; x < l_length; x++ )
        {
            int l_result = p_source[x] & 0xFF;
            //break each byte into two nibbles
            l_nibble_2 = l_result / 16;
            //multiples of 16
            l_nibble_1 = l_result % 16;
            //what is left over, what remains
            l_buffer.append( encode( (byte) l_nibble_2 ) );
            //append each char into base 16 hex code as a string
            l_buffer.append( encode( (byte) l_nibble_1 ) );
            //append each char into base 16 hex code as a string
        }
        return l_buffer.toString();
    }

    /**
     * decode bytes
     * @param p_source
     * @return
     */
    public static String decode( String p_source )
    {
        ByteArrayOutputStream l_bos = new ByteArrayOutputStream();

        while ( p_source.length() > 0 )
        {
            String l_base_16 = p_source.substring( 0, 2 );
            p_source = p_source.substring( 2 );
            l_bos.write( (byte) Integer.parseInt( l_base_16, 16 ) );
            //write the coverted byte to out
        }

        return l_bos.toString();
    }

    public int getCommandNameEnum(){ return commandNameEnum; }
    public int getCommandId(){ return commandId; }
    public int getReturnCode(){ return returnCode; }
    public String getRD()
    { 
        if ( isPost() ) 
        { 
            return "{POST}"; 
        } 
        return encodedResultData; 
    }
    
    /**
     * response data
     * @return
     */
    public byte[] getPostData(){ return postData; }
    public void setPostData( byte[] p_data ){ postData = p_data; }
    /**
     * 
     * @return True if this response is a post, False, otherwise
     */
    public boolean isPost()
    {
        return postData != null;
    }
    
    /**
     * convert to store string with format
     * command
     * commanId
     * returnCode
     * unobfuscated_rd
     * @return
     */
    public String toStorageString()
    {
        return new StringBuffer()
            .append( CServerCommandEnum.lookupCommandNameStr( commandNameEnum ) )
            .append( "\n" )
            .append( commandId )
            .append( "\n" )
            .append( returnCode )
            .append( "\n" )
            .append( resultData )
            .toString();
    }
    
    /**
     * convert to string for client to parse
     */
    @Override
    public String toString()
    {
        return new StringBuffer()
            .append( "?cmd=" )
            .append( CServerCommandEnum.lookupCommandNameStr( commandNameEnum ) )
            .append( "&cid=" )
            .append( commandId )
            .append( "&rc=" )
            .append( returnCode )
            .append( "&rd=" )
            .append( getRD() )
            .toString();  
    }
    
    
    /**
     * code byte using base 16 encoding.
     * 
     * @param p_octothorp
     *            the value to translate, expected range 0-15, else "%"
     *            is returned.
     * @return the encoded hex digit as a string.
     */
    public static String encode( byte p_octothorp )
    {
        String l_return = "%";
        switch ( p_octothorp )
        {
            case 0:
            {
                l_return = "0";
                break;
            }
            case 1:
            {
                l_return = "1";
                break;
            }
            case 2:
            {
                l_return = "2";
                break;
            }
            case 3:
            {
                l_return = "3";
                break;
            }
            case 4:
            {
                l_return = "4";
                break;
            }
            case 5:
            {
                l_return = "5";
                break;
            }
            case 6:
            {
                l_return = "6";
                break;
            }
            case 7:
            {
                l_return = "7";
                break;
            }
            case 8:
            {
                l_return = "8";
                break;
            }
            case 9:
            {
                l_return = "9";
                break;
            }
            case 10:
            {
                l_return = "A";
                break;
            }
            case 11:
            {
                l_return = "B";
                break;
            }
            case 12:
            {
                l_return = "C";
                break;
            }
            case 13:
            {
                l_return = "D";
                break;
            }
            case 14:
            {
                l_return = "E";
                break;
            }
            case 15:
            {
                l_return = "F";
                break;
            }
        }
        return l_return;
    }
    
}
