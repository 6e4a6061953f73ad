/*
 * A full-screen camera scanner that decodes QR codes and barcodes and lets the user act on the
 * last decoded text. onCreate wires the top-bar buttons, then builds a decode configuration and
 * camera scanner and starts the camera. Each decoded result arrives in onScanResultCallback, which
 * shows the text, labels the action button "open link" or "copy", and resumes analysis two seconds
 * later. The action button re-reads the shown text to decide between launching a browser and
 * copying to the clipboard, and onDestroy releases the camera.
 */
package com.zaltevio.recognize.ui.activity.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.common3.EventTracker
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.scan.DecodeConfig
import app.scan.DecodeHints
import app.ui.binding.ScannerBinding2
import app.util.FontUtils
import barcode.decode.ZxingDecoder
import com.king.zxing.config.CameraConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.king.zxing.CameraScan
import com.zaltevio.recognize.R
import com.king.zxing.DefaultCameraScan as CameraScanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pdf.util.PdfUtils
import ui.helper.DisplayUtils

@Route(path = "/app/scanQRCode")
class ScanQRCodeActivity : Hilt_ScanQRCodeActivity(),
    CameraScan.OnScanResultCallback {

    lateinit var mDataBinding: ScannerBinding2

    /**
     * Assigned late in onCreate after the click listeners are set; those listeners only read it
     * when clicked, by which time it is initialized.
     */
    lateinit var mCameraScan: CameraScanner

    /**
     * Status bar styling runs before super.onCreate so it is applied before the content view is
     * set.
     */
    override fun onCreate(b: Bundle?) {
        DisplayUtils.transparentStatusBar(this)
        DisplayUtils.setStatusBarLightMode(this, false)
        super.onCreate(b)
        EventTracker.trackPage(pageName = getString(R.string.sbewm))

        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_scan_qrcode, null, false)
        setContentView(mDataBinding.root)

        // Flips the current torch state and mirrors it in the icon's selected state, so the icon
        // stays in sync with the torch.
        mDataBinding.rightImage.setOnSingleClick {
            val isp = mCameraScan.isTorchEnabled()
            val next = !isp
            mCameraScan.enableTorch(next)
            mDataBinding.rightImage.isSelected = next
        }

        mDataBinding.leftImage.setOnSingleClick {
            this.finish()
        }

        // Acts on whatever text the last scan placed in statusView; does nothing while it is
        // blank.
        mDataBinding.hintView.setOnSingleClick {
            val user_name = mDataBinding.statusView.text.toString().trim()
            if (!TextUtils.isEmpty(user_name)) {
                if (Patterns.WEB_URL.matcher(user_name).matches() || URLUtil.isValidUrl(user_name)) {
                    val intent = Intent()
                    try {
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(
                            if (URLUtil.isValidUrl(user_name) || user_name.contains("://")) user_name
                            else "http://$user_name"
                        )
                        this.startActivity(intent)
                    } catch (ignored: Exception) {
                        ignored.printStackTrace()
                        PdfUtils.showToastText(getString(R.string.No_installed_browser))
                    }
                } else {
                    if (!TextUtils.isEmpty(user_name)) {
                        val cmb =
                            FontUtils.appContext
                                .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("simple text", user_name))
                        PdfUtils.showToastText(FontUtils.appContext.getString(R.string.Copy_successful))
                    }
                }
            }
        }

        //初始化CameraScan
        mCameraScan = CameraScanner(this, mDataBinding.previewView)
        mCameraScan.setOnScanResultCallback(this)
        //设置分析配置
        val config = DecodeConfig()
        config.hints = DecodeHints.ALL_FORMATS_HINTS //设置可识别的条码格式
        config.isSupportVerticalCode = true //设置是否支持垂直条码识别
        config.isSupportLuminanceInvert = true //是否支持识别反色码（黑白反色的码）
        config.areaRectRatio = 0.8f
        config.isFullAreaScan = false //设置是否全区域识别

        val cameraConfig = CameraConfig(this)

        mCameraScan.beepManager?.playBeep = true
        mCameraScan.beepManager?.vibrate = true

        mCameraScan.cameraConfig = cameraConfig
        mCameraScan.needAutoZoom = true
        mCameraScan.needTouchZoom = true
        mCameraScan.ambientLightManager?.darkLightLux = 45f
        mCameraScan.ambientLightManager?.brightLightLux = 100f
        mCameraScan.flashlightView = mDataBinding.rightImage
        // The light sensor is enabled because the flashlight view was assigned on the previous
        // line; reordering these would leave it off.
        mCameraScan.ambientLightManager?.lightSensorEnabled = mCameraScan.flashlightView != null
        mCameraScan.setOnScanResultCallback(this)
        mCameraScan.setAnalyzer(ZxingDecoder(config))
        mCameraScan.setAnalyzeImage(true)
        mCameraScan.startCamera()
    }

    override fun onDestroy() {
        mCameraScan.release()
        super.onDestroy()
    }

    override fun onScanResultCallback(result: Result): Boolean {
        mDataBinding.statusView.text = result.text

        // The result frame is shown only when the decoded text is non-empty.
        mDataBinding.frameView.setVisibleOrGone(!TextUtils.isEmpty(result.text))

        //是url
        val text = result.text
        // Uses the same URL test as the click handler, so the label matches the action taken.
        mDataBinding.hintView.text =
            if (text != null && (Patterns.WEB_URL.matcher(text).matches() || URLUtil.isValidUrl(text))) getString(R.string.Open_link) else getString(R.string.Copy)

        // lifecycleScope is cancelled on destroy, so this delayed reset never touches a released
        // scanner.
        lifecycleScope.launch {
            delay(2000)
            //延迟两秒 继续 识别
            mCameraScan.isAnalyze = true
            mCameraScan.isAnalyzeResult = false
        }
        return false
    }
}
