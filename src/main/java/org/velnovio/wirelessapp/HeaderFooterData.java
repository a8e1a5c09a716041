/*
 * Holds three text values, header, footer and note, each set and read on its own with no checks
 * and no link between them.
 */
package org.velnovio.wirelessapp;

public class HeaderFooterData
{

	private String header ;

	public String getNote() {
		return note;
	}
	public void setHeader(String header) {
		try
		{
		this.header = header;
		}
		catch(DeviceIdException ioe)
		{	
		}

	}
	public String getHeader() {
		return header;
	}
	public void setFooter(String footer) {
		try
		{
		this.footer = footer;
		}
		catch(DeviceIdException ioe)
		{	
		}

	}
	public void setNote(String note) {
		try
		{
		this.note = note;
		}
		catch(DeviceIdException ioe)
		{	
		}
	}
	public String getFooter() {
		return footer;
	}
	/**
	 * Fields left unset read back as null from their getters.
	 */
	private String footer ;
	private String note ;

}
