/*
 * Hosts the app's main screen as a single-fragment activity and wires start-up work around it. On
 * creation it observes the nested view model, starts the view model's package, cloud-control,
 * price and watermark loads, and initialises several SDKs. On API 25 and above it also publishes
 * four dynamic launcher shortcuts. Three of them reopen this activity with a "toTarget" extra,
 * which onCreate's vipType observer and onNewIntent route through handleShortcut. onResume
 * refreshes server time, handles and then clears any pending ImportFileHolder file, and may show a
 * review dialog after a pause, while vipType, posted by fetchCloudControlState, drives launch-time
 * routing.
 */
package com.zaltevio.recognize.ui.activity

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravotra.scancounter.ModelManager
import com.bravotra.scancounter.ScanCounter
import com.hd.trans.ui.base.TransInit
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.zaltevio.album.AlbumHelper
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.utils.AppUtil
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.VipType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.DiscountDialog
import com.zaltevio.recognize.ui.dialog.ImportSuccessDialog
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog
import com.zaltevio.recognize.ui.fragment.home.MainFragment
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.InitUtil
import com.zaltevio.recognize.utils.TbsInitializer
import app.common3.AuthTokenListener
import app.common3.CountDownHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants as VipEntrance
import app.settings.SettingsStore
import app.importing.ImportFileHolder
import app.ui.dialog.BottomActionDialog
import pdf.util.PdfUtils
import repository.UserApi
import repository.CloudControlApi
import repository.OcrRecordApi
import app.channel.isVivoDevice
import route.navigateToFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import magick.ImageMagick

@AndroidEntryPoint
@Route(path = "/app/main")
class MainActivity : Hilt_MainActivity() {
    /**
     * Created lazily by the viewModels delegate on first access; Hilt supplies the constructor
     * arguments because the activity is an AndroidEntryPoint.
     */
    private val viewModel by viewModels<MainViewModel>()
    @Inject
    lateinit var mUserRepository: UserApi
    /**
     * Built only on first use; it is the review prompt that onResume shows when getFileSize
     * reports five or more files.
     */
    private val mGoodCommentDialog by lazy { BottomActionDialog(this) }
    @Inject
    lateinit var liveUser: RCLiveUser
    /**
     * Set in onPause and never reset in this class, so after the first pause every later onResume
     * runs the review-dialog check.
     */
    private var paused = false

