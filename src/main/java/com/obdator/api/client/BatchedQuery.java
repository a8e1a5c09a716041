/*
 * Fetches determinations for many hashes asynchronously. The list is split into chunks of at most
 * 100, one determine request is started per chunk, and all requests share a single Aggregator as
 * their callback. The Aggregator counts successful answers, merges their lists under a lock, and
 * passes the merged list to the caller's callback once the count reaches the number of chunks; the
 * first failure is passed on instead.
 */
package com.obdator.api.client;

import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.sdk.axis.model.Determination;
import com.obdator.sdk.axis.model.DeterminationList;
import com.obdator.api.client.model.DetermineRequest;
import com.obdator.sdk.axis.model.FileHashes;
import com.obdator.sdk.axis.api.operations.DeterminationApi;
import com.obdator.api.client.determine.DetermineApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BatchedQuery implements DeterminationApi {

    private DetermineApi api;

    public BatchedQuery(DetermineApi api) {
        this.api = api;
    }

    @Override
    public final void fetchDeterminations(List<FileHashes> hashes, String tag, ApiCallback<List<Determination>> callback) {

        try {
            // An empty or null list sends no request and reports an empty list with status 200 and
            // no headers.
            if (ListUtils.isNullOrEmpty(hashes)) {
                callback.onSuccess(new ArrayList<>(), 200, new HashMap<>());
                return;
            }

            List<List<FileHashes>> chunks = ListUtils.partition(hashes);

            // The expected count is fixed before any request starts, so answers that arrive during
            // the loop are counted against the full number of chunks.
            Aggregator agr = new Aggregator(chunks.size(), callback);

            for (List<FileHashes> chunk : chunks) {
                DetermineRequest request = new DetermineRequest();
                request.hashes = chunk;
                api.determine(request, tag, agr);
            }
        } catch (ApiException e) {
            callback.onError(e, e.getCode() != null ? e.getCode() : 0, e.getResponseHeaders());
        }
    }

    // collects the results of all chunk requests and reports them once every chunk has answered
    final class Aggregator implements ApiCallback {
        private final AtomicInteger finished = new AtomicInteger();
        private final AtomicBoolean failed = new AtomicBoolean();
        private DeterminationList results = new DeterminationList();

        private final Object lock = new Object();
        private ApiCallback<List<Determination>> callback;
        private final AtomicInteger expected;

        Aggregator(int expectedCount, ApiCallback<List<Determination>> callback) {
            this.callback = callback;
            expected = new AtomicInteger(expectedCount);
        }

        @Override
        public void onError(@NotNull ApiException e, int statusCode, @Nullable Map responseHeaders) {
            // The first failure is passed on once; later ones are not. Failures do not count toward finished.
            if (failed.compareAndSet(false, true)) {
                callback.onError(e, statusCode, responseHeaders);
            }
        }

        @Override
        public void onSuccess(Object list, int statusCode, @NotNull Map responseHeaders) {

            // The raw callback receives each chunk's DeterminationList; a null body still counts
            // as a finished chunk.
            DeterminationList req = (DeterminationList) list;
            if (req != null) {
                synchronized (lock) {
                    results.addAll(req);
                }
            }

            // With three chunks, the third success triggers the report, and it carries that last
            // response's status code and headers rather than any earlier ones.
            if (finished.incrementAndGet() >= expected.get()) {
                callback.onSuccess(results, statusCode, responseHeaders);
            }
        }
    }
}
