package route

import app.util.FontUtils
import com.alibaba.android.arouter.facade.Postcard

/**
 * Builds the route to an activity page; the caller adds extras and calls navigation.
 */
fun navigateTo(path: String): Postcard = FontUtils.navigateTo(path)

/**
 * Builds the route to a fragment page, which opens inside the container activity.
 */
fun navigateToFragment(path: String): Postcard = FontUtils.navigateToFragment(path)

/**
 * Route building for fragment pages, for callers that go through an object.
 */
object RouteBuilder {
    @JvmStatic
    fun build(path: String): Postcard = navigateToFragment(path)
}