    @HiltViewModel
    class MainViewModel @Inject constructor(
        val userRepository: UserApi,
        val cloudControlRepository: CloudControlApi,
        val user: RCLiveUser,
        val mLocalRepository: OcrRecordApi
    ) : BaseViewModel() {
        /**
         * Typed as read-only LiveData, so other classes can observe it but cannot set it without a
         * cast.
         */
        val discountDialogVisible: LiveData<Boolean> = MutableLiveData()
        /**
         * Posted from fetchCloudControlState; each value it receives reruns the launch routing
         * observer in onCreate.
         */
        val vipType = MutableLiveData<VipType>()

        /**
         * The refresh runs through ioExecute inside callSafely, which uses its default toast type.
         */
        fun updateServeTime() = viewModelScope.launch {
            callSafely {
                ioExecute { userRepository.refreshServeTime() }
            }
        }

        /**
         * ToastType.NONE keeps initData failures silent, and onResume calls this on every resume.
         */
        fun preInit() = viewModelScope.launch {
            callSafely(type = ToastType.NONE) {
                initData()
            }
        }

        fun getPkgInfo() {
            launchIO { fetchPkgInfo() }
        }

        // callback 目前未被使用
        fun getCloudControlState(callback: () -> Unit) {
            launchIO { getCloudControlState() }
        }

        // 查看云控价格
        fun getCloudControlPrice() = launchSafely(block = {
            val status = callSafely(type = ToastType.NONE) { cloudControlRepository.getPrice() }
            status.map { bean: CloudControlBean ->
                if (SettingsStore.limit == -1) {
                    // Only when SettingsStore.limit is -1 does the cloud free-time value replace
                    // maxFreeTime; any other limit keeps the local value.
                    SettingsStore.maxFreeTime = bean.data.freeTime
                }
            }
        })

        fun createWatermark() = launchSafely(block = {
            callSafely(false, ToastType.NONE) {
                // The returned path is discarded here; the call is made for whatever
                // getWaterMarkPath does itself.
                ioExecute { LocalPicToPDF.getWaterMarkPath() }
            }
        })

        /**
         * Fetches the cloud-control settings and stores them. Edits are committed together by
         * apply(), and a failed fetch writes nothing.
         */
        suspend fun fetchCloudControlState() {
            val result = cloudControlRepository.fetchCloudControl("com.zaltevio.recognize") ?: return
            val edit = Config.prefs.edit()
            val channelName = AppUtil.getChannelName()
            // The version matched against the cloud lists is this literal, not a value read from
            // the installed package.
            val versionName = "5.2.3.2"
            if (result.versions.contains(versionName) && result.channels.contains(channelName)) {
                edit.putBoolean("is_cloud_control_open", result.is_open)
                edit.putInt("KEY_CLOUD_CONTROL_TIMES", result.free_times)
                val cloudVersion =
                    Config.prefs.getInt("cloud_control_version", -1)
                if (result.is_open) {
                    // Per-type free times are rewritten only when the cloud version rises, so
                    // repeated fetches with the same version do not overwrite them. Example:
                    // stored 3 and remote 4 writes version 4 and resets every type key; remote 3
                    // leaves them alone.
                    if (result.cloud_version > cloudVersion) {
                        edit.putInt("cloud_control_version", result.cloud_version)
                        RCOcrType.values().forEach {
                            // One key per RCOcrType constant, formed from the constant's name plus
                            // _free_times.
                            edit.putInt(it.name + "_free_times", result.free_times)
                        }
                    }
                }
            }else{
                edit.putBoolean("is_cloud_control_open", false)
            }
            // Written only when mIsViVo is set; it records whether this version appears in
            // vivo_control_versions.
            if (Config.mIsViVo) {
                edit.putBoolean(
                    "KEY_CLOUD_CONTROL_VIVO",
                    result.vivo_control_versions.contains(versionName),
                )
            }
            // apply() commits in the background; the SettingsStore writes below do not go through
            // this editor.
            edit.apply()
            // Channels that are not listed get true for both the countdown flag and the dialog
            // flag, so the cloud values take effect only for listed channels.
            if (result.open_countdown_channels.contains(channelName)) {
                SettingsStore.openCountdown=((result.open_countdown))
            }else{
                SettingsStore.openCountdown= (true)
            }
            if (result.showdialog_channels.contains(channelName)) {
                SettingsStore.showDialog=((result.showdialog_open))
            }else{
                SettingsStore.showDialog= (true)
            }
            // postValue lets this suspend function deliver the value from any thread; the observer
            // then gets the VIP type read after all writes above.
            vipType.postValue(SettingsStore.user.vipType)
        }

        fun getFileSize(block: (Int) -> Unit) {
            // block receives the file count, and onResume uses it to decide on the review dialog.
            launchSafely { queryFileSize(block) }
        }
    }

    /**
     * Every launch hosts a new MainFragment, and no intent extras are passed to it.
     */
    override fun createFragmentFromIntent(): Fragment = MainFragment()

