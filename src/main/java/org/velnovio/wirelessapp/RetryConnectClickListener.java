package org.velnovio.wirelessapp;

/**
 * Result alert button that skips or fails the test: like {@link ConfirmDismissClickListener}, it closes the alert and moves on to the next test.
 */
public class RetryConnectClickListener extends ConfirmDismissClickListener {

    public RetryConnectClickListener(BaseTestActivity activity, String testName) {
        super(activity, testName);
    }
}
