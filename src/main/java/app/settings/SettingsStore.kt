package app.settings

import camera.size.CameraSize
import com.google.gson.reflect.TypeToken
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.global.PackageForever
import com.zaltevio.recognize.global.VipPackage
import com.zaltevio.recognize.model.bean.BasicUserInfo
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCLoginType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.bean.RCWaterMarkColor
import com.zaltevio.recognize.ui.dialog.WaterStyle
import com.zaltevio.recognize.utils.Preference
import kotlin.reflect.KProperty

/**
 * The app's settings: every value is a [Preference] (stored at once in the app's key-value store,
 * JSON for objects). Java callers write a setting through its delegate field,
 * `SettingsStore.cameraDelay.setValue(SettingsStore.delegatedProperties[50], index)`, so the
 * delegated properties keep their order: [delegatedProperties] lists them as declared.
 */
object SettingsStore {

    /** The signed-in user (an empty RCUser when signed out), kept as JSON. */
    var user: RCUser by Preference<RCUser>("user", RCUser(), RCUser::class.java)

    /** How the user last signed in. */
    var loginType: RCLoginType by Preference<RCLoginType>("login_type", RCLoginType.NONE)

    /** The recognition language last chosen. */
    var langType: RCLangType by Preference<RCLangType>("lang_type", RCLangType.CHN_ENG)

    /** "A" or "B": the A/B group of the cashier pages, "B" for ad-channel (UTM) installs. */
    var abName: String by Preference<String>("ab_name", "A")

    /** The UTM source of the install ("no-set" until known). */
    var utmSource: String by Preference<String>("utm_source", "no-set")

    /** Server time minus local time in ms (0 = never calibrated). */
    var serverTimeOffset: Long by Preference<Long>("server_time_offset", 0L)

    /** The device OAID reported by the MSA SDK. */
    var oaid: String by Preference<String>("oaid", "")

    /** The network option of the settings page. */
    var netType: Boolean by Preference<Boolean>("net_type", false)

    /** True once the user has agreed to the privacy policy. */
    var visible: Boolean by Preference<Boolean>("privacy_agreed", false)

    /** Time of the first start (0 until then). */
    var installTime: Long by Preference<Long>("install_time", 0L)

    /** Whether the camera hint dialog is still shown. */
    @JvmField val isCameraHint = Preference<Boolean>("camera_hint", true)
    var cameraHint: Boolean by isCameraHint

    /** Free uses left of the temporarily granted types (-1 until the cloud price config sets it). */
    var limit: Int by Preference<Int>("temp_auth_count", -1)

    /** When the home red-packet banner was last closed. */
    var timestamp: Long by Preference<Long>("red_packet_closed_time", 0L)

    /** Gender and birthday of the user. */
    var basicInfo: BasicUserInfo by Preference<BasicUserInfo>("basic_info", BasicUserInfo(), BasicUserInfo::class.java)

    /** The WeChat app id fetched from the server. */
    var weChatAppId: String by Preference<String>("wechat_app_id", "")

    /** The phone number last used to sign in. */
    @JvmField val lastPhoneNumberPreference = Preference<String>("last_phone_number", "")
    var lastPhoneNumber: String by lastPhoneNumberPreference

    /** Cloud switch: show the discount countdown. */
    var openCountdown: Boolean by Preference<Boolean>("open_countdown", true)

    /** Cloud switch: show the special-price dialog on the cashier. */
    @JvmField val flashPref = Preference<Boolean>("showdialog_open", true)
    var showDialog: Boolean by flashPref

    /** The lifetime VIP package on offer. */
    var foreverPkg: VipPackage by Preference<VipPackage>("forever_pkg", PackageForever, VipPackage::class.java)

    /** The pending lifetime-package payment. */
    var foreverPayRecord: String by Preference<String>("forever_pay_record", "")

    /** The order waiting for payment. */
    var pendingOrderInfo: String by Preference<String>("pending_order_info", "")

    /** Date the cashier retain dialog was last shown. */
    var savedDate: String by Preference<String>("retain_dialog_date", "")

    /** When the discount countdown last started. */
    var discountStart: Long by Preference<Long>("discount_start", 0L)

    /** The day (a time in it) the 24-hour discount countdown began. */
    var discountDay: Long by Preference<Long>("discount_day", 0L)

    /** When the discount countdown was last stopped (0 = not stopped today). */
    var discountExitTime: Long by Preference<Long>("discount_exit_time", 0L)

    /** Time left of the discount countdown in ms. */
    var discountRemaining: Long by Preference<Long>("discount_remaining", 86400000L)

