/*
 * Shows the tools of one home-menu category, or a list of recommended apps, based on the HomeMenu
 * passed in the fragment arguments. initView reads that menu, sets the title and back icon, and
 * fills a six-span grid RecyclerView. The grid uses an ImagePreviewAdapter made of header binders
 * (CountTextBinder) and item binders, and each item binder gets its own ItemDecorationHelper
 * decorations. The top-right label opens the VIP route after writing labels into the shared
 * OcrTextConstants that the tracking call reads. onResume shows or hides that label depending on
 * the user's VIP status.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImagePreviewAdapter
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.RecordBinding
import app.ui.decor.ItemDecorationHelper
import app.ui.holder.CountTextBinder
import app.ui.holder.HomeMenuVm
import app.ui.holder.RecommendAppBinder
import app.ui.holder.SpaceItemBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider

/**
 * Registered with ARouter under this path. Callers should put a HomeMenu parcelable under the key
 * "homeMenu".
 */
@Route(path = "/app/kitOrRecommendApp")
class ToolsOrRecommendAppFragment : BindingFragment<RecordBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read from the arguments on first access. It is null when the argument is missing, and then
     * initView sets no title, back action or list.
     */
    val homeMenu by lazy {
        arguments?.getParcelable<HomeMenu>("homeMenu")
    }

    /**
     * The menu's name string, or a fixed fallback when there is no menu, with a fixed suffix added
     * in both cases. Because it is lazy, resources are read only when the label is first clicked.
     */
    private val mVipName by lazy {
        (homeMenu?.nameRes?.let { resources.getString(it) } ?: "图片工具包") + "-右上角标"
    }

    override fun initView(dataBinding: RecordBinding) {
        // Uses the fragment's stored binding instead of the parameter.
        val binding = mDataBinding as RecordBinding
        binding.nameText.setOnSingleClick {
            val activity = baseActivity
            // primaryText and secondaryText are overwritten on every click. tertiaryText keeps the
            // value initView gave it.
            OcrTextConstants.primaryText = mVipName
            OcrTextConstants.secondaryText = ""
            if (TextUtils.isEmpty(OcrTextConstants.primaryText).not()) {
                EventTracker.trackCashier("页面收银台", OcrTextConstants.primaryText, OcrTextConstants.tertiaryText)
            }
            // Opens the VIP route with showUpgrade set to false and showdialog set to true, using
            // the activity captured when the click runs.
            RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
        }
        homeMenu?.let { menu ->
            binding.countText.setText(menu.nameRes)
            // Finishes the whole host activity, not only this fragment.
            binding.iconView.setOnSingleClick {
                baseActivity.finish()
            }

            val model = binding.itemList
            model.layoutManager = GridLayoutManager(baseActivity, 6)
            // This is set before any click can happen, so the tracking call sends this category
            // name as its third value. Without a menu, tertiaryText keeps whatever value an
            // earlier screen left.
            OcrTextConstants.tertiaryText = getString(homeMenu!!.nameRes)
            // There are three layouts. The nine ids below share a one-section list, pdfTool gets
            // three sections, and any other id shows the recommended-app list.
            when (menu.id) {
                R.id.imageTools,
                R.id.homeTransTools,
                R.id.audioToText,
                R.id.qrCordTools,
                R.id.scanTools,
                R.id.repairTools,
                R.id.measureTools,
                R.id.countTools,
                R.id.identificationPhotoTool,
                -> {
                    val itemBinder1 = HomeMenuVm(baseActivity, getString(homeMenu!!.nameRes))
                    // The inner checks repeat the outer ids. imageTools falls to else. For
                    // example, countTools gives getCountTools() here and R.string.countTools as
                    // the title below.
                    val items = when (menu.id) {
                        R.id.qrCordTools -> UIDataProvider.getQRCordTools()
                        R.id.homeTransTools -> UIDataProvider.getHomeTransTools()
                        R.id.scanTools -> UIDataProvider.getScanTools()
                        R.id.repairTools -> UIDataProvider.getRepairTools()
                        R.id.measureTools -> UIDataProvider.getMeasureTools()
                        R.id.identificationPhotoTool -> UIDataProvider.getIdentificationPhotoTools()
                        R.id.audioToText -> UIDataProvider.getAudio2TextTools()
                        R.id.countTools -> UIDataProvider.getCountTools()
                        else -> UIDataProvider.getImageTools()
                    }
                    // Must stay in step with the items choice above. A new id added to the outer
                    // list but not here and above gets the image tools list and title.
                    val titleRes = when (menu.id) {
                        R.id.qrCordTools -> R.string.qrTools
                        R.id.homeTransTools -> R.string.otherTools
                        R.id.scanTools -> R.string.scanTools
                        R.id.repairTools -> R.string.repairTools
                        R.id.measureTools -> R.string.measureTools
                        R.id.identificationPhotoTool -> R.string.idCardPhotoTools
                        R.id.audioToText -> R.string.audio2TextTools
                        R.id.countTools -> R.string.countTools
                        else -> R.string.imageTools
                    }
                    itemBinder1.setItems(items)
                    // Rows appear in argument order: the header first, then the tool items.
                    model.adapter = ImagePreviewAdapter(
                        CountTextBinder(titleRes),
                        itemBinder1
                    )
                    // Decorations are attached per binder, so each section gets its own, sized by
                    // the q29 dimension.
                    ItemDecorationHelper.addColoredDecoration(
                        model, itemBinder1, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
                    )
                    ItemDecorationHelper.addDecoration(model, itemBinder1)
                }

                R.id.pdfTool -> {
                    val itemBinder1 = HomeMenuVm(baseActivity, getString(homeMenu!!.nameRes))
                    itemBinder1.setItems(UIDataProvider.homeToolsPdf2Other())
                    val itemBinder2 = HomeMenuVm(baseActivity, getString(homeMenu!!.nameRes))
                    itemBinder2.setItems(UIDataProvider.homeToolsOther2Pdf())

                    val itemBinder3 = HomeMenuVm(baseActivity, getString(homeMenu!!.nameRes))
                    itemBinder3.setItems(UIDataProvider.homeToolsPdfEdit())
                    // Argument order is display order. Each header comes right before its list,
                    // and the SpaceItemBinder at the end adds space of the q80 dimension.
                    model.adapter = ImagePreviewAdapter(
                        CountTextBinder(R.string.homeToolsPdf2OtherTools),
                        itemBinder1,
                        CountTextBinder(R.string.homeToolsOther2PdfTools),
                        itemBinder2,
                        CountTextBinder(R.string.homeToolsPdfEditTools),
                        itemBinder3,
                        SpaceItemBinder(resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q80))
                    )
                    ItemDecorationHelper.addColoredDecoration(
                        model, itemBinder1, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
                    )

                    ItemDecorationHelper.addColoredDecoration(
                        model, itemBinder2, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
                    )
                    ItemDecorationHelper.addColoredDecoration(
                        model, itemBinder3, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
                    )
                    // Each of the three binders gets both decorations, the same as the one-section
                    // case.
                    ItemDecorationHelper.addDecoration(model, itemBinder1)
                    ItemDecorationHelper.addDecoration(model, itemBinder2)
                    ItemDecorationHelper.addDecoration(model, itemBinder3)
                }

                else -> {
                    // Uses RecommendAppBinder instead of HomeMenuVm, and no menu name is passed to
                    // it.
                    val itemBinder1 = RecommendAppBinder(baseActivity)
                    itemBinder1.setItems(UIDataProvider.homeToolsRecommendApp())
                    model.adapter = ImagePreviewAdapter(
                        CountTextBinder(R.string.ocrMoreTools),
                        itemBinder1
                    )
                    ItemDecorationHelper.addColoredDecoration(
                        model, itemBinder1, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q29)
                    )
                    ItemDecorationHelper.addDecoration(model, itemBinder1)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool_or_recommend_app
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        val binding = mDataBinding as RecordBinding
        // Checked on every resume, not only in initView. So the label disappears once the user
        // becomes VIP, for example after coming back from the VIP page that this label opens.
        binding.nameText.setVisibleOrGone(SettingsStore.getUser().isVip().not())
    }
}
