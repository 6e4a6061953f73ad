/*
 * Runs a batch image conversion screen. It reads a conversion type and a list of photo paths from
 * its arguments, shows the size, quality and format controls that suit that type, and loads the
 * photos into a three-column preview grid through the activity-scoped view model. The scale and
 * format fields that these controls set are later passed to viewModel.initList and
 * viewModel.convert. Tapping the add entry opens a picker for the current type. The convert button
 * sends non-VIP users to an upgrade page and starts conversion for everyone else. When the view
 * model's progress reaches 100, the screen opens the result page and finishes.
 */
package com.zaltevio.recognize.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import adapter.ImagePreviewAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.EventTracker
import app.common3.ItemSpacingDecoration
import app.common3.PaySource
import app.ext.setOnProgressChanged
import app.ext.setVisibleOrGone
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.FilterSettingsBinding
import app.ui.hilt.ConvertImageAdapter
import app.ui.hilt.HiltImageConvertFragment
import app.ui.hilt.QualitySeekListener
import app.ui.hilt.RadioCheckListener
import app.util.FontUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.ImageConvertTypeInfo
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.ImageTypeDialog
import com.zaltevio.recognize.utils.QuickToast

@Route(path = "/app/imageConvert")
class ImageConvertFragment : HiltImageConvertFragment<FilterSettingsBinding>() {
    lateinit var quickToast: QuickToast
    /**
     * Read lazily from the arguments, so it is null when "paramOne" is missing; initView finishes
     * the activity in that case.
     */
    val imageConvertTypeInfo by lazy { arguments?.getParcelable<ImageConvertTypeInfo>("paramOne") }
    private val photos by lazy { arguments?.getStringArrayList("paramTwo") }
    /**
     * These defaults (full quality, unscaled, PNG) apply until a control or a conversion type in
     * initView changes them.
     */
    var quality = 100
    var scale = 1f
    var format = "PNG"
    val viewModel by activityViewModels<ImageConvertViewModel>()
    val imageVm by lazy {
        // Because of the `!!`, the first access throws unless imageConvertTypeInfo is present.
        // initView returns before touching this when the info is missing.
        ConvertImageAdapter(imageConvertTypeInfo!!.imageConvertType)
    }

    // Radio button of the format group by its view id
    val mFormatButton by lazy {
        hashMapOf<Int, RadioButton>(
            R.id.id_7f09057f to binding.edge30,
            R.id.id_7f09057b to binding.edge21,
            R.id.id_7f09057a to binding.edge20,
            R.id.id_7f090577 to binding.edge12,
            R.id.id_7f09056f to binding.edge
        )
    }

