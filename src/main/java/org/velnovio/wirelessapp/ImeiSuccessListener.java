/*
 * Handles a successful ML Kit text recognition: it clears ImeiTextRecognizer's processing flag,
 * then reports the extracted 15-digit numbers, which may be null, to the CaptureCallback as
 * COMPLETED.
 */
package org.velnovio.wirelessapp;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

public final class ImeiSuccessListener implements OnSuccessListener {

    public final CaptureCallback callback;

    public ImeiSuccessListener(CaptureCallback callback) {
        this.callback = callback;
    }

    public void handleText(Text result) {
        Logger2.log(
                ImeiTextRecognizer.getTag(),
                StringDecryptor.indexOf("", 52));
        ImeiTextRecognizer.setProcessing(false);
        callback.onResult(
                CaptureCallback.AlertType.COMPLETED,
                ImeiTextRecognizer.extractImeis(result));
    }

    @Override
    public void onSuccess(Object o) {
        try {
            // The result is cast to Text; a RecognitionException is dropped without any callback.
            handleText((Text) o);
        } catch (RecognitionException ignore) {
        }
    }
}
