/*
 * Stand-in for the vendor counting SDK's mark view com.bravotra.scancounter.view.CountImageView (not
 * served). An image view that draws the counted marks over the picture (a dot, or the mark's box, with
 * its number), lets the user correct them (a tap on a mark removes it, a tap elsewhere adds one),
 * keeps undo/redo steps, and saves/loads the marks as JSON.
 */
package com.bravotra.scancounter.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.bravotra.scancounter.bean.Result
import org.json.JSONArray
import org.json.JSONObject

class CountImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Told when the number of marks, or what can be undone/redone, changes. */
    interface OnCountChangeListener {
        fun onCountChange(count: Int)

        fun onRedoOrUndoChange(canRedo: Boolean, canUndo: Boolean)
    }

    /** The marks, in picture pixels. */
    var countResults: ArrayList<Result?>? = arrayListOf()
        private set

    private val undoSteps = ArrayList<ArrayList<Result?>>()
    private val redoSteps = ArrayList<ArrayList<Result?>>()
    private var listener: OnCountChangeListener? = null
    private var color = Color.parseColor("#0084FF")
    private var alpha = 0.2f
    private var ratio = 1f
    private var numbers = true
    private var showType = 0
    private var markWidth = 50
    private var markHeight = 50
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnCountChangeListener(listener: OnCountChangeListener?) {
        this.listener = listener
    }

    fun setResultColorAlpha(alpha: Float) { this.alpha = alpha; invalidate() }

    fun setResultRatio(ratio: Float) { this.ratio = ratio; invalidate() }

    fun showNumber(show: Boolean) { numbers = show; invalidate() }

    /** 0: a dot on each mark; otherwise the mark's box. */
    fun setShowType(type: Int) { showType = type; invalidate() }

    /** Size in picture pixels of a mark added by a tap. */
    fun setMarkShapeSize(width: Int, height: Int) { markWidth = width; markHeight = height }

    fun setCountResults(results: List<Result?>?, color: String, showType: Int) {
        this.color = Color.parseColor(color)
        this.showType = showType
        countResults = ArrayList(results ?: emptyList())
        undoSteps.clear()
        redoSteps.clear()
        changed()
    }

    fun undo() {
        if (undoSteps.isEmpty()) return
        redoSteps.add(ArrayList(countResults ?: arrayListOf()))
        countResults = undoSteps.removeAt(undoSteps.size - 1)
        changed()
    }

    fun redo() {
        if (redoSteps.isEmpty()) return
        undoSteps.add(ArrayList(countResults ?: arrayListOf()))
        countResults = redoSteps.removeAt(redoSteps.size - 1)
        changed()
    }

    /** Back to the marks first set (all corrections dropped). */
    fun reset() {
        if (undoSteps.isEmpty()) return
        countResults = undoSteps[0]
        undoSteps.clear()
        redoSteps.clear()
        changed()
    }

    fun save2JSON(): JSONObject {
        val list = JSONArray()
        countResults?.filterNotNull()?.forEach {
            list.put(JSONObject().put("left", it.left.toDouble()).put("top", it.top.toDouble())
                .put("right", it.right.toDouble()).put("bottom", it.bottom.toDouble()).put("score", it.score.toDouble()))
        }
        return JSONObject().put("color", color).put("showType", showType).put("results", list)
    }

    fun loadFromJSON(json: JSONObject) {
        color = json.optInt("color", color)
        showType = json.optInt("showType", showType)
        val list = json.optJSONArray("results") ?: JSONArray()
        countResults = ArrayList((0 until list.length()).map { i ->
            val o = list.getJSONObject(i)
            Result().apply {
                left = o.optDouble("left").toFloat(); top = o.optDouble("top").toFloat()
                right = o.optDouble("right").toFloat(); bottom = o.optDouble("bottom").toFloat()
                score = o.optDouble("score", 1.0).toFloat()
            }
        })
        undoSteps.clear()
        redoSteps.clear()
        changed()
    }

    /** The picture with its marks, at the picture's size. */
    fun toBitmap(): Bitmap {
        val src = (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        val w = src?.width ?: width.coerceAtLeast(1)
        val h = src?.height ?: height.coerceAtLeast(1)
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        if (src != null) canvas.drawBitmap(src, 0f, 0f, null)
        drawMarks(canvas, Matrix())
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawMarks(canvas, imageMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP || drawable == null) return super.onTouchEvent(event)
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val pt = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
        inverse.mapPoints(pt)
        val next = ArrayList(countResults ?: arrayListOf())
        val hit = next.indexOfLast { it != null && RectF(it.left, it.top, it.right, it.bottom).contains(pt[0], pt[1]) }
        if (hit >= 0) {
            next.removeAt(hit)
        } else {
            next.add(Result().apply {
                left = pt[0] - markWidth / 2f; top = pt[1] - markHeight / 2f
                right = pt[0] + markWidth / 2f; bottom = pt[1] + markHeight / 2f; score = 1f
            })
        }
        undoSteps.add(ArrayList(countResults ?: arrayListOf()))
        redoSteps.clear()
        countResults = next
        changed()
        performClick()
        return true
    }

    private fun changed() {
        listener?.onCountChange(countResults?.count { it != null } ?: 0)
        listener?.onRedoOrUndoChange(redoSteps.isNotEmpty(), undoSteps.isNotEmpty())
        invalidate()
    }

    private fun drawMarks(canvas: Canvas, matrix: Matrix) {
        val saved = canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        canvas.concat(matrix)
        countResults?.filterNotNull()?.forEachIndexed { i, r ->
            val cx = (r.left + r.right) / 2
            val cy = (r.top + r.bottom) / 2
            val half = maxOf(r.right - r.left, r.bottom - r.top) / 2 * ratio
            paint.style = Paint.Style.FILL
            paint.color = color
            paint.alpha = ((1f - alpha).coerceIn(0f, 1f) * 255).toInt()
            if (showType == 0) {
                canvas.drawCircle(cx, cy, half.coerceAtLeast(1f), paint)
            } else {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 2f
                canvas.drawRect(cx - half, cy - half, cx + half, cy + half, paint)
            }
            if (numbers) {
                paint.style = Paint.Style.FILL
                paint.color = Color.WHITE
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = half.coerceAtLeast(8f)
                canvas.drawText((i + 1).toString(), cx, cy + paint.textSize / 3, paint)
            }
        }
        canvas.restoreToCount(saved)
    }
}
