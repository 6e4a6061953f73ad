/*
 * Checks whether the device can run AR and then routes the user to an AR measurement screen or to
 * a dialog. initView subscribes to two live data streams of a view model shared with the host
 * activity, then starts the check with a manufacturer flag. Each step value is reported as a
 * tracked view event. Each AR state picks a path: when ready, camera permission is checked before
 * a measure screen opens, and when AR is unsupported or its service is missing, a dialog is shown
 * whose action finishes the activity.
 */
package com.zaltevio.recognize.ui.fragment.area

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.common3.EventTracker
import app.ext.setOnSingleClick
import app.fragment.BindingFragment
import app.measure2.CheckArViewModel
import app.ui.binding.LottieBinding
import app.ui.dialog.PermissionPopup
import app.util.FontUtils
import app.util5.AppUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.solnero.sensors.bean.ContextProperty
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdEvent
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.toMeasureArArea
import com.zaltevio.recognize.router.toMeasureArAreaCancel
import com.zaltevio.recognize.router.toMeasureArLength
import com.zaltevio.recognize.router.toMeasureArLengthCancel
import com.zaltevio.recognize.ui.dialog.DownloadArDialog
import com.zaltevio.recognize.ui.dialog.NoSupportArDialog
import com.zaltevio.recognize.utils.showPermissionDescriptionDialog
import java.util.Vector
import ui.model.ItemBuilder
import ui.model.ViewItem

@Route(path = "/app/CHECK_AR")
class CheckArFragment : BindingFragment<LottieBinding>() {
    override fun getTitleConfig(): ViewItem {
        return ItemBuilder(R.mipmap.icon_back, null).createDraft(getString(R.string.detecting)).toItem()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lottie
    }

    /**
     * Scoped to the host activity, so this fragment and other fragments of the same activity share
     * one instance and its live data.
     */
    private val viewModel by activityViewModels<CheckArViewModel>()

    /**
     * The comparison ignores case. The flag picks which AR service checkAr checks and which store
     * package the download dialog opens.
     */
    private val isHuawei by lazy {
        Build.MANUFACTURER.equals("Huawei", true)

    }

    /**
     * Created only when first shown. Its callback opens the store page for the AR service that
     * matches the vendor, then finishes the host activity.
     */
    private val downloadArDialog: DownloadArDialog by lazy {
        DownloadArDialog(baseActivity) {
            if (isHuawei) {
                //华为
                AppUtils.openMarket(
                    FontUtils.getAppContext(), "com.huawei.arengine.service")
            } else {
                //google
                AppUtils.openMarket(
                    FontUtils.getAppContext(), "com.google.ar.core")
            }
            baseActivity.finish()
        }
    }

    /**
     * Its callback only finishes the host activity, so there is no route onward from the
     * unsupported case.
     */
    private val noSupportArDialog: NoSupportArDialog by lazy {
        NoSupportArDialog(baseActivity) {
            baseActivity.finish()
        }
    }

    /**
     * A missing argument falls back to MeasureArHeight. A stored value of another type makes the
     * cast throw.
     */
    private val ocrType: RCOcrType by lazy {
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.MeasureArHeight
    }

    override fun initView(dataBinding: LottieBinding) {

        observeViewModel(viewModel)

        //检测ar环境
        observeLiveData(viewModel.stepLiveData) {
            Log.d("mCheckArViewModel", "initView() called $it")
            // Every step value becomes the LABEL property of a single view event, so each emission
            // is tracked separately under the same title.
            val ctxProperties = HdContextProperties()
            val value = Vector<HdEvent>()
            value.add(HdEvent.HdEventView)
            ctxProperties.setProperty(ContextProperty.LABEL, value, it)

            EventTracker.trackView(
                title = "AR环境检测",
                properties = ctxProperties
            )
        }

        observeLiveData(viewModel.arStateLiveData) {
            when (it) {
                ArState.AR_READY -> {
                    // Only MeasureArArea opens the area screen. Every other type, including the
                    // MeasureArHeight default, opens the length screen.
                    when (ocrType) {
                        RCOcrType.MeasureArArea -> {
                            val activity = baseActivity
                            val agree = activity.toMeasureArArea()
                            val refuse = activity.toMeasureArAreaCancel()
                            val permission = arrayOf(Manifest.permission.CAMERA)
                            // all() over the one-element array is true only when CAMERA is already
                            // granted. In that case agree runs at once and no popup is shown.
                            val register =
                                permission.all {
                                    ContextCompat.checkSelfPermission(
                                        activity,
                                        it
                                    ) == PackageManager.PERMISSION_GRANTED
                                }
                            if (register) {
                                agree.invoke()
                            } else {
                                // The popup receives agree, the permission array and the refuse
                                // callback inside the description dialog, and refuse again on its
                                // own.
                                PermissionPopup(
                                    activity, permission, false,
                                    activity.showPermissionDescriptionDialog(
                                        agree, permission,
                                        refuse
                                    ),
                                    refuse
                                ).show()
                            }
                        }
                        else -> {
                            val activity = baseActivity
                            // The type is passed on so the length screen receives the chosen
                            // measurement, for example MeasureArHeight when no argument was given.
                            val agree = activity.toMeasureArLength(ocrType)
                            val refuse = activity.toMeasureArLengthCancel()
                            val permission = arrayOf(Manifest.permission.CAMERA)
                            val register =
                                permission.all {
                                    ContextCompat.checkSelfPermission(
                                        activity,
                                        it
                                    ) == PackageManager.PERMISSION_GRANTED
                                }
                            if (register) {
                                agree.invoke()
                            } else {
                                PermissionPopup(
                                    activity, permission, false,
                                    activity.showPermissionDescriptionDialog(agree, permission, refuse),
                                    refuse
                                ).show()
                            }
                        }
                    }
                }
                ArState.AR_NOT_SUPPORT -> {
                    noSupportArDialog.showCenter()
                }
                ArState.AR_NEED_INSTALL_OR_UPDATE -> {
                    downloadArDialog.showCenter()
                }
            }
        }

        // Cancelling finishes the whole host activity, not just this fragment.
        mDataBinding.btnCancel.setOnSingleClick { baseActivity.finish() }

        // Starts the check only after both observers are registered; its results arrive through
        // stepLiveData and arStateLiveData.
        viewModel.checkAr(isHuawei)
    }

}
