package com.zaltevio.recognize.ui.fragment.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.zaltevio.recognize.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.deviceStart

/** The Files tab after the start, with two saved records and a folder, as a user works with them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class FilesTabFlowTest {
    private lateinit var records: repository.OcrRecordApi
    // each test's records have names of their own (the tests share the JVM's state)
    private val n = System.nanoTime() % 100000
    private val folder = RCOcrRecordBean(recordName = "Bills $n", recordType = RCRecordType.FOLDER)
    private val gas = RCOcrRecordBean(recordName = "Gas $n", ocrType = RCOcrType.CameraWords)
    private val water = RCOcrRecordBean(recordName = "Water $n", ocrType = RCOcrType.CameraWords)
    private lateinit var main: MainActivity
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
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        SettingsStore.visible = false
        SettingsStore.user = RCUser()
    }

    /** Job 142: "new folder" offers preset folders; the one picked is created and listed. */
    @Test
    fun aNewFolderIsCreatedAndListed() {
        val binding = files.mDataBinding as FragmentHomeFilesBinding
        binding.createNewFolder.tap()
        idle()
        val dialog = androidx.databinding.DataBindingUtil.findBinding<ButtonBindingBase>(
            ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0) })!!
        dialog.btnMaterial.tap() // 资料归纳库
        row(binding.rvFiles, "资料归纳库")
    }

    /** Job 146: an empty folder offers to move files in; the files picked there are moved into it. */
    @Test
    fun filesPickedInAnEmptyFolderAreMovedIn() {
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, folder.recordName).tap()
        val page = open(ContainerActivity::class.java, "/app/idPage")
        val list = page.findViewById<RecyclerView>(com.zaltevio.recognize.R.id.recyclerView)!!
        row(list, "此文件夹为空，您可以进行以下操作").let { androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.TwoTextBinding3>(it)!! }.btnOcr.tap()
        val move = openFrom(page, ContainerActivity::class.java, "/app/MANAGER_FILE_MOVE")
        val binding = move.supportFragmentManager.fragments.single().let { (it as app.fragment.BindingFragment<*>).mDataBinding as ListTitleBinding }
        row(binding.itemList, water.recordName).tap()
        binding.subtitleView.tap()
        idleUntil { inFolder() == listOf(water.recordName) }
    }

    /** Job 140: a saved record opens in its result screen (camera text: the OCR result). */
    @Test
    fun aRecordOpensInItsResultScreen() {
        row((files.mDataBinding as FragmentHomeFilesBinding).rvFiles, gas.recordName).tap()
        idle()
        val page = shadowOf(main).nextStartedActivity!!
        assertEquals("/app/ocrResult", page.getStringExtra("KEY_FRAGMENT_NAME"))
        assertEquals(gas.id, page.getParcelableExtra<RCOcrRecordBean>("paramOne")!!.id)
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
