package com.obdator.api.client.model;

import com.obdator.sdk.axis.model.FileHashes;

import java.util.List;

/**
 * Body of the req service's query.
 */
public class ReqsRequest {
    public List<FileHashes> hashes;
}
