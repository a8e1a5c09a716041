/*
 * Session protocol built on CClientCommandDispatcher. Each call packs its parameters into a map
 * and sends them as a numbered command: 0 for both createSession and reConnectSession, 1 for
 * getNextCommand and 2 for postData. It then decodes the result JSON with Gson. createSession has
 * to run first, because it resets the command counter and stores the session id that every later
 * call sends as sid. Failures come back as null or false rather than as exceptions.
 */
package com.velnovio.otaclient;

import com.google.gson.Gson;
import com.velnovio.eternity.client.commands.CClientCommandDispatcher;
import com.velnovio.eternity.diag.PDCommand;
import com.velnovio.eternity.diag.PDDeviceInfo;
import com.velnovio.eternity.diag.PDSession;
import com.velnovio.eternity.server.commands.CServerResponse;

import java.util.HashMap;
import java.util.logging.Level;

public class ClientFacade {

  CClientCommandDispatcher dispatcher = null;

  /**
   * Stays null until createSession runs, so a getNextCommand call before that sends a null cmdid.
   */
  private Integer cmdId;
  String sessionid = null;

  private final Gson gson = new Gson();

  public ClientFacade() {
    dispatcher = new CClientCommandDispatcher();
  }

  public PDSession createSession(PDDeviceInfo deviceInfo) {
    try {

      HashMap<String, Object> params = new HashMap<String, Object>();
      // The counter restarts at 0 for each new session, and getNextCommand sends it back as cmdid.
      this.cmdId = 0;
      params.put("data", gson.toJson(deviceInfo));
      params.put("did", deviceInfo.getDeviceid());

      CServerResponse rspnse = dispatcher.sendClientCommand(0, params);
      if ((rspnse != null) && (rspnse.resultData != null)) {
        PDSession session = gson.fromJson(rspnse.resultData, PDSession.class);
        sessionid = session.getSessionid();
        return session;
      }
    } catch (Exception e) {
      // failures are reported as a null session
    }
    return null;
  }

  public PDSession reConnectSession(PDDeviceInfo deviceInfo) {
    try {
      HashMap<String, Object> params = new HashMap<String, Object>();
      params.put("data", gson.toJson(deviceInfo));
      params.put("sid", this.sessionid);

      // This uses the same command number as createSession but sends the stored sid in place of
      // did. sessionid is then replaced by the id in the reply, which may differ from the old one.
      CServerResponse rspnse = dispatcher.sendClientCommand(0, params);
      if ((rspnse != null) && (rspnse.resultData != null)) {
        PDSession session = gson.fromJson(rspnse.resultData, PDSession.class);
        sessionid = session.getSessionid();
        return session;
      }
    } catch (Exception e) {
      // failures are reported as a null session
    }
    return null;
  }

  public PDCommand getNextCommand() {
    try {
      HashMap<String, Object> params = new HashMap<String, Object>();
      params.put("sid", this.sessionid);
      params.put("cmdid", this.cmdId);

      CServerResponse rspnse = dispatcher.sendClientCommand(1, params);

      if ((rspnse != null) && (rspnse.resultData != null)) {
        PDCommand command = gson.fromJson(rspnse.resultData, PDCommand.class);
        // A reply without a command id leaves cmdId unchanged, so the next request repeats the
        // previous id.
        if (command.getCmdId() != null) {
          this.cmdId = command.getCmdId();
        }
        return command;
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  public boolean postData(PDCommand command) {
    try {

      HashMap<String, Object> params = new HashMap<String, Object>();
      params.put("sid", this.sessionid);
      params.put("data", gson.toJson(command));

      CServerResponse rspnse = dispatcher.sendClientCommand(2, params);

      // Any non-null result counts as success, and its content is not inspected.
      if ((rspnse != null) && (rspnse.resultData != null)) {
        return true;
      }
    } catch (Exception e) {
      // failures are reported as false
    }
    return false;
  }

  /**
   * Wraps obj as JSON in a new PDCommand under the given name. When obj is null, Gson produces the
   * text null, which is what postData(String) sends.
   */
  public boolean postData(String cmd, Object obj) {
    try {
      PDCommand command = new PDCommand();
      command.setDcmd(cmd);
      command.setData(gson.toJson(obj));
      System.out.println("cmd data : " + command.getData());
      return postData(command);
    } catch (Exception e) {
      return false;
    }
  }

  public boolean postData(String cmd) {
    try {
      return postData(cmd, null);
    } catch (Exception e) {
      return false;
    }
  }

  @Deprecated
  public Object getObject(String json, Class data) {
    try {
      return gson.fromJson(json, data);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Returns null when Gson cannot parse the text into the given class, so null can mean either bad
   * input or a JSON null.
   */
  public Object getDataObjectFromString(String json, Class data) {
    try {
      return gson.fromJson(json, data);
    } catch (Exception e) {
      return null;
    }
  }

  public String getStringFromDataObject(Object obj) {
    try {
      return gson.toJson(obj);
    } catch (Exception e) {
      return null;
    }
  }

  private void log(Level level, String msg) {
    throw new UnsupportedOperationException("Not supported yet.");
  }
}
