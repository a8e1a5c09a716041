package com.velnovio.eternity.client.commands;

import com.velnovio.eternity.server.commands.CServerResponse;

import java.util.HashMap;

/**
 * sends client commands to the session server through CClientCommand.httpHelper
 */
public class CClientCommandDispatcher
{
    /**
     * send command p_commandNameEnum with its parameters
     * @param p_commandNameEnum
     * @param p_params
     * @return the server's response, or null when no answer came
     */
    public CServerResponse sendClientCommand( int p_commandNameEnum, HashMap<String, Object> p_params )
    {
        return new CClientCommand( p_commandNameEnum, p_params ).send();
    }
}
