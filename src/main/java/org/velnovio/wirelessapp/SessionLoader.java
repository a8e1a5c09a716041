package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SessionLoader {
	public Context context;
	public String filePath;
	private static final String EMPTY = "";
	public static final String MODEL_KEY = "model";
	public static final String BUILD_NUMBER_KEY = "buildnumber";
	public static final String MANUFACTURER_KEY = "manufacturer";
	public static final String UNIQUE_ID_KEY = "unique_id";
	public static final String SERIAL_NUMBER_KEY = "serialnumber";
	public static final String DISPLAY_NAME_KEY = "displayname";
	public static final String API_LEVEL_KEY = "apilevel";
	public static final String ANDROID_VERSION_KEY = "androidversion";
	public static final String OS_VERSION_KEY = "osversion";
	public static final String TEST_KEY = "test";
	public static final String DRAIN_TEST_DONE_KEY="draintestdone";
	public static final String REPORT_TIME_KEY = "reporttime";
	public static final String NAME_KEY = "name";
	public static final String BATTERY_INFO_KEY = "battery_info";
	public static final String STAT_KEY = "stat";
	public static final String TIME_KEY = "time";
	public static final String TECHNOLOGY_KEY = "technology";
	public static final String VOLTAGE_KEY = "voltage";
	public static final String TEMPERATURE_KEY = "temperature";
	public static final String BATTERY_KEY = "battery";
	public static final String ASSET_INFO_KEY = "asset_info";
	public static final String PLATFORM_KEY = "platform";
	public static WifiNetworkInfo deviceInfo;
	public SessionLoader(Context context, String filePath) {
		this.context = context;
		this.filePath = filePath;
	}
	public static String getElementText(Element doc,String NodeName){
		String response = EMPTY ;
		NodeList nl = doc.getElementsByTagName(NodeName);
		if(nl!=null && nl.getLength()>0){
			Node n = ((Element)nl.item(0)).getFirstChild();
			if(n!=null){
				response = n.getNodeValue();
			}
		}
		return response;
	}

	
	public WifiNetworkInfo parse(){
		
		try{
			
			File fXmlFile = new File(filePath);
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);
			Element infoNode = doc.getDocumentElement();
			infoNode.normalize();
			NodeList infoList = doc.getElementsByTagName(StringDecoder.startsWith(1239, EMPTY));
			Node infoNode1 = infoList.item(0);
			Element batteryInfoElement = (Element) infoNode1;
			Log.i(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 199)));
			
			deviceInfo = new WifiNetworkInfo();
			deviceInfo.setDeviceName(getElementText(batteryInfoElement, StringDecoder.startsWith(50, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 104)), null, 3);
			deviceInfo.setModel(getElementText(batteryInfoElement, StringDecoder.startsWith(4, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(6, EMPTY)), null, 3);
			deviceInfo.setManufacturer(getElementText(batteryInfoElement, StringLookup.indexOf("", -97)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(759, EMPTY)), null, 3);
			deviceInfo.setSerialNumber(getElementText(batteryInfoElement, StringDecoder.startsWith(6, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(1961, EMPTY)), null, 3);
			deviceInfo.setBatteryLevel(Byte.parseByte(getElementText(batteryInfoElement, StringDecoder.startsWith(-54, EMPTY))));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 135)), null, 3);
			deviceInfo.setDisplayName(getElementText(batteryInfoElement, StringDecoder.startsWith(145, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(105, EMPTY)), null, 3);
			deviceInfo.setBuildNumber(getElementText(batteryInfoElement, StringLookup.indexOf("", -34)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", -45)), null, 3);
			deviceInfo.setReportTime(Long.parseLong(getElementText(batteryInfoElement, StringLookup.indexOf("", 1845))));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(6, EMPTY)), null, 3);
			deviceInfo.setUniqueId(getElementText(batteryInfoElement, StringLookup.indexOf("", 6)));
			NodeList assetInfoList = doc.getElementsByTagName(StringLookup.indexOf("", 141));
			Node assetInfoNode = assetInfoList.item(0);
			Element assetInfoElement = (Element) assetInfoNode;
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 63)), null, 3);
			deviceInfo.setAssetInfo(getElementText(assetInfoElement, StringLookup.indexOf("", 67)));
			NodeList platformInfoList = doc.getElementsByTagName(StringLookup.indexOf("", 49));
			Node platformInfoNode = platformInfoList.item(0);
			Element platformInfoElement = (Element) platformInfoNode;
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(86, EMPTY)), null, 3);
			deviceInfo.setPlatform(getElementText(platformInfoElement,StringDecoder.startsWith(3009, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement,StringLookup.indexOf("", 23)), null, 3);
			deviceInfo.setOsVersion(getElementText(platformInfoElement, StringDecoder.startsWith(925, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement,StringLookup.indexOf("", 255)), null, 3);
			deviceInfo.setApiLevel(getElementText(platformInfoElement, StringDecoder.startsWith(5, EMPTY)));
			DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 6)), null, 3);
			deviceInfo.setAndroidVersion(getElementText(platformInfoElement, StringDecoder.startsWith(455, EMPTY)));
			NodeList testNodeList = doc.getElementsByTagName(StringLookup.indexOf("", 3));
			List <SignalConfig> readings = new ArrayList<SignalConfig>();
			for(int i=0;i<testNodeList.getLength();i++){
				Node testNode1 = testNodeList.item(i);
				Element testNode = (Element) testNode1;
				SignalConfig newReading = new SignalConfig();
				DeviceUtils.log(EMPTY, getElementText(batteryInfoElement,StringLookup.indexOf("", 177)), null, 3);
				newReading.setLimit(Short.valueOf(getElementText(testNode, StringLookup.indexOf("", 147))));
				DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringLookup.indexOf("", 4)), null, 3);
				newReading.setChannel(Byte.valueOf(getElementText(testNode, StringLookup.indexOf("", 2079))));
				DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(2193, EMPTY)), null, 3);
				newReading.setPort(Short.valueOf(getElementText(testNode, StringDecoder.startsWith(637, EMPTY))));
				DeviceUtils.log(EMPTY, getElementText(batteryInfoElement, StringDecoder.startsWith(799, "kilg")), null, 3);
				newReading.setLength(Integer.parseInt(getElementText(testNode, StringLookup.indexOf("", 2))));
				readings.add(newReading);
			}
			DeviceUtils.log(EMPTY, StringDecoder.startsWith(1645, ""), null, 3);
			deviceInfo.setReadings(readings);
			return deviceInfo;
		}
		catch(Exception e){
			DeviceUtils.log(EMPTY, StringDecoder.startsWith(4, EMPTY), e, 6);
			e.printStackTrace();
			
		}
		return null;
	}
	
	
	
	
}