    /** Free uses left of taxi-receipt recognition. */
    var czcpFreeCount: Int by Preference<Int>("czcp_free_count", 1)

    /** Free uses left of VIN recognition. */
    var vinFreeCount: Int by Preference<Int>("vin_free_count", 1)

    /** Free ticket recognitions used. */
    var count2: Int by Preference<Int>("ticket_free_used", 0)

    /** True once the upgrade dialog has been shown. */
    var isAutoUpdate: Boolean by Preference<Boolean>("upgrade_dialog_shown", false)

    /** Whether the X5 (TBS) kernel was initialised. */
    var isTbsSdkInit: Boolean by Preference<Boolean>("tbs_sdk_init", false)

    /** The tools the user put on the home page. */
    var commonFunctionList: ArrayList<HomeMenu> by Preference<ArrayList<HomeMenu>>("common_function_list", arrayListOf(), object : TypeToken<ArrayList<HomeMenu>>() {}.type)

    /** True once commonFunctionList got its defaults. */
    var isCommonFunctionListInit: Boolean by Preference<Boolean>("common_function_list_init", false)

    /** The last home search text. */
    var homeSearchText: String by Preference<String>("home_search_text", "")

    /** The chosen file sort order (index into the sort options). */
    var fileSortItemPosition: Int by Preference<Int>("file_sort_position", 2)

    /** Title text of the folder page. */
    var folderTitle: String by Preference<String>("folder_title", "")

    /** The school subject last picked. */
    var lastSubject: String by Preference<String>("last_subject", "")

    /** The school grade last picked. */
    var fallbackText: String by Preference<String>("last_grade", "")

    /** The school term last picked. */
    var lastTerm: String by Preference<String>("last_term", "")

    /** Watermark text. */
    var name: String by Preference<String>("watermark_text", "")

    /** Watermark opacity, 0..1. */
    var scale: Float by Preference<Float>("watermark_alpha", 0.5f)

    /** Watermark text size, 6..36. */
    var floatPref: Float by Preference<Float>("watermark_text_size", 18f)

    /** Watermark colour (RCWaterMarkColor). */
    var retryCount: Int by Preference<Int>("watermark_color", RCWaterMarkColor.BLACK)

    /** The camera watermark style last used. */
    var defWaterStyle: WaterStyle by Preference<WaterStyle>("water_style", WaterStyle.ClassicWater)

    /** Watermark styles used lately, newest first. */
    var latelyWaterList: ArrayList<WaterStyle> by Preference<ArrayList<WaterStyle>>("lately_water_list", arrayListOf(), object : TypeToken<ArrayList<WaterStyle>>() {}.type)

    /** Image of the brand watermark. */
    var brandImage: String by Preference<String>("brand_image", "")

    /** Avatar of the person watermark. */
    var headImage: String by Preference<String>("head_image", "")

    /** Location text of the watermark. */
    var lastLocation: String by Preference<String>("last_location", "我在这里")

    /** Location texts used before. */
    @JvmField val historyPreference = Preference<ArrayList<String>>("location_history", arrayListOf(), object : TypeToken<ArrayList<String>>() {}.type)
    var locationHistory: ArrayList<String> by historyPreference

    /** Shooting direction: 0 follows the sensor, 1 landscape, 2 portrait. */
    @JvmField val cameraDirection = Preference<Int>("camera_direction", 0)
    var cameraSelectDirectIndex: Int by cameraDirection

    /** Timer: 0 off, 1 3 s, 2 6 s. */
    @JvmField val cameraDelay = Preference<Int>("camera_delay", 0)
    var cameraDelayIndex: Int by cameraDelay

    /** Show the grid lines of the camera. */
    @JvmField val cameraLineOpen = Preference<Boolean>("camera_line", false)
    var cameraLineEnabled: Boolean by cameraLineOpen

    /** Detect and crop the document edges automatically. */
    @JvmField val cameraAutoCrop = Preference<Boolean>("camera_auto_crop", true)
    var crop: Boolean by cameraAutoCrop

    /** Take the picture automatically once a document is steady. */
    @JvmField val cameraAutoTake = Preference<Boolean>("camera_auto_take", false)
    var autoTakePhoto: Boolean by cameraAutoTake

    /** Flash mode. */
    var cameraLightMode: CameraLightMode by Preference<CameraLightMode>("camera_light_mode", CameraLightMode.CLOSE)

    /** Picture sizes the back camera offers. */
    var cameraSizes: ArrayList<CameraSize> by Preference<ArrayList<CameraSize>>("back_camera_sizes", arrayListOf(), object : TypeToken<ArrayList<CameraSize>>() {}.type)

