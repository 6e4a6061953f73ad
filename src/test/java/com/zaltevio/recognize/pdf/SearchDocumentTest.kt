package com.zaltevio.recognize.pdf

import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingComponent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.editdata.ContainerActivityCallback
import app.ui.binding.EditSearchBinding
import app.ui.binding.EditorBinding
import app.ui.hilt.SearchPdfComponent
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.ocr.HiltTestApp
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.dialog.InputPwdDialog
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment
import com.zaltevio.recognize.ui.fragment.SearchPDFViewModel
import com.zaltevio.recognize.utils.QuickToast
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ScreenLayouts
import testing.appStart
import java.io.File
import java.lang.reflect.Proxy

/** Job 51: the document picker's search (route /app/searchPDF) finds a received file by name; a locked PDF asks for its password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SearchDocumentTest {

    private inline fun <reified T> noServer(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw AssertionError("repository called: ${m.name}")
    } as T

    @Test
    fun searchFindsAFileByNameAndALockedPdfAsksForItsPassword() {
        appStart()
        val received = File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/MicroMsg/Download").apply { mkdirs() }
        for ((name, password) in listOf("Contract.pdf" to "secret", "Notes.pdf" to null)) PDDocument().use { doc ->
            doc.addPage(PDPage())
            if (password != null) doc.protect(StandardProtectionPolicy(password, password, AccessPermission()))
            doc.save(File(received, name))
        }
        HiltTestApp.injectors = listOf(ContainerActivityCallback::class.java, SearchPdfComponent::class.java)
        HiltTestApp.inject = { if (it is RCSearchPDFFragment) it.quickToast = QuickToast(it.requireContext()) }
        ScreenLayouts.use("layout/fragment_search_pdf_0" to ::EditSearchBinding, "layout/dialog_input_password_0" to { c, v -> EditorBinding::class.java.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(c, v) })

        val controller = Robolectric.buildActivity(ContainerActivity::class.java)
        ViewModelProvider(controller.get().viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = SearchPDFViewModel(noServer(), noServer()) as T
        })[SearchPDFViewModel::class.java]
        val activity = controller.setup().get()
        val fragment = RCSearchPDFFragment().apply { arguments = bundleOf("paramTwo" to RCOcrType.PdfSplit) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.view_result_file_item_name)!!.text.toString() }
        idleUntil { shown().size == 2 }
        fragment.mDataBinding.etSearch.setText("Contr")
        idleUntil { shown().size == 1 }
        assertEquals(listOf("Contract.pdf"), shown())

        list.getChildAt(0).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is InputPwdDialog } }
    }
}
