/*
 * Scans one barcode with the camera and returns its text to the calling activity. onCreate sets up
 * the scanner view, clears the static resultSent flag and registers a camera state listener that
 * logs each preview event. onResume resumes the camera and arms a single decode through
 * startDecoding, and onPause pauses it. A decoded code and a camera error both end the activity
 * with RESULT_OK, so callers tell them apart by the intent's extras.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class QrScannerActivity extends AppCompatActivity {

    private static final String logTag="";
    /**
     * Static, so all instances share it; onCreate resets it and a delivered barcode sets it.
     */
    private static boolean resultSent=false;
    private DecoratedBarcodeView scannerView;
    /**
     * Sent as an intent extra alongside RESULT_OK when the camera fails, not as the result code.
     */
    public static final  int SCAN_ERROR_CODE = 100;

    private void startDecoding(DecoratedBarcodeView scannerView)
    {
        try {
            scannerView.resume ();
            // decodeSingle reports only the first code found; since onResume calls this, each
            // return to the foreground arms one new scan.
            scannerView.decodeSingle (new BarcodeCallback () {
                @Override
                public void barcodeResult(BarcodeResult result) {
                String text = result.getText ();
                    Logger2.log(getLogTag(), StringCipher.decode("", 29) + text);
                // The preview is paused before the result is set and the activity finishes.
                scannerView.pause();
                setResultSent(true);
                Intent resultIntent = new Intent();
                resultIntent.putExtra(StringCipher.decode("", 2205), text);
                setResult(RESULT_OK, resultIntent);
                finish();
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> resultPoints) {

                }
            });
        }
        catch(CameraException2 e){

        }
    }

    public static void setResultSent(boolean result) { QrScannerActivity.resultSent = result; }

    public static String getLogTag() {
        return logTag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_qrscanner);
        scannerView = (DecoratedBarcodeView)findViewById(R.id.prod_qr_scanner);
        scannerView.setStatusText(getString(R.string.prod_scan_qr));
        setResultSent(false);
        scannerView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
                try {
                    Logger2.log(getLogTag(), TextCipher.decode(645, ""));
                }
                catch(CameraException2 e){

                }
            }

            @Override
            public void previewStarted() {
                try {
                    Logger2.log(getLogTag(), TextCipher.decode(-8, ""));
                }
                catch(CameraException2 e){

                }

            }

            @Override
            public void previewStopped() {
                try {
                    Logger2.log(getLogTag(), TextCipher.decode(64, ""));
                }
                catch(CameraException2 e){

                }

            }

            @Override
            public void cameraError(Exception error) {
                Logger2.log( getLogTag(), TextCipher.decode(561, ""));
                // The exception itself is not passed on; the caller sees only the fixed error
                // code.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(StringCipher.decode("", 12),SCAN_ERROR_CODE);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void cameraClosed() {
                try {

                    Logger2.log(getLogTag(), TextCipher.decode(45, ""));
                }
                catch(CameraException2 e){

                }

            }
        });
    }


    @Override
    public void onPause() {
        try {
            // The superclass pause runs first, then the scanner preview is paused.
            super.onPause ();
            scannerView.pause();
        }
        catch(CameraException2 e){

        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            startDecoding(scannerView);
        }
        catch(CameraException2 e){

        }
    }


}
