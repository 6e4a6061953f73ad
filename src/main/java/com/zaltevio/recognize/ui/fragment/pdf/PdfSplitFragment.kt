/*
 * Lets the user pick pages of a PDF in a two-column grid and passes the chosen page numbers on to
 * the split conversion. getPdfPages loads the pages into the activity-scoped SplitViewModel. Its
 * observer wraps each page as a numbered pair and loads it into splitVm, the PageSelectAdapter
 * that the grid adapter, swipe callback, spacing decoration and click callback all share. Each tap
 * toggles a page in splitVm.selectedPages, and onCheckNumChange then refreshes the title, the
 * select-all toggle and whether folderEmpty is enabled. Clicking folderEmpty checks the selection,
 * opens the transform route and finishes the activity.
 */
package com.zaltevio.recognize.ui.fragment.pdf

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.QuickToast
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import adapter.ImagePreviewAdapter
import app.ui.binding.ShapeCardBinding as FragmentQc1Binding
import pdf.PageSelectAdapter
import pdf.PageSelectCallback
import split.BindingClickFragment
import app.common3.ItemSpacingDecoration
import app.common3.SwipeDragCallback

@Route(path = "/app/splitPdf")
class PdfSplitFragment : BindingClickFragment<FragmentQc1Binding>() {

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val path: String by lazy { arguments?.getString("paramOne", "") ?: "" }
    /**
     * This is null only when there are no arguments; a missing key gives an empty string.
     */
    private val pwd: String? by lazy { arguments?.getString("paramTwo", "") }
    lateinit var quickToast: QuickToast
    private val splitVm by lazy { PageSelectAdapter() }
    private val splitViewModel: SplitViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_qc1

    override fun onBindingReady(dataBinding: FragmentQc1Binding) {
        dataBinding.run {
            setClickHandler(this@PdfSplitFragment)
            sfTopLayout.setVisibleOrGone(SettingsStore.isSplitLongPressTipShow)

            tvTitle.text = RCOcrType.PdfSplit.des
            //设置布局管理器
            rvFolder.layoutManager = GridLayoutManager(baseActivity, 2)
            // With no item animator, the full-range refresh after every toggle redraws the cells
            // without change animations.
            rvFolder.itemAnimator = null
            // 关联适配器
            val imageAdapter = ImagePreviewAdapter(splitVm)
            rvFolder.adapter = imageAdapter
            // The adapter is linked back so that splitVm can refresh the grid itself.
            splitVm.recyclerAdapter = imageAdapter
            // onCountChanged must be set before any toggle, because the data-changed listener
            // below calls it.
            splitVm.onCountChanged = onCheckNumChange
            // The same splitVm supplies the swipe/drag data and also acts as the callback's clear
            // listener.
            val touchHelper = ItemTouchHelper(SwipeDragCallback(splitVm).apply {
                clearListener = splitVm
            })
            touchHelper.attachToRecyclerView(rvFolder)

            splitVm.itemClickListener = PageSelectCallback(dataBinding, touchHelper)
            // Each event toggles page t: it is removed if already selected and added otherwise, so
            // a second tap unselects it. The count then goes to onCountChanged, and every cell is
            // rebound so its check state matches.
            splitVm.setOnDataChangedListener { t, _, _ ->
                splitVm.selectedPages.apply {
                    if (contains(t)) {
                        remove(t)
                    } else {
                        add(t)
                    }
                }

                splitVm.onCountChanged?.invoke(splitVm.selectedPages.size)
                imageAdapter.notifyItemRangeChanged(0, splitVm.data.size)
            }
            // 添加分隔线
            rvFolder.addItemDecoration(
                ItemSpacingDecoration(
                    splitVm,
                    resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q40),
                    resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q40)
                ).apply {
                    setDividerColor(getColorRes(R.color.color_EAECEE))
                    drawEdge = true
                }
            )
            // 通用数据加载监听
            observeViewModel(splitViewModel)
            // 观察数据变化
            observeLiveData(splitViewModel.pages) {
                // Page numbers are 1-based. For example, three loaded pages a, b, c become (1,a),
                // (2,b), (3,c).
                splitVm.setItems(it.mapIndexedTo(ArrayList()) { index, s -> Pair(index + 1, s) })
                // Every load starts with all pages checked.
                splitVm.selectAll(true)
            }
            // 加载数据
            splitViewModel.getPdfPages(path, pwd)
        }
    }

    //选中/取消选中页数量
    private var onCheckNumChange: (Int) -> Unit = { checkedNum ->
        if (checkedNum > 0) {
            // For example, with 3 of 5 pages checked, the title shows the formatted count, the
            // toggle reads select-all and folderEmpty is enabled. With 5 of 5, the toggle reads
            // cancel-select-all and folderEmpty is disabled, as it is with 0.
            mDataBinding.tvTitle.text = String.format(
                getString(R.string.already_select_page_format),
                checkedNum
            )
            mDataBinding.folderName.isSelected = checkedNum == splitVm.itemCount
            if (mDataBinding.folderName.isSelected) {
                mDataBinding.folderName.setText(R.string.cancel_select_all)
            } else {
                mDataBinding.folderName.setText(R.string.select_all)
            }
        } else {
            mDataBinding.tvTitle.text = RCOcrType.PdfSplit.des
        }
        mDataBinding.folderEmpty.isEnabled = checkedNum > 0 && checkedNum < splitVm.itemCount
    }

    /**
     * Removes the view model's temporary file and turns off the long-press tip for later visits.
     */
    override fun onDestroy() {
        splitViewModel.deleteTempFile()
        SettingsStore.isSplitLongPressTipShow = false
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        when (view) {
            // Closes the screen without splitting.
            mDataBinding.btnOk -> baseActivity.finish()
            mDataBinding.folderName -> {
                // The toggle state flips first, so the label and selectAll both follow the new
                // state.
                mDataBinding.folderName.isSelected = !mDataBinding.folderName.isSelected
                mDataBinding.folderName.setText(
                    if (mDataBinding.folderName.isSelected) {
                        R.string.cancel_select_all
                    } else {
                        R.string.select_all
                    }
                )
                splitVm.selectAll(mDataBinding.folderName.isSelected)

            }

            // Dismisses the tip and stores the flag so that it stays hidden.
            mDataBinding.ivFolder -> {
                mDataBinding.sfTopLayout.setVisibleOrGone(false)
                SettingsStore.isSplitLongPressTipShow = false
            }

            mDataBinding.folderEmpty -> {
                // There are three cases in order: nothing is selected, every page is selected, or
                // a valid subset is routed on.
                if (splitVm.getSelectedIndices().isEmpty()) {
                    quickToast.showMessage(getString(R.string.pls_select_pdf_page))
                } else if (splitVm.selectedPages.size == splitVm.data.size) {
                    quickToast.showMessage(getString(R.string.can_not_select_all))
                } else {
                    // Passes the same file path and password, then finishes so that this picker is
                    // left behind.
                    RouterUtils.openQuickTransform(
                        baseActivity,
                        RCOcrType.PdfSplit,
                        filePath = path,
                        password = pwd,
                        pageNumbers = splitVm.getSelectedIndices(),
                    )
                    baseActivity.finish()
                }
            }
        }
    }

    // 默认索引常量
    private companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

}
