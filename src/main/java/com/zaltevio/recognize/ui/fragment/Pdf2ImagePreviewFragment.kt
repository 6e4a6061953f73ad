/*
 * Shows one OCR record's pages as an image grid under the record name, with rename, share and
 * return-to-main actions. The record first comes from the "paramOne" argument, then initView asks
 * the activity-scoped view model to reload it by id. Each record emission retitles the page,
 * rebuilds the grid and requests the image paths. Each path emission fills or clears the
 * ImageItemBinder that the adapter and the spacing decoration both read. ocrRecord is kept in step
 * with these emissions, so editName and share act on the latest record.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ItemSpacingDecoration
import app.common3.ShareHelper
import app.ui.binding.ListPanelBinding4
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.HiltPdf2ImagePreviewFragment
import app.ui.hilt.ImageItemBinder
import app.ui.hilt.ResultCallback
import app.scan.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

@Route(path = "/app/pdf2ImagePreview")
class Pdf2ImagePreviewFragment : HiltPdf2ImagePreviewFragment<ListPanelBinding4>(), ResultCallback {

    companion object {
        const val defaultIndex = 0
    }

    var ocrRecord: RCOcrRecordBean? = null

    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same view model
     * instance.
     */
    private val viewModelLazy = activityViewModels<Pdf2ImagePreviewViewModel>()

    override fun handleArguments(args: Bundle) {
        super.handleArguments(args)
        // Stays null when the bundle holds no parcelable under this key, and initView then starts
        // no reload of its own.
        ocrRecord = args.getParcelable("paramOne")
    }

    override fun getLayoutId(): Int = R.layout.list_panel_4

    // Back press returns to the main page
    override fun isFullScreen(): Boolean {
        RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
        return true
    }

    override fun initView(binding: ListPanelBinding4) {
        val listPanelBinding4 = binding
        listPanelBinding4.setViewModel(this)
        observeViewModel(getViewModel())
        observeLiveData(getViewModel().recordLiveData) { ocrRecord ->
            this.ocrRecord = ocrRecord
            // 设置标题
            listPanelBinding4.titleView.text = ocrRecord.recordName
            // 设置列表
            listPanelBinding4.recyclerView.layoutManager = GridLayoutManager(baseActivity, 6)
            listPanelBinding4.recyclerView.adapter = ImagePreviewAdapter(previewVM)
            // The guard keeps spacing decorations from stacking up, because this block reruns on
            // every record emission while the RecyclerView stays the same.
            if (listPanelBinding4.recyclerView.itemDecorationCount == 0) listPanelBinding4.recyclerView.addItemDecoration(ItemSpacingDecoration(previewVM, resources.getDimensionPixelSize(
                com.hd.rectificationlib.R.dimen.q48), 0).apply { setDividerColor(0) })
            getViewModel().getImagesList(ocrRecord)
        }
        observeLiveData(getViewModel().imagePaths) {
            // A null list, such as an unzip folder that cannot be listed, clears the grid.
            if (it.isNullOrEmpty()) {
                previewVM.clear()
            } else {
                previewVM.setItems(it)
            }
        }
        this.ocrRecord?.let { getViewModel().getRecordById(it.id, keepSign = false) }
    }

    override fun onPrimary() {
        RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
    }

    override fun editName() {
        val ocrAgreement = ocrRecord ?: return
        RenameRecordPopup(baseActivity, ocrAgreement, getViewModel()) {
            ocrRecord = ocrAgreement
            binding.titleView.text = ocrAgreement.recordName
        }.dismissDelayed()
    }

    override fun share() {
        // 分享
        val ocrAgreement = ocrRecord ?: return
        getViewModel().shareFile(ocrAgreement) { path ->
            ShareHelper.shareFile(baseActivity, path)
        }
    }

    fun getViewModel(): Pdf2ImagePreviewViewModel = viewModelLazy.value

    private val previewVMLazy = lazy { ImageItemBinder() }

    val previewVM: ImageItemBinder
        get() = previewVMLazy.value
}
