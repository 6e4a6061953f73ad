/*
 * Shows the records inside one folder as a two-column grid, and launches the manage, search and
 * move pages from it. The folder comes from the "record" argument. Each time the page resumes, it
 * stores the folder's id in RCRecordConstant.CURRENT_PARENT_ID and asks the activity-scoped
 * RCFolderRecordViewModel to reload. That view model's recordList then feeds FolderRecordVm, which
 * backs both the adapter and the item decoration. FolderRecordVm reports item counts through a
 * callback that rewrites the footer, and asks for moves through onMoveRequest. onDestroy clears
 * the stored parent id.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.GridItemDecoration
import app.settings.SettingsStore
import app.ui.binding.ListPanelBinding6 as ListPanelBinding
import app.ui.hilt.HiltRCFolderFragment
import adapter.ImagePreviewAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCRecordConstant
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.vm.FolderRecordVm
import com.zaltevio.recognize.utils.PermissionHelper

@Route(path = "/app/idPage")
class RCFolderFragment : HiltRCFolderFragment<ListPanelBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     */
    private val recordViewModel by activityViewModels<RCFolderRecordViewModel>()

    private val record: RCOcrRecordBean by lazy {
        // A missing argument falls back to a default bean, so record is never null, and its id,
        // type and name then come from the bean's defaults.
        arguments?.getParcelable<RCOcrRecordBean>("record")
            ?: RCOcrRecordBean()
    }

    private val folderRecordVm by lazy {
        val activity = baseActivity
        // The flag is true only for IDFOLDER records, and every count the view model reports goes
        // straight to the footer text.
        val vm =
            FolderRecordVm(activity, recordViewModel, record.recordType == RCRecordType.IDFOLDER, record.sortIndex) { count ->
                updateCountText(count)
            }

        // 移动文件：VM 通过回调请求，由 Fragment 跳转到移动页面
        vm.onMoveRequest = {
            val currentActivity = baseActivity
            ARouter.getInstance().build("/app/MANAGER_FILE_MOVE")
                .withParcelable("data", record.asLite())
                .navigation(currentActivity)
        }
        vm
    }

    override fun initView(dataBinding: ListPanelBinding) {
        dataBinding.recyclerView.layoutManager = GridLayoutManager(baseActivity, 2)
        dataBinding.recyclerView.adapter = ImagePreviewAdapter(folderRecordVm)
        dataBinding.recyclerView.addItemDecoration(
            GridItemDecoration(
                folderRecordVm,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45),
                true,
                resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45),
            ),
        )
        dataBinding.recyclerView.itemAnimator = null
        dataBinding.setClickListener(this)
        // 初始显示：以 record.childSize 展示件数
        updateCountText(record.childSize)
        observeViewModel(recordViewModel)
        // Each emission replaces the whole item list that FolderRecordVm holds.
        observeLiveData(recordViewModel.recordList) { folderRecordVm.setItems(it) }
        // Runs in a fixed order on each tap: the virtual-bind step, then the storage-permission
        // request, then the open. Only FILE records are opened, and other types do nothing here.
        folderRecordVm.setOnDataChangedListener { data, dataPosition, _ ->
            RouterUtils.runAfterVirtualBind(baseActivity) {
                PermissionHelper.requestStoragePermissions(baseActivity, {
                    if (data.recordType == RCRecordType.FILE) {
                        RouterUtils.openRecordByType(baseActivity, data)
                        if (!data.isRead) {
                            // Only unread items are updated, and only the tapped position is
                            // refreshed, not the whole grid.
                            recordViewModel.updateRecordRead(data) {
                                folderRecordVm.refreshItem(dataPosition)
                            }
                        }
                    }
                })
            }
        }
    }

    // IDFOLDER 显示件数，其他类型显示所在路径
    private fun updateCountText(count: Int) {
        when (record.recordType) {
            RCRecordType.IDFOLDER -> {
                // The count fills the format argument of the ticket_office string, so a count of 3
                // is shown in that string's wording.
                binding.footerText.text = String.format(getString(R.string.ticket_office), count)
            }

            else -> {
                // Builds the footer from the all_record label, a slash and this folder's name.
                binding.footerText.text = "${getString(R.string.all_record)}/${record.recordName}"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that no folder id stays published after this page is gone.
        RCRecordConstant.CURRENT_PARENT_ID = ""
    }

    override fun onResume() {
        super.onResume()
        binding.titleText.text = SettingsStore.getTextSetting()
        // Set again on every resume, so returning from a nested page publishes this folder's id
        // again before the reload below.
        RCRecordConstant.CURRENT_PARENT_ID = record.id
        // 每次回到页面时重新加载当前文件夹的记录
        recordViewModel.getRecordById(record.id)
    }

    override fun getLayoutId(): Int {
        return R.layout.list_panel
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.secondaryButton -> {
                // "管理"按钮：把当前列表交给 RCManagerRecordFragment 后跳转
                val activity = baseActivity
                @Suppress("UNCHECKED_CAST")
                val currentItems = folderRecordVm.items as ArrayList<RCOcrRecordBean>
                val isIdFolder = record.recordType == RCRecordType.IDFOLDER
                // Cleared before filling, so the manager page gets only this folder's current
                // items and none from an earlier visit.
                RCManagerRecordFragment.sharedRecords.clear()
                RCManagerRecordFragment.sharedRecords.addAll(currentItems)
                ARouter.getInstance().build("/app/ManagerRecord")
                    .withBoolean("isIdFolder", isIdFolder)
                    .withBoolean("dialog", true)
                    .navigation(activity)
            }

            binding.primaryButton -> {
                baseActivity.onBackPressed()
            }

            binding.titleText -> {
                // 搜索：parentId 限定为当前文件夹
                val activity = baseActivity
                // Passes this folder's id as parentId, so the search page is limited to this
                // folder.
                ARouter.getInstance().build("/app/SearchRecord")
                    .withString("parentId", record.id)
                    .navigation(activity)
            }
        }
    }
}
