/*
 * Holds the chunking and emptiness helpers that the batching clients use before sending requests.
 */
package com.obdator.api.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ListUtils {

    // split the supplied list into sublist views of max size = 100
    static <T> List<List<T>> partition(List<T> hashes) {
        List<List<T>> result = new ArrayList<>();

        int c = 0;
        while (c < hashes.size()) {
            // Sublists are views backed by the input, so 250 items give the ranges 0-100, 100-200
            // and 200-250.
            result.add(hashes.subList(c, Math.min((c + 100), hashes.size())));
            c += 100;
        }
        return result;
    }

    static boolean isNullOrEmpty(Collection<?> col) {
        return (col == null || col.isEmpty());
    }
}
