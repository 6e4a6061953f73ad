/*
 * Routes the clicks of many unrelated UI objects through one View.OnClickListener. Each
 * constructor stores one object as target and pairs it with a fixed action code. onClick switches
 * on that code, casts target back to the matching type and runs that object's single response.
 * Most branches dismiss a dialog or popup. Others toggle the scanner torch, advance a tip index,
 * expand or collapse a size list, write a setting, open a screen or finish an activity. Most
 * branches end by reporting the click to SensorsDataAutoTrackHelper; those that hand the view to
 * the target's own handler make no tracking call here.
 */
package ui2;

import app.util.FontUtils;
import com.solnero.sensors.bean.HdClickType;

import app.util4.NotificationHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.hd.trans.widgets.CommonSearchView;
import com.king.zxing.CaptureActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.frame.base.BetterBaseActivity;
import com.zaltevio.frame.views.title.CstTopBar;
import com.zaltevio.recognize.ui.dialog.CameraFilterSettingDialog;
import com.zaltevio.recognize.ui.dialog.CameraSettingDialog;
import com.zaltevio.recognize.ui.dialog.CameraSizeListPop;
import com.zaltevio.recognize.ui.dialog.ErrorCorrectionTipPop;
import com.zaltevio.recognize.ui.dialog.ImportSuccessDialog;
import com.zaltevio.recognize.ui.dialog.OcrScanLoadingPop;
import com.zaltevio.recognize.ui.dialog.WaterStyleDialog;
import com.zaltevio.recognize.ui.fragment.CommonProblemsFragment;
import com.zaltevio.recognize.ui.fragment.RCCropTranFragment;
import com.zaltevio.recognize.ui.fragment.TranslateCollectFullActivity;

import java.util.Objects;

import adapter.BaseBinderAdapter;
import adapter.ItemState;
import adapter.ListItemController;

import album.ui.ChooseDialog;

import ui.model.ViewItem;

import app.ext.ClickState;
import app.ext.RepeatClickState;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.BannerDialog;
import app.ui.dialog.CheckTextAnimDialog;
import app.ui.dialog.CreateFolderPopup;
import app.ui.dialog.HintDialog;
import app.ui.dialog.OcrTextPopup;
import app.ui.dialog.PermissionPopup;
import app.ui.dialog.PrivacyDialog;
import app.ui.dialog.ScanTipsDialog;
import app.ui.dialog.ShootTipsDialog;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsStore;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common3.EventTracker;
import app.common3.OcrTextConstants;
import app.common3.UiLabels;

