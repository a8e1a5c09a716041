package com.velnovio.otaclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velnovio.eternity.client.commands.CClientCommand;
import com.velnovio.eternity.client.helper.CUtility;
import com.velnovio.eternity.diag.PDCommand;
import com.velnovio.eternity.diag.PDDeviceInfo;
import com.velnovio.eternity.diag.PDSession;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import stubs.session.SessionServerStub;

/** The session client (TestClass.main, ClientFacade) against the session server stand-in. */
public class SessionClientTest {

  private SessionServerStub server;

  @Before
  public void startServer() throws Exception {
    server = new SessionServerStub(0);
    System.setProperty("eternity.server.path", server.url());
  }

  @After
  public void stopServer() {
    server.stop();
    System.clearProperty("eternity.server.path");
    CClientCommand.httpHelper = null;
  }

  @Test
  public void mainOpensSessionAndPostsAutoDiagResults() {
    TestClass.main(new String[0]);

    List<String> posted = server.posted("S1");
    assertEquals(1, posted.size());
    JsonObject cmd = JsonParser.parseString(posted.get(0)).getAsJsonObject();
    assertEquals("AutoTestRslts", cmd.get("dcmd").getAsString());
    JsonObject results = JsonParser.parseString(cmd.get("data").getAsString()).getAsJsonObject();
    assertEquals(90, results.get("batlevel").getAsInt());
    assertEquals("4276", results.get("batvolatage").getAsString());
  }

  @Test
  public void facadeCreatesFetchesCommandsInTurnAndPosts() {
    CClientCommand.httpHelper = new HttpHelper();
    ClientFacade client = new ClientFacade();
    PDDeviceInfo device = new PDDeviceInfo();
    device.setDeviceid("dev-1");

    PDSession session = client.createSession(device);
    assertEquals("S1", session.getSessionid());
    assertEquals(Integer.valueOf(1), client.getNextCommand().getCmdId());
    assertEquals(Integer.valueOf(2), client.getNextCommand().getCmdId());
    assertNull(client.getNextCommand());

    assertTrue(client.postData("AutoTestRslts", "done"));
    assertTrue(server.posted("S1").get(0).contains("\\\"done\\\""));
    assertEquals("S1", client.reConnectSession(device).getSessionid());
  }

  @Test
  public void serverDownGivesNoSessionAndFailedPost() {
    server.stop();
    CClientCommand.httpHelper = new HttpHelper();
    ClientFacade client = new ClientFacade();
    PDDeviceInfo device = new PDDeviceInfo();
    device.setDeviceid("dev-1");

    assertNull(client.createSession(device));
    assertFalse(client.postData(new PDCommand()));
  }

  @Test
  public void crcTableAgreesWithBitwiseCrc16() {
    byte[] check = "123456789".getBytes(StandardCharsets.US_ASCII);
    CUtility.initCRCtable();
    assertEquals(0x31C3, CUtility.computeCRC((short) 0, check) & 0xFFFF);
    assertEquals(0x31C3, CUtility.computerCRC16(0, check) & 0xFFFF);
  }

  @Test
  public void bitwiseCrc16StaysWithinSixteenBits() {
    assertEquals(0x31C3, CUtility.computerCRC16(0, "123456789".getBytes(StandardCharsets.US_ASCII)));
  }

  @Test(timeout = 10000, expected = IllegalArgumentException.class)
  public void truncatedCompressedDataIsRefusedNotLoopedOn() {
    byte[] packed = CUtility.compressByteArray("123456789123456789".getBytes(StandardCharsets.US_ASCII));
    CUtility.decompressByteArray(Arrays.copyOf(packed, packed.length - 4));
  }
}
