package com.zaltevio.album.ui

import app.scan.MultiCallbackListener
import album.query.AlbumLoader
import album.query.AlbumQuery
import album.query.MediaLoader
import album.ui.ImageListClickListener
import album.ui.ImagePreviewFragment
import album.ui.MediaListAdapter2
import album.ui.OnImagesChangedListener
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ImagePreviewAdapter
import app.fragment.BaseStateFragment
import app.media.FilePathResolver
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.MediaOptions
import com.zaltevio.album.R
import com.zaltevio.album.bean.Album
import com.zaltevio.album.bean.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The album's picker page: a grid of the device's images (or videos, per MediaOptions.gridSpan), tabs for all,
 * favourites and screenshots, the album list popup, drag selection over the grid, a preview of a tapped item and
 * the import button, which hands the checked paths to AlbumHelper.resultCallback (RCAlbumActivity hosts it, opened
 * by SelectPhotoAction / SelectVideoAction with "options", "checkList" and "cameraFlag").
 */
class ImageListFragment : BaseStateFragment(), OnImagesChangedListener, MediaLoader.MediaCallback {

    /** The grid's checked items as the import button and the preview's result read them. */
    class MediaVm(val adapter: MediaListAdapter2) {
        @JvmField
        val selectedImages: ArrayList<MediaItem> = adapter.selectedItems

        /** The preview's checked list replaces the grid's selection. */
        fun updateCheckedImages(items: ArrayList<MediaItem>) {
            adapter.setItems(items)
        }
    }

    private var options = MediaOptions()
    private var cameraFlag = 0
    private val checkNum = MutableLiveData<Int>()
    lateinit var mediaVm: MediaVm
        private set

    @JvmField
    var albumPop: AlbumPop? = null

    @JvmField
    var leftView: View? = null

    @JvmField
    var rightView: View? = null

