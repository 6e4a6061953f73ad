package app.ui.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CustomFilterFragment;
import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter$configLoginTokenPort$1$onViewCreated$1$onViewAttachedToWindow$1$1;

import app.ui.binding.GpuFilterBinding;
import filter.FilterAdjustments;

/**
 * Routes one checked-change callback to one of four owners. The constructor used fixes type, and
 * onCheckedChanged casts target back according to that type.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckChangeListener(CustomFilterFragment customFilterFragment) {
        this.type = 1;
        this.target = customFilterFragment;
    }

    public CheckChangeListener(RCWeChatLoginFragment rCWeChatLoginFragment) {
        this.type = 2;
        this.target = rCWeChatLoginFragment;
    }

    public CheckChangeListener(RCLoginPresenter rCLoginPresenter) {
        this.type = 3;
        this.target = rCLoginPresenter;
    }

    public CheckChangeListener(TutorialDialog tutorialDialog) {
        this.type = 0;
        this.target = tutorialDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.type;
        Object target = this.target;
        // Type 3 falls to default, so any type outside 0 to 2 is treated as the login presenter.
        switch (i) {
            case 0:
                TutorialDialog tutorialDialog = (TutorialDialog) target;
                app.map.model.OooOO0_2.OooO0oo(tutorialDialog, "this$0");
                tutorialDialog.onNotAgainChanged.invoke(Boolean.valueOf(isChecked));
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            case 1:
                CustomFilterFragment customFilterFragment = (CustomFilterFragment) target;
                int ignored = CustomFilterFragment.requestCode;
                app.map.model.OooOO0_2.OooO0oo(customFilterFragment, "this$0");
                // A new filter is built on every toggle from the four current config values, so
                // the image view always gets a new object.
                FilterAdjustments filterAdjustments = new FilterAdjustments();
                filterAdjustments.setEnabled(isChecked);
                filterAdjustments.setLight(customFilterFragment.getConfig().getLight());
                filterAdjustments.setSharp(customFilterFragment.getConfig().getSharp());
                filterAdjustments.setWhiteBlack(customFilterFragment.getConfig().getWhiteBlack());
                filterAdjustments.setContrast(customFilterFragment.getConfig().getContrast());
                customFilterFragment.gpuFilter = filterAdjustments;
                ((GpuFilterBinding) customFilterFragment.binding).gpuImageView.setFilter(filterAdjustments);
                customFilterFragment.getConfig().setHaveWhiteBlack(isChecked);
                // The seek bar stays usable while the switch is on, or while any radio button
                // other than id 2131297646 is checked.
                customFilterFragment.setSeekBarEnabled(isChecked || ((GpuFilterBinding) customFilterFragment.binding).filterGroup.getCheckedRadioButtonId() != 2131297646);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            case 2:
                RCWeChatLoginFragment rCWeChatLoginFragment = (RCWeChatLoginFragment) target;
                int flag = RCWeChatLoginFragment.UNUSED_FLAG;
                app.map.model.OooOO0_2.OooO0oo(rCWeChatLoginFragment, "this$0");
                // Only checking dismisses the privacy popup. Unchecking leaves it as it is.
                if (isChecked) {
                    ((PrivacyTipPopup) rCWeChatLoginFragment.privacyPopup.getValue()).dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            default:
                RCLoginPresenter$configLoginTokenPort$1$onViewCreated$1$onViewAttachedToWindow$1$1.invoke$lambda_0((RCLoginPresenter) target, compoundButton, isChecked);
                return;
        }
    }
}
