package org.velnovio.wirelessapp;

/** The registry's screen for a test without a screen of its own: BaseTestActivity2's frame, titled with the test's name. */
public class GenericTestActivity extends BaseTestActivity2 {

    @Override
    public String getTestTitle() {
        return readStringSafely(currentTestName);
    }

    @Override
    public void stopTest() {
    }
}
