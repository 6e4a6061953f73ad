/*
 * Shows a horizontal menu of counting types, finds the recognition model that matches the chosen
 * type, downloads it when needed, and offers a demo image that can go straight to the crop screen.
 * A menu click or handleArguments sets ocrType. loadModels then either requests the model list or
 * calls selectModelByType. The ViewModel either posts a ready model or starts a download, and the
 * ModelManager listener callbacks post the result once the list or download finishes. The observer
 * in initView copies every posted model into the shared ImageCountConfig.modelBean, which
 * startCrop reads later. loadModels and onRequestModelListEnd dereference ocrType with !!, so
 * handleArguments or a menu click must set it first.
 */
package com.zaltevio.recognize.ui.fragment.scancount

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.bravotra.scancounter.ModelManager
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.frame.base.BaseViewModel
import com.zaltevio.frame.base.ToastType
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.ImageCountConfig
import com.zaltevio.recognize.model.bean.Menu
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.ui.fragment.MenuAdapter
import com.zaltevio.recognize.ui.fragment.MenuItemClickHandler
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.Preference
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrResultFactory
import app.util.FontUtils as ContextProvider
import app.ext.isVisible
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.scancount.HiltImageCountMaskFragment
import app.settings.SettingsStore
import app.ui.binding.CardListBinding
import app.ui.dialog.TwoLineDialog
import ui.scroll2.StartSnapScroller

/**
 * Registers itself as the ModelManager listener, so the list and download callbacks below drive
 * the dialogs and the model selection.
 */
class ImageCountMaskFragment : HiltImageCountMaskFragment<CardListBinding>(), ModelManager.OnModeManageListener {
    
    /**
     * Scoped to the activity, so modelManager and the posted modelBean are shared with other
     * fragments of that activity and outlive this view.
     */
    private val viewModel: ImageCountMaskViewModel by activityViewModels()
    
