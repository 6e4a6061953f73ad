/*
 * Handles a tap on a brand's on/off switch in either the image row or the text row of a brand
 * list. It copies the switch state into the BrandItem and checks whether every brand in the
 * adapter is now off. If so, it re-checks the switch and shows a toast. Finally it redraws the row
 * and records the click for analytics.
 */
package app.ui.hilt;

import android.view.View;

import com.fenvalix.adapter.vh.BaseDbViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.model.bean.BrandItem;

import java.util.List;

import adapter.BaseListAdapter;
import app.ui.binding.IconSwitchBinding;
import app.ui.binding.SwitchItemBinding2;
import pdf.util.PdfUtils;

public final class BrandItemClickListener implements View.OnClickListener {
    public final BrandItemAdapter adapter;
    public final BrandItem item;
    public final Object holder;
    /**
     * 0 when built with an image row holder, 1 with a text row holder; onClick uses it to pick the
     * binding type to cast the holder to.
     */
    public final int kind;
    public final int position;

    public BrandItemClickListener(BrandItem brandItem, BrandItemAdapter.BrandImageViewHolder brandImageViewHolder, BrandItemAdapter brandItemAdapter, int position) {
        this.kind = 0;
        this.item = brandItem;
        this.holder = brandImageViewHolder;
        this.adapter = brandItemAdapter;
        this.position = position;
    }

    public BrandItemClickListener(BrandItem brandItem, BrandItemAdapter.BrandTextViewHolder brandTextViewHolder, BrandItemAdapter brandItemAdapter, int position) {
        this.kind = 1;
        this.item = brandItem;
        this.holder = brandTextViewHolder;
        this.adapter = brandItemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BaseDbViewHolder viewHolder = (BrandItemAdapter.BrandImageViewHolder) this.holder;
                BaseListAdapter listAdapter = this.adapter;
                // The item is updated before the scan so the loop below sees the switch's new
                // state.
                this.item.setOpen(((IconSwitchBinding) viewHolder.getBinding()).switchView.isChecked());
                List list = listAdapter.getItems();
                // At least one brand has to stay enabled
                boolean noneOpen = true;
                for (Object element : list) {
                    if (((BrandItem) element).getOpen()) {
                        noneOpen = false;
                        break;
                    }
                }
                // Example: with two brands, one already off, turning off the other leaves none
                // open, so the switch and the item are forced back on. An empty item list also
                // counts as none open.
                if (noneOpen) {
                    PdfUtils.showToast("至少要选择一项");
                    ((IconSwitchBinding) viewHolder.getBinding()).switchView.setChecked(true);
                    this.item.setOpen(true);
                }
                // Refreshes only this row, at the position captured when the listener was made.
                listAdapter.notifyItemChanged(this.position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Same steps as case 0 but through the text row's SwitchItemBinding2; any kind other
            // than 0 lands here.
            default: {
                BaseDbViewHolder viewHolder = (BrandItemAdapter.BrandTextViewHolder) this.holder;
                BaseListAdapter listAdapter = this.adapter;
                this.item.setOpen(((SwitchItemBinding2) viewHolder.getBinding()).switchView.isChecked());
                List list = listAdapter.getItems();
                // At least one brand has to stay enabled
                boolean noneOpen = true;
                for (Object element : list) {
                    if (((BrandItem) element).getOpen()) {
                        noneOpen = false;
                        break;
                    }
                }
                if (noneOpen) {
                    PdfUtils.showToast("至少要选择一项");
                    ((SwitchItemBinding2) viewHolder.getBinding()).switchView.setChecked(true);
                    this.item.setOpen(true);
                }
                listAdapter.notifyItemChanged(this.position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
