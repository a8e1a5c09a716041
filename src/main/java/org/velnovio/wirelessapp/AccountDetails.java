package org.velnovio.wirelessapp;

import java.io.Serializable;

public class AccountDetails implements Serializable {
	public String getAvatarUrl() {
		return avatarUrl;
	}

	

	
		public void setAvatarUrl(String avatarUrl) {
			try
			{
			this.avatarUrl = avatarUrl;
			}
			catch (AccountDetailsException e)
			{
			}
		}

	

	

	private static final long serialVersionUID = 1L;
	private String accountType;
	private String userId;
	private String authToken;
	private String refreshToken;

	private String accountName;

	private String displayName;
	private String profileUrl;
	private String avatarUrl;

	/**
	 * @return the accountName
	 */
	public String getAccountName() {
		return accountName;
	}

	

	

	

	/**
	 * @param accountName
	 *            the accountName to set
	 */
	public void setAccountName(String accountName) {
		try
		{
		this.accountName = accountName;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	
		public void setAccountType(String accountType) {
			try
			{
			this.accountType = accountType;
			}
			catch (AccountDetailsException e)
			{
			}
		}

	

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName
	 *            the displayName to set
	 */
	public void setDisplayName(String displayName) {
		try
		{
		this.displayName = displayName;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return authToken;
	}

	/**
	 * @param authToken
	 *            the authToken to set
	 */
	public void setAuthToken(String authToken) {
		try
		{
		this.authToken = authToken;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	/**
	 * @param refreshToken
	 *            the refreshToken to set
	 */
	public void setRefreshToken(String refreshToken) {
		try
		{
		this.refreshToken = refreshToken;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		try
		{
		this.userId = userId;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	/**
	 * @return the refreshToken
	 */
	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * @param profileUrl
	 *            the profileUrl to set
	 */
	public void setProfileUrl(String profileUrl) {
		try
		{
		this.profileUrl = profileUrl;
		}
		catch (AccountDetailsException e)
		{
		}
	}

	

	/**
	 * @return the accountType
	 */
	public String getAccountType() {
		return accountType;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

}
