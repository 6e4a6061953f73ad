/*
 * Robolectric test of CommonProblemsFragment on a phone-sized screen. Setup starts the app and
 * binds the fragment's and row's layout names to their binding classes. The test then builds Host,
 * which holds the fragment, and idles the main looper so the rows are laid out. It reads rows
 * through their data-binding holders and checks that the second row's answer starts hidden and
 * that the row, the contact text and the back button lie on screen. Tapping that row shows its
 * answer, while the first row's answer stays hidden.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.DataBindingViewHolder
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.ActionRowBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.SettingsItemBindingImpl
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ScreenLayouts
import testing.appStart

/** The FAQ lists the questions, drawn on a phone; a tapped question shows its answer, the others stay folded. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = testing.PHONE)
class CommonProblemsFragmentTest {

    /** The container activity as the route /app/CommonProblems fills it. */
    class Host : BetterBaseActivity() {
        override fun createFragmentFromIntent(): Fragment = CommonProblemsFragment()
    }

    @Before
    fun appStartAndLayouts() {
        appStart()
        // This runs after appStart and before any activity is built, so inflating these two
        // layouts yields the listed binding classes.
        ScreenLayouts.use(
            "layout/fragment_common_problems_0" to ::RecyclerBinding,
            "layout/item_faq_0" to ::SettingsItemBindingImpl,
        )
    }

    @Test
    fun aTappedQuestionShowsItsAnswer() {
        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        // The idle flushes posted layout work; until then findViewHolderForAdapterPosition returns
        // null and the cast in row fails.
        shadowOf(Looper.getMainLooper()).idle()
        val list = (host.supportFragmentManager.fragments.single() as CommonProblemsFragment).mDataBinding.recyclerView
        // Position 1 is the row under test and position 0 is its neighbour.
        fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as DataBindingViewHolder).binding as ActionRowBinding
        assertEquals(View.GONE, row(1).title.visibility)

        // the question's row (its text and fold icon), 联系客服 and the title bar's back lie on the phone-sized screen
        val contact = (host.supportFragmentManager.fragments.single() as CommonProblemsFragment).mDataBinding.titleView
        val back = (host.findViewById<android.view.ViewGroup>(com.zaltevio.frame.R.id.titleContainer)!!.getChildAt(0) as com.zaltevio.frame.views.title.CstTopBar).leftView
        testing.assertOnScreen(row(1).container, contact, back)
        assertEquals("联系客服", contact.text.toString())

        row(1).container.performClick()
        // The click's update is posted, so the looper must idle again before the visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, row(1).title.visibility)
        assertEquals(host.getString(R.string.faq_info2), row(1).title.text.toString())
        // The first row stays hidden, so only the tapped row expands.
        assertEquals(View.GONE, row(0).title.visibility)
    }
}
