package com.obdator.client.api;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiClient;
import com.obdator.sdk.axis.model.AuthRequest;
import com.obdator.sdk.axis.model.AuthResponse;
import com.obdator.sdk.axis.model.Determination;
import com.obdator.sdk.axis.model.FileHashes;
import com.obdator.sdk.axis.model.ReqData;
import com.obdator.sdk.axis.model.ReqList;
import com.obdator.api.client.AuthRequester;
import com.obdator.api.client.BatchFetcher;
import com.obdator.api.client.BatchedQuery;
import com.obdator.api.client.ReqDelegate;
import com.obdator.api.client.ServiceClient;
import com.obdator.api.client.Uploader;
import com.obdator.client.api.remote.base.AuthApi;
import com.obdator.sdk.axis.api.operations.BaseApi;
import com.obdator.sdk.axis.api.operations.DeterminationApi;
import com.obdator.sdk.axis.api.operations.FileUploadApi;
import com.obdator.sdk.axis.api.operations.HashQueryApi;
import com.obdator.sdk.axis.api.operations.ServiceTag;
import com.obdator.api.client.auth.AuthApiImpl;
import com.obdator.api.client.determine.DetermineApiImpl;
import com.obdator.sdk.axis.api.endpoint.reqs.ReqsApiImpl;
import com.obdator.api.client.service.ServiceImpl;
import com.obdator.sdk.axis.api.endpoint.session.SessionApiImpl;
import com.obdator.api.client.upload.UploadApiImpl;

import java.util.HashMap;
import java.util.List;

/**
 * Facade over six per-endpoint services; the four overridden calls forward to the matching
 * delegate. Every endpoint uses the environment and default headers taken from the Builder.
 */
public final class ApiServiceImpl implements ApiService {
  /** Configuration to build version of the API */
  Builder config;

  /** Api service that sends the data to the cloud service */
  AuthApi dataService;
  
  /** Api service that sends the data to the cloud service */
  HashQueryApi queryService;
  
  /** Api service that sends the data to the cloud service */
  FileUploadApi adSubmitService;
  
  /** Api service that sends the data to the cloud service */
  DeterminationApi hashOutService;
  
  /** Api service that sends the data to the cloud service */
  BaseApi deviceService;
  
  /** Api service that sends the data to the cloud service */
  ServiceTag mobileDefService;

  /**
   * Constructor used by the Builder
   * @param config the configuration to be used to create the api
   * @param unused marker parameter, always 0
   */
  ApiServiceImpl(Builder config, byte unused) {
    // Builder.build() comes in here and is forwarded to the private constructor that does the
    // setup.
    this(config);
  }

  /**
   * Method to build the api for the config specified
   * @param config the configuration to be used to create the api
   */
  private ApiServiceImpl(Builder config) {
    this.config = config;
    // The environment must be set on the Builder, because a null value makes this switch throw
    // NullPointerException.
    Environment2 environment = config.environment;
    String envName;
    switch (environment) {
      case DEVELOP:
        envName = "dev2foo";
        break;
      case QA:
        envName = "qa1";
        break;
      case STAGING:
        envName = "qa2";
        break;
      case PRODUCTION:
        envName = "prod";
        break;
      default:
        // Reached only if Environment2 gains a constant without a case here. String concatenation
        // then puts "null" into every host name.
        envName = null;
        break;
    }
    
    /** End Points **/
    String licenseEndpoint = buildUrl(envName,
        Endpoint.LICENSING.path);
    // Each endpoint gets its own ApiClient, and all of them are given the same header map from the
    // Builder.
    ApiClient authClient = new ApiClient(licenseEndpoint, config.defaultHeaders);
    AuthApiImpl authApiImpl = new AuthApiImpl(authClient);
    this.dataService = new AuthRequester(authApiImpl);
    
    String reqEndpoint = buildUrl(envName, Endpoint.REQS.path);
    ApiClient reqClient = new ApiClient(reqEndpoint, config.defaultHeaders);
    ReqsApiImpl reqApiImpl = new ReqsApiImpl(reqClient);
    this.queryService = new BatchFetcher(reqApiImpl);
    
    String mobileEndpoint = buildUrl(envName, Endpoint.MOBILEDEFSERVICE.path);
    ApiClient mobileClient = new ApiClient(mobileEndpoint, config.defaultHeaders);
    SessionApiImpl mobileApiImpl = new SessionApiImpl(mobileClient);
    this.mobileDefService = new Uploader(mobileApiImpl);
    
    String deviceEndpoint = buildUrl(envName,
        Endpoint.DEVICE.path);
    ApiClient deviceClient = new ApiClient(deviceEndpoint, config.defaultHeaders);
    ServiceImpl deviceApiImpl = new ServiceImpl(deviceClient);
    this.deviceService = new ServiceClient(deviceApiImpl);
    
    String adSubmitEndpoint = buildUrl(envName, Endpoint.ADSUBMIT.path);
    ApiClient adSubmitClient = new ApiClient(adSubmitEndpoint, config.defaultHeaders);
    UploadApiImpl adSubmitApiImpl = new UploadApiImpl(adSubmitClient);
    this.adSubmitService = new ReqDelegate(adSubmitApiImpl);
    
    String hashEndpoint = buildUrl(envName, Endpoint.HASHOUT.path);
    ApiClient hashClient = new ApiClient(hashEndpoint, config.defaultHeaders);
    DetermineApiImpl hashApiImpl = new DetermineApiImpl(hashClient);
    this.hashOutService = new BatchedQuery(hashApiImpl);
  }

