/*
 * One checkbox listener class serves four screens. Each constructor records its owner as a type
 * code, and onCheckedChanged switches on that code, casts the stored target back and runs that
 * owner's reaction. Types 0 to 2 also report the change to SensorsData click tracking.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.ui.fragment.CustomFilterFragment;
import com.zaltevio.recognize.ui.fragment.RCWeChatLoginFragment;
import com.zaltevio.recognize.ui.viewmodel.RCLoginPresenter;


public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed by the constructor: 0 TutorialDialog, 1 CustomFilterFragment, 2 RCWeChatLoginFragment,
     * 3 RCLoginPresenter. It always matches target's class, so the casts below hold.
     */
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
        switch (i) {
            case 0:
                TutorialDialog tutorialDialog = (TutorialDialog) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialDialog, "this$0");
                // Passes the new checked state to the dialog's not-again callback, so ticking
                // sends true and unticking sends false.
                tutorialDialog.getOnNotAgainChanged().invoke(Boolean.valueOf(isChecked));
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            case 1:
                ((CustomFilterFragment) target).onWhiteBlackChanged(compoundButton, isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            case 2:
                RCWeChatLoginFragment rCWeChatLoginFragment = (RCWeChatLoginFragment) target;
                int flag = RCWeChatLoginFragment.UNUSED_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rCWeChatLoginFragment, "this$0");
                // Only ticking dismisses the privacy popup; unticking leaves the popup as it is.
                if (isChecked) {
                    rCWeChatLoginFragment.getPrivacyPop().dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            // Reached for type 3, whose target is the presenter.
            default:
                // the one-click login page's box: ticking it closes the privacy popup an unticked tap opened
                if (isChecked) {
                    ((RCLoginPresenter) target).getPrivacyPop().dismiss();
                }
                return;
        }
    }
}
