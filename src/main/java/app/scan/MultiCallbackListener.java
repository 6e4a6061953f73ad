/*
 * Funnels callbacks from many unrelated screens through one class: each constructor stores its
 * argument as target along with a fixed mode number, and each callback casts target to the type it
 * expects, sometimes choosing between two types by mode. The two final fields are the only state,
 * and both are set once at construction. A callback must be invoked only on an instance built from
 * a matching constructor, or the cast throws ClassCastException; for example, onConfigureTab needs
 * the WaterStyleDialog instance, mode 4.
 */
package app.scan;

import app.ui.hilt.OcrTypeDispatchFragment;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.PopupWindowCompat;

import com.bravotra.mesurecore.view.CompassView;
import com.bravotra.mesurecore.view.LevelView;
import com.bravotra.mesurecore.view.PolygonView;
import com.bravotra.mesurecore.view.ProtractorView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.hd.rectificationlib.R;
import com.king.zxing.LifecycleCameraScan;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.zaltevio.album.ui.ImageListFragment;
import com.zaltevio.frame.base.ActivityResultLauncher;
import com.zaltevio.recognize.ui.dialog.WaterStyleDialog;
import com.zaltevio.recognize.ui.fragment.OfdPreviewFragment;
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;
import com.zaltevio.recognize.ui.fragment.TbsFragment;
import com.zaltevio.recognize.ui.fragment.area.AreaMeasureFragment;
import com.zaltevio.recognize.ui.fragment.area.AreaUnitConvert;
import com.zaltevio.recognize.ui.fragment.area.AutoMeasureFragment;
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew;
import com.zaltevio.recognize.ui.fragment.home.HomeToolsFragment;
import com.zaltevio.recognize.ui.view.AreaUnit;
import com.zaltevio.recognize.ui.view.SuperFileView2;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter;

import java.util.ArrayList;
import java.util.Map;

import bannerlistener.OnActionListener;
import app.common3.ShakeAnimator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.measure2.AngleMeasureActivity;
import app.ui.binding.CompassBinding;
import app.ui.binding.LevelBinding;
import app.ocr.JObjTypeToken;
import app.ocr.ui.FileListAdapter;
import app.ui.dialog.Placeholder;
import app.ui.dialog.PrivacyTipPopup;
import app.widget.SliderBar;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.manager.AmbientLightManager;
import pdf.util.PdfUtils;

