package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.recyclerview.widget.RecyclerView
import app.device.Utils
import com.zaltevio.album.ui.AlbumPickerTest
import com.zaltevio.album.ui.ImageListFragment
import com.zaltevio.album.ui.RCAlbumActivity
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.pdf.FromTile
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.activity.ContainerActivity
import com.zaltevio.recognize.ui.activity.MainActivity
import com.zaltevio.recognize.ui.fragment.picture.PictureProcessingHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import jp.co.cyberagent.android.gpuimage.GPUImage
import org.robolectric.shadows.ShadowToast
import testing.assertOnScreen
import java.io.File

/**
 * The picture tools' way from the home screen (after pdf.FromTile's app start, taps and waits): a tile's dispatch
 * (RouterUtils.onHomeMenuClick), the camera page's shutter (the CameraX stand-in's picture) and the album's pick.
 */
object PicSteps {
    private val opened = ArrayList<ActivityController<*>>()

    /** A [w] x [h] JPEG of one [color]. */
    fun photo(w: Int, h: Int, color: Int): File = File.createTempFile("photo", ".jpg").apply {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /** Taps [type]'s tile on [main] (home grids, scan and repair tools): the intent it starts. */
    fun tap(main: MainActivity, type: RCOcrType): Intent {
        val tiles = UIDataProvider.getHomeItem1() + UIDataProvider.getHomeItem2() + UIDataProvider.getScanTools() + UIDataProvider.getRepairTools()
        RouterUtils.onHomeMenuClick(main, tiles.first { it.ocrType == type }, "首页")
        FromTile.idle()
        return shadowOf(main).nextStartedActivity ?: throw AssertionError("the tile opened nothing")
    }

    /** Waits until [from] starts a page, which must be [route] (a fragment route, or an activity's class name). */
    fun next(from: Activity, route: String): Intent {
        var intent: Intent? = null
        val until = System.currentTimeMillis() + 60_000
        while (intent == null) {
            check(System.currentTimeMillis() < until) { "nothing opened; last toast: " + lastToast() }
            FromTile.idle(); Thread.sleep(10)
            intent = shadowOf(from).nextStartedActivity
        }
        assertEquals(route, intent.getStringExtra("KEY_FRAGMENT_NAME") ?: intent.component?.className)
        return intent
    }

    /** The app's last toast (QuickToast's view or a plain one). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.zaltevio.recognize.R.id.tv_text)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /** Opens the page [intent] starts (in [cls]); stopped at the test's end. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).also(opened::add).setup().get().also { Utils.lastClickTime = 0; FromTile.idle(1000) }

    /**
     * [type]'s tile up to the camera page, aimed at each of [pictures] in turn (more than one: the mode switch's right
     * half keeps the shots); the shutter, and "next" where the mode collects pages (each on the screen drawn: callers
     * draw at testing.PHONE).
     */
    fun shoot(main: MainActivity, type: RCOcrType, vararg pictures: File): Intent {
        System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, pictures[0].absolutePath)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = open(MainFunctionActivity::class.java, tap(main, type))
        if (pictures.size > 1) with(camera.fragment.mDataBinding.btnSwitch) {
            assertOnScreen(this)
            val at = IntArray(2).also(::getLocationInWindow)
            val t = android.os.SystemClock.uptimeMillis()
            listOf(0, 1).forEach { rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, it, at[0] + width * 0.75f, at[1] + height / 2f, 0)) }
        }
        var next: Intent? = null
        pictures.forEachIndexed { i, picture ->
            System.setProperty(ImageCapture.CAMERA_IMAGE_PROPERTY, picture.absolutePath)
            Utils.lastClickTime = 0
            assertOnScreen(camera.fragment.mDataBinding.btnCamera)
            camera.fragment.mDataBinding.btnCamera.performClick()
            FromTile.await { next = shadowOf(camera).nextStartedActivity; next != null || camera.fragment.currentHelper!!.photos.size > i }
        }
        if (next == null) {
            Utils.lastClickTime = 0
            FromTile.idle()
            assertOnScreen(camera.fragment.mDataBinding.btnNext)
            camera.fragment.mDataBinding.btnNext.performClick()
            FromTile.await { next = shadowOf(camera).nextStartedActivity; next != null }
        }
        return next!!
    }

    /** In the album [from] opened, checks [photo] and touches 导入 (one photo is enough); the album. */
    internal fun pickInAlbum(from: Activity, photo: File): RCAlbumActivity {
        val store = Robolectric.setupContentProvider(AlbumPickerTest.MediaStoreProvider::class.java, "media")
        store.db.execSQL("INSERT INTO files (_display_name, mime_type, _size, width, height, _data, media_type, bucket_id, is_favorite," +
            " date_modified, datetaken) VALUES (?, 'image/jpeg', ?, 1, 1, ?, 1, 7, 0, 1, 1)", arrayOf(photo.name, photo.length(), photo.path))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(RCAlbumActivity::class.java.name, intent.component!!.className)
        val album = open(RCAlbumActivity::class.java, intent)
        val grid = album.findViewById<RecyclerView>(com.zaltevio.album.R.id.recyclerView)!!
        val media = (album.supportFragmentManager.fragments.single() as ImageListFragment).mediaVm.adapter
        FromTile.await { media.data.size == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaltevio.album.R.id.btn_check)!!.performClick()
        FromTile.idle()
        testing.touch(album.findViewById(com.zaltevio.album.R.id.btnImport)!!)
        FromTile.idle()
        return album
    }

    /** [type]'s repair tile: its home page's pick button (on the screen drawn: callers draw at testing.PHONE), [photo] picked in the album; the crop page's confirm. */
    fun repair(main: MainActivity, type: RCOcrType, photo: File): ContainerActivity {
        val home = open(ContainerActivity::class.java, tap(main, type))
        val page = home.supportFragmentManager.fragments.filterIsInstance<PictureProcessingHomeFragment>().single().mDataBinding
        assertOnScreen(page.titleText, page.leftIcon, page.rightIcon) // the upload button and the examples' thumbnails
        page.titleText.performClick()
        pickInAlbum(home, photo)
        val crop = FromTile.next(home, "/app/cropOne")
        Utils.lastClickTime = 0
        crop.supportFragmentManager.fragments.filterIsInstance<CropOneFragment>().single().childFragmentManager.fragments
            .filterIsInstance<RCInnerCropOneFragment>().single().binding.overlayLayout.performClick()
        return crop
    }

    /** [type]'s scan tile, a shot of [photo], the multi-page crop's confirm: the scan page it opens. */
    fun scan(main: MainActivity, type: RCOcrType, photo: File): RCMultipleImageOcrActivity {
        val crop = open(ContainerActivity::class.java, shoot(main, type, photo))
        confirmCrop(crop)
        return open(RCMultipleImageOcrActivity::class.java, next(crop, RCMultipleImageOcrActivity::class.java.name))
    }

    /** Taps the multi-page crop's confirm (下一步) where it lies on the screen drawn (callers draw at testing.PHONE). */
    fun confirmCrop(crop: ContainerActivity) {
        val submit = crop.supportFragmentManager.fragments.filterIsInstance<CropMoreFragment>().single().mDataBinding.btnSubmit
        assertOnScreen(submit)
        FromTile.tap(submit)
    }

    /** Touches row [position] of [list] (a popup's list on the screen drawn) where it shows, the list swiped along while the row lies past its end. */
    fun tapRow(list: RecyclerView, position: Int) {
        repeat(4) { if (list.findViewHolderForAdapterPosition(position)?.itemView.let { it == null || it.right > list.width }) swipe(list, -list.width / 2f) }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertOnScreen(row)
        touch(row)
    }

    /**
     * A finger drawn [dx] px across [view] from ([x0], [y0]) in it, its middle unless told (a scrolling row moves along);
     * [fling]: lifted while moving.
     */
    fun swipe(view: View, dx: Float, x0: Float = view.width / 2f, y0: Float = view.height / 2f, fling: Boolean = false) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = at[0] + x0 to at[1] + y0
        val t = android.os.SystemClock.uptimeMillis()
        val path = (0..10).map { 20L * it to x + dx * it / 10 } +
            if (fling) listOf(200L to x + dx) else listOf(400L to x + dx, 420L to x + dx) // or held still, then lifted: no fling
        path.forEachIndexed { i, (dt, to) -> view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + dt,
            if (i == 0) 0 else if (i == path.lastIndex) 1 else 2, to, y, 0)) } // down, moves, up
        FromTile.idle(500)
    }

    /**
     * On a multi-page crop ([crop], its [pager] and [counter]) of [pages] shots: a finger swept 500 px across the
     * picture's middle turns the pages to the last and back (1/n .. n/n .. 1/n); its top-right corner swept as far moves
     * that corner, and the page stays.
     */
    fun turnPages(crop: androidx.fragment.app.Fragment, pager: androidx.viewpager.widget.ViewPager, counter: TextView, pages: Int) {
        fun picture() = (crop.childFragmentManager.fragments.filterIsInstance<RCCropImageInnerFragment>()
            .single { it.index == pager.currentItem }.mDataBinding as app.ui.binding.CropProgressBinding).cropImage
        fun sweep(view: View, dx: Float, x0: Float, y0: Float = view.height / 2f) {
            swipe(view, dx, x0, y0, fling = true)
            val screen = Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)
            repeat(2) { view.rootView.draw(android.graphics.Canvas(screen)) } // drawn, as the device's frames, the pager settles
        }
        (2..pages).forEach {
            sweep(picture(), -500f, picture().width / 2f + 250)
            assertEquals("$it/$pages", counter.text.toString())
        }
        (pages - 1 downTo 1).forEach {
            sweep(picture(), 500f, picture().width / 2f - 250)
            assertEquals("$it/$pages", counter.text.toString())
        }
        val view = picture()
        val was = view.data.points[1]
        val corner = floatArrayOf(was.x * view.drawable.intrinsicWidth, was.y * view.drawable.intrinsicHeight).also(view.imageMatrix::mapPoints)
        sweep(view, -500f, corner[0] + view.paddingLeft, corner[1] + view.paddingTop)
        assertEquals("1/$pages", counter.text.toString())
        assertTrue("corner ${was.x} -> ${view.data.points[1].x}", view.data.points[1].x < was.x - 0.3f)
    }

    /** A user's touch on [view] where the screen shows it, a moment after the last (the app takes one tap in 600 ms). */
    fun touch(view: View) {
        Thread.sleep(700); FromTile.idle(700); testing.touch(view); FromTile.idle()
    }

    /** The phone's GPU as GPUImage asks for it: OpenGL ES 2 reported (the filter previews and tuning page need it). */
    fun gpu() {
        val am = RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    /** GPUImage's off-screen rendering needs EGL, which Robolectric lacks: the picture comes back as it went in (nothing drawn). */
    @Implements(GPUImage::class)
    class ShadowGpuImage {
        @Implementation
        fun getBitmapWithFilterApplied(bitmap: Bitmap, recycle: Boolean): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
    }

    fun end() {
        System.clearProperty(ImageCapture.CAMERA_IMAGE_PROPERTY)
        opened.reversed().forEach { runCatching { it.pause().stop() } }
        opened.clear()
        FromTile.end()
    }
}
