/*
 * Two Robolectric tests drive a PuzzleLayout directly, fed with three 300x200 PNGs written to the
 * app's files directory and laid out at an exact 920 px width. The first passes the laid-out
 * collage to the fragment's view model, which saves it without any fragment on screen. It then
 * polls until the model's record is set and reads that record's pages back from the same
 * repository. The second test taps a photo, then its delete corner, and confirms in the dialog,
 * which it finds by its text. It then switches the layout's mode and counts the photos left across
 * every page view.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.idleUntil
import com.zaltevio.recognize.model.local.openRecordsDatabase
import com.zaltevio.recognize.model.local.recordsRepository
import com.zaltevio.recognize.ui.view.CustomScrollView
import com.zaltevio.recognize.ui.view.PuzzleLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import testing.appStart
import java.io.File
import java.time.Duration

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
        // Only the width is fixed. The height is left unspecified so that the layout can measure
        // every page at that width.
        puzzle.measure(View.MeasureSpec.makeMeasureSpec(920, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        puzzle.layout(0, 0, puzzle.measuredWidth, puzzle.measuredHeight)
        val local = recordsRepository(db)
        val viewModel = RCV550PuzzleFragment.V550PuzzleViewModel(local)

        viewModel.savePuzzle(puzzle)
        // The save finishes asynchronously, so the test waits on the record rather than asserting
        // right after the call.
        idleUntil { viewModel.record.value != null }

        val record = viewModel.record.value!!
        assertEquals(RCOcrType.CameraScan, record.ocrType)
        val pages = runBlocking { local.getResultsByRecordId(record.id) }
        // Three photos at two a page give two pages, and the second holds a single photo.
        assertEquals(2, pages.size)
        // A page is the layout's width less its margins, at A4 proportions.
        val page = BitmapFactory.decodeFile(pages[0].originalFile)
        // 920 − 2 × 46 = 828 px, so the page bitmap is exactly the layout's inner width.
        assertEquals(920 - 2 * 46, page.width)
        db.close()
    }

    /** A photo deleted from the collage (tapped, its corner's delete tapped, confirmed) stays gone when another layout is picked. */
    @Test
    fun aDeletedPhotoStaysGoneInAnotherLayout() {
        appStart()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val photos = (1..3).map { n ->
            File(activity.filesDir, "photo$n.png").apply {
                val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        }
        val puzzle = PuzzleLayout(activity, null)
        CustomScrollView(activity, null).addView(puzzle)
        puzzle.setData(photos)
        puzzle.measure(View.MeasureSpec.makeMeasureSpec(920, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        puzzle.layout(0, 0, puzzle.measuredWidth, puzzle.measuredHeight)
        val item = puzzle.pageViews[0].getChildAt(0)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the taps' 600 ms guard
        item.performClick()
        item.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))) // a draw places its delete icon
        val now = SystemClock.uptimeMillis()
        // The tap lands at (2, 2), the item's top-left corner, where the draw above put the delete
        // icon. The tap is built from a down and an up event at the same instant.
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2f, 2f, 0))
        val sure = activity.getString(R.string.delete_sure)
        // This is a depth-first search of the view tree. It returns the first TextView whose text
        // equals the confirmation string, or null if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == sure) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idle() // the popup's bindings set its buttons' listeners
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()

        // Changing the mode lays the photos out again. The result is 2 only if the deleted photo
        // was removed from the layout's data, not just from its page view.
        puzzle.mode = PuzzleLayout.Mode.Mode2x2
        assertEquals(2, puzzle.pageViews.sumOf { it.childCount })
    }
}
