/*
 * Binds each kind of camera page to a PageHelper subclass that sets up the shared camera layout
 * binding, collects captured photos and sends them on to the next screen. The camera screen first
 * calls handlerUI to set up the controls. It then calls handlerCamera once per shot. Multi-photo
 * helpers add shots to the shared photos list, show the newest one as the cover with a count, and
 * later pass the list to openOcrPage through onAddMore. openOcrPage either opens the single-photo
 * crop route or stamps the stored image filter onto every bean and opens the multi-crop route.
 * Some helpers place a child fragment in demoCameraContainer during handlerUI and hand cropping to
 * it, so their openOcrPage and rotateMask do nothing until that fragment is added. readBoolean
 * reads a Preference by the runtime type of its default value.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.common3.OcrTextConstants as PayEntrance
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.OneInchSpecInfo
import com.zaltevio.recognize.model.bean.RCFuncBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountMaskFragment
import com.zaltevio.recognize.utils.AppUtil
import com.zaltevio.recognize.utils.Preference
import app.ui.binding.CameraLayoutBinding
import idphoto.IdPhotoFragment
import kotlinx.coroutines.launch
import route.RouteBuilder as Routes
import app.settings.SettingsStore
import app.ext.isVisible
import app.ext.setOnSingleClick
import app.ext.visibleOrGone
import app.ext.visibleOrInvisible
/**
 * 读取布尔型设置：按默认值的类型从 SharedPreferences 取值，其他类型按 JSON 解析
 */
private fun readBoolean(preference: Preference<*>): Boolean {
    val prefs = preference.preferences
    val key = preference.key
    // The branch is chosen by the type of defaultValue, not by what is stored under the key. Only
    // a Boolean default is read straight through getBoolean with no conversion.
    return when (val defaultValue = preference.defaultValue) {
        is Long -> prefs.getLong(key, defaultValue) as Boolean
        is String -> prefs.getString(key, defaultValue) as Boolean
        is Int -> prefs.getInt(key, defaultValue) as Boolean
        is Boolean -> prefs.getBoolean(key, defaultValue)
        is Float -> prefs.getFloat(key, defaultValue) as Boolean
        else -> if (!prefs.contains(key)) {
            defaultValue as Boolean
        } else {
            // The serialized default is passed as the fallback string, and the `!!` below relies
            // on getString returning a non-null string for a key that exists.
            val json = prefs.getString(key, preference.gson.toJson(defaultValue))
            preference.gson.fromJson<Boolean>(json!!, object : TypeToken<Boolean>() {}.type)
        }
    }
}

/**
 * 页面处理辅助（策略模式）
 * 每种拍摄页面的行为差异由子类实现
 */
