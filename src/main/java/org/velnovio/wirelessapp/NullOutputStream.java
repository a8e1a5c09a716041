/*
 * Output stream that discards every byte; inherited array writes funnel into the no-op write.
 */
package org.velnovio.wirelessapp;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream extends OutputStream {

    @Override
    public void write(int oneByte) throws IOException {
        // DO Nothing
    }
    
}
