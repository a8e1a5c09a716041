package org.velnovio.wirelessapp;

/**
 * Receives the outcome of an ApiClient call: the response body, or a failure.
 * Callers implement onResponse; some name the success handler onSuccess, which onResponse hands on to.
 */
public interface ResponseCallback<T> {

    default void onResponse(T response) {
        onSuccess(response);
    }

    default void onSuccess(T data) {
    }

    void onFailure();
}
