/*
 * Shows a captured ID photo, asks the view model for a processed version, and displays that
 * version once it arrives; a click handler then saves photos for VIP users or sends other users to
 * the VIP page. The image path comes from the fragment arguments and is loaded into secondIcon,
 * and then processing starts. The view model posts the processed path through result, and the
 * observer shows thirdIcon and actionText. Saving includes the processed image only if result
 * already holds a non-empty value.
 */
package com.zaltevio.recognize.ui.fragment.identification

import app.common3.EventTracker
import app.common3.OcrTextConstants as PayEntrance
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.RCLiveUser
import com.zaltevio.recognize.utils.ImageUtil
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.ShapeActionBinding
import app.hilt.fragment.IdPhotoPreviewFragmentBase
import javax.inject.Inject
import app.scan.RouteNavigator
import repository.SpecApi
import route.navigateTo
@Route(path = "/app/idPhotoPreview")
class IdPhotoPreviewFragment : IdPhotoPreviewFragmentBase<ShapeActionBinding>() {


    @Inject lateinit var idPhotoConfig: IDPhotoConfig
    @Inject lateinit var liveUser: RCLiveUser
    @Inject lateinit var quickToast: QuickToast
    /**
     * Scoped to the hosting activity, so this instance and its result are shared with anything
     * else in that activity using the same type.
     */
    private val viewModel: IdPhotoPreviewViewModel by activityViewModels()
    /**
     * Resolves to an empty string when there are no arguments or the key is absent.
     */
    private val imagePath: String by lazy { arguments?.getString("paramOne").orEmpty() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_id_photo_preview_layout
    }

    override fun initView(dataBinding: ShapeActionBinding) {
        EventTracker.trackView(name = "证件照拍照预览页面")
        // Throws if the injected config has no spec info.
        val specInfo = idPhotoConfig.specInfo!!
        dataBinding.run {
            setClickListener(this@IdPhotoPreviewFragment)
            setTitle(specInfo.name)
            Glide.with(secondIcon).load(imagePath).into(secondIcon)

        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.result) {
            dataBinding.run {
                binding.thirdIcon.visibility = View.VISIBLE
                binding.actionText.visibility = View.VISIBLE
                Glide.with(thirdIcon).asBitmap().load(it).into(thirdIcon)
            }
        }

        // Runs on every initView call, so recreating the view requests processing again.
        viewModel.makePrintIdPhoto(imagePath)
    }


    class IdPhotoPreviewViewModel(private val idPhotoRepo: SpecApi) : BaseViewModel() {
        private val resultPath: MutableLiveData<String> = MutableLiveData()
        val result: LiveData<String> = resultPath

        fun makePrintIdPhoto(path: String) {
            launchInScope {
                callSafely(true) {
                    // If doCutHead returns null, nothing is posted and the observer never reveals
                    // the processed image.
                    idPhotoRepo.doCutHead(path)?.let {

                        // postValue is used because the coroutine may not be on the main thread.
                        resultPath.postValue(it)
                    }
                }
            }
        }


        fun save2Album(vararg paths: String, block: () -> Unit) {
            launchInScope {
                callSafely(true) {
                    // The spread copies the vararg paths into a new array; block runs only after
                    // this call returns, inside the same callSafely.
                    ImageUtil.save2Gallery(arrayOf(*paths))
                    block()
                }
            }
        }


    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.titleLayout.arrow -> {
                baseActivity.finish()
            }
            binding.firstIcon -> {
                navigateTo("/app/main").navigation(baseActivity)
            }
            binding.titleText -> {
                if (liveUser.value.isVip) {
                    // An empty result means processing has not finished or produced nothing, so
                    // only the original photo is saved.
                    if (TextUtils.isEmpty(viewModel.result.value)) {
                        viewModel.save2Album(
                            imagePath, block = {
                                quickToast.showMessageRes(R.string.saved_album)
                            })

                    } else {
                        viewModel.result.value?.let { resultPath ->
                            viewModel.save2Album(
                                imagePath, resultPath, block = {
                                    quickToast.showMessageRes(R.string.saved_album)
                                })
                        }
                    }

                } else {
                    // Record the paywall entrance before opening the VIP page
                    val entrance = idPhotoConfig.specInfo!!.name
                    // These are shared fields, so the values stay set for any later reader until
                    // they are overwritten.
                    PayEntrance.entrance = entrance
                    PayEntrance.subEntrance = ""
                    // The entrance is the spec name, so an empty name skips the cashier event.
                    if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                        EventTracker.trackCashier("页面收银台", PayEntrance.entrance, PayEntrance.source)
                    }
                    // Opens the VIP page with showUpgrade false and showdialog true.
                    RouteNavigator.navigate(
                        "/app/vipBlueForever", "showUpgrade", false, "showdialog", true, baseActivity
                    )
                }
            }

        }
    }

}
