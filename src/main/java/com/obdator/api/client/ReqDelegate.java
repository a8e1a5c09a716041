/*
 * Passes each FileUploadApi upload straight to an UploadApi's uploadReqData2 with the same data
 * and tag, and adds no checks or transformation of its own.
 */
package com.obdator.api.client;

import com.obdator.sdk.axis.model.ReqData;
import com.obdator.sdk.axis.api.operations.FileUploadApi;
import com.obdator.api.client.upload.UploadApi;

public final class ReqDelegate implements FileUploadApi {

    private UploadApi delegate;

    public ReqDelegate(UploadApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void uploadFile(ReqData object, String tag) {
        delegate.uploadReqData2(object, tag);
    }

}
