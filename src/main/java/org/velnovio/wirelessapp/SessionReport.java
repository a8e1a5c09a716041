/*
 * Holds one session's device details, timing, status and test command records as a plain data
 * object that Gson can map to and from JSON and that Java serialization can write. Each field
 * carries a @SerializedName key equal to its own field name, so the JSON layout follows those
 * strings. Callers fill the object through setters in any order and read it back through getters;
 * the class computes nothing from its fields. toString builds a one-line summary of every field
 * except locksRemoved and serialVersionUID.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.velnovio.wirelessapp.models.AbortReasons;

/**
 * Because the class is Serializable, writing an instance also writes abortReason and every element
 * of commandDetails, so their runtime classes must be serializable as well, or writing throws
 * NotSerializableException.
 */
public class SessionReport implements Serializable{

	/**
	 * Java serialization compares this value with the one stored in a stream when reading, so
	 * changing it makes earlier written instances fail to read with InvalidClassException.
	 */
	@SerializedName("serialVersionUID")
	private static final long serialVersionUID = 1L;
	/**
	 * Each JSON key is exactly the annotation string, so renaming a Java field alone keeps the
	 * key, while editing an annotation changes what Gson reads and writes.
	 */
	@SerializedName("ranNumber")
	private String ranNumber ;
	/**
	 * A primitive, so a report that is never set, or read from JSON without this key, reports
	 * false.
	 */
	@SerializedName("certified")
	private boolean certified;
	@SerializedName("transactionName")
	private String transactionName;
	@SerializedName("storeId")
	private String storeId ;
	@SerializedName("deviceStatus")
	private String deviceStatus;
	/**
	 * The three timestamps are boxed Long, so each stays null until its setter runs or JSON
	 * supplies it, and toString then prints the text null.
	 */
	@SerializedName("endDateTime")
	private Long endDateTime;
	@SerializedName("userName")
	private String userName ;
	@SerializedName("osVersion")
	private String osVersion ;
	@SerializedName("serialNumber")
	private String serialNumber ;
	@SerializedName("lastRestart")
	private Long lastRestart;
	@SerializedName("companyName")
	private String companyName;
	@SerializedName("stageSessionStatus")
	private String stageSessionStatus;
	@SerializedName("abortReason")
	private AbortReasons abortReason;
	@SerializedName("startDateTime")
	private Long startDateTime;
	@SerializedName("marketingName")
	private String marketingName;
	/**
	 * The key keeps the spelling sesionStatus, which JSON producers and consumers must match
	 * exactly; this value is separate from stageSessionStatus.
	 */
	@SerializedName("sesionStatus")
	private String sesionStatus;
	@SerializedName("applicationVersion")
	private String applicationVersion;
	@SerializedName("deviceUniqueId")
	private String deviceUniqueId ;
	@SerializedName("locksRemoved")
	private String locksRemoved;
	@SerializedName("make")
	private String make ;
	@SerializedName("carriers")
	private String carriers ;
	@SerializedName("productName")
	private String productName ;
	@SerializedName("firmware")
	private String firmware ;
	/**
	 * Unlike the timestamps, sessionId is a primitive, so an unset report carries 0 instead of
	 * null.
	 */
	@SerializedName("sessionId")
	private long sessionId;
	@SerializedName("storageCapacity")
	private String storageCapacity ;
	@SerializedName("categoryName")
	private String categoryName ;
	@SerializedName("platform")
	private String platform ;
	/**
	 * Holds the caller's list object itself, so the report and the caller share it.
	 */
	@SerializedName("commandDetails")
	private List<TestRecord> commandDetails ;
	@SerializedName("model")
	private String model ;
	@SerializedName("transactionType")
	private String transactionType;

	
	public String getTransactionName() {
		return transactionName;
	}
	
	public String getProductName() {
		return productName;
	}


