/*
 * Shows a full-screen loading popup for OCR scanning with a percent figure and a tip with its
 * position counter. Two LiveData fields, progress and tipIndex, are observed against the
 * activity's lifecycle in init, and each value they receive is written into the bound text views.
 * setProgress lets a caller set the percent directly. setLoading(true) shows the popup and starts
 * a coroutine in the activity's lifecycleScope that raises progress in random steps until it stops
 * at 99, and setLoading(false) dismisses it. The running coroutine is kept in scanJob, which is
 * cancelled when the loop is restarted and when the popup is dismissed.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.zaltevio.recognize.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TextPairBinding2
import app.dialog.BindingPopupWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class OcrScanLoadingPop(
    val context: AppCompatActivity,
    message: String,
    cancelBlock: () -> Unit,
) : BindingPopupWindow<TextPairBinding2>(
    LayoutInflater.from(context).inflate(R.layout.pop_ocr_sacn_loading, null),
    true
) {

    companion object {
        /**
         * 默认标志
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Tips are picked by index modulo the array size, so any non-negative tipIndex maps to one of
     * the four entries.
     */
    val mTips: Array<String> by lazy {
        arrayOf(
            "展示识别结果后，可使用底部小功能纠错、校对、翻译等其它操作。",
            "在拍摄时稍微将手机拿远一点，然后点击手机屏幕使对焦更准确。",
            "闪光灯里有【常亮】选项，可以避免连续拍照时闪光灯一闪一闪晃人眼。",
            "在拍摄时将手机拿远一点，然后点击屏幕对焦更准确。",
        )
    }

    var tipIndex = MutableLiveData(0)

    val progress = MutableLiveData<Int>()

    init {

        progress.observe(context) {

            // A progress value of 42 is shown as "42%".
            binding.actionText.text = "$it%"
        }

        tipIndex.observe(context) {
            // With four tips, tipIndex 5 shows the tip at index 1 and the counter "2/4".
            binding.valueText.text = mTips[it % mTips.size]
            binding.hintText.text = "${(it % mTips.size) + 1}/${mTips.size}"
        }

        // 设置 PopupWindow 的宽度为全屏
        width = ViewGroup.LayoutParams.MATCH_PARENT

        // 设置 PopupWindow 的高度为全屏
        height = ViewGroup.LayoutParams.MATCH_PARENT

        binding.labelText.text = message

        // 设置取消按钮点击事件监听器
        binding.titleText.setOnClickListener {
            cancelBlock.invoke()
        }
        // Writes the first tip at once rather than waiting for the tipIndex observer to deliver
        // its initial 0.
        binding.valueText.text = mTips[DEFAULT_FLAG % mTips.size]

        binding.subtitleText.setOnClickListener(ClickDispatcher(this@OcrScanLoadingPop))
    }

    var scanJob: Job? = null

    val mRandom by lazy {
        Random()
    }

    /**
     * display current progress
     * @param flag Int, give value: 1...99
     */
    fun setProgress(flag: Int) {

        try {
            // Any value outside 1..99, such as 0 or 100, dismisses the popup instead of showing
            // it.
            if (flag <= 0 || flag >= 100) {
                this@OcrScanLoadingPop.dismiss()
            } else {

                // show() runs only on the first call, so later calls just update the percent.
                if (!this@OcrScanLoadingPop.isShowing) {
                    this@OcrScanLoadingPop.show()
                }

                progress.value = flag
            }
        } catch (ignore: Exception) {

        }
    }

    fun setLoading(flag: Boolean) {
        try {
            if (!flag) {
                this@OcrScanLoadingPop.dismiss()
            } else {
                if (!this@OcrScanLoadingPop.isShowing) {
                    this@OcrScanLoadingPop.show()
                    // Progress is reset to 0 and any earlier job is cancelled before a new loop
                    // starts, so two loops never write progress at the same time.
                    this@OcrScanLoadingPop.progress.value = 0
                    this@OcrScanLoadingPop.scanJob?.cancel("")
                    this@OcrScanLoadingPop.scanJob = context.lifecycleScope.launch {
                        try {
                            while (true) {
                                val value = this@OcrScanLoadingPop.progress.value ?: 0
                                // nextInt(5) returns 0..4, so each step adds between 0 and 4
                                // percent.
                                var newProgress = value + mRandom.nextInt(5)

                                // For example, 97 + 4 = 101 is clamped to 99 and the loop ends, so
                                // the simulated value never reaches 100, the value setProgress
                                // treats as dismiss.
                                if (newProgress >= 100) {
                                    this@OcrScanLoadingPop.progress.value = 99
                                    break
                                }

                                // 更新progress的新值
                                this@OcrScanLoadingPop.progress.value = newProgress

                                // Waits 100 to 199 ms between steps.
                                delay(mRandom.nextInt(100) + 100L)
                            }
                        } catch (ignore: Exception) {
                            // Cancelling the job makes delay throw a CancellationException, which
                            // is caught here and sets progress back to 0.
                            this@OcrScanLoadingPop.progress.value = 0
                        }
                    }
                }
            }
        } catch (ignore: Exception) {

        }
    }

    override fun onDismissed() {
        // Stops the progress loop whenever the popup closes.
        this.scanJob?.cancel("")
    }
}