    /** The chosen back-camera picture size. */
    var cameraSize: CameraSize by Preference<CameraSize>("back_camera_size", CameraSize(), CameraSize::class.java)

    /** Picture sizes the front camera offers. */
    var cameraSizeList: ArrayList<CameraSize> by Preference<ArrayList<CameraSize>>("front_camera_sizes", arrayListOf(), object : TypeToken<ArrayList<CameraSize>>() {}.type)

    /** The chosen front-camera picture size. */
    var cameraSize2: CameraSize by Preference<CameraSize>("front_camera_size", CameraSize(), CameraSize::class.java)

    /** Single (true) or continuous shooting. */
    var singleShotMode: Boolean by Preference<Boolean>("single_shot_mode", true)

    /** The chosen RCFilter (index into its values). */
    var selectedFilterIndex: Int by Preference<Int>("selected_filter_index", 0)

    /** Path of the newest screenshot offered on the home page. */
    var shotImage: String by Preference<String>("last_screenshot_path", "")

    /** Show the guide of the single-page crop. */
    var showSingleCropGuide: Boolean by Preference<Boolean>("single_crop_guide", true)

    /** Show the guide of the multi-page crop. */
    var showMultiCropGuide: Boolean by Preference<Boolean>("multi_crop_guide", true)

    /** True until the image OCR page was opened once. */
    var isFirstInImageOcr: Boolean by Preference<Boolean>("first_in_image_ocr", true)

    /** Show the guide of the multi-image OCR page. */
    @JvmField val multipleItemOcrPreference = Preference<Boolean>("multiple_item_ocr_guide", true)
    var isMultipleItemOcr: Boolean by multipleItemOcrPreference

    /** The image filter of new pictures (ImageFilterModel code). */
    @JvmField val cameraFilterDelegate = Preference<Int>("image_filter", ImageFilterModel.FilterOriginal.code)
    var cameraFilter: Int by cameraFilterDelegate

    /** Show the area-measure tutorial. */
    var showAreaMeasureAnim: Boolean by Preference<Boolean>("area_measure_anim", true)

    /** Show the automatic area-measure tutorial. */
    var showAutoAreaMeasureAnim: Boolean by Preference<Boolean>("auto_area_measure_anim", true)

    /** Show the step hints of area measuring. */
    var showMeasureGuide: Boolean by Preference<Boolean>("measure_step_guide", true)

    /** Show the AR area guide. */
    var AR_AREA_GUIDE: Boolean by Preference<Boolean>("ar_area_guide", true)

    /** Show the AR width guide. */
    var AR_WIDTH_GUIDE: Boolean by Preference<Boolean>("ar_width_guide", true)

    /** Show the AR height guide. */
    var AR_HEIGHT_GUIDE: Boolean by Preference<Boolean>("ar_height_guide", true)

    /** Show the text-check animation dialog. */
    var isAniEnabled: Boolean by Preference<Boolean>("check_text_anim", true)

    /** True once the dashed-border tip was shown. */
    var enabled: Boolean by Preference<Boolean>("dashed_border_tip_shown", false)

    /** Show the sample image of the Word/Excel pages. */
    @JvmField val showExcelDemoPreference = Preference<Boolean>("show_word_demo", true)
    var showWordDemo: Boolean by showExcelDemoPreference

    /** Show the sample of the measure page. */
    @JvmField val showMeasureDemoPreference = Preference<Boolean>("show_measure_demo", true)
    var showMeasureDemo: Boolean by showMeasureDemoPreference

    /** Open the camera when the app starts. */
    @JvmField val takePhotoOnLaunch = Preference<Boolean>("take_photo_on_launch", false)
    var isSyncEnabled: Boolean by takePhotoOnLaunch

    /** Capture at the highest resolution. */
    @JvmField val highResolutionCapture = Preference<Boolean>("high_resolution_capture", false)
    var isNotifyEnabled: Boolean by highResolutionCapture

    /** Show the VIP card on the photo-to-text page. */
    @JvmField val showVipCardPreference = Preference<Boolean>("show_vip_card", true)
    var showVipCard: Boolean by showVipCardPreference

    /** Show the create-folder guide. */
    var showCreateFolderGuide: Boolean by Preference<Boolean>("create_folder_guide", true)

    /** Show the sample of the photo-to-text page. */
    var isExampleShow: Boolean by Preference<Boolean>("camera_words_example", true)

    /** Show the intro of the counting models. */
    var labelPref: Boolean by Preference<Boolean>("count_model_intro", true)

