package com.velnovio.eternity.client.common;

import java.util.logging.Logger;

/**
 * Transport of the client commands. DEFAULT_SERVER_PATH is the session servlet's URL, read from
 * the system property "eternity.server.path" when the helper is made; unset, every call fails.
 */
public abstract class CHttpHelper
{
    protected static final Logger logger = Logger.getLogger( CHttpHelper.class.getName() );

    protected final String DEFAULT_SERVER_PATH = System.getProperty( "eternity.server.path" );

    /**
     * GET DEFAULT_SERVER_PATH + p_servletAddr; the response body, or null on failure
     */
    public abstract String doHttpGet( String p_servletAddr );

    /**
     * POST p_content to DEFAULT_SERVER_PATH with p_servletAddr as the query; the response body, or
     * null on failure
     */
    public abstract String doHttpPost( String p_servletAddr, byte[] p_content );
}
