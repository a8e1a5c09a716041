package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the service object
 */
public final class ServiceLink {
  
  /** Api service that sends the data to the cloud service */
  private RequestExecutor service;
  
  /**
   * Constructs the ServiceLink using the service passed in
   * @param service the api service
   */
  public ServiceLink(RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceLink using a default ApiClient for the service
   */
  public ServiceLink() {
    // Uses an ApiClient from its byte constructor when no executor is given.
    this(new ApiClient((byte) 0));
  }
}
