/*
 * Provides an editing screen for a brand watermark configuration, showing each of its entries as a
 * row in a list and opening a picker, dialog or other screen when an open row is tapped. Row
 * positions are fixed offsets from defaultIndex, so each handler assumes the item list keeps the
 * same order. Every edit writes straight into the shared brandConfig and refreshes only the
 * affected row. Tapping the title posts the whole edited config on the event bus and closes the
 * activity. A main-thread runnable keeps the time row current until a time is picked by hand.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.album.MimeType
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.BrandConfig
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.InputWeatherDialog
import com.zaltevio.recognize.ui.dialog.UpdateDateDialog
import com.zaltevio.recognize.ui.dialog.UpdateTimeDialog
import com.zaltevio.recognize.utils.DateUtils
import app.ext.observeEvent
import app.fragment.BindingFragment
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.TitledRecyclerBinding
import app.ui.dialog.InputContentDialog
import app.ui.hilt.BrandItemAdapter
import adapter.ImagePreviewAdapter
import adapter.ViewClicks
import route.navigateToFragment
import ui.model.ItemBuilder
import ui.model.ViewItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered under this route path so other screens can open it by string.
 */
@Route(path = "/app/EDIT_BRAND_CONFIG")
class WaterBrandEditFragment : BindingFragment<TitledRecyclerBinding>() {

    /**
     * The non-null assertion throws on first access if the caller passed no "brandConfig"
     * argument. All edits mutate this one object, which is posted back on exit.
     */
    private val brandConfig by lazy { arguments?.getParcelable<BrandConfig>("brandConfig")!! }

    private val brandItemVm by lazy { BrandItemAdapter() }

