package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the service object
 */
public final class ServiceHolder {
  
  /** Api service that sends the data to the cloud service */
  public RequestExecutor service;
  
  /**
   * Constructs the ServiceHolder using the service passed in
   * @param service the api service
   */
  public ServiceHolder(RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceHolder using a default ApiClient for the service
   */
  public ServiceHolder() {
    // Without an argument, an ApiClient made with its byte constructor is used. The field stays
    // public and can be reassigned.
    this(new ApiClient((byte) 0));
  }
}
