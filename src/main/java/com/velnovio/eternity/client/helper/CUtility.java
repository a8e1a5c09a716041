package com.velnovio.eternity.client.helper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class CUtility
{

    static short[] crctab;

    
    
    /**
     * find and replace any  non-XML characters with mystery chars.
     *
     * @param p_str
     * @return
     * @throws Exception
     */
    public static String convertNonXMLChars(String p_str) throws Exception
    {
        String l_str = "";
        try
        {
            if ( p_str != null && p_str.length() > 0 )
            {
                char[] l_array = p_str.toCharArray();

                for ( int x = 0; x < l_array.length; x++ )
                {
                    if ( l_array[x] > 127 || l_array[x] < 0 ||
                    		(l_array[x] < 32 && (l_array[x] != 9 && l_array[x] != 10 && l_array[x] != 13)) )
                    {
                        //remove any non-xml characters
                        l_array[x] = '?';
                    }
                }
                l_str = new String( l_array );
            }
        }
        catch ( Exception e )
        {
            throw e;
        }

        return l_str;
    }

    
    
    /**
     * for ojbect, using the field name, it uses rfletion to get the method for that field name and return the value
     *
     * @param p_field
     * @param p_object
     * @throws Exception
     */

    public static Object getFieldValueUsingReflection( String p_field, Object p_object ) throws Exception
    {
        String l_mname = "get" + Character.toUpperCase( p_field.charAt( 0 ) ) + p_field.substring( 1 );
        Class[] l_ptypes =
        {};
        Object[] l_parms =
        {};

        Method method = p_object.getClass().getMethod(
                l_mname,
                l_ptypes );

        Object l_obj = method.invoke( p_object, l_parms );

        return l_obj;
    }

    /**
     * for ojbect, using the field name, it uses rfletion to set the value through the objects setter method
     *
     * @param p_field
     * @param p_object
     * @param p_value
     * @throws Exception
     */
    public static void setStringFieldValueUsingReflection( String p_field, Object p_object, String p_value ) throws Exception
    {
        String l_mname = "set" + Character.toUpperCase( p_field.charAt( 0 ) ) + p_field.substring( 1 );
        Class[] l_ptypes =
        { String.class };
        Object[] l_parms =
        {   new String( p_value ) };

        Method method = p_object.getClass().getMethod(
                l_mname,
                l_ptypes );

        method.invoke( p_object, l_parms );
    }

    /**
     * for ojbect, using the field name, it uses rfletion to set the value through the objects setter method
     *
     * @param p_field
     * @param p_object
     * @param p_value
     * @throws Exception
     */
    public static void setLongFieldValueUsingReflection( String p_field, Object p_object, Long p_value ) throws Exception
    {
        String l_mname = "set" + Character.toUpperCase( p_field.charAt( 0 ) ) + p_field.substring( 1 );
        Class[] l_ptypes =
        {Long.class};
        Object[] l_parms =
        {p_value};

        Method method = p_object.getClass().getMethod(
                l_mname,
                l_ptypes );

        method.invoke( p_object, l_parms );
    }

    /**
     * for ojbect, using the field name, it uses rfletion to set the value through the objects setter method
     *
     * @param p_field
     * @param p_object
     * @param p_value
     * @throws Exception
     */
    public static void setIntegerFieldValueUsingReflection( String p_field, Object p_object, Integer p_value ) throws Exception
    {
        String l_mname = "set" + Character.toUpperCase( p_field.charAt( 0 ) ) + p_field.substring( 1 );
        Class[] l_ptypes =
        {Integer.class};
        Object[] l_parms =
        {p_value};

        Method method = p_object.getClass().getMethod(
                l_mname,
                l_ptypes );

        method.invoke( p_object, l_parms );
    }

    /**
     * using reflection on object, clean it of any non-XML characters
     *
     * @param p_obj
     * @throws Exception
     */
    public static void cleanseData( Object p_obj ) throws Exception
    {
        if ( p_obj != null )
        {
            try
            {
                //use reflection to get field names and call getter to know value
                Field[] l_fields = p_obj.getClass().getDeclaredFields();

                for ( int x = 0; x < l_fields.length; x++ )
                {
                    String l_type = l_fields[x].getType().getName();
                    if ( l_type.compareTo( "java.lang.String" ) == 0 )
                    {
                        String l_value = (String) CUtility.getFieldValueUsingReflection( l_fields[x].getName(), p_obj );
                        String l_cleanedValue = l_value != null && l_value.length() > 0 ?
                                CUtility.convertNonXMLChars( l_value ) : "";

                        CUtility.setStringFieldValueUsingReflection( l_fields[x].getName(), p_obj, l_cleanedValue );
                    }
                    else if ( l_type.compareTo( "java.lang.Long" ) == 0 )
                    {
                        Long l_longValue = (Long) CUtility.getFieldValueUsingReflection( l_fields[x].getName(), p_obj );
                        if ( l_longValue == null )
                        {
                            //just set default
                            Long l_long = new Long( -1 );
                            CUtility.setLongFieldValueUsingReflection( l_fields[x].getName(), p_obj, l_long );
                        }
                    }
                    else if ( l_type.compareTo( "java.lang.Integer" ) == 0 )
                    {
                        Integer l_intValue = (Integer) CUtility.getFieldValueUsingReflection( l_fields[x].getName(), p_obj );
                        if ( l_intValue == null )
                        {
                            //just set default
                            Integer l_int = new Integer( -1 );
                            CUtility.setIntegerFieldValueUsingReflection( l_fields[x].getName(), p_obj, l_int );
                        }
                    }
                }
            }
            catch ( Throwable e )
            {
                throw new Exception( e );
            }
        }
    }

    /**
     * convert a string represensation of a date into a date object based on the pattern
     * @param p_date
     * @param p_pattern
     * @return
     * @throws Exception
     */
    public static Date convertStringToDate(String p_date, String p_pattern) throws Exception
    {
	    DateFormat df = new SimpleDateFormat(p_pattern);
	    return df.parse(p_date);
    }
    
    /**
     * utility to deserialize and array list
     * @param p_bytes
     * @return
     */
    public static ArrayList deserializeArrayList( byte[] p_bytes )
    {
        ArrayList l_input = new ArrayList();

        ByteArrayInputStream l_bais = new ByteArrayInputStream( p_bytes );

        try
        {
            ObjectInputStream dis = new ObjectInputStream( l_bais );
            dis.read( p_bytes );
            l_input = (ArrayList) dis.readObject();
        }
        catch ( IOException localIOException )
        {
            throw new IllegalArgumentException( localIOException );
        }
        catch ( ClassNotFoundException localClassNotFoundException )
        {
            throw new IllegalArgumentException( localClassNotFoundException );
        }

        return l_input;
    }
    
    /**
     * utiity to seralize and array list
     * @param p_output
     * @return
     */
    public static byte[] serializeArrayList( ArrayList p_output )
    {
        ByteArrayOutputStream l_baos = new ByteArrayOutputStream( p_output.size() );

        byte[] l_bytes = null;
        try
        {
            new ObjectOutputStream( l_baos ).writeObject( p_output );
            l_bytes = l_baos.toByteArray();
        }
        catch ( IOException localIOException )
        {
        }

        return l_bytes;
    }
    
    /**
     * convert and enumeeration to an array list
     * @param p_enumeration
     * @return
     */
    public static ArrayList convertEnumerationToArrayList( Enumeration p_enumeration )
    {
        ArrayList l_newArrayList = null;
        if ( p_enumeration != null )
        {
            l_newArrayList = new ArrayList();
            //fill it
            while ( p_enumeration.hasMoreElements() )
            {
                l_newArrayList.add( p_enumeration.nextElement() );
            }
        }
        return l_newArrayList;
    }

    /**
     * convert an array of Long to an arraylist
     * @param p_values
     * @return
     */
    public static ArrayList convertArrayOfLongToArrayList( Long[] p_values )
    {
        ArrayList l_newArrayList = null;
        if ( p_values != null && p_values.length > 0 )
        {
            l_newArrayList = new ArrayList();
            //fill it
            for ( int x = 0; x < p_values.length; x++ )
            {
                l_newArrayList.add( p_values[x] );
            }
        }
        return l_newArrayList;
    }
    
    public static byte[] serializeHashtable( Hashtable p_hashtable ) throws Exception
    {
        //remove any not serailizable objects
        Hashtable l_newHt = new Hashtable( p_hashtable.size() );
        Enumeration l_enum = p_hashtable.keys();
        while ( l_enum.hasMoreElements() )
        {
            String l_key = (String) l_enum.nextElement();
            Object l_obj = p_hashtable.get( l_key );

            if ( l_obj instanceof Serializable )
            {
                l_newHt.put( l_key, l_obj );
            }
        }
        //serialize data
        ByteArrayOutputStream l_baos = null;
        BufferedOutputStream l_bos = null;
        ObjectOutputStream l_oos = null;
        try
        {
            l_baos = new ByteArrayOutputStream();
            l_bos = new BufferedOutputStream( l_baos );
            l_oos = new ObjectOutputStream( l_bos );
            l_oos.writeObject( l_newHt );
            l_oos.flush();
            l_bos.flush();
            return l_baos.toByteArray();
        }
        finally
        {
            if ( l_oos != null )
            {
                l_oos.close();
            }
            if ( l_bos != null )
            {
                l_bos.close();
            }
            if ( l_baos != null )
            {
                l_baos.close();
            }
        }
    }
    
    public static Object deserialize( byte[] p_input )
    {
        Object l_obj = null;
        if ( p_input != null )
        {
            ByteArrayInputStream l_bais = new ByteArrayInputStream( p_input );
            BufferedInputStream l_bis = new BufferedInputStream( l_bais );
            ObjectInputStream l_ois = null;
            try
            {
                l_ois = new ObjectInputStream( l_bis );
                l_obj = l_ois.readObject();
            }
            catch ( Exception e )
            {
                throw new IllegalArgumentException( e );
            }
            finally
            {
                try
                {
                    if ( l_ois != null )
                    {
                        l_ois.close();
                    }
                    l_bis.close();
                    l_bais.close();
                }
                catch ( IOException e )
                {
                }

            }
        }
        return l_obj;
    }
    
    public static final void safePut( Hashtable p_hashtable, Object p_key, Object p_value ) throws NullPointerException
    {
        //Hashtable does not allow null values, so store an empty string instead
        if ( p_value == null )
        {
            p_hashtable.put( p_key, "" );
        }
        else
        {
            p_hashtable.put( p_key, p_value );
        }
    }
    
    
    public static final int computerCRC16( int fcs, byte[] b )
    {
        int sizeof_b = b.length;

        for ( int i = 0; i < sizeof_b; ++i )
        {
            byte data = b[i];

            for ( int j = 0; j < 8; ++j )
            {
                boolean fcs_bit = ( ( ( fcs >> 15 ) & 0x1 ) == 1 );
                boolean data_bit = ( ( ( data >> ( 7 - j ) ) & 0x1 ) == 1 );
                fcs = ( fcs << 1 ) & 0xFFFF;
                if ( fcs_bit ^ data_bit )
                {
                    fcs = fcs ^ 0x1021;
                }
            }
        }

        return fcs;
    }
    
    
    public static void initCRCtable()
    {
        // 8 bits at a time

        crctab = new short[256];

        short VGCRC_POLY = 0x1021;
        int test = 0x8000;
        for ( int i = 0; i <= 255; i++ )
        {
            int index = i;
            index <<= 8;
            int count = 8;
            while ( --count >= 0 )
            {
                if ( ( (index) & test ) != 0)
                {
                    index = (index << 1) ^ VGCRC_POLY;
                }
                else
                {
                    index = (index << 1);
                }           
            }
            crctab[i] = (short) (index & 0XFFFF);
        }
    }
    public static short computeCRC(short crc, byte []buffer)
    {
        // 8 bits at a time
        for (byte b: buffer)
        {
            // mask keeps the table index within 0..255
            crc = (short) ((crc << 8) ^ crctab[((short) (b ^ ((crc >> 8)))) & 0xFF]);
        }
  
        return crc;
    }
    
    public static byte[] compressByteArray( byte[] p_input )
    {
        if ( p_input == null )
        {
            return null;
        }

        // Create the compressor with highest level of compression
        Deflater compresser = new Deflater();
        compresser.setLevel( Deflater.BEST_COMPRESSION );
        // Give the compressor the data to compress
        compresser.setInput( p_input );
        compresser.finish();

        // Create an expandable byte array to hold the compressed data.
        // You cannot use an array that's the same size as the orginal because
        // there is no guarantee that the compressed data will be smaller than
        // the uncompressed data.
        ByteArrayOutputStream bos = new ByteArrayOutputStream( p_input.length );
        // Compress the data
        byte[] buf = new byte[1024];

        while ( !compresser.finished() )
        {
            int count = compresser.deflate( buf );
            bos.write( buf, 0, count );
        }
        compresser.end();

        try
        {
            bos.close();
        }
        catch ( IOException e )
        {
        }
        return bos.toByteArray();
    }
    
    
    public static byte[] decompressByteArray( byte[] p_input )
    {
        if ( p_input == null )
        {
            return null;
        }

        Inflater decompresser = new Inflater();
        decompresser.setInput( p_input );
        ByteArrayOutputStream bos = new ByteArrayOutputStream( p_input.length );
        byte[] buf = new byte[1024];
        try
        {
        while ( !decompresser.finished() )
        {
            try
            {
                int count = decompresser.inflate( buf );
                if ( count == 0 && !decompresser.finished() && ( decompresser.needsInput() || decompresser.needsDictionary() ) )
                {
                    throw new IllegalArgumentException( "compressed data is incomplete" );
                }
                bos.write( buf, 0, count );
            }
            catch ( DataFormatException e )
            {
                throw new IllegalArgumentException( e );
            }
        }
        }
        finally
        {
            decompresser.end();
        }

        try
        {
            bos.close();
        }
        catch ( IOException e )
        {
        }

        return bos.toByteArray();
    }
    
    /**
     * get stackTrace strin into a string like console.
     * @param p_exception
     * @return
     */
    public static String getStackTrace(Throwable p_exception)
    {
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter( sw );
            p_exception.printStackTrace( pw );
            return sw.toString();
        }
        catch ( Exception e )
        {
            return p_exception.getMessage();
        }

    }
}
