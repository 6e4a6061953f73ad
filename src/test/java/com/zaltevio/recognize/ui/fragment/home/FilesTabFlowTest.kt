package com.zaltevio.recognize.ui.fragment.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.AppComponent
import app.settings.SettingsStore
import app.ui.binding.ButtonBindingBase
import databinding.FragmentHomeFilesBinding
import app.ui.binding.HomeMainBinding
import app.ui.binding.ListTitleBinding
import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RCUser
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.ContainerDialogActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.vm.ShowWay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import testing.ShadowDexFile
import java.time.Duration
import testing.assertOnScreen
import testing.deviceStart

/** The Files tab after the start, with three saved records (two texts, a two-page scan) and a folder, as a user works with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class FilesTabFlowTest {
    private lateinit var records: repository.OcrRecordApi
    // each test's records have names of their own (the tests share the JVM's state)
    private val n = System.nanoTime() % 100000
    private val folder = RCOcrRecordBean(recordName = "Bills $n", recordType = RCRecordType.FOLDER)
    private val gas = RCOcrRecordBean(recordName = "Gas $n", ocrType = RCOcrType.CameraWords)
    private val water = RCOcrRecordBean(recordName = "Water $n", ocrType = RCOcrType.CameraWords)
    private val lease = RCOcrRecordBean(recordName = "Lease $n", ocrType = RCOcrType.CameraScan)
    private val pages by lazy { (1..2).map { RCOcrResultBean(RCOcrType.CameraScan, recordId = lease.id,
        originalFile = java.io.File(RuntimeEnvironment.getApplication().filesDir, "lease$it.jpg").path) } }
    private lateinit var main: MainActivity
    private lateinit var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var files: HomeFilesFragment

    @Before
    fun start() {
        deviceStart()
        SettingsStore.visible = true
        SettingsStore.showCreateFolderGuide = false
        // what outlives a test in the JVM: the folder a page left open
        com.zaltevio.recognize.model.bean.RCRecordConstant.CURRENT_PARENT_ID = ""
        records = ((RuntimeEnvironment.getApplication() as RecognizeApp).generatedComponent() as AppComponent).recognizeRepository()
        runBlocking {
            records.saveRecord(folder, false, true)
            for (record in listOf(gas, water)) records.saveRecord(record, false, true, RCOcrResultBean(recordId = record.id, txtContentSmart = record.recordName))
            records.saveRecord(lease, false, true, *pages.toTypedArray())
        }
        main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreen = it }.setup().get()
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        ShadowEnvironment.addExternalDir("external")
        idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        (tabs.mDataBinding as HomeMainBinding).btnFile.performClick()
        idle()
        files = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
        while (shadowOf(main).nextStartedActivity != null) {} // what the start opened
    }

    @After
    fun firstLaunchAgain() {
        com.zaltevio.recognize.model.bean.RCRecordConstant.CURRENT_PARENT_ID = "" // the folder page this test left open
        com.zaltevio.recognize.ui.vm.RecordVm.defaultShowWay = ShowWay.LINE // the view a test left chosen
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /**
     * The tab's one-time guide (shown as the user comes back to it) hands on to "new folder", which offers preset
     * folders; the one picked is created and listed.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aNewFolderIsCreatedAndListed() {
        val binding = files.mDataBinding as FragmentHomeFilesBinding
        assertDrawnOnScreen(binding.createNewFolder)
        SettingsStore.showCreateFolderGuide = true
        mainScreen.pause().resume()
        idle()
        val guide = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.BannerBinding3>(shadowOf(main.application).latestPopupWindow.contentView)!!
        assertEquals(listOf("关闭", "新建文件夹"), listOf(guide.titleText, guide.subtitleText).map { it.text.toString() })
        assertOnScreen(guide.titleText, guide.subtitleText)
        guide.subtitleText.tap() // the guide's 新建文件夹 taps the tab's
        idle()
        val dialog = androidx.databinding.DataBindingUtil.findBinding<ButtonBindingBase>(
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })!!
        dialog.btnMaterial.tap() // 资料归纳库
        row(binding.rvFiles, "资料归纳库")
    }

    /**
     * A folder's page shows back, search and manage; empty, it offers to move files in (添加文件); the
     * files picked there (back, select-all and 移动 on the screen) are moved into it.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun filesPickedInAnEmptyFolderAreMovedIn() {
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, folder.recordName).tap()
        val page = open(ContainerActivity::class.java, "/app/idPage")
        with(page.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as app.ui.binding.ListPanelBinding6 }) {
            assertOnScreen(primaryButton, titleText, secondaryButton)
        }
        val list = page.findViewById<RecyclerView>(com.zaltevio.recognize.R.id.recyclerView)!!
        val add = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.TwoTextBinding3>(laidOutRow(list, "此文件夹为空，您可以进行以下操作"))!!.btnOcr
        assertEquals("添加文件", add.text.toString())
        assertOnScreen(add)
        add.tap()
        val move = openFrom(page, ContainerActivity::class.java, "/app/MANAGER_FILE_MOVE")
        val binding = move.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as ListTitleBinding }
        assertOnScreen(binding.titleView, binding.countView, binding.subtitleView, laidOutRow(binding.itemList, water.recordName))
        row(binding.itemList, water.recordName).tap()
        binding.subtitleView.tap()
        idleUntil { inFolder() == listOf(water.recordName) }
    }

    /** A saved record opens in its result screen (camera text: the OCR result). */
    @Test
    fun aRecordOpensInItsResultScreen() {
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, gas.recordName).tap()
        idle()
        val page = shadowOf(main).nextStartedActivity!!
        assertEquals("/app/ocrResult", page.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(gas.id, page.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.id)
    }

    /**
     * "Manage" lists the records; the picked one is moved ("移动", the move button; copy, the
     * copy button, takes this path with isMove false) into the folder tapped on the copy/move page.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun managedRecordsAreMovedIntoAFolder() {
        val manager = manage()
        row(manager.recyclerView, gas.recordName).tap()
        manager.rightLayout.tap()
        val page = openFrom(manager.root.context as AppCompatActivity, ContainerDialogActivity::class.java, "/app/copyAndMove")
        val move = page.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as app.ui.binding.ListPageBinding }
        assertOnScreen(move.btnCreateFolder, move.titleView, move.emptyView, laidOutRow(move.recyclerView, folder.recordName))
        row(move.recyclerView, folder.recordName).tap()
        move.emptyView.tap()
        idleUntil { inFolder() == listOf(gas.recordName) }
    }

    /** "Manage", select all, delete, and the confirm popup's red 确定: the records are gone, the folder stays. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun managedRecordsAreAllDeleted() {
        val manager = manage()
        manager.countView.tap()
        manager.centerLayout.tap()
        binding<app.ui.binding.ClickableBinding>().firstText.tap()
        idleUntil { runBlocking { records.queryRecord(parantId = "", notParant = false) }.map { it.recordName }
            .let { folder.recordName in it && gas.recordName !in it && water.recordName !in it } }
    }

    /** The Files tab's "manage" button opens the batch page (/app/ManagerRecord) with the listed records. */
    private fun manage(): app.ui.binding.ListPanelBinding {
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, gas.recordName)
        assertDrawnOnScreen((files.mDataBinding as FragmentHomeFilesBinding).ivManage)
        (files.mDataBinding as FragmentHomeFilesBinding).ivManage.tap()
        val page = open(ContainerDialogActivity::class.java, "/app/ManagerRecord")
        return page.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as app.ui.binding.ListPanelBinding }.also {
            // 取消, select-all, the records, and 复制 / 删除 / 移动 under their words lie on the phone-sized screen
            assertEquals(listOf("复制", "删除", "移动"), listOf(it.leftLayout, it.centerLayout, it.rightLayout).map { l -> texts(l).joinToString() })
            assertOnScreen(it.titleView, it.countView, it.leftLayout, it.centerLayout, it.rightLayout, laidOutRow(it.recyclerView, gas.recordName))
        }
    }

    /**
     * The sort button's "文档名字（从A到Z）" lists the records by name (the start lists the newest first); the
     * type button's pop ("文件扫描", a type of the saved records) lists that type's records alone.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun recordsAreListedInThePickedOrderAndType() {
        val binding = files.mDataBinding as FragmentHomeFilesBinding
        val list = binding.rvFiles
        row(list, water.recordName)
        val tag = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.SingleTextBinding5>(laidOutRow(binding.rvTags, "文件扫描"))!!.textView
        assertDrawnOnScreen(binding.ivSort, binding.ivMenu, binding.ivVip, binding.llUpgradeVip, tag) // and the offer, a type's tag
        binding.ivSort.tap()
        val sort = files.childFragmentManager.findFragmentByTag("show_sort") as com.zaltevio.recognize.ui.dialog.FileSortDialog
        row(sort.dataBinding.listView, "文档名字（从A到Z）").tap()
        idleUntil { shown(list).let { it.indexOf(gas.recordName) in 0 until it.indexOf(water.recordName) } }

        binding.ivMenu.tap()
        val pop = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ImageRecyclerBinding>(shadowOf(main.application).latestPopupWindow.contentView)!!
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.SingleTextBinding5>(row(pop.recyclerView, "文件扫描"))!!.textView.tap()
        idleUntil { shown(list).let { lease.recordName in it && gas.recordName !in it && water.recordName !in it } }
    }

    /** The sort sheet, open as the screen turns, is shown again and its pick is kept. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun theSortSheetComesBackWhenTheScreenTurns() {
        SettingsStore.fileSortItemPosition = 2
        (files.mDataBinding as FragmentHomeFilesBinding).ivSort.tap()
        idle()
        main = mainScreen.recreate().get()
        idle()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val sort = tabs.childFragmentManager.fragments.filterIsInstance<HomeFilesFragment>().single()
            .childFragmentManager.findFragmentByTag("show_sort") as com.zaltevio.recognize.ui.dialog.FileSortDialog
        row(sort.dataBinding.listView, "文档名字（从A到Z）").tap()
        assertEquals(4, SettingsStore.fileSortItemPosition)
    }

    /**
     * The list/grid button shows the records two to a row, then with their content, then as a list again. In
     * the content view a record's tap opens it, on the tab and in a folder's list, as in the other views.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun theShowWayButtonTurnsTheListIntoAGridAndBack() {
        val bill = RCOcrRecordBean(recordName = "March $n", parentId = folder.id, ocrType = RCOcrType.CameraWords)
        runBlocking { records.saveRecord(bill, false, true, RCOcrResultBean(recordId = bill.id, txtContentSmart = bill.recordName)) }
        val list = (files.mDataBinding as FragmentHomeFilesBinding).rvFiles
        row(list, gas.recordName)
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        val last = list.adapter!!.itemCount - 1 // a record's row
        for ((way, span) in listOf(ShowWay.GRID to 1, ShowWay.CONTENT to 2, ShowWay.LINE to 2)) {
            assertDrawnOnScreen((files.mDataBinding as FragmentHomeFilesBinding).ivShowWay)
            (files.mDataBinding as FragmentHomeFilesBinding).ivShowWay.tap()
            assertEquals(way.type, list.adapter!!.getItemViewType(last) % 1000 / 100)
            assertEquals(span, spans.getSpanSize(last))
            if (way != ShowWay.CONTENT) continue
            row(list, gas.recordName).tap()
            assertOpened(shadowOf(main).nextStartedActivity, gas)
            row(list, folder.recordName).tap()
            val page = open(ContainerActivity::class.java, "/app/idPage")
            row(page.findViewById(com.zaltevio.recognize.R.id.recyclerView)!!, bill.recordName).tap()
            assertOpened(shadowOf(page).nextStartedActivity, bill)
        }
    }

    /** [intent] opens [record] in its result screen (camera text: the OCR result). */
    private fun assertOpened(intent: Intent?, record: RCOcrRecordBean) {
        assertEquals("/app/ocrResult", intent!!.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(record.id, intent.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.id)
    }

    /** A record's "…" menu, "删除" and the confirm popup's "删除": the record is gone from the tab and ocr.db. */
    @Test
    fun aRecordIsDeletedFromItsMenu() {
        val list = (files.mDataBinding as FragmentHomeFilesBinding).rvFiles
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CardItemBinding2>(row(list, gas.recordName))!!.btnMenu.tap()
        binding<app.ui.binding.ListenerBinding>().valueView.tap()
        val confirm = binding<app.ui.binding.ClickableBinding>()
        assertTrue("the confirm popup has no background", confirm.root.background != null)
        confirm.firstText.tap()
        idleUntil { gas.recordName !in shown(list) && runBlocking { records.queryRecord(parantId = "", notParant = false) }.none { it.id == gas.id } }
    }

    /**
     * Renaming: a record's "…" menu, "重命名": the name typed in the popup is the record's new name. Drawn on a
     * phone, the menu and the popup show their words on a background, the controls tapped on the screen.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aRecordIsRenamedFromItsMenu() {
        val list = (files.mDataBinding as FragmentHomeFilesBinding).rvFiles
        val record = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CardItemBinding2>(laidOutRow(list, gas.recordName))!!
        assertDrawnOnScreen(record.root, record.textTwo, record.btnMenu) // the row, its type tag and its 更多
        record.btnMenu.tap()
        val menu = binding<app.ui.binding.ListenerBinding>()
        assertEquals(listOf("移动", "复制", "删除", "重命名", "分享", "取消"),
            with(menu) { listOf(noteView, subtitleView, valueView, hintView, labelView, titleView) }.map { it.text.toString() })
        assertTrue("the record menu has no background", menu.root.background != null)
        testing.assertOnScreen(menu.hintView)
        menu.hintView.tap()
        val popup = shadowOf(main.application).latestPopupWindow.contentView
        val input = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.SearchInputBinding2>(popup)!!
        assertEquals(listOf("取消", "确定"), listOf(input.labelOne, input.labelThree).map { it.text.toString() })
        assertTrue("the rename popup has no background", popup.background != null)
        testing.assertOnScreen(input.inputField, input.labelThree)
        input.inputField.setText("燃气账单")
        input.labelThree.tap()
        idleUntil { runBlocking { records.queryRecord(parantId = "", notParant = false) }.any { it.id == gas.id && it.recordName == "燃气账单" } }
    }

    /**
     * A folder's menu, by touch on a phone: the folder row's 更多 opens its menu under its name; 取消 closes it;
     * 重命名 with the name erased keeps it (the field asks for one), with a new one renames it; 删除 and the confirm
     * popup's 删除 delete it: the names in ocr.db.
     */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aFolderIsRenamedAndDeletedFromItsMenu() {
        val list = (files.mDataBinding as FragmentHomeFilesBinding).rvFiles
        fun touched(v: View) { Thread.sleep(650); testing.touch(v); idle() }
        fun menu(name: String): app.ui.binding.FourTextBinding {
            val more = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ProfileCardBinding>(laidOutRow(list, name))!!.btnMenu
            assertDrawnOnScreen(more)
            touched(more)
            return ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { androidx.databinding.DataBindingUtil
                .findBinding<app.ui.binding.FourTextBinding>((it.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)) }
        }
        fun named() = runBlocking { records.queryRecord(parantId = "", notParant = false) }.filter { it.id == folder.id }.map { it.recordName }
        with(menu(folder.recordName)) {
            assertEquals(listOf(folder.recordName, "取消", "重命名", "删除"), listOf(fourthText, firstText, thirdText, secondText).map { it.text.toString() })
            assertOnScreen(fourthText, firstText, thirdText, secondText)
            touched(firstText)
            assertTrue("the menu stays open", !firstText.isShown)
        }
        touched(menu(folder.recordName).thirdText)
        val input = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.SearchInputBinding2>(shadowOf(main.application).latestPopupWindow.contentView)!!
        input.inputField.setText("")
        idle()
        assertEquals("请输入文件夹名称", input.inputField.hint.toString())
        touched(input.labelThree)
        assertEquals(listOf(folder.recordName), named())
        input.inputField.setText("账单 $n")
        touched(input.labelThree)
        idleUntil { named() == listOf("账单 $n") }
        touched(menu("账单 $n").secondText)
        touched(binding<app.ui.binding.ClickableBinding>().firstText)
        idleUntil { named().isEmpty() }
    }

    /** Sharing: a scanned record's "…" menu, "分享": Android's share sheet gets a PDF of its pages. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aScannedRecordIsSharedAsAPdfFromItsMenu() {
        val lease = scanned()
        val list = (files.mDataBinding as FragmentHomeFilesBinding).rvFiles
        androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.CardItemBinding2>(row(list, lease.recordName))!!.btnMenu.tap()
        binding<app.ui.binding.ListenerBinding>().labelView.tap()
        assertSharedPdf(main, 2)
    }

    /** A scanned record's row opens its pages (/app/MultipleImageOcr); "分享", past the remove-logo offer, opens the share sheet (/app/share), whose forms lie on the phone-sized screen, each with its word or image; "以PDF分享" hands Android's share sheet a PDF of the pages, "TXT" a text file of their recognized text, one page a line. */
    @Test
    @Config(qualifiers = testing.PHONE)
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aScannedRecordIsSharedAsAPdfFromTheSheet() {
        val lease = scanned()
        pages.forEachIndexed { i, page -> page.textContent = "clause ${i + 1}" }
        runBlocking { records.saveOcrResults(pages) }
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, lease.recordName).tap()
        val pages = Robolectric.buildActivity(com.zaltevio.recognize.ui.fragment.RCMultipleImageOcrActivity::class.java, shadowOf(main).nextStartedActivity!!).setup().get()
        idleUntil { pages.fragment.imageVm.recordsWithoutAdd.size == 2 }
        pages.fragment.binding.btnShare.tap()
        // a non-member is first offered the logo's removal: "直接分享" shares as is
        val offer = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.RoundBinding>(offer)!!.titleView.tap()
        var intent: Intent? = null
        idleUntil { intent = shadowOf(pages).nextStartedActivity; intent != null }
        val sheet = Robolectric.buildActivity(com.zaltevio.recognize.ui.fragment.ShareActivity::class.java, intent).setup().get()
        idle()
        val forms = sheet.supportFragmentManager.fragments.filterIsInstance<com.zaltevio.recognize.ui.fragment.ShareFragment>().single().mDataBinding
        forms.run { assertOnScreen(flashButton, albumButton, closeButton, hintPanel, controlPanel, cameraButton, countText, resultText, framePanel, scanPanel, subtitleText) }
        forms.cameraButton.tap()
        assertSharedPdf(sheet, 2)
        forms.hintPanel.tap()
        var chooser: Intent? = null
        idleUntil { chooser = shadowOf(sheet).nextStartedActivity; chooser != null }
        val txt = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("clause 1\nclause 2", sheet.contentResolver.openInputStream(txt)!!.reader().readText())
    }

    /** The scanned record's two page photos, as the camera left them. */
    private fun scanned(): RCOcrRecordBean {
        for (page in pages) java.io.File(page.originalFile).outputStream().use {
            android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        return lease
    }

    /** Android's share sheet, started from [from], got a PDF of [pages] pages, a non-member's: each with the app's ad mark (a second picture). */
    private fun assertSharedPdf(from: AppCompatActivity, pages: Int) {
        var chooser: Intent? = null
        idleUntil { chooser = shadowOf(from).nextStartedActivity; chooser != null }
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", send.type)
        val pdf = from.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.use { it.readBytes() }
        org.apache.pdfbox.Loader.loadPDF(pdf).use { assertEquals(List(pages) { 2 }, it.pages.map { p -> p.resources.xObjectNames.count() }) }
    }

    /** A folder's row (with its 更多 on the screen) opens the folder page (/app/idPage), which lists the records in it. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun aFolderListsItsRecords() {
        val bill = RCOcrRecordBean(recordName = "March $n", parentId = folder.id, ocrType = RCOcrType.CameraWords)
        runBlocking { records.saveRecord(bill, false, true, RCOcrResultBean(recordId = bill.id)) }
        val shown = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.ProfileCardBinding>(laidOutRow((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, folder.recordName))!!
        assertDrawnOnScreen(shown.root, shown.btnMenu)
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, folder.recordName).tap()
        val page = open(ContainerActivity::class.java, "/app/idPage")
        row(page.findViewById(com.zaltevio.recognize.R.id.recyclerView)!!, bill.recordName)
    }

    /** The search button's page (/app/SearchRecord) finds the records by name and by their recognized text. */
    @Test
    @Config(qualifiers = testing.PHONE)
    fun recordsAreFoundByTheTypedText() {
        val bill = RCOcrRecordBean(recordName = "Bill $n", ocrType = RCOcrType.CameraWords)
        runBlocking { records.saveRecord(bill, false, true, RCOcrResultBean(recordId = bill.id, txtContentSmart = "total 42 euros $n")) }
        assertDrawnOnScreen((files.mDataBinding as FragmentHomeFilesBinding).ivSearch)
        (files.mDataBinding as FragmentHomeFilesBinding).ivSearch.tap()
        val page = open(ContainerActivity::class.java, "/app/SearchRecord")
        val search = page.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as app.ui.binding.SearchBinding3 }
        assertEquals("取消", search.titleText.text.toString())
        assertOnScreen(search.inputEdit, search.titleText)
        search.inputEdit.setText("Gas $n")
        idleUntil { shown(search.recyclerView).let { gas.recordName in it && water.recordName !in it } }
        assertOnScreen(laidOutRow(search.recyclerView, gas.recordName)) // the record found, on the screen
        search.inputEdit.setText("42 euros $n")
        idleUntil { shown(search.recyclerView).let { bill.recordName in it && gas.recordName !in it } }
    }

    /** The binding of the dialog on top. */
    private fun <B : androidx.databinding.ViewDataBinding> binding(): B = androidx.databinding.DataBindingUtil.findBinding<B>(
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })!!

    /** The texts of the list's rows, in its order. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(list: RecyclerView): List<String> {
        idle()
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { position ->
            val view = adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view)?.executePendingBindings()
            texts(view)
        }
    }

    private fun inFolder() = runBlocking { records.queryRecord(parantId = folder.id, notParant = false) }
        .map { it.recordName }.sorted()

    /** A user's tap: the app takes one tap each 600 ms (of the wall clock). */
    private fun View.tap() {
        Thread.sleep(650)
        performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Draws the screen as the device does each frame (a tab's page slides in as it is drawn), then checks the views lie on it. */
    private fun assertDrawnOnScreen(vararg views: View) {
        val root = views.first().rootView
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        assertOnScreen(*views)
    }

    private fun <A : AppCompatActivity> open(type: Class<A>, route: String) = openFrom(main, type, route)

    private fun <A : AppCompatActivity> openFrom(from: AppCompatActivity, type: Class<A>, route: String): A {
        idle()
        val intent: Intent = shadowOf(from).nextStartedActivity!!
        assertEquals(route, intent.getStringExtra("KEY_FRAGMENT_NAME"))
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list's own row that shows the text, as the list lays it out on the screen. */
    private fun laidOutRow(list: RecyclerView, text: String): View {
        var found: View? = null
        idleUntil { found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }; found != null }
        return found!!
    }

    /** The row of the list that shows the text, built and bound by the list's adapter as when it scrolls into view. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, text: String): View {
        var found: View? = null
        idleUntil {
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            found = (0 until adapter.itemCount).asSequence().map { position ->
                adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
            }.firstOrNull { view ->
                androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(view)?.executePendingBindings()
                text in texts(view)
            }
            found != null
        }
        return found!!
    }
}
