/*
 * Shows a watermark-camera result: the photo is fitted into the card, and a watermark fragment for
 * the chosen style is laid over it in a child container. The user can switch styles, rename the
 * record, save or share it, and exit. On start the record is either loaded or saved to Room, and
 * the image binding is posted so it runs after layout. cameraWaterInfo keeps a snapshot of the
 * watermark values last bound or saved. needsExitConfirm compares that snapshot with what the live
 * overlay reports, and save, share and exit use the result to decide whether to re-render the
 * image or to ask before leaving.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.global.FreeFuncHelp
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.CommonTipDialog
import com.zaltevio.recognize.ui.dialog.WaterStyle
import com.zaltevio.recognize.ui.dialog.WaterStyleDialog
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import app.ui.binding.BasePanelBinding
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayTrackInfo
import app.common3.ShareHelper
import app.ui.dialog.RenameRecordPopup
import app.ext.setVisibleOrGone
import app.ui.hilt.Hilt_WaterResultFragment
import app.scan.RouteNavigator
import app.ui.hilt.WatermarkFragment
import app.ui.hilt.ClassicWaterFragment
import app.settings.SettingsStore
import app.common3.ImageLoader
import pdf.util.PdfUtils

/**
 * Screen:  水印相机结果
 *
 */
@Route(path = "/app/IMAGE_WATER_RESULT")
class WaterResultFragment : Hilt_WaterResultFragment<BasePanelBinding>() {
    /**
     * The record must arrive as a parcelable under "paramOne"; if it is missing, the first access
     * throws NullPointerException.
     */
    private val bean by lazy {
        arguments?.getParcelable<RCOcrRecordBean>("paramOne")!!
    }
    /**
     * Scoped to the host activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val viewModel by activityViewModels<WaterResultViewModel>()
    private val mWaterStyleDialogHeight by lazy {
        resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q660)
    }
    /**
     * Built on the first tap of btnWater. Picking None gives a null fragment, so the current
     * overlay is removed and waterFragment becomes null. Any other style replaces the overlay with
     * a fresh fragment carrying that style's default info, not the values the user edited.
     */
    private val mWaterStyleDialog by lazy {
        WaterStyleDialog(requireBaseActivity(), mDataBinding.backgroundView) { style ->
            val newFragment = createStyleFragment(style)
            when {
                // 还是原来的效果
                newFragment == null -> {
                    waterFragment?.let {
                        // 删掉旧的效果
                        childFragmentManager.commit {
                            remove(it)
                        }
                    }
                }
                else -> {
                    childFragmentManager.commit {
                        replace(com.hd.trans.R.id.container, newFragment)
                    }
                }
            }
            waterFragment = newFragment
        }.apply {
            // While the dialog is showing, the footer is lifted so the overlay's touch layout is
            // not hidden. Example: the touch layout top is at y=900 with height 300, so its bottom
            // is at 1200; the divider is at y=1000, so topOffset is 200 and translationY becomes
            // -200. With no overlay, nothing moves.
            visibilityListener = { visible ->
                waterFragment?.let { fragment ->
                    if (visible) {
                        val parentPosition = IntArray(2)
                        fragment.getTouchLayout()?.getLocationInWindow(parentPosition)

                        val childPosition = IntArray(2)
                        this@WaterResultFragment.mDataBinding.dividerView.getLocationInWindow(childPosition)

                        val layoutHeight = waterFragment?.getTouchLayout()?.measuredHeight ?: 0
                        val topOffset = parentPosition[1] + layoutHeight - childPosition[1]
                        // A zero or negative offset means no overlap, so the translation is left
                        // as it was.
                        if (topOffset > 0) {
                            this@WaterResultFragment.mDataBinding.footerFrame.translationY = -topOffset.toFloat()
                        }
                    } else {
                        this@WaterResultFragment.mDataBinding.footerFrame.translationY = 0F
                    }
                }
            }
        }
    }
    /**
     * Baseline for needsExitConfirm. It is set from the bound result, and set again after each
     * render for save or share.
     */
    private var cameraWaterInfo: CameraWaterInfo? = null
    /**
     * The overlay currently in the container. It is null before binding and after None is chosen.
     */
    var waterFragment: BaseWaterFragment<*>? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared as a private extension in the companion so it can reach the fragment's private
         * fields. It needs cardContainer to be measured, which is why callers post it. The image
         * is fitted inside the card keeping its aspect ratio.
         */
        private fun WaterResultFragment.bindResultImage(bean: RCOcrResultBean) {
            cameraWaterInfo = bean.cameraWaterInfo.copy()
            val file = bean.originalFile
            val imageSize = BitmapUtils.Instance.getImageSizeWithOrientation(file)
            val swidth = mDataBinding.cardContainer.measuredWidth
            val sheight = mDataBinding.cardContainer.measuredHeight
            var width: Int
            var height: Int
            // Example: a 4000×3000 image (ratio 1.33) in a 1000×1500 card (ratio 0.67) is
            // relatively wider, so width = 1000 and height = 3000·1000/4000 = 750. Otherwise the
            // height is filled and the width is scaled instead.
            if (imageSize.width * 1F / imageSize.height > swidth * 1F / sheight) {
                width = swidth
                height = (imageSize.height * width * 1F / imageSize.width).toInt()
            } else {
                height = sheight
                width = (imageSize.width * height * 1F / imageSize.height).toInt()
            }
            val layoutParams = mDataBinding.footerFrame.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            mDataBinding.footerFrame.layoutParams = layoutParams
            // Posted so showWaterStyle runs after footerFrame has been laid out with the new size.
            mDataBinding.footerFrame.post { showWaterStyle(file, bean) }
        }

