/*
 * Declares the ReqData upload that UploadApiImpl sends synchronously as POST /Req.
 */
package com.obdator.api.client.upload;

import com.obdator.sdk.axis.model.ReqData;

public interface UploadApi {

    void uploadReqData2(ReqData body, String authorization);
}
