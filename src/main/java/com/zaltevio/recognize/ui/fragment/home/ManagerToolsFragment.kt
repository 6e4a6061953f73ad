/*
 * Lets the user edit the home screen's list of common tools, save it and return to the caller.
 * recommendVm shows the editable list, which is read through mOriginalCommonList. A series of
 * NormalFunctionVm sections, one per tool category, pass tapped menus into that list through
 * mBlock. initView gives each section the list, builds one grid adapter from alternating title and
 * section binders, and adds spacing decorations per section. Leaving goes through saveAndFinish,
 * which stores the list and sets RESULT_OK, or through onBackPressed, which asks whether to save
 * when the list differs from the homeRecommends snapshot.
 */
package com.zaltevio.recognize.ui.fragment.home

import adapter.BaseBinderAdapter
import adapter.ImagePreviewAdapter
import android.app.Activity
import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ItemSpacingDecoration
import app.decoration.SectionSpacingDecoration
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.home.HomeMenuGroupBinder
import app.settings.SettingsStore
import app.ui.binding.ListPanelBinding2
import app.ui.holder.CountTextBinder
import app.ui.holder.RecommendAppBinder
import app.ui.holder.SpaceItemBinder
import pdf.util.PdfUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.ui.dialog.CommonTipDialog

@Route(path = "/app/MANAGER_TOOLS")
class ManagerToolsFragment : BindingFragment<ListPanelBinding2>() {

    /**
     * The list being edited is whatever recommendVm's drag group holds, so reading it first builds
     * recommendVm. Inserts from mBlock, the comparison in onBackPressed and the value saved by
     * saveAndFinish all go through this list.
     */
    private val mOriginalCommonList: ArrayList<HomeMenu> by lazy {
        recommendVm.dragVm.data
    }

    private val recommendVm: HomeMenuGroupBinder by lazy {
        // The callback receives one menu. Every section that holds that menu redraws just that
        // item with the "update_add_icon" payload instead of rebinding the whole section, and
        // sections without it are left alone.
        HomeMenuGroupBinder(baseActivity, { homeMenu ->
            mVmList.forEach {
                val index = it.data.indexOf(homeMenu)
                if (index != -1) {
                    it.notifyItemChangedWithPayload(index, "update_add_icon")
                }
            }
        }).apply {
            // One row: the whole list, which onBind hands to the drag group.
            addItem(homeRecommends)
        }
    }
    /**
     * Snapshot of the list as it was on entry or at the last save, compared against in
     * onBackPressed. It is declared after recommendVm, but that lazy block reads it only on first
     * access, by which time construction has set it.
     */
    private var homeRecommends = UIDataProvider.getHomeToolsRecommends()

    private val mMenuTitleVmList
            by lazy {
                // initView picks titles by index, so this order must stay in step with it. Indexes
                // 1 and 10 are used only outside the isCloudControlVivo branch. Adding or removing
                // an entry shifts every later index.
                arrayListOf(
                    CountTextBinder(R.string.home_common)/*通用工具*/,
                    CountTextBinder(R.string.home_audio_to_text)/*录音转文字*/,
                    CountTextBinder(R.string.home_pdf_to_other)/*pdf转换*/,
                    CountTextBinder(R.string.home_other_to_pdf)/*转PDF*/,
                    CountTextBinder(R.string.home_pdf_edit)/*pdf编辑*/,
                    CountTextBinder(R.string.home_cad)/*CAD*/,
                    CountTextBinder(R.string.home_ofd)/*OFD*/,
                    CountTextBinder(R.string.home_trans)/*翻译*/,
                    CountTextBinder(R.string.home_image_tools)/*图像工具*/,
                    CountTextBinder(R.string.home_id_photo)/*证件照*/,
                    CountTextBinder(R.string.home_magic)/*污渍修复*/,
                    CountTextBinder(R.string.home_scan_long)/*长截图*/,
                    CountTextBinder(R.string.home_count)/*统计工具*/,
                    CountTextBinder(R.string.home_measure)/*实用测量*/,
                    CountTextBinder(R.string.qr_toolBarTitle)/*二维码*/,
                )
            }

