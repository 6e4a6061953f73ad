/*
 * Injection hook taking a ScanQRCodeActivity to fill in.
 */
package fragment;

import com.zaltevio.recognize.ui.activity.qrcode.ScanQRCodeActivity;

public interface QRScanActivityInjector {
    void injectActivity(ScanQRCodeActivity scanQRCodeActivity);
}
