/*
 * Adapts the barcode library's capture manager so a finished scan goes, as text, to a listener
 * given in the constructor. The base class runs the camera and decoding, and decode() delegates to
 * it unchanged.
 */
package com.zaltano.school369.teacher.ui.screenSync;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanCaptureManager extends CaptureManager {
    private ScanResultListener resultListener;
    private DecoratedBarcodeView barcodeView;

    public ScanCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, ScanResultListener listener) {
        super(activity, barcodeView);

        this.resultListener = listener;
        this.barcodeView = barcodeView;
    }

    @Override
    public void decode() {
        super.decode();
    }

    @Override
    protected void returnResult(BarcodeResult result) {
        // Replaces the superclass result handling without calling it, so scans reach the caller
        // only through onScanned; a null result or a missing listener drops the scan.
        if (result != null && resultListener != null) {
            resultListener.onScanned(result.toString());
        }
    }

    public interface ScanResultListener {
        void onScanned(String data);
    }
}