    // Radio button id of the format group by format name
    private val mFormatId by lazy {
        hashMapOf(
            "PNG" to R.id.id_7f09057f,
            "JPG" to R.id.id_7f09057b,
            "JPEG" to R.id.id_7f09057a,
            "GIF" to R.id.id_7f090577,
            "BMP" to R.id.id_7f09056f
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_camera_convert

    override fun initView(binding: FilterSettingsBinding) {
        // Without a conversion type nothing on this screen can be set up, so the host activity is
        // closed.
        if (imageConvertTypeInfo == null) {
            baseActivity.finish()
            return
        }
        val string = getString(R.string.recognize_conversion_record, getString(imageConvertTypeInfo!!.titleRes))
        EventTracker.instance.trackPage(pageName = string)

        // If the photo list is missing, the page is still tracked, but no listeners, controls or
        // preview list are set up.
        val photos = this.photos ?: return

        binding.pro.setOnCheckedChangeListener { _, checkedId -> onFormatChecked(checkedId) }
        binding.setClickListener(this@ImageConvertFragment)
        binding.setTitle(getString(imageConvertTypeInfo!!.titleRes))
        binding.contrastText.setText(imageConvertTypeInfo!!.startTextRes)

        binding.seekBar2.setOnProgressChanged { progress ->
            val p = progress + 1
            binding.brightnessText.text = "$p%"
            scale = p / 100f
            imageVm.items.forEach {
                it.scale = scale
            }
            imageVm.notifyItemRangeInserted(0, imageVm.itemCount)
            // ignoreChecked stays false only while the preset group is checked from code, and it
            // is restored afterwards. Any p other than 25, 50 or 75 passes -1, which clears that
            // group's selection.
            ignoreChecked = false
            binding.pro2.check(
                when (p) {
                    25 -> R.id.id_7f090569
                    50 -> R.id.id_7f09056b
                    75 -> R.id.id_7f09056c
                    else -> -1
                }
            )
            ignoreChecked = true
        }
        binding.pro2.setOnCheckedChangeListener(RadioCheckListener(this@ImageConvertFragment, binding))

        binding.seekBarProgress.setOnSeekBarChangeListener(QualitySeekListener(binding, this@ImageConvertFragment))
        // Each conversion type shows its own set of controls. Types not listed here keep the
        // layout defaults.
        when (imageConvertTypeInfo!!.imageConvertType) {
            1 -> {
                binding.edgeRadioGroup.setVisibleOrGone(false)
                binding.pro.setVisibleOrGone(true)
                binding.seekBar.setVisibleOrGone(true)
                binding.layoutSeekBarProgress.setVisibleOrGone(true)
                binding.contrastText1.setVisibleOrGone(true)
                binding.contrastText2.setVisibleOrGone(false)
                binding.summaryText.setText("等比修改宽高")
            }

            5 -> {
                binding.edgeRadioGroup.setVisibleOrGone(false)
                binding.pro.setVisibleOrGone(false)
                binding.seekBar.setVisibleOrGone(false)
                binding.layoutSeekBarProgress.setVisibleOrGone(false)
                binding.contrastText1.setVisibleOrGone(true)
            }


            3 -> {
                binding.edgeRadioGroup.setVisibleOrGone(true)
                binding.pro.setVisibleOrGone(false)
                binding.seekBar.setVisibleOrGone(false)
                binding.layoutSeekBarProgress.setVisibleOrGone(true)
                binding.contrastText1.setVisibleOrGone(false)

                binding.edgeRadioGroup.setOnCheckedChangeListener(
                    RadioCheckListener(binding, this@ImageConvertFragment)
                )
                // The edge mode starts with edge10 checked and a "50%" label.
                binding.edge10.isChecked = true
                binding.brightnessText.text = "50%"
            }

            6 -> {
                binding.edgeRadioGroup.setVisibleOrGone(false)
                binding.seekBar.setVisibleOrGone(true)
                binding.pro.setVisibleOrGone(false)
                binding.layoutSeekBarProgress.setVisibleOrGone(false)
                binding.contrastText1.setVisibleOrGone(false)

                // Type 6 leaves the format label clickable and starts at JPG. Type 7 below
                // disables the label and fixes the format at PNG.
                binding.labelText.isEnabled = true
                binding.labelText.text = "JPG"
                format = "JPG"
            }

            8,
            9 -> {
                binding.edgeRadioGroup.setVisibleOrGone(false)
                binding.seekBar.setVisibleOrGone(true)
                binding.pro.setVisibleOrGone(true)
                binding.layoutSeekBarProgress.setVisibleOrGone(false)
                binding.contrastText1.setVisibleOrGone(false)
            }

            7 -> {
                binding.edgeRadioGroup.setVisibleOrGone(false)
                binding.seekBar.setVisibleOrGone(true)
                binding.pro.setVisibleOrGone(false)
                binding.layoutSeekBarProgress.setVisibleOrGone(false)
                binding.contrastText1.setVisibleOrGone(false)

                binding.labelText.isEnabled = false
                binding.labelText.text = "PNG"
                format = "PNG"
            }

            else -> {

            }
        }

        observeViewModel(viewModel)
        observeLiveData(viewModel.progress) {
            // A progress of 100 marks conversion as finished. The same type info is passed to the
            // result page, and this activity is closed so that back navigation does not return
            // here.
            if (it == 100) {
                FontUtils.navigateToFragment("/app/imageConvertResult")
                    .withParcelable("paramOne", imageConvertTypeInfo!!).navigation(baseActivity)
                baseActivity.finish()
            }
        }
        binding.filterSettingList.layoutManager = GridLayoutManager(baseActivity, 3)
        val imagePreviewAdapter = ImagePreviewAdapter(imageVm)
        // Removing the animator stops the grid from animating each time scale changes refresh
        // every item.
        binding.filterSettingList.itemAnimator = null
        binding.filterSettingList.adapter = imagePreviewAdapter
        binding.filterSettingList.addItemDecoration(
            ItemSpacingDecoration(
                imageVm, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q23), 0
            ).apply {
                // Both colours are set to 0, so the decoration only adds spacing of the q23
                // dimension.
                dividerColor = 0
                dividerPaint.color = 0
            }
        )
        // Converted image lists from the view model replace the adapter's items.
        observeLiveData(viewModel.convertedImages) {
            imageVm.setItems(it)
        }
        // An item without a path is the "add" entry: open the picker for the current type
        imageVm.onDataChangedListener = { t, insert, payload ->
            if (t.path == null) {
                // The paths already in the grid are passed to the picker, presumably so the
                // current selection can be shown there.
                val photos = arrayListOf<String>()
                imageVm.images.forEach {
                    it.path?.let { photos.add(it) }
                }
                when (imageConvertTypeInfo!!.imageConvertType) {
                    7 -> {
                        // Each picker callback closes the album screens and reloads the list with
                        // the current scale and quality, so earlier slider changes carry over.
                        RouterUtils.pickPngImages(baseActivity, photos) { _a, _photos, cutImage ->
                            AlbumHelper.instance.finishWithExit(_a)
                            viewModel.initList(_photos, scale, quality)
                        }
                    }

                    8 -> {
                        RouterUtils.pickHeicImages(baseActivity, photos) { _a, _photos, cutImage ->
                            AlbumHelper.instance.finishWithExit(_a)
                            viewModel.initList(_photos, scale, quality)
                        }
                    }

                    6 -> {
                        RouterUtils.pickJpegImages(baseActivity, photos) { _a, _photos, cutImage ->
                            AlbumHelper.instance.finishWithExit(_a)
                            viewModel.initList(_photos, scale, quality)
                        }
                    }

                    9 -> {
                        RouterUtils.pickRawImagesAlt(baseActivity, photos) { _a, _photos, cutImage ->
                            AlbumHelper.instance.finishWithExit(_a)
                            viewModel.initList(_photos, scale, quality)
                        }
                    }

                    else -> {
                        RouterUtils.pickRawImages(baseActivity, photos) { _a, _photos, cutImage ->
                            AlbumHelper.instance.finishWithExit(_a)
                            viewModel.initList(_photos, scale, quality)
                        }
                    }
                }
            }
        }
        // This is the first load of the photos from the arguments. It uses the default or
        // type-adjusted scale and quality.
        viewModel.initList(photos, scale, quality)
    }

    var ignoreChecked = true

    /**
     * The format group's check (RadioGroupListener's case 4). The format changes only while
     * ignoreChecked is true; an id with no button in mFormatButton, or a button with no text, gives "PNG".
     */
    fun onFormatChecked(checkedId: Int) {
        if (ignoreChecked) {
            // The checked button's visible text becomes the format. An id with no button in
            // mFormatButton, such as -1 from a cleared group, gives "PNG".
            val format = mFormatButton[checkedId]?.text?.toString() ?: "PNG"
            binding.labelText.text = format
            this.format = format
        }
    }
    override fun onViewClick(view: View) {
        if (view == binding.labelText) {
            // RAW and HEIC types exclude their own source format from the dialog. Type 6 is
            // limited to JPG and JPEG.
            val exclude = when (imageConvertTypeInfo!!.imageConvertType) {
                9 -> "RAW"
                8 -> "HEIC"
                else -> null
            }
            val ns = if (imageConvertTypeInfo?.imageConvertType == 6)
                arrayOf("JPG", "JPEG") else null
            ImageTypeDialog(binding.labelText.text.toString(), exclude, ns) {
                binding.labelText.text = it
                format = it
                // With the guard off, checking or clearing the format group from code does not
                // reach onFormatChecked. Without it, clearCheck would report -1 and replace the
                // chosen format with "PNG".
                ignoreChecked = false
                val id = mFormatId[it]
                // A format with no radio button in mFormatId leaves no button selected.
                if (id == null) {
                    binding.pro.clearCheck()
                } else {
                    binding.pro.check(id)
                }
                ignoreChecked = true
            }.showDialog(baseActivity)
        } else if (view == binding.titleLayout.arrow) {
            baseActivity.finish()
        } else if (view == binding.contrastText) {
            val upgradeTitle = FontUtils.appContext.getString(imageConvertTypeInfo!!.titleRes)

            // Conversion is only for VIP users. Everyone else has the conversion title recorded as
            // the payment source before going to the upgrade page.
            if (!SettingsStore.user.isVip) {
                // Non-VIP users are sent to the upgrade page
                val activity = baseActivity
                PaySource.source = upgradeTitle
                PaySource.subSource = ""
                // The cashier event is logged only when a payment source was set, which here is
                // the conversion title.
                if (!TextUtils.isEmpty(PaySource.source)) {
                    EventTracker.trackCashier("页面收银台", PaySource.source, PaySource.extra)
                }
                RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
            } else {
                // An empty grid shows the type's own input hint instead of converting.
                if (imageVm.images.isNotEmpty()) {
                    // For type 5, a slider progress of 99 means 100%, an unchanged size, so
                    // conversion is refused and the user is asked to set a size.
                    if (!(imageConvertTypeInfo!!.imageConvertType == 5 &&
                                binding.seekBar2.progress == 99)
                    ) {
                        viewModel.convert(
                            imageVm.images,
                            format,
                            imageConvertTypeInfo!!.imageConvertType
                        )
                    } else {
                        quickToast.showMessageRes(R.string.recognize_set_size)
                    }
                } else {
                    quickToast.showMessageRes(imageConvertTypeInfo!!.inputTipRes)
                }
            }
        }
    }
}
