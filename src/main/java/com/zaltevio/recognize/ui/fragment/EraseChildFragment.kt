/*
 * Hosts one doodle canvas inside EraseFragment for a single OCR result passed in the arguments
 * under "result". It loads the result's image into the canvas together with any saved draw config,
 * reports undo, redo and point state to the parent, and stores the canvas config back on the
 * result bean when paused. On resume it registers itself as the parent's current child and copies
 * the parent's erase mode and stroke width into its canvas, so the page being shown follows the
 * parent's controls.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.databinding.ViewDataBinding
import app.doodle.DoddleImageTarget
import app.fragment.BindingFragment
import app.ui.binding.DoodleLayoutBinding
import app.ui.binding.PlayerControlsBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean

class EraseChildFragment : BindingFragment<ViewDataBinding>() {
    /**
     * Null when the fragment is not nested in an EraseFragment, and then every parent update is
     * skipped.
     */
    private val mParentFragment by lazy {
        parentFragment as? EraseFragment
    }
    private val mResult by lazy {
        arguments?.getParcelable<RCOcrResultBean>("result")
    }

    override fun hasStatusBar(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_doodle_draw
    }

    override fun initView(dataBinding: ViewDataBinding) {
        (binding as DoodleLayoutBinding).doodleView.apply {
            onStepChange = { u, v, p ->
                mParentFragment?.setEditButtonsEnabled(u, v ,p)
            }
        }
        val ocrResultBean = mResult
        if (ocrResultBean != null) {
            val doodleView = (binding as DoodleLayoutBinding).doodleView
            // A downloaded file takes precedence and the cropped file is the fallback.
            val path = ocrResultBean.downloadFile ?: ocrResultBean.cropFile
            doodleView.mSourceImage = path
            Glide.with(doodleView)
                .asBitmap()
                .load(path)
                .into(
                    DoddleImageTarget(doodleView, ocrResultBean.erasePageDrawConfig)
                )
        }
    }

    fun saveErasePageDrawConfig() {
        // Stored on the lazily read bean that initView passes to DoddleImageTarget; nothing
        // happens without a result.
        mResult?.erasePageDrawConfig = (binding as DoodleLayoutBinding).doodleView.config
    }

    override fun onPause() {
        super.onPause()
        saveErasePageDrawConfig()
    }

    override fun onResume() {
        super.onResume()
        //设置擦除
        val pCurrent = mParentFragment
        if (pCurrent != null) {
            pCurrent.childFragment = this
            // Mode and size are read again on each resume, so a page that comes back picks up
            // settings changed while it was hidden.
            val isEraseMode = (pCurrent.binding as PlayerControlsBinding).modeGroup.checkedRadioButtonId == R.id.mode_erase
            val strokeWidth = pCurrent.progressToSize((pCurrent.binding as PlayerControlsBinding).progressSeekBar.progress)
            // Here child is the fragment registered just above, this one.
            val child = pCurrent.childFragment
            if (child != null) {
                val doodleView = (child.binding as DoodleLayoutBinding).doodleView
                doodleView.mErase = isEraseMode
                doodleView.mStrokeWidth = strokeWidth
            }
        }
        //设置按钮
        (binding as DoodleLayoutBinding).doodleView.let {
            // Refreshes the parent's buttons from this canvas's own history, replacing whatever
            // state another page left.
            mParentFragment?.setEditButtonsEnabled(
                it.canUndo(),
                it.canRedo(),
                it.hasPoints()
            )
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
