/*
 * Hosts the signature-drawing screen: one click handler sends taps on the bound frames to undo,
 * redo, clear, colour and stroke-width actions on the graffiti view, and logs an event before each
 * action. Undo and redo move the last path between the view's drawnPaths and redoPaths lists, then
 * notify the path listener and redraw. The two popups are built lazily on first use and write
 * straight into the view's paint. Saving goes through the activity-scoped view model, which
 * finishes the activity with RESULT_OK once its callback runs.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.view.View
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.activityViewModels
import app.ui.binding.GraffitiBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.rectificationlib.R
import com.zaltevio.recognize.ui.viewmodel.BaseSignViewModel
import app.ui.dialog.ColorPickerPopup
import app.ui.dialog.SignStrokeDialog
import app.ui.hilt.GraffitiStateListener
import app.ui.hilt.HiltRCCreateSignFragment
import repository.OcrRecordApi
import app.common3.EventTracker

@Route(path = "/app/createSign")
class RCCreateSignFragment : HiltRCCreateSignFragment<GraffitiBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    val createSignViewModel: CreateSignViewModel by activityViewModels()

    // 字体颜色
    val colorPop by lazy {
        ColorPickerPopup(baseActivity).apply {
            onColorSelected = {
                this@RCCreateSignFragment.mDataBinding.graffitiView.apply {
                    // Both the paint and the view's strokeColor field are updated, so the next
                    // stroke uses the chosen colour and the stored value matches it.
                    strokePaint!!.color = it
                    strokeColor = it
                }
            }
        }

    }

    // 字体大小
    val strokePop by lazy {
        SignStrokeDialog(baseActivity).apply {
            onStyleSelected = {
                this@RCCreateSignFragment.mDataBinding.graffitiView.apply {
                    strokeWidth = it
                    // The view keeps the width as an integer; the paint needs it as a float.
                    strokePaint!!.strokeWidth = it.toFloat()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.constraint_create_sign
    }

    class CreateSignViewModel(mLocalRepository: OcrRecordApi) : BaseSignViewModel(mLocalRepository)

    override fun onViewClick(view: View) {
        when (view) {

            mDataBinding.imageView -> {
                baseActivity.finish()
            }
            mDataBinding.fifthFrame -> {
                EventTracker.trackEvent("创建签名页", eventName = "撤销")
                this@RCCreateSignFragment.mDataBinding.graffitiView.apply {

                    if (drawnPaths == null) {
                        return@apply
                    }
                    if (drawnPaths.size < 1) {
                        return@apply
                    }
                    // Example: with three drawn paths, the third is appended to redoPaths and
                    // removed from drawnPaths, leaving two, and a later redo puts it back.
                    redoPaths!!.add(drawnPaths[drawnPaths.size - 1])
                    drawnPaths.removeAt(drawnPaths.size - 1)
                    // Notifies the listener set in onBindingReady so it sees the changed lists,
                    // then asks for a redraw.
                    notifyPathChanged()
                    invalidate()
                }
            }
            mDataBinding.thirdFrame -> {
                EventTracker.trackEvent("创建签名页", eventName = "重做")
                this@RCCreateSignFragment.mDataBinding.graffitiView.apply {

                    if (redoPaths == null) {
                        return@apply
                    }
                    if (redoPaths.isEmpty() == true) {
                        return@apply
                    }
                    // Takes the most recently undone path, so repeated redos replay the undos in
                    // reverse order.
                    drawnPaths!!.add(redoPaths[redoPaths.size - 1])
                    redoPaths.removeAt(redoPaths.size - 1)
                    notifyPathChanged()
                    invalidate()
                }
            }


            mDataBinding.secondFrame -> {
                EventTracker.trackEvent("创建签名页", eventName = "删除")
                this@RCCreateSignFragment.mDataBinding.graffitiView.apply {

                    //清除绘图路径
                    drawnPaths?.clear()
                    // 重做路径也清除
                    redoPaths?.clear()
                    // Because redoPaths is emptied too, a clear cannot be stepped back through
                    // with redo.
                    notifyPathChanged()
                    invalidate()
                }
            }
            mDataBinding.firstFrame -> {
                EventTracker.trackEvent("创建签名页", eventName = "字体颜色")
                // The popup is anchored below container, and the negative y offset of the q300
                // dimension lifts it up to overlap the container.
                PopupWindowCompat.showAsDropDown(
                    colorPop, mDataBinding.container, 0,
                    -resources.getDimensionPixelOffset(R.dimen.q300), 0
                )

            }
            mDataBinding.fourthFrame -> {
                EventTracker.trackEvent("创建签名页", eventName = "字体大小")
                PopupWindowCompat.showAsDropDown(
                    strokePop, mDataBinding.container, 0,
                    -resources.getDimensionPixelOffset(R.dimen.q300), 0
                )
            }
            mDataBinding.titleText -> {


                // 不完全不透明时禁止点击
                if (mDataBinding.titleText.alpha != 1f) {
                    return
                }
                // 调用viewodel插入
                createSignViewModel.insertSign(mDataBinding.graffitiView) {
                    // Runs only when insertSign calls back, and hands RESULT_OK to the launching
                    // activity before closing.
                    baseActivity.setResult(Activity.RESULT_OK)
                    baseActivity.finish()
                }


            }


        }
    }


    override fun onBindingReady(dataBinding: GraffitiBinding) {
        dataBinding.setClickHandler(this)
        // This listener receives the notifyPathChanged calls made by undo, redo and clear.
        dataBinding.graffitiView.onPathChangeListener = GraffitiStateListener(dataBinding)

    }
}