  /**
   * Function to build the url for the endpoint to send the data to
   *
   * @param environment the environment part of the host, like qa1 or prod
   * @param endpoint the endpoint to send the data to
   * @return The built url from the environment and endpoint
   */
  private static String buildUrl(String environment, String endpoint) {
    // For "qa1" and "reqs" the host label reads ar20-qa1-reqs. All endpoints share the /v1 path.
    // The setting webroot.service.url (a system property) names another base for every endpoint.
    String base = System.getProperty("webroot.service.url");
    if (base != null) {
      return base + "/" + endpoint + "/v1";
    }
    return "https://ar20-"+environment+"-"+endpoint+".route53.service.example/v1";
  }

  /**
   * Each constant is mapped to a host part in the constructor; STAGING uses "qa2".
   */
  public enum Environment2 {
    DEVELOP,
    QA,
    STAGING,
    PRODUCTION
  }

  /**
   * path is the label that buildUrl inserts into the host name.
   */
  enum Endpoint {
    LICENSING ("licensing"),
    ADSUBMIT ("adsubmit"),
    MOBILEDEFSERVICE ("mobiledefservice"),
    REQS ("reqs"),
    DEVICE ("device"),
    /**
     * The constant name and its label differ here: HASHOUT builds with "adhashout".
     */
    HASHOUT ("adhashout");
    
    private String path;
    
    Endpoint(String ep) {
      this.path = ep;
    }
    
  }

  /**
   * Builder to create configuration of the ApiService for passing into the create api
   * call. This gives the user the ability to configure the ApiService to match their needs.
   */
  public static final class Builder {
    /**
     * Null until setEnvironment is called, and build() fails without it.
     */
    Environment2 environment;
    HashMap<String, String> defaultHeaders = new HashMap<>();

    /**
     * Keeps the caller's map itself, not a copy, so later changes to that map are seen by the next
     * build().
     */
    public final Builder setDefaultHeaders(HashMap<String, String> defaultHeaders) {
      this.defaultHeaders = defaultHeaders;
      return this;
    }

    public final Builder setEnvironment(Environment2 environment) {
      this.environment = environment;
      return this;
    }

    /**
     * Every call creates a new instance with fresh clients for all six endpoints.
     */
    public final ApiServiceImpl build() {
      return new ApiServiceImpl(this, (byte) 0);
    }
  }
  
  @Override
  public final void authenticate(AuthRequest request, String authHeader, ApiCallback<AuthResponse> callback) {
    this.dataService.authenticate(request, authHeader, callback);
  }
  
  @Override
  public final ReqList queryHashes(List<FileHashes> hashdata, String authHeader) {
    return this.queryService.queryHashes(hashdata, authHeader);
  }
  
  @Override
  public final void uploadFile(ReqData reqData, String fileLocation) {
    this.adSubmitService.uploadFile(reqData, fileLocation);
  }
  
  @Override
  public final void fetchDeterminations(List<FileHashes> hashdata, String authHeader, ApiCallback<List<Determination>> callback) {
    this.hashOutService.fetchDeterminations(hashdata, authHeader, callback);
  }
}
