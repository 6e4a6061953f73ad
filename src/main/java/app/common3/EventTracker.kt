/*
 * Reports analytics events to the Sensors tracker: page views, clicks, cashier steps, timed tasks
 * and logins. It also sets up conversion reporting and the default AppLog instance at startup.
 * Most of the many trackX, onEvent and track overloads take the first non-empty of their alias
 * arguments through firstOf and pass them to trackClick, trackView or trackCashier. Those build a
 * bean and call the tracker inside a try/catch, so a failure only prints a stack trace. startTask
 * and endTask share taskStartTimes, so a duration is reported only for a task that was started
 * first. initialize must run on a thread that has a Looper.
 */
package app.common3

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.sdk.AppConfig2
import sdkimpl.AppLog
import app.settings.SettingsStore
import broadcast.StickyBroadcastManager
import clicksource.ClickIdReader
import com.bytedance.ad.common.uaid.identity.UAIDDelegate
import com.bytedance.ads.convert.broadcast.common.EncryptionTools
import com.bytedance.applog.convert.IPIDProvider
import com.solnero.sensors.SensorsTracker
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.ContextProperty
import com.solnero.sensors.bean.HdCashier
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdEvent
import com.solnero.sensors.bean.HdLoginResult
import com.solnero.sensors.bean.HdLoginType
import com.solnero.sensors.bean.HdTaskResult
import com.solnero.sensors.bean.HdView
import com.solnero.sensors.bean.SensorsUserProfile
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.utils.AppUtil
import convert.ConvertCallback
import convert.ConvertSdk
import java.util.HashMap
import java.util.Timer
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import region.RegionProvider
import analytics.AppUniqueIdProvider
import analytics.EventReporter
import analytics.AppLogListener
import reporter.EventReporterV3
import analytics.FlushTask
import analytics.PostEventRunnable
import analytics.DeviceIdentity
import sdkimpl.SdkChecks
import sdkimpl.SdkInstanceImpl

/**
 * A singleton object. The instance field and getInstance both return this same object, so Java
 * callers and Kotlin callers reach the same state.
 */
object EventTracker {

    /** The tracker itself, for callers that go through an instance. */
    @JvmField
    val instance: EventTracker = this

    var initialized = AtomicBoolean()

    /** When the Sensors activation event was last reported (OaidListener drops callbacks within 2 s of it). */
    var trackActivityTimeMillis = 0L

    /** Set once the OAID has been reported, so the activation event goes out only once. */
    val isOaidInit = AtomicBoolean()
    /**
     * 页面View上报。注意第一个参数为访问页面（a_name），访问路径，第二个参数为访问的具体内容（name），第三个参数为标题（title），第四个参数为位置（position）
     * 第五个参数为拓展属性(HdContextProperties)
     */
    fun trackView(
        aName: String = "", name: String= "", title: String = "", position: String= "", properties: HdContextProperties = HdContextProperties(),
        page: String = "", label: String = "", item: String = "", screenName: String = "",
    ) = viewEvent(firstOf(aName, screenName), firstOf(name, label, item), title, firstOf(position, page), properties)

