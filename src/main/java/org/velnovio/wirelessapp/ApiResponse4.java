/*
 * Gson-mapped response envelope whose fields are filled from matching JSON keys; isSuccess
 * compares status, ignoring case, with a fixed string.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse4<T> implements Serializable {

  @SerializedName("data")
	@Expose
  private T data;
  @SerializedName("status")
	@Expose
  private String status;
  @SerializedName("message")
	@Expose
  private String message;
	@SerializedName("sessionId")
	@Expose
	private long sessionId;



  public boolean isSuccess() {
    // Calling equalsIgnoreCase on the fixed string means a null status yields false rather than
    // throwing.
    return StringDecryptor.indexOf("", -113).equalsIgnoreCase(status);
  }
  public String getMessage()
  {
    return this.message;
  }
 public T getData() {
    return data;
  }

  public long getSessionId() {
		return sessionId;
	}

}
