/*
 * Shows a user's photo under a chosen ID-photo spec, asks the spec repository to produce the ID
 * photo, builds one image per background colour, and lets the user switch colours and open a
 * preview. initView reads the photo path argument and the already-set idPhotoConfig, fills in the
 * spec text, and builds the colour grid before calling viewModel.getMask. The view model posts a
 * colour-name-to-file-path map to maskLiveData. The observer then shows the first colour's image,
 * a colour click swaps in that colour's image, and a title click opens the selected colour's file
 * in the preview route.
 */
package com.zaltevio.recognize.ui.fragment.identification

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.utils.FileUtils
import adapter.ImagePreviewAdapter
import app.common3.EventTracker
import app.base.appContext
import route.navigateTo
import route.navigateToFragment
import app.ui.binding.IconLabelBinding
import app.ui.binding.RecyclerPageBinding2
import app.ui.dialog.MessageDialog
import app.hilt.fragment.MakeIdPhotoFragmentBase
import app.base.BaseBindingActivity
import repository.OcrRecordApi
import repository.SpecApi
import repository.getColorMask
import app.settings.SettingsStore
import pdf.util.PdfUtils as ToastUtils

@Route(path = "/app/makeIdPhoto")
class MakeIdPhotoFragment : MakeIdPhotoFragmentBase<RecyclerPageBinding2>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to the hosting activity, so the mask map outlives this fragment's view and is shared
     * with other fragments of the same activity.
     */
    val viewModel: MakeIdPhotoViewModel by activityViewModels()

    /**
     * Photo path passed under "paramOne"; when it is missing, initView sets up nothing at all.
     */
    private val imagePath by lazy { arguments?.getString("paramOne") }

    val colorAdapter by lazy { ColorAdapter() }

    /**
     * Must be assigned before initView or the loading dialog runs, and its specInfo must be
     * non-null because both read it with !!.
     */
    lateinit var idPhotoConfig: IDPhotoConfig

    override fun initView(dataBinding: RecyclerPageBinding2) {
        with(dataBinding) {
            EventTracker.trackView(name = "证件照拍照结果页面")
            val adapter = colorAdapter
            val imagePath = imagePath
            imagePath?.let { imagePath ->
                val specInfo = idPhotoConfig.specInfo!!
                setClickListener(this@MakeIdPhotoFragment)
                setTitle(specInfo.name)
                Glide.with(iconView).asBitmap().load(imagePath).into(iconView)
                // Six colour swatches per row.
                recyclerView.layoutManager = GridLayoutManager(baseActivity, 6)
                recyclerView.adapter = ImagePreviewAdapter(adapter)
                adapter.setItems(idPhotoConfig.specInfo!!.colors)
                // When the selection moves, only the old and new positions are notified with a
                // payload, so just their selected state is rebound; for example, moving from 0 to
                // 2 refreshes items 0 and 2.
                this@MakeIdPhotoFragment.colorAdapter.setOnDataChangedListener { item, position, _ ->
                    val lastSelected = adapter.selectedIndex
                    if (lastSelected != position) {
                        adapter.selectedIndex = position
                        adapter.notifyItemChangedWithPayload(lastSelected, "select")
                        adapter.notifyItemChangedWithPayload(adapter.selectedIndex, "select")
                    }
                    val masks = viewModel.maskLiveData.value
                    // Until the map arrives, a click only moves the highlight and the shown image
                    // stays as it is.
                    if (masks != null && masks.isNotEmpty()) {
                        // The clicked colour name is the key of its masked image
                        val maskPath = viewModel.maskLiveData.value!![item]
                        Glide.with(iconView).load(maskPath).into(iconView)
                    }
                }
                firstText.text = specInfo.run { getString(R.string.decrate_spec_mm, width_mm, height_mm) }
                secondText.text = specInfo.run { getString(R.string.decrate_spec_px, width, height) }
                thirdText.text = specInfo.name
                // Each posted map shows the image for the spec's first colour, which matches the
                // adapter's starting selectedIndex of 0; an empty colour list would throw here.
                observeLiveData(viewModel.maskLiveData) { result ->
                    val first = result[specInfo.colors[0]]
                    Glide.with(iconView).load(first).into(iconView)
                }
                observeViewModel(viewModel)
                // A new request is made every time the view is initialised, even if an earlier map
                // is already held.
                viewModel.getMask(imagePath, specInfo)
            }
        }
    }

    /**
     * Lazy, so the dialog and its spec-name message are built only when progress is first shown.
     */
    private val loadingDialog2 by lazy {
        MessageDialog(getString(R.string.making_id_photo, idPhotoConfig.specInfo!!.name))
    }

    override fun dismissProgress2() {
        loadingDialog2.dismissDialog(true)
    }

    override fun showProgress2() {
        loadingDialog2.showDialog(baseActivity)
    }

    /**
     * The back arrow uses this: it opens the main route and reports true.
     */
    override fun isFullScreen(): Boolean {
        val activity = baseActivity
        navigateTo("/app/main").navigation(activity)
        return true
    }

    override fun onViewClick(view: View) {
        binding.apply {
            if (view == headerLayout.arrow) {
                isFullScreen()
            } else if (view == titleText) {
                // The highlighted colour name is the map key; if the map is not loaded yet or
                // lacks that key, the click does nothing.
                val currentSelectedPrefix = colorAdapter.items[colorAdapter.selectedIndex]
                viewModel.maskLiveData.value
                    ?.get(currentSelectedPrefix)
                    ?.let { path ->
                        navigateToFragment("/app/idPhotoPreview").withString("paramOne", path).navigation(baseActivity)
                    }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_make_id_photo


    class MakeIdPhotoViewModel(
        val idPhotoRepo: SpecApi,
        val localRepo: OcrRecordApi
    ) : BaseViewModel() {
        /**
         * Keyed by colour name with the masked image's file path as value; a LinkedHashMap keeps
         * the keys in insertion order.
         */
        val mutableMask = MutableLiveData<LinkedHashMap<String, String>>()
        val maskLiveData: LiveData<LinkedHashMap<String, String>> = mutableMask

        fun getMask(path: String, specInfo: SpecInfo) {
            Log.d("MakeIdPhotoViewModel", "getMask() called with: path = $path, specInfo = $specInfo")
            launchInScope {
                // Any exception in this block, including the one thrown for an empty result file,
                // ends in onError, which shows the load-failure toast.
                callSafely(true, ToastType.NONE) {
                    // Standard spec or custom spec (0) is requested by size, others by spec id
                    val originalFile = if (specInfo.name == appContext.getString(R.string.specificationsStandard1) || specInfo.spec == 0) {
                        idPhotoRepo.requestIdPhoto(
                            SettingsStore.user.username, SettingsStore.user.usertoken,
                            path, specInfo.width, specInfo.height, if (specInfo.spec == 0) 1 else 2
                        )
                    } else {
                        idPhotoRepo.requestIdPhotoBySpec(
                            SettingsStore.user.username, SettingsStore.user.usertoken,
                            path, specInfo.spec.toString(), specInfo.width, specInfo.height
                        )
                    }
                    // A missing or empty result file stops the flow before any colour images are
                    // built.
                    originalFile.takeIf(FileUtils.instance::isNonEmptyFile) ?: throw OcrException(20020)
                    // postValue can be called from a background thread; observers receive the map
                    // on the main thread.
                    mutableMask.postValue(localRepo.getColorMask(originalFile, specInfo))
                }.onError {
                    ToastUtils.showToast(appContext.getString(R.string.load_failure))
                }
            }
        }
    }

    class ColorAdapter : BaseBindingActivity<String, IconLabelBinding>(R.layout.vm_id_photo_bg) {

        /**
         * Starts at 0 so the highlighted swatch matches the first colour that the fragment
         * displays.
         */
        var selectedIndex: Int = 0

        override fun bindItem(binding: IconLabelBinding, item: String, position: Int, viewType: Int) {
            binding.run {
                // The colour name picks the swatch drawable, and any name not listed gets the
                // gray-gradual one.
                when (item) {
                    "red" -> R.drawable.shale_red
                    "blue" -> R.drawable.shale_blue
                    "red_gradual" -> R.drawable.shale_red_gradual
                    "blue_gradual" -> R.drawable.shale_blue_gradual
                    "white" -> R.drawable.shale_white
                    else -> R.drawable.shale_gray_gradual
                }.also { iconView.setImageResource(it) }
                // Any name not matched above gets the label from the final branch.
                labelText.text = when (item) {
                    "red" -> "红"
                    "blue" -> "蓝"
                    "red_gradual" -> "红色渐变"
                    "blue_gradual" -> "蓝色渐变"
                    "gray_gradual" -> "灰色渐变"
                    else -> "白"
                }
                iconView.isSelected = selectedIndex == position
            }
        }

        /**
         * Payload rebinds only toggle the selected state, so the drawable and label are not set
         * again when the highlight moves.
         */
        override fun bindItemWithPayloads(
            binding: IconLabelBinding,
            item: String,
            position: Int,
            viewType: Int,
            payloads: List<*>
        ) {
            binding.run {
                iconView.isSelected = selectedIndex == position
            }
        }

        override fun getDefaultItemType() = 6
    }
}
