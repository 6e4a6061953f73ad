/*
 * Shows OCR records in a two-column selectable grid and applies delete, copy or move to the
 * selected ones. Records must already be in the companion's sharedRecords when onBindingReady
 * first reads recordList. RecordVm holds the selection and reports its size back through
 * updateSelectedCount. The click handler then hands recordVm.selectedRecords to RecordViewModel or
 * to the /app/copyAndMove route. The shared list is emptied in onDestroy, so its contents serve
 * one fragment instance.
 */
package com.zaltevio.recognize.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.vm.HandlerType
import com.zaltevio.recognize.ui.vm.RecordVm
import adapter.ImagePreviewAdapter
import app.fragment.BindingFragment
import app.ui.binding.ListPanelBinding
import app.common3.GridItemDecoration
import app.ext.setVisibleOrGone
import app.ui.dialog.ConfirmPopup
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/app/ManagerRecord")
class RCManagerRecordFragment : BindingFragment<ListPanelBinding>() {

	companion object {
		// Shared record list, cleared when the fragment is destroyed
		val sharedRecords = ArrayList<RCOcrRecordBean>()

	}

	/**
	 * Filtered copy built once, on first access in onBindingReady. IDFOLDER records are dropped,
	 * and later changes to sharedRecords are not seen.
	 */
	private val recordList by lazy { sharedRecords.filter { it.recordType != RCRecordType.IDFOLDER } }
	/**
	 * When true, the copy and move buttons are hidden, leaving select-all and delete.
	 */
	private val isIdFolder by lazy { arguments?.getBoolean("isIdFolder", false) ?: false }
	private val recordViewModel by activityViewModels<RecordViewModel>()
	private val recordVm by lazy {
		RecordVm(
			activity = baseActivity,
			mRecordViewModel = recordViewModel,
			handlerType = HandlerType.MANAGER,
			selectionListener = {
				updateSelectedCount(it)
			}
		)
	}

	@SuppressLint("SetTextI18n")
	override fun onBindingReady(dataBinding: ListPanelBinding) {
		with(mDataBinding) {
			setClickListener(this@RCManagerRecordFragment)
			recyclerView.layoutManager = GridLayoutManager(baseActivity, 2)
			recyclerView.adapter = ImagePreviewAdapter(recordVm)
			recyclerView.addItemDecoration(
				GridItemDecoration(
					recordVm,
					resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45),
					true,
					resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45)
				)
			)
			recyclerView.itemAnimator = null
			recordVm.setItems(recordList)
			leftLayout.setVisibleOrGone(!isIdFolder)
			rightLayout.setVisibleOrGone(!isIdFolder)
			updateSelectedCount(0)
			// Each data-change callback from an item toggles that item's selection at its
			// position.
			recordVm.setOnDataChangedListener { t, position, _ ->
				recordVm.toggleSelection(
					t,
					position
				)
			}
		}
	}

	@SuppressLint("SetTextI18n")
	private fun updateSelectedCount(size: Int) {
		// The label flips to select-none only when every file is selected. With a fileCount of 3,
		// a size of 3 gives str_select_none, and a size of 2 gives all_select.
		val countText = getString(
			if (size == recordVm.fileCount)
				R.string.str_select_none else R.string.all_select
		)
		mDataBinding.run {
			countView.text = countText
			emptyView.text = String.format(getString(R.string.select_office), size.toString())
			// The divider is shown only while nothing is selected.
			divider.setVisibleOrGone(size == 0)
		}
	}

	override fun getLayoutId(): Int = R.layout.rc_layout_record_list

	override fun onDestroy() {
		super.onDestroy()
		// Clearing here keeps records from one visit from appearing in the next instance.
		sharedRecords.clear()
	}

	override fun onViewClick(view: View) {
		when (view) {
			mDataBinding.titleView -> {
				baseActivity.supportFinishAfterTransition()
			}

			mDataBinding.countView -> {
				recordVm.selectAllFiles()
			}

			mDataBinding.centerLayout -> {
				val popup = ConfirmPopup(
					baseActivity, R.string.delete_footer_hint,
					contentRes = R.string.delete_footer_hint_2,
					confirmTextColor = baseActivity.resources.getColor(R.color.txt_red_color)
				)
				popup.showCenter()
				// The handler is attached after showing. It deletes the selection, clears it, then
				// closes the host activity.
				popup.onConfirm = {
					recordViewModel.delete(recordVm.selectedRecords)
					recordVm.clearSelection()
					baseActivity.supportFinishAfterTransition()
				}
			}

			mDataBinding.leftLayout -> {
				// Copy and move use the same route and differ only in the isMove flag. The host
				// closes right after navigating.
				ARouter.getInstance().build("/app/copyAndMove")
					.withParcelableArrayList("recordList", recordVm.selectedRecords)
					.withBoolean("isMove", false)
					.withBoolean("dialog", true)
					.navigation(baseActivity)
				baseActivity.supportFinishAfterTransition()
			}

			mDataBinding.rightLayout -> {
				ARouter.getInstance().build("/app/copyAndMove")
					.withParcelableArrayList("recordList", recordVm.selectedRecords)
					.withBoolean("isMove", true)
					.withBoolean("dialog", true)
					.navigation(baseActivity)
				baseActivity.supportFinishAfterTransition()
			}

			else -> {}
		}
	}
}
