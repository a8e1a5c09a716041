package com.obdator.api.client.model;

import com.obdator.sdk.axis.model.FileHashes;

import java.util.List;

/**
 * Body of POST /Determine.
 */
public class DetermineRequest {
    public List<FileHashes> hashes;
}