    /** The page view event: page (a_name), content (name), title, position and extra properties. */
    private fun viewEvent(aName: String, name: String, title: String, position: String, properties: HdContextProperties) {
        Log.d("trackView", "view() called with: aName = $aName, name = $name, title = $title, position = $position, properties = $properties")
        // Unlike clickEvent, every field is set even when it is empty, so an empty name or
        // position is still sent with the event.
        val hdView = HdView()
        hdView.setHd_aname(aName)
        hdView.setHd_name(name)
        hdView.setHd_title(title)
        hdView.setHd_position(position)
        // An exception from getting the tracker or from reporting is only printed, so a page view
        // is never retried.
        try { SensorsTrackerFactory.getSensorsTracker().trackHdEventView(hdView, properties) } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * 页面点击事件上报。空的 tabName、aName、module 以及为 0 的 index 不上报。
     */
    @JvmOverloads
    fun trackClick(
        title: String? = "", tabName: String? = "", aName: String? = "", name: String? = "", index: Int = 0, module: String? = "", hdClickType: HdClickType? = HdClickType.Button,
        page: String = "", position: String = "", business: String = "",
        buttonName: String = "", elementName: String = "", clickLabel: String = "", ctype: String = "", clickType: String = "", recommend: String = "",
        moduleName: String = "", nowTextLabel: String = "", cname: String = "",
    ) {
        // Each slot takes the first alias that is non-null and non-empty. For example,
        // trackClick(page = "首页", buttonName = "拍照") reports title "首页" and name "拍照", because
        // title defaults to "". A null hdClickType falls back to Button.
        clickEvent(firstOf(title, page, position, business), tabName.orEmpty(), aName.orEmpty(),
            firstOf(name, buttonName, elementName, clickLabel, ctype, clickType, recommend), index,
            firstOf(module, moduleName, nowTextLabel, cname), hdClickType ?: HdClickType.Button)
    }

    /** The click event: page title, tab, a_name, button name, banner index (0 = none), module, click type. */
    private fun clickEvent(title: String, tabName: String, aName: String, name: String, index: Int, module: String, hdClickType: HdClickType) {
        Log.d("Tracker", "click() called with: title = $title, tabName = $tabName, aName = $aName, name = $name, index = $index, module = $module, hd_click_type = $hdClickType")
        try {
            val click = HdClick()
            click.setHd_title(title)
            // Title and name are always set, even when empty. Tab, aName and module are left off
            // the event when empty, and the banner index is left off when it is 0.
            if (!TextUtils.isEmpty(tabName)) click.setHd_tab_name(tabName)
            if (!TextUtils.isEmpty(aName)) click.setHd_aname(aName)
            click.setHd_name(name)
            if (index != 0) click.setHd_banner_index(index)
            if (!TextUtils.isEmpty(module)) click.setHd_module(module)
            click.setHd_click_type(hdClickType)
            SensorsTrackerFactory.getSensorsTracker().trackHdEventClick(click, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面收银台事件上报。其中第一个参数为收银台所在页面标题，第二个参数为提交的按钮名称
     * 第三个参数为收银台页面附着的子项（如年/月VIP，子项内容写全称，如：月VIP，年VIP）
     */
    fun trackCashier(title: String= "页面收银台", name: String, subItem: String= "") {
        try {
            val cashier = HdCashier()
            cashier.setHd_name(name)
            cashier.setHd_title(title)
            if (!TextUtils.isEmpty(subItem)) cashier.setHd_subitem(subItem)
            // The AB value is read from SettingsStore at each call; when it is empty the event is
            // tagged "A".
            val abValue = SettingsStore.getTitle()
            val strAB = if (TextUtils.isEmpty(abValue)) "A" else abValue
            Log.d("Tracker", "cashier() called with: title = $title, name = $name, subItem = $subItem")
            val sensorsTracker: SensorsTracker = SensorsTrackerFactory.getSensorsTracker()
            val contextProperties = HdContextProperties()
            // The AB property is scoped to the cashier event by the one-element event list, so it
            // does not attach to other event types.
            val hdEvents = Vector<HdEvent?>()
            hdEvents.add(HdEvent.HdEventCashier)
            contextProperties.setProperty(ContextProperty.AB, hdEvents, strAB)
            sensorsTracker.trackHdEventCashier(cashier, contextProperties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 耗时统计（开始）。方法参数为要进行耗时统计的事件名称。
     */
    fun startTask(task: String = "", pageName: String = "") {
        // pageName is used only when task is empty. When both are empty nothing is recorded.
        val task = firstOf(task, pageName)
        if (TextUtils.isEmpty(task)) return
        val position = "主功能_$task"
        // Calling startTask again for the same name overwrites the stored time, so the duration
        // counts from the latest start.
        taskStartTimes[position] = System.currentTimeMillis()
    }

    /**
     * 耗时统计（结束）。方法参数为要进行耗时统计的事件名称。
     */
    fun endTask(task: String = "", isSuccess: Boolean = true) {
        if (TextUtils.isEmpty(task)) return
        val position = "主功能_$task"
        // endTask has no pageName alias, so a task started with startTask(pageName = "x") must be
        // ended with endTask("x"). An end without a matching start reports nothing.
        if (!taskStartTimes.containsKey(position)) return
        val startTime: Long = taskStartTimes[position]!!
        // The entry is removed before reporting, so a second endTask for the same task is ignored
        // until it is started again.
        taskStartTimes.remove(position)
        // The duration is in seconds as a float. For example, a start 2500 ms earlier gives 2.5.
        val cost = (System.currentTimeMillis() - startTime) / 1000f
        Log.v("trackTaskWithTime", "trackTaskWithTime: $position   time:$cost   ${System.currentTimeMillis() - startTime}")
        // The key with its "主功能_" prefix is sent as the position, and isSuccess chooses between
        // Success and Fail.
        try { SensorsTrackerFactory.getSensorsTracker().trackTask("", position, cost, if (isSuccess) HdTaskResult.Success else HdTaskResult.Fail, HdContextProperties()) } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * 登录中心事件上报。
     */
    fun trackLogin2(rcUser: RCUser, loginType: HdLoginType, loginID: String, loginSource: String, loginResult: HdLoginResult) {
        try {
            // The profile is copied field by field from RCUser. Any exception here, including one
            // from the numeric conversions, drops the whole login event.
            val sensorsUserProfile = SensorsUserProfile()
            sensorsUserProfile.setBindEmail(rcUser.bindemail)
            sensorsUserProfile.setBindMobile(rcUser.bindmobile)
            sensorsUserProfile.setCreateTime(rcUser.createtime.toLong())
            sensorsUserProfile.setHead_portrait(rcUser.head_portrait)
            sensorsUserProfile.setLastLoginIp(rcUser.lastloginip)
            sensorsUserProfile.setLastLoginTime(rcUser.lastlogintime.toLong())
            sensorsUserProfile.setNickname(rcUser.nickname)
            sensorsUserProfile.setNowTime(rcUser.nowtime)
            sensorsUserProfile.setUid(rcUser.uid)
            sensorsUserProfile.setUser_type(rcUser.accounttype.toInt())
            sensorsUserProfile.setUsername(rcUser.username)
            sensorsUserProfile.setVIP(rcUser.isVip)
            // The VIP end time is set only for VIP users; for other users that field is left
            // unset.
            if (rcUser.isVip) sensorsUserProfile.setVipEndTime(rcUser.vipEndTime)
            val sensorsTracker = SensorsTrackerFactory.getSensorsTracker()
            sensorsTracker.trackLogin(sensorsUserProfile, loginType, loginID, loginSource, loginResult, HdContextProperties())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 任务耗时统计。方法参数为要进行耗时统计的事件名称（该方法不需要调用开始和结束的函数）
     */
    fun trackTask2(task: String) {
        try {
            // This reports a fixed cost of -1 instead of a measured time, and it does not touch
            // taskStartTimes.
            SensorsTrackerFactory.getSensorsTracker().trackTask(task, -1.0f, HdTaskResult.Success, HdContextProperties())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps "主功能_" plus the task name to its start time in milliseconds. startTask writes an entry
     * and endTask consumes it.
     */
    val taskStartTimes: MutableMap<String, Long> = HashMap()

    /**
     * 构建页面名称，每层级间以`_`拼接。
     */
    fun buildPageName( nameStr1: String = "首页", nameStr2: String = "", nameStr3: String = "" ): String {
        var s = nameStr1
        // With both lower levels empty, only the first level is returned. For example, ("首页", "",
        // "") gives "首页".
        if (TextUtils.isEmpty(nameStr2) && TextUtils.isEmpty(nameStr3)) return s
        // Three parts are joined whenever the second level is empty or the third is set. So ("A",
        // "B", "C") gives "A_B_C", ("A", "", "C") gives "A__C", and ("A", "B", "") gives "A_B".
        s = if (TextUtils.isEmpty(nameStr2) || !TextUtils.isEmpty(nameStr3)) "${nameStr1}_${nameStr2}_${nameStr3}" else nameStr1 + '_' + nameStr2
        return s
    }

    /**
     * 识别结果编辑页面的按钮点击上报
     */
    fun trackOcrEdit(ocrType: RCOcrType, content: String) { trackClick(HashUtils.getOcrTypeLabel(ocrType) + "编辑页面", name = content) }

    /** The first of the values that is not empty ("" when all are). */
    private fun firstOf(vararg values: String?): String = values.firstOrNull { !it.isNullOrEmpty() } ?: ""

    /**
     * The Java-side accessor; it returns the same object as instance.
     */
    @JvmStatic
    fun getInstance(): EventTracker = this

    /*
     * The pages report the same three events (click, page view, cashier) under several names and argument names:
     * each form below hands on to trackClick, trackView or trackCashier. Three strings are a cashier event
     * (page, entrance, extra), one string alone a counted task.
     */

    /** A click; the named forms give the page, the button and the module under the names the pages use. */
    fun trackEvent(
        title: String? = "", tabName: String? = "", aName: String? = "", name: String? = "", index: Int = 0, module: String? = "", hdClickType: HdClickType? = HdClickType.Button,
        page: String = "", context: String = "", eventType1: String = "", pageDesc: String = "",
        value: String = "", eventName: String = "", tracked: String = "", action: String = "", action2: String = "", content: String = "",
        event: String = "", clickContent: String = "", elementClick3: String = "", sourcePage: String = "", roomName: String = "",
        label: String = "", label1: String = "", source: String = "", activityName: String = "", eventType2: String = "",
    ) = trackClick(firstOf(title, page, context, eventType1, pageDesc), tabName, aName,
        firstOf(name, value, eventName, tracked, action, action2, content, event, clickContent, elementClick3, sourcePage, roomName),
        index, firstOf(module, label, label1, source, activityName, eventType2), hdClickType)

    /**
     * Kotlin prefers an overload that needs no default values. So trackEvent("a", "b", "c") with
     * three strings reaches this cashier form, not the click form.
     */
    fun trackEvent(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /**
     * For the same reason, a single positional string is counted as a task and is not sent as a
     * click titled with it.
     */
    fun trackEvent(task: String) = trackTask2(task)

    /**
     * The five-argument form, which ends in properties, is passed through to trackView unchanged.
     */
    fun trackEvent(aName: String, name: String, title: String, position: String, properties: HdContextProperties) =
        trackView(aName, name, title, position, properties)

    fun track(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /**
     * The page comes from current_page or else pageId. The name comes from the first non-empty of
     * the four event strings, and the module from active_frame or else label.
     */
    fun track(
        current_page: String = "", pageId: String = "", contentType: String = "", event: String = "",
        event_desc: String = "", eventName: String = "", active_frame: String = "", label: String = "",
    ) = trackClick(firstOf(current_page, pageId), name = firstOf(contentType, event, event_desc, eventName), module = firstOf(active_frame, label))

    /** track's Java form, the defaults marked in a mask as Kotlin passes them: bits 1, 2, 4, 5, 6 for tabName, aName, index, module, type. */
    @JvmStatic
    fun track(tracker: EventTracker, title: String?, tabName: String?, aName: String?, name: String?, index: Int, module: String?, type: HdClickType?, mask: Int) =
        tracker.trackClick(title, if (mask and 2 != 0) "" else tabName, if (mask and 4 != 0) "" else aName, name,
            if (mask and 16 != 0) 0 else index, if (mask and 32 != 0) "" else module, if (mask and 64 != 0) HdClickType.Button else type)

    /**
     * Three positional strings resolve here and give a cashier event, not the title, pageName and
     * page of the form below.
     */
    fun trackPage(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /** A page view when only the page is named, else a click on it. */
    fun trackPage(
        title: String = "", pageName: String = "", page: String = "",
        elementName: String = "", eventName: String = "", step: String = "", action: String = "", buttonName: String = "", clickType: String = "",
    ) {
        // With no button-like name, trackPage("首页") reports a view whose aName is "首页".
        // trackPage("首页", buttonName = "分享") reports a click instead, with clickType as its
        // module.
        val button = firstOf(elementName, eventName, step, action, buttonName)
        if (button.isEmpty()) trackView(firstOf(title, pageName, page)) else trackClick(firstOf(title, pageName, page), name = button, module = clickType)
    }

    fun trackPageView(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /**
     * The aName falls back to itemPath and then pageName. A null name or title becomes "".
     */
    fun trackPageView(aName: String? = "", name: String? = "", title: String? = "", itemPath: String = "", pageName: String = "") =
        trackView(firstOf(aName, itemPath, pageName), name.orEmpty(), title.orEmpty())

    fun onEvent(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /**
     * Only aName is filled, taken from aName or else eventName; name, title and position stay
     * empty.
     */
    fun onEvent(aName: String = "", eventName: String = "") = trackView(firstOf(aName, eventName))

    fun onPageEvent(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    fun trackPayPage(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    fun trackPayEntry(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    fun trackPayEntrance(title: String, entrance: String, extra: String) = trackCashier(title, entrance, extra)

    /**
     * The page goes into aName, not title.
     */
    fun trackShow(page: String) = trackView(page)

    /**
     * Only the title is set, so aName stays empty.
     */
    fun trackEdit2(title: String) = trackView(title = title)

    /**
     * The second string becomes the click name, and tab, aName and module are left off.
     */
    fun trackPageDisplay(title: String, action: String) = trackClick(title, name = action)

    fun trackPageEvent(title: String, button: String) = trackClick(title, name = button)

    /**
     * The module defaults to "PDF设置" unless a caller passes another one.
     */
    fun trackPdfSetting(title: String, content: String, module: String = "PDF设置") = trackClick(title, name = content, module = module)

    fun trackCropConfirm(title: String, filterName: String, source: String) = trackClick(title, name = filterName, module = source)

    fun trackImageToolbarButtonClick(title: String, buttonName: String, pageName: String) = trackClick(title, name = buttonName, module = pageName)

    /**
     * The arguments are positional: label becomes aName and value becomes the click name.
     */
    fun trackCtwEvent(title: String, tabName: String, label: String, value: String) = trackClick(title, tabName, label, value)

    /**
     * The click title is the label for the OCR type plus "编辑页面", and btnText is the click name.
     */
    fun trackSubmit(ocrType: RCOcrType, btnText: String) = trackOcrEdit(ocrType, btnText)

    /**
     * This closes a task opened with startTask and marks it successful. If no such task was
     * opened, nothing is sent.
     */
    fun trackOcrSuccess(task: String) = endTask(task, true)

    fun trackTask(taskEvent: String) = trackTask2(taskEvent)

    /**
     * This is the same as trackTask2: a single count with a cost of -1.
     */
    fun trackCount(task: String) = trackTask2(task)

    /** The page name built from its levels (see buildPageName). */
    fun resolveLabel(nameStr1: String, nameStr2: String = "", nameStr3: String = "") = buildPageName(nameStr1, nameStr2, nameStr3)

    /**
     * Two levels are joined with "_". When the second level is empty, the first level is returned
     * alone.
     */
    fun buildSource(nameStr1: String, nameStr2: String) = buildPageName(nameStr1, nameStr2)

    /** Names the cashier entrance that the next cashier event reports. */
    fun trackEntrance(entrance: String) { OcrTextConstants.primaryText = entrance }

    /**
     * This is an alias of trackEntrance and writes the same OcrTextConstants.primaryText.
     */
    fun trackPaySource(source: String) = trackEntrance(source)

    fun setLabel(label6: String) = trackEntrance(label6)

    var initTimeMs = 0L

    /**
     * 初始化转化上报与 AppLog，200ms 后在当前线程派发后续任务
     */
    fun initialize(context: Application, api: String?){

        // The channel comes from the app. The config starts with sending on background, sending on
        // launch and enabled all turned off; autoStart is switched on a few lines below.
        var channel = AppUtil.getChannelName()
        val config = AppConfig2("250231", channel).apply {
            listener = RegionProvider.listener
            sendOnBackground = false
            sendOnLaunch = false
            enabled = false
        }
        // The cast to SdkInstanceImpl throws if the default instance is some other type. The
        // encryption flag is set here, before impl.init runs at the end.
        val appLog = AppLog.defaultInstance
        (appLog as SdkInstanceImpl).encryptEnabled = true
        config.autoStart = true

        val convertSdk = ConvertSdk.Holder.instance
        val applicationContext = context.applicationContext
        Log.d("BDConvert", "BDConvert init")
        // The init time is stored before the launch event is built, because that event carries it
        // as sdk_init_time.
        ConvertSdk.initTime = System.currentTimeMillis()
        val appContext = applicationContext.applicationContext
        convertSdk.context = appContext

        // 启动事件只上报一次
        synchronized(EventReporterV3::class.java) {
            Log.d("Convert:EventReporterV3", "try post event")
            // posted is checked and set under the class lock, so the launch event is built at most
            // once per process even if initialize runs twice or on two threads at once.
            if (!EventReporterV3.posted) {
                // With no context nothing is built and posted stays false.
                if (appContext == null) {
                    Log.d("Convert:EventReporterV3", "context is null")
                } else {
                    // posted is set before the try, so if building the event throws it is not
                    // attempted again.
                    EventReporterV3.posted = true
                    try {
                        val packageName = appContext.packageName
                        val clientAnpi = IPIDProvider.getClientAnpi()
                        // The click id, its source, nature and channel all come from the same
                        // ClickIdReader result.
                        val clickIdInfo = ClickIdReader.read(appContext)
                        val clickId = clickIdInfo.clickId as String?
                        val clickIdSource = clickIdInfo.clickIdSource()
                        val clickIdNature = clickIdInfo.clickIdNature as String?
                        val appChannel = clickIdInfo.channel as String?
                        val openUdid = DeviceIdentity.getAndroidId(appContext)
                        // The unique id is a pair: first is its source and second is the value,
                        // and they go into two separate header keys.
                        val appUniqueId = AppUniqueIdProvider.getAppUniqueId(appContext, null)
                        val header = JSONObject()
                        header.put("app_package", packageName)
                        try {
                            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                            header.put("app_version", packageInfo.versionName)
                            header.put("app_install_time", packageInfo.firstInstallTime.toString())
                        } catch (e: PackageManager.NameNotFoundException) {
                            // 取不到包信息时只跳过版本与安装时间
                        }
                        // org.json drops a key whose value is null, so a missing click id or
                        // channel is left out of the header.
                        header.put("click_id", clickId)
                        header.put("click_id_source", clickIdSource)
                        header.put("click_id_nature", clickIdNature)
                        header.put("app_channel", appChannel)
                        header.put("client_tun", clientAnpi)
                        header.put("sdk_version", "1.3.2.0")
                        header.put("model", Build.MODEL)
                        header.put("device_brand", Build.BRAND)
                        header.put("open_udid", openUdid)
                        header.put("ipv6", IPIDProvider.getAllIPV6Address())
                        header.put("app_unique_id_source", appUniqueId.first)
                        header.put("app_unique_id", appUniqueId.second)
                        // Total memory, disk size and boot time are sent as strings, not as
                        // numbers.
                        header.put("memory", EncryptionTools.getMemoryInfo(appContext).totalMem.toString())
                        header.put("disk", EncryptionTools.getDiskTotalBytes().toString())
                        header.put("boot_time_sec", EncryptionTools.getBootTimeMs().toString())
                        header.put("os_version", "" + Build.VERSION.SDK_INT)
                        header.put("os_name", "android")
                        AppLog.sdkVersion()
                        header.put("applog_sdk_version", "6.16.9")
                        header.put("pkg_info", EncryptionTools.getZDataP(appContext))
                        // The header is wrapped in an envelope with the event name, event version
                        // and the current local time.
                        val event = JSONObject()
                        event.put("header", header)
                        event.put("event_name", "launch_app")
                        event.put("event_version", "3")
                        event.put("local_time", System.currentTimeMillis().toString())
                        event.put("sdk_init_time", ConvertSdk.initTime.toString())
                        // The event is handed to PostEventRunnable on a new thread, so initialize
                        // does not wait for it.
                        Thread(PostEventRunnable(event)).start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("Convert:EventReporterV3", "create request params failed" + e.message)
                    }
                }
            }
        }

        // The UAID lookup is started asynchronously with the context stored on convertSdk a few
        // lines above.
        UAIDDelegate.getUAIDInfoAsync(convertSdk.context, null)
        // The broadcast manager is created only when convertSdk has none. It is stored before its
        // receiver is registered.
        if (convertSdk.broadcastManager == null) {
            val broadcastCallback = convertSdk.broadcastCallback
            val manager = StickyBroadcastManager(applicationContext, broadcastCallback)
            convertSdk.broadcastManager = manager
            // Locking on the manager and checking receiver keeps its registration to a single
            // attempt.
            synchronized(manager) {
                if (manager.receiver == null) {
                    try {
                        manager.receiver = manager.Receiver()
                        val filter = IntentFilter()
                        // The filter's only action is derived from this app's package name.
                        filter.addAction(EncryptionTools.encryptionAction(manager.context.packageName))
                        // On Android 13 and later, registerReceiver is given an explicit export
                        // flag. RECEIVER_EXPORTED allows broadcasts from outside the app to
                        // arrive.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            manager.context.registerReceiver(manager.receiver, filter, Context.RECEIVER_EXPORTED)
                        } else {
                            manager.context.registerReceiver(manager.receiver, filter)
                        }
                    } catch (e: Exception) {
                        // A registration failure is only logged, and startup continues.
                        Log.d("Convert:StickyBroadcast", "registerReceiver failed")
                    }
                }
            }
        }

        val defaultInstance = AppLog.defaultInstance
        val impl = defaultInstance as SdkInstanceImpl
        val previousCallback = impl.callback
        // The new ConvertCallback is given the earlier callback, so that callback stays reachable
        // and is not simply replaced. This is done before impl.init.
        impl.callback = ConvertCallback(convertSdk, previousCallback, appLog)

        val reporterV2 = AppLogListener(convertSdk.context, appLog)
        val reporterV2AppLog = reporterV2.config
        // When the listener has a config, it takes message and config callbacks through that
        // config. Otherwise it is registered as an event and data observer on impl.
        if (reporterV2AppLog != null) {
            reporterV2AppLog.setMessageHandler(reporterV2)
            reporterV2.config.setConfigCallback(reporterV2)
        } else {
            impl.addEventObserver(reporterV2)
            impl.addDataObserver(reporterV2)
        }
        Log.d("Convert:EventReporterV2", "set appLog observer")
        // A flush for the listener runs once, 200 ms later, on the Timer's own thread.
        Timer().schedule(FlushTask(reporterV2), 200L)

        val reporter = EventReporter(convertSdk.context, appLog, true)
        // With an AppLog, the reporter observes events and takes config callbacks. Otherwise it
        // observes events and data on impl.
        if (appLog != null) {
            appLog.addEventObserver(reporter)
            reporter.config.setConfigCallback(reporter)
        } else {
            impl.addEventObserver(reporter)
            impl.addDataObserver(reporter)
        }
        Log.d("Convert:EventReporter", "set appLog observer")

        val applicationContext2 = context.applicationContext
        synchronized(AppLog::class.java) {
            // impl.init runs only when reportIf returns false for the current flag. The flag is
            // set before init, under the AppLog class lock.
            if (!SdkChecks.reportIf(AppLog.initialized,
                    "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                AppLog.initialized = true
                // A config without a store name gets "applog_stats".
                if (TextUtils.isEmpty(config.storeName) && !TextUtils.isEmpty("applog_stats")) {
                    config.storeName = "applog_stats"
                }
                impl.init(applicationContext2, config)
            }
        }

        // Throws if the calling thread has no Looper. SensorsLaunchTask then runs on that same thread
        // 200 ms later, after AppLog init below has returned.
        val looper = Looper.myLooper()!!
        // SensorsLaunchTask is given the Application and api as passed in. The result of
        // postDelayed is not checked.
        Handler(looper).postDelayed(SensorsLaunchTask(context, api), 200L)
    }
}
