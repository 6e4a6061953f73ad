/*
 * Shows the saved OCR records of one record type as cards, each with a copy button and a "more"
 * popup, followed by a single add row that starts a new capture. The records come from an
 * activity-scoped IDListViewModel as LiveData and are pushed into the IDVM delegate;
 * ImagePreviewAdapter combines IDVM with the one-row TicketInfoAdapter. Edit, add and item-change
 * actions leave the screen and set needRefresh, so onResume reloads the list on return. Marking
 * reloads the list once the update coroutine finishes. Deleting removes the row locally first and
 * then deletes the record in the background.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.content.Context
import android.os.Parcelable
import android.text.ClipboardManager
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.hilt.IdListFragmentBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.IDMoreDialog
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.ShareHelper
import app.ui.binding.CardItemBinding4
import app.ui.binding.RecyclerPageBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import ui.helper.DisplayUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dialog.ConfirmPopup
import adapter.DataBindingItemDelegate
import repository.OcrRecordApi
import route.navigateToFragment
import ui.scroll2.EndSnapScroller

@Route(path = "/app/idList")
class RCIDListFragment : IdListFragmentBase<RecyclerPageBinding>() {

    /**
     * Falls back to PapersIdForeground when there are no arguments or no "ocrType" entry; the
     * value is read once and cached by lazy.
     */
    val ocrType by lazy {
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PapersIdForeground
    }
    /**
     * This is the legacy android.text.ClipboardManager, whose text property onCopy sets directly.
     */
    val clipBoardManager : ClipboardManager by lazy {
        baseActivity.getSystemService(Context.CLIPBOARD_SERVICE)  as ClipboardManager
    }

    override fun hasStatusBar(): Boolean = false
    /**
     * Set just before navigating away and cleared in onResume, so the list reloads only after the
     * user returns from another screen.
     */
    private var needRefresh = false

    /**
     * Must be assigned before onCopy runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast

    /**
     * activityViewModels returns the instance held by the host activity, so the records survive
     * recreation of this fragment.
     */
    val viewModel: IDListViewModel by activityViewModels()

    val idVM: IDVM by lazy {
        IDVM().apply {
            actionListener = object : IDVM.ItemActionListener {

                override fun onCopy(text: String) {
                    clipBoardManager.text = text
                    toast.showMessageRes(R.string.copy_successfully)
                }

                override fun onMoreClick(
                    moreView: View,
                    data: RCOcrRecordBean,
                    dataPosition: Int
                ) {
                    EventTracker.trackClick("文档证件二级页", name = "快捷操作")
                    var needScroll = false
                    val lm = (binding as RecyclerPageBinding).itemList.layoutManager as LinearLayoutManager
                    // Scrolls only when the tapped card is at or past the last fully visible
                    // position, and targets one past it. Example: if position 5 is the last fully
                    // visible one, tapping card 5 scrolls toward position 6.
                    if (dataPosition >= lm.findLastCompletelyVisibleItemPosition()) {
                        needScroll = true
                        val scroller = EndSnapScroller(baseActivity)
                        scroller.targetPosition = dataPosition + 1
                        lm.startSmoothScroll(scroller)
                    }
                    // The 150 ms wait applies only when a scroll was started; otherwise the popup
                    // opens at once.
                    lifecycleScope.launch {
                        // let the scroll settle before anchoring the popup to the item
                        if (needScroll) {
                            needScroll = false
                            delay(150)
                        }
                        IDMoreDialog(baseActivity, data.isMarked).also {
                            // Passes the record's lite form, an empty image list and backToHome
                            // false to the ticket screen; needRefresh makes the list reload on
                            // return.
                            it.onEdit={
                                EventTracker.trackClick("文档证件二级页", name = "编辑"); needRefresh=true; navigateToFragment("/app/ticket").withParcelable("paramOne", data.asLite()).withParcelableArrayList("imageList",
                                    ArrayList<Parcelable>()).withBoolean("backToHome", false).navigation(baseActivity) }
                            it.onShare={ EventTracker.trackClick("文档证件二级页", name = "分享"); viewModel.shareFile(data) { file->ShareHelper.shareFile(baseActivity, file) } }
                            it.onMark={
                                EventTracker.trackClick("文档证件二级页", name = "标记")
                                this@RCIDListFragment.showConfirmDialog(
                                    if (data.isMarked) R.string.remove_mark_confirm else R.string.mark_confirm
                                ) {
                                    // The in-memory bean is flipped before it is persisted, and
                                    // the list is reloaded only after updateRecord's coroutine
                                    // reaches its callback.
                                    data.isMarked = !data.isMarked
                                    viewModel.updateRecord(data) {
                                        loadRecords()
                                    }
                                }
                            }
                            it.onDelete={
                                EventTracker.trackClick("文档证件二级页", name = "删除")
                                this@RCIDListFragment.showConfirmDialog(R.string.delete_confirm) {
                                    // dataPosition was captured when the card was bound. The row
                                    // disappears immediately, while the repository delete runs
                                    // asynchronously and is not awaited.
                                    removeItemAt(dataPosition)
                                    notifyAllChanged()
                                    viewModel.deleteRecordById(data)
                                }
                            }
                            // The negative x offset shifts the popup left of the more button by
                            // the q235 dimension.
                            it.showAsDropDown(moreView, -resources.getDimensionPixelSize(R.dimen.q235), 0, 0)
                        }
                    }
                }
            }
                // Opens the same ticket screen as the Edit action, with the same arguments, and
                // marks the list for reload.
                setOnDataChangedListener { data, _, _ ->
                    needRefresh = true
                    navigateToFragment("/app/ticket").withParcelable("paramOne", data.asLite()).withParcelableArrayList("imageList", ArrayList<Parcelable>()).withBoolean("backToHome", false).navigation(
                        baseActivity)
                }
        }
    }
    val addIdVM: TicketInfoAdapter by lazy {
        TicketInfoAdapter().apply {
            // A single empty string gives exactly one add row; its data is never read.
            addItem("")
            // Starts the capture flow for this screen's ocrType; needRefresh picks up the new
            // record on return.
            setOnDataChangedListener { _, _, _ ->
                EventTracker.trackClick("文档证件二级页", name = "添加证件")
                needRefresh = true
                RouterUtils.startOcrWithPermission(baseActivity, ocrType)
            }
        }
    }
    val mIdAdapter: ImagePreviewAdapter by lazy {
        ImagePreviewAdapter(idVM, addIdVM)
    }

    override fun initView(dataBinding: RecyclerPageBinding) {
        val pageBinding = binding as RecyclerPageBinding

        DisplayUtils.setLightStatusBar(baseActivity, false)
        pageBinding.subtitleText.text = ocrType.des

        pageBinding.itemList.layoutManager = LinearLayoutManager(baseActivity)
        pageBinding.itemList.adapter = mIdAdapter
        pageBinding.actionButton.setOnSingleClick { baseActivity.finish() }
        // Each emission replaces all card items with the latest list.
        observeLiveData(viewModel.records) {
            // An empty result clears the list.
            idVM.setItems(it)
        }
        // Initial load; later loads come from onResume, mark and the observer.
        loadRecords()
    }

    private fun loadRecords() {
        viewModel.getRecordsByOcrType(ocrType)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before loading, so one return triggers exactly one reload.
            needRefresh = false
            loadRecords()
        }
    }

    override fun getLayoutId(): Int = com.zaltevio.recognize.R.layout.recycler_page

    class IDVM : DataBindingItemDelegate<RCOcrRecordBean, CardItemBinding4>(com.zaltevio.recognize.R.layout.card_item_4) {
        var actionListener: ItemActionListener? = null

        override fun bindItem(dataBinding: CardItemBinding4, data: RCOcrRecordBean, dataPosition: Int, type: Int) {
            val itemData = data
            dataBinding.labelView.text = itemData.recordName
            // Only a null mask selects the no-mask label; any non-null mask counts as present.
            val maskString = if (itemData.a4Image.mask == null) dataBinding.root.context.getString(R.string.no_mask) else dataBinding.root.context.getString(
                R.string.with_mask)
            dataBinding.footerView.text = "($maskString)"
            dataBinding.ivStar.setVisibleOrGone(itemData.isMarked)
            Glide.with(dataBinding.iconView).load(itemData.cover).into(dataBinding.iconView)
            val ids = itemData.a4Image.ticketInfo
            // Two ticket fields are shown only when there are at least two entries. Otherwise the
            // row falls back to the record name and its formatted creation time.
            if (ids.size >= 2) {
                // Each line has the form "title:content", such as "A:1".
                dataBinding.subtitleView.text = "${ids[0].title}:${ids[0].content}"
                dataBinding.valueView.text = "${ids[1].title}:${ids[1].content}"
            }else{
                dataBinding.subtitleView.text = itemData.recordName
                dataBinding.valueView.text = LocalHelper.formatDateTime(itemData.createTime)
            }
            dataBinding.tvCopy.setOnSingleClick {
                // Copies the text as displayed: the trimmed subtitle, then CRLF, then the value
                // line, for example "A:1\r\nB:2".
                actionListener?.onCopy("${dataBinding.subtitleView.text.toString().trim()}\r\n${dataBinding.valueView.text}")
            }

            dataBinding.ivMore.setOnSingleClick {

                // ivMore is passed as the popup anchor, together with the bound bean and its
                // position.
                actionListener?.onMoreClick(
                    dataBinding.ivMore,
                    itemData,
                    dataPosition
                )
            }
        }

        interface ItemActionListener {
            fun onCopy(text:String)
            fun onMoreClick(moreView: View, data: RCOcrRecordBean, dataPosition: Int)
        }
    }

    class TicketInfoAdapter : DataBindingItemDelegate<String, ViewDataBinding>(com.zaltevio.recognize.R.layout.item_add_id) {
        /**
         * Binds nothing; the add row's layout is static and its clicks go through the listener set
         * in addIdVM.
         */
        override fun bindItem(dataBinding: ViewDataBinding, data: String, dataPosition: Int, type: Int) {
        }
    }


    class IDListViewModel(var mLocalRepository: OcrRecordApi) : RecordViewModel(mLocalRepository) {
        private val _records = MutableLiveData<List<RCOcrRecordBean>>()
        /**
         * Exposed read-only; only the ViewModel's own methods post values.
         */
        val records: LiveData<List<RCOcrRecordBean>> = _records

        fun getRecordsByOcrType(ocrType: RCOcrType) {
            viewModelScope.launch {
                // A null result becomes an empty list and null entries are dropped; viewModelScope
                // runs on the main dispatcher, so value is set on the main thread.
                callSafely { mLocalRepository.getRecords(ocrType) }.map {
                    _records.value = it?.filterNotNull() ?: emptyList()
                }
            }
        }

        fun deleteRecordById(ocrRecordBean: RCOcrRecordBean) {
            viewModelScope.launch {
                // There is no callback and no reload, since the fragment has already removed the
                // row.
                callSafely { mLocalRepository.deleteRecords(ocrRecordBean) }
            }
        }

        fun updateRecord(ocrRecordBean: RCOcrRecordBean, block: () -> Unit) {
            viewModelScope.launch {
                callSafely { mLocalRepository.updateRecord(ocrRecordBean) }
                // block runs on the main dispatcher after the update call returns, which lets the
                // caller reload the list.
                block()
            }
        }
    }

    companion object {
        const val defaultIndex = 0
        /**
         * A private extension declared in the companion, so only this file's code can call it on a
         * fragment instance.
         */
        private fun RCIDListFragment.showConfirmDialog(
                @StringRes desRes: Int,
                confirmListener: () -> Unit
        ) {
            ConfirmPopup(baseActivity, desRes, R.string.confirm, R.string.Cancel).also { dialog ->
                dialog.onCancel = { dialog.dismiss() }
                // The popup is dismissed before confirmListener runs, so the action's own UI
                // appears without the dialog on top.
                dialog.onConfirm = {
                    dialog.dismiss()
                    confirmListener()
                }
            }.showCenter()
        }
    }
}
