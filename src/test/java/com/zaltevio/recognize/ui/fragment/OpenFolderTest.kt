package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.databinding.DataBindingComponent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding3
import app.ui.binding.ListBinding
import app.ui.binding.RecyclerBinding10
import app.ui.binding.ShapeIconBinding
import app.editdata.ContainerActivityCallback
import app.ui.hilt.FolderVisitor
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ScreenLayouts

/** Job 143: a folder opens (route /app/idPage in the container activity) and lists the records moved into it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class OpenFolderTest {

    @Test
    fun aFolderListsItsRecords() = runBlocking {
        val db = openRecordsDatabase()
        val repository = recordsRepository(db)
        val folder = RCOcrRecordBean(recordName = "Bills", recordType = RCRecordType.FOLDER)
        repository.saveRecord(folder, false, true)
        for (name in listOf("Gas", "Water")) {
            val record = RCOcrRecordBean(recordName = name, parentId = folder.id)
            repository.saveRecord(record, false, true, RCOcrResultBean(recordId = record.id))
        }
        repository.saveRecord(RCOcrRecordBean(recordName = "Elsewhere"), false, true)
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, FolderVisitor::class.java)
        ScreenLayouts.use(
            "layout/fragment_folder_0" to ::ListBinding,
            "layout/vh_record_empty_4400_0" to ::RecyclerBinding10,
            "layout/vh_item_empty_folder_0" to { c, v -> ShapeIconBinding::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v) },
            "layout/vm_home_record_0" to ::CardItemBinding3,
        )

        // The container activity as the route /app/idPage opens it (the router's init comes with the start issue,
        // so the fragment is added as the container adds it: the record in its arguments).
        val controller = Robolectric.buildActivity(ContainerActivity::class.java)
        ViewModelProvider(controller.get().viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = RCFolderRecordViewModel(repository) as T
        })[RCFolderRecordViewModel::class.java]
        val activity = controller.setup().get()
        val fragment = RCFolderFragment().apply { arguments = Bundle().apply { putParcelable("record", folder) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun shown() = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        idleUntil { "Gas" in shown() }
        val shown = shown()
        assertTrue(shown.toString(), shown.containsAll(listOf("Gas", "Water")))
        assertFalse("Elsewhere" in shown)
        controller.pause().stop().destroy() // the folder page clears the current parent folder when it goes
        db.close()
    }
}
