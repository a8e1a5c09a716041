/*
 * BaseCheck that reports itself unavailable for any context and returns null from createTask.
 */
package org.velnovio.wirelessapp;

import android.content.Context;

public class TestModule extends BaseCheck {
    public boolean isAvailable(Context context) {
        return false;
    }

    public CheckResult createTask(Context context) {
        return null;
    }
}
