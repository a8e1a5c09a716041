package com.velnovio.eternity.client.commands;

import com.velnovio.eternity.client.common.CHttpHelper;
import com.velnovio.eternity.server.commands.CServerCommandEnum;
import com.velnovio.eternity.server.commands.CServerResponse;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One command from the client. The query carries "cmd" and every parameter but "data"; a "data"
 * parameter (JSON) is posted as the body, a command without one goes by GET. The server answers
 * in the form of CServerResponse.toString(): ?cmd=..&cid=..&rc=..&rd=hex; an empty rd means no
 * result data.
 */
public class CClientCommand
{
    public static CHttpHelper httpHelper = null;

    int commandNameEnum;
    HashMap<String, Object> params;

    public CClientCommand( int p_commandNameEnum, HashMap<String, Object> p_params )
    {
        commandNameEnum = p_commandNameEnum;
        params = p_params;
    }

    public CServerResponse send()
    {
        StringBuffer l_query = new StringBuffer().append( "cmd=" ).append( commandNameEnum );
        for ( Map.Entry<String, Object> l_param : params.entrySet() )
        {
            if ( l_param.getValue() != null && !"data".equals( l_param.getKey() ) )
            {
                l_query.append( '&' ).append( l_param.getKey() ).append( '=' )
                    .append( encode( String.valueOf( l_param.getValue() ) ) );
            }
        }

        Object l_data = params.get( "data" );
        String l_response;
        if ( l_data != null )
        {
            l_response = httpHelper.doHttpPost( l_query.toString(), String.valueOf( l_data ).getBytes( StandardCharsets.UTF_8 ) );
        }
        else
        {
            l_response = httpHelper.doHttpGet( "?" + l_query );
        }
        if ( l_response == null )
        {
            return null;
        }
        return parseResponse( l_response );
    }

    /**
     * read a response of the form ?cmd=..&cid=..&rc=..&rd=..
     * @param p_response
     * @return
     */
    static CServerResponse parseResponse( String p_response )
    {
        HashMap<String, String> l_fields = new HashMap<String, String>();
        String l_text = p_response.trim();
        if ( l_text.startsWith( "?" ) )
        {
            l_text = l_text.substring( 1 );
        }
        for ( String l_pair : l_text.split( "&" ) )
        {
            int l_eq = l_pair.indexOf( '=' );
            if ( l_eq > 0 )
            {
                l_fields.put( l_pair.substring( 0, l_eq ), l_pair.substring( l_eq + 1 ) );
            }
        }
        String l_rd = l_fields.get( "rd" );
        return new CServerResponse(
            CServerCommandEnum.lookupCommandNameEnum( l_fields.get( "cmd" ) ),
            toInt( l_fields.get( "cid" ) ),
            toInt( l_fields.get( "rc" ) ),
            l_rd == null || l_rd.length() == 0 ? null : CServerResponse.decode( l_rd ) );
    }

    static int toInt( String p_value )
    {
        try
        {
            return Integer.parseInt( p_value );
        }
        catch ( NumberFormatException e )
        {
            return -1;
        }
    }

    static String encode( String p_value )
    {
        return URLEncoder.encode( p_value, StandardCharsets.UTF_8 );
    }
}