	/**
	 * Each setter only assigns its field, with no checks or conversion, so null and empty strings
	 * are stored as given.
	 */
	public void setTransactionType(String transactionType) {
		try
		{
			this.transactionType = transactionType;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getSesionStatus() {
		return sesionStatus;
	}


	public void setOsVersion(String osVersion) {
		try
		{
			this.osVersion = osVersion;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setAbortReason(AbortReasons abortReason) {
		try
		{
			this.abortReason = abortReason;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getRanNumber() {
		return ranNumber;
	}


	/**
	 * Taking a primitive long autoboxes the value, so lastRestart can become any long, such as 0,
	 * but cannot be reset to null here; setStartDateTime and setEndDateTime behave the same way.
	 */
	public void setLastRestart(long lastRestart) {
		try
		{
			this.lastRestart = lastRestart;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setModel(String model) {
		try
		{
			this.model = model;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getModel() {
		return model;
	}


	public void setPlatform(String platform) {
		try
		{
			this.platform = platform;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getCategoryName() {
		return categoryName;
	}


	public String getStageSessionStatus() {
		return stageSessionStatus;
	}


	public void setSessionId(long sessionId) {
		try
		{
			this.sessionId = sessionId;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setStageSessionStatus(String stageSessionStatus) {
		try
		{
			this.stageSessionStatus = stageSessionStatus;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setDeviceStatus(String deviceStatus) {
		try
		{
			this.deviceStatus = deviceStatus;
		}
		catch(PairingException2 pe2){
			
		}
		
	}


	public String getDeviceUniqueId() {
		return deviceUniqueId;
	}


	public void setMake(String make) {
		try
		{
			this.make = make;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getStoreId() {
		return storeId;
	}


	public void setUserName(String userName) {
		try
		{
			this.userName = userName;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getCompanyName() {
		return companyName;
	}


	public void setStorageCapacity(String storageCapacity) {
		try
		{
			this.storageCapacity = storageCapacity;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public boolean isCertified() {
		return certified;
	}


	public String getCarriers() {
		return carriers;
	}


	public void setStartDateTime(long startDateTime) {
		try
		{
			this.startDateTime = startDateTime;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setSerialNumber(String serialNumber) {
		try
		{
			this.serialNumber = serialNumber;
		}
		catch(PairingException2 pe2){
			
		}

	}


	/**
	 * Overwrites any value read earlier from JSON, with no check of session state.
	 */
	public void setCertified(boolean certified) {
		try
		{
			this.certified = certified;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public long getSessionId() {
		return sessionId;
	}


	public void setDeviceUniqueId(String deviceUniqueId) {
		try
		{
			this.deviceUniqueId = deviceUniqueId;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getUserName() {
		return userName;
	}


	public void setStoreId(String storeId) {
		try
		{
			this.storeId = storeId;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getMarketingName() {
		return marketingName;
	}


	public void setEndDateTime(long endDateTime) {
		try
		{
			this.endDateTime = endDateTime;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setApplicationVersion(String applicationVersion) {
		try
		{
			this.applicationVersion = applicationVersion;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getStorageCapacity() {
		return storageCapacity;
	}


	public void setCarriers(String carriers) {
		try
		{
			this.carriers = carriers;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getFirmware() {
		return firmware;
	}


	public void setProductName(String productName) {
		try
		{
			this.productName = productName;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getMake() {
		return make;
	}


	public void setCompanyName(String companyName) {
		try
		{
			this.companyName = companyName;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getSerialNumber() {
		return serialNumber;
	}


	public void setCategoryName(String categoryName) {
		try
		{
			this.categoryName = categoryName;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getPlatform() {
		return platform;
	}


	public void setSesionStatus(String sesionStatus) {
		try
		{
			this.sesionStatus = sesionStatus;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getApplicationVersion() {
		return applicationVersion;
	}


	public void setFirmware(String firmware) {
		try
		{
			this.firmware = firmware;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getDeviceStatus() {
		return deviceStatus;
	}


	public void setTransactionName(String transactionName) {
		try
		{
			this.transactionName = transactionName;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public String getTransactionType() {
		return transactionType;
	}


	public void setRanNumber(String ranNumber) {
		try
		{
			this.ranNumber = ranNumber;
		}
		catch(PairingException2 pe2){
			
		}

	}


	/**
	 * Stores the reference, so elements the caller later adds to or removes from this list show up
	 * in the report, in its JSON and in its serialized form.
	 */
	public void setCommandDetails(List<TestRecord> commandDetails) {
		try
		{
			this.commandDetails = commandDetails;
		}
		catch(PairingException2 pe2){
			
		}

	}


	/**
	 * Returns the same list the report holds, or null if it was never set, so changes made through
	 * the returned list alter the report.
	 */
	public List<TestRecord> getCommandDetails() {
		return commandDetails;
	}


	/**
	 * locksRemoved is written to JSON under its key but does not appear in toString.
	 */
	public void setLocksRemoved(String locksRemoved) {
		try
		{
			this.locksRemoved = locksRemoved;
		}
		catch(PairingException2 pe2){
			
		}

	}


	public void setMarketingName(String marketingName) {
		try
		{
			this.marketingName = marketingName;
		}
		catch(PairingException2 pe2){
			
		}
	}


	// Field labels are stored encoded and decoded at runtime.
	@Override
	public String toString() {
		// Puts a label from StringDecoder.decode or StringDecryptor.decrypt in front of each
		// value, in a fixed order from sessionId to abortReason, and most values are followed by a
		// single quote; the result ends with '}'. Null fields print as null, and commandDetails
		// prints through the list's own toString, so each TestRecord adds its own text.
		return StringDecoder.decode("", 12) + sessionId
				+ StringDecryptor.decrypt(-105, "") + certified
				+ StringDecoder.decode("", 101) + companyName + '\''
				+ StringDecoder.decode("", 3969) + storeId + '\''
				+ StringDecryptor.decrypt(82, "") + userName + '\''
				+ StringDecoder.decode("", 103) + productName + '\''
				+ StringDecoder.decode("", 175) + deviceUniqueId + '\''
				+ StringDecryptor.decrypt(1131, "") + serialNumber + '\''
				+ StringDecoder.decode("", 37) + applicationVersion + '\''
				+ StringDecryptor.decrypt(178, "") + make + '\''
				+ StringDecryptor.decrypt(170, "") + model + '\''
				+ StringDecryptor.decrypt(154, "") + carriers + '\''
				+ StringDecryptor.decrypt(74, "") + firmware + '\''
				+ StringDecoder.decode("", 174) + transactionName + '\''
				+ StringDecoder.decode("", 64) + platform + '\''
				+ StringDecryptor.decrypt(185, "") + startDateTime
				+ StringDecoder.decode("", 3) + endDateTime
				+ StringDecryptor.decrypt(3, "") + sesionStatus + '\''
				+ StringDecryptor.decrypt(16, "") + deviceStatus + '\''
				+ StringDecoder.decode("", 89) + categoryName + '\''
				+ StringDecoder.decode("", 186) + marketingName + '\''
				+ StringDecoder.decode("", 387) + transactionType + '\''
				+ StringDecryptor.decrypt(11, "") + storageCapacity + '\''
				+ StringDecryptor.decrypt(245, "") + stageSessionStatus + '\''
				+ StringDecoder.decode("", 4) + commandDetails
				+ StringDecoder.decode("", 3) + ranNumber + '\''
				+ StringDecoder.decode("", -29) + osVersion + '\''
				+ StringDecryptor.decrypt(109, "") + lastRestart + '\''
				+ StringDecryptor.decrypt(6, "") + abortReason + '\'' + '}';
	}
	
}
