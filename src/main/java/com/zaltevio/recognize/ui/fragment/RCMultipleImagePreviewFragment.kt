/*
 * Shows the images of one OCR record as swipeable pages, and lets the user edit, delete, share or
 * recognize the page in view. The arguments supply the record and the starting page. The record's
 * results come through the activity-scoped RecordViewModel once openedRecord is called; they
 * refill the adapter and move the pager to the starting index. Recognition runs in
 * MultiplePreviewViewModel: its progress drives the progress popup, and its ocrResult refreshes
 * the page and opens the result screen. Sticky bus events replace a page's bean or move the pager,
 * and deletion trims the adapter and returns to main once no page is left.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.view.OcrProgressPop
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import app.fragment.BindingFragment
import app.ui.binding.PagerBindingBase
import app.ui.dialog.ConfirmPopup
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayEntrance
import app.common3.UiLabels
import app.ext.observeStickyEvent
import app.ext.setOnPageSelected
import app.settings.SettingsStore
import file.FileChecks
import pdf.util.PdfUtils
import com.zaltevio.recognize.ui.viewmodel.deleteResultAndUpdate
import com.zaltevio.recognize.ui.viewmodel.saveResultBlock
import route.navigateTo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Route(path = "/app/MultipleImagePreview")
class RCMultipleImagePreviewFragment : BindingFragment<PagerBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_image_preview
    }

    override fun getTitleConfig(): TitleBarConfig? {
        return TitleBarAction(2131623961, null).createItem()
    }

    /**
     * Lateinit, so onBindingReady throws if it reads this before handleArguments has set it.
     */
    lateinit var recordBean: com.zaltevio.recognize.model.bean.RCOcrRecordBean
    var index = DEFAULT_INDEX

    override fun handleArguments(args: Bundle) {
        // The "record" argument is required; the !! throws when it is absent.
        recordBean = args.getParcelable("record")!!
        // Falls back to DEFAULT_INDEX when the caller gives no index; it is never updated when the
        // user swipes.
        index = args.getInt("index", DEFAULT_INDEX)
    }

    lateinit var adapter: ImagePageAdapter

    override fun onBindingReady(dataBinding: PagerBindingBase) {
        adapter = ImagePageAdapter(requireBaseActivity())
        val binding = dataBinding
        binding.lifecycleOwner = this
        // The bottom buttons (edit, delete, share, recognize) call onViewClick.
        binding.setClickListener(this)
        binding.viewpager.adapter = adapter
        // Before the results load, the total comes from recordBean.childSize, so index 2 of a
        // five-image record shows "3/5"; after a swipe it comes from adapter.count.
        binding.pageText.text = "${(index + 1)}/${recordBean.childSize}"
        binding.viewpager.setOnPageSelected { position: Int ->
            binding.pageText.text = "${position + 1}/${adapter.count}"
        }
        // Each emission replaces the whole list and moves back to the argument index without
        // animation, not to the page last viewed.
        observeLiveData(viewModel.recordLiveData) {
            adapter.resultBeanList.clear()
            adapter.resultBeanList.addAll(it.ocrResult)
            adapter.notifyDataSetChanged()
            binding.viewpager.setCurrentItem(index, false)
        }
        observeViewModel(previewViewModel)
        observeLiveData(previewViewModel.ocrResult) {
            // 更新数据
            adapter.updateItem(it)
            // Opens the result screen for only the bean just recognized, by passing its single id.
            RouterUtils.openOcrResult(
                requireBaseActivity(), recordBean,
                resultIds = arrayListOf(it.id)
            )
        }
        observeLiveData(previewViewModel.progress) {
            ocrProgressPop.updateProgress(it)
        }
        // Runs after the observers above are registered.
        viewModel.openedRecord(recordBean.id)
        // Sticky observers also get an event that was posted before this fragment started
        // observing.
        LiveEventBus.get("KEY_IMAGE_EDIT_UPDATE", RCEvent.UpdateImage::class.java).observeStickyEvent(this) {
            adapter.updateItem(it.ocrResultBean)
        }
        LiveEventBus.get("KEY_IMAGE_PAGE_CHANGE", RCEvent.UpdateImagePage::class.java).observeStickyEvent(this) {
            binding.viewpager.setCurrentItem(it.index)
        }
    }

    val viewModel: RecordViewModel by activityViewModels()
    val previewViewModel: MultiplePreviewViewModel by activityViewModels()

    /**
     * Stops with a toast when the original image file no longer exists. Otherwise it stamps the
     * current rotation setting into imageFilter before passing the bean to the crop screen.
     */
    fun navigateToCrop(ocrResultBean: com.zaltevio.recognize.model.bean.RCOcrResultBean) {
        if (!FileChecks.fileExists(ocrResultBean.originalFile)) {
            PdfUtils.showToastResId(R.string.rc_photo_has_been_deleted)
            return
        }
        ocrResultBean.imageFilter = SettingsStore.rotation
        navigateTo("/app/cropOne")
            .withParcelable("result", ocrResultBean)
            .navigation(requireBaseActivity())
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.editButton -> {
                EventTracker.trackClick("图片详情", buttonName = "编辑")
                // A null page does nothing.
                val ocrResultBean = adapter.getItem(binding.viewpager.currentItem)
                if (ocrResultBean != null) {
                    // A recognized page asks for confirmation first. Confirming clears the tag and
                    // both text fields, and opens the crop screen only from the save callback, so
                    // the saved bean no longer holds the old text.
                    if (ocrResultBean.isHaveOcr()) {
                        val popup = ConfirmPopup(
                            requireBaseActivity(),
                            R.string.rc_edit_tips,
                        )
                        popup.showCenter()
                        popup.onConfirm = {
                            ocrResultBean.taskTag = ""
                            ocrResultBean.txtContentLine = ""
                            ocrResultBean.txtContentSmart = ""
                            viewModel.viewModelScope.launch {
                                viewModel.saveResultBlock(ocrResultBean) {
                                    navigateToCrop(ocrResultBean)
                                }
                            }
                        }
                    } else {
                        navigateToCrop(ocrResultBean)
                    }
                }
            }

            binding.deleteButton -> {
                EventTracker.trackClick("图片详情", buttonName = "删除")
                // The last remaining page gets a different message, because deleting it empties
                // the record and leads to the main screen.
                if (adapter.count == 1) {
                    showDeleteDialog(R.string.rc_delete_tips_2)
                } else {
                    showDeleteDialog(R.string.rc_delete_tips)
                }
            }

            binding.shareButton -> {
                UiLabels.labelThree = "图片详情"
                EventTracker.trackClick("图片详情", buttonName = "分享")
                // The share list holds only the current page's id; the !! throws if the pager has
                // no item there.
                val ocrResultBean = adapter.getItem(binding.viewpager.currentItem)
                val ids = arrayListOf<String>()
                ids.add(ocrResultBean!!.id)
                // Sends the lite form of the record, the current page's id and saveImage false to
                // the share screen.
                app.util.FontUtils.navigateTo("/app/share")
                    .withParcelable("paramOne", recordBean.asLite())
                    .withInt("paramTwo", 2)
                    .withStringArrayList("listIds", ids)
                    .withBoolean("saveImage", false)
                    .navigation(requireBaseActivity())
            }

            binding.identifyButton -> {
                // Users who are not VIP skip recognition and are sent to the VIP page instead.
                if (SettingsStore.user.isVip()) {
                    EventTracker.trackClick("图片详情", buttonName = "识别")
                    val ocrResultBean = adapter.getItem(binding.viewpager.currentItem)!!
                    // An already recognized page does not run again. Progress jumps to 100, then
                    // either an empty line text raises the empty-content error, or the existing
                    // bean is posted to ocrResult, which reopens the result screen through the
                    // observer above.
                    if (ocrResultBean.isHaveOcr()) {
                        previewViewModel.progress.value = 100
                        if (TextUtils.isEmpty(ocrResultBean.txtContentLine)) {
                            previewViewModel.setErrorCode(R.string.rc_identify_content_empty)
                        } else {
                            previewViewModel.ocrResult.value = ocrResultBean
                        }
                    } else {
                        // Progress starts at 1, and the job is kept on the view model so the
                        // popup's cancel action can reach it.
                        previewViewModel.progress.value = 1
                        previewViewModel.job = previewViewModel.viewModelScope.launch {
                            previewViewModel.cameraScan(ocrResultBean)
                        }
                    }
                } else {
                    val activity = requireBaseActivity()
                    // reset the pay entrance before opening the VIP page
                    PayEntrance.entrance = ""
                    PayEntrance.subEntrance = ""
                    if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                        EventTracker.trackPage("页面收银台", PayEntrance.entrance, PayEntrance.source)
                    }
                    app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
                }
            }
        }
    }

    /**
     * Created lazily on first use. Its cancel callback cancels the running scan and forces
     * progress to 100.
     */
    val ocrProgressPop: OcrProgressPop by lazy {
        OcrProgressPop(requireBaseActivity()) {
            previewViewModel.job?.cancel("")
            previewViewModel.progress.value = 100
        }
    }

    override fun onHide() {
        EventTracker.trackClick("图片详情", buttonName = "返回")
        super.onHide()
    }

    /**
     * Asks for confirmation with the given message, then deletes the page in view.
     */
    fun showDeleteDialog(resId: Int) {
        val popup = ConfirmPopup(
            requireBaseActivity(),
            resId,
            confirmTextRes = R.string.rc_delete,
            cancelTextRes = 2131820907,
            confirmColor = resources.getColor(2131099724),
        )
        popup.showCenter()
        popup.onConfirm = {
            val ocrResultBean = adapter.getItem(binding.viewpager.currentItem)
            if (ocrResultBean != null) {
                viewModel.viewModelScope.launch {
                    viewModel.deleteResultAndUpdate(arrayListOf(ocrResultBean), recordBean)
                    // The deleted bean itself is removed from the list when the delete completes.
                    adapter.resultBeanList.remove(ocrResultBean)
                    adapter.notifyDataSetChanged()
                    // Uses the count after removal; with three pages and the second one deleted,
                    // this shows "2/2" if the pager stays on position 1.
                    binding.pageText.text =
                        "${binding.viewpager.currentItem + 1}/${adapter.count}"
                    // No page left means the record is empty, so the user is sent to the main
                    // screen.
                    if (adapter.count == 0) {
                        val activity = requireBaseActivity()
                        ARouter.getInstance().build("/app/main").navigation(activity)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Start page used when the arguments carry no index.
         */
        const val DEFAULT_INDEX = 0
    }
}
