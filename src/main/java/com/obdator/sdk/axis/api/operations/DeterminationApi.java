package com.obdator.sdk.axis.api.operations;

import com.obdator.http.client.ApiCallback;
import com.obdator.sdk.axis.model.Determination;
import com.obdator.sdk.axis.model.FileHashes;

import java.util.List;

/**
 * Asks the determination service for the verdicts on a list of file hashes.
 */
public interface DeterminationApi {
    void fetchDeterminations(List<FileHashes> hashes, String authHeader, ApiCallback<List<Determination>> callback);
}
