/*
 * Routes click events from many screens through one View.OnClickListener. Each constructor fixes
 * an action code from 0 to 17 by its parameter types and stores its two arguments as owner and
 * extra. onClick switches on that code, casts both references back to the types that constructor
 * took, and runs that screen's action. Most branches then report the click through
 * SensorsDataAutoTrackHelper.trackViewOnClick. Branches 1, 6, 7, 8, 13, 14 and 15 instead pass the
 * view on to the handler and make no tracking call here.
 */
package app.ui.click2;

import com.solnero.sensors.bean.HdClickType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

import com.hd.trans.files.adapter.BaseAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.album.R;
import com.zaltevio.album.bean.MediaItem;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.model.bean.RcRecordTag;
import com.zaltevio.recognize.ui.dialog.CameraFilterSettingDialog;
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop;
import com.zaltevio.recognize.ui.dialog.PdfCompressDialog;
import com.zaltevio.recognize.ui.dialog.VideoTipDialog;
import com.zaltevio.recognize.ui.fragment.MultipleImageVm;
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pdf.util.PdfUtils;

import app.binding2.ImageListBindingBase;

import album.ui.MediaCheckViewModel;
import album.ui.MediaListAdapter2;
import album.ui.ImagePreviewFragment;

import app.ui.binding.RadioGroupBinding2;
import app.ui.binding.SearchInputBinding2;

import app.ui.dialog.AreaMeasureAnimDialog;
import app.ui.dialog.TutorialDialog;
import app.ui.dialog.CreateFolderPopup;
import app.ui.dialog.PermissionPopup;
import app.ui.dialog.BottomActionDialog;

import app.ui.adapter.FilterAdapter;
import app.ui.adapter.FilterViewHolder;

import app.home.RecordTagItemBinder;

import app.settings.SettingsStore;

import app.common3.EventTracker;
import app.common3.ShareHelper;