sealed class PageHelper(
    val dataBinding: CameraLayoutBinding,
    val funcName: String
) {
    /**
     * Mutable list shared by the whole helper. handlerCamera appends to it, setPhotos replaces its
     * contents in place, and clearPhotos empties it. onAddMore passes this same list object to
     * openOcrPage, so changes made there (such as the filter assignment) land on the stored beans.
     */
    val photos = ArrayList<RCOcrResultBean>()

    /**
     * True once at least one photo is held; an empty list gives false.
     */
    open fun hasPhotos(): Boolean = photos.size > 0

    /** 最大拍摄数量 */
    open fun getMaxPhotos(): Int = 1

    /** 剩余可拍数量 */
    open fun getRemainingCount(): Int = 1

    /** 显示剩余数量 */
    open fun getDisplayCount(): Int = 1

    /**
     * The base version only empties the list and leaves the controls untouched. Subclasses that
     * show multi-photo controls also put the buttons back to their starting state.
     */
    open fun clearPhotos() {
        photos.clear()
    }

    /**
     * Default single-shot behaviour: the bean is wrapped in a new one-element list and opened at
     * once, with the boolean flag set to true. The Int funcId is not used here; only OcrIdScan
     * stores it.
     */
    open fun handlerCamera(bean: RCOcrResultBean, activity: Activity, funcId: Int) {
        openOcrPage(arrayListOf(bean), activity, true)
    }

    /** 设置拍照按钮和相册按钮的启用/禁用状态 */
    fun setButtonsEnabled(enabled: Boolean) {
        // Both the shutter and the album button change together. Disabled means 30% opacity plus
        // isEnabled false, so they look greyed and ignore taps until this is called with true.
        if (enabled) {
            dataBinding.btnCamera.apply {
                alpha = 1f
                isEnabled = true
            }
            dataBinding.btnAlbum.apply {
                alpha = 1f
                isEnabled = true
            }
        } else {
            dataBinding.btnCamera.apply {
                alpha = 0.3f
                isEnabled = false
            }
            dataBinding.btnAlbum.apply {
                alpha = 0.3f
                isEnabled = false
            }
        }
    }

    /**
     * No-op by default; only the multi-photo helpers rebuild their state from an incoming list.
     */
    open fun setPhotos(list: ArrayList<RCOcrResultBean>) {}

    /**
     * No-op by default; multi-photo helpers forward their accumulated list to openOcrPage here.
     */
    open fun onAddMore(activity: Activity) {}

    /**
     * The base helper imposes no limit; capped subclasses compare photos.size with their maximum.
     */
    open fun canAddPhoto(): Boolean = true


    /**
     * Records a click event whose page name is funcName followed by a fixed suffix. Subclass
     * overrides call this through super or repeat the same call.
     */
    open fun handlerDemo(context: Context, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        EventTracker.trackClick(funcName + "拍摄页", name = "免费体验")
    }

    open fun hideDemo() {}

    /**
     * Baseline layout: shows the shutter, album and back buttons and hides every optional control.
     * Subclasses call super first and then reveal what they need; reversing that order would let
     * this reset hide their controls again.
     */
    open fun handlerUI() {
        dataBinding.btnCamera.isEnabled = true
        dataBinding.btnCamera.visibleOrGone(true)
        // Dispatch starts switched on. The multi-photo flows switch it off while photos are
        // pending and back on when the list is emptied.
        dataBinding.picker.setIsDispatch(true)
        dataBinding.pagesContainer.visibleOrGone(false)
        dataBinding.rgMode.visibleOrGone(false)
        dataBinding.btnCameraBack.visibleOrGone(false)
        dataBinding.btnBack.visibleOrGone(true)
        dataBinding.btnSwitch.visibleOrGone(false)
        dataBinding.btnAlbum.visibleOrGone(true)
        dataBinding.btnNext.visibleOrInvisible(false)
        // Resets the switch to checked. Multi-photo subclasses read checked as single-shot mode,
        // so each page starts in single mode.
        dataBinding.btnSwitch.setSwitchState(true)

        dataBinding.btnStart.visibleOrGone(false)
        dataBinding.ivDemo.visibleOrGone(false)
        dataBinding.measureDemo.visibleOrGone(false)
        dataBinding.btnLocation.visibleOrGone(false)
        dataBinding.btnWater.visibleOrGone(false)
    }

    /**
     * data is passed to Glide as a string, which in this file is always a bean's originalFile.
     * Glide ties the request to the ImageView, so the load is dropped if the view goes away.
     */
    fun loadImage(imageView: ImageView, data: String) {
        Glide.with(imageView).load(data).into(imageView)
    }

    /**
     * Only OcrIdScan reacts to rotation; every other helper ignores it.
     */
    open fun rotateMask(rotation: Int) {}

    /**
     * funcId defaults to false. onAddMore calls this without it, so it gets false, while the base
     * handlerCamera passes true after a fresh shot.
     */
    abstract fun openOcrPage(
        photo: ArrayList<RCOcrResultBean>,
        context: Activity,
        funcId: Boolean = false
    )

    /**
     * Always opens the single-photo crop route with the whole list, whatever its size.
     */
    class NumberOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        PageHelper(dataBinding, funcName) {
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            RouterUtils.openCropOne(context, photo, RCOcrType.NumberOcr, funcId)
        }
    }

    /**
     * 图片转 Word 页面：支持多图照片管理（最多 10 张）
     */
    class OcrImage2Word(
        dataBinding: CameraLayoutBinding,
        funcName: String
    ) : PageHelper(dataBinding, funcName) {

        /**
         * Same rule as the base: true when one or more photos are held.
         */
        override fun hasPhotos(): Boolean = photos.size > 0

        /**
         * Not clamped. For example, 3 photos give 7 and 10 photos give 0; it stays non-negative
         * only while callers respect canAddPhoto.
         */
        override fun getRemainingCount(): Int = 10 - photos.size

        /**
         * Empties the list and returns the controls to the start of a capture: switch visible,
         * back rather than camera-back, album shown, next hidden, dispatch back on.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnCameraBack.visibleOrGone(false)
            dataBinding.btnBack.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)
            dataBinding.btnNext.visibleOrInvisible(false)
            dataBinding.picker.setIsDispatch(true)
        }

        /**
         * A checked switch means single mode, and the base method opens OCR at once. Otherwise the
         * shot is kept and the screen moves into its pending-photos state.
         */
        override fun handlerCamera(bean: RCOcrResultBean, activity: Activity, funcId: Int) {
            val button = dataBinding.btnSwitch
            if (button.checked) {
                // 单张模式：直接打开 OCR 页
                super.handlerCamera(bean, activity, funcId)
                return
            }
            // 多张模式：累积到 list，不跳 OCR
            button.visibleOrGone(false)
            photos.add(bean)
            dataBinding.btnCameraBack.visibleOrGone(true)
            dataBinding.btnBack.visibleOrGone(false)
            dataBinding.btnAlbum.visibleOrGone(false)
            dataBinding.btnNext.visibleOrInvisible(true)
            dataBinding.picker.setIsDispatch(false)
            loadImage(dataBinding.imageCover, bean.originalFile)
            // The subtitle is the running count; after the second shot in multi mode it reads "2".
            dataBinding.subtitleText.text = photos.size.toString()
        }

        /**
         * Sends the live list with funcId left at its default of false.
         */
        override fun onAddMore(activity: Activity) {
            openOcrPage(photos, activity)
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.Image2Word, funcId)
            } else {
                val type = RCOcrType.Image2Word
                val filter = SettingsStore.imageFilter
                // The current global filter is written onto every bean before navigation. From
                // onAddMore these are the same objects held in photos, so the stored beans change
                // too.
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }

        /**
         * Nine photos still allow another, ten do not. This matches getMaxPhotos and the 10 in
         * getRemainingCount.
         */
        override fun canAddPhoto(): Boolean = photos.size < 10

        /**
         * After the base reset, shows the mode switch and album, then applies the stored demo
         * setting.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.rgMode.visibleOrGone(false)
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)

            // 从 SP 读取是否显示示例图
            val saved = SettingsStore.showWordDemo
            // A stored true shows the sample image and start button and hides the album and
            // shutter buttons.
            setCaptureMode(saved)

            dataBinding.btnStart.text = "立即识别"
            // 点击后不再显示示例图（持久化到 SP）
            dataBinding.btnStart.setOnSingleClick {
                SettingsStore.showWordDemo = false
                setCaptureMode(false)
            }
        }

        /**
         * 示例图显示切换
         * isContinuous=true：显示示例图和"立即识别"按钮，隐藏相册和拍照按钮
         * isContinuous=false：恢复相册和拍照按钮
         */
        fun setCaptureMode(isContinuous: Boolean) {
            // Each control is set on every call. The sample image resource is assigned only when
            // showing; the hidden case leaves ivDemo's previous image in place.
            dataBinding.btnAlbum.visibleOrGone(!isContinuous)
            dataBinding.btnStart.visibleOrGone(isContinuous)
            dataBinding.btnCamera.visibleOrGone(!isContinuous)
            dataBinding.ivDemo.visibleOrGone(isContinuous)
            if (isContinuous) {
                dataBinding.ivDemo.setImageResource(R.drawable.shp_shutter_big)
            }
        }

        /**
         * The contents are copied into the existing list instead of replacing it, so anyone
         * holding photos sees the new items. An empty list brings back the start controls; picker
         * dispatch is not changed here.
         */
        override fun setPhotos(list: ArrayList<RCOcrResultBean>) {
            photos.clear()
            photos.addAll(list)
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.visibleOrGone(true)
                dataBinding.btnNext.visibleOrInvisible(false)
                dataBinding.btnCameraBack.visibleOrGone(false)
                dataBinding.btnBack.visibleOrGone(true)
                dataBinding.btnSwitch.visibleOrGone(true)
            } else {
                dataBinding.btnSwitch.visibleOrGone(false)
                dataBinding.btnCameraBack.visibleOrGone(true)
                dataBinding.btnBack.visibleOrGone(false)
                dataBinding.btnAlbum.visibleOrGone(false)
                dataBinding.btnNext.visibleOrInvisible(true)
                // For example, a four-photo list shows "4" and uses the photo at index 3 as the
                // cover.
                dataBinding.subtitleText.text = photos.size.toString()
                loadImage(dataBinding.imageCover, photos[photos.size - 1].originalFile)
            }
        }

        /**
         * Matches the limit used in canAddPhoto and getRemainingCount.
         */
        override fun getMaxPhotos(): Int = 10
    }

    /**
     * Reuses all of OcrImageKnownWords (the 30-photo cap, multi mode and card check) with the
     * bean's des as funcName. Only the recognition type sent to the crop pages differs.
     */
    class OtherOcr(dataBinding: CameraLayoutBinding, bean: RCFuncBean) :
        OcrImageKnownWords(dataBinding, bean.des) {

        /**
         * Read lazily from the bean captured by the constructor: the recognition type of the same
         * name (OCR_CAI_PIN, OCR_HCP, OCR_CP, ...).
         */
        val ocrType: RCOcrType by lazy {
            // OCR_CUSTOM_FP is the one special case. Every other bean is looked up by enum name,
            // and valueOf throws IllegalArgumentException when RCOcrType has no constant of that
            // name. Because the property is lazy, any such failure shows up at the first
            // openOcrPage, not at construction.
            if (bean == RCFuncBean.OCR_CUSTOM_FP) RCOcrType.OCR_CST_FP else RCOcrType.valueOf(bean.name)
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, ocrType, funcId)
            } else {
                // The same lazily resolved type is sent to the multi-crop route, after the current
                // filter has been written onto every bean.
                val value = ocrType
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", value).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * 拍图识字等页面：支持多图照片管理（最多 30 张）
     * 单张模式每次拍照后打开 OCR 页，多张模式累积照片
     */
    open class OcrImageKnownWords(
        dataBinding: CameraLayoutBinding,
        funcName: String,
    ) : PageHelper(dataBinding, funcName) {

        /**
         * True once at least one photo is held.
         */
        override fun hasPhotos(): Boolean = photos.size > 0

        /**
         * For example, 12 held photos leave 18. The value is not clamped below zero.
         */
        override fun getRemainingCount(): Int = 30 - photos.size

        /**
         * Same reset as the other multi-photo helpers: switch, back, album and dispatch are
         * restored and next is hidden.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnCameraBack.visibleOrGone(false)
            dataBinding.btnBack.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)
            dataBinding.btnNext.visibleOrInvisible(false)
            dataBinding.picker.setIsDispatch(true)
        }

        /**
         * Checked switch: single mode, handled by the base method. Unchecked: the shot is added to
         * the batch and the pending-photos controls are shown.
         */
        override fun handlerCamera(bean: RCOcrResultBean, activity: Activity, funcId: Int) {
            val button = dataBinding.btnSwitch
            if (button.checked) {
                // 单张模式：直接打开 OCR 页
                super.handlerCamera(bean, activity, funcId)
                return
            }
            // 多张模式：累积到 list，不跳 OCR
            button.visibleOrGone(false)
            photos.add(bean)
            dataBinding.btnCameraBack.visibleOrGone(true)
            dataBinding.btnBack.visibleOrGone(false)
            dataBinding.btnAlbum.visibleOrGone(false)
            dataBinding.btnNext.visibleOrInvisible(true)
            dataBinding.picker.setIsDispatch(false)
            loadImage(dataBinding.imageCover, bean.originalFile)
            // The subtitle shows how many photos are batched so far.
            dataBinding.subtitleText.text = photos.size.toString()
        }

        /**
         * Records the base click event before starting the coroutine.
         */
        override fun handlerDemo(context: Context, lifecycleCoroutineScope: LifecycleCoroutineScope) {
            super.handlerDemo(context, lifecycleCoroutineScope)
            lifecycleCoroutineScope.launch { }
        }

        /**
         * Forwards the live list with funcId at its default of false.
         */
        override fun onAddMore(activity: Activity) {
            openOcrPage(photos, activity)
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.CameraWords, funcId)
            } else {
                val type = RCOcrType.CameraWords
                // Every bean picks up the current global filter before the multi-crop route is
                // opened.
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }

        /**
         * 29 photos still allow one more; 30 do not.
         */
        override fun canAddPhoto(): Boolean = photos.size < 30

        /**
         * Runs the base reset, shows the switch and album, and then decides whether the member
         * card blocks capture.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.rgMode.visibleOrGone(false)
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)

            // 华为渠道非 VIP 的拍图识字页面显示会员卡片，并禁用拍照和相册按钮
            val needUnlock = readBoolean(SettingsStore.showVipCardPreference) &&
                    TextUtils.equals(AppUtil.getChannelName(), "HuaWei") &&
                    !SettingsStore.vipInfo.isVip &&
                    funcName == "拍图识字"
            // While the card is shown, both capture buttons are disabled. They come back through
            // hideDemo or the close button.
            if (needUnlock) {
                dataBinding.demoContainerLayout.demoCardView.visibleOrGone(true)
                // 开通会员：记录收银台入口并跳转会员页
                dataBinding.demoContainerLayout.openVipButton.setOnSingleClick {
                    val context = dataBinding.demoContainerLayout.root.context
                    val entrance = "拍图识字-会员无限制使用"
                    // The entrance is set and subEntrance cleared before the cashier event is
                    // tracked, so the event and the member page see this entrance.
                    PayEntrance.entrance = entrance
                    PayEntrance.subEntrance = ""
                    if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                        EventTracker.trackCashier(
                            "页面收银台",
                            PayEntrance.entrance,
                            PayEntrance.source
                        )
                    }
                    Routes.build("/app/vipBlueForever")
                        .withBoolean("showUpgrade", false)
                        .withBoolean("showdialog", true).navigation(context)
                }
                // 关闭卡片：不再显示，并通知用户信息变化
                dataBinding.demoContainerLayout.closeImageView.setOnSingleClick {
                    // Closing re-enables the buttons and hides the card, stores false so the card
                    // stays off later, and posts an event on the user-info-changed channel so
                    // listeners can refresh.
                    hideDemo()
                    SettingsStore.showVipCard = false
                    LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").post(Any())
                }
                setButtonsEnabled(false)
            } else {
                // Enabling explicitly here undoes a disabled state left by an earlier handlerUI
                // call that did show the card.
                setButtonsEnabled(true)
            }
        }

        /**
         * Shared by the close button and outside callers; it always re-enables the capture
         * buttons.
         */
        override fun hideDemo() {
            setButtonsEnabled(true)
            // 隐藏仍在显示的会员卡片
            if (dataBinding.demoContainerLayout.demoCardView.isVisible()) {
                dataBinding.demoContainerLayout.demoCardView.visibleOrGone(false)
            }
        }

        /**
         * Same in-place replacement as in the ten-photo helper. A non-empty list shows its last
         * photo as the cover and the count as the subtitle.
         */
        override fun setPhotos(list: ArrayList<RCOcrResultBean>) {
            photos.clear()
            photos.addAll(list)
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.visibleOrGone(true)
                dataBinding.btnNext.visibleOrInvisible(false)
                dataBinding.btnCameraBack.visibleOrGone(false)
                dataBinding.btnBack.visibleOrGone(true)
                dataBinding.btnSwitch.visibleOrGone(true)
            } else {
                dataBinding.btnSwitch.visibleOrGone(false)
                dataBinding.btnCameraBack.visibleOrGone(true)
                dataBinding.btnBack.visibleOrGone(false)
                dataBinding.btnAlbum.visibleOrGone(false)
                dataBinding.btnNext.visibleOrInvisible(true)
                dataBinding.subtitleText.text = photos.size.toString()
                loadImage(dataBinding.imageCover, photos[photos.size - 1].originalFile)
            }
        }

        /**
         * Matches the 30 used in canAddPhoto and getRemainingCount.
         */
        override fun getMaxPhotos(): Int = 30
    }

    /**
     * Inherits all multi-photo behaviour; only the recognition type given to the crop routes
     * differs.
     */
    class PlantOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * Same single-or-multi routing as the parent, with plant recognition as the type.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.PlantRecognition, funcId)
            } else {
                val type = RCOcrType.PlantRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * Inherits multi-photo handling and the card check; only the type sent to the crop routes
     * changes.
     */
    class UniversalOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * One photo opens single crop. Any other count has the filter applied and goes to
         * multi-crop with universal recognition.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.UniversalRecognition, funcId)
            } else {
                val type = RCOcrType.UniversalRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * Inherits multi-photo handling; the routes receive the flower recognition type.
     */
    class FlowersOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * Same two-way routing as the parent, with the filter written onto each bean before
         * multi-crop.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.FlowersRecognition, funcId)
            } else {
                val type = RCOcrType.FlowersRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * Inherits multi-photo handling; the routes receive the animal recognition type.
     */
    class AnimalsOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * One photo goes to single crop; any other count goes to multi-crop after the filter is
         * applied.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.AnimalsRecognition, funcId)
            } else {
                val type = RCOcrType.AnimalsRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * Inherits multi-photo handling; the routes receive the fruit recognition type.
     */
    class FruitsOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * Same routing as its siblings, with fruit recognition as the type.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.FruitsRecognition, funcId)
            } else {
                val type = RCOcrType.FruitsRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * Inherits multi-photo handling; the routes receive the vegetable recognition type.
     */
    class VegetablesOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        OcrImageKnownWords(dataBinding, funcName) {
        /**
         * Same routing as its siblings, with vegetable recognition as the type.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.VegetablesRecognition, funcId)
            } else {
                val type = RCOcrType.VegetablesRecognition
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * 拍图转表格页面：拍照后直接打开 OCR 页
     */
    class OcrExcel(dataBinding: CameraLayoutBinding, funcName: String) :
        PageHelper(dataBinding, funcName) {

        /**
         * Records the base click event before starting the coroutine.
         */
        override fun handlerDemo(context: Context, lifecycleCoroutineScope: LifecycleCoroutineScope) {
            super.handlerDemo(context, lifecycleCoroutineScope)
            lifecycleCoroutineScope.launch { }
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // Always the single-photo crop route, whatever the list size.
            RouterUtils.openCropOne(context, photo, RCOcrType.Image2Excel, funcId)
        }

        /**
         * After the base reset, shows the floating sample view with its close button and the white
         * shutter icon.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.demoFloatView.visibleOrGone(true)
            dataBinding.demoFloatViewCloseButton.visibleOrGone(true)
            dataBinding.shutterIcon.setImageResource(R.drawable.svg_shutter_white)
            dataBinding.btnStart.text = "立即识别"
            // 点击后不再显示示例图，恢复相册和拍照按钮
            dataBinding.btnStart.setOnSingleClick {
                SettingsStore.showExcelDemo = false
                dataBinding.btnAlbum.visibleOrGone(true)
                dataBinding.btnStart.visibleOrGone(false)
                dataBinding.btnCamera.visibleOrGone(true)
                dataBinding.ivDemo.visibleOrGone(false)
            }
        }

        /**
         * Hides only the floating sample view and its close button; the capture buttons are
         * untouched.
         */
        override fun hideDemo() {
            dataBinding.demoFloatView.visibleOrGone(false)
            dataBinding.demoFloatViewCloseButton.visibleOrGone(false)
        }
    }

    /**
     * A multi-photo page like its parent. The card check in the inherited handlerUI applies only
     * when funcName matches the string tested there.
     */
    class HandWriteOcr(
        dataBinding: CameraLayoutBinding,
        funcName: String
    ) : OcrImageKnownWords(dataBinding, funcName) {

        /**
         * Records the same click event as the base directly instead of calling super.
         */
        override fun handlerDemo(context: Context, lifecycleCoroutineScope: LifecycleCoroutineScope) {
            EventTracker.trackClick(funcName + "拍摄页", name = "免费体验")
            lifecycleCoroutineScope.launch { }

        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // 单张：直接 OCR；多张：跳多图裁剪页
            if (photo.size == 1) {
                // A single photo goes to the single crop page with the handwriting type.
                RouterUtils.openCropOne(context, photo, RCOcrType.HandWriteOcr, funcId)
            } else {
                // Two or more photos get the current filter and go to multi-crop.
                val type = RCOcrType.HandWriteOcr
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }

        /**
         * The inherited handlerUI runs first (reset, switch, album, card check); the floating
         * sample and its shutter icon are then added on top.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.demoFloatView.visibleOrGone(true)
            dataBinding.demoFloatViewCloseButton.visibleOrGone(true)
            dataBinding.shutterIcon.setImageResource(R.drawable.svg_shutter_fish)
        }

        /**
         * super re-enables the capture buttons and hides any visible card; the floating sample is
         * then removed as well.
         */
        override fun hideDemo() {
            super.hideDemo()
            dataBinding.demoFloatView.visibleOrGone(false)
            dataBinding.demoFloatViewCloseButton.visibleOrGone(false)
        }
    }

    /**
     * 类型化 OCR 页面基类：支持多图拍摄（最多 50 张），多张模式下每次拍照累积到列表
     */
    open class TypedOcr(
        dataBinding: CameraLayoutBinding,
        funcName: String,
        val ocrType: RCOcrType
    ) : PageHelper(dataBinding, funcName) {

        /**
         * True once at least one photo is held.
         */
        override fun hasPhotos(): Boolean = photos.size > 0

        /**
         * For example, 20 photos leave 30. The value is not clamped.
         */
        override fun getRemainingCount(): Int = 50 - photos.size

        /**
         * Restores the start state: switch, back and album shown, camera-back and next hidden,
         * dispatch on.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnCameraBack.visibleOrGone(false)
            dataBinding.btnBack.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)
            dataBinding.btnNext.visibleOrInvisible(false)
            dataBinding.picker.setIsDispatch(true)
        }

        /**
         * A checked switch sends the shot through the base single-shot path. Otherwise the shot is
         * added and the pending-photos controls are shown.
         */
        override fun handlerCamera(bean: RCOcrResultBean, activity: Activity, funcId: Int) {
            if (dataBinding.btnSwitch.checked) {
                super.handlerCamera(bean, activity, funcId)
                return
            }
            // 累积模式：添加到列表
            photos.add(bean)
            dataBinding.btnSwitch.visibleOrGone(false)

            dataBinding.btnCameraBack.visibleOrGone(true)
            dataBinding.btnBack.visibleOrGone(false)
            dataBinding.btnAlbum.visibleOrGone(false)
            dataBinding.btnNext.visibleOrInvisible(true)


            loadImage(dataBinding.imageCover, bean.originalFile)
            dataBinding.subtitleText.text = photos.size.toString()
            // Dispatch is switched off last, after the cover and count have been updated.
            dataBinding.picker.setIsDispatch(false)
        }

        override fun onAddMore(activity: Activity) {
            // Forwards the live list with funcId at its default of false.
            openOcrPage(photos, activity)
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // An empty list opens nothing. Any non-empty list, even a single photo, goes to the
            // multi-crop route with this helper's ocrType.
            if (photo.isEmpty()) return
            val type = ocrType
            val filter = SettingsStore.imageFilter
            photo.forEach { it.imageFilter = filter }
            Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                .withBoolean("isErasePageDemo", false).navigation(context, 1)
        }

        /**
         * 49 photos still allow one more; 50 do not.
         */
        override fun canAddPhoto(): Boolean = photos.size < 50

        override fun handlerUI() {
            super.handlerUI()
            // Unlike the other multi-photo helpers, this one leaves the mode group hidden, as the
            // base reset set it.
            dataBinding.btnSwitch.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(true)
        }

        /**
         * The existing list is cleared first.
         */
        override fun setPhotos(list: ArrayList<RCOcrResultBean>) {
            photos.clear()
            // 单张模式下不保留照片
            if (!dataBinding.btnSwitch.checked) {
                photos.addAll(list)
            }
            if (photos.isEmpty()) {
                dataBinding.btnAlbum.visibleOrGone(true)
                dataBinding.btnNext.visibleOrInvisible(false)
                dataBinding.btnCameraBack.visibleOrGone(false)
                dataBinding.btnBack.visibleOrGone(true)
                dataBinding.btnSwitch.visibleOrGone(true)
                // This helper also switches dispatch back on or off here, unlike the other
                // setPhotos overrides.
                dataBinding.picker.setIsDispatch(true)
            } else {
                dataBinding.btnSwitch.visibleOrGone(false)
                dataBinding.btnCameraBack.visibleOrGone(true)
                dataBinding.btnBack.visibleOrGone(false)
                dataBinding.btnAlbum.visibleOrGone(false)
                dataBinding.btnNext.visibleOrInvisible(true)
                dataBinding.subtitleText.text = photos.size.toString()
                dataBinding.picker.setIsDispatch(false)
                // The newest photo, at index size minus one, becomes the cover.
                loadImage(dataBinding.imageCover, photos[photos.size - 1].originalFile)
            }
        }

        /**
         * Matches the 50 used in canAddPhoto and getRemainingCount.
         */
        override fun getMaxPhotos(): Int = 50
    }

    /**
     * Keeps the 50-photo batching from TypedOcr but restores the single-crop shortcut for exactly
     * one photo.
     */
    class PicToPdfOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        TypedOcr(dataBinding, funcName, RCOcrType.PicToPDF) {
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // An empty list opens nothing; one photo uses single crop; two or more go to
            // multi-crop.
            if (photo.isEmpty()) return
            if (photo.size == 1) {
                RouterUtils.openCropOne(context, photo, RCOcrType.PicToPDF, funcId)
            } else {
                val type = RCOcrType.PicToPDF
                val filter = SettingsStore.imageFilter
                photo.forEach { it.imageFilter = filter }
                Routes.build("/app/cropMore").withParcelableArrayList("paramOne", photo)
                    .withSerializable("paramTwo", type).withBoolean("isAdd", false)
                    .withBoolean("isErasePageDemo", false).navigation(context, 1)
            }
        }
    }

    /**
     * 证件扫描页面（证件管理）：复用 RCPagesFragment 管理多张证件
     */
    class OcrIdScan(
        dataBinding: CameraLayoutBinding,
        var fragmentManager: FragmentManager,
        funcName: String,
        var ocrType: RCOcrType?
    ) : PageHelper(dataBinding, funcName) {

        /**
         * Built on first access. Its arguments capture ocrType at that moment, so a later change
         * to the ocrType var does not reach an already built fragment. The fragment's reset
         * callback empties this helper's list.
         */
        val mPagesFragment: RCPagesFragment by lazy {
            RCPagesFragment().apply {
                arguments = Bundle().apply { putSerializable("ocrType", this@OcrIdScan.ocrType) }
                onResetIdPhoto = {
                    this@OcrIdScan.photos.clear()
                }
            }
        }

        override fun hasPhotos(): Boolean = photos.size > 0

        /**
         * The fragment is committed asynchronously in handlerUI, so its binding can only be used
         * once isAdded is true.
         */
        override fun rotateMask(rotation: Int) {
            // 仅在 mPagesFragment 已 attach 后才操作其 binding
            if (!mPagesFragment.isAdded) return
            val binding = mPagesFragment.mDataBinding

            // The flash button animates from its current angle to the target over 200 ms, while
            // the mask takes the new rotation at once.
            ObjectAnimator.ofFloat(binding.flashButton, "rotation", binding.flashButton.rotation, rotation.toFloat()).apply {
                duration = 200
            }.start()
            binding.maskView.setRotate(rotation)
        }


        /**
         * The first page takes two shots: 0 held gives 2 and 1 held gives 1. Other pages, or a
         * fragment not yet added, give 1.
         */
        override fun getRemainingCount(): Int {
            return if (mPagesFragment.isAdded && mPagesFragment.isFirstPage()) 2 - photos.size else 1
        }

        /**
         * The displayed count is the same value as the remaining count.
         */
        override fun getDisplayCount(): Int = getRemainingCount()

        /**
         * Returns to the pre-start layout, the reverse of the start button's handler in handlerUI:
         * start shown, shutter hidden and disabled, album hidden, mask and flash hidden, close
         * shown.
         */
        override fun clearPhotos() {
            photos.clear()
            dataBinding.btnStart.visibleOrGone(true)
            dataBinding.btnCamera.visibleOrGone(false)
            dataBinding.btnCamera.isEnabled = false
            dataBinding.picker.setIsDispatch(true)
            dataBinding.picker.setGray(false)
            dataBinding.btnCameraBack.visibleOrGone(false)
            dataBinding.btnBack.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(false)
            mPagesFragment.mDataBinding.maskView.visibleOrInvisible(false)
            mPagesFragment.mDataBinding.flashButton.visibleOrGone(false)
            mPagesFragment.mDataBinding.closeButton.visibleOrGone(true)

        }

        /**
         * funcId is stored against the new photo's index, so the first shot is stored under 0. The
         * photo is added and the picker updated even when the fragment is not yet added; the
         * method then returns early.
         */
        override fun handlerCamera(bean: RCOcrResultBean, activity: Activity, funcId: Int) {
            photos.add(bean)
            mPagesFragment.mRotateMap.put(photos.size - 1, funcId)
            dataBinding.picker.setIsDispatch(false)
            dataBinding.picker.setGray(false)
            if (!mPagesFragment.isAdded) return

            // On the first page, the first shot waits for a second one: re-take is enabled and the
            // album is hidden. For example, shot two there (or any shot on a later page) passes a
            // copy of the list on. The copy keeps the handed-over list intact when the callback
            // clears photos.
            if (mPagesFragment.isFirstPage() && photos.size == 1) {
                mPagesFragment.updateRemakeState(true)
                dataBinding.btnAlbum.visibleOrGone(false)
            } else {
                mPagesFragment.toNextPage(ArrayList(photos), activity, true) {
                    photos.clear()
                    dataBinding.btnAlbum.visibleOrGone(true)
                    dataBinding.btnCamera.isEnabled = true
                    // After the hand-off, re-take is switched off only if the fragment is back on
                    // its first page.
                    if (mPagesFragment.isFirstPage()) mPagesFragment.updateRemakeState(false)
                }
            }
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // Hands the list to the fragment with a null callback, so photos is not cleared by
            // this path.
            if (mPagesFragment.isAdded) {
                mPagesFragment.toNextPage(photo, context, funcId, null)
            }
        }

        /**
         * After the base reset, disables the shutter and shows the pages container and start
         * button. The fragment is then swapped into the container.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.btnCamera.isEnabled = false
            dataBinding.picker.setIsDispatch(true)
            dataBinding.pagesContainer.visibleOrGone(true)
            dataBinding.btnAlbum.visibleOrGone(false)
            dataBinding.btnStart.visibleOrGone(true)
            dataBinding.btnCamera.visibleOrGone(false)
            val transaction = fragmentManager.beginTransaction()
            // commit is asynchronous, which is why the other methods check isAdded before touching
            // the fragment.
            transaction.replace(R.id.demoCameraContainer, mPagesFragment).commit()
            dataBinding.btnStart.text = "立即制作"
            // Start switches to capture mode: shutter enabled, album and camera-back shown, back
            // hidden, mask and flash shown. It then refreshes the selected page item.
            dataBinding.btnStart.setOnSingleClick {
                dataBinding.btnStart.visibleOrGone(false)
                dataBinding.btnCamera.visibleOrGone(true)
                dataBinding.btnCamera.isEnabled = true
                dataBinding.picker.setIsDispatch(false)
                dataBinding.btnCameraBack.visibleOrGone(true)
                dataBinding.btnBack.visibleOrGone(false)
                dataBinding.btnAlbum.visibleOrGone(true)
                val fragment = mPagesFragment
                val pages = fragment.mDataBinding
                pages.flashButton.visibleOrGone(true)
                pages.maskView.visibleOrInvisible(true)
                pages.closeButton.visibleOrGone(false)
                fragment.pagevm.notifyItemChanged(fragment.pagevm.selectedIndex)

                // The click is tracked only when an item exists at the selected index, using that
                // item's title.
                val item = fragment.pagevm.getItem(fragment.pagevm.selectedIndex)
                item?.let {
                    EventTracker.trackClick(
                        "相机", "证件管理",
                        name = "立即制作", aName = it.title
                    )
                }
            }
        }
    }

    /**
     * 拍照计数页面：由 ImageCountMaskFragment 处理照片
     */
    class OcrImageCounter(
        var ocrType: RCOcrType?,
        dataBinding: CameraLayoutBinding,
        val fragmentManager: FragmentManager,
        funcName: String
    ) : PageHelper(dataBinding, funcName) {

        /**
         * Stays null until handlerUI runs; a new fragment is created on each handlerUI call.
         */
        var maskFragment: ImageCountMaskFragment? = null

        /**
         * Besides emptying the list, re-enables the shutter and album buttons.
         */
        override fun clearPhotos() {
            photos.clear()
            setButtonsEnabled(true)
        }

        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            // Does nothing unless the fragment exists and is added; otherwise the list and flag go
            // to the fragment's crop helper.
            maskFragment?.takeIf { it.isAdded }?.let { mask ->
                ImageCountMaskFragment.startCrop(mask, photo, context, funcId)
            }
        }

        override fun handlerUI() {
            super.handlerUI()
            dataBinding.picker.setIsDispatch(true)
            dataBinding.pagesContainer.visibleOrGone(true)
            val transaction = fragmentManager.beginTransaction()
            // The type is passed under the key paramOne, and each result callback empties this
            // helper's list.
            maskFragment = ImageCountMaskFragment().apply {
                arguments = Bundle().apply { putSerializable("paramOne", this@OcrImageCounter.ocrType) }
                onResultCallback = { _ -> this@OcrImageCounter.photos.clear() }
            }
            // replace drops any fragment already in the container, including one from an earlier
            // handlerUI call.
            transaction.replace(R.id.demoCameraContainer, maskFragment!!)
            transaction.commit()
        }

        /**
         * Only re-enables the capture buttons.
         */
        override fun hideDemo() {
            setButtonsEnabled(true)
        }
    }

    /**
     * 证件照页面：由 IdPhotoFragment 选取照片后跳转证件照制作页
     */
    open class IdPhotoOcr(
        dataBinding: CameraLayoutBinding,
        funcName: String,
        val fragmentManager: FragmentManager,
        val ocrType: RCOcrType
    ) : PageHelper(dataBinding, funcName) {

        /**
         * Stays null until handlerUI creates and commits it.
         */
        var idPhotoFragment: IdPhotoFragment? = null

        /**
         * Nothing happens until the fragment is added. After that, an empty list shows a toast,
         * while a non-empty one sets a default spec if none is set and opens the maker with the
         * first file only. Further photos and funcId are not used.
         */
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            idPhotoFragment?.takeIf { it.isAdded }?.let { frg ->
                val files = photo.map { it.originalFile }
                val list = ArrayList(files)
                if (list.size < 1) {
                    frg.toast.showMessage(frg.getString(R.string.atleast_one_photo))
                } else {
                    // The default spec is applied only when none has been chosen, so an earlier
                    // choice is kept.
                    if (frg.getPresenter().specInfo == null) {
                        frg.getPresenter().specInfo = OneInchSpecInfo
                    }
                    val item = list[0]
                    Routes.build("/app/makeIdPhoto").withString("paramOne", item)
                        .navigation(context)
                }
            }
        }

        /**
         * After the base reset, puts the ID photo fragment into the container and hides the filter
         * button and its spacer.
         */
        override fun handlerUI() {
            super.handlerUI()
            dataBinding.picker.setIsDispatch(true)
            dataBinding.pagesContainer.visibleOrGone(true)
            val transaction = fragmentManager.beginTransaction()
            idPhotoFragment = IdPhotoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ocrType", this@IdPhotoOcr.ocrType)
                }
            }

            transaction.replace(R.id.demoCameraContainer, idPhotoFragment!!)
            transaction.commit()
            dataBinding.btnFilter.visibleOrGone(false)
            dataBinding.spaceFilter.visibleOrGone(false)
        }

        /**
         * Brings back the filter button and spacer hidden in handlerUI.
         */
        override fun hideDemo() {
            dataBinding.btnFilter.visibleOrGone(true)
            dataBinding.spaceFilter.visibleOrGone(true)
        }
    }

    /**
     * Every photo, whatever the count, goes to the translate crop route with the filter applied.
     * funcId is passed on as fromCamera.
     */
    class TranslateOcr(dataBinding: CameraLayoutBinding, funcName: String) :
        PageHelper(dataBinding, funcName) {
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            val type = RCOcrType.CameraTranslate
            val filter = SettingsStore.imageFilter
            // The current global filter is written onto every bean before navigation.
            photo.forEach { it.imageFilter = filter }
            Routes.build("/app/cropTran").withParcelableArrayList(
                "paramOne",
                photo
            ).withBoolean("fromCamera", funcId)
                .withSerializable("paramTwo", type)
                .navigation(context)
        }
    }

    /**
     * Single-shot page that always opens the single crop route, with a sample animation shown
     * first when the stored setting asks for it.
     */
    class AreaMeasure(dataBinding: CameraLayoutBinding, funcName: String) :
        PageHelper(dataBinding, funcName) {
        override fun openOcrPage(
            photo: ArrayList<RCOcrResultBean>,
            context: Activity,
            funcId: Boolean
        ) {
            RouterUtils.openCropOne(context, photo, RCOcrType.AreaMeasure, funcId)
        }

        override fun handlerUI() {
            super.handlerUI()
            // The stored preference chooses between the sample screen and normal capture.
            val checked = readBoolean(SettingsStore.showMeasureDemoPreference)
            setMeasureMode(checked)
            dataBinding.btnStart.text = "开始测量"
            // The stored value is the inverse of the checkbox: a checked box stores false, so the
            // sample is skipped next time. Either way the current screen leaves the sample.
            dataBinding.btnStart.setOnSingleClick {
                val newChecked = !dataBinding.checkBox.isChecked
                SettingsStore.showMeasureDemo = newChecked
                setMeasureMode(false)
            }
            // The filter button and spacer stay hidden until hideDemo.
            dataBinding.btnFilter.visibleOrGone(false)
            dataBinding.spaceFilter.visibleOrGone(false)
        }

        /**
         * Brings back the filter controls hidden in handlerUI.
         */
        override fun hideDemo() {
            dataBinding.btnFilter.visibleOrGone(true)
            dataBinding.spaceFilter.visibleOrGone(true)
        }

        /** 切换测量示例的显示，显示时播放示例动画 */
        fun setMeasureMode(isSingle: Boolean) {
            // True shows the sample and start button, hides album and shutter, and plays the
            // animation. False reverses these and pauses the animation.
            dataBinding.btnAlbum.visibleOrGone(!isSingle)
            dataBinding.btnStart.visibleOrGone(isSingle)
            dataBinding.btnCamera.visibleOrGone(!isSingle)
            dataBinding.measureDemo.visibleOrGone(isSingle)
            if (isSingle) dataBinding.recordAnimation.playAnimation() else dataBinding.recordAnimation.pauseAnimation()
        }
    }
}
