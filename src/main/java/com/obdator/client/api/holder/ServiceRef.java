package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the service object
 */
public final class ServiceRef {
  
  /** Api service that sends the data to the cloud service */
  private RequestExecutor service;
  
  /**
   * Constructs the ServiceRef using the service passed in
   * @param service the api service
   */
  public ServiceRef(RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceRef using a default ApiClient for the service
   */
  public ServiceRef() {
    // Falls back to an ApiClient made with its byte constructor when no executor is given.
    this(new ApiClient((byte) 0));
  }
}