/**
 * Shared click listener that dispatches onClick logic by action type.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * First constructor argument, which is usually the object whose method handles the click; its
     * runtime type is implied by actionType.
     */
    private final Object owner;
    /**
     * Second constructor argument: a callback, data item, view or helper that the owner needs to
     * complete the action.
     */
    private final Object extra;
    /**
     * Set once per constructor and read only by onClick; it is what makes the unchecked casts of
     * owner and extra valid, so a new constructor needs its own unused code and its own case above
     * default.
     */
    private final int actionType;

    /**
     * Code 0: the owner player's clarity list, where each child of the layout is one selectable
     * source.
     */
    public ViewClickDispatcher(
            JzvdStd jzvdStd,
            LinearLayout linearLayout
    ) {
        this.actionType = 0;
        this.owner = jzvdStd;
        this.extra = linearLayout;
    }

    public ViewClickDispatcher(
            BaseAdapter adapter,
            RecyclerView.ViewHolder holder
    ) {
        this.actionType = 1;
        this.owner = adapter;
        this.extra = holder;
    }

    public ViewClickDispatcher(
            FilterViewHolder holder,
            FilterAdapter adapter
    ) {
        this.actionType = 2;
        this.owner = holder;
        this.extra = adapter;
    }

    public ViewClickDispatcher(
            MediaCheckViewModel viewModel,
            MediaItem item
    ) {
        this.actionType = 3;
        this.owner = viewModel;
        this.extra = item;
    }

    public ViewClickDispatcher(
            ImagePreviewFragment fragment,
            LinearLayoutManager layoutManager
    ) {
        this.actionType = 4;
        this.owner = fragment;
        this.extra = layoutManager;
    }

    public ViewClickDispatcher(
            MediaListAdapter2 adapter,
            MediaItem t
    ) {
        this.actionType = 5;
        this.owner = adapter;
        this.extra = t;
    }

    public ViewClickDispatcher(
            CameraFilterSettingDialog dialog,
            Function1 block
    ) {
        this.actionType = 6;
        this.owner = dialog;
        this.extra = block;
    }

    /**
     * Codes 7 and 11 both take an AppCompatActivity first and are told apart only by the second
     * parameter type, BottomActionDialog or String.
     */
    public ViewClickDispatcher(
            AppCompatActivity activity,
            BottomActionDialog dialog
    ) {
        this.actionType = 7;
        this.owner = activity;
        this.extra = dialog;
    }

    public ViewClickDispatcher(
            AreaMeasureAnimDialog dialog,
            Function0 block
    ) {
        this.actionType = 8;
        this.owner = dialog;
        this.extra = block;
    }

    public ViewClickDispatcher(
            TutorialDialog dialog,
            Function0 block
    ) {
        this.actionType = 9;
        this.owner = dialog;
        this.extra = block;
    }

    public ViewClickDispatcher(
            OcrScanLoadingPop popupWindow,
            Function0 cancelBlock
    ) {
        this.actionType = 10;
        this.owner = popupWindow;
        this.extra = cancelBlock;
    }

    /**
     * Code 11 keeps the activity as owner and the file path to share as extra.
     */
    public ViewClickDispatcher(
            AppCompatActivity context,
            String path
    ) {
        this.actionType = 11;
        this.owner = context;
        this.extra = path;
    }

    public ViewClickDispatcher(
            PdfCompressDialog dialog,
            Function1 callback
    ) {
        this.actionType = 12;
        this.owner = dialog;
        this.extra = callback;
    }

    public ViewClickDispatcher(
            CreateFolderPopup popup,
            RecordViewModel recordViewModel
    ) {
        this.actionType = 13;
        this.owner = popup;
        this.extra = recordViewModel;
    }

    public ViewClickDispatcher(
            PermissionPopup dialog,
            Context context
    ) {
        this.actionType = 14;
        this.owner = dialog;
        this.extra = context;
    }

    public ViewClickDispatcher(
            VideoTipDialog dialog,
            Function0 block
    ) {
        this.actionType = 15;
        this.owner = dialog;
        this.extra = block;
    }

    public ViewClickDispatcher(
            MultipleImageVm vm,
            RCOcrResultBean data
    ) {
        this.actionType = 16;
        this.owner = vm;
        this.extra = data;
    }

    /**
     * Code 17 is the last assigned code and is handled by the default branch rather than its own
     * case.
     */
    public ViewClickDispatcher(
            RecordTagItemBinder recordTagItemBinder,
            RcRecordTag data
    ) {
        this.actionType = 17;
        this.owner = recordTagItemBinder;
        this.extra = data;
    }

    @Override
    public final void onClick(View v) {
        // actionType never changes after construction, so each listener instance always takes the
        // same branch.
        switch (actionType) {
            case 0: {
                // Switches the video source to the tapped entry and highlights it in the list
                JzvdStd jzvdStd = (JzvdStd) owner;
                LinearLayout linearLayout = (LinearLayout) extra;
                // The tapped child's tag must be an Integer index; a missing tag fails on unboxing
                // and any other type fails the cast.
                int index = (Integer) v.getTag();
                JZDataSource dataSource = jzvdStd.jzDataSource;
                // The index is written into the player's existing data source object, so the key,
                // title and highlight below all refer to the new entry.
                dataSource.currentUrlIndex = index;
                // The playback position is read after the index change and stored in seekToInAdvance
                // before onStatePreparingChangeUrl() runs.
                long position = jzvdStd.getCurrentPositionWhenPlaying();
                jzvdStd.jzDataSource = dataSource;
                jzvdStd.seekToInAdvance = position;
                jzvdStd.onStatePreparingChangeUrl();
                // Title and clarity label are refreshed after the URL change so they show the
                // newly selected entry's values.
                jzvdStd.titleTextView.setText(dataSource.title);
                jzvdStd.clarity.setText(jzvdStd.jzDataSource.getCurrentKey().toString());
                // Every child is cast to TextView. Only the one at the new index gets the
                // highlight colour, and the rest are reset to white; with three children and tag
                // 1, child 1 is highlighted and children 0 and 2 turn white.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (i == jzvdStd.jzDataSource.currentUrlIndex) {
                        ((TextView) linearLayout.getChildAt(i)).setTextColor(Color.parseColor("#fff85959"));
                    } else {
                        ((TextView) linearLayout.getChildAt(i)).setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                PopupWindow popupWindow = jzvdStd.clarityPopWindow;
                // The clarity popup reference may be null, so it is dismissed only when present.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1:
                ((BaseAdapter) owner).notifyItemClick((RecyclerView.ViewHolder) extra, v);
                break;
            case 2: {
                FilterViewHolder holder = (FilterViewHolder) owner;
                ((FilterAdapter) extra).onRowClick(holder);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 3:
                ((MediaCheckViewModel) owner).onItemClick((MediaItem) extra);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 4: {
                ImagePreviewFragment fragment = (ImagePreviewFragment) owner;
                // The fragment's binding field is cast to ImageListBindingBase, so this branch
                // requires that binding type, along with the layout manager held in extra.
                fragment.onSelectClick((ImageListBindingBase) fragment.binding, (LinearLayoutManager) extra);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 5:
                // Single selection replaces the current item, multi selection is capped at maxSelectCount
                ((MediaListAdapter2) owner).onCheckClick((MediaItem) extra);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 6: {
                ((CameraFilterSettingDialog) owner).onConfirmClick((Function1) extra, v);
                break;
            }
            case 7: {
                // Opens this app's page in the app market
                ((BottomActionDialog) extra).openMarket((AppCompatActivity) owner, v);
                break;
            }
            case 8: {
                ((AreaMeasureAnimDialog) owner).onConfirmClick((Function0) extra, v);
                break;
            }
            case 9: {
                TutorialDialog dialog = (TutorialDialog) owner;
                Function0 block = (Function0) extra;
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed; if the callback throws, the click is not tracked.
                dialog.dismiss();
                block.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 10: {
                // OcrScanLoadingPop is handled through its PopupWindow type; it is dismissed first
                // and then the cancel callback runs.
                PopupWindow popupWindow = (OcrScanLoadingPop) owner;
                Function0 cancelBlock = (Function0) extra;
                popupWindow.dismiss();
                cancelBlock.invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 11: {
                AppCompatActivity context = (AppCompatActivity) owner;
                String path = (String) extra;
                // The path stored at construction is shared from the owning activity context.
                ShareHelper.shareFile(context, path);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 12: {
                // Tracks the chosen compression level, then reports it as 0 (original), 1 (light) or 2 (deep)
                ((PdfCompressDialog) owner).onOptionClick(v, (Function1) extra);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 13: {
                ((CreateFolderPopup) owner).onConfirmClick((RecordViewModel) extra, v);
                break;
            }
            case 14: {
                ((PermissionPopup) owner).onFooterClick((Context) extra, v);
                break;
            }
            case 15: {
                ((VideoTipDialog) owner).onNextClick((Function0) extra, v);
                break;
            }
            case 16: {
                MultipleImageVm vm = (MultipleImageVm) owner;
                RCOcrResultBean data = (RCOcrResultBean) extra;
                // The OCR result's selection is flipped in the view model, so repeated taps
                // alternate its state.
                vm.toggleSelect(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            // Only code 17 reaches this branch, because no constructor sets any other value
            // outside 0 to 16.
            default: {
                RecordTagItemBinder binder = (RecordTagItemBinder) owner;
                RcRecordTag data = (RcRecordTag) extra;
                // Selection is set before the tag callback runs, so the callback already sees this
                // tag as selected.
                binder.setSelectedTag(data, true);
                binder.getOnTagClick().invoke(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
