/*
 * Answers a hash query synchronously by splitting the hashes into chunks of at most 100 and
 * sending one ReqsRequest per chunk through the ReqsApi with the same token. Every returned
 * ReqList is merged into one result.
 */
package com.obdator.api.client;

import com.obdator.sdk.axis.model.FileHashes;
import com.obdator.sdk.axis.model.ReqList;
import com.obdator.api.client.model.ReqsRequest;
import com.obdator.sdk.axis.api.operations.HashQueryApi;
import com.obdator.sdk.axis.api.endpoint.reqs.ReqsApi;

import java.util.List;

public final class BatchFetcher implements HashQueryApi {

    private ReqsApi api;

    public BatchFetcher(ReqsApi api) {
        this.api = api;
    }

    @Override
    public final ReqList queryHashes(List<FileHashes> hashes, String token) {

        if (ListUtils.isNullOrEmpty(hashes)) {
            return new ReqList();
        }

        ReqList result = new ReqList();

        for (List<FileHashes> chunk : ListUtils.partition(hashes)) {
            ReqsRequest req = new ReqsRequest();
            req.hashes = chunk;

            ReqList tmp = api.fetchReqs(req, token);

            // A chunk whose response is null adds nothing; with 250 hashes, three requests are
            // sent in list order.
            if (tmp != null) {
                result.addAll(tmp);
            }
        }

        return result;
    }
}