/**
 * Supporting a new kind of target takes a new constructor with an unused code and a matching case.
 * Any code without its own case lands in default, which casts target to
 * TranslateCollectFullActivity; code 29 reaches its branch that way.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Each value from 0 to 29 is set by exactly one constructor, and
     * the field is final, so the code never changes after construction.
     */
    public final int action;
    /**
     * Stored as Object and cast back in onClick, so the cast matches only because each constructor
     * pairs its parameter type with its own code. A mismatch would throw ClassCastException at
     * click time, not at construction.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flag = 0;
        switch (action) {
            case 0:
                // Both the dialog and the clicked view go to the helper, and this branch makes no
                // tracking call of its own.
                NotificationHelper.dismissDialog((Dialog) target, view);
                return;
            case 1:
                CommonSearchView.onClearClicked((CommonSearchView) target, view);
                return;
            case 2:
                ((ItemState) target).onClick(view);
                return;
            case 3:
                ListItemController controller = (ListItemController) target;
                // If the stored controller is null, this check fails before any field is read, and
                // the same holds for the similar checks in later cases.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                BaseBinderAdapter baseBinderAdapter = controller.adapter;
                // The adapter and its pending runnable may each be null; then nothing runs and the
                // click is only tracked. The runnable is read again after the check, and the
                // non-null assertions rely on it not being cleared in between.
                if (baseBinderAdapter != null && baseBinderAdapter.getPendingRunnable() != null) {
                    Intrinsics.checkNotNull(baseBinderAdapter);
                    Runnable runnable = baseBinderAdapter.getPendingRunnable();
                    Intrinsics.checkNotNull(runnable);
                    runnable.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 4:
                CaptureActivity captureActivity = (CaptureActivity) target;
                if (captureActivity.mCameraScan != null) {
                    // The new state is the inverse of the current one, so each click flips the
                    // torch. The same value drives the icon's selected state, keeping the icon in
                    // step with the torch. Without a camera scan object neither changes, but the
                    // click is still tracked.
                    boolean newState = !captureActivity.mCameraScan.isTorchEnabled();
                    captureActivity.mCameraScan.enableTorch(newState);
                    View flashView = captureActivity.ivFlashlight;
                    if (flashView != null) {
                        flashView.setSelected(newState);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 5:
                ChooseDialog sdkRegistry = (ChooseDialog) target;
                Intrinsics.checkNotNullParameter(sdkRegistry, "this$0");
                // Only closes the chooser; no selection is made on this path.
                sdkRegistry.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 6:
                ViewItem viewItem = (ViewItem) target;
                int topBarFlag = CstTopBar.DEFAULT_FLAG;
                // Asks the item's callbacks to refresh; the constant read just above plays no part
                // in the result.
                viewItem.callbacks.onRefresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 7:
                ((ClickState) target).onClick(view);
                return;
            case 8:
                ((RepeatClickState) target).onClick(view);
                return;
            case 9:
                ScanTipsDialog scanTipsDialog = (ScanTipsDialog) target;
                Intrinsics.checkNotNullParameter(scanTipsDialog, "this$0");
                scanTipsDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 10:
                BannerDialog bannerDialog = (BannerDialog) target;
                Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                bannerDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 11:
                HintDialog hintDialog = (HintDialog) target;
                Intrinsics.checkNotNullParameter(hintDialog, "this$0");
                hintDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 12:
                CameraFilterSettingDialog filterDialog = (CameraFilterSettingDialog) target;
                Intrinsics.checkNotNullParameter(filterDialog, "this$0");
                filterDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 13:
                ActionDialog actionDialog = (ActionDialog) target;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                Objects.requireNonNull(settingsStore);
                // Writes false into the camera-hint setting, keyed by SettingsStore.entries[10],
                // before the dialog closes, so the write happens even though the dialog goes away
                // on the same click.
                SettingsStore.isCameraHint.setValue(SettingsStore.entries[10], Boolean.FALSE);
                actionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 14:
                ShootTipsDialog shootTipsDialog = (ShootTipsDialog) target;
                Intrinsics.checkNotNullParameter(shootTipsDialog, "this$0");
                shootTipsDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 15:
                Context context = (Context) target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Builds a fresh HintDialog on every click instead of reusing one, shown centred
                // over the stored context.
                new HintDialog(context).showCenter();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 16:
                CameraSizeListPop sizeListPop = (CameraSizeListPop) target;
                Intrinsics.checkNotNullParameter(sizeListPop, "this$0");
                // The flag is flipped before getDisplaySizes is called, so that call sees the new
                // value. Example: showAll false becomes true, the view model gets the sizes for
                // the expanded state, the title switches to its collapse label and the arrow turns
                // 180 degrees; the next click reverses all of this.
                sizeListPop.showAll = !sizeListPop.showAll;
                sizeListPop.getCameraSizeVm().setSizes(sizeListPop.getDisplaySizes());
                if (sizeListPop.showAll) {
                    sizeListPop.binding.titleText.setText("收起");
                    sizeListPop.binding.iconView.setRotation(180.0f);
                } else {
                    sizeListPop.binding.titleText.setText("更多分辨率");
                    sizeListPop.binding.iconView.setRotation(0.0f);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 17:
                CheckTextAnimDialog confirmDialog = (CheckTextAnimDialog) target;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 18:
                OcrTextPopup ocrTextPopup = (OcrTextPopup) target;
                int popupIndex = OcrTextPopup.defaultIndex;
                Intrinsics.checkNotNullParameter(ocrTextPopup, "this$0");
                ocrTextPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 19:
                ErrorCorrectionTipPop tipPop = (ErrorCorrectionTipPop) target;
                int tipGravity = ErrorCorrectionTipPop.DEFAULT_GRAVITY;
                Intrinsics.checkNotNullParameter(tipPop, "this$0");
                tipPop.dismiss();
                // The popup is dismissed first and its dismiss block runs afterwards; the block is
                // invoked with no null check.
                tipPop.getDismissBlock().invoke();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 20:
                ImportSuccessDialog importDialog = (ImportSuccessDialog) target;
                Intrinsics.checkNotNullParameter(importDialog, "this$0");
                importDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 21:
                OcrScanLoadingPop loadingPop = (OcrScanLoadingPop) target;
                int loadingFlag = OcrScanLoadingPop.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loadingPop, "this$0");
                MutableLiveData<Integer> mutableLiveData = loadingPop.getTipIndex();
                Integer value = mutableLiveData.getValue();
                // A LiveData with no value yet counts as 0, so the first click sets 1, the next 2,
                // and so on. setValue requires the main thread, which is where click callbacks
                // arrive.
                if (value == null) {
                    value = 0;
                }
                mutableLiveData.setValue(value.intValue() + 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 22:
                AppCompatActivity it = (AppCompatActivity) target;
                Intrinsics.checkNotNullParameter(it, "$context");
                // Resolves a label from two fixed keys and stores it in UiLabels before the
                // primary and secondary texts are cleared and the next screen opens.
                String str = EventTracker.instance.resolveLabel("PDF设置", "设置密码", "");
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                UiLabels.INSTANCE.setLabelFive(str);
                OcrTextConstants.INSTANCE.setPrimaryText("");
                OcrTextConstants.INSTANCE.setSecondaryText("");
                if (!TextUtils.isEmpty(OcrTextConstants.INSTANCE.getPrimaryText())) {
                    EventTracker eventTracker = EventTracker.instance;
                    eventTracker.trackCashier("页面收银台", OcrTextConstants.INSTANCE.getPrimaryText(), OcrTextConstants.INSTANCE.getTertiaryText());
                }
                // Opens the route with showUpgrade set to false and showdialog set to true, using
                // the stored activity as the navigation context.
                FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(it);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 23:
                ((PrivacyDialog) target).onDisagreeClick(view);
                return;
            case 24:
                CreateFolderPopup folderPopup = (CreateFolderPopup) target;
                Intrinsics.checkNotNullParameter(folderPopup, "this$0");
                folderPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 25:
                PermissionPopup permissionPopup = (PermissionPopup) target;
                Intrinsics.checkNotNullParameter(permissionPopup, "this$0");
                // The cancel callback is optional. When it is set, it runs before dismiss, while
                // the popup is still showing.
                Function0<Unit> action = permissionPopup.getOnCancel();
                if (action != null) {
                    action.invoke();
                }
                permissionPopup.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 26:
                WaterStyleDialog styleDialog = (WaterStyleDialog) target;
                Intrinsics.checkNotNullParameter(styleDialog, "this$0");
                styleDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 27:
                ((CommonProblemsFragment) target).onContactClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 28:
                RCCropTranFragment cropFragment = (RCCropTranFragment) target;
                int cropFlag = RCCropTranFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                // Opens a new shooting-tips dialog on the fragment's host activity each time,
                // centred.
                new ShootTipsDialog(cropFragment.getBaseActivity()).showCenter();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                // Reached by code 29 and by any code that has no case of its own.
                TranslateCollectFullActivity collectActivity = (TranslateCollectFullActivity) target;
                String tag = TranslateCollectFullActivity.TAG;
                Intrinsics.checkNotNullParameter(collectActivity, "this$0");
                // Finishes the activity, so the click closes the whole screen rather than a
                // dialog.
                collectActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    /**
     * Binds a plain Dialog to code 0. Java picks the most specific overload from the argument's
     * static type, so a dialog of a listed subtype is bound only to that subtype's code when it is
     * passed with that static type.
     */
    public ClickDispatcher(Dialog dialog) {
        this.action = 0;
        this.target = dialog;
    }

    /**
     * Binds a Context to code 15. Because AppCompatActivity is a Context, an argument typed as
     * AppCompatActivity resolves to the next constructor and gets code 22 instead.
     */
    public ClickDispatcher(Context context) {
        this.action = 15;
        this.target = context;
    }

    /**
     * Code 22 opens the routed screen using this activity for navigation.
     */
    public ClickDispatcher(AppCompatActivity appCompatActivity) {
        this.action = 22;
        this.target = appCompatActivity;
    }

    public ClickDispatcher(CommonSearchView commonSearchView) {
        this.action = 1;
        this.target = commonSearchView;
    }

    /**
     * Code 4 toggles the torch on this activity's camera scan.
     */
    public ClickDispatcher(CaptureActivity captureActivity) {
        this.action = 4;
        this.target = captureActivity;
    }

    public ClickDispatcher(CameraFilterSettingDialog cameraFilterSettingDialog) {
        this.action = 12;
        this.target = cameraFilterSettingDialog;
    }

    /**
     * Code 16 expands or collapses this popup's size list.
     */
    public ClickDispatcher(CameraSizeListPop cameraSizeListPop) {
        this.action = 16;
        this.target = cameraSizeListPop;
    }

    public ClickDispatcher(ErrorCorrectionTipPop errorCorrectionTipPop) {
        this.action = 19;
        this.target = errorCorrectionTipPop;
    }

    public ClickDispatcher(ImportSuccessDialog importSuccessDialog) {
        this.action = 20;
        this.target = importSuccessDialog;
    }

    /**
     * Code 21 advances this popup's tip index by one per click.
     */
    public ClickDispatcher(OcrScanLoadingPop ocrScanLoadingPop) {
        this.action = 21;
        this.target = ocrScanLoadingPop;
    }

    public ClickDispatcher(WaterStyleDialog waterStyleDialog) {
        this.action = 26;
        this.target = waterStyleDialog;
    }

    public ClickDispatcher(CommonProblemsFragment commonProblemsFragment) {
        this.action = 27;
        this.target = commonProblemsFragment;
    }

    public ClickDispatcher(RCCropTranFragment rCCropTranFragment) {
        this.action = 28;
        this.target = rCCropTranFragment;
    }

    /**
     * Code 29 has no case of its own and is handled by default.
     */
    public ClickDispatcher(TranslateCollectFullActivity translateCollectFullActivity) {
        this.action = 29;
        this.target = translateCollectFullActivity;
    }

    /**
     * Code 3 runs the adapter's pending runnable, if any.
     */
    public ClickDispatcher(ListItemController listItemController) {
        this.action = 3;
        this.target = listItemController;
    }

    public ClickDispatcher(ItemState itemState) {
        this.action = 2;
        this.target = itemState;
    }

    public ClickDispatcher(ChooseDialog sdkRegistry) {
        this.action = 5;
        this.target = sdkRegistry;
    }

    public ClickDispatcher(ViewItem viewItem) {
        this.action = 6;
        this.target = viewItem;
    }

    public ClickDispatcher(ClickState clickState) {
        this.action = 7;
        this.target = clickState;
    }

    public ClickDispatcher(RepeatClickState repeatClickState) {
        this.action = 8;
        this.target = repeatClickState;
    }

    public ClickDispatcher(ScanTipsDialog scanTipsDialog) {
        this.action = 9;
        this.target = scanTipsDialog;
    }

    public ClickDispatcher(BannerDialog bannerDialog) {
        this.action = 10;
        this.target = bannerDialog;
    }

    public ClickDispatcher(HintDialog hintDialog) {
        this.action = 11;
        this.target = hintDialog;
    }

    /**
     * Code 13 writes the camera-hint setting before dismissing.
     */
    public ClickDispatcher(ActionDialog actionDialog) {
        this.action = 13;
        this.target = actionDialog;
    }

    public ClickDispatcher(ShootTipsDialog shootTipsDialog) {
        this.action = 14;
        this.target = shootTipsDialog;
    }

    public ClickDispatcher(CheckTextAnimDialog checkTextAnimDialog) {
        this.action = 17;
        this.target = checkTextAnimDialog;
    }

    public ClickDispatcher(OcrTextPopup ocrTextPopup) {
        this.action = 18;
        this.target = ocrTextPopup;
    }

    public ClickDispatcher(PrivacyDialog privacyDialog) {
        this.action = 23;
        this.target = privacyDialog;
    }

    public ClickDispatcher(CreateFolderPopup createFolderPopup) {
        this.action = 24;
        this.target = createFolderPopup;
    }

    /**
     * Code 25 runs the optional cancel callback and then dismisses the popup.
     */
    public ClickDispatcher(PermissionPopup permissionPopup) {
        this.action = 25;
        this.target = permissionPopup;
    }
}
