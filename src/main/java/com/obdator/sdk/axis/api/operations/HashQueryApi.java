package com.obdator.sdk.axis.api.operations;

import com.obdator.sdk.axis.model.FileHashes;
import com.obdator.sdk.axis.model.ReqList;

import java.util.List;

/**
 * Asks the req service which evidence it wants about a list of files.
 */
public interface HashQueryApi {
    ReqList queryHashes(List<FileHashes> hashes, String authHeader);
}
