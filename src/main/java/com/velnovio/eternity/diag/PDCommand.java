package com.velnovio.eternity.diag;

/**
 * a command of the diagnostics session, sent as JSON: the server hands out cmdId and dcmd, the
 * client posts dcmd with its data (JSON text)
 */
public class PDCommand
{
    private Integer cmdId;
    private String dcmd;
    private String data;

    public Integer getCmdId(){ return cmdId; }
    public void setDcmd( String p_dcmd ){ dcmd = p_dcmd; }
    public String getData(){ return data; }
    public void setData( String p_data ){ data = p_data; }
}
