package com.obdator.client.api.holder;

import com.obdator.http.client.ApiClient;
import com.obdator.http.client.RequestExecutor;

/**
 * A holder class for the service object
 */
public final class ServiceWrapper {
  
  /** Api service that sends the data to the cloud service */
  public RequestExecutor service;
  
  /**
   * Constructs the ServiceWrapper using the service passed in
   * @param service the api service
   */
  public ServiceWrapper(RequestExecutor service) {
    this.service = service;
  }
  
  /**
   * Constructs the ServiceWrapper using a default ApiClient for the service
   */
  public ServiceWrapper() {
    // The no-argument form supplies an ApiClient built with its byte constructor. The field is
    // public and can be swapped later.
    this(new ApiClient((byte) 0));
  }
}