    /**
     * Stays null until handleArguments or a menu click sets it; ClickCount makes loadModels return
     * early.
     */
    private var ocrType: RCOcrType? = null
    /**
     * Index into menus that initView highlights; it stays 0 when no menu matches the argument
     * type.
     */
    private var selectedIndex = 0
    private val menus: ArrayList<Menu> = UIDataProvider.imageCountMenu
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_image_count_mask
    }
    
    override fun hasStatusBar(): Boolean = false
    override fun getStatusBarColor(): Int = Color.TRANSPARENT
    
    override fun initView(binding: CardListBinding) {
        val dataBinding = binding
        
        val context = baseActivity
        val menuList = menus
        // The first three branches only open the model list page, with paramOne 2, 1 or 0, and
        // leave ocrType unchanged. Only ClickCount and the else branch change the active type.
        val menuItemClick: (Menu, Int) -> Unit = { menu, position ->
            selectedIndex = position
            dataBinding.demoGroup.setVisibleOrGone(false)
            when (menu.ocrType) {
                RCOcrType.GeneralStatistics -> {
                    ContextProvider.navigateToFragment("/app/imageCountModels")
                        .withInt("paramOne", 2).navigation(baseActivity)
                    
                }
                
                RCOcrType.CommonLifeCount -> {
                    ContextProvider.navigateToFragment("/app/imageCountModels").withInt("paramOne", 1)
                        .navigation(baseActivity)
                }
                
                RCOcrType.ConstructionSiteCommonCount -> {
                    ContextProvider.navigateToFragment("/app/imageCountModels").withInt("paramOne", 0)
                        .navigation(baseActivity)
                }
                
                RCOcrType.ClickCount -> {
                    ocrType = menu.ocrType
                    // Clears the shared model, because startCrop handles ClickCount without one
                    // and never checks ImageCountConfig.modelBean for it.
                    ImageCountConfig.modelBean = null
                    
                    dataBinding.demoGroup.setVisibleOrGone(false)
                    
                }
                
                else -> {
                    ocrType = menu.ocrType
                    
                    // While the first-use layout is showing, selection is deferred: the btnStart
                    // handler later calls loadModels with the ocrType set here.
                    if (mDataBinding.layoutFirst.visibility != View.VISIBLE) {
                        viewModel.selectModelByType(baseActivity, menu.ocrType)
                    }
                }
            }
        }
        
        dataBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val menuAdapter = MenuAdapter()
        menuAdapter.updateMenus(menuList)
        dataBinding.recyclerView.adapter = menuAdapter
        
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(dataBinding.recyclerView)
        
        
        menuAdapter.getItem(selectedIndex)?.let {
            // Both the old and new positions are refreshed so the previous highlight is cleared as
            // the new one is drawn.
            val lastIndex = menuAdapter.selectedPosition
            menuAdapter.selectedPosition = selectedIndex
            menuAdapter.notifyItemChanged(selectedIndex)
            menuAdapter.notifyItemChanged(lastIndex)
            // Items at indices above 4 get a smooth scroll; for example, selectedIndex 6 makes
            // StartSnapScroller bring item 6 into view.
            if (selectedIndex > 4) {
                
                val startSnapScroller = StartSnapScroller(context)
                startSnapScroller.targetPosition = selectedIndex
                dataBinding.recyclerView.layoutManager?.startSmoothScroll(startSnapScroller)
            }
        }
        
        // Wired only after the initial highlight, so restoring the selection does not run
        // menuItemClick.
        menuAdapter.onItemClickListener = MenuItemClickHandler(menuAdapter, menuItemClick)
        
        mDataBinding.demoFloatView.setOnSingleClick {
            
            EventTracker.trackClick("扫描计数拍摄页", name = "免费体验")
            
            // Throws if no model was ever posted; the observer below sets
            // ImageCountConfig.modelBean for every posted model.
            val modelBean = ImageCountConfig.modelBean!!
            // An empty path means the thumbnail could not be saved. Otherwise the single path is
            // wrapped in an empty result and sent to crop with fromCamera false and isExam true.
            viewModel.getThumbLocalPath(modelBean) {
                if (TextUtils.isEmpty(it)) {
                    quickToast.showMessageRes(R.string.http_cancel_tip)
                } else {
                    val ocrResult = OcrResultFactory.createEmptyResult(it)
                    val images = arrayListOf(ocrResult)
                    startCrop(this@ImageCountMaskFragment, images, baseActivity, false, true)
                }
            }
            
        }
        
        mDataBinding.demoFloatViewCloseButton.setOnSingleClick {
            dataBinding.demoGroup.setVisibleOrGone(false)
            ImageCountConfig.modelBean?.let {
                // The key is the MD5 of the model name, so each model remembers its own close time
                // under the same key the observer reads.
                val hashCode = HashUtils.md5(it.name)
                var time by Preference(hashCode, 0L) //记录当前模型演示被关闭的时间
                time = System.currentTimeMillis()
            }
        }
        // Registered here and again in onResume, and cleared in onDestroyView, so callbacks never
        // reach a destroyed view.
        viewModel.modelManager.setOnModeManageListener(this)
        
        
        // On first use, the intro layout is shown and models load only after btnStart. That button
        // clears the flag, so later visits go straight to loadModels.
        if (SettingsStore.labelPref) {
            onResultCallback?.invoke(true)
            mDataBinding.layoutFirst.setVisibleOrGone(true)
            mDataBinding.btnStart.setOnSingleClick {
                onResultCallback?.invoke(false)
                SettingsStore.labelPref = false
                mDataBinding.layoutFirst.setVisibleOrGone(false)
                loadModels()
            }
        } else {
            onResultCallback?.invoke(false)
            mDataBinding.layoutFirst.setVisibleOrGone(false)
            loadModels()
        }
        
        if (ocrType == RCOcrType.ClickCount) {
            mDataBinding.demoGroup.setVisibleOrGone(false)
        }
        
        // The demo shows only for a downloaded model with a non-empty thumbBig. Example: if it was
        // closed earlier today, isSameDay returns true, visible becomes false and Glide is
        // skipped.
        observeLiveData(viewModel.modelBean) {
            ImageCountConfig.modelBean = it
            if (!it.needDownloaded() && !TextUtils.isEmpty(it.thumbBig)) {
                val hashCode = HashUtils.md5(it.name)
                val viewVisitTime by Preference(hashCode, 0L) //当前模型演示上次被关闭的时间
                // 当天已关闭过演示则不再显示
                val visible =
                    !LocalHelper.isSameDay(viewVisitTime, System.currentTimeMillis())
                mDataBinding.demoGroup.setVisibleOrGone(visible)
                if (mDataBinding.demoGroup.isVisible()) {
                    Glide.with(mDataBinding.avatarImage).load(it.thumbBig).centerCrop()
                        .into(mDataBinding.avatarImage)
                }
                
            }
            
        }
    }
    
    override fun onResume() {
        super.onResume()
        viewModel.modelManager.setOnModeManageListener(this)
    }
    
    override fun onDestroyView() {
        viewModel.modelManager.setOnModeManageListener(null)
        super.onDestroyView()
    }
    
    /**
     * Called with true while the first-use layout is shown and with false once it is hidden.
     */
    var onResultCallback: ((Boolean) -> Unit)? = null
    
    override fun handleArguments(args: Bundle) {
        // The !! on the next line throws if the argument is missing. A type that isn't an
        // image-count type falls back to ImageCount.
        ocrType = args.getSerializable("paramOne") as RCOcrType?
        if (!RCOcrType.isImageCount(ocrType!!)) {
            ocrType = RCOcrType.ImageCount
        }
        // No break, so if several menus share the type, the last matching index wins.
        menus.forEachIndexed { index, menu ->
            if (menu.ocrType == ocrType) {
                selectedIndex = index
            }
        }
    }
    
    
    /**
     * Both must be assigned before any toast path runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    lateinit var toast: QuickToast
    
    
    /**
     * 请求模型列表的对话框
     */
    private val modelListLoadingDialog by lazy {
        // Created lazily once and reused for every list request, since start and end each show or
        // dismiss this same instance.
        TwoLineDialog(
            getString(R.string.data_model_list),
            getString(R.string.request_model_list)
        )
    }
    
    override fun onRequestModelListEnd() {
        modelListLoadingDialog.dismissDialog(true)
        
        // Retries selection now that modelList is filled, because loadModels deferred it while the
        // list was empty.
        viewModel.selectModelByType(baseActivity, ocrType!!)
    }
    
    override fun onRequestModelListFailure(errorCode: Int) {
        modelListLoadingDialog.dismissDialog(true)
        quickToast.showMessageRes(R.string.request_model_list_failed)
    }
    
    override fun onRequestModelListStart() {
        modelListLoadingDialog.showDialog(baseActivity)
    }
    
    private var downloadDialog: TwoLineDialog? = null
    /**
     * A new dialog is built for each download start; the field keeps only the latest, which is the
     * one end or failure dismisses.
     */
    override fun onRequestModelDownloadStart(modelIndex: Int) {
        val mode = ModelManager.getModelBeanByIdx(modelIndex)
        downloadDialog = TwoLineDialog(
            mode.name,
            getString(R.string.download_model)
        )
        downloadDialog?.showDialog(baseActivity)
    }
    
    override fun onRequestModelDownloading(modelIndex: Int) {
    }
    
    override fun onRequestModelDownloadEnd(modelIndex: Int) {
        val modelBean = viewModel.modelManager.getModelBeanByIdx(modelIndex)
        
        // The model is checked again after the download. If it still needs downloading, that
        // counts as a failure and a toast is shown instead of a post.
        if (!modelBean.needDownloaded()) {
            val model = viewModel.modelManager.getModelBeanByIdx(modelIndex)
            if (model != null) {
                viewModel.mutableModelBean.postValue(model)
            }
        } else {
            quickToast.showMessage(getString(R.string.data_model_download_failed))
        }
        
        downloadDialog?.dismissDialog(true)
    }
    
    override fun onRequestModelDownloadFailure(modelIndex: Int, errorCode: Int) {
        downloadDialog?.dismissDialog(true)
        quickToast.showMessage(getString(R.string.data_model_download_failed))
    }
    
    /**
     * An empty modelList triggers a request, and onRequestModelListEnd finishes the selection.
     * Otherwise the model is selected at once.
     */
    private fun loadModels() {
        
        if (ocrType == RCOcrType.ClickCount) {
            return
        }
        if (viewModel.modelManager.modelList.isEmpty()) {
            // 如果模型列表还未加载，则先进行加载
            viewModel.modelManager.requestModelList(baseActivity)
        } else {
            viewModel.selectModelByType(baseActivity, ocrType!!)
        }
    }
    
    class ImageCountMaskViewModel : BaseViewModel() {
        /**
         * Holds the ModelManager object itself, so getModelBeanByIdx calls here and on
         * ModelManager reach the same instance.
         */
        val modelManager = ModelManager
        
        val mutableModelBean = MutableLiveData<ModelBean>()
        val modelBean: LiveData<ModelBean> = mutableModelBean
        
        /**
         * Three types map to fixed labels and the rest use ocrType.des. The match is "name in
         * temp", a substring test: a model is kept when its name occurs within the label, not the
         * other way round.
         */
        fun selectModelByType(context: Context, ocrType: RCOcrType) {
            val temp: String = when (ocrType) {
                RCOcrType.ImageCount -> {
                    "钢管计数"
                }
                
                RCOcrType.GeneralCircleStatistics -> {
                    "通用圆形"
                }
                
                RCOcrType.GeneralSquareStatistics -> {
                    "通用方形"
                }
                
                else -> {
                    ocrType.des
                }
            }
            
            val result = modelManager.modelList.filter {
                it.name in temp
            }
            
            // Only the first match in modelList order is used.
            val modelBean: ModelBean? = if (result.isNotEmpty()) result[0] else null
            
            // With no match and no earlier model, nothing is posted and no download starts.
            if (modelBean == null) { // 如果没有找到对应的模型，但是之前有选择过模型，则使用之前选择的模型，需要时先将其下载
                if (ImageCountConfig.modelBean != null) {
                    if (ImageCountConfig.modelBean!!.needDownloaded()) {
                        val index = modelManager.modelList.indexOf(ImageCountConfig.modelBean)
                        modelManager.requestDownloadModel(context, index)
                    } else {
                        mutableModelBean.postValue(ImageCountConfig.modelBean)
                    }
                }
            } else {
                val index = modelManager.modelList.indexOf(modelBean)
                // Set as the shared model before any download, so startCrop's needDownloaded check
                // is what blocks cropping until the download ends.
                ImageCountConfig.modelBean = modelBean
                if (modelBean.needDownloaded()) {
                    modelManager.requestDownloadModel(context, index)
                } else {
                    mutableModelBean.postValue(modelBean)
                }
            }
        }
        
        //从网络保存图片到本地
        fun getThumbLocalPath(modelBean: ModelBean, block: (String) -> Unit) {
            // The local path is cached in a Preference keyed by the MD5 of thumbBig. On a miss,
            // Glide fetches the bitmap synchronously on the IO context and FileUtils saves it.
            // block then gets the path, which stays empty when saving returned null.
            launchInScope {
                callSafely(false, ToastType.NONE) {
                    val hashCode = HashUtils.md5(modelBean.thumbBig)
                    var thumbPath by Preference(hashCode, "") //记录图片在本地的位置，避免重复从网络获取
                    if (TextUtils.isEmpty(thumbPath)) {
                        ioExecute {
                            val bitmap =
                                Glide.with(ContextProvider.appContext).asBitmap().load(modelBean.thumbBig)
                                    .submit().get()
                            val filePath =
                                FileUtils.saveBitmap(bitmap)
                            if (filePath != null) {
                                thumbPath = filePath
                            }
                        }
                    }
                    block(thumbPath)
                }
            }
        }
    }
    
    companion object {
        const val REQUEST_CODE = 0
        
        // 跳转到裁剪页
        fun startCrop(fragment: ImageCountMaskFragment, list: ArrayList<RCOcrResultBean>, baseActivity: Activity, fromCamera: Boolean = false, isExam: Boolean = false) {
            // An empty list only shows a toast. Every item gets the stored rotation as imageFilter
            // before it is sent to the crop page.
            if (list.size < 1) {
                fragment.toast.showMessage(fragment.getString(R.string.atleast_one_photo))
            } else {
                val ocrType = fragment.ocrType
                // ClickCount skips the model check and always passes isExam as false.
                if (ocrType == RCOcrType.ClickCount) { // 直接跳转到裁剪成一张页面
                    val rotation = SettingsStore.rotation
                    for (item in list) {
                        item.imageFilter = rotation
                    }
                    
                    ContextProvider
                        .navigateToFragment("/app/cropOne")
                        .withParcelableArrayList(
                            "paramOne",
                            list
                        ).withBoolean("fromCamera", fromCamera)
                        .withBoolean("isExam", false)
                        .withSerializable("paramTwo", ocrType)
                        .navigation(baseActivity)
                    
                } else {
                    // Other types need a shared model that is already downloaded; otherwise the
                    // download-failed toast is shown and no crop page opens.
                    if (ImageCountConfig.modelBean != null && !ImageCountConfig.modelBean!!.needDownloaded()) {
                        
                        val type = fragment.ocrType!!
                        val rotation = SettingsStore.rotation
                        for (item in list) {
                            item.imageFilter = rotation
                        }
                        
                        ContextProvider
                            .navigateToFragment("/app/cropOne")
                            .withParcelableArrayList(
                                "paramOne",
                                list
                            ).withBoolean("fromCamera", fromCamera)
                            .withBoolean("isExam", isExam)
                            .withSerializable("paramTwo", type)
                            .navigation(baseActivity)
                        
                    } else {
                        fragment.quickToast.showMessageRes(R.string.data_model_download_failed)
                    }
                }
                
            }
        }
    }
}
