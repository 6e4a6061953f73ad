/*
 * Shows a record's PDF pages in a vertical list with a horizontal menu of PDF tools under them
 * (watermark, password, signature, compression, page direction and page size), and keeps both in
 * step with the record held by the shared RecordViewModel. The record starts from the arguments
 * and is then reloaded through getRecordById; each emission of recordLiveData replaces the local
 * record and pushes its pdfConfig into the page binder and the menu's selected states. Each tool
 * edits record.pdfConfig in place, updates the page binder and then calls refreshRecord, so the
 * view model rebuilds the stored record from the edited config. Non-members who touch the ad
 * corner mark are sent to the VIP page, while members have it removed.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.refreshRecord
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.ui.dialog.ClearWaterMarkDialog
import com.zaltevio.recognize.ui.dialog.InputPasswordDialog
import com.zaltevio.recognize.ui.dialog.PdfAdjustDirectionDialog
import com.zaltevio.recognize.ui.dialog.PdfAdjustSizeDialog
import com.zaltevio.recognize.ui.dialog.PdfCompressDialog
import com.zaltevio.recognize.ui.dialog.PdfWaterMarkSettingDialog
import com.zaltevio.recognize.ui.dialog.SetPdfPwdDialog
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.FileUtils
import adapter.ImagePreviewAdapter
import app.ui.binding.ConstraintListBinding as FragmentPreviewBinding
import app.common3.EventTracker
import app.common3.OcrTextConstants as OcrTypeEntrance
import app.common3.OcrTextConstants as PayTrackInfo
import app.common3.ShareHelper
import app.common3.OcrTextConstants as VipTrack
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.PdfImageItemBinder
import app.ui.hilt.PdfImagePreviewFragmentBase
import app.ui.hilt.PdfMenuItemBinder
import app.scan.RouteNavigator
import route.RouteBuilder
/**
 * Registered under this path so ARouter can create the fragment by route instead of by class.
 */
