/*
 * Gathers device, battery and configuration readings into a ServiceContext, collects TransferStats
 * entries into its cache, and writes the whole context to external storage as pretty-printed JSON.
 * collectDeviceInfo must run first, because it creates the session that every other method reads.
 * saveReport refreshes the cache's timestamp and offset, prepares the report directory, names the
 * file from handler fields plus the current time, and returns its absolute path.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Environment;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class DeviceReport2 {
    /**
     * Null until collectDeviceInfo runs; the other methods read through it without a null check.
     */
    private ServiceContext appSession;

    public ServiceContext getAppSession() {
        return appSession;
    }

    /**
     * Appends to the current session's cache entries. A later collectDeviceInfo call builds a new
     * ServiceContext, so entries added earlier belong to the old session object and are not
     * carried over.
     */
    public void addItem(TransferStats item) {
        try {
            appSession.getCache().getEntries().add(item);
        } catch (WirelessRuntimeErrorC2 e) {
            return;
        }
    }

    /**
     * Fills an AppDetails from DeviceIdentifiers and a WifiNetwork mostly from BatteryInfo, then
     * installs both in a fresh session. Each call replaces any previous session.
     */
    public void collectDeviceInfo(Context context, AppConfig3 range) {
        AppDetails appDetails = new AppDetails();
        appDetails.setSignature(DeviceIdentifiers.getReleaseVersion());
        appDetails.setRiskLevel(DeviceIdentifiers.getSdkVersion());
        appDetails.setDescription(DeviceIdentifiers.getDisplayVersion());
        appDetails.setPackageName(DeviceIdentifiers.getConfigEntry());
        appDetails.setVersionCode(DeviceIdentifiers.getConfigValue());
        appDetails.setUrl(DeviceIdentifiers.getHardwareId(context));
        appDetails.setVendor(DeviceIdentifiers.getShellOutput());
        appDetails.setSource(DeviceIdentifiers.getDeviceId(context));
        appDetails.setAppName(DeviceIdentifiers.getManufacturerProperty(context));
        appDetails.setInstallDate(DeviceIdentifiers.getModel());
        appDetails.setHash(DeviceIdentifiers.getManufacturer());
        appDetails.setTitle(DeviceIdentifiers.getDefaultValue());
        appDetails.setVersionName(DeviceIdentifiers.getSerial());

        WifiNetwork scanResult = new WifiNetwork();
        scanResult.setFrequency(BatteryInfo.getReflectedValue(context));
        scanResult.setSignalLevel(BatteryInfo.getBatteryLevel(context));
        scanResult.setIpAddress(BatteryInfo.getBatteryTechnology(context));
        scanResult.setMacAddress(BatteryInfo.getChargeStatus(context));
        scanResult.setEnabled(BatteryInfo.isCharging(context));
        scanResult.setDistance(BatteryInfo.getBatteryFraction(context));
        scanResult.setChannel(BatteryInfo.getBatteryVoltage(context));
        scanResult.setConnected(ConnectionState.getConnected());
        scanResult.setTimestamp(BatteryInfo.readBatteryDetails(context).getErrorCount());
        scanResult.setDurationMillis(BatteryInfo.readSnapshot().getErrorCount());
        scanResult.setInfo(SettingsBuilder.create());
        scanResult.setResults(FileScanner.scanFiles());
        // Copies the bssid from the passed config, and the config itself is also stored as the
        // session at the end of this method.
        scanResult.setBssid(range.getBssid());
        scanResult.setName(BatteryInfo.getHealthText(context));

        appSession = new ServiceContext();
        appSession.setConfig(scanResult);
        appSession.setHandler(appDetails);
        // Sets the cache timestamp and offset once here; saveReport sets both again so a saved
        // report reflects the time and battery level at the moment of saving.
        appSession.getCache().setTimestamp(System.currentTimeMillis());
        appSession.getCache().setOffset(BatteryInfo.getBatteryLevel(context));
        appSession.setSession(range);
    }

    /**
     * Returns the config's frequency, which collectDeviceInfo set from
     * BatteryInfo.getReflectedValue, or 0 when a WirelessRuntimeErrorC2 is caught.
     */
    public int getItemCount() {
        try {
            return appSession.getConfig().getFrequency();
        } catch (WirelessRuntimeErrorC2 e) {
            return 0;
        }
    }

    public ArrayList<TransferStats> getItems() {
        try {
            return appSession.getCache().getEntries();
        } catch (WirelessRuntimeErrorC2 e) {
            return null;
        }
    }

    /**
     * Writes the current session and returns where it went. The session must already exist,
     * because the first two lines dereference it.
     */
    public String saveReport(Context context) {
        appSession.getCache().setTimestamp(System.currentTimeMillis());
        appSession.getCache().setOffset(BatteryInfo.getBatteryLevel(context));

        // Builds the directory path by string concatenation of the external storage root and a
        // decoded suffix, so the suffix must begin with a path separator to form a subdirectory.
        File reportDir = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(34, ""));
        // FileUtils runs on the directory before the existence check, so it may be handed a path
        // that does not exist yet.
        FileUtils.deleteDirectoryContents(reportDir);

        if (!reportDir.exists()) {
            reportDir.mkdirs();
        }

        StringBuilder fileName = new StringBuilder();
        // The name joins handler fields with decoded separators and ends with the current time in
        // milliseconds, so saves made in different milliseconds get different file names.
        fileName.append(StringLookup.decode("", 24 - -54))
                .append(appSession.getHandler().getHash())
                .append("")
                .append(appSession.getHandler().getInstallDate())
                .append(StringLookup.decode("", 951 / 214))
                .append(appSession.getHandler().getRiskLevel())
                .append(StringDecoder.decode(133, ""))
                .append(appSession.getHandler().getSource())
                .append(StringLookup.decode("", 77))
                .append(System.currentTimeMillis())
                .append(StringDecoder.decode(209, ""));

        File reportFile = new File(reportDir, fileName.toString());

        // A failure here is only logged; the FileWriter below opens the file in any case and
        // creates it if it is still missing.
        if (!reportFile.exists()) {
            try {
                reportFile.createNewFile();
            } catch (IOException e) {
                DebugLog.logException(e);
            }
        }

        // Try-with-resources closes the writer, flushing the JSON. The entire session, including
        // config, handler, cache and session, is serialized.
        try (Writer writer = new FileWriter(reportFile)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(appSession, writer);
        } catch (IOException e) {
            DebugLog.logException(e);
        }

        // Returns the path even when creating or writing the file failed, because both
        // IOExceptions are only logged.
        return reportFile.getAbsolutePath();
    }
}