    override fun superBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the activity and
        // its state stay alive.
        moveTaskToBack(true)
    }

    /**
     * 设置的快捷方式事件
     *
     * @param target 不同的目标
     */
    private fun handleShortcut(target: String) {
        // Unknown targets match no branch and do nothing. Each branch builds a HomeMenu from fixed
        // resource ids and passes it to RouterUtils under the same page name.
        when (target) {
            "SHORT_CUT_IMAGE_SCAN" -> { // 文件扫描
                val smh = HomeMenu(
                    2131297029,
                    2131624162, R.string.ocrTabFileScanTitle,
                    ocrType = RCOcrType.CameraScan
                )
                RouterUtils.onHomeMenuClick(
                    this@MainActivity, smh, pageName = "卸载挽留"
                )
            }
            "SHORT_CUT_IMAGE_COUNT" -> { // 扫描计数
                val smh = HomeMenu(
                    2131297009,
                    2131624294,
                    R.string.debugScanCount,
                    ocrType = RCOcrType.ImageCount
                )
                RouterUtils.onHomeMenuClick(this@MainActivity, smh, pageName = "卸载挽留")
            }
            "SHORT_CUT_IMAGE_OCR" -> { // 导入图片OCR
                // No ocrType is passed here, so HomeMenu's default applies.
                val smh = HomeMenu(
                    2131296908,
                    2131624091,
                    R.string.ocrAlbum
                )
                RouterUtils.onHomeMenuClick(this@MainActivity, smh, pageName = "卸载挽留")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2000 is handled whatever the result code, reloading the user's info with the
        // current username and token.
        if (requestCode == 2000) {
            val user = liveUser.value
            lifecycleScope.launch {
                try {
                    //刷新用户VIP信息
                    val response = mUserRepository.getUserInfo(user.username, user.usertoken)
                    // Only a successful response replaces liveUser; a failed response or an
                    // exception leaves the cached user unchanged.
                    if (response.isSuccess) {
                        liveUser.value = response.userinfo
                    }
                } catch (e: Exception) {
                    // 刷新失败时保留当前用户信息
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs for every vipType value, and the launch intent is read again each time, so a
        // shortcut target can be handled more than once. A shortcut target comes first, then a
        // pending imported file skips routing so that onResume can handle it.
        viewModel.vipType.observe(this) {
            val intent = intent
            val target = intent?.getStringExtra("toTarget")
            if (!TextUtils.isEmpty(target)) {
                handleShortcut(target!!)
                return@observe
            }
            if (ImportFileHolder.current != null) return@observe
            when (it) {
                VipType.NoVip -> {
                    // Read before navigating and passed to the VIP page as its showdialog flag.
                    val isShowSpecialPrice: Boolean = SettingsStore.flashPref.value
                    VipEntrance.entrance = "启动APP"
                    VipEntrance.subEntrance = ""
                    if (!TextUtils.isEmpty(VipEntrance.entrance)) {
                        EventTracker.trackCashier("页面收银台", VipEntrance.entrance, VipEntrance.source)
                    }
                    navigateToFragment("/app/vipBlueForever")
                        .withBoolean("showUpgrade", false)
                        .withBoolean("showdialog", isShowSpecialPrice)
                        .navigation(this)
                }

                // Forever members go straight to OCR only when sync is enabled; otherwise nothing
                // happens.
                VipType.Forever -> if (SettingsStore.isSyncEnabled) {
                    RouterUtils.startOcrWithPermission(this)
                }

                else ->
                    if (SettingsStore.title == "A") {
                        // Every other VIP type reaches this branch, and the upgrade dialog shows
                        // only when title is "A".
                        UpgradeVipDialog.show(this@MainActivity, "启动APP")
                    }
            }
        }
        viewModel.discountDialogVisible.observe(this) {
            DiscountDialog().show(supportFragmentManager, "discount")
        }
        // These four requests are started in this order but are not awaited here.
        viewModel.getPkgInfo()
        viewModel.getCloudControlState {}
        viewModel.getCloudControlPrice()
        viewModel.createWatermark()
        AlbumHelper.onAlbumUtilCallBack = InitUtil.albumUtilCallBack
        val pnHelper =
            PhoneNumberAuthHelper.getInstance(application.applicationContext, AuthTokenListener())
        pnHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET")
        // 初始化sdk
        ScanCounter.initialize()
        // The model manager gets the app's private files directory as its base path.
        ModelManager.initialize(filesDir.path)
        //初始化翻译
        TransInit.Builder(this).setThemeColor("#4f8dff")
            .setAppIconResourceId(R.mipmap.rc_icon).build()
        val savePath = FileUtils.getCacheDirectory().absolutePath
        // ImageMagick is given the cache directory from FileUtils.
        ImageMagick.init(savePath)
        TbsInitializer.init(null)
        //这里用于启动页卸载弹窗添加快捷指令 API 25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // getSystemService can return null here, and the safe call at the end then skips
            // registration.
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            //动态    创建快捷方式
            val shortcutInfos = mutableListOf<ShortcutInfo>()
            // The VIP route depends on title "A" or the device check; both paths open
            // ContainerActivity with the route in KEY_FRAGMENT_NAME.
            val vipInfoIntent: Intent = if (SettingsStore.title == "A" || isVivoDevice()) {
                // 跳转会员
                val bundle = Bundle()
                val imIntent = Intent(this@MainActivity, ContainerActivity::class.java)
                imIntent.putExtra("KEY_FRAGMENT_NAME", "/app/vip")
                imIntent.putExtras(bundle)
                imIntent
            } else {
                // 跳转会员
                val bundle = Bundle()
                val imIntent = Intent(this@MainActivity, ContainerActivity::class.java)
                imIntent.putExtra("KEY_FRAGMENT_NAME", "/app/vipBlueForever")
                imIntent.putExtras(bundle)
                imIntent
            }
            // isShotStart marks the page as opened from a shortcut; each shortcut intent needs an
            // action, so ACTION_VIEW is set.
            vipInfoIntent.putExtra("isShotStart", true)
            vipInfoIntent.action = Intent.ACTION_VIEW
            // 先打开首页，再打开会员页
            val homePageIntent = Intent(this@MainActivity, MainActivity::class.java)
            // This custom action carries no toTarget, so the new MainActivity is routed by vipType
            // as usual.
            homePageIntent.action = "com.zaltevio.recognize.back"
            lateinit var shortcutInfo: ShortcutInfo
            val picRecognition =
                ShortcutInfo.Builder(this@MainActivity, "SHORT_CUT_VIP")
                    .setShortLabel("低至0.01元/天").setLongLabel("低至0.01元/天")
                    .setIcon(
                        Icon.createWithResource(
                            this@MainActivity,
                            2131231283
                        )
                    )
                    .setIntents(arrayOf(homePageIntent, vipInfoIntent)).build()
            shortcutInfos.add(picRecognition)
            // Holds the toTarget extra that onCreate and onNewIntent read to pick the import-image
            // branch.
            val importImageIntent = Bundle()
            importImageIntent.putString("toTarget", "SHORT_CUT_IMAGE_OCR")
            val mainIntent =
                Intent(this@MainActivity, MainActivity::class.java)
            mainIntent.action = Intent.ACTION_VIEW
            mainIntent.putExtras(importImageIntent)
            shortcutInfo = ShortcutInfo.Builder(this@MainActivity, "SHORT_CUT_IMAGE_OCR")
                .setShortLabel("导入图片识别").setLongLabel("导入图片识别")
                .setIcon(
                    Icon.createWithResource(
                        this@MainActivity,
                        2131231281
                    )
                )
                .setIntent(mainIntent).build()
            shortcutInfos.add(shortcutInfo)
            val scanCount = Bundle()
            // Routes to the file-scan branch of handleShortcut.
            scanCount.putString("toTarget", "SHORT_CUT_IMAGE_SCAN")
            val scanCountIntent =
                Intent(this@MainActivity, MainActivity::class.java)
            scanCountIntent.action = Intent.ACTION_VIEW
            scanCountIntent.putExtras(scanCount)
            shortcutInfo = ShortcutInfo.Builder(this@MainActivity, "SHORT_CUT_IMAGE_SCAN")
                .setShortLabel("文件扫描").setLongLabel("文件扫描")
                .setIcon(
                    Icon.createWithResource(
                        this@MainActivity,
                        2131231282
                    )
                )
                .setIntent(scanCountIntent).build()
            //添加多个动态shortcut
            shortcutInfos.add(shortcutInfo)
            val interview = Bundle()
            // Routes to the scan-count branch of handleShortcut.
            interview.putString("toTarget", "SHORT_CUT_IMAGE_COUNT")
            val interviewIntent =
                Intent(this@MainActivity, MainActivity::class.java)
            interviewIntent.action = Intent.ACTION_VIEW
            interviewIntent.putExtras(interview)
            shortcutInfo = ShortcutInfo.Builder(this@MainActivity, "SHORT_CUT_IMAGE_COUNT")
                .setShortLabel("扫描计数").setLongLabel("扫描计数")
                .setIcon(
                    Icon.createWithResource(
                        this@MainActivity,
                        2131231280
                    )
                )
                .setIntent(interviewIntent).build()
            //添加多个动态shortcut
            shortcutInfos.add(shortcutInfo)
            // Replaces every dynamic shortcut published before with these four, so a repeated
            // onCreate adds no duplicates.
            shortcutManager?.dynamicShortcuts = shortcutInfos
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Also called from onPause when finishing, so both calls are wrapped; any exception is
            // printed and ignored.
            TransInit.releaseNlsClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Runs when the activity already exists. A shortcut target wins over an ocrType extra, and
        // with neither present nothing happens. Unlike onCreate, this does not wait for vipType.
        val target = intent?.getStringExtra("toTarget")
        if (!TextUtils.isEmpty(target)) {
            handleShortcut(target!!)
            return
        }
        // as? turns a missing extra, or one that is not an RCOcrType, into null.
        val type = intent?.getSerializableExtra("ocrType") as? RCOcrType
        if (type != null) {
            RouterUtils.startOcrWithPermission(this, type)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Stops the countdown that startDiscountCountdown in onResume starts again.
        CountDownHelper.saveElapsedAndStop()
        if (isFinishing) {
            try {
                TransInit.releaseNlsClient()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // preInit is launched right after updateServeTime and does not wait for the server-time
        // refresh.
        viewModel.updateServeTime().also { viewModel.preInit() }
        val importFile = ImportFileHolder.current
        if (importFile != null) {
            val path = importFile.path
            val fUtils = FileUtils
            // Only the first matching type is tracked; other file types track nothing and fall
            // through to the toast below.
            when {
                fUtils.isPdfFile(path) ->
                    EventTracker.trackTask2("导入外部PDF文件")
                fUtils.isWordFile(path) ->
                    EventTracker.trackTask2("导入外部Word文件")
                fUtils.isPptFile(path) ->
                    EventTracker.trackTask2("导入外部PPT文件")
                fUtils.isExcelFile(path) ->
                    EventTracker.trackTask2("导入外部Excel文件")
            }
            val filePath = importFile.path
            if (fUtils.isPdfFile(filePath) || fUtils.isWordFile(filePath)
                || fUtils.isExcelFile(filePath) || fUtils.isPptFile(filePath)
            ) {
                val dialog = ImportSuccessDialog(this, filePath)
                dialog.showCenter()
            } else {
                PdfUtils.showToastText(getString(R.string.fileTypeDescribe))
            }
            // Cleared after handling so the next resume does not process the file again, and so
            // onCreate's observer stops skipping routing.
            ImportFileHolder.current = null
        }
        CountDownHelper.startDiscountCountdown()
        // Needs an earlier pause, auto-update off and a VIP user; five or more files then shows
        // the review dialog. Example: 4 files shows nothing, 5 shows it.
        if (paused && !SettingsStore.isAutoUpdate && liveUser.value.isVip) {
            viewModel.getFileSize {
                if (it >= 5) { // 文件数达到5个就提示评论
                    mGoodCommentDialog.showCenter()
                }
            }
        }
        // Clears any mode listener set earlier, on every resume.
        ModelManager.setOnModeManageListener(null)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onStart() {
        super.onStart()
    }
}
