/*
 * Apache HttpClient implementation of CHttpHelper's GET and POST calls against
 * DEFAULT_SERVER_PATH, with one client instance shared by all requests. Both methods return the
 * response body as a string, or null after logging a protocol or I/O failure. The status code is
 * not checked, so an error page's body is returned like any other.
 */
package com.velnovio.otaclient;

import com.velnovio.eternity.client.common.CHttpHelper;

import java.io.IOException;
import java.util.logging.Level;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

public class HttpHelper extends CHttpHelper {

  private final HttpClient httpClient = HttpClientBuilder.create().build();

  @Override
  public String doHttpGet(String servletAddr) {
    // For GET, servletAddr is appended directly to the base path.
    String url = DEFAULT_SERVER_PATH + servletAddr;
    logger.log(Level.INFO, url);
    String response = null;
    HttpGet request = new HttpGet(url);
    try {
      HttpResponse res = httpClient.execute(request);
      response = readResponseData(res);
      logger.log(Level.INFO, "Response: {0}", response);
    } catch (ClientProtocolException e) {
      logger.log(Level.SEVERE, e.getMessage());
    } catch (IOException e) {
      logger.log(Level.SEVERE, e.getMessage());
    }
    return response;
  }

  @Override
  public String doHttpPost(String servletAddr, byte[] content) {
    String urlAddress = DEFAULT_SERVER_PATH;
    String response = null;
    try {
      logger.log(Level.INFO, "URL: {0}", urlAddress);
      HttpResponse res = null;
      // For POST, servletAddr becomes the query string: the base path, a question mark, then
      // servletAddr. The content bytes are sent as the JSON body.
      HttpPost post = new HttpPost(urlAddress + "?" + servletAddr);

      ByteArrayEntity b = new ByteArrayEntity(content);
      post.addHeader("content-type", "application/json");
      post.setEntity(b);

      res = httpClient.execute(post);
      response = readResponseData(res);
      logger.log(Level.INFO, "Response: {0}", response);

    } catch (ClientProtocolException e) {
      logger.log(Level.SEVERE, e.getMessage());
    } catch (IOException e) {
      logger.log(Level.SEVERE, e.getMessage());
    }
    return response;
  }
  
   private String readResponseData(HttpResponse res) throws IOException {
    // Decodes with the charset named in the entity's content type, and uses UTF-8 when the server
    // names none.
    String charset = EntityUtils.getContentCharSet(res.getEntity());
    if (charset == null) {
      charset = "UTF-8"; //Lets take the default charset if not passed from server
    }
    return EntityUtils.toString(res.getEntity(), charset);
  }

}
