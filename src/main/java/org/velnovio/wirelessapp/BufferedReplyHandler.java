/*
 * Copies a record's full contents as text into slot 0 of the registry's ErrorMessages, or reports
 * a looked-up error message when reading fails.
 */
package org.velnovio.wirelessapp;

public class BufferedReplyHandler implements ResultCallback2 {

    @Override
    public void onResult(RecordReader source, ComponentRegistry registry) {
        ErrorMessages em = registry.getOrCreate(ErrorMessages.class);
        try {
            String text = source.getString(0, (int) source.getLength());
            em.setValue(0, text);
        }  catch (ReadException5 ex ) {
            em.reportError(StringLookup.indexOf("", 100 - 9));
        }
    }
}
