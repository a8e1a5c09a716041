package com.velnovio.eternity.server.commands;

/**
 * enumeration for command name. This must match in client and server devices 
 *
 */
public class CServerCommandEnum
{
    public static final int EndCommand = 1;
    public static final int LoginCommand = 2;

    public static final int FileDeleteCommand = 3;
    public static final int FileExecuteCommand = 4;
    public static final int FileReceiveCommand = 5;
    public static final int FileSendCommand = 6;
    public static final int FileCopyCommand = 7;
    public static final int GetFilePropertiesCommand = 8;
    public static final int GetSystemPropertiesCommand = 9;
    
    public static final int GetPreferenceCommand = 10;
    public static final int SetPreferenceCommand = 11;
    public static final int PreferenceQueryCommand = 12;
    public static final int SetPreferenceFlagCommand = 13;
    public static final int GetPreferenceFlagCommand = 14;
    
	public static final int SystemRequestCommand = 15;
	public static final int MessageBoxCommand = 16;
	public static final int ConfigureDeviceCommand = 17;
	
	public static final int NotifyClientCommand = 18;
	
	/**
	 * convert command name string in the enumeration integer or -1 it not valid
	 * @param p_name
	 * @return
	 */
    public static int lookupCommandNameEnum( String p_name )
    {
        if ( p_name == null )
        {
            return -1;
        }

        int l_enum = -1;

        if ( p_name.compareTo( "end" ) == 0 )
        {
            l_enum = EndCommand; 
        }
        else if ( p_name.compareTo( "lc" ) == 0 )
        {
            l_enum = LoginCommand;
        }
        else if ( p_name.compareTo( "fd" ) == 0 )
        {
            l_enum = FileDeleteCommand;
        }
        else if ( p_name.compareTo( "fe" ) == 0 )
        {
            l_enum = FileExecuteCommand;
        }
        else if ( p_name.compareTo( "fr" ) == 0 )
        {
            l_enum = FileReceiveCommand;
        }
        else if ( p_name.compareTo( "fs" ) == 0 )
        {
            l_enum = FileSendCommand;
        }
        else if ( p_name.compareTo( "fc" ) == 0 )
        {
            l_enum = FileCopyCommand;
        }
        else if ( p_name.compareTo( "gfp" ) == 0 )
        {
            l_enum = GetFilePropertiesCommand;
        }
        else if ( p_name.compareTo( "gsp" ) == 0 )
        {
            l_enum = GetSystemPropertiesCommand;
        }
        else if ( p_name.compareTo( "pg" ) == 0 )
        {
            l_enum = GetPreferenceCommand;
        }
        else if ( p_name.compareTo( "ps" ) == 0 )
        {
            l_enum = SetPreferenceCommand;
        }
        else if ( p_name.compareTo( "pq" ) == 0 )
        {
            l_enum = PreferenceQueryCommand;
        }
        else if (p_name.compareTo("psf") == 0)
    	{
    		l_enum = SetPreferenceFlagCommand;
    	}
    	else if (p_name.compareTo("pgf") == 0)
    	{
    		l_enum = GetPreferenceFlagCommand;
    	}
    	else  if (p_name.compareTo("sr") == 0)
    	{
    		l_enum = SystemRequestCommand;
    	}
    	else  if (p_name.compareTo("mb") == 0)
    	{
    		l_enum = MessageBoxCommand;
    	}
    	else  if (p_name.compareTo("cfg") == 0)
    	{
    		l_enum = ConfigureDeviceCommand;
    	}
    	else  if (p_name.compareTo("nc") == 0)
    	{
    		l_enum = NotifyClientCommand;
    	}
        return l_enum;
    }

    /**
     * convert enumertation value into a string or null if it is not valid
     * @param p_enum
     * @return
     */
    public static String lookupCommandNameStr( int p_enum )
    {
        String l_name = null;

        switch ( p_enum )
        {
            
        	case EndCommand:
            {
                l_name = "end";
                break;
            }
            case LoginCommand:
            {
                l_name = "lc";
                break;
            }
            case FileDeleteCommand:
            {
                l_name = "fd";
                break;
            }
            case FileExecuteCommand:
            {
                l_name = "fe";
                break;
            }
            case FileReceiveCommand:
            {
                l_name = "fr";
                break;
            }
            case FileSendCommand:
            {
                l_name = "fs";
                break;
            }
            case FileCopyCommand:
            {
                l_name = "fc";
                break;
            }
            case GetFilePropertiesCommand:
            {
                l_name = "gfp";
                break;
            }
            case GetSystemPropertiesCommand:
            {
                l_name = "gsp";
                break;
            }
            case GetPreferenceCommand:
            {
                l_name = "pg";
                break;
            }
            case SetPreferenceCommand:
            {
                l_name = "ps";
                break;
            }
            case PreferenceQueryCommand:
            {
                l_name = "pq";
                break;
            }
            case SetPreferenceFlagCommand:
        	{
        		l_name = "psf";
        		break;
        	}
        	case GetPreferenceFlagCommand:
        	{
        		l_name = "pgf";
        		break;
        	}
        	case SystemRequestCommand:
    		{
    			l_name = "sr";
    			break;
    		}
    		case MessageBoxCommand:
    		{
    			l_name = "mb";
    			break;
    		}
            case ConfigureDeviceCommand:
    		{
    			l_name = "cfg";
    			break;
    		}
            case NotifyClientCommand:
    		{
    			l_name = "nc";
    			break;
    		}
        }
        return l_name;
    }
}
