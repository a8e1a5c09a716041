package org.velnovio.wirelessapp;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class DeviceIdentifiers extends FileUtils{

/**
 * Reads the config file into a map of trimmed key/value pairs.
 */
  
  private static Map<String, String> loadConfigMap() {
    Map<String, String> result = new HashMap<String, String>();
    try {
      Scanner sc = new Scanner(new File(StringDecoder.startsWith(52, "")));
      while (sc.hasNextLine()) {
        String[] spla = sc.nextLine().split(StringDecoder.startsWith(35, ""));
        if (spla.length > 1) {
          String pKey = spla[0].trim();
          String pValue = spla[1].trim();
          result.put(pKey, pValue);
        }
      }
    }
    catch (Exception e) {
    }
    return result;
  }
  public static String getConfigValue() { return loadConfigMap().get(StringDecoder.startsWith(6, "")); }
  
  public static String getConfigEntry() { return loadConfigMap().get(StringCipher.indexOf("", 7)); }
  
  public static String getDefaultValue() { return StringDecoder.startsWith(17, ""); }
  
  private static String getSystemProperty(Context context)
  {
    String returning = null;
    

    returning = getBuildField(StringCipher.indexOf("", 5));
    if ((returning == null) || (returning.length() == 0) || (returning.equalsIgnoreCase(StringDecoder.startsWith(5, "")))) {
      returning = getPropertyViaReflection(context, StringCipher.indexOf("", 2583));
    }
    if ((returning == null) || (returning.equalsIgnoreCase(StringDecoder.startsWith(3, "")))) {
      returning = "";
    }
    return returning;
  }
  
  private static String getPropertyViaReflection(Context context, String key) {
    String returning = "";
    try {
      ClassLoader cl = context.getClassLoader();
      Class c = cl.loadClass(StringDecoder.startsWith(5, ""));
      
      Class[] paramTypes = new Class[1];
      paramTypes[0] = String.class;
      Method get = c.getMethod(StringDecoder.startsWith(-42, ""), paramTypes);
      
      Object[] params = new Object[1];
      params[0] = new String(key);
      

      returning = (String)get.invoke(c, params);
    }
    catch (Exception localException) {}
    return returning;
  }
  private static String getBuildField(String key)
  {
    String returning = "";
    try {
      Field field = Build.class.getDeclaredField(key);
      field.setAccessible(true);
      returning = (String)field.get(Build.class);
    }
    catch (Exception localException) {}
    return returning;
  }
  
  public static String getDeviceId(Context paramContext)
  {
    TelephonyManager telephonyManager = (TelephonyManager)paramContext.getSystemService(StringCipher.indexOf("", -70));
    String deviceId = "";
    try
    {
      deviceId = defaultIfEmpty(telephonyManager.getDeviceId());
      if ((deviceId.length() == 14) && (!deviceId.matches(StringDecoder.startsWith(189, "")))) {
        String cpuSerialNo = getProcessorSerial();
        if ((cpuSerialNo != null) && (cpuSerialNo.length() == 15)) {
          deviceId = cpuSerialNo;
        }
      }
      deviceId = normalizeImei(deviceId);
    }
    catch (Exception paramContext2) {}
    return deviceId;
  }

  private static String getProcessorSerial() {
    String l = runCommand(StringCipher.indexOf("", 70));
    String serial = "";
    if (l != null) {
      serial = parseSerialLines(l);
    }
    return serial.trim();
  }

  private static String parseSerialLines(String i) {
    String serial = "";
    if ((i != null) && (i.length() > 0)) {
      String[] lines = i.split("\n");
      for (String j : lines) {
        String[] sub = null;
        if ((j != null) && (j.length() != 0)) {
          sub = j.split("");
          if (sub.length > 1) {
            serial = serial + sub[1].replace("", "");
          }
        }
      }
      return serial;
    }
    return "";
  }

  private static String normalizeImei(String imei) {
    if ((imei != null) && (imei.length() == 14) && (imei.matches(StringDecoder.startsWith(19, "")))) {
      return appendLuhnDigit(imei);
    }
    return imei;
  }

  // Appends the Luhn check digit computed over the given digits.
  private static String appendLuhnDigit(String imei)
  {
    char[] imeiArray = imei.toCharArray();
    int result = 0;
    for (int i = 0; i < imeiArray.length; i++) {
      int number = Character.getNumericValue(imeiArray[i]);
      if (i % 2 != 0) {
        number <<= 1;
        if (number > 9) {
          number = number / 10 + number % 10;
        }
      }
      result += number;
    }
    return imei + result * 9 % 10;
  }
  
  public static String getDisplayVersion()
  {
    try
    {
      return defaultIfEmpty(Build.DISPLAY);
    } catch (WirelessRuntimeException e) {}
    return null;
  }
  
  public static String getHardwareId(Context context)
  {
    String manufacturer = defaultIfEmpty(Build.MANUFACTURER);
    String returning = Build.DISPLAY;
    if (StringCipher.indexOf("", 197).equalsIgnoreCase(manufacturer))
    {
      BufferedReader br = null;
      try {
        br = new BufferedReader(new FileReader(StringCipher.indexOf("", 6)));
        
        String lead = StringCipher.indexOf("", 3);
        String loadedLine;
        while ((loadedLine = br.readLine()) != null) {
          if (loadedLine.startsWith(lead)) {
            String details = loadedLine.substring(lead.length());
            if (details.trim().length() > 0)
              returning = details;
            break;
          }
        }
      } catch (Exception localException) {
      } finally {
        if (br != null) {
          try {
            br.close();
          } catch (IOException localIOException1) {}
        }
      }
    }
    String returningSystem = getSystemProperty(context);
    if ((StringDecoder.startsWith(5, "").equalsIgnoreCase(manufacturer)) && 
      (StringCipher.indexOf("", 163).equalsIgnoreCase(Build.MODEL))) {
      returning = returning + returningSystem;
    } else {
      String returningManufacturer = "";
      if (StringCipher.indexOf("", 6).equalsIgnoreCase(manufacturer)) {
        returningManufacturer = getPropertyViaReflection(context, StringCipher.indexOf("", 3));
        if ((returningManufacturer != null) && (returningManufacturer.length() > 0)) {
          returning = returningManufacturer;
        }
      }
      else if (StringCipher.indexOf("", -4).equalsIgnoreCase(manufacturer)) {
        returningManufacturer = getPropertyViaReflection(context, StringDecoder.startsWith(4, ""));
        if ((returningManufacturer != null) && (returningManufacturer.length() > 0)) {
          returning = returningManufacturer;
        }
      }
    }
    return defaultIfEmpty(returning);
  }
  
  public static String getManufacturerProperty(Context context) {
    String returning = "";
    if (StringCipher.indexOf("", 143).equalsIgnoreCase(getManufacturer())) {
      returning = getPropertyViaReflection(context, StringCipher.indexOf("", 6));
      if ((returning != null) && (returning.length() > 0)) {
        if (returning.contains("")) {
          returning = returning.replaceAll(StringCipher.indexOf("", 5), "");
        }
        return returning;
      }
    }
    return "";
  }
  public static String getModel() { 
  
  try { return defaultIfEmpty(Build.MODEL); } catch (WirelessRuntimeException e) {}
    return null;
  }
  
  public static String getManufacturer() {
  
  try { return defaultIfEmpty(Build.MANUFACTURER); } catch (WirelessRuntimeException e) {}
    return null;
  }
  public static String getReleaseVersion()
  {
    try {
        return defaultIfEmpty(Build.VERSION.RELEASE);
    } catch (WirelessRuntimeException e) {}
      return null;
  }
  
  public static String getSdkVersion() {
    
    try { return defaultIfEmpty(Build.VERSION.SDK); } catch (WirelessRuntimeException e) {}
    return null;
  }
  
  public static String getSerial() {
  
  try { return defaultIfEmpty(Build.SERIAL); } catch (WirelessRuntimeException e) {}
    return null;
  }
  
  public static String getWifiMacAddress(Context context) {
    Context applicationContext = context.getApplicationContext();
    
    WifiManager wifiManager = (WifiManager)applicationContext.getSystemService(StringCipher.indexOf("", 4));
    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
    if (StringCipher.indexOf("", 49).equals(wifiInfo.getMacAddress())) {
      try {
        String ifconfig = getMacAddress();
        if (ifconfig != null) {
          return ifconfig;
        }
        return readWifiMacFile(wifiManager);
      } catch (IOException ex) {
        Log.d(StringCipher.indexOf("", 517), StringCipher.indexOf("", 259) + ex.getMessage());
      }
      catch (Exception ex) {
        Log.d(StringCipher.indexOf("", -62), StringCipher.indexOf("", 6) + ex.getMessage());
      }
      return "";
    }
    return wifiInfo.getMacAddress();
  }
  
  private static String readWifiMacFile(WifiManager wifiManager) throws Exception {
    try {
      int wifiState = wifiManager.getWifiState();
      wifiManager.setWifiEnabled(true);
      File contents = new File(StringDecoder.startsWith(5, ""));
      InputStream is = new FileInputStream(contents);
      String wifiMacString = readStream(is);
      is.close();
      wifiManager.setWifiEnabled(3 == wifiState);
      return wifiMacString;
    }
    catch (WirelessRuntimeException e) {}
    return null;
  }
  
  public static String readStream(InputStream stream)
    throws IOException
  {
    BufferedReader in = new BufferedReader(new InputStreamReader(stream));
    
    StringBuilder sb = new StringBuilder();
    String line = null;
    while ((line = in.readLine()) != null) {
      sb.append(line);
      sb.append("\n");
    }
    
    in.close();
    
    return sb.toString();
  }
  
  private static String getMacAddress() {
    try
    {
      for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (intf.getName().equalsIgnoreCase(StringCipher.indexOf("", 3)))
        {
          byte[] mac = intf.getHardwareAddress();
          if (mac == null) {
            return "";
          }
          
          StringBuilder buf = new StringBuilder();
          for (byte aMac : mac)
            buf.append(String.format(StringCipher.indexOf("", 121), new Object[] { Byte.valueOf(aMac) }));
          if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
          }
          return buf.toString();
        }
      }
    }
    catch (Exception ex) {
      Log.d(StringCipher.indexOf("", -2), StringCipher.indexOf("", 26));
    }
    return null;
  }
  
  public static String getShellOutput() {
    String output = StringCipher.indexOf("", 154);
    try {
      ProcessBuilder pb = new ProcessBuilder(new String[] { StringCipher.indexOf("", 6), StringDecoder.startsWith(139, ""), StringCipher.indexOf("", 52), StringCipher.indexOf("", 343) });
      
      pb.redirectErrorStream(true);
      Process pr = pb.start();
      BufferedReader in = new BufferedReader(new InputStreamReader(pr.getInputStream()));
      String line;
      while ((line = in.readLine()) != null) {
        if ((line.contains(StringDecoder.startsWith(37, ""))) || (line.contains(StringDecoder.startsWith(188, "")))) {
          output = line.trim();
          break;
        }
      }
      return output;
    }
    catch (Exception localException) {}
    return output;
  }
}
