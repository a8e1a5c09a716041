/*
 * Stand-in for the diagnostics session server that com.velnovio.otaclient talks to (the real one
 * is not part of this project). A JDK HttpServer on 127.0.0.1, path /session, answering in the
 * form of CServerResponse.toString(). Command 0 opens a session for a device ("did") or resumes a
 * known one ("sid"), 1 hands out the command after "cmdid" in turn, 2 keeps the posted data.
 * Run: java stubs.session.SessionServerStub [port]; it prints each request it answers.
 */
package stubs.session;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnovio.eternity.server.commands.CServerResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionServerStub {

  /** The commands each session hands out, numbered from 1. */
  static final String[] COMMANDS = {"AutoTestRslts", "end"};

  private final HttpServer server;
  private final Map<String, List<String>> posted = new ConcurrentHashMap<>();
  private int sessions;

  public SessionServerStub(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/session", this::handle);
    server.start();
  }

  /** The value for the client's "eternity.server.path" setting. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/session";
  }

  /** The data bodies posted in a session, in order (null for an unknown session). */
  public List<String> posted(String sid) {
    return posted.get(sid);
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    Map<String, String> q = new HashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    String sid = q.get("sid");
    boolean known = sid != null && posted.containsKey(sid);
    CServerResponse rsp = new CServerResponse(-1, -1, 1, null);
    String cmd = String.valueOf(q.get("cmd"));
    if (cmd.equals("0") && known) {
      rsp = new CServerResponse("{\"sessionid\":\"" + sid + "\"}");
    } else if (cmd.equals("0") && sid == null && q.get("did") != null) {
      String id = "S" + (++sessions);
      posted.put(id, new CopyOnWriteArrayList<>());
      rsp = new CServerResponse("{\"sessionid\":\"" + id + "\"}");
    } else if (cmd.equals("1") && known) {
      int last = q.get("cmdid") == null ? 0 : Integer.parseInt(q.get("cmdid"));
      rsp = last < COMMANDS.length
          ? new CServerResponse(-1, last + 1, 0, "{\"cmdId\":" + (last + 1) + ",\"dcmd\":\"" + COMMANDS[last] + "\"}")
          : new CServerResponse(-1, -1, 0, null);
    } else if (cmd.equals("2") && known) {
      posted.get(sid).add(body);
      rsp = new CServerResponse("{\"received\":" + posted.get(sid).size() + "}");
    }
    System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + (body.isEmpty() ? "" : " " + body)
        + " -> rc=" + rsp.getReturnCode() + " " + rsp.resultData);
    byte[] out = rsp.toString().getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    ex.sendResponseHeaders(200, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  public static void main(String[] args) throws IOException {
    SessionServerStub stub = new SessionServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("session server stand-in at " + stub.url());
  }
}