        /**
         * drawToBitmap throws IllegalStateException if the view has not been laid out yet.
         */
        private fun WaterResultFragment.captureViewBitmap(view: View): Bitmap {
            return view.drawToBitmap(config = Bitmap.Config.ARGB_8888)
        }
    }

    /** Lays the first result's image out once the card is measured (the loaded and the saved record; WaterResultTask). */
    fun showFirstResultImage() = bindResultImage(bean.firstResult!!)

    /** Shows the photo and lays the watermark of its style over it (the hub's case 7 calls this too). */
    fun showWaterStyle(originalImage: String, cropResult: RCOcrResultBean) {
        // Both views show the same source file, with the default shape as the placeholder.
        ImageLoader.load(mDataBinding.iconImage, originalImage, com.zaltevio.frame.R.drawable.shape_default)
        ImageLoader.load(mDataBinding.iconMore, originalImage, com.zaltevio.frame.R.drawable.shape_default)
        // cropResult and its water info must be non-null, or this throws NullPointerException.
        val cameraWaterInfo = cropResult.cameraWaterInfo
        // When createStyleFragment returns null, no transaction runs and waterFragment keeps its previous value.
        val styleFragment = createStyleFragment(cameraWaterInfo.style) ?: return
        // This replaces the default info that createStyleFragment attached, so the overlay shows
        // the result's saved values. It must be set before the transaction adds the fragment.
        styleFragment.arguments = Bundle().apply { putParcelable("waterInfo", cameraWaterInfo) }
        waterFragment = styleFragment
        // commit is asynchronous, so the overlay's view does not exist yet when this returns.
        childFragmentManager.commit { replace(com.hd.trans.R.id.container, styleFragment) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water_result
    }

    override fun initView(dataBinding: BasePanelBinding) {
        // For non-VIP users, the host activity's window is marked secure, which blocks screenshots
        // and screen recording.
        if (!SettingsStore.getUser().isVip) {
            requireBaseActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        dataBinding.setClickListener(this@WaterResultFragment)
        observeViewModel(viewModel)

        when {
            // An empty ocrResult means an existing record whose data must be loaded. Otherwise the
            // result is new and is saved first.
            bean.ocrResult.isEmpty() -> {
                viewModel.loadData(bean) {
                    dataBinding.root.post {
                        bindResultImage(bean.firstResult!!)
                    }
                }
            }
            else -> {
                viewModel.saveResult2Room(bean, bean.ocrResult) {
                    // Announces that a WaterCamera record was added, for any other listeners on
                    // this event key.
                    LiveEventBus.get<RCEvent.AddRecordOcrType>("KEY_ADD_RECORD_OCR_TYPE")
                        .post(
                            RCEvent.AddRecordOcrType(
                                RCOcrType.WaterCamera
                            )
                        )
                    // Posting to the root defers binding until after a layout pass, so
                    // cardContainer has a measured size.
                    dataBinding.root.post {
                        bindResultImage(bean.firstResult!!)
                    }
                }
            }
        }
        // The left tab shows the watermarked view together with the style and location buttons.
        // The right tab shows flRight and hides both buttons.
        dataBinding.toggleButton.tabChange = {
            val isLeft = it == CustomToggleButton.Tab.LEFT
            dataBinding.flLeft.setVisibleOrGone(isLeft)
            dataBinding.flRight.setVisibleOrGone(!isLeft)
            dataBinding.btnWater.setVisibleOrGone(isLeft)
            dataBinding.btnLocation.setVisibleOrGone(isLeft)
        }
        dataBinding.titleText.text = bean.recordName

    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.iconCenter, mDataBinding.titleText -> {
                // After a rename, the callback copies the new name from the bean into the title.
                RenameRecordPopup(requireBaseActivity(), bean, viewModel) {
                    mDataBinding.titleText.text = bean.recordName
                }.dismissDelayed()
            }
            mDataBinding.bottomPanel -> {
                // A non-VIP user with no free uses left is sent to the VIP page with tracking
                // fields set, and nothing is saved.
                if (!Config.isVip2()) {
                    if (!FreeFuncHelp.hasFreeTimes(bean.ocrType)) {
                        val activity = requireBaseActivity()
                        PayTrackInfo.entrance = "水印相机-保存图片"
                        PayTrackInfo.subEntrance = ""
                        if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                            EventTracker.trackCashier("页面收银台", PayTrackInfo.entrance, PayTrackInfo.extra)
                        }
                        RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
                        return
                    }
                }
                RouterUtils.runAfterVirtualBind(requireBaseActivity()) {
                    bean.firstResult?.apply {
                        // A free use is consumed on every save that gets this far, for VIP users
                        // too, and before the storage permission result is known.
                        FreeFuncHelp.consumeFreeTimes(bean.ocrType)
                        when {
                            // 左侧水印
                            mDataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT -> {
                                when {
                                    // A render happens only when the overlay differs from the
                                    // snapshot or no cropFile exists yet. Otherwise the earlier
                                    // render is treated as already saved.
                                    needsExitConfirm() -> {
                                        PermissionHelper.requestStoragePermissions(requireBaseActivity(), {
                                            val info =
                                                waterFragment?.collectWaterInfo() ?: CameraWaterInfo()
                                            // The baseline is set before rendering and set again
                                            // to a copy once the bitmap has been saved. After
                                            // that, needsExitConfirm returns false as long as a
                                            // cropFile exists.
                                            cameraWaterInfo = info
                                            // 生成图片
                                            val paintBitmap = captureViewBitmap(mDataBinding.container)
                                            viewModel.createShareBitmap(bean, paintBitmap) {
                                                this@WaterResultFragment.cameraWaterInfo = info.copy()
                                                PdfUtils.showToastResIdQueued(R.string.save_album_success)
                                            }
                                        })
                                    }
                                    else -> {
                                        PdfUtils.showToastResIdQueued(R.string.save_album_success)
                                    }
                                }
                            }
                            // 右侧原图
                            else -> {
                                PermissionHelper.requestStoragePermissions(requireBaseActivity(), {
                                    // The right tab saves the untouched original file to the
                                    // album, without rendering anything.
                                    viewModel.save2Album(bean.firstResult!!.originalFile) {
                                        PdfUtils.showToastResIdQueued(R.string.save_album_success)
                                    }
                                })
                            }
                        }
                    }
                }
            }
            mDataBinding.buttonPanel -> {
                // 分享
                if (!Config.isVip2()) {
                    val activity = requireBaseActivity()
                    PayTrackInfo.entrance = "水印相机-分享"
                    PayTrackInfo.subEntrance = ""
                    if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                        EventTracker.trackCashier("页面收银台", PayTrackInfo.entrance, PayTrackInfo.extra)
                    }
                    RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
                    return
                }
                RouterUtils.runAfterVirtualBind(requireBaseActivity()) {
                    bean.firstResult?.apply {
                        when {
                            // 左侧水印
                            mDataBinding.toggleButton.currentTab == CustomToggleButton.Tab.LEFT -> {
                                when {
                                    // Same rule as saving: re-render only on changes, then share
                                    // the first result's cropFile.
                                    needsExitConfirm() -> {
                                        PermissionHelper.requestStoragePermissions(requireBaseActivity(), {
                                            val info =
                                                waterFragment?.collectWaterInfo() ?: CameraWaterInfo()
                                            cameraWaterInfo = info
                                            // 生成图片
                                            val paintBitmap = captureViewBitmap(mDataBinding.container)
                                            viewModel.createShareBitmap(bean, paintBitmap) {
                                                this@WaterResultFragment.cameraWaterInfo = info.copy()
                                                ShareHelper.shareFile(requireBaseActivity(), cropFile)
                                            }
                                        })
                                    }
                                    else -> {
                                        ShareHelper.shareFile(requireBaseActivity(), cropFile)
                                    }
                                }
                            }
                            // 右侧原图
                            else -> {
                                // The right tab shares the original photo.
                                ShareHelper.shareFile(requireBaseActivity(), originalFile)
                            }
                        }
                    }
                }

            }
            mDataBinding.btnLocation -> {
                val activity = requireBaseActivity()
                RouteNavigator.navigate(activity, "context", "/app/LOCATION_HISTORY", activity)
            }
            mDataBinding.btnWater -> {
                mWaterStyleDialog.showBottom()
            }
            // Takes the same exit path as a back press.
            mDataBinding.iconLeft -> {
                isFullScreen()
            }
            // Goes to the main screen. With unsaved watermark changes, a dialog is shown first,
            // and its onCancel is what navigates away.
            mDataBinding.iconRight -> {
                when {
                    needsExitConfirm() -> {
                        val dialog = CommonTipDialog(requireBaseActivity())
                        dialog.onCancel = {
                            val activity = requireBaseActivity()
                            RouteNavigator.navigate(activity, "context", "/app/main", activity)
                        }
                        dialog.showCenter()
                    }
                    else -> {
                        val activity = requireBaseActivity()
                        RouteNavigator.navigate(activity, "context", "/app/main", activity)
                    }
                }
            }
        }
    }


    /**
     * Despite its name, this handles leaving: it finishes the activity, asking first through the
     * dialog when there are unsaved changes. The return value of true marks the event as handled.
     */
    override fun isFullScreen(): Boolean {
        when {
            needsExitConfirm() -> {
                val dialog = CommonTipDialog(requireBaseActivity())
                dialog.onCancel = {
                    requireBaseActivity().finish()
                }
                dialog.showCenter()
            }
            else -> {
                requireBaseActivity().finish()
            }
        }
        // 不透传
        return true
    }

    /**
     * 检测是否弹窗
     */
    private fun needsExitConfirm(): Boolean {
        // With no overlay, a default CameraWaterInfo is compared instead of live values.
        val newInfo = waterFragment?.collectWaterInfo() ?: CameraWaterInfo()
        // The equality check compares values field by field (CameraWaterInfo provides copy, so it
        // is a data class). Both conditions are needed to skip the prompt: unchanged info, and a
        // non-empty cropFile on the first result.
        if (cameraWaterInfo == newInfo && bean.firstResult?.cropFile?.isNotEmpty() == true) {
            return false
        }
        return true
    }

    /** The fragment of a watermark style (also for the result image task, DispatchTask). */
    fun createStyleFragment(style: WaterStyle): BaseWaterFragment<*>? {
        // None is the only style that yields no fragment.
        val fragment = when (style) {
            WaterStyle.ClassicWater -> ClassicWaterFragment()
            WaterStyle.WeatherWater -> WeatherWaterFragment()
            WaterStyle.MeetingWater -> WatermarkFragment()
            WaterStyle.BrandWater -> BrandWaterFragment()
            WaterStyle.HumanWater -> HumanWaterFragment()
            WaterStyle.LocationWater -> LocationWaterFragment()
            WaterStyle.None -> null
        }
        return fragment?.also {
            val bundle = Bundle()
            // Every new overlay starts from the style's default info with lockTime set both at the
            // top level and on brand.takeTime. Example: BrandWater gives a BrandWaterFragment
            // whose "waterInfo" is CameraWaterInfo(BrandWater) with both locks set to true.
            val info = CameraWaterInfo(style).apply {
                lockTime = true
                brand.takeTime.lockTime = true
            }
            bundle.putParcelable("waterInfo", info)
            it.arguments = bundle
        }
    }
}
