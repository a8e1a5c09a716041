package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the service object
 */
public final class ServiceBridge {
  
  /** Api service that sends the data to the cloud service */
  public RequestExecutor service;
  
  /**
   * Constructs the ServiceBridge using the service passed in
   * @param service the api service
   */
  public ServiceBridge(final RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceBridge using a default ApiClient for the service
   */
  public ServiceBridge() {
    // Without an argument, the bridge falls back to an ApiClient made with its byte constructor.
    // The field is public and mutable.
    this(new ApiClient((byte) 0));
  }
}