    /**
     * Formats the clock as hours and minutes, for example "14:05".
     */
    private val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }

    /**
     * Bound to the main looper so the runnable can update list rows directly. Any code that stops
     * the refresh loop clears this handler with removeCallbacksAndMessages(null).
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val titleBarConfig by lazy {
        ViewItem(
            ItemBuilder(2131623961, null).code,
            null,
            0,
            "品牌水印",
            null,
            null,
            0,
            null,
            0,
            null,
            null
        )
    }

    override fun getTitleConfig(): ViewItem = titleBarConfig

    // Refreshes the shooting time every two seconds until the user locks it
    private val timeRunnable by lazy {
        object : Runnable {
            override fun run() {
                val format = timeFormat.format(System.currentTimeMillis())
                brandConfig.takeTime.value = format
                brandItemVm.notifyItemChanged(defaultIndex + 1)

                // Reposting itself keeps the loop running until the handler's callbacks are
                // removed, either when a time is picked or in onDestroy.
                handler.postDelayed(this, 2000)
            }
        }
    }


    private val updateDateDialog by lazy {
        // The dialog opens on the stored dateTime. On confirm it saves the raw value and a
        // formatted date-with-weekday string for the date row.
        UpdateDateDialog(baseActivity, true, brandConfig.takeDate.dateTime) {
            brandConfig.takeDate.dateTime = it
            brandConfig.takeDate.value = DateUtils.formatDateWeek(it)
            brandItemVm.notifyItemChanged(defaultIndex + 2)
        }
    }

    private val updateTimeDialog by lazy {
        UpdateTimeDialog(baseActivity) {
            brandConfig.takeTime.value = it
            // Setting lockTime also stops the loop from restarting the next time this screen
            // opens, because onBindingReady only posts the runnable when the time is unlocked.
            brandConfig.takeTime.lockTime = true
            handler.removeCallbacksAndMessages(null)
            brandItemVm.notifyItemChanged(defaultIndex + 1)
        }
    }

    private val inputWeatherDialog by lazy {
        InputWeatherDialog(
            baseActivity,
            brandConfig.weather.weather,
            temp = brandConfig.weather.temp
        ) { weather, temp ->
            brandConfig.weather.weather = weather
            brandConfig.weather.temp = temp
            // For example a weather whose desc is "Sunny" and a temp of 25 give "Sunny 25°".
            brandConfig.weather.value = "${weather.desc} ${temp}°"

            brandItemVm.notifyItemChanged(defaultIndex + 6)
        }
    }

    override fun onBindingReady(binding: TitledRecyclerBinding) {
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.adapter = ImagePreviewAdapter(brandItemVm)
            // Items are set after the adapter is attached, and every later edit refreshes rows by
            // position in this list.
            brandItemVm.setItems(brandConfig.itemList)
        }

        ViewClicks.bindClick(binding.titleView) {
            // The edited config goes to subscribers of KEY_UPDATE_BRAND_CONFIG before the host
            // activity finishes.
            LiveEventBus.get<BrandConfig>(RCEvent.KEY_UPDATE_BRAND_CONFIG).post(brandConfig)
            baseActivity.finish()
        }

        if (!brandConfig.takeTime.lockTime) {
            handler.post(timeRunnable)
        }

        // Receives the address chosen on the location history screen and shows it in the location
        // row.
        LiveEventBus.get("KEY_CHOOSE_LOCATION", RCEvent.ChooseLocation::class.java)
            .observeEvent(this) {
                brandConfig.location.value = it.location
                brandItemVm.notifyItemChanged(defaultIndex + 7)
            }

        brandItemVm.setOnDataChangedListener { data, pos, _ ->
            if (!data.open) return@setOnDataChangedListener

            when (pos) {
                defaultIndex -> {
                    // Allows picking one JPEG or PNG image and passes it to the crop screen with
                    // request code 1001. The cropped result is read in onActivityResult.
                    RouterUtils.requestPhotoSelection(
                        baseActivity,
                        maxSelectable = 1,
                        mimeTypes = arrayListOf(MimeType.JPEG, MimeType.PNG),
                        checkMode = 1,
                    ) { act, files, _ ->

                        navigateToFragment("/app/CROP_IMAGE_FOR_WATER")
                            .withString("path", files[0])
                            .withBoolean("isBrandImageCrop", true)
                            .withParcelable("record", null)
                            .navigation(baseActivity, 1001)

                        // Waits 100 ms so the crop navigation can start before the picker activity
                        // is closed.
                        lifecycleScope.launch {
                            delay(100)
                            act.finish()
                        }
                    }
                }

                defaultIndex + 1 -> {
                    // Passes the current text of the time row to the time dialog.
                    updateTimeDialog.setTime(data.value)
                }

                defaultIndex + 2 -> {
                    updateDateDialog.showBottom()
                }

                defaultIndex + 3,
                defaultIndex + 4,
                defaultIndex + 5,
                defaultIndex + 8 -> {
                    // A new dialog is built on each tap. It writes the entered text into the
                    // tapped item and refreshes that same position.
                    InputContentDialog(baseActivity, data.title, data.value) {
                        data.value = it
                        brandItemVm.notifyItemChanged(pos)
                    }.showCenter()
                }

                defaultIndex + 6 -> {
                    inputWeatherDialog.showCenter()
                }

                defaultIndex + 7 -> {
                    // The choice made on this screen comes back through the KEY_CHOOSE_LOCATION
                    // event observed above.
                    RouteNavigator.navigate(
                        baseActivity,
                        "context",
                        "/app/LOCATION_HISTORY",
                        baseActivity
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_water_brand_edit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // A missing extra becomes an empty path. The path is stored both in the config and
                // in the saved settings.
                val path = it.getStringExtra("path") ?: ""
                brandConfig.brandImage.value = path
                SettingsStore.brandImage = path
                brandItemVm.notifyItemChanged(defaultIndex)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the time refresh loop so it cannot keep running after the fragment is gone.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Base offset for every row position the handlers use: for example, with 0 the weather row
         * is at position 6 and the location row is at position 7.
         */
        private const val defaultIndex = 0
    }
}
