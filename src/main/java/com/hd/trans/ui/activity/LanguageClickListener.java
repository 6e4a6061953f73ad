/*
 * Handles clicks on the two language labels and the swap icon of the voice screen. Clicks are
 * dropped when they are a fast repeat or when the recognition panel is visible, so languages
 * cannot change during a recording. The swap icon exchanges the view model's two LiveData values
 * directly. The labels open a language picker whose choice comes back through
 * applyLanguageSelection, which updates one side and records the language in the database. Every
 * path reports the click to the analytics helper.
 */
package com.hd.trans.ui.activity;


import android.view.View;

import com.hd.trans.R;
import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.framework.click.XClickUtil;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LanguageClickListener implements View.OnClickListener {
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (XClickUtil.isFastDoubleClick(view, XClickUtil.INTERVAL_MILLIS)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else if (this.activity.recognitionLayout.getVisibility() == View.VISIBLE) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            int id = view.getId();
            // Defaults to the source side, so a click from any other view id opens the picker for
            // the source language.
            boolean isFromLanguage = true;
            if (id == R.id.tv_from) {
                isFromLanguage = true;
            } else if (id == R.id.tv_to) {
                isFromLanguage = false;
            } else if (id == R.id.icon_exchange) {
                // The old source value is held before the first setValue overwrites it; the swap
                // does not add a language record.
                SolneRoLanguage fromLang = this.activity.viewModel.getFromLanguage().getValue();
                this.activity.viewModel.getFromLanguage().setValue(this.activity.viewModel.getToLanguage().getValue());
                this.activity.viewModel.getToLanguage().setValue(fromLang);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            SelectLanguageDialog dialog = SelectLanguageDialog.newInstance(this.activity.viewModel.getFromLanguage().getValue(), this.activity.viewModel.getToLanguage().getValue(), isFromLanguage, true, false);
            dialog.listener = this::applyLanguageSelection;
            dialog.show(this.activity.getSupportFragmentManager(), "VoiceHomeActivity");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Reached through the picker's listener or invokeApplyLanguageSelection; the chosen language
     * is stored with addLanguageRecord whichever side it was picked for.
     */
    private void applyLanguageSelection(SolneRoLanguage language, boolean isFromLanguage) {
        if (isFromLanguage) {
            this.activity.viewModel.setFromLanguage(language);
        } else {
            this.activity.viewModel.setToLanguage(language);
        }

        DataBaseMgr.getInstance().addLanguageRecord(language, true);
    }

    public LanguageClickListener(VoiceHomeActivity activity) {
        this.activity = activity;
    }

    public final VoiceHomeActivity activity;

    public static void invokeApplyLanguageSelection(LanguageClickListener instance, SolneRoLanguage languageBean, boolean isFromLanguage) {
        instance.applyLanguageSelection(languageBean, isFromLanguage);
    }

}
