/*
 * Shows record tags in a wrapping flex list inside a popup and hands the tapped tag to the caller.
 * Picking a tag goes from the lazily built binder's click lambda to dismiss() and then
 * onTypeSelected. The binder is first read in init, so it is created during construction, after
 * the superclass has inflated the layout and built binding.
 */
package com.zaltevio.recognize.ui.fragment.home

import android.app.Activity
import android.view.LayoutInflater
import app.dialog.BindingPopupWindow
import app.home.PopupDismissClickListener
import app.home.RecordTagItemBinder
import app.ui.binding.ImageRecyclerBinding
import adapter.ImagePreviewAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RcRecordTag

/**
 * 选择识别记录分类的弹窗
 */
class RecordOcrTypePop(
    private val activity: Activity,
    private val onTypeSelected: (RcRecordTag) -> Unit
) : BindingPopupWindow<ImageRecyclerBinding>(
    LayoutInflater.from(activity).inflate(R.layout.pop_record_ocr_type, null), true
) {

    val recordOcrTypeVm: RecordTagItemBinder by lazy {
        // The popup view's resources (the activity's): the compiled lazy list read the private
        // activity field from its lambda class, which the JVM refuses (IllegalAccessError).
        RecordTagItemBinder(
            binding.root.resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q30)
        ) {
            // Dismissal happens before the callback, so the callback runs with the popup already
            // closed.
            dismiss()
            onTypeSelected(it)
        }
    }

    init {
        binding.recyclerView.apply {
            layoutManager = FlexboxLayoutManager(activity)
            adapter = ImagePreviewAdapter(recordOcrTypeVm)
        }
        // The two dismiss listeners differ only in their second argument.
        binding.divider.setOnClickListener(PopupDismissClickListener(this, 0))
        binding.imageView.setOnClickListener(PopupDismissClickListener(this, 1))
    }
}