// Shared callback for several screens; mode selects which target handles the call.
public final class MultiCallbackListener implements
        SliderBar.SliderListener,
        ActivityResultCallback,
        TabLayoutMediator.TabConfigurationStrategy,
        FileListAdapter.ItemMarker,
        SuperFileView2.Callback,
        ProtractorView.OnAngleChangeListener,
        Placeholder,
        CompassView.CompassChangeListener,
        LevelView.OnLevelChangeListener,
        OnActionListener,
        AuthUIControlClickListener,
        AmbientLightManager.OnLightSensorEventListener {
    /**
     * Set by the constructor to a value from 0 to 16, a distinct number for each target type.
     * Callbacks that read it compare against a single value (0, 1, 5, 6 or 10) and send every
     * other mode down the alternative branch.
     */
    public final int mode;
    /**
     * Reference that every callback casts; its runtime class has to match the cast of whichever
     * callback is called.
     */
    public final Object target;

    /**
     * Does not read mode, so only the AngleMeasureActivity instance (mode 9) can take this call.
     */
    @Override
    public void updateCountText(int value) {
        ((AngleMeasureActivity) target).updateCountText(value);
    }

    /**
     * Only instances from the OcrTypeDispatchFragment (mode 5) or RCSearchPDFFragment (mode 7)
     * constructors pass the casts here.
     */
    @Override
    public void onFileClick(com.zaltevio.recognize.utils.LocalFileLoader.LocalFileItem item) {
        // A file row was tapped: mode 5 is OcrTypeDispatchFragment's file-row case; other modes go
        // to the search page, as ClickListener's file-row case does.
        if (this.mode == 5) {
            ((OcrTypeDispatchFragment) this.target).onFileClick(item);
            return;
        }
        ((RCSearchPDFFragment) this.target).onFileClick(item);
    }

    // The compass and level screens hand over their binding; Locale.CHINA keeps '.' as the decimal
    // separator, giving output such as "271.4°".
    @Override
    public void onAzimuthChanged(float azimuth) {
        ((CompassBinding) target).titleView.setText(String.format(java.util.Locale.CHINA, "%.1f\u00b0", azimuth));
    }

    /**
     * The (int) cast truncates toward zero before formatting, so an angle of 3.9 shows "3" and
     * -3.9 shows "-3". Only the LevelBinding instance (mode 12) fits the cast.
     */
    @Override
    public void onLevelChanged(float angle) {
        ((LevelBinding) target).valueText.setText(String.format(java.util.Locale.CHINA, "%d", (int) angle));
    }

    /**
     * Mode 6 takes the OfdPreviewFragment branch. Any other mode is treated as TbsFragment, which
     * matches the mode 8 constructor. Both branches end in the same showOpenByOtherView call on
     * their fragment.
     */
    public void refreshFragment() {
        if (this.mode != 6) {
            TbsFragment tbsFragment = (TbsFragment) this.target;
            Intrinsics.checkNotNullParameter(tbsFragment, "this$0");
            tbsFragment.showOpenByOtherView();
            return;
        }
        OfdPreviewFragment ofdPreviewFragment = (OfdPreviewFragment) this.target;
        Intrinsics.checkNotNullParameter(ofdPreviewFragment, "this$0");
        ofdPreviewFragment.showOpenByOtherView();
    }

    /**
     * z asks for the flashlight button to be shown (true) or hidden (false), and f is not read. If
     * flashlightView is null, the call does nothing in either branch. The non-zero branch casts to
     * DefaultCameraScan, which matches the mode 3 constructor.
     */
    @Override
    public void updateVisibility(boolean z, float f) {
        // Mode 0 casts target to LifecycleCameraScan, and every other mode to CameraScan. Both branches
        // apply the same flashlight-view rule.
        if (this.mode != 0) {
            DefaultCameraScan cameraScan = (DefaultCameraScan) this.target;
            Intrinsics.checkNotNullParameter(cameraScan, "this$0");
            View view = cameraScan.flashlightView;
            if (view != null) {
                // When hiding, nothing changes if the view is already not VISIBLE or the torch is
                // on, so a lit torch keeps its button. Otherwise the view becomes INVISIBLE,
                // keeping its layout space, and is deselected.
                if (!z) {
                    if (view.getVisibility() != View.VISIBLE || cameraScan.isTorchEnabled()) {
                        return;
                    }
                    View view2 = cameraScan.flashlightView;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(View.INVISIBLE);
                    View view3 = cameraScan.flashlightView;
                    Intrinsics.checkNotNull(view3);
                    view3.setSelected(false);
                    return;
                }
                // When showing, a button that is not VISIBLE becomes VISIBLE and its selected
                // state is copied from the torch, so a lit torch shows a selected button. A button
                // that is already visible is left as it is.
                if (view.getVisibility() != View.VISIBLE) {
                    View view4 = cameraScan.flashlightView;
                    Intrinsics.checkNotNull(view4);
                    view4.setVisibility(View.VISIBLE);
                    View view5 = cameraScan.flashlightView;
                    Intrinsics.checkNotNull(view5);
                    view5.setSelected(cameraScan.isTorchEnabled());
                    return;
                }
                return;
            }
            return;
        }
        LifecycleCameraScan scan = (LifecycleCameraScan) this.target;
        View view6 = scan.flashlightView;
        if (view6 != null) {
            if (!z) {
                // Same rule as the CameraScan branch.
                if (view6.getVisibility() != View.VISIBLE || scan.isTorchEnabled()) {
                    return;
                }
                scan.flashlightView.setVisibility(View.INVISIBLE);
                scan.flashlightView.setSelected(false);
                return;
            }
            // Same show rule as the DefaultCameraScan branch.
            if (view6.getVisibility() != View.VISIBLE) {
                scan.flashlightView.setVisibility(View.VISIBLE);
                scan.flashlightView.setSelected(scan.isTorchEnabled());
            }
        }
    }

    /**
     * Mode 10 sends the typed length and unit to AreaMeasureFragment without view. Every other
     * mode is cast to AutoMeasureFragment, which matches mode 11 and also receives view.
     */
    @Override
    public void onUnitInputConfirmed(View view, CharSequence text, AreaUnit unit) {
        if (this.mode != 10) {
            ((AutoMeasureFragment) this.target).onHeightConfirmed(view, text, unit);
            return;
        }
        ((AreaMeasureFragment) this.target).onLengthConfirmed(text, unit);
    }

    /**
     * Mode 1 handles the image list's result. Any other mode is cast to ActivityResultLauncher
     * (mode 2), which passes the result to its onResult function if one is set and otherwise drops
     * it.
     */
    @Override
    public void onActivityResult(Object obj) {
        if (this.mode != 1) {
            ActivityResultLauncher launcher = (ActivityResultLauncher) this.target;
            ActivityResult result = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(launcher, "this$0");
            Log.d("ActivityResultLauncher", "onActivityCreate() called2");
            Intrinsics.checkNotNullExpressionValue(result, "it");
            Function1 onResult = launcher.getOnResult();
            if (onResult != null) {
                onResult.invoke(result);
                return;
            }
            return;
        }
        ImageListFragment imageListFragment = (ImageListFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(imageListFragment, "this$0");
        Intent intent = activityResult.getData();
        // A missing Intent counts as no exit request. An "exit" extra of true finishes the hosting
        // activity and skips the selection update below.
        boolean booleanExtra = intent != null ? intent.getBooleanExtra("exit", false) : false;
        if (booleanExtra) {
            imageListFragment.requireActivity().finish();
            return;
        }
        Intent intent2 = activityResult.getData();
        // A missing Intent or a missing "checkImageList" extra falls back to an empty list, so
        // updateCheckedImages always receives a non-null list.
        ArrayList parcelableArrayListExtra = intent2 == null ? null : intent2.getParcelableArrayListExtra("checkImageList");
        if (parcelableArrayListExtra == null) {
            parcelableArrayListExtra = new ArrayList();
        }
        imageListFragment.getMediaVm().updateCheckedImages(parcelableArrayListExtra);
    }

    @Override
    public void onClick(String str, Context context, String json) {
        // Ignores mode and always casts target to RCLoginPresenter.
        ((RCLoginPresenter) this.target).onAuthUiClick(str, context, json);
    }

    /**
     * Labels the tab at position with the name of the entry at the same index in the dialog's
     * parent list. Mode is not read, and position must lie inside that list or get throws.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        WaterStyleDialog waterStyleDialog = (WaterStyleDialog) this.target;
        Intrinsics.checkNotNullParameter(waterStyleDialog, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(waterStyleDialog.getParentList().get(position).getName());
    }

    /**
     * Constructor modes do not follow declaration order: for example, LevelBinding is 12,
     * CompassBinding is 13 and DefaultCameraScan is 3.
     */
    public MultiCallbackListener(LifecycleCameraScan scan) {
        this.mode = 0;
        this.target = scan;
    }

    public MultiCallbackListener(ImageListFragment fragment) {
        this.mode = 1;
        this.target = fragment;
    }

    public MultiCallbackListener(ActivityResultLauncher launcher) {
        this.mode = 2;
        this.target = launcher;
    }

    public MultiCallbackListener(WaterStyleDialog dialog) {
        this.mode = 4;
        this.target = dialog;
    }

    public MultiCallbackListener(OcrTypeDispatchFragment fragment) {
        this.mode = 5;
        this.target = fragment;
    }

    public MultiCallbackListener(OfdPreviewFragment fragment) {
        this.mode = 6;
        this.target = fragment;
    }

    public MultiCallbackListener(RCSearchPDFFragment fragment) {
        this.mode = 7;
        this.target = fragment;
    }

    public MultiCallbackListener(TbsFragment fragment) {
        this.mode = 8;
        this.target = fragment;
    }

    public MultiCallbackListener(AreaMeasureFragment fragment) {
        this.mode = 10;
        this.target = fragment;
    }

    public MultiCallbackListener(AutoMeasureFragment fragment) {
        this.mode = 11;
        this.target = fragment;
    }

    public MultiCallbackListener(HomeFragmentNew fragment) {
        this.mode = 14;
        this.target = fragment;
    }

    public MultiCallbackListener(HomeToolsFragment fragment) {
        this.mode = 15;
        this.target = fragment;
    }

    public MultiCallbackListener(RCLoginPresenter presenter) {
        this.mode = 16;
        this.target = presenter;
    }

    public MultiCallbackListener(CompassBinding binding) {
        this.mode = 13;
        this.target = binding;
    }

    public MultiCallbackListener(LevelBinding binding) {
        this.mode = 12;
        this.target = binding;
    }

    public MultiCallbackListener(AngleMeasureActivity activity) {
        this.mode = 9;
        this.target = activity;
    }


    public MultiCallbackListener(DefaultCameraScan cameraScan) {
        this.mode = 3;
        this.target = cameraScan;
    }
}
