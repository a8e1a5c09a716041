/*
 * Manual driver that runs the client end to end. It builds a sample device, stores HttpHelper in
 * the static field of CClientCommand, opens a session, and posts one AutoTestRslts command whose
 * data is a sample diagnostic result set serialized to JSON.
 */
package com.velnovio.otaclient;

import com.velnovio.eternity.client.commands.CClientCommand;
import com.velnovio.eternity.diag.PDAutoDiagResults;
import com.velnovio.eternity.diag.PDCommand;
import com.velnovio.eternity.diag.PDDeviceInfo;

public class TestClass {

  public static void main(String[] args) {

    try {
      PDDeviceInfo deviceInfo = new PDDeviceInfo();
      deviceInfo.setDeviceid("1234560");
      deviceInfo.setMake("samsung");
      deviceInfo.setModel("model");
      deviceInfo.setPlatform("Android");
      deviceInfo.setFw("1.2.3");

      ClientFacade client = new ClientFacade();
      // This is set before any command is sent, so the static field already holds this helper when
      // createSession runs.
      CClientCommand.httpHelper = new HttpHelper();

      // The returned session is not checked. If it is null, sessionid stays null and the post
      // below goes out with a null sid.
      client.createSession(deviceInfo);

      PDAutoDiagResults autoTestRslts = new PDAutoDiagResults();
      autoTestRslts.setAutobrightness("true");
      autoTestRslts.setBatcharging("true");
      autoTestRslts.setBatlevel(90);
      autoTestRslts.setBattemp("277");
      autoTestRslts.setBatvolatage("4276");
      autoTestRslts.setBluetoothsetting("off");
      autoTestRslts.setBrightnessvalue("90");
      autoTestRslts.setGpssetting("off");
      autoTestRslts.setHotspotsetting("off");
      autoTestRslts.setInternaltotal("12000");
      autoTestRslts.setInternalfree("8000");
      autoTestRslts.setLastrestart("120000");
      autoTestRslts.setNfcsetting("on");
      autoTestRslts.setRooted("false");
      autoTestRslts.setScreentimeout("60");
      autoTestRslts.setSdcard("true");
      autoTestRslts.setSdtotal("4000");
      autoTestRslts.setSdfree("2000");

      PDCommand cmd = new PDCommand();
      cmd.setDcmd("AutoTestRslts");
      cmd.setData(client.getStringFromDataObject(autoTestRslts));

      // The boolean result is ignored. ClientFacade catches its own exceptions and returns false,
      // so a failed post does not reach the catch block below.
      client.postData(cmd);
      
      
    } catch (Exception ex) {
      ex.printStackTrace();
      System.out.println("exception:" + ex.getMessage());
    }
  }
}