    /** True once the scroll-to-next-page tip was shown. */
    var isScrollToNextPageShow: Boolean by Preference<Boolean>("scroll_to_next_tip_shown", false)

    /** Show the guide of the text-check page. */
    var cropRatio: Boolean by Preference<Boolean>("check_text_guide", true)

    /** Show the long-press tip of PDF split. */
    var isSplitLongPressTipShow: Boolean by Preference<Boolean>("split_long_press_tip", true)

    /** Whether the crop page returns to the scanner. */
    var ifbackscan: Boolean by Preference<Boolean>("if_back_scan", false)

    /** Keep the modified tag of corrected results. */
    var rememberPassword: Boolean by Preference<Boolean>("remember_password", false)

    /** Whether the last correction result was modified. */
    var modifiedTag: Boolean by Preference<Boolean>("modified_tag", false)

    /** The delegated properties in declaration order (Kotlin's $$delegatedProperties). */
    @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(
        ::user,
        ::loginType,
        ::langType,
        ::abName,
        ::utmSource,
        ::serverTimeOffset,
        ::oaid,
        ::netType,
        ::visible,
        ::installTime,
        ::cameraHint,
        ::limit,
        ::timestamp,
        ::basicInfo,
        ::weChatAppId,
        ::lastPhoneNumber,
        ::openCountdown,
        ::showDialog,
        ::foreverPkg,
        ::foreverPayRecord,
        ::pendingOrderInfo,
        ::savedDate,
        ::discountStart,
        ::discountDay,
        ::discountExitTime,
        ::discountRemaining,
        ::czcpFreeCount,
        ::vinFreeCount,
        ::count2,
        ::isAutoUpdate,
        ::isTbsSdkInit,
        ::commonFunctionList,
        ::isCommonFunctionListInit,
        ::homeSearchText,
        ::fileSortItemPosition,
        ::folderTitle,
        ::lastSubject,
        ::fallbackText,
        ::lastTerm,
        ::name,
        ::scale,
        ::floatPref,
        ::retryCount,
        ::defWaterStyle,
        ::latelyWaterList,
        ::brandImage,
        ::headImage,
        ::lastLocation,
        ::locationHistory,
        ::cameraSelectDirectIndex,
        ::cameraDelayIndex,
        ::cameraLineEnabled,
        ::crop,
        ::autoTakePhoto,
        ::cameraLightMode,
        ::cameraSizes,
        ::cameraSize,
        ::cameraSizeList,
        ::cameraSize2,
        ::singleShotMode,
        ::selectedFilterIndex,
        ::shotImage,
        ::showSingleCropGuide,
        ::showMultiCropGuide,
        ::isFirstInImageOcr,
        ::isMultipleItemOcr,
        ::cameraFilter,
        ::showAreaMeasureAnim,
        ::showAutoAreaMeasureAnim,
        ::showMeasureGuide,
        ::AR_AREA_GUIDE,
        ::AR_WIDTH_GUIDE,
        ::AR_HEIGHT_GUIDE,
        ::isAniEnabled,
        ::enabled,
        ::showWordDemo,
        ::showMeasureDemo,
        ::isSyncEnabled,
        ::isNotifyEnabled,
        ::showVipCard,
        ::showCreateFolderGuide,
        ::isExampleShow,
        ::labelPref,
        ::isScrollToNextPageShow,
        ::cropRatio,
        ::isSplitLongPressTipShow,
        ::ifbackscan,
        ::rememberPassword,
        ::modifiedTag
    )
    @JvmField val entries: Array<KProperty<*>> = delegatedProperties

    // ---- Other names the callers give the same settings ----

    /** Kotlin callers written against the Java form of the object. */
    val INSTANCE: SettingsStore get() = this

    @JvmName("userOf") fun getUser(): RCUser = user
    @JvmName("userInfoOf") fun getUserInfo(): RCUser = user
    val vipInfo: RCUser get() = user

    @JvmName("loginTypeOf") fun getLoginType(): RCLoginType = loginType
    @JvmName("storeLoginType") fun setLoginType(type: RCLoginType) { loginType = type }
    @JvmName("langTypeOf") fun getLangType(): RCLangType = langType
    @JvmName("storeLangType") fun setLangType(type: RCLangType) { langType = type }

    val title: String get() = abName
    @JvmName("titleOf") fun getTitle(): String = abName

    var accessToken: String
        get() = utmSource
        set(value) { utmSource = value }
    val cachedAccessKey: String get() = utmSource
    val stringPref4: String get() = utmSource
    @JvmName("storeAccessToken") fun setAccessToken(source: String) { utmSource = source }

