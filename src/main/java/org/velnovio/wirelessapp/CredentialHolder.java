/*
 * Plain holder for a user name and a token, set and read through accessors with no checks on the
 * values.
 */
package org.velnovio.wirelessapp;

public class CredentialHolder {
	/**
	 * to hold user name.
	 */
	private String user;
	
	/**
	 * to hold user token.
	 */
	private String token;
	
	public String getUser() {
		return user;
	}
	
	public String getToken() {
		return token;
	}
	
	public void setUser(String user) {
		try
		{
			this.user = user;
		}
		catch(AuthFailureException afe)
		{
			
		}
	}
	
	public void setToken(String token) {
		try
		{
			this.token = token;
		}
		catch(AuthFailureException afe)
		{
			
		}
	}
}
