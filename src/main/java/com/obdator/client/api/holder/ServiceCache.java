package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the api service object
 */
public final class ServiceCache {
  
  /** Api service that sends the data to the cloud service */
  public RequestExecutor service;
  
  /**
   * Constructs the ServiceCache using the service passed in
   * @param service the api service
   */
  public ServiceCache(RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceCache using a default ApiClient for the service
   */
  public ServiceCache() {
    // The no-argument form supplies an ApiClient built with its byte constructor. The field
    // remains public and can be reassigned.
    this(new ApiClient((byte) 0));
  }
}
