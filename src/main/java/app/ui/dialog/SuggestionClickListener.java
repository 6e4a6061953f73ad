/*
 * Handles the two actions of a bottom action sheet. Type 0 just closes it. Any other type opens
 * the suggestion page with the configured feedback URL and then closes the sheet.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.global.Config;

import app.util.FontUtils;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int type;
    public final BottomActionDialog dialog;

    public SuggestionClickListener(BottomActionDialog bottomActionDialog, int i) {
        this.type = i;
        this.dialog = bottomActionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BottomActionDialog bottomActionDialog = this.dialog;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomActionDialog, "this$0");
                bottomActionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomActionDialog, "this$0");
                // Navigation starts from the app-wide context held by FontUtils, not from the
                // dialog's own context.
                Context context = FontUtils.appContext;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                String feedBackUrl = Config.INSTANCE.getFeedBackUrl();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedBackUrl, "path");
                // The route gets the feedback URL, a fixed integer extra and an empty title. The
                // sheet is dismissed only after navigation is requested.
                FontUtils.navigateToFragment("/app/Suggestion").withString("url", feedBackUrl).withInt("paramTwo", 2131820995).withString("title", "").navigation(context);
                bottomActionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
