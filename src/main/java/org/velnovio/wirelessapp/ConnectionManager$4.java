package org.velnovio.wirelessapp;

/**
 * Unless the manager is stopped, it logs an event, marks the focus check done and finishes the
 * test. When the manager is stopped, running it has no effect.
 */
public class ConnectionManager$4 implements Runnable {
    @Override
    public void run() {
        if (!ConnectionManager.isStopped(manager)) {
            ConnectionManager.logEvent(manager,
                    StringDecoder.startsWith(4, "bjtdm@gjkhMn`egaq\\pE}hornxz"),
                    StringDecoder.startsWith(7 + 62,
                            "#)5+ $,l$#.74r05%\"\"*<"), null);
            ConnectionManager.setFocusChecked(manager, true);
            ConnectionManager.finishTest(manager, StringDecoder.startsWith(184 / 50, "Sklhs9:"));
        }
    }

    public final ConnectionManager manager;
    public ConnectionManager$4(ConnectionManager manager) {
        this.manager = manager;
    }
}
