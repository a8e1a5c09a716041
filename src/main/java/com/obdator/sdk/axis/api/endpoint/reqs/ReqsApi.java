package com.obdator.sdk.axis.api.endpoint.reqs;

import com.obdator.api.client.model.ReqsRequest;
import com.obdator.sdk.axis.model.ReqList;

public interface ReqsApi {
    ReqList fetchReqs(ReqsRequest body, String authorization);
}
