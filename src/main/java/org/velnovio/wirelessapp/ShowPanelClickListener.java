package org.velnovio.wirelessapp;

/**
 * Result alert button that runs the test again, as {@link ServerCheckClickListener} does.
 */
public class ShowPanelClickListener extends ServerCheckClickListener {

    public ShowPanelClickListener(BaseTestActivity activity, String testName) {
        super(activity, testName);
    }
}