    /** Loads the media of an album (index 1 favourites, 2 screenshots, else the album's bucket). */
    @JvmField
    val mAlbumPresenter = MediaLoader()
    private var tabViews: List<View> = emptyList()
    private var importButton: Button? = null
    private var titleView: TextView? = null
    private var previewLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int = R.layout.album_fragment_image_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getParcelable<MediaOptions>("options")?.let { options = it }
            cameraFlag = args.getInt("cameraFlag", 0)
        }
        // The preview's result: "exit" closes the picker, else its checked list becomes the grid's selection
        // (MultiCallbackListener's mode 1).
        previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MultiCallbackListener(this) as ActivityResultCallback<ActivityResult>)
    }

    override fun bindView(view: View, bundle: Bundle?) {
        val adapter = MediaListAdapter2(checkNum, options.gridSpan != 2)
        adapter.maxSelectCount = options.maxCount
        mediaVm = MediaVm(adapter)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Three columns: the media adapter lays its items out three a row (its item type).
        recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        recyclerView.adapter = ImagePreviewAdapter(adapter)
        recyclerView.addOnItemTouchListener(ItemTouch(recyclerView, adapter))
        adapter.setOnItemClickListener { item, position, _ -> openPreview(item, position) }

        titleView = view.findViewById(R.id.tvTitle)
        importButton = view.findViewById(R.id.btnImport)
        leftView = view.findViewById(R.id.leftView)
        rightView = view.findViewById(R.id.rightView)
        view.findViewById<View>(R.id.btnBack).setOnClickListener { requireActivity().finish() }
        importButton?.setOnClickListener(ImageListClickListener(this, 0))
        val albumTab = view.findViewById<View>(R.id.tabAlbum)
        val favouriteTab = view.findViewById<View>(R.id.tabFavorite)
        val screenshotTab = view.findViewById<View>(R.id.tabScreenshot)
        tabViews = listOf(albumTab, favouriteTab, screenshotTab)
        albumTab.setOnClickListener(ImageListClickListener(this, 1))
        favouriteTab.setOnClickListener(ImageListClickListener(this, 2))
        screenshotTab.setOnClickListener(ImageListClickListener(this, 3))
        albumTab.isSelected = true

        val pop = AlbumPop(requireContext(), options)
        pop.onAlbumSelected = { album ->
            titleView?.text = album.displayName
            mAlbumPresenter.loadMedia(album, 0)
        }
        albumPop = pop

        checkNum.observe(viewLifecycleOwner) { count -> updateImportButton(count ?: 0) }
        updateImportButton(0)

        mAlbumPresenter.activity = requireActivity()
        mAlbumPresenter.options = options
        mAlbumPresenter.callback = this
        AlbumLoader.AlbumTask(
            AlbumQuery(requireContext(), AlbumQuery.albumProjection, null, getString(R.string.sdk_album_all)),
            AlbumLoader.AlbumCallback { albums -> pop.albumAdapter.setItems(albums) }
        ).execute()
        // The "all" album, id "-1", is shown first.
        mAlbumPresenter.loadMedia(Album("-1", null, "", 0), 0)
        Handler(Looper.getMainLooper()).post { playSideAnimation() }
    }

    /**
     * The side views slide 250 pixels out from their laid-out spots while fading in, both together over
     * 200 ms. A null view is skipped.
     */
    fun playSideAnimation() {
        leftView?.let { slideIn(it, -250.0f) }
        rightView?.let { slideIn(it, 250.0f) }
    }

    private fun slideIn(view: View, toX: Float) {
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(view, "translationX", 0.0f, toX))
            .with(ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f))
        animatorSet.duration = 200L
        animatorSet.start()
    }

    private fun updateImportButton(count: Int) {
        importButton?.apply {
            text = if (options.minCount <= 1 && count == 0) getString(R.string.sdk_import)
            else String.format(getString(R.string.sdk_album_import), "$count/${options.maxCount}")
            isEnabled = count >= options.minCount && count > 0
        }
    }

    /** Marks the tab tapped as the selected one. */
    fun updateTabSelection(view: View) {
        tabViews.forEach { it.isSelected = it == view }
    }

    private fun openPreview(item: Any?, position: Int) {
        if (item !is MediaItem) return
        AlbumHelper.mediaItems = mediaVm.adapter.items.filterIsInstance<MediaItem>()
        val intent = Intent(requireContext(), RCAlbumActivity::class.java)
        intent.putExtra("KEY_FRAGMENT_NAME", ImagePreviewFragment::class.java.name)
        intent.putExtra("position", (AlbumHelper.mediaItems ?: emptyList()).indexOf(item).coerceAtLeast(0))
        intent.putExtra("maxnum", options.maxCount)
        intent.putExtra("minnum", options.minCount)
        intent.putParcelableArrayListExtra("checkImageList", ArrayList(mediaVm.selectedImages))
        previewLauncher?.launch(intent)
    }

    /** Resolves the checked items to paths, in the order they were checked, and hands them to the caller. */
    fun onImportImage(selected: ArrayList<MediaItem>) {
        lifecycleScope.launch {
            val paths = withContext(Dispatchers.IO) {
                selected.map { item ->
                    if (!TextUtils.isEmpty(item.path)) item.path!!
                    else FilePathResolver.getPath(requireActivity(), item.uri, item.id).also { item.path = it }
                }
            }
            AlbumHelper.resultCallback?.invoke(requireActivity(), ArrayList(paths), false)
        }
    }

    override fun onMediaLoaded(mediaItemList: List<MediaItem>) {
        // Paths passed in "checkList" open as already selected.
        val checkList = arguments?.getStringArrayList("checkList") ?: arrayListOf()
        mediaVm.adapter.setItems(mediaItemList as List<Any>)
        if (checkList.isNotEmpty()) {
            mediaVm.updateCheckedImages(ArrayList(mediaItemList.filter { it.path in checkList }))
        }
    }

    override fun onLoadStart() {
    }

    override fun onImagesChanged(mediaItems: ArrayList<MediaItem>) {
        mediaVm.updateCheckedImages(ArrayList(mediaVm.selectedImages.filter { mediaItems.contains(it) }))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
