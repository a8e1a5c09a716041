/*
 * Mutable holder for one recorded HTTP exchange: URL, request, response, header and cookie maps,
 * body, connection details, timing strings and redirect list. Every field is public and also has a
 * getter and setter, so callers may use either path, and neither copies nor checks values.
 * ConnectionInfo and Timings are inner non-static classes, so creating one needs an enclosing
 * HttpTrace instance, e.g. trace.new Timings().
 */
package org.velnovio.wirelessapp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpTrace {
    public HttpResponse response;
    public String url;
    public KeyValuePair4 request;
    /**
     * Each header name maps to a list of all its values, so a header sent more than once keeps
     * every value.
     */
    public Map<String, List<String>> requestHeaders;
    public Map<String, List<String>> responseHeaders;
    /**
     * Uses the same name-to-list shape as the header maps, so one cookie name can hold several
     * values.
     */
    public  Map<String, List<String>> cookies;
    public ReportModel body;

    public  ConnectionInfo connection;

    public Timings timings;

    /**
     * Declared as ArrayList rather than List, so setRedirects accepts only that concrete type.
     */
    public ArrayList<String> redirects;

    public HttpResponse getResponse() {
        return response;
    }


    public KeyValuePair4 getRequest() {
        return request;
    }

    public void setRedirects(ArrayList<String> redirects) {
        this.redirects = redirects;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map show up in this trace.
     */
    public void setResponseHeaders(Map<String, List<String>> respHeaders) {
        responseHeaders = respHeaders;

    }

    public void setRequestHeaders(Map<String, List<String>> headers) {
        requestHeaders = headers;
    }

    public void setRequest(KeyValuePair4 request) {
        this.request = request;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }



    public Timings getTimings() {
        return timings;
    }
    public void setResponse(HttpResponse response) {
        this.response = response;
    }

    public ConnectionInfo getConnection() {

        return connection;
    }

    public ReportModel getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getRedirects() {
        return redirects;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public void setConnection(ConnectionInfo connection) {
        this.connection = connection;
    }

    public void setTimings(Timings timings) {
        this.timings = timings;
    }

    public Map<String, List<String>> getCookies() {
        return cookies;
    }

    public void setCookies(Map<String, List<String>> cookies) {
        this.cookies = cookies;
    }

    public void setBody(ReportModel body) {
        this.body = body;
    }

    public Map<String, List<String>> getRequestHeaders() {
        return requestHeaders;
    }
    /**
     * Connection details, all strings, with no parsing of addresses or versions; the inner class
     * holds a reference to its HttpTrace.
     */
    public class ConnectionInfo {
        private String localAddress;
        private String remoteAddress;
        private String protocol;
        private String cipher;
        private String tlsVersion;

        public void setTlsVersion(String tlsVersion) {

            this.tlsVersion = tlsVersion;
        }

        public void setProtocol(String protocol) {

            this.protocol = protocol;
        }

        public String getRemoteAddress() {
            return remoteAddress;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getLocalAddress() {
            return localAddress;
        }

        public String getTlsVersion() {
            return tlsVersion;
        }

        public  void setRemoteAddress(String remoteAddress) {
            this.remoteAddress = remoteAddress;
        }

        public  void setLocalAddress(String localAddress) {
            this.localAddress = localAddress;
        }

        public String getCipher() {
            return cipher;
        }

        public  void setCipher(String cipher) {
            this.cipher = cipher;
        }
    }

    /**
     * Phase timings kept as strings, so no unit, format or arithmetic is enforced here and any
     * totals must be computed by the caller.
     */
    public class Timings {
        private String dns;
        private String connect;
        private String ssl;
        private String send;
        private String wait;
        private String receive;

        /**
         * Stores the value under the dns field although the parameter is named dnsLookup.
         */
        public  void setDns(String dnsLookup) {


            this.dns = dnsLookup;
        }



        public String getWait() {
            return wait;
        }

        public void setSsl(String ssl) {

            this.ssl = ssl;
        }

        public String getSsl() {
            return ssl;
        }

        public String getDns() {

            return dns;
        }

        public String getSend() {

            return send;
        }
        public void setReceive(String receive) {

            this.receive = receive;
        }

        public String getReceive() {

            return receive;
        }

        public String getConnect() {
            return connect;
        }

        public void setWait(String wait) {

            this.wait = wait;
        }

        public void setConnect(String connect) {

            this.connect = connect;
        }

        public  void setSend(String send) {

            this.send = send;
        }
    }
}
