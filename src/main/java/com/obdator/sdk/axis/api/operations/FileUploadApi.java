package com.obdator.sdk.axis.api.operations;

import com.obdator.sdk.axis.model.ReqData;

/**
 * Sends the evidence asked for by a req.
 */
public interface FileUploadApi {
    void uploadFile(ReqData reqData, String authHeader);
}
