/*
 * Runs a two-column grid where the user gathers PDF files to merge, then starts the merge or opens
 * an upgrade page. The adapter mergeVm holds two lists: data, the shown items, which end with an
 * empty-path "add file" entry, and files, the chosen options. Tapping that entry opens the file
 * scanner, and its result comes back through onActivityResult, which adds the file to both lists.
 * After each change, onDeleteClick gets the file count, and the adapter's callback enables
 * titleView once its argument reaches 2. Clicking titleView hands files to the transform screen
 * for VIP users, or records the entrance and opens the upgrade page for everyone else.
 */
package com.zaltevio.recognize.ui.fragment.pdf

import adapter.ImagePreviewAdapter
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.ItemSpacingDecoration
import app.common3.OcrTextConstants as PayEntranceTracker
import app.ui.binding.RoundListBinding
import app.ui.holder.SpaceItemBinder
import app.scan.RouteNavigator
import app.settings.SettingsStore
import ui.BaseBindingFragment
import pdf.PdfFileAdapter

@Route(path = "/app/mergePdf")
class PdfMergeFragment : BaseBindingFragment<RoundListBinding>() {

    lateinit var quickToast: QuickToast

    /**
     * Built on first use. Its callback reads binding only when it runs, so it must not fire before
     * the binding exists.
     */
    private val mergeVm by lazy {
        PdfFileAdapter(object : Function1<Int, Unit> {
            override fun invoke(p1: Int) {
                (binding as RoundListBinding).titleView.isEnabled = p1 >= 2
            }
        })
    }

    override fun onBindingReady(the: RoundListBinding) {
        the.setClickListener(this)
        the.setLabel(RCOcrType.PdfMerge.des)
        the.listView.layoutManager = GridLayoutManager(baseActivity, 2)
        val adapter = ImagePreviewAdapter(
            mergeVm,
            SpaceItemBinder(resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q400))
        )
        the.listView.itemAnimator = null
        the.listView.adapter = adapter
        the.listView.addItemDecoration(mergeVm.run {
            ItemSpacingDecoration(
                this, resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q23), 0
            ).also {
                it.drawEdge = false
                it.dividerPaint.color = 0
            }
        })
        mergeVm.setOnItemClickListener { item, _, _ ->
            // An item without a path is the "add file" entry
            if (TextUtils.isEmpty(item.path))
                RouterUtils.toScanFile(baseActivity, RCOcrType.PdfMerge)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results for request code 200 are handled; every other result is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing extra gives null, and the whole block is skipped.
            val options: PdfOptions? = data?.getParcelableExtra("paramOne")
            options?.run {
                // Duplicates are found with PdfOptions equality against the shown items.
                if (mergeVm.data.contains(options)) {
                    quickToast.showMessage(getString(R.string.already_add_this_file))
                    return
                }
                // The new file is accepted only if the total stays strictly below maxFileSize.
                // With a limit of 100 and 60 already chosen, a 39-length file fits, but a
                // 40-length file is rejected because 100 is not below 100.
                val length = mergeVm.run { files.sumOf { op -> op.length } }
                if (length + options.length < mergeVm.maxFileSize) {
                    // The copy needs at least the trailing add entry; on an empty list, size - 1
                    // is -1 and add throws.
                    val list = ArrayList(mergeVm.data)
                    // Insert before the last entry, the empty "add file" item
                    list.add(list.size - 1, options)
                    mergeVm.setItems(list)
                    // files changes after setItems, and the new count then updates the button
                    // state.
                    mergeVm.files.add(options)
                    mergeVm.onDeleteClick(mergeVm.files.size)
                } else {
                    quickToast.showMessage(getString(R.string.add_pdf_merge_over_350))
                }
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view == (binding as RoundListBinding).itemModel.arrow) {
            baseActivity.finish()
        } else if (view == (binding as RoundListBinding).titleView) {
            // This re-checks the same two-file rule that the adapter callback uses for enabling
            // titleView.
            if (mergeVm.files.size < 2) {
                quickToast.showMessage(getString(R.string.at_least_select_two_file))
                return
            }
            val user = SettingsStore.getUser()
            if (user.isVip) {
                RouterUtils.openQuickTransform(baseActivity, RCOcrType.PdfMerge, pdfOptions = mergeVm.files)
                // The host activity closes once the chosen files are passed on.
                baseActivity.finish()
            } else {
                // The current type, entrance and source are stored globally before the upgrade
                // page is opened.
                Config.setCurrentType(RCOcrType.PdfMerge)
                val activity = baseActivity
                PayEntranceTracker.entrance = PayEntranceTracker.entranceOf(RCOcrType.PdfMerge)
                PayEntranceTracker.source = ""
                // Report the paywall page view for this entrance
                if (!TextUtils.isEmpty(PayEntranceTracker.entrance)) {
                    EventTracker.trackCashier(
                        "\u9875\u9762\u6536\u94f6\u53f0",
                        PayEntranceTracker.entrance,
                        PayEntranceTracker.extra
                    )
                }
                RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.pdfmerge_view_layout
}