    private val audio2TextVm: NormalFunctionVm by lazy {
        // Every section below is built the same way: a NormalFunctionVm whose taps go to mBlock,
        // filled with one category from UIDataProvider. Reading mBlock here also resolves that
        // lazy value the first time a section is created.
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getAudio2TextTools())
        }
    }

    private val pdf2OtherVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.homeToolsPdf2Other())
        }
    }

    private val other2PdfVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.homeToolsOther2Pdf())
        }
    }

    private val pdfEditVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.homeToolsPdfEdit())
        }
    }

    private val cadVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getCadMenu())
        }
    }

    private val ofdVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getOfdMenu())
        }
    }

    private val tramsVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getHomeTransTools())
        }
    }
    private val idPhotoVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getIdentificationPhotoTools())
        }
    }
    private val repairVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getRepairTools())
        }
    }
    private val qrCodeVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getQRCordTools())
        }
    }
    private val scanVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getScanTools())
        }
    }
    private val countVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getCountTools())
        }
    }
    private val measureVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getMeasureTools())
        }
    }
    private val imageToolVm: NormalFunctionVm by lazy {
        NormalFunctionVm(
            onMenuClick = mBlock
        ).apply {
            setItems(UIDataProvider.getImageTools())
        }
    }
    private val recommendAppTitleVm: CountTextBinder by lazy {
        CountTextBinder(R.string.home_recommend_app)
    }
    private val recommendAppVm: RecommendAppBinder by lazy {
        RecommendAppBinder(baseActivity).apply {
            setItems(UIDataProvider.homeToolsRecommendApp())
        }
    }

    /**
     * 所有 NormalFunctionVm 集合，用于统一更新列表内容。
     */
    private val mVmList by lazy {
        // This order only sets the order of the addedMenus assignment and of the icon refresh in
        // recommendVm's callback. The on-screen order comes from the adapter arguments in
        // initView.
        arrayListOf(
            audio2TextVm,
            pdf2OtherVm,
            other2PdfVm,
            pdfEditVm,
            cadVm,
            ofdVm,
            idPhotoVm,
            repairVm,
            qrCodeVm,
            scanVm,
            countVm,
            measureVm,
            imageToolVm
        )
    }

    private val mBlock: (HomeMenu) -> Unit by lazy {
        { homeMenu: HomeMenu ->
            val dragVm = recommendVm.dragVm
            // 常用工具最多添加 15 个
            val addResult: AddResult = if (dragVm.data.size >= 15) {
                AddResult.ERROR_OVER_NUM
            } else if (dragVm.data.indexOf(homeMenu) == -1) {
                // New menus go in at the position dragVm.insertIndex() returns, which is not
                // necessarily the end.
                dragVm.insertItem(dragVm.insertIndex(), homeMenu)
                AddResult.ERROR_REPEAT
            } else {
                AddResult.ERROR_REPEAT
            }
            // Only the over-limit case shows a toast. An insert or a repeated tap stays silent.
            if (addResult == AddResult.ERROR_OVER_NUM) {
                PdfUtils.showToast(addResult.message)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_manager_tools

    override fun initView(dataBinding: ListPanelBinding2) {
        mDataBinding.let {
            // Each section gets the list being edited as addedMenus, set before the adapter is
            // attached below.
            mVmList.forEach { vm ->
                vm.addedMenus = mOriginalCommonList
            }
            // The subtitle leaves through the activity's back handling. The title saves and closes
            // without asking.
            it.tvSubTitle.setOnSingleClick { baseActivity.onBackPressed() }
            it.tvTitle.setOnSingleClick { saveAndFinish() }
            it.recyclerView.layoutManager = GridLayoutManager(baseActivity, 3)
            // The two adapters differ only in that the isCloudControlVivo branch leaves out the
            // audio-to-text and stain-repair sections (titles 1 and 10). Both end with the
            // recommended-apps pair and a SpaceItemBinder.
            val adapter = if (Config.isCloudControlVivo()) {
                ImagePreviewAdapter(
                    mMenuTitleVmList[0],/*通用工具*/
                    recommendVm,
                    mMenuTitleVmList[2],/*pdf转换*/
                    pdf2OtherVm,
                    mMenuTitleVmList[3],/*转PDF*/
                    other2PdfVm,
                    mMenuTitleVmList[4],/*pdf编辑*/
                    pdfEditVm,
                    mMenuTitleVmList[5],/*CAD*/
                    cadVm,
                    mMenuTitleVmList[6],/*OFD*/
                    ofdVm,
                    mMenuTitleVmList[8],/*图像工具*/
                    imageToolVm,
                    mMenuTitleVmList[9],/*证件照*/
                    idPhotoVm,
                    mMenuTitleVmList[11],/*长截图*/
                    scanVm,
                    mMenuTitleVmList[12],/*统计工具*/
                    countVm,
                    mMenuTitleVmList[13],/*实用测量*/
                    measureVm,
                    mMenuTitleVmList[14],/*二维码*/
                    qrCodeVm,
                    recommendAppTitleVm,
                    recommendAppVm,
                    SpaceItemBinder()
                )
            } else {
                ImagePreviewAdapter(
                    mMenuTitleVmList[0],/*通用工具*/
                    recommendVm,
                    mMenuTitleVmList[1],/*录音转文字*/
                    audio2TextVm,
                    mMenuTitleVmList[2],/*pdf转换*/
                    pdf2OtherVm,
                    mMenuTitleVmList[3],/*转PDF*/
                    other2PdfVm,
                    mMenuTitleVmList[4],/*pdf编辑*/
                    pdfEditVm,
                    mMenuTitleVmList[5],/*CAD*/
                    cadVm,
                    mMenuTitleVmList[6],/*OFD*/
                    ofdVm,
                    mMenuTitleVmList[8],/*图像工具*/
                    imageToolVm,
                    mMenuTitleVmList[9],/*证件照*/
                    idPhotoVm,
                    mMenuTitleVmList[10],/*污渍修复*/
                    repairVm,
                    mMenuTitleVmList[11],/*长截图*/
                    scanVm,
                    mMenuTitleVmList[12],/*统计工具*/
                    countVm,
                    mMenuTitleVmList[13],/*实用测量*/
                    measureVm,
                    mMenuTitleVmList[14],/*二维码*/
                    qrCodeVm,
                    recommendAppTitleVm,
                    recommendAppVm,
                    SpaceItemBinder()
                )
            }
            it.recyclerView.adapter = adapter
            // Every NormalFunctionVm section, in either branch, gets spacing plus a transparent
            // divider decoration. recommendAppVm gets only the spacing one. RecyclerView applies
            // item decorations in the order they are added.
            addDecoration(recommendVm)
            addDividerDecoration(recommendVm)
            addDecoration(audio2TextVm)
            addDividerDecoration(audio2TextVm)
            addDecoration(pdf2OtherVm)
            addDividerDecoration(pdf2OtherVm)
            addDecoration(other2PdfVm)
            addDividerDecoration(other2PdfVm)
            addDecoration(pdfEditVm)
            addDividerDecoration(pdfEditVm)
            addDecoration(cadVm)
            addDividerDecoration(cadVm)
            addDecoration(ofdVm)
            addDividerDecoration(ofdVm)
            addDecoration(imageToolVm)
            addDividerDecoration(imageToolVm)
            addDecoration(idPhotoVm)
            addDividerDecoration(idPhotoVm)
            addDecoration(repairVm)
            addDividerDecoration(repairVm)
            addDecoration(qrCodeVm)
            addDividerDecoration(qrCodeVm)
            addDecoration(scanVm)
            addDividerDecoration(scanVm)
            addDecoration(countVm)
            addDividerDecoration(countVm)
            addDecoration(measureVm)
            addDividerDecoration(measureVm)
            addDecoration(recommendAppVm)
        }
    }

    /**
     * Adds section spacing for one binder. The numeric arguments go straight to
     * SectionSpacingDecoration.
     */
    private fun addDecoration(vm: BaseBinderAdapter<*>) {
        mDataBinding.recyclerView.addItemDecoration(
            SectionSpacingDecoration(vm, 0, 0, -1, 14)
        )
    }

    /**
     * Adds per-item spacing of the q18 dimension, in pixels, for one binder. Its divider is
     * painted transparent, so only the gap shows.
     */
    private fun addDividerDecoration(vm: BaseBinderAdapter<*>) {
        mDataBinding.recyclerView.addItemDecoration(
            ItemSpacingDecoration(
                vm,
                resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q18),
                0
            ).apply {
                dividerColor = Color.TRANSPARENT
                dividerPaint.color = Color.TRANSPARENT//清除颜色
            }
        )
    }

    /**
     * Returning false lets the back press proceed with no prompt. Returning true consumes it while
     * the dialog decides.
     */
    override fun onBackPressed(): Boolean {
        // The test ignores order. If the entry list is [A, B] and the current list is [B, A], both
        // checks pass, so a pure reorder exits without the prompt. Any added or removed menu
        // changes the size or the containment and shows the dialog.
        if ((mOriginalCommonList.containsAll(homeRecommends) && mOriginalCommonList.size == homeRecommends.size)) {
            return false
        }
        CommonTipDialog(baseActivity, "编辑的内容未保存，是否要保存", "直接退出", "保存").apply {
            // The cancel choice finishes the activity without saving and without setting a result.
            onCancel = {
                dismiss()
                baseActivity.finish()
            }
            // The confirm choice takes the same path as tapping the title.
            onConfirm = {
                dismiss()
                saveAndFinish()
            }
            showCenter()
        }
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Writes the list to SettingsStore, then copies it into homeRecommends so later checks in
     * onBackPressed compare against the saved state. It then finishes the activity with RESULT_OK.
     */
    private fun saveAndFinish() {
        SettingsStore.commonFunctionList = mOriginalCommonList
        // A copy rather than the list itself, so later edits to the live list still show up as
        // differences.
        homeRecommends = ArrayList(mOriginalCommonList)
        baseActivity.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
