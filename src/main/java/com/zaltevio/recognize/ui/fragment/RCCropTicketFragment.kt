/*
 * Shows a stored OCR record's image in a crop view and lets the user rotate it, mirror it, switch
 * between two results and save it. The record is read from the arguments, its first result is
 * loaded into the crop view, and clicks are routed through onViewClick. Saving launches the view
 * model's save, and the view model's record observer then posts the updated results on the event
 * bus and finishes the host activity. The arguments must be handled before initView, because
 * initView dereferences the record with !! and throws if it is absent.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.CropMode
import app.ui.hilt.InjectableCropTicketFragment
import app.ui.binding.CropImageBinding
import ui.model.ItemBuilder
import ui.model.ViewItem

/**
 * desc：裁剪Fragment
 */
@Route(path = "/app/cropTicket")
class RCCropTicketFragment : InjectableCropTicketFragment<CropImageBinding>() {

    /**
     * Scoped to the activity, so this fragment shares the same view model instance with its host
     * activity.
     */
    private val viewModelDelegate: CropTicketViewModel by activityViewModels()
    private var ocrRecord: RCOcrRecordBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_crop_ticket

    override fun handleArguments(args: Bundle) {
        this.ocrRecord = args.getParcelable("paramOne")
        Log.v("cropOne", "bean:${ocrRecord} ")
    }

    override fun initView(dataBinding: CropImageBinding) {
        dataBinding.setOnClick(this)

        observeViewModel(viewModel)

        // Runs each time the view model emits a saved record. It broadcasts that record's result
        // list under the ticket edit key, then closes the whole activity, not just this fragment.
        observeLiveData(viewModel.ocrRecord) {
            LiveEventBus.get<RCEvent.UpdateTicket>("KEY_TICKET_EDIT_UPDATE").post(RCEvent.UpdateTicket(it.ocrResult))
            requireBaseActivity().finish()
        }

        // Only the smart and full modes change the hint text and icon; any other mode leaves them
        // as they were.
        dataBinding.cropImage.setOnCropModeChange {
            when (it) {
                CropMode.SMART -> {
                    binding.hintText.setText(R.string.ticket_crop_hint)
                    binding.leftImage.setImageResource(R.mipmap.ticket_crop_smart)
                }
                CropMode.FULL -> {
                    binding.hintText.setText(R.string.ticket_crop_hint_full)
                    binding.leftImage.setImageResource(R.mipmap.ticket_crop_full)
                }
                else -> {
                }
            }
        }

        // The root layout stays visible only for the foreground ID type; every other OCR type
        // hides it.
        if (RCOcrType.PapersIdForeground != ocrRecord!!.ocrType) {
            dataBinding.rootLayout.visibility = View.GONE
        }

        binding.cropImage.setData(ocrRecord?.firstResult!!)
    }

    /**
     * @param result: 显示结果图片
     */
    private fun showResult(result: RCOcrResultBean) {
        binding.cropImage.setData(result)
    }

    private val viewModel: CropTicketViewModel get() = viewModelDelegate

    override fun onViewClick(view: View) {
        //旋转
        when (view) {
            binding.view1 -> {
                binding.cropImage.rotate()
            }
            //镜像
            binding.view3 -> {
                binding.cropImage.flip()
            }
            //切换结果
            binding.view2 -> {
                // The label decides which result is shown next. If the label reads front, result 0
                // is shown and the label becomes back. The next tap then shows result 1 and the
                // label returns to front. The record must therefore hold at least two results.
                if (resources.getString(R.string.title_front) == binding.labelText.text) {
                    showResult(ocrRecord?.ocrResult!![DEFAULT_INDEX])
                    binding.rightImage.setImageResource(R.mipmap.ic_lef_blue)
                    binding.labelText.text = resources.getString(R.string.title_back)
                } else {
                    showResult(ocrRecord?.ocrResult!![DEFAULT_INDEX + 1])
                    binding.rightImage.setImageResource(R.mipmap.ic_lef_black)
                    binding.labelText.text = resources.getString(R.string.title_front)
                }
            }
            //保存
            binding.view4 -> {
            //提交裁剪后的照片
                Log.v("ticket", "3 bean:${ocrRecord}")
                // Nothing is closed here; the save result arrives through the viewModel.ocrRecord
                // observer.
                // The record exists already (it came in "paramOne"), so none is created.
                lifecycleScope.launch { viewModel.saveResult(ocrRecord, false) }
            }
        }
    }

    override fun getTitleConfig(): ViewItem? =
            ItemBuilder(R.mipmap.ticket_title, null)
                    .createItem()

    override fun getStatusBarColor(): Int = getColorRes(R.color.controlPressed)

    companion object {
        // Index of the first result; the second is DEFAULT_INDEX + 1, which is 1.
        const val DEFAULT_INDEX = 0
    }
}
