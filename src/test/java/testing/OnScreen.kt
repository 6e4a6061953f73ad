package testing

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue

/** The screen size the layout checks draw at: @Config(qualifiers = PHONE). */
const val PHONE = "w360dp-h640dp-xxhdpi"

/**
 * Fails unless a user can see and tap each view on the screen drawn: shown, at least 20 dp each way, lying inside its
 * window (or inside the content of a scrolling parent that lies on it), with a word or a drawn image of its own or a child's.
 */
fun assertOnScreen(vararg views: View) = views.forEach { view ->
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrElse { view.javaClass.simpleName }
    val min = 20 * view.resources.displayMetrics.density
    assertTrue("$name is not shown", view.isShown)
    assertTrue("$name is ${view.width} x ${view.height} px", view.width >= min && view.height >= min)
    assertTrue("$name has neither a word nor an image", shows(view))
    val scroller = generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull(::scrolls)
    val rect = Rect(0, 0, view.width, view.height)
    if (scroller == null) {
        val root = view.rootView
        (root as ViewGroup).offsetDescendantRectToMyCoords(view, rect)
        assertTrue("$name at $rect lies outside its window (${root.width} x ${root.height})",
            rect.left >= 0 && rect.top >= 0 && rect.right <= root.width && rect.bottom <= root.height)
    } else {
        (scroller as ViewGroup).offsetDescendantRectToMyCoords(view, rect)
        val content = (scroller as? ViewGroup)?.takeIf { it !is RecyclerView && it !is AbsListView && it.childCount == 1 }?.getChildAt(0)
        val (w, h) = content?.let { it.width to it.height } ?: (scroller.width to scroller.height)
        assertTrue("$name at $rect lies outside its scrolling parent's content ($w x $h)",
            rect.left >= 0 && rect.top >= 0 && rect.right <= maxOf(w, scroller.width) && rect.bottom <= maxOf(h, scroller.height))
        assertOnScreenArea(scroller, name)
    }
}

private fun assertOnScreenArea(scroller: View, name: String) {
    val rect = Rect()
    assertTrue("$name's scrolling parent is not on the screen", scroller.isShown && scroller.getGlobalVisibleRect(rect) && rect.height() > 0)
}

private fun scrolls(v: View) = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is RecyclerView || v is AbsListView

/** A word (text, hint) or a drawn image: an ImageView's drawable, a compound drawable, or a view of the app that draws itself. */
private fun shows(v: View): Boolean = when {
    v.visibility != View.VISIBLE -> false
    v is TextView && (v.text.isNotBlank() || v.hint?.isNotBlank() == true || v.compoundDrawables.any { it != null }) -> true
    v is ImageView && v.drawable != null -> true
    v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) } -> true
    else -> generateSequence<Class<*>>(v.javaClass) { it.superclass }.takeWhile { !it.name.startsWith("android.") }
        .any { c -> !c.name.startsWith("androidx.") && c.declaredMethods.any { it.name == "onDraw" } }
}

/** A finger's tap on the middle of [view] where its window shows it: what lies there takes it (a disabled button, no click). */
fun touch(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}

/** The words a control shows: its own text or its children's; for an image button, those of the views laid over it. */
fun words(v: View): String = if (v is TextView || v is ViewGroup) text(v)
    else (v.parent as ViewGroup).let { p -> (0 until p.childCount).map { p.getChildAt(it) }.filter { it !== v }.joinToString("") { text(it) } }

private fun text(v: View): String = when {
    v.visibility != View.VISIBLE -> ""
    v is TextView -> v.text.toString()
    v is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
    else -> ""
}
