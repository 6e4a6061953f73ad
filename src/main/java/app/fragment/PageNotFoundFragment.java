/*
 * Content built in code: a single TextView that fills its parent and shows a fixed, centred
 * message, so no layout resource is needed.
 */
package app.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PageNotFoundFragment extends SimpleFragment {
    @Override
    public View buildView(ViewGroup viewGroup) {
        TextView textView = new TextView(viewGroup.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setText("未找到该页面");
        textView.setGravity(Gravity.CENTER);
        // -16777216 is 0xFF000000, which is opaque black in ARGB.
        textView.setTextColor(-16777216);
        textView.setTextSize(16.0f);
        return textView;
    }
}