    var lastUpdateTime: Long
        get() = serverTimeOffset
        set(value) { serverTimeOffset = value }
    val timeOffset: Long get() = serverTimeOffset
    @JvmName("timeOffsetOf") fun getTimeOffset(): Long = serverTimeOffset
    @JvmName("serverTimeOffsetOf") fun getServerTimeOffset(): Long = serverTimeOffset

    var oaidMiit: String
        get() = oaid
        set(value) { oaid = value }

    /** The cloud price config sets the free uses only while they are still unset (-1). */
    var maxFreeTime: Int
        get() = limit
        set(value) { limit = value }

    @JvmName("basicInfoOf") fun getBasicInfo(): BasicUserInfo = basicInfo

    val userName: String get() = weChatAppId
    var setting13: String
        get() = weChatAppId
        set(value) { weChatAppId = value }

    val isAutoLogin: Boolean get() = openCountdown
    @JvmName("isAutoLoginOf") fun isAutoLogin(): Boolean = openCountdown

    @JvmName("title2Of") fun getTitle2(): String = savedDate

    var cacheSize: Long
        get() = discountRemaining
        set(value) { discountRemaining = value }
    val longSettingB: Long get() = discountRemaining

    @JvmName("sortIndexOf") fun getSortIndex(): Int = fileSortItemPosition
    @JvmName("textSettingOf") fun getTextSetting(): String = folderTitle

    @JvmName("stringPref1Of") fun getStringPref1(): String = lastSubject
    @JvmName("fallbackTextOf") fun getFallbackText(): String = fallbackText
    val stringPref3: String get() = lastTerm
    @JvmName("stringPref3Of") fun getStringPref3(): String = lastTerm

    var namePref: String
        get() = name
        set(value) { name = value }
    var scalePref: Float
        get() = scale
        set(value) { scale = value }
    var retryCountPref: Int
        get() = retryCount
        set(value) { retryCount = value }
    val styleSetting: WaterStyle get() = defWaterStyle

    var humanHeadImage: String
        get() = headImage
        set(value) { headImage = value }

    @JvmName("rotationModeOf") fun getRotationMode(): Int = cameraSelectDirectIndex
    @JvmName("intSettingBOf") fun getIntSettingB(): Int = cameraSelectDirectIndex
    @JvmField val cameraAutoCropOpen = cameraAutoCrop
    @JvmName("soundOf") fun getSound(): Boolean = autoTakePhoto

    @JvmName("cameraLightModeOf") fun getCameraLightMode(): CameraLightMode = cameraLightMode
    @JvmName("storeCameraLightMode") fun setCameraLightMode(mode: CameraLightMode) { cameraLightMode = mode }

    /** Back camera: the offered sizes and the chosen one; front camera: cameraSizeList and cameraSize2. */
    @JvmName("cameraSizesOf") fun getCameraSizes(): ArrayList<CameraSize> = cameraSizes
    @JvmName("cameraSizeOf") fun getCameraSize(): CameraSize = cameraSize
    @JvmName("cameraSizeListOf") fun getCameraSizeList(): ArrayList<CameraSize> = cameraSizeList
    @JvmName("cameraSize2Of") fun getCameraSize2(): CameraSize = cameraSize2
    fun setPrimaryPageList(sizes: ArrayList<CameraSize>) { cameraSizes = sizes }
    fun setPrimaryPage(size: CameraSize) { cameraSize = size }
    fun setSecondaryPageList(sizes: ArrayList<CameraSize>) { cameraSizeList = sizes }
    fun setSecondaryPage(size: CameraSize) { cameraSize2 = size }

    @JvmName("selectedFilterIndexOf") fun getSelectedFilterIndex(): Int = selectedFilterIndex

    var lastNewShotImagePath: String
        get() = shotImage
        set(value) { shotImage = value }

    var imageFilterType: Int
        get() = cameraFilter
        set(value) { cameraFilter = value }
    val rotation: Int get() = cameraFilter
    val imageFilter: Int get() = cameraFilter
    @JvmName("imageFilterOf") fun getImageFilter(): Int = cameraFilter
    @JvmName("rotationOf") fun getRotation(): Int = cameraFilter

    @JvmName("booleanPrefOf") fun getBooleanPref(): Boolean = showAreaMeasureAnim
    @JvmName("isEnabledOf") fun isEnabled(): Boolean = showAutoAreaMeasureAnim
    fun shouldShowGuide(): Boolean = showMeasureGuide

    var showExcelDemo: Boolean
        get() = showWordDemo
        set(value) { showWordDemo = value }

    @JvmName("isRememberPasswordOf") fun isRememberPassword(): Boolean = rememberPassword

}
