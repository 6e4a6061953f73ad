/*
 * Hosts the four-tab home screen: a pager of child fragments kept in step with four bottom menu
 * buttons, a daily-dismissable red-packet banner, and a pop-up shortcut for the latest screenshot.
 * Tab changes from pager swipes, button callbacks and bus events all end in selectMenu, which
 * marks one button selected and moves the pager to its index. onResume asks for a new screenshot
 * and passes it to toggleNewCut, which plays the grow or shrink animator only when the shortcut's
 * visibility must change.
 */
package com.zaltevio.recognize.ui.fragment.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.ScreenshotUtils
import app.ocr.ui.FragmentListPagerAdapter
import app.ui.binding.HomeMainBinding
import androidx.core.view.isVisible
import app.ext.observeEvent
import app.ext.setOnPageSelected
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.home.MainFragmentBase
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayTrackInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragment : MainFragmentBase<ViewDataBinding>() {

    /**
     * Filled in initView in pager order (home, file, tools, mine); selectMenu needs it set first.
     */
    private lateinit var menus: Array<View>
    /**
     * Order matters: pager position N shows fragmentList[N], and isFullScreen indexes this list by
     * the current pager item.
     */
    private val fragmentList: ArrayList<BindingFragment<*>> by lazy {
        arrayListOf(
            HomeFragmentNew(),
            HomeFilesFragment(),
            HomeToolsFragment(),
            HomeProfileFragment()
        )
    }
    /**
     * lateinit with no assignment here: it must be set before initView runs, or
     * observeLiveData(liveUser) throws UninitializedPropertyAccessException.
     */
    lateinit var liveUser: RCLiveUser
    override fun getLayoutId() = R.layout.home_main

    override fun hasStatusBar() = false


    override fun initView(dataBinding: ViewDataBinding) {
        with(dataBinding as HomeMainBinding) {
            menus = arrayOf(btnHome, btnFile, btnTools, btnMine)
            callback = object : HomeNavigationListener {
                override fun openCamera() {
                    RouterUtils.runAfterVirtualBind(baseActivity) {
                        RouterUtils.startOcrWithPermission(baseActivity)
                    }
                }

                override fun onHomeSelected() {
                    selectMenu(btnHome)
                }

                override fun onFileSelected() {
                    selectMenu(btnFile)
                }

                // Resets source and subEntrance, sets a fixed entrance, logs a cashier event only
                // when entrance is non-empty, then routes with showUpgrade false and showdialog
                // true.
                override fun onEntranceClicked() {
                    PayTrackInfo.source = ""
                    val context = baseActivity
                    val entrance = "新人立减100元悬浮窗"
                    val showDialog = true
                    PayTrackInfo.entrance = entrance
                    PayTrackInfo.subEntrance = ""
                    val title = "页面收银台"
                    if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                        EventTracker.trackCashier(title, PayTrackInfo.entrance, PayTrackInfo.source)
                    }
                    RouteNavigator.navigate(
                        "/app/vipBlueForever",
                        "showUpgrade",
                        false,
                        "showdialog",
                        showDialog,
                        context
                    )
                }

                // Stores the dismissal time; the banner checks below hide it again until a day
                // that is not the same day as this timestamp.
                override fun hideRedPacket() {
                    SettingsStore.timestamp = System.currentTimeMillis()
                    llRp.isVisible = false
                }

                override fun onToolsSelected() {
                    selectMenu(btnTools)
                }

                override fun onMineSelected() {
                    selectMenu(btnMine)
                }
            }
            // With four pages, a limit of 4 keeps every other page alive, so switching tabs does
            // not recreate child fragments.
            mainPager.offscreenPageLimit = 4
            mainPager.adapter = FragmentListPagerAdapter(childFragmentManager, fragmentList)
            // Positions 0 to 3 map to the buttons in menus order; any other position falls back to
            // home.
            mainPager.setOnPageSelected { position ->
                val menu = when (position) {
                    0 -> btnHome
                    1 -> btnFile
                    2 -> btnTools
                    3 -> btnMine
                    else -> btnHome
                }
                selectMenu(menu)
            }
            mainPager.currentItem = INDEX_HOME
            selectMenu(btnHome)
            // Recomputed on each user change: the banner shows only for a non-VIP user whose last
            // dismissal was not today. Each change also posts a plain Any on
            // KEY_USER_INFO_CHANGED.
            observeLiveData(liveUser) {
                llRp.isVisible =
                    !it.isVip && !LocalHelper.isSameDay(SettingsStore.timestamp, System.currentTimeMillis())
                LiveEventBus.get<Any>("KEY_USER_INFO_CHANGED").post(Any())
            }
            // Initial state taken from the stored user, before the observer may fire; for example,
            // dismissed this morning means hidden until tomorrow.
            llRp.isVisible =
                !SettingsStore.user.isVip && !LocalHelper.isSameDay(SettingsStore.timestamp, System.currentTimeMillis())
            // A Home2Tools event jumps straight to the tools page, index 2.
            observeEvent(LiveEventBus.get(RCEvent.KEY_TO_TOOLS, RCEvent.Home2Tools::class.java), this@MainFragment) {
                mainPager.currentItem = 2
                selectMenu(btnTools)
            }
            observeEvent(
                LiveEventBus.get(
                    RCEvent.KEY_MAIN_PAGER_CHANGED,
                    RCEvent.MainPagerChange::class.java
                ),
                this@MainFragment
            ) {
                // Only indexes 0 to 3 are handled; any other index leaves the current tab
                // unchanged.
                if (it.index == INDEX_HOME) {
                    selectMenu(btnHome)
                }
                if (it.index == 1) {
                    selectMenu(btnFile)
                }
                if (it.index == 2) {
                    selectMenu(btnTools)
                }
                if (it.index == 3) {
                    selectMenu(btnMine)
                }
            }

            // Passing null makes toggleNewCut shrink the shortcut if it is showing.
            btnCloseNewCut.setOnSingleClick {
                toggleNewCut(this@MainFragment,null)
            }
            // Hides the shortcut first, then opens the function screen with the shot path kept in
            // SettingsStore.
            viewNewCut.setOnSingleClick {
                toggleNewCut(this@MainFragment,null)
                RouterUtils.toFunctionForShotImage(baseActivity, SettingsStore.shotImage)
            }
            // Lottie loads data.json and its image frames from the home_anim assets folder.
            lottieView.imageAssetsFolder = "home_anim" + "/images"
            lottieView.setAnimation("home_anim" + "/data.json")
            lottieView.playAnimation()
        }
    }

    /**
     * Each button is selected only if it is the given view; the pager then moves to that button's
     * index, with an unknown view falling back to INDEX_HOME.
     */
    private fun selectMenu(view: View) {
        menus.forEach {
            it.isSelected = it == view
            val position = when (view) {
                (mDataBinding as HomeMainBinding).btnHome -> INDEX_HOME
                (mDataBinding as HomeMainBinding).btnFile -> 1
                (mDataBinding as HomeMainBinding).btnTools -> 2
                (mDataBinding as HomeMainBinding).btnMine -> 3
                else -> INDEX_HOME
            }
            (mDataBinding as HomeMainBinding).mainPager.currentItem = position
        }
    }

    /**
     * Delegates to the child fragment currently shown, so full-screen mode follows the active tab.
     */
    override fun isFullScreen(): Boolean {
        return fragmentList[(mDataBinding as HomeMainBinding).mainPager.currentItem].isFullScreen()
    }

    override fun onResume() {
        super.onResume()
        // Runs in lifecycleScope, so the lookup is cancelled with the fragment's lifecycle; any
        // exception hides the shortcut instead of crashing.
        lifecycleScope.launch {
            try {
                val shot = ScreenshotUtils.getNewShotImage()
                toggleNewCut(this@MainFragment,shot)
            } catch (e: Exception) {
                toggleNewCut(this@MainFragment,null)
                Log.e("devlog", "onResume: ", e)
            }
        }
    }
    /**
     * Built on first use from mDataBinding, so it must not be touched before the binding exists.
     * Grows viewNewCut from 0.1 to full scale in 500 ms.
     */
    val mShowCutAnim by lazy {
        val oa1 = PropertyValuesHolder.ofFloat("scaleX", 0.1f,1.0f)
        val oa2 = PropertyValuesHolder.ofFloat("scaleY",  0.1f,1.0f)
        ObjectAnimator
            .ofPropertyValuesHolder(
        (mDataBinding as HomeMainBinding).viewNewCut,
                oa1,
                oa2
        ).apply {
            duration = 500
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                // Keeps the shortcut up for 5 seconds after it finishes growing, then starts the
                // shrink, so it stays visible about 5.5 s before hiding.
                override fun onAnimationEnd(animator: Animator) {
                    lifecycleScope.launch {
                        delay(5000)
                        mHideCutAnim.start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
        }
    }
    /**
     * Shrinks viewNewCut from full scale to 0.01 in 500 ms; it is also built lazily from
     * mDataBinding.
     */
    val mHideCutAnim by lazy {
        val oa1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.01f)
        val oa2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.01f)
        ObjectAnimator
            .ofPropertyValuesHolder(
                (mDataBinding as HomeMainBinding).viewNewCut,
                oa1,
                oa2
            )
            .apply {
            duration = 500
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animator: Animator) {
                }

                // Visibility is cleared only here, after the shrink ends, so toggleNewCut sees the
                // view as visible until then.
                override fun onAnimationEnd(animator: Animator) {
                    (mDataBinding as HomeMainBinding).viewNewCut.isVisible = false
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })
        }
    }
    interface HomeNavigationListener {
        fun openCamera()
        fun onHomeSelected()
        fun onFileSelected()
        fun onEntranceClicked()
        fun hideRedPacket()
        fun onToolsSelected()
        fun onMineSelected()
    }

    companion object {
        const val INDEX_HOME = 0



        // Shows the new screenshot shortcut when a shot exists, otherwise shrinks it away.
        fun toggleNewCut(fragment: MainFragment, shot: String?) {
            // Compared with whether a shot path is non-empty, so an animator starts only on a
            // change: hidden with a path plays the grow, visible with null or empty plays the
            // shrink, and equal states do nothing.
            val showOrHide = (fragment.mDataBinding as HomeMainBinding).viewNewCut.isVisible
            val showCut = !TextUtils.isEmpty(shot)
            if(showCut) {
                // A new path is loaded into the icon even when no animation follows;
                // Glide.with(view) ties the request to that view.
                Glide.with((fragment.mDataBinding as HomeMainBinding).iconImage)
                    .asDrawable()
                    .load(shot)
                    .into((fragment.mDataBinding as HomeMainBinding).iconImage)
            }
            // Visibility is set true before either animation so the shrink can be seen;
            // mHideCutAnim clears it at its end.
            if(showOrHide != showCut) {
                (fragment.mDataBinding as HomeMainBinding).viewNewCut.isVisible = true
                if(showCut) {
                    fragment.mShowCutAnim.start()
                } else {
                    fragment.mHideCutAnim.start()
                }
            }
        }
    }
}