@Route(path = "/app/pdfImagePreView")
class RCPdfImagePreViewFragment : PdfImagePreviewFragmentBase<FragmentPreviewBinding>() {
    /**
     * Main-thread handler used only for the delayed tool opening, and cleared in onDestroyView so
     * a pending call cannot run after the view is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val waterMarkPath by lazy {
        LocalPicToPDF.getWaterMarkPath()
    }
    /**
     * Record ids passed on to getRecordById and to the signature screen; an empty list when the
     * argument is absent.
     */
    private val listIds by lazy {
        arguments?.getStringArrayList("idList") ?: arrayListOf()
    }
    /**
     * A missing key defaults to true, but with no arguments bundle at all the elvis gives false,
     * so the two absent cases differ.
     */
    private val backToHome by lazy {
        arguments?.getBoolean("backToHome", true) ?: false
    }
    private val isShowFunc by lazy {
        arguments?.getBoolean("isShowFunc", false) ?: false
    }
    /**
     * Page binder whose callback fires when the corner mark on a page is tapped; addWater only
     * picks which entrance label is tracked for non-members.
     */
    private val pdfImageVm: PdfImageItemBinder by lazy {
        PdfImageItemBinder(waterMarkPath = waterMarkPath) { addWater ->
            if (Config.isVip()) {
                deleteWater()
            } else {
                if (addWater) {
                    VipTrack.entrance = "PDF预览-移除角标"
                    EventTracker.trackEntrance(entrance = VipTrack.entrance)
                } else {
                    VipTrack.entrance = "PDF预览-关闭角标"
                    EventTracker.trackEntrance(entrance = VipTrack.entrance)
                }
                val context = baseActivity
                // VipTrack, PayTrackInfo and OcrTypeEntrance are all aliases of OcrTextConstants,
                // so setting entrance here replaces the label set just above before the cashier
                // page is tracked.
                val entrance = OcrTypeEntrance.of(record.ocrType)
                PayTrackInfo.entrance = entrance
                PayTrackInfo.subEntrance = ""
                // The cashier page event is sent only when the record's type maps to a non-empty
                // entrance.
                if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                    EventTracker.trackPage("页面收银台", PayTrackInfo.entrance, PayTrackInfo.source)
                }
                // Opens the VIP page with the upgrade dialog shown
                RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, context)
            }
        }
    }
    private val manager by lazy {
        LinearLayoutManager(baseActivity)
    }
    private val pdfWaterMaskDialog by lazy {
        // The callback gets a null waterMark when the mark is removed, which clears the menu's
        // selected state through hasMask.
        PdfWaterMarkSettingDialog(baseActivity, 1f) { waterMark, isPreviewColorChanged, isUseCustom ->
            hasMask.value = waterMark != null
            // config is the record's own pdfConfig object, so setting mask here changes the record
            // itself.
            val config = record.pdfConfig
            config.mask = waterMark
            pdfImageVm.updateConfig(config)
            // The record is rebuilt only when the preview colour changed; otherwise only the page
            // binder gets the new config.
            if (isPreviewColorChanged) {
                recordViewModel.refreshRecord(record)
            }
        }
    }
    private val mClearWaterMarkDialog by lazy {
        // Shown when the watermark item is already selected; edit reopens the settings with the
        // current mask, and clear drops the mask and rebuilds the record.
        ClearWaterMarkDialog().apply {
            listener = object : ClearWaterMarkDialog.Callback {
                override fun edit() {
                    pdfWaterMaskDialog.bindMask(record.pdfConfig.mask)
                }

                override fun clear() {
                    hasMask.value = false
                    val config = record.pdfConfig
                    config.mask = null
                    pdfImageVm.updateConfig(config)
                    recordViewModel.refreshRecord(record)
                }
            }
        }
    }
    /**
     * Each of these two values drives the isSelect flag of its menu item, and that flag later
     * decides whether a tap clears the setting or opens the dialog that sets it.
     */
    private val hasMask: MutableLiveData<Boolean> = MutableLiveData()
    private val hasPassword: MutableLiveData<Boolean> = MutableLiveData()
    private val pdfCompressDialog by lazy {
        // The sizes are read once, when the dialog is first built; showCompressDialog rewrites the
        // labels from the current sizes on each opening.
        PdfCompressDialog(baseActivity, record.pdfConfig.compressSize) {
            // it is the chosen compression level, matching the 0, 1 and other cases read back in
            // showCompressDialog.
            record.pdfConfig.compressLevel = it
            recordViewModel.refreshRecord(record)
        }
    }
    /**
     * Shared with the hosting activity, so other screens of that activity see the same record.
     */
    private val recordViewModel: RecordViewModel by activityViewModels()
    private val mBottomMenuVm by lazy {
        PdfMenuItemBinder()
    }
    /**
     * Moves the tool that matches the record's type to the front: a PdfCompress record gives
     * PdfCompress at index 0, followed by the other entries in enum order.
     */
    private val mMenuList by lazy {
        val menuItem = PdfMenu.values().toMutableList()
        // Reads the record argument again rather than the record field; with no such argument the
        // type counts as PdfWatermark, so PdfAddWater goes first.
        val f = arguments?.getParcelable<RCOcrRecordBean>("record")
            ?: RCOcrRecordBean(ocrType = RCOcrType.PdfWatermark)
        mPositionFUnc[f.ocrType]?.let { select ->
            menuItem.remove(select)
            menuItem.add(0, select)
        }
        menuItem
    }
    /**
     * Types missing from this map leave the menu in enum order.
     */
    private val mPositionFUnc by lazy {
        hashMapOf(
            RCOcrType.PdfWatermark to PdfMenu.PdfAddWater,
            RCOcrType.PdfEncrypt to PdfMenu.PdfSecret,
            RCOcrType.PdfSign to PdfMenu.PdfSign,
            RCOcrType.PdfCompress to PdfMenu.PdfCompress,
            RCOcrType.PdfDirection to PdfMenu.PdfFixDirection,
            RCOcrType.PdfSize to PdfMenu.PdfFixSize,
        )
    }

    /**
     * observeLiveData in initView reads it, so it has to be assigned before the view is set up.
     */
    lateinit var liveUser: RCLiveUser

    override fun onHide() {
        baseActivity.onBackPressed()
    }

    /**
     * Leaves the screen: to the main page when backToHome is true, otherwise the activity is
     * finished; it always returns true.
     */
    override fun isFullScreen(): Boolean {
        if (backToHome) {
            val activity = baseActivity
            RouteNavigator.navigate(activity, "context", "/app/main", activity)
        } else {
            baseActivity.finish()
        }
        return true
    }

    override fun initView(binding: FragmentPreviewBinding) {
        // Lets the window resize for the keyboard, for example when a rename or password dialog is
        // open.
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.setClickListener(this)
        observeViewModel(recordViewModel)
        observeLiveData(hasMask) {
            // Menu positions follow mMenuList, so the index is looked up there; -1 means the item
            // is not in the list and nothing is updated.
            val index = mMenuList.indexOf(PdfMenu.PdfAddWater)
            if (index != -1) {
                mBottomMenuVm.getItem(index)?.isSelect = it
                mBottomMenuVm.notifyItemChanged(index)
            }
        }
        observeLiveData(hasPassword) {
            val index = mMenuList.indexOf(PdfMenu.PdfSecret)
            if (index != -1) {
                mBottomMenuVm.getItem(index)?.isSelect = it
                mBottomMenuVm.notifyItemChanged(index)
            }
        }
        // Runs before any pages are loaded as well; with an empty ocrResult it returns at once,
        // leaving the mark to the record observer.
        observeLiveData(liveUser) { user ->
            if (record.ocrResult.isEmpty()) return@observeLiveData
            pdfImageVm.notifyDataSetChanged()
            if (user.isVip() && record.pdfConfig.haveAdMask) {
                deleteWater()
            }
        }
        observeLiveData(recordViewModel.recordLiveData) {
            // Replaces the record that the dialogs and menu actions use, so they edit the newly
            // loaded copy.
            record = it
            binding.captionText.text = it.recordName
            hasMask.value = record.pdfConfig.mask != null
            hasPassword.value = !TextUtils.isEmpty(record.pdfConfig.password)
            pdfImageVm.config = record.pdfConfig
            pdfImageVm.setItems(record.ocrResult)
            // A member's PDF has no ad mark: dropped (its PDF written again) as the record comes, which the liveUser
            // observer, run while the record has no pages yet, does not do.
            if (Config.isVip() && record.pdfConfig.haveAdMask) return@observeLiveData deleteWater()
            // A zero original size means the compression sizes have not been computed yet;
            // needsReload is set after a signature, and either case rebuilds the record once.
            if (needsReload || record.pdfConfig.compressSize.level1Size == 0L) {
                needsReload = false
                recordViewModel.refreshRecord(record)
            }
        }
        // Starts the load whose result reaches the recordLiveData observer above.
        recordViewModel.getRecordById(record.id, true, listIds)
        binding.firstList.layoutManager = manager
        binding.firstList.adapter = ImagePreviewAdapter(pdfImageVm)
        // Shows the name from the arguments until the loaded record arrives.
        binding.captionText.text = record.recordName
        binding.secondList.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        binding.secondList.adapter = ImagePreviewAdapter(mBottomMenuVm)
        mBottomMenuVm.setItems(mMenuList)
        // isSelect on a tapped item reflects hasMask or hasPassword, so a selected item clears its
        // setting and an unselected one opens the setup dialog.
        mBottomMenuVm.onDataChangedListener = { item, _, _ ->
            when (item) {
                PdfMenu.PdfAddWater -> {
                    if (item.isSelect) {
                        mClearWaterMarkDialog.show(baseActivity.supportFragmentManager, "clear_water_mark")
                        EventTracker.trackEvent("PDF预览", clickContent = "去水印")
                    } else {
                        showWaterMarkSetting()
                    }
                }
                PdfMenu.PdfSecret -> {
                    if (item.isSelect) {
                        // The dialog gets the current password to check against; only on confirm
                        // is the password emptied and the record rebuilt.
                        InputPasswordDialog(record.pdfConfig.password).apply {
                            onConfirm = {
                                hasPassword.value = false
                                record.pdfConfig.password = ""
                                pdfImageVm.updateConfigAndRefresh(record.pdfConfig)
                                recordViewModel.refreshRecord(record)
                            }
                        }.show(childFragmentManager, "input_password")
                        EventTracker.trackEvent(
                            "PDF预览",
                            clickContent = "清除密码",
                            tabName = "PDF设置"
                        )
                    } else {
                        pdfSecret()
                    }
                }
                PdfMenu.PdfSign -> {
                    EventTracker.trackEvent("PDF预览", clickContent = "签名")
                    // Request code 200 is what onActivityResult checks to reload the record once
                    // the signature screen returns OK.
                    RouteBuilder.build("/app/setSign")
                        .withParcelable("record", record.asLite())
                        .withStringArrayList("idList", listIds)
                        .withBoolean("toPdfPreview", false)
                        .navigation(baseActivity, 200)
                }
                PdfMenu.PdfCompress -> {
                    showCompressDialog()
                }
                PdfMenu.PdfFixDirection -> {
                    adjustDirection()
                }
                PdfMenu.PdfFixSize -> {
                    adjustSize()
                }
                else -> {}
            }
        }
        // The delay opens the record's tool after the 200 ms have passed, instead of running it
        // straight from initView.
        if (isShowFunc) {
            mainHandler.postDelayed({ openToolOfType() }, 200L)
        }
    }

    /**
     * Opens the tool the record was made for (DispatchRunnable's case 28): only the five PDF
     * editing types start an action, and any other type does nothing.
     */
    fun openToolOfType() {
        // PdfSign has no case here even though the menu map has it, so a signature record opens
        // nothing on its own.
        when (record.ocrType) {
            RCOcrType.PdfWatermark -> showWaterMarkSetting()
            RCOcrType.PdfEncrypt -> pdfSecret()
            RCOcrType.PdfCompress -> showCompressDialog()
            RCOcrType.PdfDirection -> adjustDirection()
            RCOcrType.PdfSize -> adjustSize()
            else -> {}
        }
    }

    /**
     * Set only after a successful signature result, and cleared by the first recordLiveData
     * emission that follows.
     */
    private var needsReload = false

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun handleArguments(args: Bundle) {
        // An empty bean stands in when the argument is missing, so record is always assigned here.
        record = args.getParcelable("record") ?: RCOcrRecordBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            200 -> { // 签名完成
                if (resultCode == Activity.RESULT_OK) {
                    needsReload = true
                    // The reloaded record reaches the recordLiveData observer, which sees
                    // needsReload and rebuilds the record once.
                    recordViewModel.getRecordById(record.id, true, listIds)
                }
            }
        }
    }

    private lateinit var record: RCOcrRecordBean
    override fun onViewClick(v: View) {
        val binding = binding as FragmentPreviewBinding
        when (v) {
            binding.rootLayout -> { // 分享按钮
                // Shares the PDF file at the record's current pdfPath.
                ShareHelper.shareFile(baseActivity, record.pdfConfig.pdfPath)
                EventTracker.trackEvent("PDF预览", clickContent = "分享")
            }
            binding.firstIcon -> { // 返回按钮
                onHide()
            }
            binding.captionText, // 文件名称
            binding.secondIcon -> {
                // The callback puts the new name in the title once the rename is done.
                RenameRecordPopup(baseActivity, record, recordViewModel) {
                    binding.captionText.text = record.recordName
                }.dismissDelayed()
                EventTracker.trackEvent("PDF预览", clickContent = "重命名")
            }
        }
    }

    private fun deleteWater() {
        // The flag is cleared on the record's config before the binder and view model see it; the
        // callback then swaps in the record the view model returns.
        record.pdfConfig.haveAdMask = false
        pdfImageVm.updateConfig(record.pdfConfig)
        recordViewModel.refreshRecord(record, callback = { record = it })
    }

    private fun showWaterMarkSetting() {
        // The current mask, null when none is set, is passed in so the settings start from it.
        pdfWaterMaskDialog.bindMask(record.pdfConfig.mask)
        EventTracker.trackEvent("PDF预览", clickContent = "添加水印")
    }

    private fun adjustSize() {
        // The dialog gets the record's own config object, so its changes are already on the record
        // when the callback refreshes the pages and rebuilds the record.
        PdfAdjustSizeDialog(record.pdfConfig) {
            pdfImageVm.updateConfigAndRefresh(record.pdfConfig)
            recordViewModel.refreshRecord(record)
        }.show(childFragmentManager, "adjust_size")
    }

    private fun adjustDirection() {
        PdfAdjustDirectionDialog(record.pdfConfig) {
            pdfImageVm.updateConfigAndRefresh(record.pdfConfig)
            recordViewModel.refreshRecord(record)
        }.show(childFragmentManager, "adjust_direction")
    }

    private fun showCompressDialog() {
        // Reuses the lazily built dialog, so the selection and labels are set again on each
        // opening.
        pdfCompressDialog.apply {
            // The compression sheet opens from the bottom menu.
            showBottom()
            // The radio of the level set (onOptionClick's 0, 1, 2); any other value selects deep
            // compression.
            selectedIndex = when (record.pdfConfig.compressLevel) {
                // Level 1 checks the light option; a level of 5 falls to the else branch and
                // checks deep compression.
                0 -> mDataBinding.originalSizeOption.id
                1 -> mDataBinding.lightCompressOption.id
                else -> mDataBinding.deepCompressOption.id
            }
            mDataBinding.apply {
                rgLayout.check(selectedIndex)
                // The labels show the sizes of the current record.
                originalSizeOption.text = "原始大小（${FileUtils.formatFileSize(record.pdfConfig.compressSize.level1Size)}）"
                lightCompressOption.text = "轻度压缩（${FileUtils.formatFileSize(record.pdfConfig.compressSize.level2Size)}）"
                deepCompressOption.text = "深度压缩（${FileUtils.formatFileSize(record.pdfConfig.compressSize.level3Size)}）"
            }
            EventTracker.trackEvent("PDF预览", clickContent = "压缩")
        }
    }

    private fun pdfSecret() {
        SetPdfPwdDialog().apply {
            // Runs only when a password is confirmed; the tracking event below is sent as soon as
            // the dialog opens, whether or not a password is set.
            doOnPwdSet = {
                hasPassword.value = true
                record.pdfConfig.password = it
                pdfImageVm.updateConfigAndRefresh(record.pdfConfig)
                recordViewModel.refreshRecord(record)
            }
        }.show(childFragmentManager, "pwd_dialog")
        EventTracker.trackEvent(
            "PDF预览", clickContent = "设置密码", tabName = "PDF设置"
        )
    }

    /**
     * The base class inflates this layout, and the binding it yields is the one passed to
     * initView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_preview
    }
}
