package com.bravotra.scancounter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bravotra.scancounter.bean.Result
import com.bravotra.scancounter.view.CountImageView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The counting stand-in answers from the picture: one mark per dark blob; the mark view corrects and keeps them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanCounterStandInTest {
    @Test
    fun countsDarkBlobsAndKeepsCorrections() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK }
        canvas.drawCircle(30f, 50f, 12f, paint)
        canvas.drawCircle(100f, 50f, 12f, paint)
        canvas.drawRect(150f, 30f, 180f, 70f, paint)

        var marks: ArrayList<Result>? = null
        ScanCounter.runModel(bitmap, 0.5f, object : ScanCounter.OnScanListener {
            override fun onStart() {}
            override fun onEnd(results: ArrayList<Result>?) { marks = results }
        })
        assertEquals(3, marks!!.size)
        val square = marks!!.first { it.left >= 140f }
        assertEquals(165f, (square.left + square.right) / 2, 1f)
        assertEquals(30f, square.right - square.left, 1f)

        var count = -1
        val view = CountImageView(RuntimeEnvironment.getApplication())
        view.setOnCountChangeListener(object : CountImageView.OnCountChangeListener {
            override fun onCountChange(count2: Int) { count = count2 }
            override fun onRedoOrUndoChange(canRedo: Boolean, canUndo: Boolean) {}
        })
        view.setCountResults(marks, "#0084FF", 0)
        assertEquals(3, count)
        val copy = CountImageView(RuntimeEnvironment.getApplication())
        copy.loadFromJSON(JSONObject(view.save2JSON().toString()))
        assertEquals(3, copy.countResults!!.size)
    }
}
