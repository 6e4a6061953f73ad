package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.view.PuzzleLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The collage's save draws each filled page (two photos a page in the 2x1 layout) and keeps them as one record's pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleSaveTest {

    @Test
    fun savingKeepsEachPageAsARecordPage() {
        val db = openRecordsDatabase()
        val app = RuntimeEnvironment.getApplication()
        val photos = (1..3).map { n ->
            File(app.filesDir, "photo$n.png").apply {
                val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF336699.toInt()) }
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val puzzle = PuzzleLayout(app, null)
        puzzle.setData(photos)
        puzzle.measure(View.MeasureSpec.makeMeasureSpec(920, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        puzzle.layout(0, 0, puzzle.measuredWidth, puzzle.measuredHeight)
        val local = recordsRepository(db)
        val viewModel = RCV550PuzzleFragment.V550PuzzleViewModel(local)

        viewModel.savePuzzle(puzzle)
        idleUntil { viewModel.record.value != null }

        val record = viewModel.record.value!!
        assertEquals(RCOcrType.CameraScan, record.ocrType)
        val pages = runBlocking { local.getResultsByRecordId(record.id) }
        assertEquals(2, pages.size)
        // A page is the layout's width less its margins, at A4 proportions.
        val page = BitmapFactory.decodeFile(pages[0].originalFile)
        assertEquals(920 - 2 * 46, page.width)
        db.close()
    }
}
