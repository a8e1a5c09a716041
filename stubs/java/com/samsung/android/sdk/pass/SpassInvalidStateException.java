// Stand-in for the Samsung Pass SDK (not served by any registry): an SDK call made in a state that does not allow it.
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException {
    public SpassInvalidStateException(String message) {
        super(message);
    }
}
