package com.zaltevio.recognize.pdf

import com.zaltevio.recognize.RecognizeApp
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.pdf.FromTile.page
import com.zaltevio.recognize.ui.fragment.CadConfigFragment
import com.zaltevio.recognize.ui.fragment.QuickTransformResultFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShadowDexFile
import java.io.File

/** The CAD tool with a settings page of its own, from its Tools-tab tile through the picker (a server task of the backend replacement). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RecognizeApp::class, shadows = [ShadowDexFile::class])
class CadVersionTest {
    @After
    fun end() = FromTile.end()

    /** The CAD settings page converts a DXF drawing to DXF of the chosen AutoCAD release. */
    @Test
    fun cadVersionConversionWritesTheChosenRelease() {
        val main = FromTile.startApp()
        val dxf = File(FromTile.received, "house.dxf").apply { writeText("0\nSECTION\n2\nHEADER\n9\n\$ACADVER\n1\nAC1027\n0\nENDSEC\n0\nEOF\n") }
        val settings = FromTile.next(FromTile.pick(main, RCOcrType.CADChangeVersion, dxf), "/app/CAD_CONFIG")
        val page = settings.page<CadConfigFragment>()
        FromTile.tap(page.binding.subtitleView) // DXF
        val list = page.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        FromTile.tap(list.findViewHolderForAdapterPosition(7)!!.itemView) // AutoCAD 12
        FromTile.tap(page.binding.footerView)
        val result = FromTile.next(FromTile.next(settings, "/app/quickTransforme"), "/app/quickTransformResult").page<QuickTransformResultFragment>()
        FromTile.await { result.viewModel.recordLiveData.value != null }
        val file = File(result.viewModel.recordLiveData.value!!.firstResult!!.downloadFile!!)
        assertTrue(file.readText(), file.readText().contains("\$ACADVER\n1\nAC1009\n"))
    }
}
